/*
 * Scroll view that records whether its content is at the very top and forwards every scroll change
 * to each registered listener.
 */
package com.sdk.orion.ui.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class SmartHomeScrollView extends ScrollView {

    private List<OnScrollChangeListener> mListeners = new ArrayList<>();

    /**
     * Starts true because a new scroll view sits at offset 0 before any scroll event.
     */
    private boolean mIsTop = true;

    public SmartHomeScrollView(Context context) {
        super(context);
    }

    public SmartHomeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartHomeScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Listeners run in the order they were added and cannot be removed; adding the same one twice
     * makes it fire twice.
     */
    public void addScrollChangeListener(OnScrollChangeListener listener) {
        mListeners.add(listener);
    }

    public boolean getIsTop() {
        return mIsTop;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Updated before the listeners run, so a listener that calls getIsTop sees the new
        // position.
        mIsTop = t == 0;
        for (OnScrollChangeListener listener : mListeners) {
            listener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public interface OnScrollChangeListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
