/*
 * Sends an xy_m_page_view event for a channel page, with the channel id as item_id and the kernel
 * type and source as given.
 */
package com.aldazo.evtaria.speakerclient.infoc;

import com.sdk.orion.ui.baselibrary.report.SupportWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * 频道页
 */
public class ChannelPageReporter {

    public static void report(String kernelType, long channelId, String source) {
        Map<String, String> params = new HashMap<>(9);
        params.put("kernel_type", kernelType);
        params.put("page", "频道页");
        params.put("source", source);
        params.put("item_type", "频道");
        params.put("item_id", channelId + "");
        // The price, purchase status, source and title keys are sent empty, so the event always
        // holds nine keys.
        params.put("item_orig_price", "");
        params.put("item_purchased_status", "");
        params.put("item_source", "");
        params.put("item_title", "");
        SupportWrapper.report("xy_m_page_view", params);
    }
}
