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
    public void onPageSelected(int i) {
        AppMethodBeat.i(125919);
        // Keeps currentIndex in step with manual swipes, so auto-scroll continues from the page
        // shown.
        this.focusImageView.currentIndex = i;
        if (!(this.focusImageView.banners == null || this.focusImageView.bannerInfo == null || this.focusImageView.banners.size() <= i % this.focusImageView.banners.size())) {
            Banner banner = (Banner) this.focusImageView.banners.get(i % this.focusImageView.banners.size());
        }
        // A null list means no extra listeners are registered. Each one receives the position
        // unchanged.
        if (this.focusImageView.pageChangeListeners != null) {
            for (ViewPager.OnPageChangeListener listener : this.focusImageView.pageChangeListeners) {
                listener.onPageSelected(i);
            }
        }
        AppMethodBeat.o(125919);
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
        AppMethodBeat.i(125920);
        // Scroll offsets are forwarded as received, with no translation of the position.
        if (this.focusImageView.pageChangeListeners != null) {
            for (ViewPager.OnPageChangeListener listener : this.focusImageView.pageChangeListeners) {
                listener.onPageScrolled(i, f, i2);
            }
        }
        AppMethodBeat.o(125920);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        AppMethodBeat.i(125921);
        // State changes are forwarded unchanged to every registered listener.
        if (this.focusImageView.pageChangeListeners != null) {
            for (ViewPager.OnPageChangeListener listener : this.focusImageView.pageChangeListeners) {
                listener.onPageScrollStateChanged(i);
            }
        }
        AppMethodBeat.o(125921);
    }
}
