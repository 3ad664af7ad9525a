/*
 * Pauses banner auto-scroll while a finger is on the pager and resumes it when the gesture ends.
 * It keeps the touched flag in step so the auto scroller does not advance mid-gesture.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.view.MotionEvent;
import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ContentBannerTouchListener implements View.OnTouchListener {
    final ContentBannerView bannerView;

    ContentBannerTouchListener(ContentBannerView contentBannerView) {
        this.bannerView = contentBannerView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        AppMethodBeat.i(124837);
        switch (motionEvent.getAction()) {
            // These are MotionEvent's DOWN (0), UP (1), MOVE (2), CANCEL (3) and OUTSIDE (4); any
            // other action leaves the state unchanged.
            case 0:
                this.bannerView.touched = true;
                this.bannerView.stopAutoScroll();
                break;
            case 1:
                this.bannerView.touched = false;
                this.bannerView.startAutoScroll();
                break;
            case 2:
                this.bannerView.touched = true;
                this.bannerView.stopAutoScroll();
                break;
            case 3:
            case 4:
                this.bannerView.touched = false;
                this.bannerView.startAutoScroll();
                break;
        }
        AppMethodBeat.o(124837);
        // Returning false leaves the event unconsumed, so the pager still handles it.
        return false;
    }
}
