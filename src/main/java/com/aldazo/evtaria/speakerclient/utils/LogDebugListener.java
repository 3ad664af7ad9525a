package com.aldazo.evtaria.speakerclient.utils;

import com.ximalaya.ting.android.xmlog.debug.ILogDebugListener;
import com.ximalaya.ting.android.xmtrace.XMTraceApi;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Passes every debug log line unchanged to the trace API's debug event handler.
 */
class LogDebugListener implements ILogDebugListener {
    @Override
    public void onLog(String s) {
        AppMethodBeat.i(127249);
        XMTraceApi.getInstance().handleEventJson(s);
        AppMethodBeat.o(127249);
    }

}
