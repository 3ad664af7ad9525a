/*
 * Tells whether the code runs in the app's main process by comparing the current process name with
 * the package name. setAppContext must be called first, since isMainProcess reads the stored
 * context.
 */
package com.aldazo.evtaria.speakerclient.utils.process;

import android.content.Context;

import com.ximalaya.ting.android.xdeviceframework.util.DensityUtil2;

public class ProcessUtils {

    private static Context appContext;

    /**
     * 设置应用的Context，供进程判断使用
     *
     * @param context application Context
     */
    public static void setAppContext(Context context) {
        appContext = context;
    }

    /**
     * 是否是主进程
     *
     * @return true:是
     */
    public static boolean isMainProcess() {
        String processName = DensityUtil2.getCurrentProcessName();
        // The main process is named after the package; other processes add a suffix such as
        // ":remote", so they compare unequal.
        return appContext.getPackageName().equals(processName);
    }
}
