/*
 * Sends an xy_m_click event with function "全部" when the "all" control of a secondary category
 * floor is tapped.
 */
package com.aldazo.evtaria.speakerclient.infoc;

import com.sdk.orion.ui.baselibrary.report.SupportWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * 二级分类全部
 *      请置放到查询点击line:"查询点击":{"uid; load_uid;item_type=频道;item_id=频道ID;page=频道页;block=楼层;function=全部;block_id=二级分类tab block id"
 */
public class ClickSecondaryClassAllReporter {

    public static void report(long channelId, long blockId) {
        Map<String, String> params = new HashMap<>(6);
        params.put("page", "频道页");
        params.put("item_type", "频道");
        params.put("item_id", channelId + "");
        params.put("block", "楼层");
        // blockId identifies the secondary category tab floor, and channelId goes to item_id.
        params.put("function", "全部");
        params.put("block_id", blockId + "");
        SupportWrapper.report("xy_m_click", params);
    }
}
