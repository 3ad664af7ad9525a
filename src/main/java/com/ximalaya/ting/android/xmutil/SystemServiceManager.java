/*
 * Wraps Context.getSystemService so each lookup returns a typed manager or null, and never throws.
 * Every typed getter goes through getSystemService, which gives null for a null context or any
 * exception, so callers such as NetworkType only need a null check.
 */
package com.ximalaya.ting.android.xmutil;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.IBinder;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/** Typed access to the system services the base layer uses. */
public class SystemServiceManager {

    public static Object getSystemService(Context context, String name) {
        if (context == null) return null;
        try {
            return context.getSystemService(name);
        } catch (Exception e) {
            return null;
        }
    }

    public static TelephonyManager getTelephonyManager(Context context) {
        return (TelephonyManager) getSystemService(context, Context.TELEPHONY_SERVICE);
    }

    public static ConnectivityManager getConnectivityManager(Context context) {
        return (ConnectivityManager) getSystemService(context, Context.CONNECTIVITY_SERVICE);
    }

    public static WifiManager getWifiManager(Context context) {
        // The wifi manager is fetched from the application context; a null context is passed on as
        // null and gives null.
        return (WifiManager) getSystemService(context == null ? null : context.getApplicationContext(), Context.WIFI_SERVICE);
    }

    public static WindowManager getWindowManager(Context context) {
        return (WindowManager) getSystemService(context, Context.WINDOW_SERVICE);
    }

    public static InputMethodManager getInputMethodManager(Context context) {
        return (InputMethodManager) getSystemService(context, Context.INPUT_METHOD_SERVICE);
    }

    public static void hideSoftInputFromWindow(Context context, IBinder token, int flags) {
        InputMethodManager imm = getInputMethodManager(context);
        // Does nothing when either the manager or the window token is missing.
        if (imm != null && token != null) {
            imm.hideSoftInputFromWindow(token, flags);
        }
    }

    public static boolean isScreenOn(Context context) {
        PowerManager pm = (PowerManager) getSystemService(context, Context.POWER_SERVICE);
        // A missing PowerManager reads as screen off.
        return pm != null && pm.isInteractive();
    }
}
