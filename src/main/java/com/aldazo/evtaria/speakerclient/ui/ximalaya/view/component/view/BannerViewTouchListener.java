/*
 * Marks the banner as being dragged and stops its auto scrolling on a touch-down or move. It
 * clears the mark and restarts auto scrolling when the touch lifts, moves outside or is cancelled.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.view.MotionEvent;
import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Pauses the banner's auto scrolling while it is being touched.
 */
class BannerViewTouchListener implements View.OnTouchListener {
    final BannerView banner;

    BannerViewTouchListener(BannerView banner) {
        this.banner = banner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        AppMethodBeat.i(124619);
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                banner.isDragging = true;
                banner.stopAutoScroll();
                break;
            case MotionEvent.ACTION_MOVE:
                banner.isDragging = true;
                banner.stopAutoScroll();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_CANCEL:
                banner.isDragging = false;
                banner.startAutoScroll();
        }
        AppMethodBeat.o(124619);
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
