/*
 * Static helpers that collect device, SIM, package and distribution-channel values for reporting.
 * Most read Android system services or the package manager, and fall back to null, "", 0 or a
 * fixed string when a value is missing or a call throws. Several results are cached so later calls
 * skip the lookup: the IMEI in shared preferences, and the shortcut flag, the non-default channel
 * and the final channel string in static fields. API level, brand, model, serial and root state
 * are delegated to SPhoneHelper.
 */
package com.aldazo.evtaria.speakerclient.report;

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

import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.sharedpref.SimpleSharedPref;

import java.io.Closeable;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class KInfocCommon {
    private static final String TAG = "KInfocCommon";
    private static String sCH2 = null;
    public static final int NET_OFF = 0;
    public static final int NET_UNKNOWN = 1;
    public static final int NET_WIFI = 2;
    public static final int NET_2G = 4;
    public static final int NET_3G = 8;
    public static final int NET_4G = 16;
    public static final int NET_EXCEPTION = 32;
    public static final int NET_DEFAULT = 26;
    public static final int UUID_LENGTH = 32;
    public static final int UUID_LENGTH_CLOUD3 = 16;

    public static final int IMSI_LENGTH = 20;
    private static String sChannelID = null;
    private static final String DEFAULT_CHANNEL = "100";
    private static String mChanelNum = "0";
    private static String sTryNo = null;
    private static int shortcutSwitch = -1;
    private static String mRealChannel = null;

    public static String sLocalCN = null;

    /**
     * Returns null for a null context. Otherwise it returns the package's versionCode as text, "0"
     * when getPackageInfo returns null, and "55" if the lookup throws.
     */
    public static String getVersionCode(Context context) {
        if (context == null) {
            return null;
        }
        String versionCode = Integer.toString(55);
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            if (packageInfo != null) {
                versionCode = Integer.toString(packageInfo.versionCode);
            } else {
                versionCode = "0";
            }
        } catch (Exception e) {
        }
        return versionCode;
    }

    /**
     * Null for a null context or when the package name isn't found.
     */
    public static String getVersionName(Context context) {
        if (context == null) {
            return null;
        }
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Reads the cached value first. On a miss it asks TelephonyManager and catches any Throwable,
     * such as a SecurityException when permission is missing. Only a non-empty id is stored, so a
     * failed lookup is repeated on every call. An unavailable id comes back as an empty string,
     * not null.
     */
    public static String getIMEI(Context context) {
        String phoneIMEI = SimpleSharedPref.getService().phoneImel().get();
        if (null == phoneIMEI || TextUtils.isEmpty(phoneIMEI)) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            try {
                phoneIMEI = tm.getDeviceId();
            } catch (Throwable e) {
                phoneIMEI = null;
            }
            if (null != phoneIMEI && !TextUtils.isEmpty(phoneIMEI)) {
                SimpleSharedPref.getService().phoneImel().put(phoneIMEI);
            }
            if (phoneIMEI == null) {
                phoneIMEI = "";
            }
        }
        return phoneIMEI;
    }

    /**
     * Left-pads the IMEI with '0' to UUID_LENGTH (32). A 15-digit IMEI gets 17 zeros, an empty one
     * gives 32 zeros, and one of 32 or more characters is returned unpadded.
     */
    public static String getUUID(Context context) {
        if (context == null) {
            return null;
        }
        String phoneIMEI = getIMEI(context);
        int plusLength = 0;
        if (phoneIMEI != null) {
            plusLength = phoneIMEI.length();
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < UUID_LENGTH - plusLength; i++) {
            sb.append('0');
        }
        if (phoneIMEI != null) {
            sb.append(phoneIMEI);
        }

        return sb.toString();
    }

    /**
     * Same padding scheme to IMSI_LENGTH (20). A null IMSI, including one left null because the
     * lookup threw, yields 20 zeros.
     */
    public static String getIMSI(Context context) {
        if (context == null) {
            return null;
        }
        String phoneIMSI = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            phoneIMSI = tm.getSubscriberId();
        } catch (Exception e) {
            e.printStackTrace();
        }

        int plusLength = 0;
        if (phoneIMSI != null) {
            plusLength = phoneIMSI.length();
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < IMSI_LENGTH - plusLength; i++) {
            sb.append('0');
        }
        if (phoneIMSI != null) {
            sb.append(phoneIMSI);
        }

        return sb.toString();
    }


    /**
     * -1 means not read yet. The first call reads the integer manifest meta-data entry "shortcut"
     * and caches it; any exception, including a missing meta-data bundle, caches 0. Being
     * synchronized, concurrent first calls don't both read.
     */
    public synchronized static int getAppInfoShortcutFlag(Context context) {
        String shortcutFlag = "shortcut";
        if (shortcutSwitch == -1) {
            try {
                ApplicationInfo ai = context.getPackageManager().
                        getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                shortcutSwitch = ai.metaData.getInt(shortcutFlag);
            } catch (Exception e) {
                shortcutSwitch = 0;
            }
        }
        return shortcutSwitch;
    }

    @TargetApi(Build.VERSION_CODES.FROYO)
    public static String getAndroidID(Context context) {
        String androidId = "";
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return androidId;
    }

    public static int getProdId() {
        return 1;
    }

    /**
     * The MCC is the first three digits of the SIM operator code, e.g. "310260" gives 310. The
     * result is 0 for a null context, a code shorter than three characters, or any failure such as
     * non-numeric text.
     */
    public static int getMCC(Context context) {
        int mcc = 0;
        try {
            if (context == null) {
                return mcc;
            }
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String op = tm.getSimOperator();
            if (op != null && op.length() >= 3) {
                StringBuilder sb = new StringBuilder();
                sb.append(op, 0, 3);
                mcc = Integer.parseInt(sb.toString());
            }
        } catch (Exception e) {
        }
        return mcc;
    }

    /**
     * The default locale's toString, e.g. "en_US".
     */
    public static String getCL() {
        return Locale.getDefault().toString();
    }

    /**
     * Empty when the context, WifiManager or connection info is missing; otherwise whatever
     * WifiInfo reports.
     */
    public static String getMac(Context mContext) {
        if (mContext == null) {
            return "";
        } else {
            WifiManager wifiMgr = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiMgr != null ? wifiMgr.getConnectionInfo() : null;
            return wifiInfo != null ? wifiInfo.getMacAddress() : "";
        }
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


    /**
     * 1 when SPhoneHelper reports root, otherwise 0.
     */
    public static int getRoot() {
        return (SPhoneHelper.isRoot() == true) ? 1 : 0;
    }

    /**
     * Accepts null and swallows any exception from close.
     */
    public static void closeSilently(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
        }
    }

    /**
     * Caches the first result of getRealChannelId in sLocalCN for the life of the process. An
     * empty result is replaced by DEFAULT_CHANNEL on return but kept empty in the cache.
     */
    public static String getChannelIdString() {

        if (sLocalCN == null) {
            sLocalCN = getRealChannelId();
        }
        String result = sLocalCN;
        if (TextUtils.isEmpty(result)) {
            result = DEFAULT_CHANNEL;
        }
        return result;
    }

    /**
     * Only non-default channels are kept in mRealChannel. A DEFAULT_CHANNEL result therefore
     * rescans the APK the next time this method is called directly.
     */
    public static String getRealChannelId() {
        String channel;
        if (null == mRealChannel) {
            channel = getChannelFromMetaInf();
            if (!DEFAULT_CHANNEL.equals(channel)) {
                mRealChannel = channel;
            }
        } else {
            channel = mRealChannel;
        }
        return channel;
    }

    /**
     * Scans the installed APK's entries for the first name that starts with the fixed META-INF
     * prefix, and returns the text after the first underscore of that name. E.g. the prefix
     * followed by "205" yields "205", and the prefix followed by "205_b" yields "205_b".
     */
    private static String getChannelFromMetaInf() {
        String channel = DEFAULT_CHANNEL;
        Context ctx = SpeakerApp.getAppContext();
        if (ctx == null) {
            return channel;
        }
        ApplicationInfo appinfo = ctx.getApplicationInfo();
        String sourceDir = appinfo.sourceDir;
        // Starting from empty means that, when no entry matches, the split below gives one part
        // and the result becomes DEFAULT_CHANNEL.
        channel = "";
        ZipFile zipfile = null;
        try {

            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                String entryName = entry.getName();
                if (entryName.startsWith("META-INF/cmcar_")) {
                    channel = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != zipfile) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Fewer than two parts means no suffix followed an underscore, e.g. no match or an
        // unreadable APK, so the default is used.
        String[] sp = channel.split("_");
        if (null == sp || sp.length < 2) {
            channel = DEFAULT_CHANNEL;
        } else {
            channel = channel.substring(sp[0].length() + 1);
        }

        return channel;
    }
}
