/*
 * Answers connectivity questions by reading the active NetworkInfo from ConnectivityManager and,
 * for mobile links, the APN name in its extra info and the TelephonyManager network type. Most
 * checks go through getNetWorkInfo, so the Wi-Fi, mobile, APN and operator tests all look at the
 * same active network at the moment of the call, and nothing is cached between calls. It also
 * reads device identifiers, the first non-loopback IPv4 address, the connected Wi-Fi name, and
 * whether the saved configuration for the current Wi-Fi uses no key management.
 */
package com.aldazo.evtaria.speakerclient.utils;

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

import com.aldazo.evtaria.speakerclient.SpeakerApp;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.List;

public class NetUtil {
    /**
     * isWapNetWork compares against this exact constant by reference, so the value assigned there
     * must be this field and not an equal string literal.
     */
    public static final String UTMS = "UTMS";
    public static final int INT_2 = 2;
    /**该手机不能上网*/
    public static final int NETWORKINFO_INVALID = 0;
    /**使用Wap上网*/
    public static final int NETWORKINFO_MOBILE_WAP = 1;
    /**使用net上网*/
    public static final int NETWORKINFO_MOBILE_NET = INT_2;
    /**使用wifi上网*/
    public static final int NETWORKINFO_WIFI = 3;
    /**
     * A double quote, which Android puts around SSIDs that are plain text.
     */
    public static final String PREFIX = "\"";
    
