package com.aldazo.evtaria.speakerclient.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.aldazo.evtaria.speakerclient.SpeakerApp;

import java.util.Locale;

public class VersionUtils {

    public static final int INT_2 = 2;

    public static String getPackageVersionCodeString(){
        String packageVersionCodeString = translateDecimal(getPackageVersionCode());
        return packageVersionCodeString;
    }

    /**
     * 将versionCode转换为X.X.X.X
     * @return X.X.X.X
     */
    public static String translateDecimal(int versionCode) {
        return String.format(Locale.US, "%d.%d.%d.%d",
                versionCode/10000000, versionCode/100000%100,
                versionCode/10000%10, versionCode%10000);
    }

    /**
     *方法描述：通过包管理器获得app的版本号
     * @return versionCode
     */
    public static int getPackageVersionCode() {
        int versionCode = 0;
        try {
            // 获取packagemanager的实例
            PackageManager packageManager = SpeakerApp.getAppContext().getPackageManager();
            // getPackageName()是你当前类的包名，0代表是获取版本信息
            PackageInfo packInfo = packageManager.getPackageInfo(
                    SpeakerApp.getAppContext().getPackageName(), 0);
            versionCode = packInfo.versionCode;
        } catch (Exception ex) {
        }
        return versionCode;
    }

    /**
     * Get the version name of the app package, such as 6.0.1
     *
     * @param context The context of the caller
     * @return version name, or null if it can't be read
     */
    public static String getVersionName(Context context) {
        String sysVersion;
        sysVersion = null;
        if (context != null) {
            try {
                PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                sysVersion = pinfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return sysVersion;
    }

    /**
     * Compare two version such as 0.0.1 and 0.1.4
     *
     * @param ver1 version ,such as 0.0.1
     * @param ver2 version ,such as 0.1.4
     * @return If ver1 > ver2, this function return number > 0 (e.g. 1), if ver1
     * < ver2, this function return number < 0 (e.g. -1) otherwise return 0.
     */
    public static int compare(String ver1, String ver2) {
        int result = 0;

        if (ver1 == null && ver2 == null) {
            return result;
        }

        if (ver1 == null) {
            return -1;
        }

        if (ver2 == null) {
            return 1;
        }

        String[] subVers1 = ver1.split("\\.");
        String[] subVers2 = ver2.split("\\.");

        if (subVers1 == null && subVers2 == null) {
            return result;
        }

        if (subVers1 == null) {
            return -1;
        }

        if (subVers2 == null) {
            return 1;
        }

        try {
            long iSubVer1 = 0;
            long iSubVer2 = 0;

            for (int index = 0; index < subVers1.length && index < subVers2.length; index++) {
                // A non-numeric part counts as the smaller version
                result = -1;
                iSubVer1 = Long.parseLong(subVers1[index]);
                result = 1;
                iSubVer2 = Long.parseLong(subVers2[index]);

                if (iSubVer1 > iSubVer2) {
                    return 1;
                } else if (iSubVer1 < iSubVer2) {
                    return -1;
                }
            }
            return subVers1.length - subVers2.length;
        } catch (NumberFormatException e) {
            return result;
        }
    }

    /**
     * Turns the system release version into a short, e.g. "6.0.1" into 601.
     * return a short.
     */
    public static short initVersionString() {
        short versionShort = 0;
        try {
            String gbVersionStr = Build.VERSION.RELEASE.replace(".", "");
            if (TextUtils.isEmpty(gbVersionStr)) {
                return versionShort;
            }

            // Handle the special service pack tag ("r", "b", "a").
            String[] specTags = {"r", "b", "a"};
            for (String tag : specTags) {
                int pos = gbVersionStr.indexOf(tag);
                if (pos > -1) {
                    gbVersionStr = gbVersionStr.substring(0, pos);
                }
            }
            gbVersionStr = gbVersionStr.trim();
            if (gbVersionStr.length() == INT_2) {
                // Two digits only: pad to three digits.
                gbVersionStr += "0";
            }
            versionShort = Short.parseShort(gbVersionStr);
        } catch (NumberFormatException e) {
        }
        return versionShort;
    }

    /**
     * Compares two dotted versions part by part, first by length, then by characters.
     * Returns 1 if either version is empty.
     */
    public static int compareVersion(String version1, String version2) {
        if (TextUtils.isEmpty(version1) || TextUtils.isEmpty(version2)) {
            return 1;
        }

        String[] versionArray1 = version1.split("\\.");
        String[] versionArray2 = version2.split("\\.");
        int idx = 0;
        int minLength = Math.min(versionArray1.length, versionArray2.length);//取最小长度值

        int diff = 0;

        for (idx = 0; idx < minLength; ++idx) {
            diff = versionArray1[idx].length() - versionArray2[idx].length();// 先比较长度
            if (diff != 0) {
                break;
            }
            diff = versionArray1[idx].compareTo(versionArray2[idx]); // 再比较字符
            if (diff != 0) {
                break;
            }
        }

        if (diff != 0) {
            return diff;
        } else {
            diff = versionArray1.length - versionArray2.length;
            return diff;
        }

    }
}
