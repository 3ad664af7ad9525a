/*
 * Answers connectivity questions for the app: whether any network is active, whether the active
 * one is mobile or Wi-Fi, and how the saved configuration of the current Wi-Fi network treats key
 * management. The two type checks call getNetworkType, which asks getActiveNetworkInfo2, which in
 * turn gets the manager from getConnectivityManager with the caller's context. isNetworkConnected
 * uses the application instance held in SpeakerApp instead. Every method brackets its work with
 * AppMethodBeat.i and AppMethodBeat.o using one id per method, so each return path, early ones
 * included, calls o before leaving.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

public class NetworkUtils2 {

    /**
     * 是否联网
     */
    public static boolean isNetworkConnected() {
        AppMethodBeat.i(126901);
        ConnectivityManager cm = (ConnectivityManager) SpeakerApp.mAppInstance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netWorkInfo = cm.getActiveNetworkInfo();
        // A network that is still connecting counts as connected; with no active network
        // getActiveNetworkInfo returns null and the result is false.
        boolean connected = netWorkInfo != null && netWorkInfo.isConnectedOrConnecting();
        AppMethodBeat.o(126901);
        return connected;
    }

    public static NetworkInfo getActiveNetworkInfo2(Context context) {
        AppMethodBeat.i(126913);
        ConnectivityManager cm = getConnectivityManager(context);
        // A null manager gives null here, which getNetworkType then turns into -1.
        if (cm == null) {
            AppMethodBeat.o(126913);
            return null;
        }
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        AppMethodBeat.o(126913);
        return networkInfo;
    }

    /**
     * 是否是移动网络
     */
    public static boolean isMobileNetwork(Context context) {
        AppMethodBeat.i(126911);
        int status = getNetworkType(context);
        // getNetworkType gives -1 when there is no active network or no manager, so neither this
        // check nor the Wi-Fi one matches then.
        if (status == ConnectivityManager.TYPE_MOBILE) {
            AppMethodBeat.o(126911);
            return true;
        }
        AppMethodBeat.o(126911);
        return false;
    }

    /**
     * 是否是Wifi网络
     */
    public static boolean isWifiNetwork(Context context) {
        AppMethodBeat.i(126904);
        int status = getNetworkType(context);
        if (status == ConnectivityManager.TYPE_WIFI) {
            AppMethodBeat.o(126904);
            return true;
        }
        AppMethodBeat.o(126904);
        return false;
    }


    private static ConnectivityManager getConnectivityManager(Context context) {
        AppMethodBeat.i(126914);
        ConnectivityManager result = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        AppMethodBeat.o(126914);
        return result;
    }


    private static int getNetworkType(Context context) {
        AppMethodBeat.i(126912);
        NetworkInfo activeInfo = getActiveNetworkInfo2(context);
        if (activeInfo != null) {
            // The raw ConnectivityManager type constant, e.g. TYPE_WIFI or TYPE_MOBILE, which
            // isMobileNetwork and isWifiNetwork compare against.
            int type = activeInfo.getType();
            AppMethodBeat.o(126912);
            return type;
        }
        AppMethodBeat.o(126912);
        return -1;
    }

    /**
     * 当前连接的 Wi-Fi 配置未允许无密码接入（KeyMgmt.NONE）时返回 false 的取反结果；
     * 未找到匹配的配置或出错时返回 true
     */
    public static boolean isWifiOpen(Context context) {
        AppMethodBeat.i(126920);
        // Stays true unless a saved configuration matching the current SSID is found; any
        // exception, e.g. a null WifiManager or connection info, also ends with true.
        boolean ifOpen = true;
        try {
            WifiManager mWifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo mWifiInfo = mWifiManager.getConnectionInfo();
            List<WifiConfiguration> existingConfigs = mWifiManager.getConfiguredNetworks();
            String ssid = mWifiInfo.getSSID();
            // getSSID reports a UTF-8 name wrapped in double quotes, so "\"Home\"" becomes Home
            // before comparing; names of two characters or fewer, such as an empty quoted pair,
            // are skipped.
            if(ssid != null && ssid.length() > 2){
                if(ssid.startsWith("\"") && ssid.endsWith("\"")){
                    ssid = ssid.substring(1, ssid.length()-1);
                }
                if(existingConfigs != null && existingConfigs.size() > 0){
                    for (WifiConfiguration existingConfig : existingConfigs) {
                        if(existingConfig != null){
                            String configSsid = null;
                            // Saved configurations store the SSID quoted the same way, so it is
                            // unwrapped too; an empty SSID leaves configSsid null, which
                            // equalsIgnoreCase never matches.
                            if(!TextUtils.isEmpty(existingConfig.SSID)) {
                                configSsid = existingConfig.SSID;
                                if(existingConfig.SSID.startsWith("\"") && existingConfig.SSID.endsWith("\"")){
                                    configSsid = existingConfig.SSID.substring(1, existingConfig.SSID.length()-1);
                                }
                            }
                            // The first matching configuration decides the result, and the
                            // comparison ignores case.
                            if((!TextUtils.isEmpty(ssid) && ssid.equalsIgnoreCase(configSsid))){
                                // Bit 0 of allowedKeyManagement is KeyMgmt.NONE; the method
                                // returns its negation, so a configuration allowing NONE gives
                                // false and one without it gives true.
                                boolean allowsNone = existingConfig.allowedKeyManagement.get(0);
                                AppMethodBeat.o(126920);
                                return !allowsNone;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            //异常忽略
        }
        AppMethodBeat.o(126920);
        return ifOpen;
    }
}
