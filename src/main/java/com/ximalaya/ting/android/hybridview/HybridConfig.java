package com.ximalaya.ting.android.hybridview;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Process-wide settings of the hybrid container: the application it runs in, the debug switch
 * (DebugSwitch), the container version (the app's version name) and lookups of its resources by name.
 */
public class HybridConfig {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application != null ? application : HybridManager.getInstance().getContext();
    }

    public static boolean isDebug() {
        return HybridLogger.debugEnabled;
    }

    public static boolean isDebugMode() {
        return isDebug();
    }

    /** Error pages show the load error's details in debug builds only. */
    public static boolean isShowErrorInfo() {
        return isDebug();
    }

    /** Page load timings are reported. */
    public static boolean isReportDisabled() {
        return false;
    }

    public static String getVersion() {
        Context context = getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return "";
        }
    }

    public static int getResourceId(String name, String type) {
        Context context = getContext();
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getResId(String name, String type) {
        return getResourceId(name, type);
    }
}
