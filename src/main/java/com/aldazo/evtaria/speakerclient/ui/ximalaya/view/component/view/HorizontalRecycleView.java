/*
 * Adjusts the parent's interception flag on each touch event, then hands the event to
 * RecyclerView's usual dispatch, using the system touch slop read once in the constructor as the
 * horizontal threshold.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 横向滚动的recycleview，按下时禁止父布局拦截触摸事件，横向移动超过touch slop或抬起时恢复
 *
 */
public class HorizontalRecycleView extends RecyclerView {

    private int mTouchSlop;
    /**
     * Raw screen X of the last ACTION_DOWN; moves are measured from it, not from the previous
     * move.
     */
    private int lastTouchX;

    public HorizontalRecycleView(Context context) {
        this(context, null);
    }

    public HorizontalRecycleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        AppMethodBeat.i(125168);
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        // Slop scaled for the device, so the threshold matches the platform's own drag detection.
        mTouchSlop = configuration.getScaledTouchSlop();
        AppMethodBeat.o(125168);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        AppMethodBeat.i(125170);
        switch (e.getAction()){
            case MotionEvent.ACTION_DOWN:
                lastTouchX = (int) e.getRawX();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int diffX = (int) e.getRawX() - lastTouchX;
                // With a slop of 24, a press at x=100 that moves to x=130 gives diffX 30, so the
                // parent may intercept again; a move to x=120 keeps it blocked.
                if(Math.abs(diffX) > mTouchSlop) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            // Other actions, ACTION_CANCEL among them, leave the parent's flag as it was.
            default:
                break;
        }
        boolean res = super.dispatchTouchEvent(e);
        AppMethodBeat.o(125170);
        return res;
    }
}
