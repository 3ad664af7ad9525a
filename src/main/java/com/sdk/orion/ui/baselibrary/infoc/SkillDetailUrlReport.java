package com.sdk.orion.ui.baselibrary.infoc;

import com.sdk.orion.ui.baselibrary.infoc.table.TableUtils;
import com.sdk.orion.ui.baselibrary.report.SupportWrapper;

import java.util.HashMap;
import java.util.Map;

/** A skill's detail link opened, with the skill's name as source. */
public class SkillDetailUrlReport {

    public static void report(String source) {
        Map<String, String> map = new HashMap<>(1);
        TableUtils.setValue(map, "source", source);
        SupportWrapper.report("xy_m_skill_url", map);
    }
}
