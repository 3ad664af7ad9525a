/*
 * Turns socket return codes into localized messages. A small set of connection codes maps to one
 * shared string, and every other code falls back to the default string that the caller passes in.
 */
package com.cmcm.xiaobao.phone.smarthome.net;

import android.content.Context;

import androidx.annotation.StringRes;

import com.cmcm.xiaobao.phone.smarthome.SmartHomeStrings;
import com.cmcm.xiaobao.phone.smarthome.sdk.SmartHomeSdk;

public class SocketErrors {

    /**
     * Uses socket_op_failed as the fallback; for example, code 105 yields that message while 103
     * yields socket_cant_connect_speaker.
     */
    public static String getErrorMessage(int rtnCode) {
        return getErrorString(rtnCode, SmartHomeStrings.socket_op_failed);
    }

    // connection-related codes map to the "can't connect to speaker" message
    public static int mapErrorCode(int rtnCode, @StringRes int defaultError) {
        switch (rtnCode) {
            case 101:
            case 102:
            case 103:
            case 104:
            case 107:
                return SmartHomeStrings.socket_cant_connect_speaker;
            default:
                return defaultError;
        }
    }

    public static String getErrorString(int rtnCode, @StringRes int defaultError) {
        int strId = mapErrorCode(rtnCode, defaultError);
        // The context is stored by SmartHomeSdk.init2, so this lookup relies on init2 having run
        // first.
        Context context = SmartHomeSdk.getInstance().getContext();
        return context.getString(strId);
    }
}
