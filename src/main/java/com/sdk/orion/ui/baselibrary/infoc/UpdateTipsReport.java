/*
 * Reports the upgrade notice as a single "action" column in "xy_m_update_tips".
 */
package com.sdk.orion.ui.baselibrary.infoc;

import com.sdk.orion.ui.baselibrary.report.SupportWrapper;

import java.util.HashMap;
import java.util.Map;

/** The speaker-upgrade notice row: "1" shown, "2" clicked. */
public class UpdateTipsReport {
    private static final String TABLE = "xy_m_update_tips";

    public static void report(String action) {
        Map<String, String> params = new HashMap<>(1);
        // The value goes straight into the map rather than through TableUtils.setValue, so action
        // is stored exactly as passed, null included.
        params.put("action", action);
        SupportWrapper.report(TABLE, params);
    }
}
