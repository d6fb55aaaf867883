/*
 * Marks the tapped row and stores its item as the activity's selected field, which the Buy and
 * Consume listeners read.
 */
package com.calririx.amazingbreaker;

import android.view.View;
import android.widget.AdapterView;

import com.buongiorno.wrapper.billing.SkuDetail;

class SkuSelectListener implements AdapterView.OnItemClickListener {
    final ApplicationDemo demo;

    SkuSelectListener(ApplicationDemo demo) {
        this.demo = demo;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        view.setSelected(true);
        // The cast assumes the adapter's items are SkuDetail objects.
        demo.selected = (SkuDetail) parent.getItemAtPosition(position);
    }
}
