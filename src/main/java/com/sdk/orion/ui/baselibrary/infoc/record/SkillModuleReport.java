package com.sdk.orion.ui.baselibrary.infoc.record;

import com.sdk.orion.ui.baselibrary.infoc.PageViewReport;

/**
 * Page views of the skill tab's two pages: the command list and the smart-home page.
 */
public class SkillModuleReport {

    public static void pageViewOrderReport() {
        PageViewReport.report("skill_order");
    }

    public static void pageViewHouseReport() {
        PageViewReport.report("skill_house");
    }
}
