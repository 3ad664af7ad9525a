/*
 * Static helpers that classify and query the device's network connection. Most checks go through
 * getNetWorkInfo, which asks the connectivity service for the active network. getNetWorkType and
 * getCurrentApn turn that network into a type or APN code, and the public is-checks compare those
 * codes. The Wi-Fi helpers read the connected SSID and its saved configuration, and the telephony
 * helpers read identifiers and the radio network type. startNewWorkConnection opens the system
 * wireless settings when there is no active network, and no state is kept between calls.
 */
package com.sylador.ting.android.smartdevice.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.sylador.ting.android.framework.BaseApplication;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.List;

/**
 * 网络工具类
 *
 */
public class NetUtil {

    public static final int     INT_2                   = 2;
    /**
     * Return codes of getCurrentApn: INVALID when there is no active network, MOBILE_WAP when a
     * connected network's extra info ends in "wap", and MOBILE_NET for any other active network.
     */
    public static final int     NETWORKINFO_INVALID     = 0;
    public static final int     NETWORKINFO_MOBILE_WAP  = 1;
    public static final int     NETWORKINFO_MOBILE_NET  = 2;
    public static final int     NETWORKINFO_WIFI        = 3;

    /**
     * isWapNetWork compares against this constant by reference; the literal assigned there for the
     * UMTS case is the same interned string, so that comparison matches.
     */
    public static final String UTMS                    = "UTMS";
    /**
     * Android wraps an SSID that decodes as UTF-8 in double quotes, and this is the quote
     * character stripped off both ends before names are compared.
     */
    public static final String PREFIX = "\"";
    public static final String UNKNOWN_SSID = "<unknown ssid>";

