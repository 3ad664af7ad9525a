package com.aldazo.evtaria.xmlogin.fragment.base;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class NoContentRetryClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart pointcut = null;
    final BaseFragment2 host;

    static {
        AppMethodBeat.i(16890);
        initPointcut();
        AppMethodBeat.o(16890);
    }

    NoContentRetryClickListener(BaseFragment2 host) {
        this.host = host;
    }

    private static void initPointcut() {
        AppMethodBeat.i(16894);
        Factory factory = new Factory("BaseFragment2.java", NoContentRetryClickListener.class);
        // Built once in the static initializer. It names the onClick(View) of BaseFragment2$4, so
        // tracking can tell these clicks from the other no-content button's.
        pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.xmlogin.fragment.base.BaseFragment2$4", "android.view.View", "v", "", "void"), 439);
        AppMethodBeat.o(16894);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(16888);
        JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, v);
        PluginAgent.aspectOf().onClick(joinPoint);
        // Tracking happens first, so the click is counted even if the host's handler throws.
        host.onNoContentButtonClick(v);
        AppMethodBeat.o(16888);
    }
}
