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
        float base = change(supportBluetoothVersion);
        // An unknown or malformed device version becomes 0, so it reports unsupported.
        float current = change(AccountManager.getSelectedSpeakerDeviceVersion());
        //大于等于所支持的版本号需求，才可以进行操作
        return base <= current;
    }

    /**
     * 对版本号转换为能够比较的float
     */
    private static float change(String versionStr) {
        float versionF = 0;
        if (versionStr != null && versionStr.contains(S_POINT)) {
            String[] currentVersionS = versionStr.split("\\" + S_POINT);
            if (currentVersionS.length == INT_3) {
                // "1.6.74" gives 1 + 0.6 + 0.074 = 1.674. Order holds only while minor < 10 and
                // patch < 100. Non-numeric parts throw NumberFormatException.
                versionF = (float) (Integer.parseInt(currentVersionS[0]) + Integer.parseInt(currentVersionS[1]) * 0.1 + Integer.parseInt(currentVersionS[2]) * 0.001);
            }
        }
        return versionF;
    }

    public static boolean compareCurrentVersion(String verson) {
        float currentVer = change(verson);
        float accountVer = change(AccountManager.getSelectedSpeakerDeviceVersion());
        // True when the given version is at least the selected device's version.
        return currentVer >= accountVer;
    }

}
