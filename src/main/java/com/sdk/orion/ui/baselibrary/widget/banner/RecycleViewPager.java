package com.sdk.orion.ui.baselibrary.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * Banner pager: tells its listener when a finger goes down (onScroll(false), auto-scroll pauses)
 * and up again (onScroll(true), auto-scroll resumes), and can slow its page animation by a factor.
 */
public class RecycleViewPager extends ViewPager {

    public interface OnTouchPagerListener {
        void onScroll(boolean isTouch);
    }

    private OnTouchPagerListener onTouchPagerListener;
    private ScaledScroller scroller;

    public RecycleViewPager(Context context) {
        this(context, null);
    }

    public RecycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);
            scroller = new ScaledScroller(context, (Interpolator) interpolator.get(null));
            field.set(this, scroller);
        } catch (Exception e) {
            scroller = null;
        }
    }

    public void setOnTouchPagerListener(OnTouchPagerListener listener) {
        this.onTouchPagerListener = listener;
    }

    /** Page animations take factor times their normal duration (1 = normal). */
    public void setScrollDurationFactor(double factor) {
        if (scroller != null) {
            scroller.factor = factor;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (onTouchPagerListener != null) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                onTouchPagerListener.onScroll(false);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                onTouchPagerListener.onScroll(true);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    static class ScaledScroller extends Scroller {
        double factor = 1;

        ScaledScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
        }
    }
}
