package com.sdk.orion.ui.baselibrary.utils;

import android.content.Context;
import android.util.AttributeSet;

/** The SDK's name for the app's full-height ListView (all rows shown, inside a scrolling skill page). */
public class SmartDeviceListView extends com.aldazo.evtaria.speakerclient.utils.SmartDeviceListView {

    public SmartDeviceListView(Context context) {
        super(context);
    }

    public SmartDeviceListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
