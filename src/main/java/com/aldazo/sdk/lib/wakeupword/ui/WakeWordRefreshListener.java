/*
 * Forwards a pull-to-refresh gesture to the fragment as loadData(false), the counterpart of the
 * true that WakeWordLoadMoreListener passes when more items are requested.
 */
package com.aldazo.sdk.lib.wakeupword.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class WakeWordRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final WakeWordFragment fragment;

    WakeWordRefreshListener(WakeWordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        AppMethodBeat.i(43051);
        fragment.loadData(false);
        AppMethodBeat.o(43051);
    }
}
