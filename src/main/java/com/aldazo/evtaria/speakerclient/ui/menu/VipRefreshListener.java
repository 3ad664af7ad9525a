/*
 * On pull-to-refresh, marks the VIPFragment as having data and reloads it. Load-more requests do
 * nothing because onMore is empty.
 */
package com.aldazo.evtaria.speakerclient.ui.menu;

import com.ximalaya.ting.android.xdeviceframework.view.refreshload.RefreshLoadMoreListener;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class VipRefreshListener implements RefreshLoadMoreListener {
    final VIPFragment vipFragment;

    VipRefreshListener(VIPFragment fragment) {
        this.vipFragment = fragment;
    }

    @Override
    public void onRefresh() {
        AppMethodBeat.i(92849);
        // hasData is set before loadData starts.
        vipFragment.hasData = true;
        vipFragment.loadData();
        AppMethodBeat.o(92849);
    }

    @Override
    public void onMore() {
    }
}
