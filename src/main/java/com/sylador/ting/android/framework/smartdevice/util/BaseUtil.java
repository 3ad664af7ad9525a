/*
 * Gathers small device helpers: pixel conversion, status bar height, screen size cached in two
 * static fields, and the current process name cached once found, on which the main- and
 * player-process checks rest.
 */
package com.sylador.ting.android.framework.smartdevice.util;

import android.app.ActivityManager;
import android.content.Context;
import android.util.DisplayMetrics;

import java.util.List;

/** Screen sizes, dp conversion, process names and the server-environment address. */
public class BaseUtil {
    /**
     * Both sizes are filled together by getScreenWidth and zeroed together by
     * clearScreenSizeCache.
     */
    private static int sScreenWidth;
    private static int sScreenHeight;
    private static String sProcessName;

    public static int dp2px(Context context, float dp) {
        return dp(context, dp);
    }

    public static int dp(Context context, float dp) {
        if (context == null) {
            // Without a context the value comes back unscaled.
            return (int) dp;
        }
        // Rounds half up: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Falls back to 25 dp when the platform dimension resource is not found.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : dp(context, 25);
    }

    public static int getScreenWidth(Context context) {
        // Metrics are read only while the cache is empty; a null context then leaves it at 0,
        // which is returned.
        if (sScreenWidth <= 0 && context != null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            sScreenWidth = dm.widthPixels;
            sScreenHeight = dm.heightPixels;
        }
        return sScreenWidth;
    }

    public static int getScreenHeight(Context context) {
        // Refreshing goes through getScreenWidth, which fills both fields.
        if (sScreenHeight <= 0) {
            getScreenWidth(context);
        }
        return sScreenHeight;
    }

    /** Forgets the cached sizes (after rotation or a window-size change). */
    public static void clearScreenSizeCache() {
        sScreenWidth = 0;
        sScreenHeight = 0;
    }

    /** The address for the server environment in use; this build talks to production only. */
    public static String chooseEnvironmentUrl(String url) {
        return url;
    }

    public static Class[] nullToEmpty(Class[] array) {
        // Each null argument yields a new empty array.
        return array == null ? new Class[0] : array;
    }

    public static Object[] nullToEmpty(Object[] array) {
        return array == null ? new Object[0] : array;
    }

    public static String getCurProcessName(Context context) {
        // Only a name found among the running processes is cached; the application-info fallback
        // is looked up again on every call.
        if (sProcessName != null) {
            return sProcessName;
        }
        if (context == null) {
            return null;
        }
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    sProcessName = info.processName;
                    return sProcessName;
                }
            }
        }
        // When this pid is not listed, the process name from the app's ApplicationInfo is used.
        return context.getApplicationInfo() == null ? null : context.getApplicationInfo().processName;
    }

    public static boolean isMainProcess(Context context) {
        String name = getCurProcessName(context);
        // The main process is the one named exactly after the package.
        return name != null && name.equals(context.getPackageName());
    }

    public static boolean isPlayerProcess(Context context) {
        String name = getCurProcessName(context);
        // Any process whose name ends in ":player" counts.
        return name != null && name.endsWith(":player");
    }

    /** Whether this app's process is in the foreground. */
    public static boolean isForegroundIsMyApplication(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Only the process named after the package is checked, and the first such entry
            // decides.
            if (info.processName.equals(context.getPackageName())) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        // Also false when that process is not listed.
        return false;
    }
}
