/*
 * Reports which tab of the saved-items list page was tapped as event xy_m_collection_page, with
 * one of the three constant codes in the single click field.
 */
package com.aldazo.evtaria.speakerclient.infoc;

import com.aldazo.evtaria.speakerclient.report.XySupportWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的收藏列表页面-统计
 */
public class CollectionPageReporter {

    public static final String MUSIC = "1";
    public static final String FM = "2";
    public static final String CHILDREN_SONG = "3";

    /**
     * @param click 音乐：1 FM：2 儿童歌曲：3
     */
    public static void report(String click) {
        Map<String, String> map = new HashMap<>(1);
        map.put("click", click);
        XySupportWrapper.report("xy_m_collection_page", map);
    }
}
