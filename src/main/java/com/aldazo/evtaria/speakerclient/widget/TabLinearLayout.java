/*
 * Horizontal, centred row of ImageView indicators with the tab_divider drawable between them. The
 * constructors leave one selected add_speaker_tips icon; setSeleted rebuilds the row with c icons,
 * the first using add_speaker_tips and the rest tab_speaker_tips, and selects the one at index;
 * setSelectedIndex only moves the selected state among the existing children. The selected state
 * is what lets drawable state lists show the current tab differently.
 */
package com.aldazo.evtaria.speakerclient.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.aldazo.evtaria.speakerclient.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class TabLinearLayout extends LinearLayout {
    /**
     * Each constructor chains into the three-argument one, so setup runs however the view is
     * created.
     */
    public TabLinearLayout(Context context) {
        this(context, null);
    }

    public TabLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(128694);
        setup(context);
        AppMethodBeat.o(128694);
    }

    private void setup(Context context) {
        AppMethodBeat.i(128696);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
        setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.tab_divider));
        removeAllViews();
        ImageView val = new ImageView(context);
        val.setImageResource(R.drawable.add_speaker_tips);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        val.setSelected(true);
        addView(val, params);
        AppMethodBeat.o(128696);
    }
    /**
     * Replaces every child on each call; c of 0 or less leaves the row empty, and an index outside
     * 0 to c-1 leaves no icon selected.
     */
    public void setSeleted(int c, int index) {
        AppMethodBeat.i(128697);
        removeAllViews();
        for (int i = 0; i < c; i++) {
            ImageView val = new ImageView(getContext());
            val.setImageResource(i == 0 ? R.drawable.add_speaker_tips : R.drawable.tab_speaker_tips);
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            val.setSelected(i == index);
            addView(val, params);
        }
        AppMethodBeat.o(128697);
    }
    /**
     * Each child is cast to ImageView, so a child of any other type makes this throw
     * ClassCastException; an index out of range clears the selection on all children.
     */
    public void setSelectedIndex(int index) {
        AppMethodBeat.i(128698);
        int size = getChildCount();
        for (int i =0; i < size; i++) {
            View childAt = getChildAt(i);
            ((ImageView)childAt).setSelected(i == index);
        }
        AppMethodBeat.o(128698);
    }
}
