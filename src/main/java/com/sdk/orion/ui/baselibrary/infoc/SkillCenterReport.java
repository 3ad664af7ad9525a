/*
 * Writes one five-column row to "xy_m_skill_center" describing an action on a skill, naming both
 * the skill and its category by id and by name.
 */
package com.sdk.orion.ui.baselibrary.infoc;

import com.sdk.orion.ui.baselibrary.infoc.table.TableUtils;
import com.sdk.orion.ui.baselibrary.report.SupportWrapper;

import java.util.HashMap;
import java.util.Map;

/** The skill center: an action ("click"...) on a skill, with the skill and its category. */
public class SkillCenterReport {

    /**
     * Arguments map in order to action, skill_id, skill_name, category_id and category_name.
     */
    public static void report(String action, String skillId, String skillName, String categoryId, String categoryName) {
        Map<String, String> map = new HashMap<>(5);
        TableUtils.setValue(map, "action", action);
        TableUtils.setValue(map, "skill_id", skillId);
        TableUtils.setValue(map, "skill_name", skillName);
        TableUtils.setValue(map, "category_id", categoryId);
        TableUtils.setValue(map, "category_name", categoryName);
        SupportWrapper.report("xy_m_skill_center", map);
    }
}
