/*
 * Forwards the recycler view's load-more request to the fragment as loadData(true), while
 * WakeWordRefreshListener passes false for a pull-to-refresh.
 */
package com.aldazo.sdk.lib.wakeupword.ui;

import com.evlavo.swipe.SwipeMenuRecyclerView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class WakeWordLoadMoreListener implements SwipeMenuRecyclerView.LoadMoreListener {
    final WakeWordFragment fragment;

    WakeWordLoadMoreListener(WakeWordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        AppMethodBeat.i(43059);
        fragment.loadData(true);
        AppMethodBeat.o(43059);
    }
}
