/*
 * Forces every scroll animation to take the same time, whatever duration the caller asks for.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.focusimage;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Scroller that always uses a fixed duration, ignoring the requested one.
 */
public class FixedDurationScroller extends Scroller {
    /**
     * The value is in milliseconds. Both startScroll overloads pass it, so a request for 250 ms or
     * 2000 ms still animates over 800 ms.
     */
    private int duration = 800;

    public FixedDurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        AppMethodBeat.i(125906);
        super.startScroll(startX, startY, dx, dy, this.duration);
        AppMethodBeat.o(125906);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int requestedDuration) {
        AppMethodBeat.i(125907);
        super.startScroll(startX, startY, dx, dy, this.duration);
        AppMethodBeat.o(125907);
    }
}
