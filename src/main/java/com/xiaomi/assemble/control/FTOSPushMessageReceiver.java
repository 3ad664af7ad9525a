/*
 * Receives vivo push callbacks. A notification click logs the message id and skip content, then
 * passes the message params to f_2.a. A new registration id, when it is not empty, goes to
 * f_2.a(context, regId).
 */
package com.xiaomi.assemble.control;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;
import com.xiaomi.mipush.sdk.f_2;

public class FTOSPushMessageReceiver extends OpenClientPushMessageReceiver {

    public static final String TAG = FTOSPushMessageReceiver.class.getSimpleName();

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
        // 通知点击回调。
        String customContentString = msg.getSkipContent();
        String notifyString = "通知点击 msgId " + msg.getMsgId() + " ;customContent=" + customContentString;
        Log.i(TAG,notifyString);
        f_2.a(context,msg.getParams());
    }

    /**
     * 接收新Token。
     *
     * @param regId Token。
     */
    @Override
    public void onReceiveRegId(Context context, String regId) {
        Log.i(TAG," onReceiveRegId regId = "+regId);
        // A null or empty regId is only logged.
        if (!TextUtils.isEmpty(regId)){
            // Unlike FTOSPushManager.handleRegId, this path does not pass the id to
            // TRTCThirdPushTokenMgr.
            f_2.a(context,regId);
        }
    }
}
