package com.sdk.orion.ui.baselibrary.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/** Whether a third-party app (here the QQ client, for QQ's native login) is installed on the phone. */
public class AppInstallUtils {
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    public static boolean isQQClientAvailable(Context context) {
        return isInstalled(context, QQ_PACKAGE);
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
