/*
 * Compares three-part dotted version strings with the version of the selected speaker device to
 * decide whether a feature is supported.
 */
package com.aldazo.evtaria.speakerclient.utils;

import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;

public class CompareVersionUtils {

    /**
     * 所支持的版本号
     */
    private static final String supportBluetoothVersion = "1.6.74";
    public static final int INT_3 = 3;
    public static final String S_POINT = ".";

    /**
     * 判断是否支持蓝牙
     */
    public static boolean isSupportBluetooth() {
        String current = AccountManager.getSelectedSpeakerDeviceVersion();
        //大于等于所支持的版本号需求，才可以进行操作
        return compare(supportBluetoothVersion, current) <= 0;
    }

    /**
     * 按主、次、修订号逐段比较版本号；无法解析的版本号视为 0
     */
    private static int compare(String a, String b) {
        int[] x = parts(a);
        int[] y = parts(b);
        for (int i = 0; i < INT_3; i++) {
            if (x[i] != y[i]) {
                return Integer.compare(x[i], y[i]);
            }
        }
        return 0;
    }

    private static int[] parts(String versionStr) {
        int[] result = new int[INT_3];
        if (versionStr != null && versionStr.contains(S_POINT)) {
            // Anything other than exactly three numeric parts, such as null, "1.6" or "1.6.x",
            // becomes 0.0.0 and compares equal to it.
            String[] s = versionStr.split("\\" + S_POINT);
            if (s.length == INT_3) {
                try {
                    for (int i = 0; i < INT_3; i++) {
                        result[i] = Integer.parseInt(s[i]);
                    }
                } catch (NumberFormatException e) {
                    return new int[INT_3];
                }
            }
        }
        return result;
    }

    public static boolean compareCurrentVersion(String verson) {
        String accountVer = AccountManager.getSelectedSpeakerDeviceVersion();
        // True when the given version is at or above the device version, the reverse direction of
        // isSupportBluetooth.
        return compare(verson, accountVer) >= 0;
    }

}
