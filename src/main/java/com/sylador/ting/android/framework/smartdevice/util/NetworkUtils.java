/*
 * Turns the device's current connection into a short label. The single-Context overload returns
 * WIFI for a connected Wi-Fi network and otherwise maps the telephony network type to 2G, 3G or
 * 4G. It returns an empty string for any type it does not list and for any failure. The
 * two-argument overload hands detection to NetworkType and upper-cases the name it reports.
 */
package com.sylador.ting.android.framework.smartdevice.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.NetworkType;

import java.util.Locale;

/**
 * 网络工具类
 */
public final class NetworkUtils {

    /**
     * 获取当前网络情况
     */
    public static String getNetworkClass(Context context) {
        AppMethodBeat.i(33950);
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a ConnectivityManager, neither Wi-Fi nor telephony is checked.
        if (manager == null) {
            AppMethodBeat.o(33950);
            return "";
        }

        try {
            NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
            // 获取活动的网络
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()
                    && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                AppMethodBeat.o(33950);
                return "WIFI";
            }

            // This is reached whenever there is no connected Wi-Fi, including when there is no
            // active network at all, so the telephony type decides the label even without a live
            // connection.
            TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            int networkType = mTelephonyManager.getNetworkType();
            switch (networkType) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case 11:// iDen
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    // 2G网络
                    AppMethodBeat.o(33950);
                    return "2G";
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case 14:// eHRPD 电信使用EVDO的高级版本，3G向4G过度的产物
                    // 3G网络
                    AppMethodBeat.o(33950);
                    return "3G";
                case TelephonyManager.NETWORK_TYPE_LTE:
                    // 4G网络
                    AppMethodBeat.o(33950);
                    return "4G";
                // Types not listed above, such as NETWORK_TYPE_UNKNOWN, fall through to the empty
                // string at the end.
                default:
                    break;
            }
        } catch (Exception e) {
            // Any exception from the service calls yields the same empty string as an unclassified
            // type.
            AppMethodBeat.o(33950);
            return "";
        }

        AppMethodBeat.o(33950);
        return "";
    }

    /**
     * Returns an empty string when NetworkType yields null or NETWORKTYPE_INVALID; otherwise it
     * returns getName() upper-cased with the default locale.
     */
    public static String getNetworkClass(@NonNull Context context, ConnectivityManager connManager) {
        AppMethodBeat.i(33959);
        NetworkType.NetWorkType networkType = NetworkType.getNetWorkType(context, connManager);
        String ret = "";
        if (networkType == null) {
            AppMethodBeat.o(33959);
            return ret;
        }
        // Only NETWORKTYPE_INVALID is singled out; every other value falls through to the name
        // conversion below.
        switch (networkType) {
            case NETWORKTYPE_INVALID:
                // 无网络
                AppMethodBeat.o(33959);
                return ret;
            default:
                break;
        }
        ret = networkType.getName().toUpperCase(Locale.getDefault());
        AppMethodBeat.o(33959);
        return ret;
    }
}
