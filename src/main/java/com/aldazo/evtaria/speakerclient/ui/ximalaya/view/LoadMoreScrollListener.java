/*
 * Drives automatic paging for a LoadMoreListView. onScroll keeps the view's atBottom flag current,
 * and onScrollStateChanged reads that flag when scrolling settles to trigger the next page load.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view;

import android.widget.AbsListView;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {
    final LoadMoreListView listView;

    LoadMoreScrollListener(LoadMoreListView view) {
        this.listView = view;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        AppMethodBeat.i(123350);
        // Loads more only when scrolling stops (idle) at the bottom, with no load running and
        // state not 4 ("no more data").
        if (scrollState == SCROLL_STATE_IDLE && !this.listView.loading && this.listView.atBottom && this.listView.state != 4) {
            LoadMoreListView.loadNextPage(this.listView);
        }
        AppMethodBeat.o(123350);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        AppMethodBeat.i(123352);
        // Example: with 15 items and items 10 to 14 visible, 10 + 5 == 15, so atBottom is true. An
        // empty list (0 + 0 == 0) also counts as at the bottom.
        this.listView.atBottom = firstVisibleItem + visibleItemCount == totalItemCount;
        AppMethodBeat.o(123352);
    }
}
