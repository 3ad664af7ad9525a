/*
 * Intercepts a touch that goes down within edge pixels of the left side; while it moves, the first
 * child is shifted right by the finger's distance. On release or cancel the child snaps back. If
 * the distance passed a third of the width, the finish listener is asked to close the page.
 * OnSlideListener hears slideStart, then either slideEnd when onFinish accepts or keepFragment
 * otherwise.
 */
package com.ximalaya.ting.android.xdeviceframework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A page container that can be slid to the right from its left edge: past a third of its width
 * the finish listener is called (the page closes), otherwise it springs back.
 */
public class SlideView extends FrameLayout {

    /** Called when a slide closes the page; true when the page was finished. */
    public interface OnFinishListener {
        boolean onFinish();
    }

    public interface IOnFinishListener extends OnFinishListener {
    }

    public interface OnSlideListener {
        void slideStart();

        void keepFragment();

        void slideEnd();
    }

    private OnFinishListener onFinishListener;
    private OnSlideListener onSlideListener;
    private boolean slideEnabled = true;
    /**
     * X of the intercepted down, from which the drag distance is measured.
     */
    private float downX;
    /**
     * True from an intercepted edge down until the up or cancel.
     */
    private boolean dragging;
    private final int edge;

    public SlideView(Context context) {
        this(context, null);
    }

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 24dp in pixels; at density 3 this is 72.
        edge = (int) (24 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnFinishListener(OnFinishListener listener) {
        onFinishListener = listener;
    }

    public void setOnSlideListener(OnSlideListener listener) {
        onSlideListener = listener;
    }

    public void setSlide(boolean enabled) {
        slideEnabled = enabled;
    }

    private View content() {
        // Only the first child is moved.
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting on the down itself means the children never receive this gesture.
        if (slideEnabled && ev.getActionMasked() == MotionEvent.ACTION_DOWN && ev.getX() < edge) {
            downX = ev.getX();
            dragging = true;
            if (onSlideListener != null) onSlideListener.slideStart();
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) return super.onTouchEvent(ev);
        View c = content();
        // Clamped at 0, so dragging left leaves the content in place.
        float dx = Math.max(0, ev.getX() - downX);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (c != null) c.setTranslationX(dx);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // The content always snaps back; closing the page is up to the listener.
                if (c != null) c.setTranslationX(0);
                // With width 1080 the threshold is 360: a release at 400 calls onFinish, and if it
                // returns false, keepFragment is called instead.
                if (dx > getWidth() / 3f && onFinishListener != null && onFinishListener.onFinish()) {
                    if (onSlideListener != null) onSlideListener.slideEnd();
                } else if (onSlideListener != null) {
                    onSlideListener.keepFragment();
                }
                return true;
            default:
                // Other actions are consumed while dragging.
                return true;
        }
    }
}
