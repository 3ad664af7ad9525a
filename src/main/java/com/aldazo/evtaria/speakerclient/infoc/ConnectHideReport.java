/*
 * Reports event xy_m_wifi_firstpage with the given status under the click key; HIDE is the only
 * code defined here.
 */
package com.aldazo.evtaria.speakerclient.infoc;

import com.aldazo.evtaria.speakerclient.report.XySupportWrapper;

import java.util.HashMap;
import java.util.Map;

public class ConnectHideReport {

    public static final String HIDE = "1";

    public static void report(String status) {
        Map<String, String> map = new HashMap<>(1);
        map.put("click", status);
        XySupportWrapper.report("xy_m_wifi_firstpage", map);
    }
}
