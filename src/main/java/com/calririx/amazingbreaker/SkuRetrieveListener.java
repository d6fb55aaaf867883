/*
 * Fetches SKU details on an AsyncTask worker when tapped; retriveSkuDetails then posts them to the
 * shared list view through slMainHandler.
 */
package com.calririx.amazingbreaker;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;

class SkuRetrieveListener implements View.OnClickListener {
    final ApplicationDemo demo;
    final ListView listView;

    SkuRetrieveListener(ApplicationDemo demo, ListView listView) {
        this.demo = demo;
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                demo.retriveSkuDetails("com.buongiorno.android.billingtest.trivialdrivesample.huawei", listView);
            }
        });
    }
}
