/*
 * Forwards each click to the secondClickCallback of the CommonItemView given at construction.
 * First it hands PluginAgent's aspect a JoinPoint that pairs a static part, made once at class
 * initialisation, with this listener and the clicked view.
 */
package com.aldazo.evtaria.speakerclient.widget.commonitem;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

class SecondClickListener implements View.OnClickListener {
    final CommonItemView view;

    SecondClickListener(CommonItemView view) {
        this.view = view;
    }

    /**
     * Shared by all instances; the static block sets it before any instance can be created.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    private static void initJoinPoint() {
        AppMethodBeat.i(128880);
        Factory factory = new Factory("CommonItemView.java", SecondClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.aldazo.evtaria.speakerclient.widget.commonitem.CommonItemView$4",
                        "android.view.View", "v", "", "void"),
                1074
        );
        AppMethodBeat.o(128880);
    }

    static {
        AppMethodBeat.i(128878);
        initJoinPoint();
        AppMethodBeat.o(128878);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(128877);
        JoinPoint jp = Factory.makeJP(joinPoint, this, this, v);
        PluginAgent.aspectOf().onClick(jp);
        // Used without a null check, so secondClickCallback must be set before any click.
        view.secondClickCallback.onClickListener();
        AppMethodBeat.o(128877);
    }
}
