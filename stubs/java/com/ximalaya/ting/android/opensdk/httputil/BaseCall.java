/* Stand-in for the content platform's Open SDK (not served by Maven Central): only the members this app calls. */
package com.ximalaya.ting.android.opensdk.httputil;

import android.content.Context;

import okhttp3.OkHttpClient;

/** Holds the SDK's shared HTTP client, made at init. */
public class BaseCall {
    public static final int DEFAULT_TIMEOUT = 10000;
    private static OkHttpClient sClient;
    private static Context sContext;

    public static synchronized void init(Context context) {
        sContext = context.getApplicationContext();
        if (sClient == null) sClient = new OkHttpClient();
    }

    public static synchronized OkHttpClient getHttpClient() {
        if (sClient == null) sClient = new OkHttpClient();
        return sClient;
    }
}
