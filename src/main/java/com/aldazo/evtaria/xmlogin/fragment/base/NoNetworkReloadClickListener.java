package com.aldazo.evtaria.xmlogin.fragment.base;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class NoNetworkReloadClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart pointcut = null;
    final BaseFragment2 host;

    static {
        AppMethodBeat.i(16875);
        initPointcut();
        AppMethodBeat.o(16875);
    }

    NoNetworkReloadClickListener(BaseFragment2 host) {
        this.host = host;
    }

    private static void initPointcut() {
        AppMethodBeat.i(16876);
        Factory factory = new Factory("BaseFragment2.java", NoNetworkReloadClickListener.class);
        // Describes the onClick(View) of BaseFragment2$3 and is shared by all instances, since it
        // is set once when the class loads.
        pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.xmlogin.fragment.base.BaseFragment2$3", "android.view.View", "v", "", "void"), 306);
        AppMethodBeat.o(16876);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(16872);
        JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, v);
        PluginAgent.aspectOf().onClick(joinPoint);
        // LOADING is set before loadData, so any state that loadData sets afterwards replaces it,
        // not the other way round.
        host.onPageLoadingCompleted(BaseFragment.LoadCompleteType.LOADING);
        host.loadData();
        AppMethodBeat.o(16872);
    }
}
