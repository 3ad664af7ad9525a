package com.sdk.orion.ui.baselibrary.infoc;

import com.sdk.orion.ui.baselibrary.infoc.table.TableUtils;
import com.sdk.orion.ui.baselibrary.report.SupportWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * The education push card: action "1" = shown, "2" = clicked, with the time and the card's history id.
 */
public class EduUserReport {
    private static final String TABLE = "xy_m_edu_user";

    public static void report(String action, String time, String historyId) {
        Map<String, String> params = new HashMap<>(4);
        TableUtils.setValue(params, "action", action);
        TableUtils.setValue(params, "time", time);
        TableUtils.setValue(params, "history_id", historyId);
        SupportWrapper.report(TABLE, params);
    }
}
