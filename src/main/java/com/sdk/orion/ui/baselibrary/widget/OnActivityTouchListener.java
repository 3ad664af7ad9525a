/*
 * Callback that receives a MotionEvent to read its touch coordinates.
 */
package com.sdk.orion.ui.baselibrary.widget;

import android.view.MotionEvent;

public interface OnActivityTouchListener {
    // 得到手势坐标
    void getTouchCoordinates(MotionEvent ev);
}
