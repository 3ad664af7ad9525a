/*
 * Static helpers that read network, Wi-Fi and telephony state through platform system services.
 * Most checks start from getNetWorkInfo, which returns the active NetworkInfo or null.
 * getNetWorkType and getCurrentApn turn that into a type number or an APN class, and the public
 * predicates compare those numbers. getWiFiName and isNetworkConnected use BaseApp's application
 * context instead of a passed one.
 */
package com.sdk.orion.ui.baselibrary.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.sdk.orion.ui.baselibrary.BaseApp;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.List;

public class NetUtil {

    /**
     * These share meanings with the literals getCurrentApn returns. 0 means no active network, 1
     * means a connected APN whose extra info ends in wap, and 2 means any other active network.
     */
    public static final int NETWORKINFO_MOBILE_NET = 2;
    public static final int NETWORKINFO_MOBILE_WAP = 1;
    public static final int NETWORKINFO_WIFI = 3;
    public static final int NETWORKINFO_INVALID = 0;

    public static boolean checkIsCurrentWifiHasPassword(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo curWifiInfo = wifiManager.getConnectionInfo();
            List<WifiConfiguration> wcs = wifiManager.getConfiguredNetworks();
            String curSSID = curWifiInfo.getSSID();
            // A quoted name such as "Home" with its quotes is at least three characters long, so
            // two or fewer means there is no usable name. In that case the method answers true, as
            // it does on any exception.
            if (TextUtils.isEmpty(curSSID) || curSSID.length() <= 2) {
                return true;
            }

            // Strips the surrounding quotes so the quoted "Home" compares as Home. After this step
            // curSSID still holds at least one character, so the comparison below always runs.
            if (curSSID.startsWith("\"") && curSSID.endsWith("\"")) {
                curSSID = curSSID.substring(1, curSSID.length() - 1);
            }

            if (wcs != null && wcs.size() > 0) {
                for (WifiConfiguration wc : wcs) {
                    // Only a saved configuration marked CURRENT is considered. Its SSID is
                    // unquoted the same way and matched ignoring case, and a null wcSSID never
                    // matches.
                    if (wc != null && wc.status == WifiConfiguration.Status.CURRENT) {
                        String wcSSID = null;
                        if (!TextUtils.isEmpty(wc.SSID)) {
                            wcSSID = wc.SSID;
                            if (wc.SSID.startsWith("\"") && wc.SSID.endsWith("\"")) {
                                wcSSID = wc.SSID.substring(1, wc.SSID.length() - 1);
                            }
                        }
                        if (!TextUtils.isEmpty(curSSID) ? curSSID.equalsIgnoreCase(wcSSID) : true) {
                            // Bit 0 of allowedKeyManagement is KeyMgmt.NONE, so an open network
                            // yields false and any other network yields true.
                            return !wc.allowedKeyManagement.get(0);
                        }

                    }
                }

            }
        } catch (Exception e) {
            return true;
        }

        return true;
    }

    public static boolean checkNetWrokAvailable(Context context) {
        // Only the presence of an active NetworkInfo is checked, not whether it is connected.
        if (context == null || getNetWorkInfo(context) == null) {
            return false;
        }
        return true;
    }

    private static ConnectivityManager getConnectManager(Context context) {
        return (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private static int getCurrentApn(Context context) {
        NetworkInfo netWorkInfo = getNetWorkInfo(context);
        if (netWorkInfo != null) {
            // Extra info ending in wap, compared in lower case, while the network is CONNECTED
            // gives 1. Every other active network, Wi-Fi included, gives 2.
            if (netWorkInfo.getState() == NetworkInfo.State.CONNECTED
                    && netWorkInfo.getExtraInfo() != null
                    && netWorkInfo.getExtraInfo().toLowerCase().endsWith("wap")) {
                return 1;
            } else {
                return 2;
            }
        }
        return 0;
    }

    public static String getIMEI(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getDeviceId, like getSimSerialNumber in getSIM, needs the phone-state permission and
        // throws SecurityException without it.
        return telephonyManager.getDeviceId();
    }

    /**
     * 获取局域网IP
     */
    public static String getLocalIpAddress() {
        try {
            // Walks interfaces and their addresses in enumeration order and returns the first IPv4
            // address that is not loopback. A SocketException or no match returns null.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address)) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
        }
        return null;
    }

    public static NetworkInfo getNetWorkInfo(Context context) {
        ConnectivityManager connectManager = getConnectManager(context);
        // A missing service and the absence of an active network both yield null, which callers
        // treat as no network.
        if (connectManager == null) {
            return null;
        }
        return connectManager.getActiveNetworkInfo();
    }

    private static int getNetWorkType(Context context) {
        NetworkInfo netWorkInfo = getNetWorkInfo(context);
        if (netWorkInfo != null) {
            return netWorkInfo.getType();
        } else {
            // -1 matches no ConnectivityManager type, so both the mobile and the Wi-Fi checks fail
            // when there is no active network.
            return -1;
        }
    }

    public static String getSIM(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getSimSerialNumber();
    }

    public static String getWiFiName() {
        if (isWifiNetWork(BaseApp.getAppContext())) {
            WifiManager wifiManager = (WifiManager) BaseApp.getAppContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiManager.getConnectionInfo();
            String wifiSSID = info.getSSID();
            if (!TextUtils.isEmpty(wifiSSID)) {
                // Removes every double quote, not just the outer pair.
                wifiSSID = wifiSSID.replaceAll("\"", "");
            }
            return wifiSSID;
        } else {
            return null;
        }
    }

    public static boolean isMobileNetWrok(Context context) {
        int network = getNetWorkType(context);
        // 0 is ConnectivityManager.TYPE_MOBILE.
        return network == 0;
    }

    public static boolean isNetNetwork(Context context) {
        // True for any active network not classed as wap, including Wi-Fi.
        return getCurrentApn(context) == 2;
    }

    public static boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) BaseApp.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A network that is still connecting counts as connected.
        return info != null && info.isConnectedOrConnecting();
    }

    public static boolean isUnicom(Context context) {
        NetworkInfo netWorkInfo = getNetWorkInfo(context);
        if (netWorkInfo != null) {
            String extraName = netWorkInfo.getExtraInfo();
            // Requires a CONNECTED state and extra info containing either 3gnet or uninet,
            // compared in lower case.
            if (((netWorkInfo.getState() == NetworkInfo.State.CONNECTED)) && (extraName != null)
                    && ((extraName.toLowerCase().contains("3gnet")) || (extraName.toLowerCase().contains("uninet")))) {
                return true;
            }
        }
        return false;
    }

    public static boolean isWapNetWork(Context context) {
        if (getCurrentApn(context) == 1) {
            TelephonyManager mTelephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // Within the wap class, the current mobile network type must also differ from UMTS to
            // return true.
            int network = mTelephonyManager.getNetworkType();
            return network != TelephonyManager.NETWORK_TYPE_UMTS;
        }
        return false;
    }

    public static boolean isWifiNetWork(Context context) {
        // 1 is ConnectivityManager.TYPE_WIFI.
        return getNetWorkType(context) == 1;
    }

    public static boolean startNewWorkConnection(Context context) {
        if (checkNetWrokAvailable(context)) {
            return true;
        } else {
            Intent wifiSettingsIntent = new Intent(
                    android.provider.Settings.ACTION_WIRELESS_SETTINGS);
            // NEW_TASK lets the settings screen start from a non-activity context. Returning false
            // tells the caller that no network was present when the screen opened.
            wifiSettingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(wifiSettingsIntent);
            return false;
        }
    }

}
