/*
 * Static helpers that read connectivity, Wi-Fi and telephony state from Android system services.
 * Most checks go through getNetWorkInfo, which asks the ConnectivityManager for the active
 * network. getNetWorkType and getCurrentApn then classify that result, and the public is-checks
 * compare the outcome with ConnectivityManager type constants or the NETWORKINFO_ codes. Methods
 * without a Context parameter use the shared mAppContext, which is captured from the application
 * instance when the class loads. Every method brackets its work with AppMethodBeat.i/o calls that
 * carry the same number before each return.
 */
package com.sylador.ting.android.framework.smartdevice.util;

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

import com.sylador.ting.android.framework.BaseApplication;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.List;

public class NetUtil {
    /**
     * Return codes of getCurrentApn: 0 means there is no active network info, and 1 marks a
     * connected network whose extra info ends in "wap". 2 covers every other case.
     */
    public static final int NETWORKINFO_INVALID = 0;
    public static final int NETWORKINFO_MOBILE_WAP = 1;
    public static final int NETWORKINFO_MOBILE_NET = 2;
    public static final int NETWORKINFO_WIFI = 3;

    /**
     * This is read once, at class initialization, from the static application instance, so it
     * holds whatever that field contains when NetUtil is first used. isNetworkConnected and
     * getWiFiName both depend on it being non-null.
     */
    private static Context mAppContext = BaseApplication.mAppInstance;

