/*
 * Reports a tap on an item inside a custom recommendation floor as an xy_m_dyna_item event that
 * names the item, its channel page and its floor.
 */
package com.aldazo.evtaria.speakerclient.infoc;

import com.sdk.orion.ui.baselibrary.report.SupportWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * 自定义点击
 */
public class ClickCustomizeRecommendReporter {
    public static void report(long itemId, String title, long channelId, String blockName, long blockId) {
        Map<String, String> params = new HashMap<>(9);
        params.put("action", "click");
        params.put("item_type", "自定义推荐");
        params.put("item_id", itemId + "");
        // The title and block name pass through unchanged, while the three ids are turned into
        // strings by concatenation.
        params.put("item_title", title);
        params.put("page_type", "频道");
        params.put("page_id", channelId + "");
        params.put("block_name", blockName);
        params.put("block_type", "楼层");
        params.put("block_id", blockId + "");
        SupportWrapper.report("xy_m_dyna_item", params);
    }
}
