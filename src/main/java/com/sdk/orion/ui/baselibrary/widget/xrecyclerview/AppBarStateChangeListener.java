/*
 * Maps each AppBarLayout offset to a State and calls onStateChanged only when that State differs
 * from the last one reported.
 */
package com.sdk.orion.ui.baselibrary.widget.xrecyclerview;

import com.google.android.material.appbar.AppBarLayout;

/** Turns an AppBarLayout's offset into expanded / collapsed / in-between, told once per change. */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED, COLLAPSED, IDLE
    }

    /**
     * Starting at IDLE means the first offset is reported when it is fully expanded or fully
     * collapsed. A first offset in between is not reported.
     */
    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        State state;
        // With a total scroll range of 200, an offset of 0 is EXPANDED, -200 or beyond is
        // COLLAPSED, and -50 is IDLE.
        if (offset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != mCurrentState) {
            mCurrentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
