/*
 * An EasySwipeMenuLayout that uses raw screen coordinates to decide when a touch has become a
 * horizontal swipe. From that point on it stops its parent from intercepting and tells an optional
 * listener that dragging started. DOWN, UP and CANCEL allow interception again and report that
 * dragging stopped. The base class still receives every event.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class XmEasySwipeMenuLayout extends EasySwipeMenuLayout {
    private static final String TAG;

    static {
        AppMethodBeat.i(123779);
        TAG = XmEasySwipeMenuLayout.class.getSimpleName();
        AppMethodBeat.o(123779);
    }

    /**
     * Screen coordinates of the DOWN and of the latest MOVE, compared on each move.
     */
    int downX, moveX, downY, moveY;
    /**
     * Pixel distance, not scaled for density, that at least one axis must exceed before a swipe is
     * recognised.
     */
    int dragThreshold = 32;

    public XmEasySwipeMenuLayout(Context context) {
        super(context);
    }

    public XmEasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XmEasySwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 初始化一些参数，用于多层嵌套滑动判断时使用
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        AppMethodBeat.i(123777);
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                // A new gesture clears any earlier disallow, so the parent may intercept again
                // until a swipe is detected.
                if(getParent()!=null){
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                if (draggingListener != null) {
                    draggingListener.onDraggingChanged(false);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = (int) ev.getRawX();
                moveY = (int) ev.getRawY();
                int distanceX = Math.abs(moveX - downX);
                int distanceY = Math.abs(moveY - downY);
                // Horizontal swipe only when one axis exceeds 32 px and horizontal travel is
                // larger than vertical. dx 40, dy 10 qualifies; dx 20, dy 5 does not yet; dx 40,
                // dy 50 does not.
                if ((distanceX > dragThreshold || distanceY > dragThreshold) && distanceX > distanceY) {
                    //swipe 左右滑动开始后不允许父View对其进行拦截
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // Sent on every qualifying move, not only the first.
                    if (draggingListener != null) {
                        draggingListener.onDraggingChanged(true);
                    }
                    // Same dispatch as the fall-through path; the early return only skips the
                    // remaining switch.
                    boolean handled = super.dispatchTouchEvent(ev);
                    AppMethodBeat.o(123777);
                    return handled;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // End of gesture: the parent may intercept again and the listener hears that
                // dragging stopped.
                getParent().requestDisallowInterceptTouchEvent(false);
                if (draggingListener != null) {
                    draggingListener.onDraggingChanged(false);
                }
        }
        boolean handled = super.dispatchTouchEvent(ev);
        AppMethodBeat.o(123777);
        return handled;
    }

    /**
     * Optional; while it is null, dragging changes are not reported.
     */
    private OnDraggingListener draggingListener;

    public void setOnDraggingListener(OnDraggingListener listener) {
        this.draggingListener = listener;
    }

    /**
     * Receives true on each move judged a horizontal swipe, and false on DOWN, UP and CANCEL.
     */
    public interface OnDraggingListener {
        void onDraggingChanged(boolean isDragging);
    }
}
