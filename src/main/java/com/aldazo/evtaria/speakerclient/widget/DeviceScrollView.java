/*
 * Extends ScrollView so other code can watch scroll position changes. Each listener added through
 * addScrollListener is called on every change, after the ScrollView's own handling has run.
 */
package com.aldazo.evtaria.speakerclient.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class DeviceScrollView extends ScrollView {

    /**
     * Listeners are kept in registration order. A listener added twice is called twice, and a null
     * entry makes dispatch throw NullPointerException.
     */
    private List<ScrollListener> listeners = new ArrayList<>();
    public interface ScrollListener{
        void onScrollChanged(int left, int top, int oldLeft, int oldTop);
    }

    public DeviceScrollView(Context context) {
        super(context);
        AppMethodBeat.i(127962);
        init();
        AppMethodBeat.o(127962);
    }

    public DeviceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(127963);
        init();
        AppMethodBeat.o(127963);
    }

    public DeviceScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        AppMethodBeat.i(127964);
        init();
        AppMethodBeat.o(127964);
    }

    private void init() {
    }

    public void addScrollListener(ScrollListener listener) {
        listeners.add(listener);
    }

    // Always intercepts, so child views never receive touch events
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    /**
     * Runs the superclass handling first, then passes the new and old positions unchanged to each
     * listener. For example, a scroll from y 0 to y 120 reaches listeners as (0, 120, 0, 0).
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        AppMethodBeat.i(127965);
        super.onScrollChanged(l, t, oldl, oldt);
        for (ScrollListener listener : listeners){
            listener.onScrollChanged(l, t, oldl, oldt);
        }
        AppMethodBeat.o(127965);
    }

}
