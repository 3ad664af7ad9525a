/*
 * Runnable that adds a new ExposureTracker.PagerPageListener, built from the page key, page id and
 * explore type, to a ViewPager. Each run adds another listener, so running the task twice leaves
 * the pager with two listeners.
 */
package com.ximalaya.ting.android.xmtrace;

import androidx.viewpager.widget.ViewPager;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class ViewPagerBindTask implements Runnable {
    final ViewPager viewPager;
    final String pageKey;
    final String pageId;
    final String exploreType;

    ViewPagerBindTask(ViewPager viewPager, String pageKey, String pageId, String exploreType) {
        this.viewPager = viewPager;
        this.pageKey = pageKey;
        this.pageId = pageId;
        this.exploreType = exploreType;
    }

    @Override
    public void run() {
        AppMethodBeat.i(82051);
        viewPager.addOnPageChangeListener(new ExposureTracker.PagerPageListener(
                pageKey, pageId, exploreType, viewPager));
        AppMethodBeat.o(82051);
    }
}
