/*
 * Reports bottom-tab views in two ways. report sends the numeric tab code as pv in event xy_m_tab,
 * while reportCH passes a Chinese tab label to ClickTableReporter, with 底部导航 as the fourth
 * argument and three empty leading arguments.
 */
package com.aldazo.evtaria.speakerclient.infoc;

import com.aldazo.evtaria.speakerclient.report.XySupportWrapper;

import java.util.HashMap;
import java.util.Map;

public class HomeTabReporter {
    public static final String TAB_HOME = "1";// 首页
    public static final String TAB_CONTENT = "2";// 内容
    public static final String TAB_SKILL = "3";// 技能
    public static final String TAB_ME = "4";// 我的
    public static final String TAB_SKILL_SMARTHOME = "5";// 技能-智能家居

    /**
     * Labels for reportCH; TAB_CONTENT_CH is 首页, so the content tab is reported under that label.
     */
    public static final String TAB_SKILL_CH = "技能";
    public static final String TAB_CONTENT_CH = "首页";
    public static final String TAB_ME_CH = "我";
    public static final String TAB_NEWS_CH = "消息";

    public static void report(String pv) {
        Map<String, String> map = new HashMap<>(1);
        map.put("pv", pv);
        XySupportWrapper.report("xy_m_tab", map);
    }

    public static void reportCH(String function) {
        ClickTableReporter.report("", "", "", "底部导航", function);
    }
}
