/*
 * Click handler for one tab of a PagerSlidingTabStrip, bound to that tab's position. Each click
 * first passes an AspectJ join point to PluginAgent's aspect. It then notifies the strip's
 * optional tab click listener and finally moves the strip's pager to the tab.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class PagerTabClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart = null;
    final PagerSlidingTabStrip tabStrip;

    /**
     * Index of the page this tab selects, fixed when the listener is built.
     */
    final int position;

    static {
        AppMethodBeat.i(123397);
        initJoinPoints();
        AppMethodBeat.o(123397);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(123399);
        Factory aspectFactory = new Factory("PagerSlidingTabStrip.java", PagerTabClickListener.class);
        staticPart = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.ximalaya.view.PagerSlidingTabStrip$1", "android.view.View", "v", "", "void"), 325);
        AppMethodBeat.o(123399);
    }

    PagerTabClickListener(PagerSlidingTabStrip pagerSlidingTabStrip, int position2) {
        this.tabStrip = pagerSlidingTabStrip;
        this.position = position2;
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(123395);
        JoinPoint makeJP = Factory.makeJP(staticPart, this, this, v);
        PluginAgent.aspectOf().onClick(makeJP);
        // The listener runs before setCurrentItem, so it sees the pager still on the old page.
        if (this.tabStrip.tabClickListener != null) {
            this.tabStrip.tabClickListener.onTabClick();
        }
        // This runs whether or not a tab click listener is set.
        this.tabStrip.pager.setCurrentItem(this.position);
        AppMethodBeat.o(123395);
    }
}
