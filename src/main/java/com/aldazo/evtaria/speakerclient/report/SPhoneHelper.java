/*
 * Reads device facts for reporting: brand, model, screen size, OS release and API level, external
 * storage path, and the USB vendor and product ids read from sysfs nodes. Each method is static
 * and independent, with no shared state, so they can be called in any order. The screen and file
 * lookups fall back to an empty string instead of throwing, and the API level lookups fall back to
 * 0 or "". Some methods return a fixed value instead of querying the device.
 */
package com.aldazo.evtaria.speakerclient.report;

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

    private static final String FILE_PATH_SERIAL = "/sys/class/android_usb/android0/iSerial";
    private static final String FILE_PATH_VID = "/sys/class/android_usb/android0/idVendor";
    private static final String FILE_PATH_PID = "/sys/class/android_usb/android0/idProduct";
    private static final String FILE_PATH_VOLD = "/etc/vold.fstab";
    private static final String FILE_PATH_CPU = "/proc/cpuinfo";
    private static final String FILE_PATH_CPU_FREQ = "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq";
    private static final String FILE_PATH_RAM = "/proc/meminfo";
    private static final String FILE_PATH_FB0 = "/dev/graphics/fb0";
    private static final String FILE_PATH_KERNEL = "/proc/version";
    private static final String DIR_PATH_CPU_NUM = "/sys/devices/system/cpu";

    private static final String AC_UEVENT = "/sys/class/power_supply/ac/uevent";
    private static final String USB_UEVENT = "/sys/class/power_supply/usb/uevent";
    private static final String BATTERY_UEVENT = "/sys/class/power_supply/battery/uevent";

    /**
     * Buffer size in chars for the BufferedReader wrapped around the sysfs files read by
     * getPhonePid and getPhoneVid.
     */
    private static final int READ_BUFFER_SIZE = 8192;
    private static final int IMSI_LENGTH = 20;

    /**
     * Compared case-sensitively with Build.BRAND in isXiaomi.
     */
    public final static String XIAO_MI_BRAND = "Xiaomi";


    public static int getUid() {
        int uid = 0;

        return uid;
    }

    /**
     * 获取手机品牌
     */
    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    /**
     * 获取手机型号
     */
    public static String getPhoneModel() {
        return Build.MODEL;
    }

    /**
     * 获取手机尺寸（宽*高）
     */
    public static String getScreenSize(Context context) {
        // Stays empty when no context or no display metrics are available, so callers get ""
        // rather than null.
        String screenSize = "";
        if (context != null) {

            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            if (dm != null) {
                // Locale.ENGLISH keeps the digits ASCII whatever the device locale; a display 1080
                // wide and 1920 high yields "1080x1920", width first.
                screenSize = String.format(Locale.ENGLISH, "%dx%d", dm.widthPixels, dm.heightPixels);
            }
        }

        return screenSize;
    }

    /**
     * root检测未启用，始终返回false
     */
    public static boolean isRoot() {
        return false;
    }

    /**
     * 获取手机USB读写权限的pid
     */
    public static String getPhonePid() {
        String pid = "";

        File file = new File(FILE_PATH_PID);
        // A File from new is never null, so the exists check is the real guard; a missing node
        // leaves pid as "".
        if (file != null && file.exists()) {
            try {

                FileReader fr = new FileReader(FILE_PATH_PID);
                BufferedReader br = new BufferedReader(fr, READ_BUFFER_SIZE);

                // Only the first line is used; an empty or absent first line keeps the "" default.
                String firstLine = br.readLine();
                if (firstLine != null && firstLine.length() > 0) {
                    pid = firstLine;
                }

                // Closing the BufferedReader also closes the wrapped FileReader, so the second
                // close has no further effect.
                br.close();
                fr.close();

            } catch (FileNotFoundException e) {

            } catch (IOException e) {

                // Other read errors are printed but still return ""; a FileNotFoundException, such
                // as a node that exists but cannot be opened, is swallowed without output.
                e.printStackTrace();
            }
        }

        return pid;
    }

    /**
     * 获取手机USB读写权限的vid
     */
    public static String getPhoneVid() {
        // Same first-line read and fallbacks as getPhonePid, applied to the vendor id node.
        String vid = "";
        File file = new File(FILE_PATH_VID);
        if (file != null && file.exists()) {
            try {

                FileReader fr = new FileReader(FILE_PATH_VID);
                BufferedReader br = new BufferedReader(fr, READ_BUFFER_SIZE);

                String firstLine = br.readLine();
                if (firstLine != null && firstLine.length() > 0) {
                    vid = firstLine;
                }

                br.close();
                fr.close();

            } catch (FileNotFoundException e) {

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return vid;
    }

    /**
     * 获取手机串号(由于屏蔽的权限，和手机唯一默认不一样，这个地方如要返回空)
     */
    public static String getPhoneSn() {
        return "";
    }


    /**
     * 检查网络是否是移动2G网络
     */
    private static boolean isMobile2G(int networkType) {
        // Classifies a TelephonyManager network type as 2G; the 2G, 3G and 4G checks share no type
        // constant, so at most one of them is true for a given value.
        return (TelephonyManager.NETWORK_TYPE_GPRS == networkType
                || TelephonyManager.NETWORK_TYPE_EDGE == networkType
                || TelephonyManager.NETWORK_TYPE_CDMA == networkType
                || TelephonyManager.NETWORK_TYPE_1xRTT == networkType
                || TelephonyManager.NETWORK_TYPE_IDEN == networkType);
    }

    /**
     * 检查网络是否是移动3G网络
     */
    private static boolean isMobile3G(int networkType) {
        // 3G---UTMS网络
        return (TelephonyManager.NETWORK_TYPE_UMTS == networkType
                || TelephonyManager.NETWORK_TYPE_EVDO_0 == networkType
                || TelephonyManager.NETWORK_TYPE_EVDO_A == networkType
                || TelephonyManager.NETWORK_TYPE_HSDPA == networkType
                || TelephonyManager.NETWORK_TYPE_HSUPA == networkType
                || TelephonyManager.NETWORK_TYPE_HSPA == networkType
                || TelephonyManager.NETWORK_TYPE_EVDO_B == networkType
                || TelephonyManager.NETWORK_TYPE_EHRPD == networkType
                || TelephonyManager.NETWORK_TYPE_HSPAP == networkType);
    }

    /**
     * 检查网络是否是移动4G网络
     */
    private static boolean isMobile4G(int networkType) {
        // Only LTE counts as 4G here; every other type, including unknown, gives false.
        return TelephonyManager.NETWORK_TYPE_LTE == networkType;
    }

    /**
     * 获取手机的固件
     */
    public static String getFirmware() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取手机SDK版本，整数型。
     */
    public static int getPhoneSDKByInt() {
        int sdk = 0;
        try {
            // If reading SDK_INT throws, the catch leaves the result at 0.
            sdk = Build.VERSION.SDK_INT;
        } catch (Exception e) {

        }

        return sdk;
    }

    /**
     * 获取手机SDK版本，字符串类型
     */
    public static String getPhoneSdkByString() {
        String sdk;
        try {
            int intSdk = Build.VERSION.SDK_INT;

            // Levels 7 to 19 map to a release string, e.g. 16 gives "4.1.2" and 10 gives "2.3.3";
            // any other level, above 19 or below 7, gives "moreHighLevel", and an exception gives
            // "".
            switch (intSdk) {
                case 7: {
                    sdk = "2.1";
                    break;
                }
                case 8: {
                    sdk = "2.2";
                    break;
                }
                case 9: {
                    sdk = "2.3";
                    break;
                }
                case 10: {
                    sdk = "2.3.3";
                    break;
                }
                case 11: {
                    sdk = "3.0";
                    break;
                }
                case 12: {
                    sdk = "3.1";
                    break;
                }
                case 13: {
                    sdk = "3.2";
                    break;
                }
                case 14: {
                    sdk = "4.0";
                    break;
                }
                case 15: {
                    sdk = "4.0.3";
                    break;
                }
                case 16: {
                    sdk = "4.1.2";
                    break;
                }
                case 17: {
                    sdk = "4.2.2";
                    break;
                }
                case 18: {
                    sdk = "4.3";
                    break;
                }
                case 19: {
                    sdk = "4.4";
                    break;
                }
                default: {
                    sdk = "moreHighLevel";
                    break;
                }
            }
        } catch (Exception e) {
            sdk = "";
        }

        return sdk;
    }

    /**
     * 获取手机外存的主目录。
     */
    public static String getEnvironmentPath() {
        // Returns the path of the primary external storage directory without checking first
        // whether that storage is mounted.
        return Environment.getExternalStorageDirectory().getPath();
    }


    /**
     * 判断当前手机是否是小米（MIUI）版本
     *
     * @return 小米手机返回true，其他返回false
     */
    public static boolean isXiaomi() {
        boolean isXiaomi = false;

        String brand = getPhoneBrand();
        // equals is case-sensitive, so a brand that differs from the constant only in letter case
        // returns false; a null brand also returns false.
        if (brand != null && brand.equals(XIAO_MI_BRAND)) {
            isXiaomi = true;
        }


        return isXiaomi;
    }
}
