/*
 * Shows messages through one shared Toast, created lazily from the SDK's application context with
 * LENGTH_LONG. Every call replaces that toast's text and shows it again, so a new message
 * overwrites the one on screen instead of queuing. The String overloads skip null or empty text;
 * the int overload takes a string resource id unchecked.
 */
package com.cmcm.xiaobao.phone.commons.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.cmcm.xiaobao.phone.smarthome.sdk.SmartHomeSDK;

public class ToastUtils {

    private static Toast toast;

    public static synchronized Toast getInstance() {
        if (toast == null) {
            toast = Toast.makeText(SmartHomeSDK.getInstance().getAppContext(), null, Toast.LENGTH_LONG);
        }
        return toast;
    }

    public static void showToast(int message) {
        getInstance().setText(message);
        getInstance().show();
    }

    public static void showToastLong( String msg) {
        if (!TextUtils.isEmpty(msg)){
            getInstance().setText(msg);
            getInstance().show();
        }
    }

    public static void showToast( String message) {
        if (!TextUtils.isEmpty(message)){
            getInstance().setText(message);
            getInstance().show();
        }

    }
}
