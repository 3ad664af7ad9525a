/*
 * Runnable that only asks its HorizontalListView for a new layout, so a layout request can be
 * handed to anything that runs a Runnable.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class HorizontalListViewLayoutTask implements Runnable {
    final HorizontalListView listView;

    HorizontalListViewLayoutTask(HorizontalListView view) {
        this.listView = view;
    }

    @Override
    public void run() {
        AppMethodBeat.i(123140);
        this.listView.requestLayout();
        AppMethodBeat.o(123140);
    }
}
