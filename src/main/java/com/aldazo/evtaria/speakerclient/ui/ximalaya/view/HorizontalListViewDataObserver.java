/*
 * Passes adapter data events on to a HorizontalListView. Each event writes that view's dataChanged
 * and dataRequested flags, calls its static helpers, then invalidates and requests a layout so the
 * next pass reads the new flags. A change marks the data as changed, while an invalidation only
 * clears the request flag and calls one extra helper.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view;

import android.database.DataSetObserver;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class HorizontalListViewDataObserver extends DataSetObserver {
    final HorizontalListView listView;

    HorizontalListViewDataObserver(HorizontalListView view) {
        this.listView = view;
    }

    @Override
    public void onChanged() {
        AppMethodBeat.i(123138);
        // The flags are written before requestLayout so that the layout pass triggered below
        // already sees them.
        this.listView.dataChanged = true;
        this.listView.dataRequested = false;
        HorizontalListView.access$9800(this.listView);
        this.listView.invalidate();
        this.listView.requestLayout();
        AppMethodBeat.o(123138);
    }

    @Override
    public void onInvalidated() {
        AppMethodBeat.i(123139);
        this.listView.dataRequested = false;
        HorizontalListView.access$9800(this.listView);
        HorizontalListView.access$9900(this.listView);
        this.listView.invalidate();
        this.listView.requestLayout();
        AppMethodBeat.o(123139);
    }
}
