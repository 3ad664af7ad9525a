/*
 * Sends one row to "xy_m_skilldetailpage" with the skill's id, its name and which element was
 * clicked.
 */
package com.sdk.orion.ui.baselibrary.infoc;

import com.sdk.orion.ui.baselibrary.infoc.table.TableUtils;
import com.sdk.orion.ui.baselibrary.report.SupportWrapper;

import java.util.HashMap;
import java.util.Map;

/** A click on a skill's detail page: find-phone modify "1", more "2", phone modified "3". */
public class SkillDetailReporter {
    /**
     * Codes for the click_id column. reportSkill accepts any string; these are the three defined
     * here.
     */
    public final static String ID_FIND_PHONE_MODIFY = "1";
    public final static String ID_MORE = "2";
    public final static String ID_MODIFY_PHONE_SUCCESS = "3";

    /**
     * Three values fill three columns: skill_id, skill_name and click_id.
     */
    public static void reportSkill(String skillId, String skillName, String clickId) {
        Map<String, String> map = new HashMap<>(3);
        TableUtils.setValue(map, "skill_id", skillId);
        TableUtils.setValue(map, "skill_name", skillName);
        TableUtils.setValue(map, "click_id", clickId);
        SupportWrapper.report("xy_m_skilldetailpage", map);
    }
}
