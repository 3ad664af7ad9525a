/*
 * ScrollListener bound to a FirstLevelBannerView whose scroll start and scroll end callbacks are
 * empty, so banner scrolling triggers nothing here.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.focusimage.ViewPagerInScroll.ScrollListener;

class ViewPagerScrollListener implements ScrollListener {
    final FirstLevelBannerView view;
    ViewPagerScrollListener(FirstLevelBannerView view) {
        this.view = view;
    }

    @Override
    public void onScrollStart() {

    }

    @Override
    public void onScrollEnd() {

    }
}
