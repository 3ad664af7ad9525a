/*
 * Keeps the intro title in step with the pager. On each selected page it copies the fragment's
 * title at that position into the TextView and ignores scroll progress.
 */
package com.sdk.orion.lib.history;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class OrionDeviceIntroPageListener implements ViewPager.OnPageChangeListener {
    final OrionDeviceIntroFragment fragment;
    final TextView pageIndicator;

    OrionDeviceIntroPageListener(OrionDeviceIntroFragment fragment, TextView pageIndicator) {
        this.fragment = fragment;
        this.pageIndicator = pageIndicator;
    }

    @Override
    public void onPageSelected(int position) {
        AppMethodBeat.i(67139);
        // Throws if position is past the end of titles, so titles must have at least as many
        // entries as the adapter has pages.
        pageIndicator.setText(fragment.titles[position]);
        AppMethodBeat.o(67139);
    }

    /**
     * Left empty: only the final selection changes the title.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
