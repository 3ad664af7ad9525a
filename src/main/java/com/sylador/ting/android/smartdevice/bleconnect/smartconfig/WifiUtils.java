package com.sylador.ting.android.smartdevice.bleconnect.smartconfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.sylador.ting.android.framework.BaseApplication;

import java.security.SecureRandom;
import java.util.BitSet;
import java.util.List;

/** The phone's Wi-Fi as the story machine's network setup needs it (the app's smartconfig WifiUtils, for this package). */
public final class WifiUtils {
    private static final String PREFS = "smartdevice_wifi";
    private static final String KEY = "wifi_connect_key";

    private WifiUtils() {
    }

    /** Key management as a code: 0 open, 1 WPA-PSK, 2 WPA-EAP, 3 IEEE8021X; none known or several gives 1, no config 0. */
    public static int getAuthType(WifiConfiguration config) {
        if (config == null || config.allowedKeyManagement == null) {
            return 0;
        }
        BitSet bs = config.allowedKeyManagement;
        if (bs.cardinality() > 1) {
            return 1;
        }
        if (bs.get(WifiConfiguration.KeyMgmt.NONE)) {
            return 0;
        } else if (bs.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
            return 1;
        } else if (bs.get(WifiConfiguration.KeyMgmt.WPA_EAP)) {
            return 2;
        } else if (bs.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
            return 3;
        }
        return 1;
    }

    /** The saved configuration of the network the phone is on, or null. */
    public static WifiConfiguration getCurrentWifiConfiguration(WifiManager wifiManager) {
        String ssid = wifiManager.getConnectionInfo() == null ? null : wifiManager.getConnectionInfo().getSSID();
        try {
            List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
            if (configs != null) {
                for (WifiConfiguration config : configs) {
                    if (TextUtils.equals(config.SSID, ssid)) {
                        return config;
                    }
                }
            }
        } catch (SecurityException ignored) {
        }
        return null;
    }

    /** This install's random key sent with the Wi-Fi credentials: made once, then kept. */
    public static int getWifiKey() {
        SharedPreferences sp = BaseApplication.mAppInstance.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (sp.contains(KEY)) {
            return sp.getInt(KEY, 0);
        }
        int value = new SecureRandom().nextInt();
        sp.edit().putInt(KEY, value).apply();
        return value;
    }

    /** Whether the last scan saw this network only on 5 GHz (which the machines cannot join). */
    public static boolean is5GWifiByName(String ssid) {
        WifiManager wm = (WifiManager) BaseApplication.mAppInstance.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wm == null || TextUtils.isEmpty(ssid)) {
            return false;
        }
        boolean seen5g = false;
        try {
            List<ScanResult> results = wm.getScanResults();
            if (results != null) {
                for (ScanResult r : results) {
                    if (ssid.equals(r.SSID)) {
                        if (r.frequency < 4900) {
                            return false;
                        }
                        seen5g = true;
                    }
                }
            }
        } catch (SecurityException ignored) {
        }
        return seen5g;
    }
}
