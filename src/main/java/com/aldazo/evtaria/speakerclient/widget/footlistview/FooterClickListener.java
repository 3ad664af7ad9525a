/*
 * Forwards each click to the owning FooterListView after reporting it to the click-tracing agent.
 * The join-point descriptor is built once when the class loads. Every onClick pairs it with this
 * listener and the clicked view, hands that to PluginAgent, then calls performFooterClick.
 */
package com.aldazo.evtaria.speakerclient.widget.footlistview;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FooterClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickPart;

    /**
     * 底部View
     */
    final FooterListView footerListView;

    static {
        AppMethodBeat.i(129353);
        initJoinPoints();
        AppMethodBeat.o(129353);
    }

    FooterClickListener(FooterListView footerListView) {
        this.footerListView = footerListView;
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(129355);
        Factory factory = new Factory("FooterListView.java", FooterClickListener.class);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.widget.footlistview.FooterListView$1",
                        "android.view.View", "v", "", "void"), 99);
        AppMethodBeat.o(129355);
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(129352);
        // The tracing call runs before performFooterClick, so the click is recorded even if the
        // footer action throws.
        JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, view);
        PluginAgent.aspectOf().onClick(joinPoint);
        footerListView.performFooterClick();
        AppMethodBeat.o(129352);
    }
}
