/*
 * Click listener for the day-book image whose only effect is reporting. Each click builds a
 * method-execution join point from the static part set up at class load and hands it to the
 * PluginAgent aspect. It changes no view and reads nothing from its owner.
 */
package com.aldazo.evtaria.speakerclient.ui.home.history;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

/**
 * 点击仅用于埋点上报
 */
class DayBookImageClickListener implements View.OnClickListener {
    // onClick 执行的织入切点
    private static JoinPoint.StaticPart clickStaticPart = null;
    final DayBookViewHolder owner;

    static {
        AppMethodBeat.i(86130);
        initJoinPoints();
        AppMethodBeat.o(86130);
    }

    DayBookImageClickListener(DayBookViewHolder owner) {
        this.owner = owner;
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(86132);
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("OrionHistoryImageDayBookVHome.java", DayBookImageClickListener.class);
        // The static part is created once per class load and shared by every instance of this
        // listener.
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.home.view.OrionHistoryImageDayBookVHome$1",
                        "android.view.View", "v", "", "void"), 124);
        AppMethodBeat.o(86132);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(86129);
        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(clickStaticPart, this, this, v);
        // Nothing follows the report, so a tap causes no visible change through this listener.
        PluginAgent.aspectOf().onClick(joinPoint);
        AppMethodBeat.o(86129);
    }
}
