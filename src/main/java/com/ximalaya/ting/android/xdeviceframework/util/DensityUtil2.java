package com.ximalaya.ting.android.xdeviceframework.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.provider.Settings;

import com.ximalaya.ting.android.xmutil.ProcessUtil;
import com.ximalaya.ting.android.xmutil.app.XmAppHelper;

import java.util.Locale;

/** Screen sizes, dp conversion, the process name and small UI helpers of the framework. */
public class DensityUtil2 {

    public static int dp2px(Context context, float dp) {
        Resources r = context == null ? Resources.getSystem() : context.getResources();
        return (int) (dp * r.getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        Resources r = context == null ? Resources.getSystem() : context.getResources();
        return r.getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        Resources r = context == null ? Resources.getSystem() : context.getResources();
        return r.getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        Resources r = context == null ? Resources.getSystem() : context.getResources();
        int id = r.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? r.getDimensionPixelSize(id) : dp2px(context, 24);
    }

    public static String getCurrentProcessName() {
        return ProcessUtil.getProcessName(XmAppHelper.getApplication());
    }

    /** Download speed in bytes a second as "1.2MB/s", "35KB/s" or "12B/s". */
    public static String formatSpeed(double bytesPerSecond) {
        if (bytesPerSecond >= 1024 * 1024) {
            return String.format(Locale.US, "%.1fMB/s", bytesPerSecond / 1024f / 1024f);
        }
        if (bytesPerSecond >= 1024) {
            return (long) (bytesPerSecond / 1024) + "KB/s";
        }
        return (long) bytesPerSecond + "B/s";
    }

    /** The content keeps its top margin (below the status bar) unless a setting turns it off. */
    public static boolean isContentMarginDisabled() {
        return false;
    }

    public static void openAppSettings(Activity activity, String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
