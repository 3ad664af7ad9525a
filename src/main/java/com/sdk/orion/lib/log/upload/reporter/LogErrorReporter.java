/*
 * Reports a failed log upload as the event xy_m_log_errorReport through SupportWrapper.report,
 * passing the sign, upload result and upload message as string fields of one map.
 */
package com.sdk.orion.lib.log.upload.reporter;

import com.sdk.orion.ui.baselibrary.report.SupportWrapper;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public class LogErrorReporter {
    public static final String FAILED = "failed";
    public static final String CANCEL = "cancel";

    public static void report(String sign, String uploadResult, String uploadMsg) {
        AppMethodBeat.i(208);
        // A new map is built for every call, so nothing is shared between reports; HashMap accepts
        // null values, so null arguments go in as nulls.
        Map<String, String> maps = new HashMap<>();

        maps.put("sign", sign);
        maps.put("upload_result", uploadResult);
        maps.put("upload_msg", uploadMsg);

        SupportWrapper.report("xy_m_log_errorReport", maps);
        AppMethodBeat.o(208);
    }
}
