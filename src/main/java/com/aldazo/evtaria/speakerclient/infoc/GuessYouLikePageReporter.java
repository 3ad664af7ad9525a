/*
 * Sends a page-view event, xy_m_page_view, through SupportWrapper for the 猜你喜欢页 page. kernel_type
 * is native, and the other seven item and source fields are empty strings, so all nine keys are
 * present.
 */
package com.aldazo.evtaria.speakerclient.infoc;

import com.sdk.orion.ui.baselibrary.report.SupportWrapper;

import java.util.HashMap;
import java.util.Map;

public class GuessYouLikePageReporter {

    public static void report() {
        Map<String, String> map = new HashMap<>(9);
        map.put("kernel_type", "native");
        map.put("page", "猜你喜欢页");
        map.put("source", "");
        map.put("item_type", "");
        map.put("item_id", "");
        map.put("item_orig_price", "");
        map.put("item_purchased_status", "");
        map.put("item_source", "");
        map.put("item_title", "");
        SupportWrapper.report("xy_m_page_view", map);
    }
}
