/*
 * Registers the app with MiPushClient from the main process only. It then schedules
 * PushRegisterTask to keep setting the push alias every 2000 ms until markPushRegistered is
 * called. The static fields are shared with PushRegisterTask: appContext for the alias call,
 * handler for rescheduling, and pushRegistered as the stop signal. init must run before the task
 * fires, because the task reads appContext.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;

import com.aldazo.evtaria.speakerclient.R;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.PushConfiguration;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

public class PushManager {
    static Context appContext;
    static Handler handler;
    static Runnable pushRegisterTask;
    /**
     * Set only by markPushRegistered and read by PushRegisterTask to decide whether to post itself
     * again.
     */
    static Boolean pushRegistered;

    static {
        AppMethodBeat.i(127153);
        pushRegistered = false;
        // Created with no Looper argument, so it is bound to the thread that first loads
        // PushManager.
        handler = new Handler();
        pushRegisterTask = new PushRegisterTask();
        AppMethodBeat.o(127153);
    }

    public static void init(Context context) {
        AppMethodBeat.i(127147);
        // Must be assigned before isMainProcess, which reads it.
        appContext = context;
        // Other processes skip both the SDK registration and the alias retries.
        if (isMainProcess()) {
            PushConfiguration.PushConfigurationBuilder builder = new PushConfiguration.PushConfigurationBuilder();
            // Turns on the three extra push channels that the configuration builder offers.
            builder.openHmsPush(true);
            builder.openCOSPush(true);
            builder.openFTOSPush(true);
            PushConfiguration xmPushConfiguration = builder.build();
            // The app id and key come from string resources.
            MiPushClient.registerPush(context, context.getString(R.string.xm_app_id), context.getString(R.string.xm_app_key), xmPushConfiguration);
            // The first alias attempt runs 2000 ms after registration starts.
            handler.postDelayed(pushRegisterTask, 2000);
        }
        AppMethodBeat.o(127147);
    }

    private static boolean isMainProcess() {
        AppMethodBeat.i(127152);
        List<ActivityManager.RunningAppProcessInfo> processInfos = ((ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        String mainProcessName = appContext.getPackageName();
        int myPid = android.os.Process.myPid();
        // A null or empty process list is treated as not the main process.
        if (!(processInfos == null || processInfos.isEmpty())) {
            for (ActivityManager.RunningAppProcessInfo info : processInfos) {
                // For example, a process named "<package>:push" fails the name check even though
                // its pid matches.
                if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                    AppMethodBeat.o(127152);
                    return true;
                }
            }
        }
        AppMethodBeat.o(127152);
        return false;
    }

    public static void markPushRegistered() {
        AppMethodBeat.i(127149);
        pushRegistered = true;
        AppMethodBeat.o(127149);
    }
}
