/*
 * Reports a tap on a voice prompt word in a channel floor as an xy_m_dyna_item event with
 * item_type "query推荐".
 */
package com.aldazo.evtaria.speakerclient.infoc;

import com.sdk.orion.ui.baselibrary.report.SupportWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * 点击语音提示词
 **/
public class ClickVoicePromptWordReporter {


    public static void report(long channelId) {
        Map<String, String> params = new HashMap<>(9);
        params.put("action", "click");
        params.put("item_type", "query推荐");
        params.put("page_type", "频道");
        params.put("page_id", channelId + "");
        params.put("block_type", "楼层");
        // Only the channel id varies; the item fields and the other block fields are sent empty,
        // with block_type fixed to "楼层".
        params.put("item_id", "");
        params.put("item_title", "");
        params.put("block_name", "");
        params.put("block_id", "");
        SupportWrapper.report("xy_m_dyna_item", params);
    }

}
