/*
 * Reports a tap on an icon button in a channel floor as an xy_m_dyna_item event.
 */
package com.aldazo.evtaria.speakerclient.infoc;

import com.sdk.orion.ui.baselibrary.report.SupportWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * 下面图标点击
 */
public class ClickQuickEntryReporter {

    public static void report(long itemId, String title, long channelId, long blockId) {
        Map<String, String> params = new HashMap<>(9);
        params.put("action", "click");
        params.put("item_type", "图标按钮");
        params.put("item_id", itemId + "");
        params.put("item_title", title);
        params.put("page_type", "频道");
        params.put("page_id", channelId + "");
        params.put("block_type", "楼层");
        // block_name is always empty for icon taps, while the other eight keys come from the
        // arguments or fixed labels.
        params.put("block_name", "");
        params.put("block_id", blockId + "");
        SupportWrapper.report("xy_m_dyna_item", params);
    }
}
