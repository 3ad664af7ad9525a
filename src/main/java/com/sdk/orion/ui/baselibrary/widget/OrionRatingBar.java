/*
 * Shows a rating as a row of equal-width star glyphs whose colour marks the score. setStar clamps
 * and stores the score and recolours the stars, and a tap writes a whole score back through the
 * same method. Taps only count while the bar is clickable, which setOnRatingChangeListener turns
 * on exactly when a listener is given.
 */
package com.sdk.orion.ui.baselibrary.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Five stars: setStar(n) lights the first n (a half star counts as lit from .5); a tap on star i
 * lights i + 1 and tells the listener when the bar is clickable.
 */
public class OrionRatingBar extends LinearLayout {
    private static final int STAR_COUNT = 5;
    private static final int COLOR_ON = 0xFFFFB300;
    private static final int COLOR_OFF = Color.LTGRAY;

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private OnRatingChangeListener mOnRatingChangeListener;
    private float mStar;

    public OrionRatingBar(Context context) {
        this(context, null);
    }

    public OrionRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            TextView star = new TextView(context);
            star.setText("\u2605");
            star.setTextSize(18);
            star.setGravity(Gravity.CENTER);
            final int index = i;
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bar's own clickable flag decides, not the star's, so without a listener
                    // a tap does nothing.
                    if (!isClickable()) return;
                    setStar(index + 1);
                    if (mOnRatingChangeListener != null) {
                        mOnRatingChangeListener.onRatingChange(index + 1);
                    }
                }
            });
            addView(star, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // The bar starts with every star grey.
        setStar(0);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mOnRatingChangeListener = listener;
        setClickable(listener != null);
    }

    public void setStar(float star) {
        // The score is clamped to 0..5, e.g. 7 becomes 5 and -1 becomes 0.
        mStar = Math.max(0, Math.min(STAR_COUNT, star));
        // Star i is lit when i + 0.5 <= score: 2.5 lights stars 0, 1 and 2 (0.5, 1.5, 2.5 all
        // fit), while 2.4 lights only two.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i + 0.5f <= mStar ? COLOR_ON : COLOR_OFF);
        }
    }
}
