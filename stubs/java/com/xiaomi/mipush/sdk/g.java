// Stand-in for the Xiaomi MiPush SDK: its helper for the Huawei (HMS) channel: keeps the HMS token as synced,
// hands an HMS data message to the app's PushMessageReceiver as a pass-through message, and says whether a
// failed token fetch may be retried (only with a network).
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.util.Log;

public class g {
    private static volatile boolean needRegister;

    /** Whether the HMS channel is to be registered again later (after a failure). */
    public static void a(boolean need) {
        needRegister = need;
    }

    public static boolean a(Context context) {
        return VendorPush.online(context);
    }

    public static void a(String event, int code) {
        Log.w("MiPush-hms", event + " " + code);
    }

    public static void a(Context context, String data) {
        VendorPush.deliver(context, PushMessageReceiver.TYPE_PASS_THROUGH, VendorPush.message(data, null));
    }

    /** True once this install's HMS token has been synced. */
    public static boolean b(Context context) {
        return VendorPush.synced(context, "hms");
    }

    public static void b(Context context, String token) {
        VendorPush.keepToken(context, "hms", token);
    }
}
