/*
 * Static helpers for the log manager: the process name via ProcessUtil, the debuggable flag,
 * recursive directory size, and the all-digits check used by XmLogConfig.Builder.setAppVersion.
 */
package com.ximalaya.ting.android.xmlog.manager;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.ximalaya.ting.android.xmutil.ProcessUtil;

import java.io.File;

public class Util {
    static String TAG = Util.class.getCanonicalName();

    /**
     * 返回进程名
     * @param context
     * @return
     */
    public static String getProcessName(Context context) {
        return ProcessUtil.getProcessName(context);
    }

    //判断是否在debug环境中
    public static boolean isApkInDebug(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // Reads the debuggable flag from the application info; any exception yields false.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }
    //递归得到一个文件夹下所有文件的大小
    public static long getTotalSizeOfFilesInDir(final File file) {
        if (file.isFile()) {
            return file.length();
        }
        // listFiles returns null for a missing or unreadable path, which then counts as 0 bytes.
        final File[] children = file.listFiles();
        long total = 0;
        if (children != null)
            for (final File child : children) {
                total += getTotalSizeOfFilesInDir(child);
            }
        return total;
    }

    /**
     * An empty string returns true because the loop never runs, e.g. "12" is true, "3a" false, ""
     * true.
     */
    public static boolean isNumber(String string) {
        for (int i = 0; i < string.length(); i++) {
            if (!Character.isDigit(string.charAt(i))) {
                return false;
            }
        }
        return true;
    }

}
