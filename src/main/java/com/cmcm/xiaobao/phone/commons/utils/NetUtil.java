/*
 * Answers connectivity questions from the active NetworkInfo: whether one exists or is connected,
 * whether it is Wi-Fi or mobile, and whether its APN looks like WAP or Unicom. It also reports the
 * current Wi-Fi name and whether that network has a password. Most checks funnel through
 * getNetWorkInfo, which reads getActiveNetworkInfo for the given Context. isNetworkConnected and
 * getWiFiName use the SDK's application context instead. It also reads telephony identifiers and
 * the first local IPv4 address.
 */
package com.cmcm.xiaobao.phone.commons.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.cmcm.xiaobao.phone.smarthome.sdk.SmartHomeSDK;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.List;

public class NetUtil {

    public static final int NETWORKINFO_INVALID = 0;
    public static final int NETWORKINFO_MOBILE_WAP = 1;
    public static final int NETWORKINFO_MOBILE_NET = 2;
    public static final int NETWORKINFO_WIFI = 3;
    /**
     * Minimum SSID length, so that a quoted SSID keeps at least one character after its quotes are
     * stripped.
     */
    private static final int TYPE_TWO = 2;
    /**
     * Despite its name this holds a double quote, which Wi-Fi APIs wrap around SSIDs.
     */
    private static final String TYPE_SLASH = "\"";
    /**
     * isWapNetWork compares its type string to this very constant by reference, so the match
     * relies on assigning from here.
     */
    private static final String UTMS = "UTMS";

    public static boolean isNetworkConnected() {

        ConnectivityManager cm = (ConnectivityManager) SmartHomeSDK.getInstance().getAppContext().getSystemService(
                Context.CONNECTIVITY_SERVICE);

        NetworkInfo info = cm.getActiveNetworkInfo();

        // A network that is still connecting counts as connected.
        return (info != null && info.isConnectedOrConnecting());
    }

