/*
 * Intercepts touch dispatch so that a mostly horizontal drag inside the pull-to-refresh layout is
 * not taken as a pull. The start of each gesture is recorded on ACTION_DOWN, and later moves are
 * compared against it. Once a move passes the slop with more horizontal than vertical travel, the
 * rest of the gesture goes through the library's dispatchTouchEventSupper instead of the refresh
 * handling.
 */
package com.sdk.orion.ui.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * <p>修复下拉刷新手势 冲突的bug</p>
 */
public class FixedPtrFrameLayout extends PtrFrameLayout {

    private static final String TAG = FixedPtrFrameLayout.class.getSimpleName();

    int downX;
    int downY;
    int curX;
    int curY;
    /**
     * Slop in pixels, compared directly with raw event coordinates.
     */
    int touchSlop = 36;

    private boolean disallowInterceptTouchEvent = false;

    public FixedPtrFrameLayout(Context context) {
        super(context);
        initView();
    }

    public FixedPtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FixedPtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                curX = (int) event.getX();
                curY = (int) event.getY();
                int dx = Math.abs(curX - downX);
                int dy = Math.abs(curY - downY);
                // For example, a move with dx 50 and dy 10 passes the slop with dx greater than
                // dy, so the flag stays set until ACTION_UP or ACTION_CANCEL.
                if (dx > touchSlop || dy > touchSlop) {
                    if (dx > dy) {
                        disallowInterceptTouchEvent = true;
                    }
                }
                if(dx <= touchSlop && dy <= touchSlop) {
                    return dispatchTouchEventSupper(event);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                disallowInterceptTouchEvent = false;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Cleared before the check below, so the ending event itself goes through the full
                // refresh dispatch.
                disallowInterceptTouchEvent = false;

                break;
        }
        if (disallowInterceptTouchEvent) {
            return dispatchTouchEventSupper(event);
        }
        return super.dispatchTouchEvent(event);
    }

}
