/*
 * Starts the billing library's auth actions for the activity on an AsyncTask worker when tapped,
 * so the click returns at once; any exception thrown there is swallowed.
 */
package com.calririx.amazingbreaker;

import android.os.AsyncTask;
import android.view.View;

import com.buongiorno.wrapper.billing.BillingHelper;

class AuthClickListener implements View.OnClickListener {
    final ApplicationDemo demo;

    AuthClickListener(ApplicationDemo demo) {
        this.demo = demo;
    }

    @Override
    public void onClick(View v) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    BillingHelper.doAuthActions(demo);
                } catch (Exception e) {
                }
            }

        });
    }
}
