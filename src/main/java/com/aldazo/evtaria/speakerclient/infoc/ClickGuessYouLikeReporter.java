/*
 * Reports a tap on a guess-you-like title as an xy_m_feed event, with the channel, floor, order
 * and cleaned title.
 */
package com.aldazo.evtaria.speakerclient.infoc;

import com.sdk.orion.ui.baselibrary.report.SupportWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * 点击猜你喜欢标题
 */
public class ClickGuessYouLikeReporter {

    /**
     * 猜你喜欢"uid;feed_type=楼层；feed_id=；page=频道页;page_id=频道ID;order=排序;item_title=标题
     */
    public static void report(long channelId, long floorId, String order, String title) {
        // Every "|" is removed from the title, so "A|B" becomes "AB"; title must not be null.
        String titleTemp = title.replace("|", "");
        Map<String, String> params = new HashMap<>(6);
        params.put("page", "频道页");
        params.put("page_id", channelId + "");
        params.put("feed_type", "楼层");
        params.put("feed_id", floorId + "");
        params.put("order", order);
        params.put("item_title", titleTemp);
        SupportWrapper.report("xy_m_feed", params);
    }
}
