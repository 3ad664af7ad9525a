/*
 * Turns a click into onItemClick on the CommonItemView's itemClickListener. It first gives
 * PluginAgent's aspect a JoinPoint that combines a static part, built once at class
 * initialisation, with this listener and the clicked view.
 */
package com.aldazo.evtaria.speakerclient.widget.commonitem;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

class ItemViewClickListener implements View.OnClickListener {
    final CommonItemView view;

    ItemViewClickListener(CommonItemView view) {
        this.view = view;
    }

    /**
     * Built once by the static block and shared by all instances.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    private static void initJoinPoint() {
        AppMethodBeat.i(128859);
        Factory factory = new Factory("CommonItemView.java", ItemViewClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.aldazo.evtaria.speakerclient.widget.commonitem.CommonItemView$12",
                        "android.view.View", "v", "", "void"),
                1680
        );
        AppMethodBeat.o(128859);
    }

    static {
        AppMethodBeat.i(128856);
        initJoinPoint();
        AppMethodBeat.o(128856);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(128855);
        JoinPoint jp = Factory.makeJP(joinPoint, this, this, v);
        PluginAgent.aspectOf().onClick(jp);
        // The listener receives the CommonItemView itself, not the clicked view v. There is no
        // null check, so itemClickListener must be set first.
        view.itemClickListener.onItemClick(view);
        AppMethodBeat.o(128855);
    }
}
