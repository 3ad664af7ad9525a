/*
 * Sends an xy_m_click event when the voice command or history entry of a channel page is opened.
 */
package com.aldazo.evtaria.speakerclient.infoc;

import com.sdk.orion.ui.baselibrary.report.SupportWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * 查看语音指令以及历史
 **/
public class ClickSearchSpeakerMsgHistoryReporter {

    /**
     * 查询点击"uid;load_uid;item_type=频道;item_id=频道ID;page=频道页;block=楼层；function=语音指令历史;block_id=‘’
     */
    public static void report(long channelId, String function) {
        Map<String, String> params = new HashMap<>(6);
        params.put("page", "频道页");
        params.put("item_type", "频道");
        params.put("item_id", channelId + "");
        // function comes from the caller rather than being fixed, and block_id is always empty.
        params.put("function", function);
        params.put("block", "楼层");
        params.put("block_id", "");
        SupportWrapper.report("xy_m_click", params);
    }
}
