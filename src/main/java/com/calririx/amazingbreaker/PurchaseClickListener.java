/*
 * Starts the billing activity for the row chosen in the list, after storing that row's product id
 * and type in BillingHelper.
 */
package com.calririx.amazingbreaker;

import android.content.Intent;
import android.view.View;

import com.buongiorno.wrapper.MainApplication;
import com.buongiorno.wrapper.StartActivity;
import com.buongiorno.wrapper.billing.BillingActivity_;
import com.buongiorno.wrapper.billing.BillingHelper;

class PurchaseClickListener implements View.OnClickListener {
    final ApplicationDemo demo;

    PurchaseClickListener(ApplicationDemo demo) {
        this.demo = demo;
    }

    @Override
    public void onClick(View v) {
        // A tap does nothing until a row has been selected; setInfo runs before the activity is
        // started, with request code 0.
        if (demo.selected != null) {
            Intent intent = new Intent(MainApplication.context, BillingActivity_.class);
            BillingHelper.setInfo(3, "com.buongiorno.android.billingtest.trivialdrivesample.huawei",
                    demo.selected.productId, demo.selected.type, "d3v3l0p3r");
            StartActivity.startActivityForResult(demo, intent, 0);
        }
    }
}
