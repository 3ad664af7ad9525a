/*
 * Links pager touch scrolling to the auto-scroll timer and to whether parent views may intercept
 * touches.
 */
package com.cmcm.xiaobao.phone.smarthome.widget;

import com.sdk.orion.ui.baselibrary.widget.banner.RecycleViewPager;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class BannerTouchListener implements RecycleViewPager.OnTouchPagerListener {
    final SkillBannerView bannerView;

    BannerTouchListener(SkillBannerView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public void onScroll(boolean isTouchScroll) {
        AppMethodBeat.i(23912);
        // A true flag restarts auto-scroll and lets parents intercept. A false flag pauses it and
        // blocks parent interception, so the pager keeps the gesture.
        if (isTouchScroll) {
            bannerView.startAutoScroll();
        } else {
            bannerView.pauseAutoScroll();
        }
        // Relies on createView having already set pager.
        bannerView.pager.requestDisallowInterceptTouchEvent(!isTouchScroll);
        AppMethodBeat.o(23912);
    }
}
