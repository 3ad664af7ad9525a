package com.aldazo.evtaria.speakerclient.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** A ListView that shows all its rows at full height, for use inside a scrolling page. */
public class SmartDeviceListView extends ListView {
    public SmartDeviceListView(Context context) {
        super(context);
    }

    public SmartDeviceListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartDeviceListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expanded = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expanded);
    }
}
