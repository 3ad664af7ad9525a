/*
 * Banner item click listener that holds the home page content fragment passed to it; each click
 * delivers the item position and its banner model.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.homepage;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.BannerModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.BannerView;

class HomePageBannerListener implements BannerView.OnBannerItemClickListener {
    final HomePageContentFragment fragment;
    HomePageBannerListener(HomePageContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int pos, BannerModel model) {
    }
}
