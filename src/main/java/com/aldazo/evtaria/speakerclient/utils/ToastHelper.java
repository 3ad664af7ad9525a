/*
 * Shows toasts through the app context after swapping each toast's internal handler for a
 * SafeToastHandler wrapper, whose dispatchMessage catches and prints any Exception raised while
 * handling a message. The static block looks up Toast's private mTN field and its mHandler field
 * once by reflection, and injectSafeHandler uses them on each new toast before show.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.reflect.Field;

public class ToastHelper {
    private static Field sField_TN;
    private static Field sField_TN_Handler;

    static {
        AppMethodBeat.i(127436);
        // If either field is absent on this platform version, lookup fails here, the fields stay
        // null, and the catch in injectSafeHandler leaves the toast's own handler in place.
        try {
            sField_TN = Toast.class.getDeclaredField("mTN");
            sField_TN.setAccessible(true);
            sField_TN_Handler = sField_TN.getType().getDeclaredField("mHandler");
            sField_TN_Handler.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(127436);
    }

    private static void injectSafeHandler(Toast toast) {
        AppMethodBeat.i(127430);
        try {
            Object tn = sField_TN.get(toast);
            // The existing handler is kept and wrapped, so messages are still handled by it.
            Handler preHandler = (Handler) sField_TN_Handler.get(tn);
            sField_TN_Handler.set(tn, new SafeToastHandler(preHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(127430);
    }

    public static void showToastResource(@StringRes int resId) {
        AppMethodBeat.i(127431);
        String message = SpeakerApp.getAppContext().getResources().getString(resId);
        // The resource and plain-text variants both end in showToastWithDuration with LENGTH_LONG.
        showToastWithDuration(message, Toast.LENGTH_LONG);
        AppMethodBeat.o(127431);
    }

    public static void showToast(@NonNull String message) {
        AppMethodBeat.i(127434);
        showToastWithDuration(message, Toast.LENGTH_LONG);
        AppMethodBeat.o(127434);
    }

    public static void showToastWithDuration(@NonNull String message, int duration) {
        AppMethodBeat.i(127435);
        Toast toast = Toast.makeText(SpeakerApp.getAppContext(), message, duration);
        injectSafeHandler(toast);
        toast.show();
        AppMethodBeat.o(127435);
    }

    private static class SafeToastHandler extends Handler {
        private Handler wrappedHandler;

        SafeToastHandler(Handler handler) {
            this.wrappedHandler = handler;
        }

        @Override
        public void dispatchMessage(Message msg) {
            AppMethodBeat.i(127427);
            try {
                // For messages without a callback this calls handleMessage below, which forwards
                // to the wrapped handler; exceptions are printed instead of propagating.
                super.dispatchMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppMethodBeat.o(127427);
        }

        @Override
        public void handleMessage(Message msg) {
            AppMethodBeat.i(127428);
            this.wrappedHandler.handleMessage(msg);
            AppMethodBeat.o(127428);
        }
    }
}
