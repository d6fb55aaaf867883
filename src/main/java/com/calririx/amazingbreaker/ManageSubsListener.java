/*
 * Forwards a Subs button tap to manageSubs, which opens the subscriptions page for this app's
 * package.
 */
package com.calririx.amazingbreaker;

import android.view.View;

class ManageSubsListener implements View.OnClickListener {
    final ApplicationDemo demo;

    ManageSubsListener(ApplicationDemo demo) {
        this.demo = demo;
    }

    @Override
    public void onClick(View v) {
        demo.manageSubs();
    }
}
