/*
 * Reports whether the phone has an active, connected network, read from the system
 * ConnectivityManager through the app context.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.aldazo.evtaria.speakerclient.SpeakerApp;

/** Whether the phone has a working network connection now. */
public class ConnectionChecker {
    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) SpeakerApp.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as not connected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
