/*
 * Xiaomi push service subclass that, after the base start handling, promotes itself to the
 * foreground, starts ForegroundService, and returns START_STICKY so the system restarts it if
 * killed.
 */
package com.aldazo.evtaria.speakerclient.push.service;

import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.xiaomi.push.service.XMPushService;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class PushService extends XMPushService {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppMethodBeat.i(65502);
        super.onStartCommand(intent, flags, startId);
        // A SecurityException from either call is swallowed, so START_STICKY is still returned.
        try {
            ForegroundService.promoteToForeground(this);
            startService(new Intent(this, ForegroundService.class));
        } catch (SecurityException e) {
            // The system may refuse to start the service; ignore.
        }
        AppMethodBeat.o(65502);
        return START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
