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

    /** Every getter here reads the display metrics when called, so after a configuration change there is nothing cached to refresh. */
    public static void refreshDensity() {
    }

    /** API 26 refuses a fixed orientation for a translucent or floating activity (ActivityInfo.isTranslucentOrFloating, read by reflection; false if that fails). */
    public static boolean needsOrientationFix(Activity activity) {
        try {
            Class<?> styleable = Class.forName("com.android.internal.R$styleable");
            int[] attrs = (int[]) styleable.getField("Window").get(null);
            android.content.res.TypedArray ta = activity.obtainStyledAttributes(attrs);
            try {
                java.lang.reflect.Method m = android.content.pm.ActivityInfo.class.getMethod("isTranslucentOrFloating", android.content.res.TypedArray.class);
                m.setAccessible(true);
                return (boolean) m.invoke(null, ta);
            } finally {
                ta.recycle();
            }
        } catch (Exception e) {
            return false;
        }
    }

    /** Clears the activity's fixed orientation (mActivityInfo.screenOrientation = unspecified); false if reflection fails. */
    public static boolean fixOrientation(Activity activity) {
        try {
            java.lang.reflect.Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ((android.content.pm.ActivityInfo) field.get(activity)).screenOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Gives the activity's window an opaque background of this colour. */
    public static void applyOpaqueBackground(Activity activity, int color) {
        if (activity != null && activity.getWindow() != null) {
            activity.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(color));
        }
    }

    /** Tablets may turn to landscape. */
    public static boolean isLandscapeRequired(Activity activity) {
        return ScreenUtil.isTablet(activity);
    }

    /** Phones stay in portrait. */
    public static boolean isPortraitRequired() {
        return !ScreenUtil.isTablet(XmAppHelper.getApplication());
    }
}
