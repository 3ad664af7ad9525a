/*
 * Writes one seven-column row to "xy_m_pay_detail_page": six caller values plus the speaker serial
 * number, read from Constant at call time.
 */
package com.sdk.orion.ui.baselibrary.infoc;

import com.sdk.orion.ui.baselibrary.infoc.table.TableUtils;
import com.sdk.orion.ui.baselibrary.report.SupportWrapper;
import com.sdk.orion.utils.Constant;

import java.util.HashMap;
import java.util.Map;

/** A paid-content order's detail: action, both order ids, the pay token, page-view type and time. */
public class PayReporter {

    /**
     * Column names are fixed strings, including the spellings "creat_time" and "payAccessToken";
     * changing any of them changes the row's columns.
     */
    public static void reportDetail(String action, String orderIdXmly, String orderIdOrion, String payAccessToken,
                                    String pvType, String creatTime) {
        Map<String, String> map = new HashMap<>(7);
        TableUtils.setValue(map, "action", action);
        TableUtils.setValue(map, "order_id_xmly", orderIdXmly);
        TableUtils.setValue(map, "order_id_orion", orderIdOrion);
        TableUtils.setValue(map, "payAccessToken", payAccessToken);
        TableUtils.setValue(map, "pv_type", pvType);
        TableUtils.setValue(map, "creat_time", creatTime);
        // The SN is not passed in. It is fetched on each call, so the row carries whichever
        // speaker Constant holds at that moment.
        TableUtils.setValue(map, "SN", Constant.getSpeakerSn());
        SupportWrapper.report("xy_m_pay_detail_page", map);
    }
}
