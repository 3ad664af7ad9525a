/*
 * Handles clicks on the second tab of an AlbumViewPagerIndicator. It reports each click to
 * PluginAgent's aspect as an AspectJ join point, then passes tab index 1 to the indicator's tab
 * click listener when one is registered.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class IndicatorSecondClickListener implements View.OnClickListener {
    final AlbumViewPagerIndicator indicator;

    IndicatorSecondClickListener(AlbumViewPagerIndicator indicator) {
        this.indicator = indicator;
    }

    /**
     * Static part shared by every instance; the static initializer fills it once, so onClick never
     * sees it unset.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        AppMethodBeat.i(122652);
        initJoinPoint();
        AppMethodBeat.o(122652);
    }

    private static void initJoinPoint() {
        AppMethodBeat.i(122655);
        Factory factory = new Factory("AlbumViewPagerIndicator.java", IndicatorSecondClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.ximalaya.view.AlbumViewPagerIndicator$2", "android.view.View", "v", "", "void"), 139);
        AppMethodBeat.o(122655);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(122650);
        // Combines the shared static part with this listener, as this and target, and the clicked
        // view as argument.
        JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
        PluginAgent.aspectOf().onClick(clickJoinPoint);
        // When no tab click listener is set, the click is reported and otherwise ignored.
        if (this.indicator.tabClickListener != null) {
            this.indicator.tabClickListener.onTabClick(v, 1);
        }
        AppMethodBeat.o(122650);
    }
}
