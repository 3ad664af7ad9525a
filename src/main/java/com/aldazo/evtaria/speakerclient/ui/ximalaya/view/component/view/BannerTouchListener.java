/*
 * Touch listener that pauses a banner's auto-scroll while a finger is down or moving, and restarts
 * it on release, cancel or an outside touch, marking that interval in the view's pendingScroll
 * flag.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.view.MotionEvent;
import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class BannerTouchListener implements View.OnTouchListener {
    final VIPBannerView bannerView;

    BannerTouchListener(final VIPBannerView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        AppMethodBeat.i(125434);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                bannerView.pendingScroll = true;
                bannerView.stopAutoScroll();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                bannerView.pendingScroll = false;
                bannerView.startAutoScroll();
                break;
            default:
                break;
        }
        AppMethodBeat.o(125434);
        // Returning false leaves the event unconsumed, so the pager still receives it and can
        // scroll.
        return false;
    }
}
