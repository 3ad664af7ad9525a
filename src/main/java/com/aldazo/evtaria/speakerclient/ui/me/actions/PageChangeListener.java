/*
 * Keeps MeViewV2 in step with its ViewPager2. On each page selection it records the position,
 * highlights the matching tab and schedules reLayout.
 */
package com.aldazo.evtaria.speakerclient.ui.me.actions;

import androidx.viewpager2.widget.ViewPager2;

import com.aldazo.evtaria.speakerclient.diagnostics.AppLogger;
import com.aldazo.evtaria.xmlogin.loginflow.handler.UiThreadHandler;

class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    final MeViewV2 pager;

    PageChangeListener(MeViewV2 pager) {
        this.pager = pager;
    }

    @Override
    public void onPageSelected(int pos) {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(90957);
        AppLogger.info("MeViewV2", "onPageSelected position is " + pos);
        pager.curSpeakerPos = pos;
        pager.tabLayout.setSelectedIndex(pos);
        // Removing before posting debounces: during fast swipes each selection cancels the pending
        // reLayout, so it runs once, 500 ms after the last selection.
        UiThreadHandler.removeCallback(pager.reLayout);
        UiThreadHandler.postDelayed(pager.reLayout, 500L);
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(90957);
    }
}
