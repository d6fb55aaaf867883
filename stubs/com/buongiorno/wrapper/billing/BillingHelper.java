/*
 * Stand-in for the publisher's billing and sign-in wrapper (the service is not rebuilt): a small table
 * of test products, the products owned per package, and the one pending purchase that
 * BillingActivity_ completes. It signs nobody in.
 */
package com.buongiorno.wrapper.billing;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class BillingHelper {
	static final String TEST_PACKAGE = "com.buongiorno.android.billingtest.trivialdrivesample.huawei";
	static final SkuDetail[] TEST_PRODUCTS = {
			new SkuDetail("gas", "Gas", "inapp"),
			new SkuDetail("premium", "Premium upgrade", "inapp"),
			new SkuDetail("infinite_gas", "Infinite gas", "subs") };

	static String pendingPackage;
	static String pendingProductId;
	private static final HashMap<String, ArrayList<SkuDetail>> owned = new HashMap<String, ArrayList<SkuDetail>>();

	public static void setInfo(int apiVersion, String packageName, String productId, String type, String payload) {
		pendingPackage = packageName;
		pendingProductId = productId;
	}

	public static void doAuthActions(Activity activity) {
		Log.i("BillingHelper", "auth requested by " + activity.getPackageName() + ": nobody signed in");
	}

	public static ArrayList<SkuDetail> getSkuDetails(String packageName) {
		return new ArrayList<SkuDetail>(TEST_PACKAGE.equals(packageName) ? Arrays.asList(TEST_PRODUCTS) : Arrays.<SkuDetail>asList());
	}

	public static synchronized ArrayList<SkuDetail> getPurchases(String packageName) {
		ArrayList<SkuDetail> list = owned.get(packageName);
		return list == null ? new ArrayList<SkuDetail>() : new ArrayList<SkuDetail>(list);
	}

	public static synchronized void consume(String packageName, String productId) {
		ArrayList<SkuDetail> list = owned.get(packageName);
		for (int i = 0; list != null && i < list.size(); i++) {
			if (list.get(i).productId.equals(productId)) {
				list.remove(i);
				return;
			}
		}
	}

	/**
	 * Called by BillingActivity_ when it has been paid: the pending product becomes owned.
	 */
	static synchronized void completePurchase() {
		for (SkuDetail sku : getSkuDetails(pendingPackage)) {
			if (sku.productId.equals(pendingProductId)) {
				if (!owned.containsKey(pendingPackage)) {
					owned.put(pendingPackage, new ArrayList<SkuDetail>());
				}
				owned.get(pendingPackage).add(sku);
			}
		}
	}
}
