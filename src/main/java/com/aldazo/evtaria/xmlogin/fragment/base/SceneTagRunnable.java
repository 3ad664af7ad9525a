package com.aldazo.evtaria.xmlogin.fragment.base;

import com.tencent.bugly.crashreport.CrashReport;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SceneTagRunnable implements Runnable {
    final BaseFragment2 host;

    SceneTagRunnable(BaseFragment2 host) {
        this.host = host;
    }

    @Override
    public void run() {
        AppMethodBeat.i(16828);
        // Reads both host fields when run, not when constructed.
        CrashReport.setUserSceneTag(host.mContext, host.resumeDelay);
        AppMethodBeat.o(16828);
    }
}
