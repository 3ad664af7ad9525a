/*
 * Banner click listener for VIPBannerView that holds a VIPFragment reference. onItemClick has an
 * empty body, so taps on VIP banner items trigger nothing from this listener.
 */
package com.aldazo.evtaria.speakerclient.ui.menu;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPBannerStyleDataModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.VIPBannerView;

class VipBannerClickListener implements VIPBannerView.OnBannerItemClickListener {
    final VIPFragment vipFragment;

    VipBannerClickListener(VIPFragment fragment) {
        this.vipFragment = fragment;
    }

    @Override
    public void onItemClick(int position, VIPBannerStyleDataModel model) {
    }
}
