/*
 * A TextView whose text always scrolls as a marquee. Every constructor leads to the three-argument
 * one, which makes the view clickable and focusable and sets marquee ellipsizing. isFocused
 * reports true, so the marquee runs without needing real input focus.
 */
package com.sdk.orion.ui.baselibrary.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * <p>一个默认实现了滚动走马灯效果的TextView</p>
 */
public class AutoHorizontalScrollTextView extends AppCompatTextView {

    public AutoHorizontalScrollTextView(Context context) {
        this(context, null);
    }

    public AutoHorizontalScrollTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoHorizontalScrollTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        AppMethodBeat.i(85103);
        init();
        AppMethodBeat.o(85103);
    }

    private void init() {
        AppMethodBeat.i(85104);
        setClickable(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setFocusable(true);
        setFocusableInTouchMode(true);
        AppMethodBeat.o(85104);
    }

    /**
     * TextView only runs a marquee while the view counts as focused or selected, so always
     * answering true keeps the text scrolling whether or not the view actually holds input focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
