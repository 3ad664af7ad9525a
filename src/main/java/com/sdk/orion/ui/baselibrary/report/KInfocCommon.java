/*
 * Static helpers that collect device and app attributes for reporting: API level, Android ID,
 * brand, locale, SIM country code, Wi-Fi MAC, model, root flag, serial, version code and name, and
 * a channel id. Most values come from SPhoneHelper, BaseDeviceUtil or Android system services, and
 * failures are mostly absorbed into defaults such as 0, "", null or the default channel "100". The
 * channel id is cached in two static fields: getChannelIdString fills sLocalCN from
 * getRealChannelId, which in turn caches into mRealChannel only a value other than the default.
 */
package com.sdk.orion.ui.baselibrary.report;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.sdk.orion.orion.OrionClient;
import com.ximalaya.ting.android.xmutil.BaseDeviceUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.Closeable;
import java.util.Locale;

public class KInfocCommon {
    private static final String TAG = "KInfocCommon";
    public final static int UUID_LENGTH = 32;
    public final static int UUID_LENGTH_CLOUD3 = 16;
    public final static int IMSI_LENGTH = 20;
    public static String sLocalCN;
    private static String sTryNo;
    private static String sCH2;
    private static String sChannelID;

    /**
     * Network states are single-bit flags so several can be combined in one int; NET_OFF is the
     * empty set, and NET_DEFAULT is 2 | 8 | 16 = 26, meaning Wi-Fi, 3G or 4G.
     */
    public final static int NET_OFF = 0;
    public final static int NET_UNKNOWN = 1 << 0;
    public final static int NET_WIFI = 1 << 1;
    public final static int NET_2G = 1 << 2;
    public final static int NET_3G = 1 << 3;
    public final static int NET_4G = 1 << 4;
    public final static int NET_DEFAULT = NET_WIFI | NET_3G | NET_4G;
    public final static int NET_EXCEPTION = 1 << 5;

    private static int shortcutSwitch = -1;
    private static final String DEFAULT_CHANNEL = "100";


    /**
     * Stays null while the resolved channel equals DEFAULT_CHANNEL, so a default result is looked
     * up again on every call to getRealChannelId.
     */
    private static String mRealChannel;
    private static String mChanelNum = "0";

    private static String PHONE_IMEI_KEY = "phone_imei";

    public static int getAPILevel() {
        AppMethodBeat.i(72470);
        int sdkVersion = SPhoneHelper.getPhoneSDKByInt();
        AppMethodBeat.o(72470);
        return sdkVersion;
    }


    public static String getAndroidID(Context context) {
        AppMethodBeat.i(72461);
        String androidID = BaseDeviceUtil.getAndroidId(context);
        AppMethodBeat.o(72461);
        return androidID;
    }

    public static String getBrand() {
        AppMethodBeat.i(72471);
        String phoneBrand = SPhoneHelper.getPhoneBrand();
        AppMethodBeat.o(72471);
        return phoneBrand;
    }

    public static String getCL() {
        AppMethodBeat.i(72466);
        // Locale.toString gives language and country joined by an underscore, for example "en_US",
        // or just "en" when no country is set.
        String locale = Locale.getDefault().toString();
        AppMethodBeat.o(72466);
        return locale;
    }

    /**
     * Null is a no-op and any exception from close is discarded, so it can be called from a
     * finally block without a second try.
     */
    public static void closeSilently(Closeable c) {
        AppMethodBeat.i(72481);
        if (c == null) {
            AppMethodBeat.o(72481);
            return;
        }
        try {
            c.close();
        } catch (Exception e) {
        }
        AppMethodBeat.o(72481);
    }

    /**
     * SIM卡的MCC信息
     *
     * @param context
     * @return MCC
     */
    public static int getMCC(Context context) {
        AppMethodBeat.i(72464);
        if (context == null) {
            AppMethodBeat.o(72464);
            return 0;
        }
        int mcc = 0;
        try {
            TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imsi = tel.getSimOperator();
            // The SIM operator string starts with the three-digit country code followed by the
            // network code; for "31026", substring(0, 3) is "310" and the result is 310. An empty
            // or shorter string leaves 0, and a non-numeric prefix or a null TelephonyManager
            // throws inside the try and also yields 0.
            if (null != imsi && imsi.length() >= 3) {
                mcc = Integer.parseInt(imsi.substring(0, 3));
            }
        } catch (Exception e) {

        }
        AppMethodBeat.o(72464);
        return mcc;
    }

