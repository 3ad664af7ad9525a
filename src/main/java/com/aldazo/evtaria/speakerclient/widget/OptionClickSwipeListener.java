/*
 * Swipe-options callback that reports an option click only after the options have finished
 * closing, passing the row position and the option's sub-position to the touch listener's option
 * click listener; opening does nothing.
 */
package com.aldazo.evtaria.speakerclient.widget;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class OptionClickSwipeListener implements RecyclerTouchListener.SwipeOptionsListener {
    final int position;
    final int subPosition;
    final RecyclerTouchListener touchListener;

    OptionClickSwipeListener(RecyclerTouchListener touchListener, int position, int subPosition) {
        this.touchListener = touchListener;
        this.position = position;
        this.subPosition = subPosition;
    }

    public void onSwipeOptionsOpened() {
    }

    public void onSwipeOptionsClosed() {
        AppMethodBeat.i(128309);
        this.touchListener.swipeOptionClickListener.onSwipeOptionClicked(this.position, this.subPosition);
        AppMethodBeat.o(128309);
    }
}
