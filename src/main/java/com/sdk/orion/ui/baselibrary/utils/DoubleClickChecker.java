/*
 * Throttles taps with one static source reference and one timestamp shared by all callers. A call
 * passes if its source is not equal to the last one, or if it comes more than 1000 ms after the
 * last accepted call.
 */
package com.sdk.orion.ui.baselibrary.utils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.ref.WeakReference;

/**
 * 防止按钮重复快速点击
 */
public class DoubleClickChecker {

    /**
     * 快速点击的时间间隔时间
     */
    private static final long MIN_INTERVAL_TIME = 1000;
    /**
     * 上一次点击的毫秒数
     */
    private static long lastClickTime;
    /**
     * 上一次弱引用
     */
    private static WeakReference<Object> reference;

    /**
     * 判断是否快速点击
     *
     * @param contextRef 点击来源对象
     * @return true: 不是快速点击；false: 快速点击
     */
    public static boolean check(Object contextRef) {
        AppMethodBeat.i(77724);
        if (reference == null || reference.get() == null || !reference.get().equals(contextRef)) {
            lastClickTime = 0;
            reference = new WeakReference<>(contextRef);
        }
        long currentTime = System.currentTimeMillis();
        // Rejected calls leave lastClickTime unchanged, so taps at 0, 600 and 1200 ms pass, fail
        // and pass.
        if (currentTime - lastClickTime > MIN_INTERVAL_TIME) {
            lastClickTime = currentTime;
            AppMethodBeat.o(77724);
            return true;
        }
        AppMethodBeat.o(77724);
        return false;
    }
}
