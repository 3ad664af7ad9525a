/*
 * Sends each click to the fifthClickCallback of the CommonItemView given at construction. Before
 * that, it hands PluginAgent's aspect a JoinPoint built from a static part made once at class
 * initialisation, plus this listener and the clicked view.
 */
package com.aldazo.evtaria.speakerclient.widget.commonitem;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

class FifthClickListener implements View.OnClickListener {
    final CommonItemView view;

    FifthClickListener(CommonItemView view) {
        this.view = view;
    }

    /**
     * Shared by every instance and set by the static block below before any instance can exist.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    private static void initJoinPoint() {
        AppMethodBeat.i(128851);
        Factory factory = new Factory("CommonItemView.java", FifthClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.aldazo.evtaria.speakerclient.widget.commonitem.CommonItemView$11",
                        "android.view.View", "v", "", "void"),
                1155
        );
        AppMethodBeat.o(128851);
    }

    static {
        AppMethodBeat.i(128849);
        initJoinPoint();
        AppMethodBeat.o(128849);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(128847);
        JoinPoint jp = Factory.makeJP(joinPoint, this, this, v);
        PluginAgent.aspectOf().onClick(jp);
        // The callback is used without a null check, so it must be set before a click arrives.
        view.fifthClickCallback.onClickListener();
        AppMethodBeat.o(128847);
    }
}
