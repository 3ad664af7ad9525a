/*
 * Forwards every touch on the view it is attached to into the gesture detector of a
 * HorizontalListView, and reports whether that detector consumed the event.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view;

import android.view.MotionEvent;
import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class HorizontalListViewTouchListener implements View.OnTouchListener {
    final HorizontalListView listView;

    HorizontalListViewTouchListener(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        AppMethodBeat.i(123132);
        // Returning the detector's result means the touched view's own onTouchEvent runs only when
        // the detector did not consume the event.
        boolean onTouchEvent = this.listView.gestureDetector.onTouchEvent(event);
        AppMethodBeat.o(123132);
        return onTouchEvent;
    }
}
