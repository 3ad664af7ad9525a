/*
 * Shows a long toast for a string or resource id, with a path chosen by platform. Below API 28 one
 * shared Toast is reused with its text replaced. On API 28 and up a new Toast is made each time,
 * going through ToastHelper for the single device brand the code tests by name.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.os.Build;
import android.widget.Toast;

import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class ToastUtils2 {

    private static Toast toast;

    public static synchronized Toast getToast() {
        AppMethodBeat.i(127423);
        if (toast == null) {
            // Created once with null text; setText fills it before each show, so later messages
            // reuse this toast instead of stacking new ones.
            toast = Toast.makeText(SpeakerApp.getAppContext(), null, Toast.LENGTH_LONG);
        }
        Toast current = toast;
        AppMethodBeat.o(127423);
        return current;
    }

    public static void showToastResource(int i) {
        AppMethodBeat.i(127424);
        if (Build.VERSION.SDK_INT >= 28) {
            // toLowerCase makes the brand test case-insensitive, using the default locale.
            if (Build.BRAND.toLowerCase().equals("huawei")) {
                ToastHelper.showToastResource(i);
            } else {
                Toast.makeText(SpeakerApp.getAppContext(), i, Toast.LENGTH_LONG).show();
            }
        } else {
            getToast().setText(i);
            getToast().show();
        }
        AppMethodBeat.o(127424);
    }

    public static void showToastMessage(String message) {
        AppMethodBeat.i(127425);
        if (Build.VERSION.SDK_INT >= 28) {
            if (Build.BRAND.toLowerCase().equals("huawei")) {
                ToastHelper.showToast(message);
            } else {
                Toast.makeText(SpeakerApp.getAppContext(), message, Toast.LENGTH_LONG).show();
            }
        } else {
            getToast().setText(message);
            getToast().show();
        }
        AppMethodBeat.o(127425);
    }

    /**
     * Same branches as showToastMessage, step for step.
     */
    public static void showToast(String message) {
        AppMethodBeat.i(127426);
        if (Build.VERSION.SDK_INT >= 28) {
            if (Build.BRAND.toLowerCase().equals("huawei")) {
                ToastHelper.showToast(message);
            } else {
                Toast.makeText(SpeakerApp.getAppContext(), message, Toast.LENGTH_LONG).show();
            }
        } else {
            getToast().setText(message);
            getToast().show();
        }
        AppMethodBeat.o(127426);
    }
}
