/*
 * Scroll-height listener for the VIP list that holds a fragment reference and takes no action when
 * the height changes.
 */
package com.aldazo.evtaria.speakerclient.ui.menu;

import com.ximalaya.ting.android.xdeviceframework.view.refreshload.RefreshLoadMoreListView;

class VipScrollHeightListener implements RefreshLoadMoreListView.OnScrollHeightChangeListener {
    final VIPFragment fragment;

    VipScrollHeightListener(VIPFragment vipFragment) {
        fragment = vipFragment;
    }

    @Override
    public void onScrollHeightChange(int i) {
    }
}
