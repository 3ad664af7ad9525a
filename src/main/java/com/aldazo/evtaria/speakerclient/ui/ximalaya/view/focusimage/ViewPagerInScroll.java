/*
 * A ViewPager that reports each touch gesture. On finger down it can ask one chosen parent not to
 * intercept the touch, and it calls onScrollStart. On finger up or cancel it releases the parent
 * and calls onScrollEnd. Both steps run before the pager's own touch handling.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.focusimage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for carousels inside scrolling lists: while a finger is on it, it can keep a given parent
 * from taking the touch, and it tells a listener when a drag starts and ends.
 */
public class ViewPagerInScroll extends ViewPager {

    public interface ScrollListener {
        void onScrollStart();

        void onScrollEnd();
    }

    private ViewGroup disallowParent;
    private boolean disallow;
    private ScrollListener scrollListener;

    public ViewPagerInScroll(Context context) {
        super(context);
    }

    public ViewPagerInScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The disallow value is applied on each finger down; passing false leaves the parent free to
     * take the gesture.
     */
    public void setDisallowInterceptTouchEventView(ViewGroup parent, boolean disallow) {
        this.disallowParent = parent;
        this.disallow = disallow;
    }

    public void setScrollListener(ScrollListener listener) {
        this.scrollListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Because of getActionMasked, a second finger's pointer-down does not match here, so only
        // the first finger starts a gesture.
        if (action == MotionEvent.ACTION_DOWN) {
            if (disallowParent != null) {
                disallowParent.requestDisallowInterceptTouchEvent(disallow);
            }
            // Called on every down, including plain taps that never scroll.
            if (scrollListener != null) {
                scrollListener.onScrollStart();
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (disallowParent != null) {
                // Release always passes false, whatever disallow was, so the parent regains the
                // touch after every gesture.
                disallowParent.requestDisallowInterceptTouchEvent(false);
            }
            if (scrollListener != null) {
                scrollListener.onScrollEnd();
            }
        }
        // The parent and listener are updated before the pager sees the event, so they are in
        // place while the pager decides whether to drag.
        return super.dispatchTouchEvent(ev);
    }
}
