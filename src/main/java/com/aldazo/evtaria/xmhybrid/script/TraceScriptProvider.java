/*
 * Returns "ya/ly.js" as its name and, when constructed, asks the config check for the integer
 * item_js_sdk_trace_log_open, storing each delivered value in traceLogOpen.
 */
package com.aldazo.evtaria.xmhybrid.script;

import com.sylador.ting.android.framework.smartdevice.util.ToolUtil;
import com.ximalaya.ting.android.hybridview.NameProvider;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class TraceScriptProvider implements NameProvider {

    /**
     * Starts at 0 and is passed into the config check; only the config callback changes it.
     */
    private int traceLogOpen = 0;

    public TraceScriptProvider() {
        AppMethodBeat.i(100741);
        ToolUtil.configCenterIntCheck("android", "item_js_sdk_trace_log_open", traceLogOpen, false,integer -> {
            AppMethodBeat.i(100754);
            traceLogOpen = integer;
            AppMethodBeat.o(100754);
        });
        AppMethodBeat.o(100741);
    }

    @Override
    public String getName() {
        return "ya/ly.js";
    }

}
