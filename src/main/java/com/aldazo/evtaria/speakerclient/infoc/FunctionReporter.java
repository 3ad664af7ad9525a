/*
 * Reports a feature trigger as event xy_m_function_click, sending the given name under the button
 * key and the id under id.
 */
package com.aldazo.evtaria.speakerclient.infoc;

import com.aldazo.evtaria.speakerclient.report.XySupportWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能触发埋点-统计
 */
public class FunctionReporter {

    public static void report(String name, String id) {
        Map<String, String> map = new HashMap<>(2);
        map.put("button", name);
        map.put("id", id);
        XySupportWrapper.report("xy_m_function_click", map);
    }
}
