package com.sylador.ting.android.smartdevice.view.picker.date;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/** The year wheel of DatePicker: the years from start to end, inclusive. */
public class YearPicker extends NumberPicker {

    public YearPicker(Context context) {
        this(context, null);
    }

    public YearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWrapSelectorWheel(false);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setYear(int startYear, int endYear) {
        int current = getValue();
        setMinValue(startYear);
        setMaxValue(endYear);
        setValue(Math.max(startYear, Math.min(endYear, current)));
    }
}
