package com.sdk.orion.ui.baselibrary.infoc.record;

import com.sdk.orion.ui.baselibrary.infoc.ClickReport;
import com.sdk.orion.ui.baselibrary.infoc.PageViewReport;

/** The QQ-music skill page: page shown, and the login/logout button. */
public class QQMusicSkillReport {
    private static final String PAGE = "qqmusic_skill";

    public static void pageViewReport() {
        PageViewReport.report(PAGE);
    }

    public static void clickReport(String button) {
        ClickReport.report(PAGE, button);
    }
}
