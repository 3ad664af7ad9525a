package com.xiaomi.smarthome.authlib;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Stand-in for the Mijia (Xiaomi smart-home) auth library's manager, under the name the app's code
 * imports. The real library hands the request to the Mijia app; here a request can only be handed
 * on when that app is installed, else the codes say "not installed" (-1).
 */
public class a_2 {
    public static final String MIJIA_PACKAGE = "com.xiaomi.smarthome";
    private static final a_2 INSTANCE = new a_2();

    public static a_2 a() {
        return INSTANCE;
    }

    /** 0 when the Mijia app is installed, -1 when not. */
    public int a(Activity activity) {
        try {
            activity.getPackageManager().getPackageInfo(MIJIA_PACKAGE, 0);
            return 0;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    /** Hands an auth request on; the callback hears that the Mijia app took it. */
    public int a(Activity activity, Bundle bundle, int requestCode, b_2 callback) {
        int code = a(activity);
        if (code == 0 && callback != null) {
            callback.a(requestCode, bundle);
        }
        return code;
    }
}
