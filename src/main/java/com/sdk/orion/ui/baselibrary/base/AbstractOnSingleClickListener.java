package com.sdk.orion.ui.baselibrary.base;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that ignores a second click within MIN_INTERVAL ms (double taps).
 */
public abstract class AbstractOnSingleClickListener implements View.OnClickListener {

    public static final long MIN_INTERVAL = 500;
    private long mLastClick;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - mLastClick < MIN_INTERVAL) return;
        mLastClick = now;
        onSingleClick(v);
    }

    protected abstract void onSingleClick(View view);
}
