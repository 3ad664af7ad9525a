/*
 * Static helpers about the running app and the device. They read this app's package name and check
 * whether other packages are installed or can be launched. They also check whether the app's top
 * activity is in the foreground task, and whether the device is MIUI, Meizu or at least a given
 * SDK level. The class holds no state.
 */
package com.sylador.ting.android.smartdevice.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import com.sylador.ting.android.framework.BaseApplication;

import java.io.IOException;
import java.util.List;

/**
 * 应用工具类
 *
 */
public final class SmartDevicePackageUtil {

    private static final String KEY_MIUI_INTERNAL_STORAGE = "ro.miui.internal.storage";
    private static final String KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";

    private SmartDevicePackageUtil() {
    }

    public static synchronized String getPackageName(Context context) {
        try {
            // The app's own package is looked up through PackageManager. Any failure is printed
            // and gives null, which isEvtaRiaApp then treats as a mismatch.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // An unknown package throws NameNotFoundException, which gives false.
            return context.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    public static boolean isAppOnForeground() {
        ActivityManager activityManager = (ActivityManager) BaseApplication.mAppInstance
                .getSystemService(Context.ACTIVITY_SERVICE);
        Activity activity = BaseApplication.getTopActivity();
        if (activity == null) {
            return false;
        }

        String packageName = activity.getPackageName();

        // Only the most recent task is fetched. The app counts as foreground when its top
        // activity's package equals that task's top activity package, and the result is false when
        // there is no top activity or no task.
        List<ActivityManager.RunningTaskInfo> tasksInfo = activityManager.getRunningTasks(1);
        if (tasksInfo.size() > 0) {
            // 应用程序位于堆栈的顶层
            if (packageName.equals(tasksInfo.get(0).topActivity.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMIUI() {

        try {
            BuildProperties prop = BuildProperties.newInstance();
            // Any one of the three system properties being present, each read with a null default,
            // marks the device as MIUI. An IOException while reading them gives false.
            return prop.getProperty(KEY_MIUI_VERSION_CODE, null) != null
                    || prop.getProperty(KEY_MIUI_VERSION_NAME, null) != null
                    || prop.getProperty(KEY_MIUI_INTERNAL_STORAGE, null) != null;
        } catch (final IOException e) {
            return false;
        }
    }

    public static boolean isMeizu() {
        return "Meizu".equals(android.os.Build.BRAND);
    }

    public static boolean isPostHB() {
        return Build.VERSION.SDK_INT >= 11;
    }

    public static boolean isPostICS() {
        return Build.VERSION.SDK_INT >= 14;
    }

    public static synchronized boolean isEvtaRiaApp(Context context) {
        return "com.aldazo.evtaria.speakerclient"
                .equals(SmartDevicePackageUtil.getPackageName(context));
    }

    public static boolean loadLocalApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            // The package's launch intent starts in a new task and clears the activities above it;
            // the method returns false when the package has no launch intent.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(intent);
            return true;
        }
        return false;
    }

}
