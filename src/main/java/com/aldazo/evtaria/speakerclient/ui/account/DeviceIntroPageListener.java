package com.aldazo.evtaria.speakerclient.ui.account;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class DeviceIntroPageListener implements ViewPager.OnPageChangeListener {
    final DeviceIntroFragment fragment;
    final TextView pageIndicator;

    DeviceIntroPageListener(DeviceIntroFragment fragment, TextView pageIndicator) {
        this.fragment = fragment;
        this.pageIndicator = pageIndicator;
    }

    @Override
    public void onPageSelected(int position) {
        AppMethodBeat.i(67139);
        // position indexes fragment.titles directly, so titles needs one entry per page.
        pageIndicator.setText(fragment.titles[position]);
        AppMethodBeat.o(67139);
    }

    /**
     * Only page selection updates the indicator, so the scroll callbacks are left empty.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
