/*
 * Debounces clicks through one shared instance that remembers the last accepted view, held weakly,
 * and the time it was accepted. Each check rejects a repeat on the same view that comes within its
 * window. onClick and onLongTimeGapClick share lastTime and lastView, so an accept by either one
 * restarts the window for both.
 */
package com.sylador.ting.android.framework.smartdevice.util;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.ref.WeakReference;

public class OneClickHelper {

    /**
     * onClick window in milliseconds.
     */
    private long disTime = 600;
    private long lastTime;
    private WeakReference<View> lastView;

    private static OneClickHelper oneClickHelper;
    /**
     * onLongTimeGapClick window in milliseconds, which is 10 seconds.
     */
    private static long LONG_TIME_GAP = 10000;

    private OneClickHelper() {
    }

    /**
     * 获得一个单例
     */
    public static OneClickHelper getInstance() {
        AppMethodBeat.i(33977);
        if (oneClickHelper == null) {
            oneClickHelper = new OneClickHelper();
        }
        OneClickHelper oneClickHelper1 = oneClickHelper;
        AppMethodBeat.o(33977);
        return oneClickHelper1;
    }

    /**
     * 对每次点击事件判断，[注：只认定最后一次点击事件]
     * 根据两次点击的时间间隔,判定用户是否点击过快,控制在某时间范围内只能操作一次
     */
    public boolean onClick(View v) {
        AppMethodBeat.i(33983);
        // Example: if a view is accepted at t=1000 and tapped again at t=1400, the gap of 400 is
        // below 600 and the tap is rejected. Rejection leaves lastTime unchanged, so a tap at
        // t=1700, 700 ms after the accepted one, passes.
        boolean isClick = System.currentTimeMillis() - lastTime < disTime;
        if (lastView != null && isClick) {
            View lastV = lastView.get();
            // A different view, or one already collected so that get() returns null, is accepted
            // at once even inside the window.
            if (lastV == v) {
                AppMethodBeat.o(33983);
                return false;
            }
        }
        lastView = new WeakReference<>(v);
        lastTime = System.currentTimeMillis();
        AppMethodBeat.o(33983);
        return true;
    }

    public boolean onLongTimeGapClick(View v) {
        AppMethodBeat.i(33987);
        // Because of Math.abs, a clock set back by less than 10 seconds also counts as inside the
        // window.
        boolean isClick = Math.abs(System.currentTimeMillis() - lastTime) < LONG_TIME_GAP;
        if (lastView != null && isClick) {
            View lastV = lastView.get();
            if (lastV == v) {
                AppMethodBeat.o(33987);
                return false;
            }
        }
        lastView = new WeakReference<>(v);
        lastTime = System.currentTimeMillis();
        AppMethodBeat.o(33987);
        return true;
    }

}