    public static String getMac(Context context) {
        AppMethodBeat.i(72469);
        if (context == null) {
            AppMethodBeat.o(72469);
            return "";
        }
        String macAddress = "";
        // The application context is used to reach the Wi-Fi service; the result is "" when the
        // context is null, no WifiManager is returned, or it reports no connection info.
        WifiManager wifiMgr = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = (null == wifiMgr ? null : wifiMgr.getConnectionInfo());
        if (wifiInfo != null) {
            macAddress = wifiInfo.getMacAddress();
        }
        AppMethodBeat.o(72469);
        return macAddress;
    }

    public static String getModel() {
        AppMethodBeat.i(72473);
        String phoneModel = SPhoneHelper.getPhoneModel();
        AppMethodBeat.o(72473);
        return phoneModel;
    }

    /**
     * The first non-default channel found is kept for the life of the process; until then each
     * call re-runs getChannelFromMetaInf and returns its result uncached.
     */
    public static String getRealChannelId() {
        AppMethodBeat.i(72863);
        if (mRealChannel != null) {
            AppMethodBeat.o(72863);
            return mRealChannel;
        }
        String channel = getChannelFromMetaInf();
        if (!DEFAULT_CHANNEL.equals(channel)) {
            mRealChannel = channel;
        }
        AppMethodBeat.o(72863);
        return channel;
    }

    /**
     * Both branches return DEFAULT_CHANNEL, so in the code shown every caller receives "100"
     * whether or not an Orion context exists.
     */
    private static String getChannelFromMetaInf() {
        AppMethodBeat.i(72866);
        if (OrionClient.getOrionContext() == null) {
            AppMethodBeat.o(72866);
            return DEFAULT_CHANNEL;
        }
        AppMethodBeat.o(72866);
        return DEFAULT_CHANNEL;
    }

    public static int getRoot() {
        AppMethodBeat.i(72479);
        // Maps the boolean to 1 or 0; SPhoneHelper.isRoot returns false, so this yields 0.
        int result = SPhoneHelper.isRoot() ? 1 : 0;
        AppMethodBeat.o(72479);
        return result;
    }

    public static String getSerial() {
        AppMethodBeat.i(72475);
        String phoneSN = SPhoneHelper.getPhoneSn();
        AppMethodBeat.o(72475);
        return phoneSN;
    }

    public static int getProdId() {
        return 1;
    }

    /**
     * Different failures give different answers: a null context gives null, an exception from the
     * package lookup gives "10110", and a null PackageInfo gives "0".
     */
    public static String getVersionCode(Context context) {
        AppMethodBeat.i(72457);
        if (context == null) {
            AppMethodBeat.o(72457);
            return null;
        }
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (pi != null) {
                AppMethodBeat.o(72457);
                return Integer.toString(pi.versionCode);
            }
        } catch (Exception e) {
            AppMethodBeat.o(72457);
            return Integer.toString(10110);
        }
        AppMethodBeat.o(72457);
        return "0";
    }

    /**
     * Only NameNotFoundException is caught, so other exceptions from the package manager reach the
     * caller; a null context or a missing package gives null.
     */
    public static String getVersionName(Context context) {
        AppMethodBeat.i(72459);
        if (context == null) {
            AppMethodBeat.o(72459);
            return null;
        }
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            AppMethodBeat.o(72459);
            return pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        AppMethodBeat.o(72459);
        return null;
    }

    public static String getChannelIdString() {
        AppMethodBeat.i(72862);
        // Only null triggers resolution: sLocalCN is public, so code that assigns it first
        // overrides the lookup, and once an empty string is stored it is never re-resolved.
        if (sLocalCN == null) {
            sLocalCN = getRealChannelId();
        }
        String channelId = sLocalCN;

        // An empty or null cached value is reported as "100" here without changing sLocalCN.
        if (TextUtils.isEmpty(channelId)) {
            channelId = DEFAULT_CHANNEL;
        }
        AppMethodBeat.o(72862);

        return channelId;
    }


}
