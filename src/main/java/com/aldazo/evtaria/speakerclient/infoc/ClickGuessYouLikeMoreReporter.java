/*
 * Sends an xy_m_click event when the more button of a guess-you-like floor is tapped, tagging the
 * channel and the floor.
 */
package com.aldazo.evtaria.speakerclient.infoc;

import com.sdk.orion.ui.baselibrary.report.SupportWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * 猜你喜欢更多按钮点击
 **/
public class ClickGuessYouLikeMoreReporter {

    /**
     * 查询点击"uid;load_uid;block=楼层;block_id=galileo block ID;function=查看更多;item_type=频道;item_id=频道ID
     */
    public static void report(long channelId, long blockId) {
        Map<String, String> params = new HashMap<>(6);
        params.put("page", "频道页");
        params.put("item_type", "频道");
        params.put("item_id", channelId + "");
        params.put("block", "楼层");
        // This floor sends "查看更多", whereas the custom floors send "更多".
        params.put("function", "查看更多");
        params.put("block_id", blockId + "");
        SupportWrapper.report("xy_m_click", params);
    }
}
