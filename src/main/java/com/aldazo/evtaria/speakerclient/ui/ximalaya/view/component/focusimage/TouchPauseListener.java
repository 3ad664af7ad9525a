/*
 * Touch listener that sets the carousel's isTouching flag while a finger drags and clears it on
 * release or cancel, so the auto-scroll task holds still during a swipe.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.focusimage;

import android.view.MotionEvent;
import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class TouchPauseListener implements View.OnTouchListener {

    final FocusImageView focusImageView;

    TouchPauseListener(FocusImageView focusImageView) {
        this.focusImageView = focusImageView;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        AppMethodBeat.i(124538);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                focusImageView.isTouching = false;
                break;

            case MotionEvent.ACTION_MOVE:
                focusImageView.isTouching = true;
                break;

            // ACTION_DOWN lands here, so a tap without movement never pauses scrolling.
            default:
                break;
        }
        AppMethodBeat.o(124538);
        // Returning false leaves the event unconsumed, so it still reaches the pager.
        return false;
    }

}
