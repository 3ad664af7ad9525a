package com.ximalaya.ting.android.xmtrace;

import android.os.Looper;
import android.view.View;

/**
 * Exposure of a list after a pull to refresh: the views are exposed once, and further calls are
 * ignored until the handler clears started (500 ms later).
 */
class ManualExposureHelper {
    static volatile boolean started;
    private static ManualExposureHandler handler;

    static void recordExposure(String pageKey, View view) {
        if (started || view == null) {
            return;
        }
        started = true;
        ExposureTracker.exposeViewTree(view, 0L, "3");
        if (handler == null) {
            handler = new ManualExposureHandler(Looper.getMainLooper());
        }
        handler.sendEmptyMessageDelayed(1, 500);
    }
}
