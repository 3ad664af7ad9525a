package com.aldazo.evtaria.speakerclient.utils;

import com.ximalaya.ting.android.xmlog.debug.ILogDebugListener;
import com.ximalaya.ting.android.xmtrace.S;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Passes every debug log line unchanged to S.h().e.
 */
class LogDebugListener implements ILogDebugListener {
    @Override
    public void onLog(String s) {
        AppMethodBeat.i(127249);
        S.h().e(s);
        AppMethodBeat.o(127249);
    }

}
