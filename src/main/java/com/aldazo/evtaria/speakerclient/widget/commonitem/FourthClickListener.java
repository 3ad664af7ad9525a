/*
 * Forwards each click to the fourthClickCallback of the CommonItemView given at construction. It
 * first passes PluginAgent's aspect a JoinPoint made from a static part, built once at class
 * initialisation, together with this listener and the clicked view.
 */
package com.aldazo.evtaria.speakerclient.widget.commonitem;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

class FourthClickListener implements View.OnClickListener {
    final CommonItemView view;

    FourthClickListener(CommonItemView view) {
        this.view = view;
    }

    /**
     * Shared across instances and filled in by the static block before any instance can be made.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    private static void initJoinPoint() {
        AppMethodBeat.i(128844);
        Factory factory = new Factory("CommonItemView.java", FourthClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.aldazo.evtaria.speakerclient.widget.commonitem.CommonItemView$10",
                        "android.view.View", "v", "", "void"),
                1147
        );
        AppMethodBeat.o(128844);
    }

    static {
        AppMethodBeat.i(128843);
        initJoinPoint();
        AppMethodBeat.o(128843);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(128842);
        JoinPoint jp = Factory.makeJP(joinPoint, this, this, v);
        PluginAgent.aspectOf().onClick(jp);
        // The callback is called without a null check, so it must already be set.
        view.fourthClickCallback.onClickListener();
        AppMethodBeat.o(128842);
    }
}
