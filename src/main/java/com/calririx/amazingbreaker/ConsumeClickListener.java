/*
 * Consumes the selected product on an AsyncTask worker, and consumePurchase then posts the
 * refreshed purchase list to the shared list view.
 */
package com.calririx.amazingbreaker;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;

class ConsumeClickListener implements View.OnClickListener {
    final ApplicationDemo demo;
    final ListView listView;

    ConsumeClickListener(ApplicationDemo demo, ListView listView) {
        this.demo = demo;
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        // A tap does nothing until a row has been selected; selected is read again on the worker
        // thread when the runnable runs.
        if (demo.selected != null) {
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    demo.consumePurchase("com.buongiorno.android.billingtest.trivialdrivesample.huawei",
                            demo.selected.title, demo.selected.productId, listView);
                }
            });
        }
    }
}
