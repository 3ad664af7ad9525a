/*
 * Extends the platform NumberPicker. Each constructor hides the built-in EditText children,
 * drawing goes to the base class with any exception logged instead of thrown, and each layout pass
 * records a third of the view height as the item height. Text colors, text sizes and divider
 * settings are held in fields. Their setters take either color strings, which fall back to fixed
 * defaults on a parse error, or raw ints and pixel values.
 */
package com.sdk.orion.ui.baselibrary.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

public class MyNumberPicker extends NumberPicker {
    private static final String TAG = "MyNumberPicker";
    private int mSelectedTextColor = Color.BLACK;
    private int mUnselectedTextColor = Color.GRAY;
    private int mSelectedTextSize = 18;
    private int mUnselectedTextSize = 14;
    private int mDividerColor = Color.LTGRAY;
    private int mDividerHeight = 0;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mTextBounds = new Rect();
    private int mItemHeight = 0;

    public MyNumberPicker(Context context) {
        super(context);
        init();
    }

    public MyNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A drawing exception is logged with its message and swallowed, so it does not propagate
        // out of the view's draw pass.
        try {
            super.onDraw(canvas); // 先调用基类方法绘制默认样式
        } catch (Exception e) {
            Log.e(TAG, "onDraw exception: " + e.getMessage());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Height is zero before the first real layout, and skipping that case keeps the earlier
        // item height. A 300 px tall picker gives 100.
        if (getHeight() > 0) {
            mItemHeight = getHeight() / 3;
        }
    }

    private void init() {
        // Runs right after the base constructor has added its child views. INVISIBLE hides the
        // EditText but, unlike GONE, keeps its layout space.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof EditText) {
                child.setVisibility(View.INVISIBLE);
            }
        }
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDividerColor(String color) {
        try {
            // parseColor accepts forms such as #RRGGBB, #AARRGGBB or a color name and throws on
            // anything else. The fallback path restores light gray without calling invalidate().
            mDividerColor = android.graphics.Color.parseColor(color);
            invalidate();
        } catch (Exception e) {
            mDividerColor = android.graphics.Color.LTGRAY;
        }
    }

    public MyNumberPicker setSelectedTextSize(int selectedSizePx) {
        mSelectedTextSize = selectedSizePx;
        // Returns the picker itself so further calls can be chained on it.
        return this;
    }

    public void setUnselectedTextSize(int unselectedSizePx) {
        mUnselectedTextSize = unselectedSizePx;
    }

    private String getDisplayedValueFor(int value) {
        String[] displayedValues = getDisplayedValues();
        if (displayedValues != null) {
            int min = getMinValue();
            // Displayed values are indexed from the minimum, so with min 5 and value 7 the entry
            // at index 2 is used. An index outside the array falls back to the number's text, and
            // a null entry gives an empty string.
            int index = value - min;
            if (index >= 0 && index < displayedValues.length) {
                String result = displayedValues[index];
                return result == null ? "" : result;
            }
        }
        return String.valueOf(value); // 默认逻辑
    }

    private int spToPx(float sp) {
        final float scale = getResources().getDisplayMetrics().scaledDensity;
        // Adds 0.5 before truncating to round to the nearest pixel: 14 sp at scale 2.625 is 36.75,
        // plus 0.5 is 37.25, giving 37.
        return (int) (sp * scale + 0.5f);
    }

    /**
     * 字符串设置
     */

    public void setSelectedTextColor(String selectedColor) {
        try {
            mSelectedTextColor = Color.parseColor(selectedColor);
        } catch (Exception e) {
            mSelectedTextColor = Color.BLACK;
        }
    }

    public void setUnselectedTextColor(String unselectedColor) {
        try {
            mUnselectedTextColor = Color.parseColor(unselectedColor);
        } catch (Exception e) {
            mUnselectedTextColor = Color.GRAY;
        }
    }

    public void setDividerHeightPx(int dividerHeightPx) {
        mDividerHeight = dividerHeightPx;
        invalidate();
    }

    /**
     * 整形设置
     */

    public void setSelectedTextColor(int selectedColor) {
        mSelectedTextColor = selectedColor;
    }

    public void setUnselectedTextColor(int unselectedColor) {
        mUnselectedTextColor = unselectedColor;
        invalidate();
    }

    public void setDividerColor(int dividerInt) {
        mDividerColor = dividerInt;
        invalidate();
    }
}
