/*
 * Handles taps on the refresh control. Each tap is reported to the PluginAgent tracing aspect,
 * then ContentFragment's content is reloaded. The AspectJ static part describing the onClick join
 * point is built once, when the class loads, and is reused for every click.
 */
package com.aldazo.evtaria.speakerclient.ui.menu;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class RefreshClickListener implements View.OnClickListener {
    /**
     * This is set by initPointcuts from the static initializer. Each click, makeJP pairs it with
     * this listener and the clicked view.
     */
    private static JoinPoint.StaticPart clickPointcut = null;
    final ContentFragment contentFragment;

    static {
        AppMethodBeat.i(92141);
        initPointcuts();
        AppMethodBeat.o(92141);
    }

    RefreshClickListener(ContentFragment fragment) {
        this.contentFragment = fragment;
    }

    private static void initPointcuts() {
        AppMethodBeat.i(92145);
        Factory factory = new Factory("ContentFragment.java", RefreshClickListener.class);
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.menu.ContentFragment$9", "android.view.View", "v", "", "void"), 605);
        AppMethodBeat.o(92145);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(92139);
        JoinPoint joinpoint = Factory.makeJP(clickPointcut, this, this, v);
        // The click is reported to the aspect before reloadContent runs.
        PluginAgent.aspectOf().onClick(joinpoint);
        contentFragment.reloadContent();
        AppMethodBeat.o(92139);
    }
}
