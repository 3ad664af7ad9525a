// Stand-in for the Xiaomi MiPush SDK: its helper for the vivo (FTOS) channel: keeps the vivo reg id as synced,
// hands a clicked vivo notification's params to the app's PushMessageReceiver as a clicked message, and says
// whether a failed registration may be retried (only with a network).
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.Map;

public class f_2 {
    private static volatile boolean needRegister;

    /** Whether the FTOS channel is to be registered again later (after a failure). */
    public static void a(boolean need) {
        needRegister = need;
    }

    public static void a(Context context, String regId) {
        VendorPush.keepToken(context, "ftos", regId);
    }

    public static void a(Context context, Map<String, String> params) {
        VendorPush.deliver(context, PushMessageReceiver.TYPE_NOTIFICATION_CLICKED,
                VendorPush.message(params == null ? null : params.get("content"), params));
    }

    public static boolean b(Context context) {
        return VendorPush.online(context);
    }
}
