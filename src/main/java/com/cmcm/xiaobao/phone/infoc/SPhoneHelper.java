/*
 * Static helpers that read device details from Build constants, display metrics, external storage
 * and USB sysfs files under /sys. Every method is independent and stateless, and failures usually
 * become an empty string or 0 rather than an exception. KInfocCommon delegates brand, model, API
 * level, serial and root checks here. Some methods return fixed values: isRoot gives false,
 * getPhoneSn gives "" and getUid gives 0. The private classifiers sort TelephonyManager
 * network-type codes into 2G, 3G and 4G groups.
 */
package com.cmcm.xiaobao.phone.infoc;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Locale;

public final class SPhoneHelper {

    /**
     * Several of these path constants are not read by any method in this class.
     */
    private static final String DIR_PATH_CPU_NUM = "/sys/devices/system/cpu";
    public static final String XIAO_MI_BRAND = "Xiaomi";
    // CPU 信息
    private static final String FILE_PATH_CPU = "/proc/cpuinfo";
    // CPU 频率, 只读第一个 CPU
    private static final String FILE_PATH_CPU_FREQ = "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq";

    // 运存
    private static final String FILE_PATH_RAM = "/proc/meminfo";

    private static final String FILE_PATH_KERNEL = "/proc/version";

    private static final String FILE_PATH_PID = "/sys/class/android_usb/android0/idProduct";
    private static final String FILE_PATH_VID = "/sys/class/android_usb/android0/idVendor";
    private static final String FILE_PATH_SERIAL = "/sys/class/android_usb/android0/iSerial";

    private static final String FILE_PATH_FB0 = "/dev/graphics/fb0";

    private static final String BATTERY_UEVENT = "/sys/class/power_supply/battery/uevent";
    private static final String USB_UEVENT = "/sys/class/power_supply/usb/uevent";
    private static final String AC_UEVENT = "/sys/class/power_supply/ac/uevent";

    private static final String FILE_PATH_VOLD = "/etc/vold.fstab";
    private static final int READ_BUFFER_SIZE = 8192;
    /**
     * Has the same value as KInfocCommon.IMSI_LENGTH, but the two constants are separate.
     */
    private static final int IMSI_LENGTH = 20;

    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    /**
     * 获取手机分辨率大小
     */
    public static String getScreenSize(Context context) {
        // Stays "" when the context or its display metrics are null.
        String strScreenSize = "";

        if (context != null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            if (dm != null) {
                // Gives width before height in pixels, for example "1080x1920". Locale.ENGLISH
                // keeps the digits ASCII whatever the device locale is.
                strScreenSize = String.format(Locale.ENGLISH, "%dx%d", dm.widthPixels, dm.heightPixels);
            }
        }

        return strScreenSize;
    }


    public static int getPhoneSDKByInt() {
        // Falls back to 0 if reading SDK_INT throws.
        int sdkInt = 0;
        try {
            sdkInt = Build.VERSION.SDK_INT;
        } catch (Exception e) {
        }

        return sdkInt;
    }

    public static String getPhoneSdkByString() {
        String strSDK = "";
        try {

            int sdkInt = Build.VERSION.SDK_INT;
            // Maps API levels 7 through 19 to one fixed release label each. Every other level,
            // including ones below 7, gets "moreHighLevel".
            switch (sdkInt) {
                case 7:
                    strSDK = "2.1";
                    break;
                case 8:
                    strSDK = "2.2";
                    break;
                case 9:
                    strSDK = "2.3";
                    break;
                case 10:
                    strSDK = "2.3.3";
                    break;
                case 11:
                    strSDK = "3.0";
                    break;
                case 12:
                    strSDK = "3.1";
                    break;
                case 13:
                    strSDK = "3.2";
                    break;
                case 14:
                    strSDK = "4.0";
                    break;
                case 15:
                    strSDK = "4.0.3";
                    break;
                case 16:
                    strSDK = "4.1.2";
                    break;
                case 17:
                    strSDK = "4.2.2";
                    break;
                case 18:
                    strSDK = "4.3";
                    break;
                case 19:
                    strSDK = "4.4";
                    break;
                default:
                    strSDK = "moreHighLevel";
                    break;
            }
        } catch (Exception e) {

        }

        return strSDK;
    }

