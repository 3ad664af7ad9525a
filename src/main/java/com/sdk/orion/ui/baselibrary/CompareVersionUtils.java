/*
 * Compares dotted three-part version strings segment by segment as integers, and uses that to gate
 * features on the speaker's app version. segments turns a string into three ints, compare orders
 * two of them, and the two public checks compare against fixed minimums.
 */
package com.sdk.orion.ui.baselibrary;

import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.utils.Constant;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class CompareVersionUtils {

    private static final String SUPPORT_BLUETOOTH_VERSION = "1.6.74";

    private static float change(String version){
        AppMethodBeat.i(51104);
        float res = 0;
        if (version != null && version.contains(".")){
            String[] v = version.split("\\.");
            //一共需要3段
            if (v != null && v.length == 3){
                res = (float)(Integer.parseInt(v[0]) + 0.1*Integer.parseInt(v[1]) + 0.001*Integer.parseInt(v[2]));
            }
        }

        AppMethodBeat.o(51104);
        return res;
    }

    /**
     * Any null, dot-less or not exactly three-part string becomes {0, 0, 0}; a non-numeric segment
     * makes parseInt throw NumberFormatException.
     */
    private static int[] segments(String version) {
        int[] res = new int[3];
        if (version != null && version.contains(".")) {
            String[] v = version.split("\\.");
            if (v.length == 3) {
                for (int i = 0; i < 3; i++) {
                    res[i] = Integer.parseInt(v[i]);
                }
            }
        }
        return res;
    }

    /**
     * The first differing segment decides, so "1.10.0" beats "1.6.74" because 10 > 6, unlike a
     * plain string compare.
     */
    private static int compare(String a, String b) {
        int[] x = segments(a);
        int[] y = segments(b);
        for (int i = 0; i < 3; i++) {
            if (x[i] != y[i]) {
                return x[i] < y[i] ? -1 : 1;
            }
        }
        return 0;
    }

    /**
     * A null or malformed softVer maps to 0.0.0 and yields false.
     */
    public static boolean compareCurrentVersion(String softVer){
        AppMethodBeat.i(51107);
        boolean b = compare(softVer, "1.1.9") >= 0;
        AppMethodBeat.o(51107);
        return b;
    }

    /**
     * 是否支持蓝牙功能: true when the current speaker's app version is at least 1.6.74. With no
     * speaker, or a version without three segments, it is false.
     */
    public static boolean isSupportBluetooth() {
        AppMethodBeat.i(51101);
        SpeakerInfo info = Constant.getTempSpeakerInfo();
        String currentVer = info == null ? null : info.appVersion;
        boolean result = compare(currentVer, SUPPORT_BLUETOOTH_VERSION) >= 0;
        AppMethodBeat.o(51101);
        return result;
    }
}