    /**
     * Reports whether the connected Wi-Fi network needs a key. It walks the saved configurations
     * for one with status CURRENT whose unquoted SSID matches the current one, ignoring case, and
     * returns true unless that configuration allows key management NONE. A short or missing SSID,
     * no match, or any exception all fall back to true.
     */
    public static boolean checkIsCurrentWifiHasPassword(Context context) {
        AppMethodBeat.i(33932);
        try {
            WifiManager wifiManager;
            wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            boolean allowedKeyNone;
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
            String currentWifiName = wifiInfo.getSSID();
            // An SSID of two characters or fewer, such as a bare pair of quotes, skips the lookup
            // and ends in the default true.
            if (currentWifiName != null && currentWifiName.length() > 2) {
                if (currentWifiName.startsWith("\"") && currentWifiName.endsWith("\"")) {
                    // For example, a quoted "Home" becomes Home, so it can be compared with the
                    // configuration SSID once that is unquoted the same way.
                    currentWifiName = currentWifiName.substring(1, currentWifiName.length() - 1);
                }
                if (configuredNetworks != null && configuredNetworks.size() > 0) {
                    for (WifiConfiguration conf : configuredNetworks) {
                        if (conf == null || conf.status != WifiConfiguration.Status.CURRENT) {
                            continue;
                        }
                        String wifiSSID = null;
                        if (!TextUtils.isEmpty(conf.SSID)) {
                            wifiSSID = conf.SSID;
                            if (conf.SSID.startsWith("\"") && conf.SSID.endsWith("\"")) {
                                wifiSSID = conf.SSID.substring(1, conf.SSID.length() - 1);
                            }
                        }
                        // currentWifiName is never empty here, because its length was above 2 and
                        // quote stripping leaves at least one character. A configuration with an
                        // empty SSID leaves wifiSSID null, equalsIgnoreCase returns false, and
                        // that configuration is skipped.
                        if (!TextUtils.isEmpty(currentWifiName) && !currentWifiName.equalsIgnoreCase(wifiSSID)) {
                            continue;
                        }
                        // The first CURRENT configuration with a matching SSID decides the result:
                        // if the KeyMgmt.NONE bit is set, the network is open and false is
                        // returned.
                        allowedKeyNone = conf.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE);
                        AppMethodBeat.o(33932);
                        return !allowedKeyNone;
                    }
                }
            }
        } catch (Exception e) {
        }
        AppMethodBeat.o(33932);
        return true;
    }

    /**
     * 检测网络是否可用
     */
    public static boolean checkNetWrokAvailable(Context mContext) {
        AppMethodBeat.i(33330);
        NetworkInfo networkInfo;
        // Returns true whenever any active NetworkInfo exists, even one that is not yet connected.
        // A null Context returns false before any service lookup.
        if (mContext == null
                || (networkInfo = getNetWorkInfo(mContext)) == null) {
            AppMethodBeat.o(33330);
            return false;
        }
        AppMethodBeat.o(33330);
        return true;
    }

    /**
     * 打开网络设置界面
     */
    public static boolean startNewWorkConnection(Context mContext) {
        AppMethodBeat.i(33332);
        // When a network is already available, no screen is opened and true is returned. Otherwise
        // the wireless settings screen is started and false is returned, so false means the user
        // was sent to settings.
        if (checkNetWrokAvailable(mContext) == true) {
            AppMethodBeat.o(33332);
            return true;
        }
        // 打开wifi的配置界面
        Intent intes = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        // NEW_TASK lets startActivity work when the Context is not an Activity, such as the
        // application context.
        intes.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intes);
        AppMethodBeat.o(33332);
        return false;
    }

    /**
     * 是否是wifi连接
     */
    public static boolean isWifiNetWork(Context context) {
        AppMethodBeat.i(33335);
        // With no active network, getNetWorkType returns -1, which never equals TYPE_WIFI, so the
        // result is false.
        if (getNetWorkType(context) == ConnectivityManager.TYPE_WIFI) {
            AppMethodBeat.o(33335);
            return true;
        }
        AppMethodBeat.o(33335);
        return false;
    }

    /**
     * 判断网络是否是联网环境，是则true，否则false
     */
    public static boolean isNetworkConnected() {
        AppMethodBeat.i(33328);
        // Unlike checkNetWrokAvailable, this uses mAppContext instead of a caller's Context and
        // also requires the active network to be connected or connecting.
        ConnectivityManager connectivity = (ConnectivityManager) mAppContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = connectivity.getActiveNetworkInfo();
        boolean isNetwork = ni != null && ni.isConnectedOrConnecting();
        AppMethodBeat.o(33328);
        return isNetwork;
    }

    /**
     * 是否是wap连接
     */
    public static boolean isWapNetWork(Context context) {
        AppMethodBeat.i(33339);
        // Only a connected network whose extra info ends in wap reaches this branch. It then
        // returns false only for UMTS and true for every other telephony type, including types
        // that leave subName empty.
        if (getCurrentApn(context) == NETWORKINFO_MOBILE_WAP) {
            int nnetType = ((TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE))
                    .getNetworkType();
            String subName = "";
            if (nnetType == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                subName = "UNKNOWN";
            } else if (nnetType == TelephonyManager.NETWORK_TYPE_UMTS) {
                subName = "UTMS";
            } else if (nnetType == TelephonyManager.NETWORK_TYPE_GPRS) {
                subName = "GPRS";
            } else if (nnetType == TelephonyManager.NETWORK_TYPE_EDGE) {
                subName = "EDGE";
            }
            // Reference comparison gives the right answer here because subName only ever holds one
            // of the string literals above, and identical literals are interned to the same
            // object.
            if (subName == "UTMS") {
                AppMethodBeat.o(33339);
                return false;
            } else {
                AppMethodBeat.o(33339);
                return true;
            }
        }
        AppMethodBeat.o(33339);
        return false;
    }

    /**
     * 是否是net连接
     */
    public static boolean isNetNetwork(Context context) {
        AppMethodBeat.i(33340);
        // This is also true for active info that is not CONNECTED, and for a connected Wi-Fi
        // network, because getCurrentApn returns NETWORKINFO_MOBILE_NET in both cases without
        // checking the network type.
        if (getCurrentApn(context) == NETWORKINFO_MOBILE_NET) {
            AppMethodBeat.o(33340);
            return true;
        }
        AppMethodBeat.o(33340);
        return false;
    }

    /**
     * 是否联通卡连接
     */
    public static boolean isUnicom(Context context) {
        AppMethodBeat.i(33342);
        NetworkInfo networkInfo = getNetWorkInfo(context);
        if (networkInfo != null) {
            String extraInfo = networkInfo.getExtraInfo();
            // Matches a CONNECTED network whose lower-cased extra info contains 3gnet or uninet;
            // for example, "3GNET" matches after lower-casing.
            if (((networkInfo.getState() == NetworkInfo.State.CONNECTED) && (extraInfo != null))
                    && ((extraInfo.toLowerCase().contains("3gnet")) || (extraInfo
                    .toLowerCase().contains("uninet")))) {
                AppMethodBeat.o(33342);
                return true;
            }
        }
        AppMethodBeat.o(33342);
        return false;
    }

    public static boolean isMobileNetWrok(Context context) {
        AppMethodBeat.i(33858);
        // With no active network the type is -1, so the result is false.
        if (getNetWorkType(context) == ConnectivityManager.TYPE_MOBILE) {
            AppMethodBeat.o(33858);
            return true;
        }
        AppMethodBeat.o(33858);
        return false;
    }

    private static int getNetWorkType(Context context) {
        AppMethodBeat.i(33861);
        // -1 stands for no active network and equals neither TYPE_WIFI nor TYPE_MOBILE, the two
        // constants callers compare against.
        int netType = -1;
        NetworkInfo networkInfo = getNetWorkInfo(context);
        if (networkInfo != null) {
            netType = networkInfo.getType();
        }
        AppMethodBeat.o(33861);
        return netType;
    }

    /**
     * The returned info may be null or in a state other than connected; only some callers check
     * its state.
     */
    public static NetworkInfo getNetWorkInfo(Context context) {
        AppMethodBeat.i(33865);
        ConnectivityManager manager = getConnectManager(context);
        if (manager != null) {
            AppMethodBeat.o(33865);
            return manager.getActiveNetworkInfo();
        }
        AppMethodBeat.o(33865);
        return null;
    }

    private static ConnectivityManager getConnectManager(Context context) {
        AppMethodBeat.i(33879);
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        AppMethodBeat.o(33879);
        return manager;
    }

    /**
     * A null info gives NETWORKINFO_INVALID, and a CONNECTED network whose lower-cased extra info
     * ends in wap gives NETWORKINFO_MOBILE_WAP. Every other case, including a network that is not
     * yet connected, gives NETWORKINFO_MOBILE_NET.
     */
    private static int getCurrentApn(Context context) {
        AppMethodBeat.i(33854);
        NetworkInfo mAvNetworkInfo = NetUtil.getNetWorkInfo(context);
        if (mAvNetworkInfo != null) {
            if (mAvNetworkInfo.getState() == NetworkInfo.State.CONNECTED) {
                if (mAvNetworkInfo.getExtraInfo() != null
                        && mAvNetworkInfo.getExtraInfo().toLowerCase()
                        .endsWith("wap")) {
                    AppMethodBeat.o(33854);
                    return NETWORKINFO_MOBILE_WAP;
                } else {
                    AppMethodBeat.o(33854);
                    return NETWORKINFO_MOBILE_NET;
                }
            } else {
                AppMethodBeat.o(33854);
                return NETWORKINFO_MOBILE_NET;
            }
        }
        AppMethodBeat.o(33854);
        return NETWORKINFO_INVALID;
    }

    /**
     * 获取WIFI名称
     */
    public static String getWiFiName() {
        AppMethodBeat.i(33927);
        // null is returned whenever the active network is not Wi-Fi; otherwise the SSID comes from
        // the application context's WifiManager.
        if (isWifiNetWork(mAppContext)) {
            final WifiManager wifiManager = (WifiManager) mAppContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            final WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            String wifiName = connectionInfo.getSSID();
            if (!TextUtils.isEmpty(wifiName)) {
                // Every double quote is removed, not only the surrounding pair; a null or empty
                // SSID is returned unchanged.
                wifiName = wifiName.replaceAll("\"", "");
            }
            AppMethodBeat.o(33927);
            return wifiName;
        }
        AppMethodBeat.o(33927);
        return null;
    }

    /**
     * 获取本地IP地址
     */
    public static String getLocalIpAddress() {
        AppMethodBeat.i(33924);
        try {
            // Returns the first non-loopback IPv4 address in the order the interfaces and their
            // addresses are enumerated. IPv6 and loopback addresses are skipped, and null is
            // returned when nothing matches or a SocketException is thrown.
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        if (inetAddress instanceof Inet4Address) {
                            String s = inetAddress.getHostAddress()
                                    .toString();
                            AppMethodBeat.o(33924);
                            return s;
                        }
                    }
                }
            }
        } catch (SocketException ex) {
        }
        AppMethodBeat.o(33924);
        return null;
    }

    /**
     * 获取SIM卡序列号
     */
    public static String getSIM(Context context) {
        AppMethodBeat.i(33921);
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // The serial number is returned exactly as TelephonyManager reports it, with no null check
        // or fallback.
        String sim = telephonyManager.getSimSerialNumber();
        AppMethodBeat.o(33921);
        return sim;
    }

    /**
     * 获取手机IMEI号
     */
    public static String getIMEI(Context context) {
        AppMethodBeat.i(33916);
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The device id is returned exactly as TelephonyManager reports it, with no null check or
        // fallback.
        String deviceUniqueId = tm.getDeviceId();
        AppMethodBeat.o(33916);
        return deviceUniqueId;
    }
}
