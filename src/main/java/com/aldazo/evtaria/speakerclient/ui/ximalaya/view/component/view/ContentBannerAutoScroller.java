/*
 * Drives the content banner's auto-advance. Each run moves the pager one page forward and reposts
 * itself on the view after 5000 ms, so a single post keeps the loop going until the view is
 * detached or its fragment is hidden.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ContentBannerAutoScroller implements Runnable {
    final ContentBannerView view;
    ContentBannerAutoScroller(ContentBannerView contentBannerView) {
        this.view = contentBannerView;
    }

    @Override
    public void run() {
        AppMethodBeat.i(124828);
        this.view.stopAutoScroll();
        boolean userVisibleHint = this.view.fragment == null || this.view.fragment.getUserVisibleHint();
        // Returning without reposting ends the loop, so the runnable must be posted again from
        // elsewhere to restart it.
        if (this.view.detached || !userVisibleHint) {
            AppMethodBeat.o(124828);
        } else {
            // The page stays put while touched or while either static switch is off, but the
            // repost below still keeps the loop alive.
            if (((this.view.viewPager.getVisibility() == View.VISIBLE && this.view.pagerAdapter != null) && this.view.pagerAdapter.getCount() > 0 && !this.view.touched && ContentBannerView.autoScrollEnabled) && ContentBannerView.transformEnabled) {
                ContentBannerView contentBannerView = this.view;
                contentBannerView.lastPosition++;
                // Wraps past the last page: with a count of 3, lastPosition 2 becomes 3 and is
                // reset to 0.
                if (this.view.lastPosition >= this.view.pagerAdapter.getCount()) {
                    this.view.lastPosition = 0;
                }
                this.view.viewPager.setCurrentItem(this.view.lastPosition);
            }
            this.view.postDelayed(this, 5000);
            AppMethodBeat.o(124828);
        }
    }
}
