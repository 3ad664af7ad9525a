/*
 * Tracks whether the user is dragging the carousel, so automatic paging pauses during a drag.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.focusimage;

import android.view.MotionEvent;
import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class FocusImageTouchListener implements View.OnTouchListener {
    final FocusImageView focusImageView;

    FocusImageTouchListener(FocusImageView focusImageView) {
        this.focusImageView = focusImageView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        AppMethodBeat.i(125922);
        // 1 is ACTION_UP, 2 is ACTION_MOVE and 3 is ACTION_CANCEL. Other actions leave userTouching as it was.
        switch (motionEvent.getAction()) {
            case 1:
            case 3:
                this.focusImageView.userTouching = false;
                break;
            case 2:
                this.focusImageView.userTouching = true;
                break;
        }
        AppMethodBeat.o(125922);
        // Returning false leaves the event unconsumed, so the pager still handles the swipe
        // itself.
        return false;
    }
}
