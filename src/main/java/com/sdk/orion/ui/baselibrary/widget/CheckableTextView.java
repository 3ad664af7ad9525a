/*
 * A TextView that keeps a checked flag and exposes it as the platform's state_checked drawable
 * state, so state-list drawables and colours can follow it. setChecked stores the flag and then
 * refreshes the drawable state. That refresh calls onCreateDrawableState, which merges the checked
 * state in whenever the flag is set.
 */
package com.sdk.orion.ui.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatTextView;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * <p>支持选中状态的TextView
 */
public class CheckableTextView extends AppCompatTextView implements Checkable {

    private boolean mChecked;

    private static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };

    public CheckableTextView(Context context) {
        super(context);
    }

    public CheckableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        AppMethodBeat.i(85200);
        // One extra slot is requested so that mergeDrawableStates has room for the single entry in
        // CHECKED_STATE_SET.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        AppMethodBeat.o(85200);
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        AppMethodBeat.i(85202);
        mChecked = checked;

        refreshDrawableState();
        AppMethodBeat.o(85202);
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }
}
