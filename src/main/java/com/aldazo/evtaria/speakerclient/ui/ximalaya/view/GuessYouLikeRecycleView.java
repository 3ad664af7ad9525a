/*
 * Only touch dispatch differs from RecyclerView: on each ACTION_DOWN the parent is asked not to
 * intercept. Horizontal drags then stay with this row instead of being taken by a scrolling page
 * around it.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/** Horizontal album row on the content page; keeps its own drag from the page around it. */
public class GuessYouLikeRecycleView extends RecyclerView {
    public GuessYouLikeRecycleView(Context context) {
        super(context);
    }

    public GuessYouLikeRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GuessYouLikeRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The flag is requested at every down because a ViewGroup clears it when a new gesture
        // starts. ViewGroup passes the request on up to further ancestors.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }
}
