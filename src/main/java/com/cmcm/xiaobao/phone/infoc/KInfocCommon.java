/*
 * Collects device, app and channel identifiers as plain strings and ints, mostly from Android
 * system services, package metadata and the installed APK. Most getters catch their own exceptions
 * and return a fallback such as "", "0" or 0 instead of throwing. The channel ID flows through
 * three steps: getChannelIdString checks sLocalCN, then getRealChannelId checks mRealChannel, then
 * getChannelFromMetaInf scans the APK. Each step caches its result in its own static field.
 * Hardware values such as brand, model, API level and root flag come from SPhoneHelper.
 */
package com.cmcm.xiaobao.phone.infoc;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.cmcm.xiaobao.phone.smarthome.sdk.SmartHomeSDK;

import java.io.Closeable;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class KInfocCommon {

    private static final int TYPE_TWO = 2;
    private static final int TYPE_THREE = 3;
    /**
     * Width that getIMSI left-pads the subscriber ID to with '0' characters.
     */
    public static final int IMSI_LENGTH = 20;
    /**
     * Width that getUUID left-pads the IMEI to with '0' characters.
     */
    public static final int UUID_LENGTH = 32;
    public static final int UUID_LENGTH_CLOUD3 = 16;
    private static final String DEFAULT_CHANNEL = "100";
    private static String mChanelNum = "0";

    /**
     * Holds the channel read from the APK, but only once it differs from DEFAULT_CHANNEL, so a
     * default result is looked up again on the next call.
     */
    private static String mRealChannel = null;

    /**
     * APP 版本号
     */
    public static String getVersionCode(Context context) {
        String verCode = null;
        // A null context gives null here, while a failed lookup gives a fixed fallback code
        // instead.
        if (context == null) {
            return verCode;
        }
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            // versionCode is turned into decimal text, for example 205 becomes "205".
            verCode = pi != null ? Integer.toString(pi.versionCode) : "0";
        } catch (Exception e) {
            verCode = Integer.toString(11900);
        }
        return verCode;
    }

    /**
     * APP 版本名
     */
    public static String getVersionName(Context context) {
        // Stays null when the context is null or the package lookup throws NameNotFoundException.
        String versionName = null;
        if (context != null) {
            try {
                PackageInfo packInfo = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0);
                versionName = packInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
            }
        }

        return versionName;
    }

    /***
     * 获取IMEI号
     */
    public static String getIMEI(Context context) {
        String imei = null;
        try {
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            imei = tm.getDeviceId();
        } catch (Throwable e) {
        }
        // Any failure maps to "", including a missing telephony service or a denied permission, so
        // callers such as getUUID never get null from here.
        return imei == null ? "" : imei;
    }

    /**
     * UUID
     */
    public static String getUUID(Context context) {

        String uuid = null;
        if (context == null) {
            return uuid;
        }
        // getIMEI never returns null, so the null checks below only matter if that changes.
        String imei = getIMEI(context);
        int len = 0;
        if (imei != null) {
            len = imei.length();
        }
        StringBuilder sb = new StringBuilder();
        // Left-pads to UUID_LENGTH characters: a 15-digit IMEI gets 17 leading zeros, and an empty
        // IMEI gives 32 zeros. An IMEI longer than 32 characters is kept whole, with no padding.
        for (int i = 0; i < UUID_LENGTH - len; i++) {
            sb.append('0');
        }
        if (imei != null) {
            sb.append(imei);
        }
        uuid = sb.toString();
        return uuid;
    }

    public static String getIMSI(Context context) {

        String imsi = null;
        if (context == null) {
            return imsi;
        }
        try {
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // tm may be null or getSubscriberId may throw. Either way the error is printed, imsi
            // stays null and the result becomes all zeros below.
            imsi = tm.getSubscriberId();
        } catch (Exception e) {
            e.printStackTrace();
        }

        int len = 0;
        if (imsi != null) {
            len = imsi.length();
        }
        StringBuilder sb = new StringBuilder();
        // Pads to IMSI_LENGTH: a 15-character IMSI gets 5 leading zeros. A null IMSI becomes
        // twenty zeros, and a longer one is not cut.
        for (int i = 0; i < IMSI_LENGTH - len; i++) {
            sb.append('0');
        }
        if (imsi != null) {
            sb.append(imsi);
        }
        imsi = sb.toString();

        return imsi;
    }

    private static int shortcutSwitch = -1; // -1表示未加载，0表示不允许，1表示允许使用

    public static synchronized int getAppInfoShortcutFlag(Context context) {
        // The flag is loaded once and cached, and the method is synchronized so concurrent first
        // calls load it only once. Later calls ignore the context.
        if (shortcutSwitch == -1) {
            try {
                ApplicationInfo appInfo = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(),
                                PackageManager.GET_META_DATA);
                // A missing "shortcut" key gives 0 from getInt. A null metaData bundle throws,
                // which the catch also turns into 0.
                shortcutSwitch = appInfo.metaData.getInt("shortcut");
            } catch (Exception e) {
                shortcutSwitch = 0;
            }
        }

        return shortcutSwitch;
    }

    @TargetApi(Build.VERSION_CODES.FROYO)
    public static String getAndroidID(Context context) {
        // Starts as "" so an exception leaves the empty string as the result.
        String androidId = "";
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.System.ANDROID_ID);
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return androidId;
    }

    public static int getProdId() {
        return 1;
    }

    public static int getMCC(Context context) {
        int mnc = 0;
        try {
            if (context != null) {
                TelephonyManager telManager = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                String networkOperator = telManager.getSimOperator();
                // Needs at least three characters. A null or shorter operator string leaves the
                // result at 0.
                if (null != networkOperator && networkOperator.length() >= 3) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(networkOperator, 0, 3);
                    // Takes the first three characters as an integer: "123456" gives 123.
                    // Non-digit text throws NumberFormatException, which is swallowed, so the
                    // result is 0.
                    mnc = Integer.valueOf(sb.toString());
                }
            }
        } catch (Exception ignore) {
        }
        return mnc;
    }

    public static String getCL() {
        return Locale.getDefault().toString();
    }

    public static String getMac(Context context) {
        if (context == null)
            return "";

        WifiManager wifiMgr = (WifiManager) context
                .getSystemService(Context.WIFI_SERVICE);
        // A null service or null connection info gives "" rather than an exception.
        WifiInfo wifiInfo = (null == wifiMgr ? null : wifiMgr
                .getConnectionInfo());
        return (null == wifiInfo ? "" : wifiInfo.getMacAddress());

    }

    public static int getAPILevel() {
        return SPhoneHelper.getPhoneSDKByInt();
    }

    public static String getBrand() {
        return SPhoneHelper.getPhoneBrand();
    }

    public static String getModel() {
        return SPhoneHelper.getPhoneModel();
    }

    public static String getSerial() {
        return SPhoneHelper.getPhoneSn();
    }

    public static int getRoot() {
        // Maps the helper's boolean to 1 or 0. The shown isRoot always returns false, so this
        // yields 0.
        return SPhoneHelper.isRoot() ? 1 : 0;
    }

    public static final int NET_OFF = 0;
    /**
     * The nonzero codes except NET_DEFAULT are distinct single bits.
     */
    public static final int NET_UNKNOWN = 1;
    public static final int NET_WIFI = 2;
    public static final int NET_2G = 4;
    public static final int NET_3G = 8;
    public static final int NET_4G = 16;
    public static final int NET_DEFAULT = 26;
    public static final int NET_EXCEPTION = 32;


    private static String sCH2 = null;
    private static String sChannelID = null;
    private static String sTryNo = null;

    /**
     * Null is a no-op, and close failures are swallowed so this can run in cleanup paths without
     * throwing.
     */
    public static void closeSilently(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Exception ignore) {
        }
    }

    private static final String TAG = "KInfocCommon";

    /**
     * 获取用户所激活的渠道号
     */
    public static String getChannelIdString() {
        // The first result is cached in sLocalCN, even DEFAULT_CHANNEL, so the APK is scanned at
        // most once through this path unless sLocalCN is reset.
        String channel = sLocalCN;
        if (channel == null) {
            channel = KInfocCommon.getRealChannelId();
            sLocalCN = channel;
        }
        // Guards against an empty value that was stored in sLocalCN from outside.
        if (TextUtils.isEmpty(channel)) {
            channel = DEFAULT_CHANNEL;
        }
        return channel;
    }

    /**
     * 获取用户所激活的渠道号(再次封装)
     */
    public static String getRealChannelId() {
        if (mRealChannel != null) {
            return mRealChannel;
        } else {
            String tempChannel = getChannelFromMetaInf();
            // Only non-default channels are cached, so while the APK has no marker entry, every
            // direct call rescans it.
            if (!DEFAULT_CHANNEL.equals(tempChannel)) {
                mRealChannel = tempChannel;
                return tempChannel;
            } else {
                return tempChannel;
            }
        }
    }

    /**
     * 获取渠道号
     */
    private static String getChannelFromMetaInf() {
        // Depends on SmartHomeSDK having an app context. Without one, no scan happens and the
        // default is returned.
        Context context = SmartHomeSDK.getInstance().getAppContext();
        if (context == null) {
            return DEFAULT_CHANNEL;
        }

        final ApplicationInfo appinfo = context.getApplicationInfo();
        final String sourceDir = appinfo.sourceDir;
        String ret = "";
        ZipFile zipfile = null;
        try {
            // Opens the installed APK as a zip and takes the first entry whose name starts with
            // the META-INF/cmcar_ prefix. If none is found, ret stays "".
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                if (entryName.startsWith("META-INF/cmcar_")) {
                    ret = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (zipfile != null) {
                    zipfile.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        String entryName = ret;
        String[] channelArray = entryName.split("_");
        if (entryName != null && !entryName.isEmpty()
                && channelArray != null && channelArray.length >= 2) {

            // Drops the text up to and including the first underscore, so "META-INF/cmcar_abc_2"
            // gives "abc_2". An empty ret splits to one element and falls through to
            // DEFAULT_CHANNEL.
            return entryName.substring(channelArray[0].length() + 1);
        } else {
            return DEFAULT_CHANNEL;
        }
    }

    /**
     * Public and writable, so other code can preset or clear the cached channel that
     * getChannelIdString returns.
     */
    public static String sLocalCN = null;

}
