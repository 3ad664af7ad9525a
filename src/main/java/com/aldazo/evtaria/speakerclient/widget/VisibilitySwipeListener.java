/*
 * Swipe-options callback that makes a given view visible again once the options finish closing;
 * opening does nothing.
 */
package com.aldazo.evtaria.speakerclient.widget;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class VisibilitySwipeListener implements RecyclerTouchListener.SwipeOptionsListener {
    final RecyclerTouchListener touchListener;
    final View view;

    VisibilitySwipeListener(RecyclerTouchListener touchListener, View view) {
        this.touchListener = touchListener;
        this.view = view;
    }

    public void onSwipeOptionsOpened() {
    }

    public void onSwipeOptionsClosed() {
        AppMethodBeat.i(128307);
        // A null view makes the close a no-op.
        if (this.view != null) {
            this.view.setVisibility(View.VISIBLE);
        }
        AppMethodBeat.o(128307);
    }
}
