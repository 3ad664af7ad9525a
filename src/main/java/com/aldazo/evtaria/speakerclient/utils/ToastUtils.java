/*
 * Shows short messages through one shared Toast that is created lazily with the application
 * context. Each call replaces the text of that Toast and shows it again, rather than queuing
 * separate toasts.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.widget.Toast;

import com.aldazo.evtaria.speakerclient.SpeakerApp;

public class ToastUtils {

    private static Toast toast;

    public static synchronized Toast getInstance() {
        if (toast == null) {
            toast = Toast.makeText(SpeakerApp.getAppContext(), null, Toast.LENGTH_LONG);
        }
        return toast;
    }

    public static void showToast(int msgId) {
        getInstance().setText(msgId);
        getInstance().show();
    }

    /**
     * Behaves the same as showToast(String), because the shared Toast was made with LENGTH_LONG
     * and every method uses that duration.
     */
    public static void showToastLong(String msg) {
        getInstance().setText(msg);
        getInstance().show();
    }

    public static void showToast(String msg) {
        getInstance().setText(msg);
        getInstance().show();
    }
}
