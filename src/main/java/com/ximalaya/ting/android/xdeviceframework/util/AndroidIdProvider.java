package com.ximalaya.ting.android.xdeviceframework.util;

import android.content.Context;
import android.provider.Settings;

/**
 * The phone's device id (Android id) for the SDK's reports and device info: getInstance() is the
 * instance, getAndroidId(context) the id ("" when the system has none).
 */
public class AndroidIdProvider {

    private static final AndroidIdProvider INSTANCE = new AndroidIdProvider();

    public static AndroidIdProvider getInstance() {
        return INSTANCE;
    }

    public String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
