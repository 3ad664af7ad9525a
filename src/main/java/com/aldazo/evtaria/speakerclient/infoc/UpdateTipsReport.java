/*
 * Reports the update red-dot event "xy_m_update_tips" with a single action field, whose value
 * callers take from TIP_SHOW or TIP_CLICK.
 */
package com.aldazo.evtaria.speakerclient.infoc;

import com.aldazo.evtaria.speakerclient.report.XySupportWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：升级提示点红点上报
 */

public class UpdateTipsReport {

    public static final String TIP_SHOW = "1"; // 红点显示
    public static final String TIP_CLICK = "2"; // 点击

    /**
     * The action is not checked, so any string is sent.
     */
    public static void report(String action) {
        Map<String, String> params = new HashMap<String, String>(1);
        params.put("action", action);
        XySupportWrapper.report("xy_m_update_tips", params);
    }
}
