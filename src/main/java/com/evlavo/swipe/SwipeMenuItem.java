/*
 * A chained builder for one swipe-menu button. SwipeMenuLayout reads its getters to build one
 * TextView per item and uses the width and height as that button's LinearLayout params.
 */
package com.evlavo.swipe;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import android.view.ViewGroup;

/** One button of a row's swipe menu: background, text, text colour and size. */
public class SwipeMenuItem {
    private final Context mContext;
    private Drawable mBackground;
    private String mText;
    private int mTextColor;
    /**
     * Width defaults to wrapping the text and height to filling the row; either can be set to a
     * pixel size.
     */
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.MATCH_PARENT;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public SwipeMenuItem setBackground(int resId) {
        // A resource id of 0 clears the background without looking anything up.
        mBackground = resId == 0 ? null : ContextCompat.getDrawable(mContext, resId);
        return this;
    }

    public SwipeMenuItem setText(String text) {
        mText = text;
        return this;
    }

    public SwipeMenuItem setTextColor(int color) {
        // If left unset, the colour stays 0, which as ARGB is fully transparent text.
        mTextColor = color;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        mWidth = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        mHeight = height;
        return this;
    }

    public Drawable getBackground() {
        return mBackground;
    }

    public String getText() {
        return mText;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }
}