    public static String getFirmware() {
        return Build.VERSION.RELEASE;

    }

    public static String getEnvironmentPath() {
        // Returns the path of the primary external storage root as a string.
        return Environment.getExternalStorageDirectory().getPath();
    }

    public static boolean isRoot() {
        boolean flag = false;

        return flag;

    }

    public static String getPhonePid() {
        String strPid = "";

        File file = new File(FILE_PATH_PID);
        // Checking exists() first skips the read when the sysfs node is absent, and the result
        // stays "".
        if (file != null && file.exists()) {
            try {
                FileReader fr = new FileReader(FILE_PATH_PID);
                BufferedReader br = new BufferedReader(fr, READ_BUFFER_SIZE);

                // Only the first line is used, and an empty first line leaves the result as "".
                String strLine = br.readLine();
                if (strLine != null && strLine.length() > 0) {
                    strPid = strLine;
                }

                br.close();
                fr.close();
            } catch (FileNotFoundException fnfe) {

            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }

        return strPid;
    }

    public static String getPhoneVid() {
        String strVid = "";

        File file = new File(FILE_PATH_VID);
        // Works like getPhonePid, but on the idVendor node.
        if (file != null && file.exists()) {
            try {
                FileReader fr = new FileReader(FILE_PATH_VID);
                BufferedReader br = new BufferedReader(fr, READ_BUFFER_SIZE);

                String strLine = br.readLine();
                if (strLine != null && strLine.length() > 0) {
                    strVid = strLine;
                }

                br.close();
                fr.close();
            } catch (FileNotFoundException fnfe) {

            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }

        return strVid;
    }


    public static String getPhoneSn() {
        return "";
    }

    private static boolean isMobile2G(int nNetworkType) {
        // True only for the five listed 2G codes. Any other code, including unknown or newer ones,
        // gives false.
        return (TelephonyManager.NETWORK_TYPE_GPRS == nNetworkType
                || TelephonyManager.NETWORK_TYPE_EDGE == nNetworkType
                || TelephonyManager.NETWORK_TYPE_CDMA == nNetworkType
                || TelephonyManager.NETWORK_TYPE_1xRTT == nNetworkType || TelephonyManager.NETWORK_TYPE_IDEN == nNetworkType);
    }

    private static boolean isMobile3G(int nNetworkType) {
        // True for the nine listed 3G codes, and false for all others.
        return (TelephonyManager.NETWORK_TYPE_UMTS == nNetworkType
                || TelephonyManager.NETWORK_TYPE_EVDO_0 == nNetworkType
                || TelephonyManager.NETWORK_TYPE_EVDO_A == nNetworkType
                || TelephonyManager.NETWORK_TYPE_HSDPA == nNetworkType
                || TelephonyManager.NETWORK_TYPE_HSUPA == nNetworkType
                || TelephonyManager.NETWORK_TYPE_HSPA == nNetworkType
                || TelephonyManager.NETWORK_TYPE_EVDO_B == nNetworkType
                || TelephonyManager.NETWORK_TYPE_EHRPD == nNetworkType
                || TelephonyManager.NETWORK_TYPE_HSPAP == nNetworkType);
    }

    private static boolean isMobile4G(int nNetworkType) {
        // Only LTE counts as 4G here.
        return (TelephonyManager.NETWORK_TYPE_LTE == nNetworkType);
    }

    public static int getUid() {
        int nUid = 0;

        return nUid;
    }

    /**
     * 手机是否为小米手机
     */
    public static boolean isXiaomi() {
        boolean isXiaomi = false;
        String phoneBrand = getPhoneBrand();
        // An exact, case-sensitive match, so a brand string with different letter case gives
        // false.
        if (phoneBrand != null && phoneBrand.equals(XIAO_MI_BRAND)) {
            isXiaomi = true;
        }
        return isXiaomi;
    }
}
