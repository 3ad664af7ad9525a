/*
 * Follows the app between foreground and background. Going to background clears startUpFlag, so
 * the next return to foreground calls initUbtInfo again. Both moves stamp lastEventTime with
 * server-clock time, not the device clock.
 */
package com.ximalaya.ting.android.xmtrace;

import android.content.Intent;

import com.ximalaya.ting.android.xmutil.app.IOnAppStatusChangedListener;

import time.server.clock.api.base.ServerClock;

/** A return from background sends a start-up event of type 7 (a fresh start sent type 6). */
class AppStatusListener implements IOnAppStatusChangedListener {
    private final XMTraceApi api;

    AppStatusListener(XMTraceApi api) {
        this.api = api;
    }

    @Override
    public void onForeground(Intent activityIntent) {
        if (!api.startUpFlag) {
            api.initUbtInfo();
        }
        api.lastEventTime = ServerClock.currentTimeMillis();
    }

    @Override
    public void onBackground(Intent activityIntent) {
        api.startUpFlag = false;
        api.lastEventTime = ServerClock.currentTimeMillis();
    }
}
