/*
 * Sends an xy_m_click event with function "更多" when the more button of a custom recommendation
 * floor is tapped.
 */
package com.aldazo.evtaria.speakerclient.infoc;

import com.sdk.orion.ui.baselibrary.report.SupportWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * 自定义推荐更多按钮行为
 *      请置放到查询点击line：”查询点击"uid;load_uid;block=楼层;block_id=自定义推荐block_id;item_type=频道;item_id=频道ID;function=更多”
 */
public class ClickCustomizeRecommendMoreReporter {

    public static void report(long channelId, long blockId) {
        Map<String, String> params = new HashMap<>(6);
        params.put("page", "频道页");
        params.put("item_type", "频道");
        params.put("item_id", channelId + "");
        params.put("block", "楼层");
        params.put("function", "更多");
        // The keys and values match ClickCustomizeBannerMoreReporter; only the block id passed in
        // tells the two apart.
        params.put("block_id", blockId + "");
        SupportWrapper.report("xy_m_click", params);
    }
}
