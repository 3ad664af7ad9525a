/*
 * Reports clicks on a skill detail page as event xy_m_skilldetailpage, with the skill's id and
 * name and a click id, one of the three ID constants.
 */
package com.aldazo.evtaria.speakerclient.infoc;

import com.aldazo.evtaria.speakerclient.report.XySupportWrapper;

import java.util.HashMap;
import java.util.Map;

public class SkillDetailReporter {
    public final static String ID_FIND_PHONE_MODIFY = "1";
    public final static String ID_MORE = "2";
    public final static String ID_MODIFY_PHONE_SUCCESS = "3";

    public static void reportSkill(String skillId, String skillName, String clickId) {
        Map<String, String> map = new HashMap<>();
        map.put("skill_id", skillId);
        map.put("skill_name", skillName);
        map.put("click_id", clickId);
        XySupportWrapper.report("xy_m_skilldetailpage", map);
    }
}
