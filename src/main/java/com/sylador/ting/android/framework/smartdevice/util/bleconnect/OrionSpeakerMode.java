/*
 * Identifies the connected speaker product by comparing a mode string with a fixed set of model
 * codes. Most checks come in pairs: the no-argument form reads the current mode from
 * Constant.getSpeakerMode(), and the String form tests a mode the caller supplies. Each comparison
 * calls equals on the constant, so a null mode simply yields false. The class also reports whether
 * battery info is present and whether the ROM version reaches a threshold, using isSupport to
 * compare the parts of the version in order.
 */
package com.sylador.ting.android.framework.smartdevice.util.bleconnect;

import android.text.TextUtils;

import com.sdk.orion.utils.Constant;

public class OrionSpeakerMode {
    public static final String MODE_XY = "N_PROD1_XY";//小雅
    public static final String MODE_XY_COSTDOWN = "S_PROD1_533";
    public static final String MODE_XB = "XiaoBao";
    public static final String MODE_BAOMI = "XB_MINI_L";

    public static final String MODE_YAMI = "N_PROD1_NANO_WT";
    public static final String MODE_TD = "N_PROD1_NANO_TD";

    public static final String MODE_NANO_MOBILE = "N_PROD1_157";

    public static final String MODE_HOME_MOBILE = "S_PROD1_477";

    public static final String MODE_HOME_UNICOM = "S_PROD1_739";
    public static final String MODE_NANO_UNICOM = "S_PROD1_738";

    /**
     * Unlike the other codes this one is not final, so isModeScreen follows any reassignment.
     */
    public static String PRODUCT_SCREEN = "S_PROD65_760";

    public static String getSpeakerMode() {
        return Constant.getSpeakerMode();
    }

    public static boolean isModeXy() {
        return MODE_XY.equals(Constant.getSpeakerMode());
    }

    public static boolean isModeXy(String Mode) {
        return MODE_XY.equals(Mode);
    }

    public static boolean isModeYami() {
        return MODE_YAMI.equals(Constant.getSpeakerMode());
    }

    public static boolean isModeYami(String Mode) {
        return MODE_YAMI.equals(Mode);
    }

    public static boolean isModeTD() {
        return MODE_TD.equals(Constant.getSpeakerMode());
    }

    public static boolean isModeTD(String Mode) {
        return MODE_TD.equals(Mode);
    }

    /**
     * Compares against the SDK's own OrionSpeakerMode constant rather than one declared here, and
     * has no String overload.
     */
    public static boolean isModeOperatorNano() {
        return com.sdk.orion.utils.OrionSpeakerMode.MODE_OPERATOR_NANO.equals(Constant.getSpeakerMode());
    }

    public static boolean isMODEXYCostDown() {
        return MODE_XY_COSTDOWN.equals(Constant.getSpeakerMode());
    }

    public static boolean isMODEXYCostDown(String Mode) {
        return MODE_XY_COSTDOWN.equals(Mode);
    }

    public static boolean isModeNanoMobile() {
        return MODE_NANO_MOBILE.equals(Constant.getSpeakerMode());
    }

    public static boolean isModeNanoMobile(String Mode) {
        return MODE_NANO_MOBILE.equals(Mode);
    }

    public static boolean isModeHomeMobile() {
        return MODE_HOME_MOBILE.equals(Constant.getSpeakerMode());
    }

    public static boolean isModeHomeMobile(String Mode) {
        return MODE_HOME_MOBILE.equals(Mode);
    }

    public static boolean isModeHomeUnicom() {
        return MODE_HOME_UNICOM.equals(Constant.getSpeakerMode());
    }

    public static boolean isModeHomeUnicom(String Mode) {
        return MODE_HOME_UNICOM.equals(Mode);
    }

    public static boolean isModeNanoUnicom() {
        return MODE_NANO_UNICOM.equals(Constant.getSpeakerMode());
    }

    public static boolean isModeScreen() {
        return PRODUCT_SCREEN.equals(Constant.getSpeakerMode());
    }


    public static boolean isModeNanoUnicom(String Mode) {
        return MODE_NANO_UNICOM.equals(Mode);
    }

    public static boolean isModeScreen(String Mode) {
        return PRODUCT_SCREEN.equals(Mode);
    }


    public static boolean isModeXb() {
        return MODE_XB.equals(Constant.getSpeakerMode());
    }

    public static boolean isModeXb(String Mode) {
        return MODE_XB.equals(Mode);
    }

    public static boolean isModeBaomi() {
        return MODE_BAOMI.equals(Constant.getSpeakerMode());
    }

    public static boolean isModeBaomi(String Mode) {
        return MODE_BAOMI.equals(Mode);
    }

    /**
     * 是否为带电池信息的设备（电池容量不为 -1）
     */
    public static boolean isModeBattery() {
        // A null battery info and a capacity of -1 both give false; any other capacity, including
        // 0, gives true.
        if (Constant.getBatteryInfo() != null
                && Constant.getBatteryInfo().getBattery_capacity() != -1) {
            return true;
        }
        return false;
    }

    /**
     * ROM 版本不低于 2.0.0
     */
    public static boolean isModelXYCC(){
        return isSupport(2, 0, 0);
    }

    /**
     * Same check as isModelXYCC with a 3.0.0 threshold: for example "3.0.0" gives true and "2.9.9"
     * gives false.
     */
    public static boolean isModeXYJBL(){
        return isSupport(3, 0, 0);
    }

    /**
     * Compares the ROM version with bigVersion.mediumVersion.smallVersion part by part; the first
     * part that differs decides, and an exact match counts as supported. An empty or null ROM
     * version gives false.
     */
    private static boolean isSupport(int bigVersion, int mediumVersion, int smallVersion) {
        String romVersion = Constant.getRomVersion();
        if (TextUtils.isEmpty(romVersion)) {
            return false;
        }
        String[] split = romVersion.split("\\.");
        int rBigVersion = Integer.parseInt(split[0]);
        int rMediumVersion = Integer.parseInt(split[1]);
        int rSmallVersion = Integer.parseInt(split[2]);

        // Trace for a 2.0.0 threshold: "2.1.0" gives true here after majors tie at 2, via the
        // middle step; "1.9.9" gives false at this step; "2.0.3" reaches the last step and passes
        // because 3 >= 0.
        if (rBigVersion > bigVersion) {
            return true;
        } else if (rBigVersion < bigVersion) {
            return false;
        }

        if (rMediumVersion > mediumVersion) {
            return true;
        } else if (rMediumVersion < mediumVersion) {
            return false;
        }

        if (rSmallVersion >= smallVersion) {
            return true;
        } else if (rSmallVersion < smallVersion) {
            return false;
        }

        return false;
    }
}
