/*
 * Reports views of the welcome and guide pages as xy_m_boot events, each carrying a page code, a
 * selected flag and a recommend value.
 */
package com.aldazo.evtaria.speakerclient.infoc;

import android.text.TextUtils;

import com.aldazo.evtaria.speakerclient.report.XySupportWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * <p> BootReporter 欢迎页记录上报 </p>
 */
public class BootReporter {

    /**
     * Page codes for pv; 102 and 103 mark a selection made on the music page and the news page.
     */
    public static final String GUIDE_DEFUALT = "0";//未开启
    public static final String GUIDE_START = "1";//开启页
    public static final String GUIDE_MUSIC = "2";//喜音乐页
    public static final String GUIDE_NEWS = "3";//喜资讯页
    public static final String GUIDE_XMLY = "4";//喜马拉雅页
    public static final String GUIDE_TIP = "5";//引导提示页

    public static final String GUIDE_MUSIC_SELECT = "102";//喜音乐页选中
    public static final String GUIDE_NEWS_SELECT = "103";//喜资讯页选中

    public static final String SELECTED = "1";
    public static final String SELECTED_NO = "0";

    public static void report(String pv, String isSelected, String recommand) {
        Map<String, String> params = new HashMap<>(3);
        params.put("pv", pv);
        // A null or empty recommand becomes "", so the key is always present.
        params.put("recommand", TextUtils.isEmpty(recommand) ? "" : recommand);
        params.put("is_selected", isSelected);
        XySupportWrapper.report("xy_m_boot", params);
    }

    public static void report(String pv, String recommand) {
        // Short form for plain page views: is_selected is sent as SELECTED_NO ("0").
        report(pv, SELECTED_NO, recommand);
    }

}
