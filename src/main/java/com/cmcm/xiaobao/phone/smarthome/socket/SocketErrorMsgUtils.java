/*
 * Maps socket error codes to string resources. Codes 101–104 and 107 become the
 * can't-connect-speaker message, and any other code gets the caller's fallback or the generic
 * operation-failed message. codeMessage turns the id into text.
 */
package com.cmcm.xiaobao.phone.smarthome.socket;

import android.support.annotation.StringRes;

import com.cmcm.xiaobao.phone.smarthome.R;
import com.cmcm.xiaobao.phone.smarthome.sdk.SmartHomeSDK;

/**
 * 专门处理错误码到字符串转换
 */

public class SocketErrorMsgUtils {

    public static int codeMessageResId(int code) {
        return codeMessageResId(code, R.string.socket_op_failed);
    }

    public static int codeMessageResId(int code, @StringRes int faildMessageResId) {
        int messageResId = faildMessageResId;
        switch (code) {
            case 101:
            case 102:
            case 103:
            case 104:
            case 107:
                messageResId = R.string.socket_cant_connect_speaker;
                break;
            default:
                break;
        }
        return messageResId;
    }

    public static String codeMessage(int code) {
        return codeMessage(code, R.string.socket_op_failed);
    }

    public static String codeMessage(int code, @StringRes int faildMessageResId) {
        int messageResId = codeMessageResId(code, faildMessageResId);
        // Requires SmartHomeSDK.init to have run, since getAppContext returns null before then.
        return SmartHomeSDK.getInstance().getAppContext().getString(messageResId);
    }
}
