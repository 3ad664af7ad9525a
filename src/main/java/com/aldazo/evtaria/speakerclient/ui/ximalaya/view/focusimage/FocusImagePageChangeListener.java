/*
 * Receives the carousel pager's page events and records the selected page in the shared
 * currentIndex. It then relays each event unchanged to every entry in pageChangeListeners. Storing
 * the index here lets AutoScrollRunnable continue from a page the user swiped to, rather than from
 * its own last automatic step.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.focusimage;

import androidx.viewpager.widget.ViewPager;

import com.ximalaya.ting.android.opensdk.model.banner.Banner;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class FocusImagePageChangeListener implements ViewPager.OnPageChangeListener {
    final FocusImageView focusImageView;

    FocusImagePageChangeListener(FocusImageView focusImageView) {
        this.focusImageView = focusImageView;
    }

    @Override
    public void onPageSelected(int position) {
        AppMethodBeat.i(125919);
        this.focusImageView.currentIndex = position;
        // The banner index is the position modulo the banner count, so position 7 with 3 banners
        // maps to banner 1. Both banners and bannerInfo must be set.
        if (!(this.focusImageView.banners == null || this.focusImageView.bannerInfo == null || this.focusImageView.banners.size() <= position % this.focusImageView.banners.size())) {
            Banner banner = (Banner) this.focusImageView.banners.get(position % this.focusImageView.banners.size());
        }
        // A null listener collection means nothing is relayed. Listeners are called in the
        // collection's iteration order.
        if (this.focusImageView.pageChangeListeners != null) {
            for (ViewPager.OnPageChangeListener listener : this.focusImageView.pageChangeListeners) {
                listener.onPageSelected(position);
            }
        }
        AppMethodBeat.o(125919);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        AppMethodBeat.i(125920);
        if (this.focusImageView.pageChangeListeners != null) {
            for (ViewPager.OnPageChangeListener listener : this.focusImageView.pageChangeListeners) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }
        AppMethodBeat.o(125920);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        AppMethodBeat.i(125921);
        if (this.focusImageView.pageChangeListeners != null) {
            for (ViewPager.OnPageChangeListener listener : this.focusImageView.pageChangeListeners) {
                listener.onPageScrollStateChanged(state);
            }
        }
        AppMethodBeat.o(125921);
    }
}
