/*
 * Pull-to-refresh hook: onRefresh sets forceRefresh on the fragment before calling its loadData,
 * so the flag is already set when the load starts.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.homepage;

import com.ximalaya.ting.android.xdeviceframework.view.refreshload.RefreshLoadMoreListener;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class RefreshListener implements RefreshLoadMoreListener {
    final HomePageContentFragment fragment;

    RefreshListener(HomePageContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        AppMethodBeat.i(95360);
        fragment.forceRefresh = true;
        fragment.loadData();
        AppMethodBeat.o(95360);
    }

    /**
     * Load-more requests are ignored here.
     */
    @Override
    public void onMore() {
    }
}