    /**
     * Uses the application instance rather than a caller context, so SpeakerApp.mAppInstance must
     * already be set; a network that is still connecting also counts as connected.
     */
    public static boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) SpeakerApp.mAppInstance
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null)
            return networkInfo.isConnectedOrConnecting();
        return false;
    }
    
    /**
     * 判断当前是否有可用的网络
     * 
     * @param context
     *            上下文环境
     * @return 如果有可用的网络则返回true，否则返回false
     */
    public static boolean checkNetWrokAvailable(Context context) {
        if (context == null) {
            return false;
        }
        // Any active NetworkInfo counts, whatever its state, so a network that exists but is not
        // yet connected still returns true.
        NetworkInfo nwInfo = getNetWorkInfo(context);
        if (nwInfo != null) return true;
        return false;
    }
    
    /**
     * 开启网络连接界面
     * 
     * @param context
     *            上下文环境
     * @return 如果有网络返回true，否则开启设置无线网络界面并返回false
     */
    public static boolean startNewWorkConnection(Context context) {
        boolean isNetWorkAvailble = checkNetWrokAvailable(context);
        if (isNetWorkAvailble) {
            return true;
        } else {
            // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context such as the
            // application context.
            Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return false;
        }
        
    }
    
    /**
     * 当前是否wifi网络
     * 
     * @param context
     *            上下文环境
     * @return 当前是否wifi网络
     */
    public static boolean isWifiNetWork(Context context) {
        return getNetWorkType(context) == ConnectivityManager.TYPE_WIFI;
        
    }
    
    /**
     * 是否是GPRS Wap网络接入
     * 
     * @param context
     *            上下文环境
     * @return true if GRPRS Wap网络接入
     */
    public static boolean isWapNetWork(Context context) {
        // getCurrentApn returns WAP only for a connected network whose extra info ends in "wap",
        // for example "cmwap".
        if (getCurrentApn(context) == NETWORKINFO_MOBILE_WAP) {
            TelephonyManager telmanager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            int typ = telmanager.getNetworkType();
            // Stays empty for network types other than the four checked, and an empty value counts
            // as not UMTS.
            String type = "";
            if (typ == TelephonyManager.NETWORK_TYPE_EDGE) {
                type = "EDGE";
            }
            if (typ == TelephonyManager.NETWORK_TYPE_GPRS) {
                type = "GPRS";
            }
            if (typ == TelephonyManager.NETWORK_TYPE_UMTS) {
                type = UTMS;
            }
            if (typ == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                type = "UNKNOWN";
            }
            // False only when the type is UMTS; for example, EDGE, GPRS, UNKNOWN or any unlisted
            // type on a WAP APN all return true.
            return UTMS != type;
        }
        return false;
    }
    
    /**
     * 是否是net网络接入
     * 
     * @param context
     *            上下文环境
     * @return 当前是否net接入
     */
    public static boolean isNetNetwork(Context context) {
        if (getCurrentApn(context) == NETWORKINFO_MOBILE_NET) {
            return true;
        }
        return false;
    }
    
    /**
     * 手机APN信息中包含3gnet或uninet
     * 
     * @param context
     *            上下文环境
     * @return 当前手机是否联通网络
     */
    public static boolean isUnicom(Context context) {
        // 判断当前联网方式下的APN 是不是指定的APN
        boolean isChinaUnicomAPN = false;
        NetworkInfo nwInfo = getNetWorkInfo(context);
        if (nwInfo != null) {
            String tStr = nwInfo.getExtraInfo();
            // Both the CONNECTED state and a non-null extra info are required; the APN match
            // ignores case, so "3GNET" also qualifies.
            isChinaUnicomAPN = ((nwInfo.getState() == NetworkInfo.State.CONNECTED) && (tStr != null) && (tStr
                    .toLowerCase().contains("3gnet") || tStr.toLowerCase().contains("uninet")));
        }
        return isChinaUnicomAPN;
    }
    
    /**
     * Maps the active network to one of the NETWORKINFO_* codes: INVALID only when there is no
     * active network, WAP for a connected "…wap" APN, and NET for everything else, including Wi-Fi
     * and networks that are not yet connected.
     */
    private static int getCurrentApn(Context context) {
        NetworkInfo ni = getNetWorkInfo(context);
        int down = NETWORKINFO_INVALID;
        if (ni != null) {
            if ((ni.getState() == NetworkInfo.State.CONNECTED) && (ni.getExtraInfo() != null)
                    && ni.getExtraInfo().toLowerCase().endsWith("wap")) {
                down = NETWORKINFO_MOBILE_WAP;
            } else {
                down = NETWORKINFO_MOBILE_NET;
            }
        }
        return down;
        
    }
    
    /**
     * 判断当前是否移动网络
     * 
     * @param context
     *            上下文环境
     * @return 当前是否移动网络
     */
    public static boolean isMobileNetWrok(Context context) {
        return getNetWorkType(context) == ConnectivityManager.TYPE_MOBILE;
    }
    
    /**
     * 获取网络类型
     * 
     * @param context
     *            上下文环境
     * @return 当前网络类型
     */
    private static int getNetWorkType(Context context) {
        NetworkInfo nw = getNetWorkInfo(context);
        // -1 for no active network, which never equals TYPE_WIFI or TYPE_MOBILE, so both type
        // checks return false in that case.
        return nw == null ? -1 : nw.getType();
    }
    
    /**
     * 获取网络详细信息
     * 
     * @param context
     *            上下文环境
     * @return 当前网络详细信息
     */
    public static NetworkInfo getNetWorkInfo(Context context) {
        ConnectivityManager connectMgr = getConnectManager(context);
        return (null == connectMgr ? null : connectMgr.getActiveNetworkInfo());
    }
    
    /**
     * 获取网络连接帮助类
     * 
     * @param context
     *            上下文环境
     * @return 获取网络连接帮助类对象
     */
    private static ConnectivityManager getConnectManager(Context context) {
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理
        ConnectivityManager connectMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectMgr;
    }
    
    /**
     * 获取唯一的IMEI号
     * 
     * @param context
     *            上下文环境
     * @return 返回唯一的IMEI号
     */
    public static String getIMEI(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // TelephonyManager refuses this read without the phone-state permission, so callers need
        // that permission granted.
        String imei = telephonyManager.getDeviceId();
        return imei;
    }
    
    /**
     * 获取唯一的SIM号
     * 
     * @param context
     *            上下文环境
     * @return 返回唯一的sim号
     */
    public static String getSIM(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        String imei = telephonyManager.getSimSerialNumber();
        return imei;
    }
    
    /**
     * 获取本地IP函数
     */
    public static String getLocalIpAddress() {
        try {
            // Walks every interface and every address in the order the system reports them, and
            // returns the first IPv4 address that is not loopback; IPv6 addresses are skipped.
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
            
        }
        // Reached when no interface has a non-loopback IPv4 address or when enumerating the
        // interfaces throws SocketException.
        return null;
    }
    
    /**
     * 获取WiFi名称
     */
    @SuppressWarnings("deprecation")
    public static String getWiFiName() {
        String ssid = null;
        // Null is returned unless the active network is Wi-Fi.
        if (isWifiNetWork(SpeakerApp.getAppContext())) {
            WifiManager wifiManager = (WifiManager) SpeakerApp.getAppContext()
                    .getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            ssid = wifiManager.getConnectionInfo().getSSID();
            if (!TextUtils.isEmpty(ssid)) {
                // replaceAll removes every double quote, not just the outer pair, so the quoted
                // form of Home becomes Home.
                ssid = ssid.replaceAll(PREFIX, "");
            }
        }
        return ssid;
    }
    
    /**
     * Defaults to true, meaning a password is assumed, and returns false only when the saved
     * configuration matching the current SSID allows key management NONE; any exception also
     * yields true.
     */
    public static boolean checkIsCurrentWifiHasPassword(Context context) {
        boolean ret = true;
        try {
            WifiManager wifiManager = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            List<WifiConfiguration> wifiConfiguration = wifiManager.getConfiguredNetworks();
            String currentSSID = wifiInfo.getSSID();
            // An SSID of two characters or fewer is not compared, so the result stays true.
            if (currentSSID != null && currentSSID.length() > 2) {
                if (currentSSID.startsWith(PREFIX) && currentSSID.endsWith(PREFIX)) {
                    currentSSID = currentSSID.substring(1, currentSSID.length() - 1);
                }
                if (wifiConfiguration != null && wifiConfiguration.size() > 0) {
                    for (WifiConfiguration configuration : wifiConfiguration) {
                        if (configuration != null
                            && configuration.status == 0) {
                            String ssid = null;
                            if (!TextUtils.isEmpty(configuration.SSID)) {
                                ssid = configuration.SSID;
                                if (configuration.SSID.startsWith(PREFIX)
                                    && configuration.SSID.endsWith(PREFIX)) {
                                    // Quotes are stripped only when they sit at both ends,
                                    // matching how currentSSID was trimmed above, so the two
                                    // compare in the same form.
                                    ssid = configuration.SSID
                                            .substring(1, configuration.SSID.length() - 1);
                                }
                            }
                            if (TextUtils.isEmpty(currentSSID)
                                || currentSSID.equalsIgnoreCase(ssid)) {
                                if (configuration.allowedKeyManagement.get(0)) {//0表示无密码
                                    ret = false;
                                }
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            return ret;
        }
        
        return ret;
    }
}
