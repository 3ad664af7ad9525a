/*
 * Sends one record to the xy_m_active table through SupportWrapper, setting active to "1" and
 * adding the speaker serial from Constant, which is sent as "" if empty.
 */
package com.sdk.orion.ui.baselibrary.infoc.table;

import com.sdk.orion.ui.baselibrary.report.SupportWrapper;
import com.sdk.orion.utils.Constant;

import java.util.HashMap;
import java.util.Map;

public class XYMActiveTable {

    private static final String TABLE = "xy_m_active";

    public static void report() {
        Map<String, String> params = new HashMap<>(1);
        TableUtils.setValue(params, "active", "1");
        TableUtils.setValue(params, "SN", Constant.getSpeakerSn());
        SupportWrapper.report(TABLE, params);
    }
}
