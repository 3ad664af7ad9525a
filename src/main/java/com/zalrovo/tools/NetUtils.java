/*
 * Reports the device's network state through Android's connectivity and Wi-Fi services, reached
 * through NoHttp's context, and reads DNS servers by running getprop. Each service lookup first
 * checks that NoHttp is initialized and otherwise falls back to the no-network label, false or an
 * empty string, so these methods can be called before setup.
 */
package com.zalrovo.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.zalrovo.NoHttp;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Network state as text for logs, and whether any network is up.
 */
public class NetUtils {

    private static ConnectivityManager connectivity() {
        // Without an initialized NoHttp there is no context to ask, so null is returned and every
        // caller treats that as no active network.
        if (!NoHttp.isInitialized()) return null;
        return (ConnectivityManager) NoHttp.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = connectivity();
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getNetworkByType(NetworkInfo info) {
        if (info == null) return "无网络";
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "WIFI";
            case ConnectivityManager.TYPE_MOBILE:
                // A mobile network carries its subtype name, so an LTE link gives the mobile label
                // followed by "(LTE)".
                return "移动网络(" + info.getSubtypeName() + ")";
            case ConnectivityManager.TYPE_ETHERNET:
                return "以太网";
            default:
                return info.getTypeName();
        }
    }

    public static String getNetworkType() {
        ConnectivityManager cm = connectivity();
        return getNetworkByType(cm == null ? null : cm.getActiveNetworkInfo());
    }

    public static String getWiFiNameMsg() {
        if (!NoHttp.isInitialized()) return "";
        WifiManager wm = (WifiManager) NoHttp.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wm == null ? null : wm.getConnectionInfo();
        return info == null ? "" : " wifi = " + info.getSSID();
    }

    /**
     * The DNS servers the system reports (getprop net.dns1/net.dns2), or "" when unknown.
     */
    public static String getDnsServers() {
        StringBuilder sb = new StringBuilder();
        for (String key : new String[]{"net.dns1", "net.dns2"}) {
            try {
                // Each key is read in its own try, so a failure on the first key still lets the
                // second be read; only the first output line counts.
                Process process = Runtime.getRuntime().exec(new String[]{"getprop", key});
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                    String line = reader.readLine();
                    if (line != null && !line.isEmpty()) sb.append(line).append(' ');
                } finally {
                    process.destroy();
                }
            } catch (Exception ignored) {
                // no getprop here
            }
        }
        // Each value is followed by a space, so two values come back joined by one space with the
        // trailing one trimmed; with none the result is "".
        return sb.toString().trim();
    }
}
