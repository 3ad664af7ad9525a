package com.aldazo.evtaria.xmlogin.fragment.base;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class FinishClickListener implements View.OnClickListener {
    /**
     * Set once in the static initializer and shared by every instance. It describes a
     * method-execution of a public void onClick(View).
     */
    private static JoinPoint.StaticPart pointcut = null;
    final BaseFragment2 host;

    static {
        AppMethodBeat.i(16930);
        initPointcut();
        AppMethodBeat.o(16930);
    }

    FinishClickListener(BaseFragment2 host) {
        this.host = host;
    }

    private static void initPointcut() {
        AppMethodBeat.i(16933);
        Factory factory = new Factory("BaseFragment2.java", FinishClickListener.class);
        pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.xmlogin.fragment.base.BaseFragment2$6", "android.view.View", "v", "", "void"), 483);
        AppMethodBeat.o(16933);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(16927);
        JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, v);
        // Tracking runs before finishFragment, so the click is reported before the host starts
        // tearing down.
        PluginAgent.aspectOf().onClick(joinPoint);
        host.finishFragment();
        AppMethodBeat.o(16927);
    }
}
