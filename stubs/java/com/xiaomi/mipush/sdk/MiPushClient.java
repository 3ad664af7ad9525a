// Stand-in for the Xiaomi MiPush SDK client. There is no push server: registering gives this install a
// registration id and answers the app with a "register" command result, setting an alias answers with a
// "set-alias" result, both as the broadcast the app's PushMessageReceiver gets. The registered id and alias
// are kept in the "mipush_standin" preferences.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Collections;
import java.util.UUID;

public class MiPushClient {
    public static final String COMMAND_REGISTER = "register";
    public static final String COMMAND_SET_ALIAS = "set-alias";
    public static final String COMMAND_UNSET_ALIAS = "unset-alias";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("mipush_standin", Context.MODE_PRIVATE);
    }

    public static void registerPush(Context context, String appId, String appKey) {
        registerPush(context, appId, appKey, null);
    }

    /**
     * The configuration argument is ignored, so no HMS, COS or FTOS channel is opened here, unlike
     * the SDK, which uses it to choose those vendor channels.
     */
    public static void registerPush(Context context, String appId, String appKey, PushConfiguration configuration) {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            send(context, PushMessageReceiver.TYPE_REGISTER,
                    new MiPushCommandMessage(COMMAND_REGISTER, null, 70000001L, "empty app id or key"));
            return;
        }
        String regId = prefs(context).getString("reg_id", null);
        if (regId == null) {
            // The id is a random UUID with its dashes removed, made on the first call that passes
            // the check and reused afterwards, whereas the SDK gets the reg id from the MiPush
            // server.
            regId = UUID.randomUUID().toString().replace("-", "");
            prefs(context).edit().putString("reg_id", regId).putString("app_id", appId).apply();
        }
        send(context, PushMessageReceiver.TYPE_REGISTER,
                new MiPushCommandMessage(COMMAND_REGISTER, Collections.singletonList(regId), 0L, null));
    }

    public static String getRegId(Context context) {
        return prefs(context).getString("reg_id", null);
    }

    public static void setAlias(Context context, String alias, String category) {
        if (getRegId(context) == null || TextUtils.isEmpty(alias)) {
            send(context, PushMessageReceiver.TYPE_COMMAND,
                    new MiPushCommandMessage(COMMAND_SET_ALIAS, Collections.singletonList(alias), 70000002L, "not registered"));
            return;
        }
        prefs(context).edit().putString("alias", alias).apply();
        send(context, PushMessageReceiver.TYPE_COMMAND,
                new MiPushCommandMessage(COMMAND_SET_ALIAS, Collections.singletonList(alias), 0L, null));
    }

    public static void unsetAlias(Context context, String alias, String category) {
        prefs(context).edit().remove("alias").apply();
        send(context, PushMessageReceiver.TYPE_COMMAND,
                new MiPushCommandMessage(COMMAND_UNSET_ALIAS, Collections.singletonList(alias), 0L, null));
    }

    public static String getAlias(Context context) {
        return prefs(context).getString("alias", null);
    }

    private static void send(Context context, String type, MiPushCommandMessage message) {
        Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .setPackage(context.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_TYPE, type)
                .putExtra(PushMessageReceiver.EXTRA_PAYLOAD, message);
        context.sendBroadcast(intent);
    }
}
