/*
 * Reports a tap on the search bar of a channel floor as an xy_m_dyna_item event.
 */
package com.aldazo.evtaria.speakerclient.infoc;

import com.sdk.orion.ui.baselibrary.report.SupportWrapper;

import java.util.HashMap;
import java.util.Map;

public class ClickSearchBarReporter {

    public static void report(String searchContent, long channelId, long blockId) {
        Map<String, String> params = new HashMap<>(9);
        params.put("action", "click");
        params.put("item_type", "搜索栏");
        params.put("item_title", searchContent);
        // item_id is sent empty, and the shown search text goes into item_title instead.
        params.put("item_id", "");
        params.put("page_type", "频道");
        params.put("page_id", channelId + "");
        params.put("block_type", "楼层");
        params.put("block_id", blockId + "");
        params.put("block_name", "");
        SupportWrapper.report("xy_m_dyna_item", params);
    }

}
