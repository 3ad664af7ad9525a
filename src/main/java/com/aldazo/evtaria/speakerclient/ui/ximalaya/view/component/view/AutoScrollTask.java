/*
 * Runnable that moves a banner's pager forward by one page and then reposts itself every 5000 ms,
 * which makes the auto-scroll loop. It reads and writes the banner's fields directly, so the
 * banner's scrollState serves as the shared current index.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class AutoScrollTask implements Runnable {
    final BannerView banner;

    AutoScrollTask(BannerView banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        AppMethodBeat.i(124610);
        // stopAutoScroll is called before the checks, so a hidden or detached banner ends the
        // loop, because the repost below is then skipped.
        banner.stopAutoScroll();
        boolean shouldScroll = true;
        if (banner.fragment != null && !banner.fragment.getUserVisibleHint()) {
            shouldScroll = false;
        }
        if (!banner.isDetached && shouldScroll) {
            //自动滚动，并且banner能够显示
            if (banner.viewPager.getVisibility() == View.VISIBLE && banner.pagerAdapter != null && banner.pagerAdapter.getCount() > 0
                    && !banner.isDragging && BannerView.enableAutoScroll && BannerView.enableTouchScroll) {
                // Wraps around to the first page: with 4 pages, index 3 becomes 4, which is >= 4,
                // so it resets to 0.
                banner.scrollState++;
                if (banner.scrollState >= banner.pagerAdapter.getCount()) {
                    banner.scrollState = 0;
                }
                banner.viewPager.setCurrentItem(banner.scrollState);
            }
            // Reposted even when the page was not advanced (for example while dragging), so
            // polling goes on until the banner is detached or hidden.
            banner.postDelayed(this, 5000L);
        }
        AppMethodBeat.o(124610);
    }
}
