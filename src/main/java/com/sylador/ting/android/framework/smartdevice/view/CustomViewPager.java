/*
 * Wraps ViewPager so that user swiping can be switched off. While the flag is false, touch events
 * are neither intercepted nor handled, so a drag never moves the pages, but setCurrentItem still
 * changes them from code. The remaining overrides only forward to ViewPager between paired
 * AppMethodBeat calls.
 */
package com.sylador.ting.android.framework.smartdevice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class CustomViewPager extends ViewPager {
    /**
     * Defaults to true, so a new pager swipes like a plain ViewPager until setScanScroll(false) is
     * called.
     */
    private boolean isCanScroll = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void scrollTo(int x, int y) {
        AppMethodBeat.i(39833);
        super.scrollTo(x, y);
        AppMethodBeat.o(39833);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        AppMethodBeat.i(39834);
        // Returning false while disabled means this view does not consume the gesture, so
        // ViewPager never starts a drag.
        if (isCanScroll) {
            boolean onTouchEvent = super.onTouchEvent(ev);
            AppMethodBeat.o(39834);
            return onTouchEvent;
        }
        AppMethodBeat.o(39834);
        return false;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        AppMethodBeat.i(39835);
        super.setCurrentItem(item, smoothScroll);
        AppMethodBeat.o(39835);
    }

    @Override
    public void setCurrentItem(int item) {
        AppMethodBeat.i(39836);
        super.setCurrentItem(item);
        AppMethodBeat.o(39836);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        AppMethodBeat.i(39837);
        // Not intercepting leaves the touch stream with the child views, so they keep receiving
        // events while paging is off.
        if (isCanScroll) {
            boolean onInterceptTouchEvent = super.onInterceptTouchEvent(ev);
            AppMethodBeat.o(39837);
            return onInterceptTouchEvent;
        }
        AppMethodBeat.o(39837);
        return false;
    }

    /**
     * Takes effect at the next touch event; programmatic setCurrentItem calls are not affected.
     */
    public void setScanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }
}
