/*
 * Lays out four NumberPicker columns in a row: a day offset, the hour, the minute, and a text
 * column that view type 3 shows in place of the other three. Every wheel change goes through
 * notifySelected, which either reports the chosen text or builds a moment from the current clock
 * plus the wheels' values, reusing one shared Calendar. The day labels are computed once, at
 * construction.
 */
package com.sdk.orion.ui.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Wheel picker of the alarm, wake-up and hourly-chime screens. View type 3 shows one column of the
 * texts given to setDataArray and reports the picked text; the other types show the day (left
 * column, today and the next days), the hour and the minute, and report the picked moment in
 * milliseconds.
 */
public class PickTimeView extends LinearLayout {

    public interface onSelectedChangeListener {
        void onSelected(PickTimeView view, long timeMillis);

        /** Only view type 3 reports texts; time-only screens need not listen. */
        default void onCustomSelected(PickTimeView view, String text) {
        }
    }

    private static final int DAYS = 7;

    private final NumberPicker dayPicker;
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;
    private final NumberPicker customPicker;
    private final Calendar calendar = Calendar.getInstance();
    private onSelectedChangeListener listener;
    private String[] dataArray;
    private int viewType;

    public PickTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Day values are offsets from today, 0 to 6, matching the seven labels built below.
        dayPicker = addPicker(context, 0, DAYS - 1);
        hourPicker = addPicker(context, 0, 23);
        minutePicker = addPicker(context, 0, 59);
        // The text column starts with the single value 0; setDataArray widens it to fit the texts.
        customPicker = addPicker(context, 0, 0);
        customPicker.setVisibility(GONE);
        String[] days = new String[DAYS];
        Calendar day = Calendar.getInstance();
        for (int i = 0; i < DAYS; i++) {
            // A label is month-day without padding, e.g. March 5 gives "3-5"; MONTH counts from 0,
            // hence the +1.
            days[i] = (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.DAY_OF_MONTH);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        dayPicker.setDisplayedValues(days);
        // The wheels start on the current day, hour and minute.
        setTimeMillis(System.currentTimeMillis());
    }

    private NumberPicker addPicker(Context context, int min, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // Every column, including the hidden ones, reports through the same notifySelected.
        picker.setOnValueChangedListener((p, oldVal, newVal) -> notifySelected());
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
        // Only view type 3 shows the text column alone; any other value shows the three time
        // columns.
        boolean custom = viewType == 3;
        customPicker.setVisibility(custom ? VISIBLE : GONE);
        dayPicker.setVisibility(custom ? GONE : VISIBLE);
        hourPicker.setVisibility(custom ? GONE : VISIBLE);
        minutePicker.setVisibility(custom ? GONE : VISIBLE);
    }

    public void setOnSelectedChangeListener(onSelectedChangeListener listener) {
        this.listener = listener;
    }

    public void setLeftGone() {
        dayPicker.setVisibility(GONE);
    }

    public void setLeftVisible() {
        dayPicker.setVisibility(VISIBLE);
    }

    /** This picker has no column right of the minutes, so there is nothing to hide. */
    public void setRightGone() {
    }

    public void setTextColor(int selectedColor, int unselectedColor) {
        for (NumberPicker picker : new NumberPicker[]{dayPicker, hourPicker, minutePicker, customPicker}) {
            picker.setTextColor(selectedColor);
        }
    }

    /** Shows the given moment; a day outside the next days shows as today. */
    public void setTimeMillis(long timeMillis) {
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(timeMillis);
        Calendar today = Calendar.getInstance();
        // The offset is taken within one year: today at day 100 and a target at day 102 give 2,
        // while a past day, a day 7 or more ahead, or a day in another year falls back to 0.
        int dayOffset = time.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR);
        dayPicker.setValue(dayOffset >= 0 && dayOffset < DAYS && time.get(Calendar.YEAR) == today.get(Calendar.YEAR) ? dayOffset : 0);
        hourPicker.setValue(time.get(Calendar.HOUR_OF_DAY));
        minutePicker.setValue(time.get(Calendar.MINUTE));
    }

    public void setDataArray(String[] array) {
        // The array is copied, so later changes to the caller's array alter neither the labels nor
        // the reported texts.
        dataArray = array.clone();
        // The labels are cleared first so the range can change without the old ones, then set once
        // the range fits them; an empty array leaves the single value 0 with no labels.
        customPicker.setDisplayedValues(null);
        customPicker.setMinValue(0);
        customPicker.setMaxValue(Math.max(0, dataArray.length - 1));
        customPicker.setDisplayedValues(dataArray.length == 0 ? null : dataArray);
    }

    private void notifySelected() {
        if (listener == null) {
            return;
        }
        if (viewType == 3) {
            // With no texts, nothing is reported.
            if (dataArray != null && dataArray.length > 0) {
                listener.onCustomSelected(this, dataArray[customPicker.getValue()]);
            }
            return;
        }
        // The moment is built from now: day wheel 1, hour 7, minute 30 gives tomorrow at
        // 07:30:00.000, and a hidden day wheel counts as today.
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.add(Calendar.DAY_OF_MONTH, dayPicker.getVisibility() == VISIBLE ? dayPicker.getValue() : 0);
        calendar.set(Calendar.HOUR_OF_DAY, hourPicker.getValue());
        calendar.set(Calendar.MINUTE, minutePicker.getValue());
        // Seconds and milliseconds are zeroed so that equal wheel positions give equal values.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        listener.onSelected(this, calendar.getTimeInMillis());
    }
}
