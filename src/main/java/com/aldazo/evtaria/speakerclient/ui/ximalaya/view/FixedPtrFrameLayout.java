/*
 * Filters touches for the pull-to-refresh frame by how far the finger has moved from where it went
 * down. A move within touchSlop on both axes goes to dispatchTouchEventSupper. A move past the
 * slop that is more horizontal than vertical sets intercepting, and from then on every event is
 * routed the same way. Other events go to PtrFrameLayout's own dispatch. ACTION_DOWN, ACTION_UP
 * and ACTION_CANCEL clear intercepting.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FixedPtrFrameLayout extends PtrFrameLayout {
    private static final String TAG = FixedPtrFrameLayout.class.getSimpleName();
    /**
     * Compared with raw pixel distances, so it is not scaled by screen density.
     */
    int touchSlop = 36;
    private boolean intercepting = false;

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

    int downX;
    int downY;
    int moveX;
    int moveY;

    // Small moves and horizontal drags skip the pull-to-refresh handling.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                intercepting = false;
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = (int) ev.getX();
                moveY = (int) ev.getY();
                int deltaX = Math.abs(moveX - downX);
                int deltaY = Math.abs(moveY - downY);
                // Distances are measured from the down point, not from the previous move.
                if (deltaX <= touchSlop && deltaY <= touchSlop) {
                    return dispatchTouchEventSupper(ev);
                }
                // Once set, this holds for the rest of the gesture even if it turns vertical. For
                // example, dx 50 and dy 10 intercepts, while dx 30 and dy 40 falls through to
                // super.
                if ((deltaX > touchSlop || deltaY > touchSlop) && deltaX > deltaY) {
                    intercepting = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                intercepting = false;
                break;
            case MotionEvent.ACTION_UP:
                intercepting = false;
                break;
            default:
                break;
        }
        if(intercepting){
            return dispatchTouchEventSupper(ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
