/*
 * Click listener that reloads a BaseFragment: each click is first passed to PluginAgent's AspectJ
 * aspect as a join point, then the fragment is set to the LOADING state and loadData is called.
 */
package com.aldazo.evtaria.xmlogin.fragment.base;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReloadClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart = null;
    final BaseFragment fragment;

    static {
        AppMethodBeat.i(16587);
        // The static join point is built once, when the class is initialized; each click only adds
        // this listener and the clicked view to it.
        initStaticPart();
        AppMethodBeat.o(16587);
    }

    ReloadClickListener(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }

    private static void initStaticPart() {
        AppMethodBeat.i(16590);
        Factory factory = new Factory("BaseFragment.java", ReloadClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.xmlogin.fragment.base.BaseFragment$1", "android.view.View", "v", "", "void"), 722);
        AppMethodBeat.o(16590);
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(16584);
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
        PluginAgent.aspectOf().onClick(joinPoint);
        // LOADING is reported before loadData, so any state that loadData reports afterwards
        // replaces LOADING instead of being overwritten by it.
        this.fragment.onPageLoadingCompleted(BaseFragment.LoadCompleteType.LOADING);
        this.fragment.loadData();
        AppMethodBeat.o(16584);
    }
}
