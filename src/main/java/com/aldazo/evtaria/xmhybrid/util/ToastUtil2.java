/*
 * Shows messages through one long-duration Toast built lazily on the application context, so each
 * new message replaces the text of that shared toast instead of creating another.
 */
package com.aldazo.evtaria.xmhybrid.util;

import android.annotation.SuppressLint;
import android.widget.Toast;

import com.sylador.ting.android.framework.BaseApplication;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class ToastUtil2 {

    private static Toast toast;

    @SuppressLint("ShowToast")
    public static synchronized Toast getToast() {
        AppMethodBeat.i(104488);
        if (toast == null) {
            // Created with null text; showToast sets the real text before each show.
            toast = Toast.makeText(BaseApplication.mAppInstance, null, Toast.LENGTH_LONG);
        }
        AppMethodBeat.o(104488);
        return toast;
    }

    /**
     * 显示提示框
     */
    public static void showToast(String msg) {
        AppMethodBeat.i(104499);
        // Both calls get the same instance, created on first use.
        getToast().setText(msg);
        getToast().show();
        AppMethodBeat.o(104499);
    }

}
