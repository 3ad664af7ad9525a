/*
 * A NumberPicker that draws its wheel with caller-chosen text and divider colors and with sizes
 * that depend on screen width. Before each draw, onDraw calls getMyValue, which copies
 * NumberPicker's private drawing state into this class's fields by reflection. It then draws each
 * wheel row and the two dividers itself. Children added through any addView overload pass through
 * updateView, which sets the size and color of the EditText. The three color setters only store
 * strings. They take effect at the next onDraw, or for the EditText only when it is added. Each
 * color string must be parseable by Color.parseColor.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.reflect.Field;

public class MyNumberPicker extends NumberPicker {
    /**
     * Always set to this in every constructor; used as the target object for the reflective
     * Field.get calls.
     */
    NumberPicker self;
    private Context context;
    private Paint selectorWheelPaint;
    private EditText inputText;

    private Drawable selectionDivider;

    private String dividerColor;
    private String selectedTextColor;
    private String unSelectedTextColor;
    private int[] selectorIndices;
    /**
     * Maps selector indices to the display strings that onDraw draws for each row.
     */
    private SparseArray<String> indexToStringCache;
    // The height of a selector element (text + gap)
    private int selectorElementHeight;

    // The current scroll offset
    private int currentScrollOffset;


    /**
     * Top and bottom pixel positions of the selection dividers, copied from NumberPicker on each
     * draw.
     */
    private int topDividerTop;
    private int bottomDividerBottom;

    /**
     * Horizontal bounds from getLeft and getRight. Their difference is the view width, used to
     * centre the text.
     */
    private int leftEdge;

    private int rightEdge;

    /**
     * Copied from NumberPicker on each draw. They choose between custom wheel drawing and
     * super.onDraw, and whether rows other than the middle one appear without focus.
     */
    private boolean hasSelectorWheel;
    private boolean hideWheelUntilFocused;

    public MyNumberPicker(Context context) {
        super(context);
        this.self = this;
        this.context = context;
    }

    public MyNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.self = this;
        this.context = context;
    }

    public MyNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.self = this;
        this.context = context;
    }

    public void setDividerColor(String dividerColor) {
        this.dividerColor = dividerColor;
    }

    public void setSelectedTextColor(String selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    public void setUnSelectedTextColor(String unSelectedTextColor) {
        this.unSelectedTextColor = unSelectedTextColor;
    }

    /**
     * Each of the three addView overloads calls updateView after the super call, so the child is
     * already attached when it is styled.
     */
    @Override
    public void addView(View child) {
        AppMethodBeat.i(126885);
        super.addView(child);
        updateView(child);
        AppMethodBeat.o(126885);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        AppMethodBeat.i(126886);
        super.addView(child, index, params);
        updateView(child);
        AppMethodBeat.o(126886);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        AppMethodBeat.i(126887);
        super.addView(child, params);
        updateView(child);
        AppMethodBeat.o(126887);
    }

    /**
     * Only an EditText child is changed. A smallest screen width of 360dp or less gets 15sp text,
     * wider screens get 20sp. An empty selectedTextColor falls back to black.
     */
    private void updateView(View view) {
        AppMethodBeat.i(126888);
        if (view instanceof EditText) {
            if (DeviceUtils2.getSmallestScreenWidthDp() <= 360) {
                ((EditText) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
            } else {
                ((EditText) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
            }
            ((EditText) view).setTextColor(Color.parseColor(TextUtils.isEmpty(selectedTextColor) ? "#000000" : selectedTextColor));
        }
        AppMethodBeat.o(126888);
    }

    // Reads the private drawing state of NumberPicker via reflection
    private void getMyValue() {
        AppMethodBeat.i(126889);
        leftEdge = super.getLeft();
        rightEdge = super.getRight();
        super.getBottom();
        Field[] declaredFields = NumberPicker.class.getDeclaredFields();
        for (Field field : declaredFields) {
            field.setAccessible(true);
            if ("mSelectorWheelPaint".equals(field.getName())) {
                try {
                    this.selectorWheelPaint = (Paint) field.get(self);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }

        for (Field field : declaredFields) {
            field.setAccessible(true);
            if ("mSelectorElementHeight".equals(field.getName())) {
                try {
                    this.selectorElementHeight = (int) field.get(self);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }


        for (Field field : declaredFields) {
            field.setAccessible(true);
            if ("mCurrentScrollOffset".equals(field.getName())) {
                try {
                    this.currentScrollOffset = (int) field.get(self);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        for (Field field : declaredFields) {
            field.setAccessible(true);
            if ("mInputText".equals(field.getName())) {
                try {
                    this.inputText = (EditText) field.get(self);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }

        for (Field field : declaredFields) {
            field.setAccessible(true);
            if ("mSelectorIndexToStringCache".equals(field.getName())) {
                try {
                    this.indexToStringCache = (SparseArray<String>) field.get(self);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }

        for (Field field : declaredFields) {
            field.setAccessible(true);
            if ("mSelectorIndices".equals(field.getName())) {
                try {
                    this.selectorIndices = (int[]) field.get(self);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }

        for (Field field : declaredFields) {
            field.setAccessible(true);
            if ("mHasSelectorWheel".equals(field.getName())) {
                try {
                    this.hasSelectorWheel = (boolean) field.get(self);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }

        for (Field field : declaredFields) {
            field.setAccessible(true);
            if ("mHideWheelUntilFocused".equals(field.getName())) {
                try {
                    this.hideWheelUntilFocused = (boolean) field.get(self);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }

        // mScrollState is read into a local and not kept.
        for (Field field : declaredFields) {
            field.setAccessible(true);
            if ("mScrollState".equals(field.getName())) {
                try {
                    int mScrollState = (int) field.get(self);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }

        for (Field field : declaredFields) {
            field.setAccessible(true);
            if ("mTopSelectionDividerTop".equals(field.getName())) {
                try {
                    this.topDividerTop = (int) field.get(self);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }

        for (Field field : declaredFields) {
            field.setAccessible(true);
            if ("mBottomSelectionDividerBottom".equals(field.getName())) {
                try {
                    this.bottomDividerBottom = (int) field.get(self);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }

        for (Field field : declaredFields) {
            field.setAccessible(true);
            if ("mSelectionDivider".equals(field.getName())) {
                try {
                    this.selectionDivider = (Drawable) field.get(self);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        AppMethodBeat.o(126889);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        AppMethodBeat.i(126890);
        getMyValue();
        // This color is what super.onDraw uses when there is no selector wheel: the selected
        // color, or blue if none is set.
        selectorWheelPaint.setColor(TextUtils.isEmpty(selectedTextColor) ? Color.BLUE : Color.parseColor(selectedTextColor));
        if (!hasSelectorWheel) {
            super.onDraw(canvas);
        } else {
            // When hideWheelUntilFocused is set, rows other than the middle one and the dividers
            // are drawn only while the picker has focus.
            final boolean showSelectorWheel = hideWheelUntilFocused ? hasFocus() : true;
            float x = (rightEdge - leftEdge) / 2;
            // Rows start at the current scroll offset and move down by one element height each.
            // With an offset of -10 and a height of 60, rows are drawn at y = -10, 50 and 110.
            float y = currentScrollOffset;

            final int[] selectorIndices = this.selectorIndices;
            // Draw the selector wheel.
            for (int i = 0; i < selectorIndices.length; i++) {
                final int selectorIndex = selectorIndices[i];
                final String scrollSelectorValue = indexToStringCache.get(selectorIndex);
                //选中字体颜色、正常字体颜色
                if (i != 1) {
                    selectorWheelPaint.setColor(TextUtils.isEmpty(unSelectedTextColor) ? Color.BLACK : Color.parseColor(unSelectedTextColor));
                    if (DeviceUtils2.getSmallestScreenWidthDp() <= 360) {
                        selectorWheelPaint.setTextSize(dpToPx(14));
                    } else {
                        selectorWheelPaint.setTextSize(dpToPx(16));
                    }

                } else {
                    selectorWheelPaint.setColor(Color.parseColor(TextUtils.isEmpty(selectedTextColor) ? "#000000" : selectedTextColor));
                    if (DeviceUtils2.getSmallestScreenWidthDp() <= 360) {
                        selectorWheelPaint.setTextSize(dpToPx(15));
                    } else {
                        selectorWheelPaint.setTextSize(dpToPx(20));
                    }
                }

                // The middle row's text is drawn only while the EditText is not visible, so the
                // same value is not painted twice on top of each other.
                if ((showSelectorWheel && i != 1)
                        || (i == 1
                        && this.inputText.getVisibility() != VISIBLE)) {
                    Rect rect = new Rect();
                    selectorWheelPaint.getTextBounds(scrollSelectorValue, 0, scrollSelectorValue.length(), rect);
                    canvas.drawText(scrollSelectorValue, x, y, selectorWheelPaint);
                }
                y += selectorElementHeight;
            }

            // Draw the selection dividers.
            if (showSelectorWheel && selectionDivider != null) {
                // draw the top divider
                selectionDivider = new ColorDrawable(Color.parseColor(TextUtils.isEmpty(dividerColor) ? "#a0c4c4c4" : dividerColor));
                int topOfTopDivider = topDividerTop;
                // Each divider is 2 pixels tall and spans from x = 0 to rightEdge. The top one
                // starts at topDividerTop and the bottom one ends at bottomDividerBottom.
                int bottomOfTopDivider = topOfTopDivider + 2;
                selectionDivider.setBounds(0, topOfTopDivider, rightEdge, bottomOfTopDivider);
                selectionDivider.draw(canvas);

                // draw the bottom divider
                int bottomOfBottomDivider = bottomDividerBottom;
                int topOfBottomDivider = bottomOfBottomDivider - 2;
                selectionDivider.setBounds(0, topOfBottomDivider, rightEdge, bottomOfBottomDivider);
                selectionDivider.draw(canvas);
            }
        }
        AppMethodBeat.o(126890);
    }

    private int dpToPx(int value) {
        AppMethodBeat.i(126893);
        // Multiplies by scaledDensity and adds 0.5 before truncating, which rounds to the nearest
        // pixel. With a scaledDensity of 2.75, 16 gives 44.5, which truncates to 44, and 15 gives
        // 41.75, which truncates to 41.
        int px = (int) ((value * context.getResources().getDisplayMetrics().scaledDensity) + 0.5f);
        AppMethodBeat.o(126893);
        return px;
    }
}
