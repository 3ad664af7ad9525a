/*
 * Reports which entry on the 我的 page was tapped as event xy_m_my_page, with a code in the click
 * field; the constants are eleven codes, "1" through "11".
 */
package com.aldazo.evtaria.speakerclient.infoc;

import com.aldazo.evtaria.speakerclient.report.XySupportWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的页-统计
 */
public class MePageReporter {

    public static final String ADD_DEVICE = "1";
    public static final String DEVICE_SETTING = "2";
    public static final String MY_FAVORITE = "3";
    public static final String MY_DEVICE = "4";
    public static final String USE_HELP = "5";
    public static final String FEEDBACK = "6";
    public static final String ABOUT= "7";
    public static final String LOGOUT = "8";
    public static final String ALARM = "9";
    public static final String WAKEWORD = "10";
    public static final String VOICEPRINT_PAYMENT = "11";

    /**
     * Any string is accepted, and values outside the constants are sent unchanged.
     */
    public static void report(String click) {
        Map<String, String> map = new HashMap<>(1);
        map.put("click", click);
        XySupportWrapper.report("xy_m_my_page", map);
    }
}
