/*
 * Stand-in for the publisher's billing screen (the billing service is not rebuilt). It completes the
 * pending purchase and finishes: unpaid (RESULT_CANCELED, nothing owned) unless a test has called
 * setPaid(true).
 */
package com.buongiorno.wrapper.billing;

import android.app.Activity;
import android.os.Bundle;

public class BillingActivity_ extends Activity {
	private static boolean paid = false;

	public static void setPaid(boolean paid) {
		BillingActivity_.paid = paid;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (paid) {
			BillingHelper.completePurchase();
			setResult(RESULT_OK);
		} else {
			setResult(RESULT_CANCELED);
		}
		finish();
	}
}
