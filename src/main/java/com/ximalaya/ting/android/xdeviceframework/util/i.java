package com.ximalaya.ting.android.xdeviceframework.util;

import android.content.Context;
import android.provider.Settings;

/**
 * The phone's device id (Android id) for the SDK's reports and device info: i.a() is the
 * instance, a(context) the id ("" when the system has none). Written by part B, whose files use
 * it under this name.
 */
public class i {

    private static final i INSTANCE = new i();

    public static i a() {
        return INSTANCE;
    }

    public String a(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
