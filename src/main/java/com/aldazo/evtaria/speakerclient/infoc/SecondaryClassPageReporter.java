/*
 * Sends event xy_m_page_view through SupportWrapper for the 二级分类页 page, with kernel_type native,
 * item_type 楼层 and the block id as item_id. The other five fields are empty strings.
 */
package com.aldazo.evtaria.speakerclient.infoc;

import com.sdk.orion.ui.baselibrary.report.SupportWrapper;

import java.util.HashMap;
import java.util.Map;

public class SecondaryClassPageReporter {


    public static void report(long blockId ) {
        Map<String, String> map = new HashMap<>(9);
        map.put("kernel_type", "native");
        map.put("page", "二级分类页");
        map.put("item_type", "楼层");
        // Concatenating with "" turns the long into decimal text; for example, 42 becomes "42".
        map.put("item_id", blockId+"");
        map.put("source", "");
        map.put("item_orig_price", "");
        map.put("item_purchased_status", "");
        map.put("item_source", "");
        map.put("item_title", "");
        SupportWrapper.report("xy_m_page_view", map);
    }
}
