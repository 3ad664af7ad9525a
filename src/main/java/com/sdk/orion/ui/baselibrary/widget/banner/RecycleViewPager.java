package com.sdk.orion.ui.baselibrary.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * The banner's pager: tells its listener when a finger is on it (onScroll(false)) and when it is
 * lifted (onScroll(true)), and can slow its page scroll down by a factor for the auto-scroll.
 */
public class RecycleViewPager extends ViewPager {

    public interface OnTouchPagerListener {
        /** isTouch: true once the finger is lifted, false while it is down. */
        void onScroll(boolean isTouch);
    }

    private OnTouchPagerListener mOnTouchPagerListener;
    private FactorScroller mScroller;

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
            mScroller = new FactorScroller(context, (Interpolator) interpolator.get(null));
            field.set(this, mScroller);
        } catch (Exception e) {
            mScroller = null;
        }
    }

    public void setOnTouchPagerListener(OnTouchPagerListener listener) {
        mOnTouchPagerListener = listener;
    }

    /** Page scrolls take factor times their usual time (1 = normal). */
    public void setScrollDurationFactor(double factor) {
        if (mScroller != null) {
            mScroller.factor = factor;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mOnTouchPagerListener != null) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                mOnTouchPagerListener.onScroll(false);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mOnTouchPagerListener.onScroll(true);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private static class FactorScroller extends Scroller {
        double factor = 1;

        FactorScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
        }
    }
}