    public static boolean checkNetWrokAvailable(Context c) {
        if (c != null) {
            // Only checks that an active network exists; its state is not inspected.
            NetworkInfo nwInfo = getNetWorkInfo(c);
            if (nwInfo == null) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    public static boolean startNewWorkConnection(Context c) {
        if (checkNetWrokAvailable(c)) {
            return true;
        } else {
            Intent iqWiFiSet = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
            // NEW_TASK lets a non-Activity context open the settings screen; false is still
            // returned because no network is available yet.
            iqWiFiSet.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            c.startActivity(iqWiFiSet);
            return false;
        }
    }

    public static boolean isWifiNetWork(Context c) {
        // getNetWorkType returns -1 when there is no active network, which matches neither
        // TYPE_WIFI nor TYPE_MOBILE.
        if (getNetWorkType(c) == ConnectivityManager.TYPE_WIFI) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isWapNetWork(Context c) {
        // Only a connected network whose extra info ends in "wap" reaches here. The result is
        // false only for UMTS; EDGE, GPRS, UNKNOWN and every other type return true.
        if (getCurrentApn(c) == NETWORKINFO_MOBILE_WAP) {
            TelephonyManager telmanager = (TelephonyManager) c
                    .getSystemService(Context.TELEPHONY_SERVICE);
            int typ = telmanager.getNetworkType();
            String type = "";
            if (typ == TelephonyManager.NETWORK_TYPE_EDGE) {
                type = "EDGE";
            }
            // 移动的2G网络
            if (typ == TelephonyManager.NETWORK_TYPE_GPRS) {
                type = "GPRS";
            }
            if (typ == TelephonyManager.NETWORK_TYPE_UMTS) {
                type = UTMS;
            }
            if (typ == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                type = "UNKNOWN";
            }
            if (type == UTMS) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    public static boolean isNetNetwork(Context c) {

        // getCurrentApn reports NETWORKINFO_MOBILE_NET for any active network that is not a
        // connected "wap" APN, Wi-Fi included. So this is true whenever some non-WAP network is
        // active.
        if (getCurrentApn(c) == NETWORKINFO_MOBILE_NET) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isUnicom(Context c) {
        boolean hasRestricted = false;
        String tStr;
        NetworkInfo tInfo = getNetWorkInfo(c);
        if (tInfo != null) {
            tStr = tInfo.getExtraInfo();

            // True only for a connected network whose extra info contains "3gnet" or "uninet",
            // compared in lower case.
            if (tInfo.getState() == NetworkInfo.State.CONNECTED && tStr != null) {
                if (tStr.toLowerCase().contains("3gnet") || tStr.toLowerCase().contains("uninet")) {
                    hasRestricted = true;
                }
            }
        } else {
            return false;
        }
        return hasRestricted;
    }

    /**
     * 如果当前网络是WIFI，就返回当前的网络名
     */
    public static String getWiFiName() {
        String wifiName = null;
        if (isWifiNetWork(SmartHomeSDK.getInstance().getAppContext())) {
            WifiManager wifiManager = (WifiManager) SmartHomeSDK.getInstance().getAppContext()
                    .getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            wifiName = wifiManager.getConnectionInfo().getSSID();
            if (!TextUtils.isEmpty(wifiName)) {
                // Removes every double quote, not just the surrounding pair; the result stays null
                // when not on Wi-Fi.
                wifiName = wifiName.replaceAll(TYPE_SLASH, "");
            }
        }
        return wifiName;
    }

    private static int getCurrentApn(Context c) {
        NetworkInfo tInfo = getNetWorkInfo(c);
        if (tInfo != null) {
            // A disconnected network, or one with no extra info, falls to NET rather than WAP.
            if (tInfo.getState() == NetworkInfo.State.CONNECTED
                    && tInfo.getExtraInfo() != null
                    && tInfo.getExtraInfo().toLowerCase().endsWith("wap")) {
                return NETWORKINFO_MOBILE_WAP;
            } else {
                return NETWORKINFO_MOBILE_NET;
            }
        } else {
            return NETWORKINFO_INVALID;
        }
    }

    public static boolean isMobileNetWrok(Context c) {
        if (getNetWorkType(c) == ConnectivityManager.TYPE_MOBILE) {
            return true;
        } else {
            return false;
        }
    }

    private static int getNetWorkType(Context c) {
        NetworkInfo nw = getNetWorkInfo(c);
        if (nw != null) {
            return nw.getType();
        } else {
            return -1;
        }
    }

    public static NetworkInfo getNetWorkInfo(Context c) {
        ConnectivityManager connectMgr = getConnectManager(c);
        if (connectMgr == null) {
            return null;
        }

        NetworkInfo networkInfo = connectMgr.getActiveNetworkInfo();
        return networkInfo;
    }

    private static ConnectivityManager getConnectManager(Context c) {
        ConnectivityManager connectMgr = (ConnectivityManager) c
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectMgr;
    }

    public static String getIMEI(Context ctx) {
        TelephonyManager telephonyManager = (TelephonyManager) ctx
                .getSystemService(Context.TELEPHONY_SERVICE);
        String imei = telephonyManager.getDeviceId();
        return imei;
    }

    public static String getSIM(Context ctx) {
        TelephonyManager telephonyManager = (TelephonyManager) ctx
                .getSystemService(Context.TELEPHONY_SERVICE);
        String imei = telephonyManager.getSimSerialNumber();
        return imei;
    }

    public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en
                    .hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr
                        .hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    // Interfaces and addresses are walked in enumeration order and the first
                    // non-loopback IPv4 address wins; null if none is found or a SocketException
                    // occurs.
                    if (!inetAddress.isLoopbackAddress()
                            && (inetAddress instanceof Inet4Address)) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
        }
        return null;
    }

    /**
     * 检查当前的wifi wifi是否有密码
     */
    public static boolean checkIsCurrentWifiHasPassword(Context context) {
        // Starts at true, so any exception, an SSID of two characters or fewer, or no matching
        // configuration all report a password.
        boolean hasPassword = true;
        try {
            // 获取WIFI连接信息
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            List<WifiConfiguration> wifiConfigurationList = wifiManager.getConfiguredNetworks();
            String currentSSID = wifiInfo.getSSID();
            if ((currentSSID != null) && (currentSSID.length() > TYPE_TWO)) {
                // 手机利用WifiInfo得到的SSID为""黑色"，实际上WIFI SSID是"黑色"
                if ((currentSSID.startsWith(TYPE_SLASH)) && (currentSSID.endsWith(TYPE_SLASH))) {
                    // For example "\"home\"" becomes "home", so it can be compared with the
                    // unquoted configuration SSID.
                    currentSSID = currentSSID.substring(1, currentSSID.length() - 1);
                }
                if (null != wifiConfigurationList) {
                    if (wifiConfigurationList.size() > 0) {
                        for (WifiConfiguration wifiConfiguration : wifiConfigurationList) {
                            // Only a configuration marked CURRENT whose SSID matches, ignoring
                            // case, is checked; the loop stops at the first such match.
                            if ((wifiConfiguration != null)
                                    && (wifiConfiguration.status == WifiConfiguration.Status.CURRENT)) {
                                String wifiConfigrationSSID = null;
                                if (!TextUtils.isEmpty(wifiConfiguration.SSID)) {
                                    wifiConfigrationSSID = wifiConfiguration.SSID;
                                    // 手机利用WifiInfo得到的SSID为""黑色"，实际上WIFI SSID是"黑色"
                                    if ((wifiConfiguration.SSID.startsWith(TYPE_SLASH))
                                            && (wifiConfiguration.SSID.endsWith(TYPE_SLASH))) {
                                        wifiConfigrationSSID = wifiConfiguration.SSID.substring(1,
                                                wifiConfiguration.SSID.length() - 1);
                                    }
                                }
                                if ((TextUtils.isEmpty(currentSSID))
                                        || (currentSSID.equalsIgnoreCase(wifiConfigrationSSID))) {
                                    // A matching configuration whose key management allows NONE
                                    // reports no password.
                                    if (wifiConfiguration.allowedKeyManagement
                                            .get(WifiConfiguration.KeyMgmt.NONE)) {
                                        hasPassword = false;
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

        return hasPassword;
    }

}
