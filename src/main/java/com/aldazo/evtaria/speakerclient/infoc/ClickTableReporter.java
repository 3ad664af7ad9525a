/*
 * Sends an xy_m_click event through XySupportWrapper with five fields, all supplied by the caller.
 */
package com.aldazo.evtaria.speakerclient.infoc;

import com.aldazo.evtaria.speakerclient.report.XySupportWrapper;

import java.util.HashMap;
import java.util.Map;

public class ClickTableReporter {

    public static void report(String page, String item_type, String item_id, String block, String function) {
        // Unlike the channel-page click reporters, no block_id key is added.
        Map<String, String> params = new HashMap<>(5);
        params.put("page", page);
        params.put("item_type", item_type);
        params.put("item_id", item_id);
        params.put("block", block);
        params.put("function", function);
        XySupportWrapper.report("xy_m_click", params);
    }
}
