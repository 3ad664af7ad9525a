/*
 * Sends one row to "xy_m_function_click", with the function's name under "button" and its id under
 * "id".
 */
package com.sdk.orion.ui.baselibrary.infoc;

import com.sdk.orion.ui.baselibrary.infoc.table.TableUtils;
import com.sdk.orion.ui.baselibrary.report.SupportWrapper;

import java.util.HashMap;
import java.util.Map;

/** A function (skill button) triggered: its name and id. */
public class FunctionReporter {

    public static void report(String name, String id) {
        Map<String, String> map = new HashMap<>(2);
        TableUtils.setValue(map, "button", name);
        TableUtils.setValue(map, "id", id);
        SupportWrapper.report("xy_m_function_click", map);
    }
}
