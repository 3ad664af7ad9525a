/*
 * Sends each click to the firstClickCallback of the CommonItemView given at construction. Before
 * that, it reports the call to PluginAgent's aspect as a JoinPoint that pairs a static part, built
 * once when the class loads, with this listener and the clicked view.
 */
package com.aldazo.evtaria.speakerclient.widget.commonitem;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

class FirstClickListener implements View.OnClickListener {
    final CommonItemView view;

    FirstClickListener(CommonItemView view) {
        this.view = view;
    }

    /**
     * One static part serves every instance; the static block sets it before any instance exists.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    private static void initJoinPoint() {
        AppMethodBeat.i(128874);
        Factory factory = new Factory("CommonItemView.java", FirstClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.aldazo.evtaria.speakerclient.widget.commonitem.CommonItemView$3",
                        "android.view.View", "v", "", "void"),
                1065
        );
        AppMethodBeat.o(128874);
    }

    static {
        AppMethodBeat.i(128873);
        initJoinPoint();
        AppMethodBeat.o(128873);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(128872);
        JoinPoint jp = Factory.makeJP(joinPoint, this, this, v);
        PluginAgent.aspectOf().onClick(jp);
        // No null check: firstClickCallback must be assigned before this listener can fire.
        view.firstClickCallback.onClickListener();
        AppMethodBeat.o(128872);
    }
}
