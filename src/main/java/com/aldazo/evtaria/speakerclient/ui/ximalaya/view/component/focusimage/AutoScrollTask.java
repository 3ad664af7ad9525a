/*
 * Runnable that advances the carousel one page, then reposts itself on the view after 5000 ms, so
 * once started it repeats every five seconds. It writes the view's currentItem, which page
 * selection also sets.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.focusimage;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 自动轮播定时
 */
class AutoScrollTask implements Runnable {

    final FocusImageView focusImageView;

    AutoScrollTask(FocusImageView focusImageView) {
        this.focusImageView = focusImageView;
    }

    @Override
    public void run() {
        AppMethodBeat.i(124530);
        focusImageView.beforeAutoScroll();
        // A hidden pager, a missing or empty adapter, or an active drag skips the step, but the
        // run still reaches the repost below.
        if (focusImageView.viewPager.getVisibility() == View.VISIBLE && focusImageView.adapter != null
                && focusImageView.adapter.getCount() > 0 && !focusImageView.isTouching) {
            // setCurrentItem gets the value after the increment and wrap.
            // PageChangeDispatcher.onPageSelected also assigns currentItem, so keep both writers
            // in mind when reordering.
            focusImageView.currentItem++;
            // With 3 pages, index 2 becomes 3 and wraps back to 0.
            if (focusImageView.currentItem >= focusImageView.adapter.getCount()) {
                focusImageView.currentItem = 0;
            }
            focusImageView.viewPager.setCurrentItem(focusImageView.currentItem);
        }
        focusImageView.postDelayed(this, 5000L);
        AppMethodBeat.o(124530);
    }
}
