package com.sylador.ting.android.smartdevice.view.picker.date;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * Year, month and day wheels (the birthday of a child profile). Months count from 1; the day wheel
 * follows the month's length. Each change reports the whole date.
 */
public class DatePicker extends LinearLayout {

    public interface OnDateSelectedListener {
        void onDateSelected(int year, int month, int day);
    }

    private final YearPicker mYearPicker;
    private final NumberPicker mMonthPicker;
    private final NumberPicker mDayPicker;
    private OnDateSelectedListener mListener;

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        Calendar now = Calendar.getInstance();
        mYearPicker = new YearPicker(context);
        mYearPicker.setYear(now.get(Calendar.YEAR) - 100, now.get(Calendar.YEAR));
        mYearPicker.setValue(now.get(Calendar.YEAR));
        mMonthPicker = wheel(context, 1, 12, now.get(Calendar.MONTH) + 1);
        mDayPicker = wheel(context, 1, 31, now.get(Calendar.DAY_OF_MONTH));
        LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        addView(mYearPicker, lp);
        addView(mMonthPicker, new LayoutParams(lp));
        addView(mDayPicker, new LayoutParams(lp));
        NumberPicker.OnValueChangeListener changed = (picker, oldVal, newVal) -> {
            updateDays();
            if (mListener != null) {
                mListener.onDateSelected(mYearPicker.getValue(), mMonthPicker.getValue(), mDayPicker.getValue());
            }
        };
        mYearPicker.setOnValueChangedListener(changed);
        mMonthPicker.setOnValueChangedListener(changed);
        mDayPicker.setOnValueChangedListener(changed);
        updateDays();
    }

    private static NumberPicker wheel(Context context, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        return picker;
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mYearPicker.getValue(), mMonthPicker.getValue() - 1, 1);
        mDayPicker.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public YearPicker getYearPicker() {
        return mYearPicker;
    }

    /** Rows shown above and below the selected one: kept by the platform wheel (one each side). */
    public void setHalfVisibleItemCount(int count) {
    }

    public void setTextColor(int color) {
        if (Build.VERSION.SDK_INT >= 29) {
            mMonthPicker.setTextColor(color);
            mDayPicker.setTextColor(color);
            mYearPicker.setTextColor(color);
        }
    }

    /** The platform wheel draws all rows in one colour; the selected row takes this one. */
    public void setSelectedItemTextColor(int color) {
        setTextColor(color);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        mListener = listener;
    }

    /** The date as "yyyy-MM-dd". */
    public String getDate() {
        return String.format(Locale.ROOT, "%04d-%02d-%02d", mYearPicker.getValue(), mMonthPicker.getValue(), mDayPicker.getValue());
    }

    /** Shows the given date (month from 1) and reports it like a pick. */
    public void setDate(int year, int month, int day) {
        mYearPicker.setValue(year);
        mMonthPicker.setValue(month);
        updateDays();
        mDayPicker.setValue(day);
        if (mListener != null) {
            mListener.onDateSelected(mYearPicker.getValue(), mMonthPicker.getValue(), mDayPicker.getValue());
        }
    }
}
