/*
 * Handles HMS messaging service callbacks. Data messages with a non-empty payload go to g.a, and
 * new tokens go through HmsPushManager.uploadToken.
 */
package com.xiaomi.assemble.control;

import android.util.Log;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.xiaomi.mipush.sdk.g;

public class HmsPushService extends HmsMessageService {


    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        Log.i("ASSEMBLE_PUSH-hps", "message received..." + message.getMessageId());

        // Messages with an empty data string are only logged and not passed on.
        if (message.getData().length() > 0) {
            Log.i("ASSEMBLE_PUSH-hps", "Message data payload: " + message.getData());
            if (message.getNotification() != null) {
                Log.i("ASSEMBLE_PUSH-hps", "Message Notification Body: " + message.getNotification().getBody());
            }
            g.a(this, message.getData());
        }
    }


    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.i("ASSEMBLE_PUSH-hps", "onNewToken:" + token);

        // uploadToken also caches the token, so a later HmsPushManager.a() reuses it instead of
        // requesting another.
        HmsPushManager.uploadToken(this, token);

    }
}
