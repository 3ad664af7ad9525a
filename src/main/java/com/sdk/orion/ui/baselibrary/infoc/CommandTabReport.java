/*
 * Reports which tab of the custom-command page was chosen, as a single "action" column in the
 * "xy_m_command_tab" table.
 */
package com.sdk.orion.ui.baselibrary.infoc;

import com.sdk.orion.ui.baselibrary.infoc.table.TableUtils;
import com.sdk.orion.ui.baselibrary.report.SupportWrapper;

import java.util.HashMap;
import java.util.Map;

/** The custom-command page's tab chosen: my commands or the command market. */
public class CommandTabReport {
    /**
     * Codes for the action column: "1" for my commands, "2" for the market.
     */
    public static final String ACTION_COMMAND = "1";
    public static final String ACTION_COMMAND_MARKET = "2";

    public static void report(String action) {
        Map<String, String> map = new HashMap<>(1);
        TableUtils.setValue(map, "action", action);
        SupportWrapper.report("xy_m_command_tab", map);
    }
}
