/*
 * Fetches purchases on an AsyncTask worker when tapped; retrievePurchases then posts the result to
 * the shared list view through slMainHandler, so the click returns at once.
 */
package com.calririx.amazingbreaker;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;

class PurchasesRetrieveListener implements View.OnClickListener {
    final ApplicationDemo demo;
    final ListView listView;

    PurchasesRetrieveListener(ApplicationDemo demo, ListView listView) {
        this.demo = demo;
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                demo.retrievePurchases("com.buongiorno.android.billingtest.trivialdrivesample.huawei", listView);
            }
        });
    }
}
