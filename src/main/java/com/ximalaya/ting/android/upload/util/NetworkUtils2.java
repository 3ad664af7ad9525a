/*
 * Network checks built on ConnectivityManager. isNetworkAvailable finds its context through
 * AppContextHolder and reports a connection whenever it cannot tell. getNetworkType3 takes the
 * caller's context and names only a connected Wi-Fi network. It returns an empty string in every
 * other case, including each cellular type, a missing service and any thrown exception.
 */
package com.ximalaya.ting.android.upload.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.ximalaya.ting.android.upload.common.UploadUrls;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public final class NetworkUtils2 {
    public static boolean isNetworkAvailable() {
        AppMethodBeat.i(85928);
        Context context = AppContextHolder.getAppContext();
        // Without a context the check is skipped and the network is assumed to be available.
        if (context == null) {
            AppMethodBeat.o(85928);
            return true;
        } else {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            try {
                NetworkInfo activeNetworkInfo = connectivity.getActiveNetworkInfo();
                // Connected means an active network exists and reports isConnected; a null active
                // network counts as offline.
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    AppMethodBeat.o(85928);
                    return true;
                } else {
                    AppMethodBeat.o(85928);
                    return false;
                }
            } catch (Exception e) {
                AppMethodBeat.o(85928);
                return true;
            }
        }
    }

    public static String getNetworkType3(Context context) {
        AppMethodBeat.i(85934);
        // A null context throws only when UploadUrls.debugEnabled is set; otherwise it just
        // returns "".
        if (context == null) {
            if (UploadUrls.debugEnabled) {
                NullPointerException e = new NullPointerException();
                AppMethodBeat.o(85934);
                throw e;

            } else {
                AppMethodBeat.o(85934);
                return "";
            }
        } else {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                AppMethodBeat.o(85934);
                return "";
            } else {
                try {
                    NetworkInfo info = cm.getActiveNetworkInfo();
                    boolean isConnected = info != null && info.isConnected();
                    // Wi-Fi is checked first and only for a connected active network; any other
                    // case falls through to the telephony check.
                    if (isConnected) {
                        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                            AppMethodBeat.o(85934);
                            return "WIFI";
                        }
                    }
                    // Reads the radio's network type; a null TelephonyManager or a thrown
                    // exception lands in the catch and returns "".
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    int networkType = telephonyManager.getNetworkType();
                    // The cases are grouped by radio generation, but every group and the default
                    // return the same empty string.
                    switch (networkType) {
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case 11:
                            AppMethodBeat.o(85934);
                            return "";
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            AppMethodBeat.o(85934);
                            return "";
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            AppMethodBeat.o(85934);
                            return "";
                        default:
                            AppMethodBeat.o(85934);
                            return "";
                    }

                } catch (Exception ex) {
                    AppMethodBeat.o(85934);
                    return "";
                }
            }
        }
    }


}
