/*
 * Sends a function-click event named xy_m_function_click through CmSupportWrapper, with the tapped
 * button and an id packed into a two-entry map.
 */
package com.cmcm.xiaobao.phone.infoc.reporter;

import com.cmcm.xiaobao.phone.infoc.CmSupportWrapper;

import java.util.HashMap;
import java.util.Map;

public class FunctionReport {
    public static void report(String button, String id) {
        Map<String, String> map = new HashMap<String, String>(2);
        map.put("button", button);
        map.put("id", id);
        CmSupportWrapper.report("xy_m_function_click", map);
    }
}
