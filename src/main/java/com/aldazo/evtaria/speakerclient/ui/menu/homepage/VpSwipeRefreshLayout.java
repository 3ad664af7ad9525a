/*
 * SwipeRefreshLayout that stops intercepting a gesture once it turns mainly horizontal, so
 * horizontal drags reach its children instead of starting a refresh pull. onInterceptTouchEvent
 * keeps the down point and a per-gesture flag between calls: a down event records the point and
 * clears the flag, and an up or cancel event clears the flag.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.homepage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class VpSwipeRefreshLayout extends SwipeRefreshLayout {
    private int mTouchSlop;
    private int downX;
    private int downY;
    private boolean isDragging;
    public VpSwipeRefreshLayout(@NonNull Context context) {
        super(context);
        AppMethodBeat.i(98260);
        // Touch slop in pixels for this display, the minimum distance a move must cover before it
        // counts as a drag.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        AppMethodBeat.o(98260);
    }

    public VpSwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(98262);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        AppMethodBeat.o(98262);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        AppMethodBeat.i(98267);
        final int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a gesture is marked horizontal, every later move returns false without
                // asking the superclass, until the next down.
                if (isDragging) {
                    AppMethodBeat.o(98267);
                    return false;
                }
                int curX = (int) ev.getX();
                int curY = (int) ev.getY();
                int dx = Math.abs(curX - downX);
                int dy = Math.abs(curY - downY);
                // E.g. with slop 8 and down at (100,100), a move to (112,105) has dx 12 > 8 and >
                // dy 5, so it is marked horizontal. A move to (106,130) has dx 6 and is passed to
                // the superclass, which may start the refresh.
                if (dx > mTouchSlop && dx > dy) {
                    isDragging = true;
                    AppMethodBeat.o(98267);
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                break;
            default:
                break;
        }
        boolean b = super.onInterceptTouchEvent(ev);
        AppMethodBeat.o(98267);
        return b;
    }
}
