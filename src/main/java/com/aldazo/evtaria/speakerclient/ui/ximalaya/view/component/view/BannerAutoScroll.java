/*
 * Advances a banner's pager one page every five seconds by reposting itself on the banner. Each
 * run first calls the banner's stopAutoScroll. It then keeps looping only while the banner is
 * attached and its fragment, if there is one, is visible to the user. The page index is kept in
 * the banner's shared scrollState field.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class BannerAutoScroll implements Runnable {
    final VIPBannerView banner;

    BannerAutoScroll(VIPBannerView banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        AppMethodBeat.i(125412);
        this.banner.stopAutoScroll();
        // 提前页面不可见时也终止刷新页面
        boolean isVisible = banner.fragment == null || banner.fragment.getUserVisibleHint();
        boolean isAutoScrolling = !banner.detached && isVisible;
        if (isAutoScrolling) {
            if (this.banner.viewPager.getVisibility() == View.VISIBLE
                    && this.banner.adapter != null
                    && this.banner.adapter.getCount() > 0
                    && !this.banner.pendingScroll
                    && VIPBannerView.globalSwitchOn
                    && VIPBannerView.secondarySwitchOn) {
                // The index wraps at the adapter count; with 4 pages, 3 becomes 4 and is reset to
                // 0, giving the order 0, 1, 2, 3, 0.
                this.banner.scrollState++;
                if (this.banner.scrollState >= this.banner.adapter.getCount()) {
                    this.banner.scrollState = 0;
                }
                this.banner.viewPager.setCurrentItem(this.banner.scrollState);
            }
            // The repost happens even when the page checks above fail, so the loop keeps polling
            // and resumes moving once, for example, pendingScroll clears.
            this.banner.postDelayed(this, 5000L);
        }
        AppMethodBeat.o(125412);
    }
}