    /**
     * Returns whether the first saved network whose SSID matches the current one lacks the
     * KeyMgmt.NONE flag. It returns false when nothing matches, when the SSID is too short, or on any
     * exception (for example a null WifiManager or WifiInfo).
     */
    public static boolean checkIsCurrentWifiHasPassword(Context context) {
        try {
            boolean isWithKey = false;
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            @SuppressLint("MissingPermission") WifiInfo wiFiInfo = wifiManager.getConnectionInfo();
            @SuppressLint("MissingPermission") List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
            String currentWiFiName = wiFiInfo.getSSID();
            // The length check runs before the quotes are stripped, so a quoted SSID of at least
            // one character passes; for example "\"ab\"" has 4 characters and becomes ab.
            if (currentWiFiName != null && currentWiFiName.length() > 2) {
                if (currentWiFiName.startsWith(PREFIX) && currentWiFiName.endsWith(PREFIX)) {
                    currentWiFiName = currentWiFiName.substring(1, currentWiFiName.length() - 1);
                }
                if (configuredNetworks != null && configuredNetworks.size() > 0) {
                    for (WifiConfiguration wifiConfiguration : configuredNetworks) {
                        if (wifiConfiguration != null) {
                            String configuredSSID = null;
                            if (!TextUtils.isEmpty(wifiConfiguration.SSID)) {
                                configuredSSID = wifiConfiguration.SSID;
                                // Saved configurations store their SSIDs in quotes too, so both
                                // sides are stripped before equalsIgnoreCase; for example a saved
                                // "\"Home\"" matches a current home.
                                if (wifiConfiguration.SSID.startsWith(PREFIX) && wifiConfiguration.SSID.endsWith(PREFIX)) {
                                    configuredSSID = wifiConfiguration.SSID.substring(1, wifiConfiguration.SSID.length() - 1);
                                }
                            }
                            if (TextUtils.isEmpty(currentWiFiName) || currentWiFiName.equalsIgnoreCase(configuredSSID)) {
                                // A configuration with the NONE key-management bit set is an open
                                // network, while a WPA-PSK entry has only the WPA_PSK bit and
                                // yields true. The loop stops at the first match, so later entries
                                // with the same SSID are ignored.
                                isWithKey = !wifiConfiguration.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE);
                                break;
                            }
                        }
                    }
                }
            }
            return isWithKey;
        } catch (Exception e) {
        }
        return false;
    }

    // ---------------------------------------------------------------------
    // 检查网络是否可用
    // ---------------------------------------------------------------------
    public static boolean checkNetWrokAvailable(Context context) {
        // context is checked first because getNetWorkInfo calls context.getSystemService without a
        // check. Any active network counts as available, whether or not it is connected.
        if (context != null && getNetWorkInfo(context) != null) {
            return true;
        } else {
            return false;
        }
    }

    private static ConnectivityManager getConnectManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private static int getCurrentApn(Context context) {
        NetworkInfo info = getNetWorkInfo(context);

        if (info != null) {
            // The match is case-insensitive, so an extra info of "Foo.WAP" lowercases to foo.wap
            // and counts as WAP. Any other active network, including Wi-Fi or one that is still
            // connecting, falls through to MOBILE_NET.
            if (info.getState() == NetworkInfo.State.CONNECTED
                    && info.getExtraInfo() != null
                    && info.getExtraInfo().toLowerCase().endsWith("wap")) {
                return NETWORKINFO_MOBILE_WAP;
            }
            return NETWORKINFO_MOBILE_NET;
        }
        return NETWORKINFO_INVALID;
    }

    /**
     * 得到IMEI
     */
    public static String getIMEI(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        return telephonyManager.getDeviceId();
    }

    /**
     * 获取本地IP地址。如："192.168.1.88"
     */
    public static String getLocalIpAddress() {
        try {
            // Interfaces and their addresses are walked in enumeration order and the first
            // non-loopback IPv4 address wins. On a device with several interfaces the result
            // therefore depends on that order, and IPv6 addresses are skipped.
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface intf = en.nextElement();
                Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
            // A SocketException while listing the interfaces gives null, the same result as
            // finding no suitable address.
            return null;
        }
        return null;
    }

    /**
     * 获得网络的基本信息
     */
    public static NetworkInfo getNetWorkInfo(Context context) {
        ConnectivityManager cManager = getConnectManager(context);
        if (cManager == null) {
            return null;
        }
        // Gives the active network, or null when there is none or the connectivity service is
        // unavailable.
        return cManager.getActiveNetworkInfo();
    }

    @SuppressWarnings("deprecation")
    private static int getNetWorkType(Context context) {
        NetworkInfo info = getNetWorkInfo(context);
        if (info != null) {
            return info.getType();
        } else {
            // -1 matches neither ConnectivityManager.TYPE_MOBILE nor TYPE_WIFI, so both
            // isMobileNetWrok and isWifiNetWork return false when there is no active network.
            return -1;
        }
    }

    /**
     * 得到SIM
     */
    public static String getSIM(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        return telephonyManager.getSimSerialNumber();
    }

    /**
     * 得到WIFI名称
     */
    public static String getWiFiName() {
        String result = null;

        // The SSID is read only when the application instance reports a Wi-Fi network; otherwise
        // result stays null.
        if (com.sylador.ting.android.framework.smartdevice.util.NetUtil.isWifiNetWork(BaseApplication.mAppInstance)) {
            Context mContext = BaseApplication.mAppInstance.getApplicationContext();
            WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            result = wifiInfo.getSSID();
            if (!TextUtils.isEmpty(result)) {
                // Every double quote is removed, not only the outer pair; for example "\"Home\""
                // becomes Home.
                result = result.replaceAll("\"", "");
            }
        }

        return result;
    }

    /**
     * 只是联通网络
     */
    public static boolean isUnicom(Context context) {
        boolean result = false;
        NetworkInfo info = getNetWorkInfo(context);

        if (info != null) {
            String extraInfo = info.getExtraInfo();

            // This is a case-insensitive substring match on the extra info of a connected network;
            // for example UNINET lowercases to uninet and matches.
            if (info.getState() == NetworkInfo.State.CONNECTED
                    && extraInfo != null
                    && (extraInfo.toLowerCase().contains("3gnet") || extraInfo.toLowerCase().contains("uninet"))) {
                result = true;
            }
        }

        return result;
    }

    // ---------------------------------------------------------------------
    // 检查是否为移动网络
    // ---------------------------------------------------------------------
    public static boolean isMobileNetWrok(Context context) {
        if (getNetWorkType(context) == ConnectivityManager.TYPE_MOBILE) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 检测net网络
     *
     * @return true 是 false 否
     */
    public static boolean isNetNetwork(Context context) {
        if (getCurrentApn(context) == NETWORKINFO_MOBILE_NET) {
            return true;
        }
        return false;
    }

    /**
     * 网络是否可用
     */
    public static boolean isNetworkConnected() {
        // This method uses the application instance instead of a caller's context. Unlike
        // checkNetWrokAvailable, it also needs the active network to be connected or connecting.
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.mAppInstance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();

        return ni != null && ni.isConnectedOrConnecting();
    }

    /**
     * 检测WAP网络
     *
     * @return true 是 false 否
     */
    public static boolean isWapNetWork(Context context) {
        if (getCurrentApn(context) == NETWORKINFO_MOBILE_WAP) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Reached only for a WAP APN. The radio network type is mapped to a label, and any
            // type not listed leaves the empty string.
            int nSimState = telephonyManager.getNetworkType();

            String strNetworkType = "";
            switch (nSimState) {
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    strNetworkType = "UTMS";
                    break;
                case TelephonyManager.NETWORK_TYPE_EDGE:
                    strNetworkType = "EDGE";
                    break;
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    strNetworkType = "GPRS";
                    break;
                case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                    strNetworkType = "UNKNOWN";
                    break;
            }

            // Every label except the UMTS one returns true, which covers GPRS, EDGE, UNKNOWN and
            // any unlisted type. For UMTS, the assigned literal and the UTMS constant are the same
            // interned string, so the reference comparison is equal and false is returned.
            return strNetworkType != UTMS;
        }
        return false;
    }

    // ---------------------------------------------------------------------
    // 检查是否为wifi网络
    // ---------------------------------------------------------------------
    public static boolean isWifiNetWork(Context context) {
        if (getNetWorkType(context) == ConnectivityManager.TYPE_WIFI) {
            return true;
        } else {
            return false;
        }
    }

    // ---------------------------------------------------------------------
    // 网络未连接时，调出人性化提示
    // ---------------------------------------------------------------------
    public static boolean startNewWorkConnection(Context context) {
        boolean isConnection = false;
        if (checkNetWrokAvailable(context)) {
            isConnection = true;
        } else {
            Intent wirelessSettingsIntent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
            // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a context that is not an
            // Activity, such as the application context.
            wirelessSettingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(wirelessSettingsIntent);
        }
        // The result is false whenever the settings screen was opened instead.
        return isConnection;
    }
}
