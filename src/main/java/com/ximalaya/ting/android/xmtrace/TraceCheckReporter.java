package com.ximalaya.ting.android.xmtrace;

import java.util.HashMap;
import java.util.Map;

/** Reports a failed config-version check (message and kind: io, un, ot) through the trace bridge. */
class TraceCheckReporter {

    static void reportCheck(String message, String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("errMsg", message);
        params.put("type", type);
        XMTraceApi.getInstance().logEventWithParams("download", "checkVersion", params);
    }
}
