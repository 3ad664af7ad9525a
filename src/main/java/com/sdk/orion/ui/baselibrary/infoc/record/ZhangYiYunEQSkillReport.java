/*
 * Builds page-view and click rows for the EQ skill page through PageViewReport and ClickReport,
 * always with the page "eq_skill".
 */
package com.sdk.orion.ui.baselibrary.infoc.record;

import com.sdk.orion.ui.baselibrary.infoc.ClickReport;
import com.sdk.orion.ui.baselibrary.infoc.PageViewReport;

/** The EQ lessons skill page: page shown, tab chosen, audition played, pay button and buy dialog. */
public class ZhangYiYunEQSkillReport {
    private static final String PAGE = "eq_skill";

    public static void pageViewReport() {
        PageViewReport.report(PAGE);
    }

    /**
     * Five arguments fill page, item type, item id, block and function, and ClickReport pads the
     * sixth with "". Example: tab "free" gives eq_skill, tab, free, "", switch, "".
     */
    public static void clickTabReport(String tab) {
        ClickReport.report(PAGE, "tab", tab, "", "switch");
    }

    public static void clickAuditionsReport(String lesson) {
        ClickReport.report(PAGE, "lesson", lesson, "", "audition");
    }

    public static void clickPayReport(String lesson) {
        ClickReport.report(PAGE, "lesson", lesson, "", "pay");
    }

    /**
     * Only this click names a block, "buy_dialog"; the other clicks leave it empty.
     */
    public static void clickBuyDialogReport(String button) {
        ClickReport.report(PAGE, "dialog", button, "buy_dialog", "click");
    }
}
