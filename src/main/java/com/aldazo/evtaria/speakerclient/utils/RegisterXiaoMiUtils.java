/*
 * Registers the app with Xiaomi push from the main process only, then keeps setting the device ID
 * as the push alias until told that registration succeeded. registerXiaoMi stores the context,
 * checks the process, registers, and schedules runnable. The runnable repeats every 2000 ms until
 * hasRegister flips the shared flag.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;

import com.zalrovo.rest.LogFile;
import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.infoc.GrabLogReport;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

public class RegisterXiaoMiUtils {

    static Context mContext;
    static Boolean HAS_REGISTER = false;

    public static void registerXiaoMi(Context context) {
        // Stored before the process check because shouldInitXiMiPush reads mContext, not its
        // argument.
        mContext = context;
        if (shouldInitXiMiPush()) {
            MiPushClient.registerPush(context, context.getString(R.string.xm_app_id), context.getString(R.string.xm_app_key));
            handler.postDelayed(runnable, 2000);
        }
    }

    /**
     * Created when the class loads, so it posts to the looper of the thread that first touches the
     * class.
     */
    static Handler handler = new Handler();

    static Runnable runnable = new Runnable() {
        @Override
        public void run() {
            LogFile.writePushLogToFile(GrabLogReport.getCurrentTime() + "发起注册" + "   --->   DeviceId:  " + DeviceUtils.getDeviceId() + "\r\n  \r\n");
            MiPushClient.setAlias(mContext, DeviceUtils.getDeviceId(), null);
            // Each run logs and sets the alias again; the loop ends only after hasRegister is
            // called.
            if (!HAS_REGISTER) {
                handler.postDelayed(this, 2000);
            } else {
                handler.removeCallbacks(this);
            }
        }
    };

    public static void hasRegister() {
        HAS_REGISTER = true;
    }

    private static boolean shouldInitXiMiPush() {
        ActivityManager am = ((ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = mContext.getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            // The main process is named after the package, so other processes of the app return
            // false and skip registration.
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }
}
