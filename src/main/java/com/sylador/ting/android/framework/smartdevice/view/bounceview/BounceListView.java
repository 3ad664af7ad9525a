/*
 * A ListView that passes its touch events and overscroll offsets to a vertical BounceViewHelper.
 * It takes a touch sequence over from its children only when the list itself would intercept and a
 * gesture detector sees movement at least as vertical as it is horizontal.
 */
package com.sylador.ting.android.framework.smartdevice.view.bounceview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.sylador.ting.android.framework.smartdevice.view.pulltorefresh.FixedListView;

/**
 * pull back Listview
 */
public class BounceListView extends FixedListView {

    private BounceViewHelper bounceViewHelper;

    private GestureDetector mGestureDetector;

    public BounceListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initBounceListView(context);
    }

    public BounceListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBounceListView(context);
    }

    public BounceListView(Context context) {
        super(context);
        initBounceListView(context);
    }

    private void initBounceListView(Context context) {
        bounceViewHelper = new BounceViewHelper(context, this, BounceViewHelper.VERTICAL);
        mGestureDetector = new GestureDetector(getContext(), new YScrollDetector());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        bounceViewHelper.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean isYScrollMore = super.onInterceptTouchEvent(ev);
        boolean isXScrollMore = mGestureDetector.onTouchEvent(ev);
        // Both checks must agree. A scroll with dx 5 and dy 8 counts as vertical, while dx 8 and
        // dy 5 leaves the event to the child even if the list would intercept.
        return isYScrollMore && isXScrollMore;
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        bounceViewHelper.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        bounceViewHelper.onTouchEvent(ev);
        return super.onTouchEvent(ev);
    }

    class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Equal distances count as vertical, so an exact diagonal is still claimed.
            if (Math.abs(distanceY) >= Math.abs(distanceX)) {
                return true;
            }
            return false;
        }
    }
}
