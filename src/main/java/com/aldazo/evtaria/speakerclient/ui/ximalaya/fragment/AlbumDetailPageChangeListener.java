/*
 * Forwards page events from the album detail ViewPager to the fragment's pageIndicator, so the
 * indicator follows drags and settled page changes. Only the position and fractional offset are
 * passed on; the pixel offset and scroll-state changes are not used.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import androidx.viewpager.widget.ViewPager;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class AlbumDetailPageChangeListener implements ViewPager.OnPageChangeListener {
    final AlbumDetailFragment albumDetailFragment;

    AlbumDetailPageChangeListener(AlbumDetailFragment fragment) {
        albumDetailFragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        AppMethodBeat.i(115816);
        // positionOffset runs from 0 up to just under 1 while moving from position toward position
        // + 1.
        albumDetailFragment.pageIndicator.onPageScrolled(position, positionOffset);
        AppMethodBeat.o(115816);
    }

    @Override
    public void onPageSelected(int position) {
        AppMethodBeat.i(115817);
        albumDetailFragment.pageIndicator.onPageSelected(position);
        AppMethodBeat.o(115817);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
