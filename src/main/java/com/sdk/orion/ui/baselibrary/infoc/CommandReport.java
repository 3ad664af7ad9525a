/*
 * Turns a positional list of values into one "xy_m_command" row by pairing each value with a
 * column name in COLUMNS order.
 */
package com.sdk.orion.ui.baselibrary.infoc;

import com.sdk.orion.ui.baselibrary.infoc.table.TableUtils;
import com.sdk.orion.ui.baselibrary.report.SupportWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * A custom-command action: operation, command word, intent, text, source, kind (and scene).
 */
public class CommandReport {

    private static final String TABLE = "xy_m_command";
    /**
     * Order matters: the i-th argument to report lands in COLUMNS[i], so reordering this array
     * reassigns caller values to other columns.
     */
    private static final String[] COLUMNS = {"operation", "command_text", "intent", "text", "source", "type", "scene"};

    public static void report(Object... args) {
        Map<String, String> params = new HashMap<>(COLUMNS.length);
        for (int i = 0; i < COLUMNS.length; i++) {
            // A null array or missing trailing arguments become "", arguments past the seventh are
            // ignored, and String.valueOf turns a null element into "null". Example: report("add",
            // "hi") fills operation and command_text, and the other five columns get "".
            TableUtils.setValue(params, COLUMNS[i], args != null && i < args.length ? String.valueOf(args[i]) : "");
        }
        SupportWrapper.report(TABLE, params);
    }
}
