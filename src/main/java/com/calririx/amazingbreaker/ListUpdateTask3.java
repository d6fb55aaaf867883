/*
 * Wraps the purchase list re-read after a consume in a Runnable, so that posting it refills the
 * list view on the handler's thread.
 */
package com.calririx.amazingbreaker;

import android.widget.ListView;

import java.util.ArrayList;

class ListUpdateTask3 implements Runnable {
    final ApplicationDemo demo;
    final ListView listView;
    final ArrayList list;

    ListUpdateTask3(ApplicationDemo demo, ListView listView, ArrayList list) {
        this.demo = demo;
        this.listView = listView;
        this.list = list;
    }

    @Override
    public void run() {
        demo.updateListView(listView, list);
    }
}
