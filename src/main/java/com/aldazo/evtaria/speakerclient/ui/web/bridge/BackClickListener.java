/*
 * Handles a click on the web page's back control: each click first reports a tracked onClick event
 * to PluginAgent, then asks the owning fragment to go back through onBackPress.
 */
package com.aldazo.evtaria.speakerclient.ui.web.bridge;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackClickListener implements View.OnClickListener {
    final BaseWebViewFragment fragment;

    BackClickListener(BaseWebViewFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(114658);
        // Tracking runs before navigation, so the click is recorded even if onBackPress tears down
        // the fragment.
        PluginAgent.aspectOf().onClick(Factory.makeJP(staticPart, this, this, v));
        fragment.onBackPress();
        AppMethodBeat.o(114658);
    }
    private static JoinPoint.StaticPart staticPart;
    static {
        AppMethodBeat.i(114659);
        initStaticPart();
        AppMethodBeat.o(114659);
    }
    /**
     * Builds the join-point description of an onClick(View) execution once, in the static
     * initializer, so every click reuses the same static part instead of rebuilding it.
     */
    private static void initStaticPart() {
        AppMethodBeat.i(114661);
        Factory aspectFactory = new Factory("BaseWebViewFragment.java", BackClickListener.class);
        staticPart = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.web.bridge.BaseWebViewFragment$4", "android.view.View", "view", "", "void"), 583);
        AppMethodBeat.o(114661);
    }
}
