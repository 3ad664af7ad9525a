/*
 * Reports a banner click inside a channel floor as an xy_m_ad event with action "click".
 */
package com.aldazo.evtaria.speakerclient.infoc;

import com.sdk.orion.ui.baselibrary.report.SupportWrapper;

import java.util.HashMap;
import java.util.Map;

public class ClickBannerReporter {

    public static void report(long bannerId, int index, long floorId, long channelId) {
        Map<String, String> params = new HashMap<>(7);
        params.put("action", "click");
        params.put("item_id", bannerId + "");
        params.put("position", "楼层");
        // Numbers become strings by concatenation; for example, index 3 is sent as "3" and floor
        // 42 as "42".
        params.put("index", index + "");
        params.put("position_id", floorId + "");
        params.put("parent_position", "频道");
        params.put("parent_position_id", channelId + "");
        SupportWrapper.report("xy_m_ad", params);
    }
}
