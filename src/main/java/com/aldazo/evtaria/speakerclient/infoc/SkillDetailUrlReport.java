/*
 * Reports event xy_m_skill_url with the given source string as its only field.
 */
package com.aldazo.evtaria.speakerclient.infoc;

import com.aldazo.evtaria.speakerclient.report.XySupportWrapper;

import java.util.HashMap;
import java.util.Map;

public class SkillDetailUrlReport {

    public static void report(String source) {
        Map<String, String> map = new HashMap<>(1);
        map.put("source", source);
        XySupportWrapper.report("xy_m_skill_url", map);
    }
}
