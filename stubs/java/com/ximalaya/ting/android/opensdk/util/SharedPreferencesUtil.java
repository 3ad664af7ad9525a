/* Stand-in for the content platform's Open SDK (not served by Maven Central): only the members this app calls. */
package com.ximalaya.ting.android.opensdk.util;

import android.content.Context;

public class SharedPreferencesUtil extends BaseSharedPreferencesUtil {
    private static volatile SharedPreferencesUtil sInstance;

    private SharedPreferencesUtil(Context context) {
        super(context, "opensdk_prefs");
    }

    public static SharedPreferencesUtil getInstance(Context context) {
        if (sInstance == null) {
            synchronized (SharedPreferencesUtil.class) {
                if (sInstance == null) sInstance = new SharedPreferencesUtil(context);
            }
        }
        return sInstance;
    }
}
