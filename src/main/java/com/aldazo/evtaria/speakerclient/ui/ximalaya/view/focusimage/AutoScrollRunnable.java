/*
 * Drives the focus image carousel. Each run refreshes the view, advances one page when that is
 * allowed, and then reschedules itself on the view.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.focusimage;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class AutoScrollRunnable implements Runnable {
    final FocusImageView focusImageView;

    AutoScrollRunnable(FocusImageView focusImageView) {
        this.focusImageView = focusImageView;
    }

    @Override
    public void run() {
        AppMethodBeat.i(125908);
        focusImageView.refreshView();
        // Advancing is skipped while the pager is not visible, while no adapter or an empty
        // adapter is set, or while the touch listener reports a drag.
        if (!(this.focusImageView.viewPager.getVisibility() != View.VISIBLE || this.focusImageView.adapter == null || this.focusImageView.adapter.getCount() <= 0 || this.focusImageView.userTouching)) {
            this.focusImageView.currentIndex++;
            // Wraps to the first page. With 3 items, index 2 becomes 3, then resets to 0 and
            // page 0 is shown.
            if (this.focusImageView.currentIndex >= this.focusImageView.adapter.getCount()) {
                this.focusImageView.currentIndex = 0;
            }
            this.focusImageView.viewPager.setCurrentItem(this.focusImageView.currentIndex);
        }
        // This reposts on every run, skipped ticks included, so the loop repeats every 5000 ms
        // until the callback is removed from the view.
        this.focusImageView.postDelayed(this, 5000);
        AppMethodBeat.o(125908);
    }
}
