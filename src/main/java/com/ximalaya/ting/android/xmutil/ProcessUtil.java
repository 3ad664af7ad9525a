/*
 * Finds the name of the current process, caching it in a static, and answers questions about this
 * app's processes from ActivityManager's running-process list. isMainProcess compares that name
 * with the package name. isAppForeground and killAllOtherProcess pick entries out of the list by
 * the current pid or uid.
 */
package com.ximalaya.ting.android.xmutil;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.util.List;

/** Name of the current process and checks on the app's processes. */
public class ProcessUtil {

    /**
     * Cached after the first lookup that finds a name; a null result is not cached, so the next
     * call looks again.
     */
    private static String sProcessName;

    public static String getProcessName(Context context) {
        if (sProcessName != null) return sProcessName;
        // From API 28 the name comes straight from Application; on older devices, or when that
        // gives null, the running processes are scanned for this pid.
        if (Build.VERSION.SDK_INT >= 28) {
            sProcessName = Application.getProcessName();
        }
        if (sProcessName == null && context != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> list = am == null ? null : am.getRunningAppProcesses();
            if (list != null) {
                for (ActivityManager.RunningAppProcessInfo info : list) {
                    if (info.pid == Process.myPid()) sProcessName = info.processName;
                }
            }
        }
        return sProcessName;
    }

    public static boolean isMainProcess(Context context) {
        if (context == null) return false;
        String name = getProcessName(context);
        // When the name cannot be found, the process counts as the main one.
        return name == null || name.equals(context.getPackageName());
    }

    public static boolean isAppForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am == null ? null : am.getRunningAppProcesses();
        if (list == null) return false;
        for (ActivityManager.RunningAppProcessInfo info : list) {
            if (info.pid == Process.myPid()) {
                // Only this process's own entry is checked; if it is missing from the list the
                // result is false.
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /** Kills the app's other processes (push, mmkv service ...), keeping this one. */
    public static void killAllOtherProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am == null ? null : am.getRunningAppProcesses();
        if (list == null) return;
        for (ActivityManager.RunningAppProcessInfo info : list) {
            // The same uid marks a process of this app, and this pid is skipped so the caller
            // keeps running.
            if (info.uid == Process.myUid() && info.pid != Process.myPid()) {
                Process.killProcess(info.pid);
            }
        }
    }
}
