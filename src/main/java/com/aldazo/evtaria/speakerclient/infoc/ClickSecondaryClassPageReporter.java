/*
 * Reports a tap on a secondary category inside a floor page as an xy_m_dyna_item event.
 */
package com.aldazo.evtaria.speakerclient.infoc;

import com.sdk.orion.ui.baselibrary.report.SupportWrapper;

import java.util.HashMap;
import java.util.Map;

public class ClickSecondaryClassPageReporter {

    public static void report(long itemId, String title, long blockId) {
        Map<String, String> params = new HashMap<>(9);
        params.put("action", "click");
        params.put("item_type", "二级分类");
        params.put("item_id", itemId + "");
        params.put("item_title", title);
        // Here the floor itself is the page: page_type is "楼层", page_id is the block id, and the
        // three block keys stay empty.
        params.put("page_type", "楼层");
        params.put("page_id", blockId + "");
        params.put("block_name", "");
        params.put("block_type", "");
        params.put("block_id", "");
        SupportWrapper.report("xy_m_dyna_item", params);
    }
}
