// Stand-in for the Xiaomi MiPush SDK: what the HMS (g) and FTOS (f_2) helpers share. A vendor channel's token
// is kept in the "mipush_standin" preferences as synced; a message or a click that comes through a vendor
// channel reaches the app's PushMessageReceiver as the MiPush broadcast.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Map;

final class VendorPush {
    private VendorPush() {
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("mipush_standin", Context.MODE_PRIVATE);
    }

    static void keepToken(Context context, String channel, String token) {
        prefs(context).edit().putString(channel + "_token", token).putBoolean(channel + "_synced", true).apply();
    }

    static boolean synced(Context context, String channel) {
        return prefs(context).getBoolean(channel + "_synced", false);
    }

    static boolean online(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    static void deliver(Context context, String type, MiPushMessage message) {
        context.sendBroadcast(new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .setPackage(context.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_TYPE, type)
                .putExtra(PushMessageReceiver.EXTRA_PAYLOAD, message));
    }

    static MiPushMessage message(String content, Map<String, String> extra) {
        MiPushMessage message = new MiPushMessage();
        message.setContent(content);
        if (extra != null) {
            message.getExtra().putAll(extra);
            message.setMessageId(extra.get("messageId"));
            message.setTitle(extra.get("title"));
            message.setDescription(extra.get("description"));
        }
        return message;
    }
}
