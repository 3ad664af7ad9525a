/*
 * Click handler for a HistoryRootFragment that rebuilds the fragment's tabs by calling
 * createTabFragments. Before that, each click hands PluginAgent a join point built from the static
 * onClick description, which is created once at class load.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class HistoryRootRefreshListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final HistoryRootFragment fragment;

    static {
        AppMethodBeat.i(117379);
        initJoinPoint();
        AppMethodBeat.o(117379);
    }

    // Describes onClick for the click tracking done by PluginAgent
    private static void initJoinPoint() {
        AppMethodBeat.i(117381);
        Factory factory = new Factory("HistoryRootFragment.java", HistoryRootRefreshListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.HistoryRootFragment$1", "android.view.View", "v", "", "void"), 50);
        AppMethodBeat.o(117381);
    }

    /**
     * Holds the fragment whose tabs are rebuilt; the listener keeps no other state.
     */
    HistoryRootRefreshListener(HistoryRootFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        AppMethodBeat.i(117377);
        JoinPoint makeJoinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        PluginAgent.aspectOf().onClick(makeJoinPoint);
        // The clicked view is used only for the join point, so any view this listener is attached
        // to triggers the same rebuild.
        this.fragment.createTabFragments();
        AppMethodBeat.o(117377);
    }
}
