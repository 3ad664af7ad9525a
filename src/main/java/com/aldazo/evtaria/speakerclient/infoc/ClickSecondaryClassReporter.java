/*
 * Reports a tap on a secondary category shown on a channel page as an xy_m_dyna_item event.
 */
package com.aldazo.evtaria.speakerclient.infoc;

import com.sdk.orion.ui.baselibrary.report.SupportWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * 二级分类点击
 */
public class ClickSecondaryClassReporter {

    public static void report(long itemId, String title, long channelId, long blockId) {
        Map<String, String> params = new HashMap<>(9);
        params.put("action", "click");
        params.put("item_type", "二级分类");
        params.put("item_id", itemId + "");
        params.put("item_title", title);
        // Unlike ClickSecondaryClassPageReporter, the page is the channel and the floor fills the
        // block keys.
        params.put("page_type", "频道");
        params.put("page_id", channelId + "");
        params.put("block_type", "楼层");
        params.put("block_id", blockId + "");
        params.put("block_name", "");
        SupportWrapper.report("xy_m_dyna_item", params);
    }
}
