/*
 * Raises the hosting process to foreground priority: onCreate calls promoteToForeground on itself
 * and stops at once, and onDestroy calls stopForeground(true) so the notification goes with it.
 * promoteToForeground is static and takes any Service, so another service can promote itself the
 * same way. It always uses notification id 200, and it does nothing for a null service, when
 * RomUtils reports ROM_TYPE_SYS_MIUI_KEY, or above API 24.
 */
package com.aldazo.evtaria.speakerclient.push.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.aldazo.evtaria.speakerclient.utils.RomUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 通过启动服务，把服务提升为顶层服务
 */
public class ForegroundService extends Service {

    @Override
    public void onCreate() {
        AppMethodBeat.i(65448);
        super.onCreate();
        promoteToForeground(this);
        // Stopping straight after promoting leads to onDestroy, which calls stopForeground(true).
        stopSelf();
        AppMethodBeat.o(65448);
    }

    /**
     * 提升本进程为前台进程
     * 
     * @param context 服务上下文
     */
    public static void promoteToForeground(Service context) {
        AppMethodBeat.i(65451);
        if (null != context && !RomUtils.getRomType()
                .equals(RomUtils.ROM_TYPE_SYS_MIUI_KEY)) {
            // Below API 18 a bare Notification with no content is passed. From 18 to 24 a
            // NotificationCompat with no channel is built, and a NullPointerException from
            // startForeground is swallowed.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                Notification notification = new Notification();
                context.startForeground(200, notification);
            } else if (Build.VERSION.SDK_INT <= 24) {
                NotificationCompat.Builder nb = new NotificationCompat.Builder(context);
                try {
                    context.startForeground(200, nb.build());
                } catch (NullPointerException e) {
                   //空指针crash 忽略
                }
            }
        }
        AppMethodBeat.o(65451);
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(65449);
        super.onDestroy();
        stopForeground(true);
        AppMethodBeat.o(65449);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }
}
