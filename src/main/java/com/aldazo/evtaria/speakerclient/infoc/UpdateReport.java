/*
 * Reports the update popup event "xy_m_updatePopup" with a single action_type field, whose value
 * callers take from SHOW or CLICK.
 */
package com.aldazo.evtaria.speakerclient.infoc;

import com.aldazo.evtaria.speakerclient.report.XySupportWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：升级上报数据
 */

public class UpdateReport {

    public static final String SHOW = "1"; // 显示
    public static final String CLICK = "2"; // 点击

    /**
     * The action is not checked, so any string is sent.
     */
    public static void report(String action) {
        Map<String, String> params = new HashMap<String, String>(1);
        params.put("action_type", action);
        XySupportWrapper.report("xy_m_updatePopup", params);
    }
}
