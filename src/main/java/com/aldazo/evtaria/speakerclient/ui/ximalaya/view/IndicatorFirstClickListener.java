/*
 * Handles clicks on the first tab of an AlbumViewPagerIndicator. Each click is first reported to
 * PluginAgent's aspect as an AspectJ join point. It then tells the indicator's tab click listener,
 * if one is set, that tab index 0 was clicked.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class IndicatorFirstClickListener implements View.OnClickListener {
    final AlbumViewPagerIndicator indicator;

    IndicatorFirstClickListener(AlbumViewPagerIndicator indicator) {
        this.indicator = indicator;
    }

    /**
     * Built once by the static initializer and shared by all instances, so it is already set
     * before any click arrives.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        AppMethodBeat.i(122639);
        initJoinPoint();
        AppMethodBeat.o(122639);
    }

    private static void initJoinPoint() {
        AppMethodBeat.i(122641);
        Factory factory = new Factory("AlbumViewPagerIndicator.java", IndicatorFirstClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.ximalaya.view.AlbumViewPagerIndicator$1", "android.view.View", "v", "", "void"), 128);
        AppMethodBeat.o(122641);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(122637);
        // The join point pairs the shared static part with this listener as both this and target,
        // and with the clicked view as the single argument.
        JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
        PluginAgent.aspectOf().onClick(clickJoinPoint);
        // Without a registered tab click listener the click is still reported, but nothing else
        // happens.
        if (this.indicator.tabClickListener != null) {
            this.indicator.tabClickListener.onTabClick(v, 0);
        }
        AppMethodBeat.o(122637);
    }
}
