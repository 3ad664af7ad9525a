/*
 * Records one step of a multi-step flow as a six-column row in "xy_m_log_event".
 */
package com.sdk.orion.ui.baselibrary.infoc;

import com.sdk.orion.ui.baselibrary.infoc.table.TableUtils;
import com.sdk.orion.ui.baselibrary.report.SupportWrapper;

import java.util.HashMap;
import java.util.Map;

/** A step of a flow (sign-in, network setup): session, step, detail, flow, result and its event. */
public class LogEventReport {
    private static final String TABLE = "xy_m_log_event";

    /**
     * Arguments map one to one, in order, to session_id, step, detail, flow, result and event, all
     * passed as strings.
     */
    public static void report(String sessionId, String step, String detail, String flow, String result, String event) {
        Map<String, String> params = new HashMap<>(6);
        TableUtils.setValue(params, "session_id", sessionId);
        TableUtils.setValue(params, "step", step);
        TableUtils.setValue(params, "detail", detail);
        TableUtils.setValue(params, "flow", flow);
        TableUtils.setValue(params, "result", result);
        TableUtils.setValue(params, "event", event);
        SupportWrapper.report(TABLE, params);
    }
}
