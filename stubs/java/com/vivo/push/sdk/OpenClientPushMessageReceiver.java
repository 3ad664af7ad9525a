// Stand-in for the vivo push SDK (not served by Maven Central): the app's receiver of vivo push events. The
// stand-in takes them as the broadcast ACTION_RECEIVE: EXTRA_REG_ID for a new reg id, else a clicked
// notification (EXTRA_MSG_ID, EXTRA_SKIP_CONTENT and the EXTRA_PARAMS bundle of strings).
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.vivo.push.model.UPSNotificationMessage;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE = "com.vivo.pushclient.action.RECEIVE";
    public static final String EXTRA_REG_ID = "reg_id";
    public static final String EXTRA_MSG_ID = "msg_id";
    public static final String EXTRA_SKIP_CONTENT = "skip_content";
    public static final String EXTRA_PARAMS = "params";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra(EXTRA_REG_ID)) {
            onReceiveRegId(context, intent.getStringExtra(EXTRA_REG_ID));
            return;
        }
        UPSNotificationMessage message = new UPSNotificationMessage();
        message.setMsgId(intent.getLongExtra(EXTRA_MSG_ID, 0));
        message.setSkipContent(intent.getStringExtra(EXTRA_SKIP_CONTENT));
        Bundle params = intent.getBundleExtra(EXTRA_PARAMS);
        if (params != null) {
            for (String key : params.keySet()) {
                message.getParams().put(key, params.getString(key));
            }
        }
        onNotificationMessageClicked(context, message);
    }

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
    }

    public void onReceiveRegId(Context context, String regId) {
    }
}
