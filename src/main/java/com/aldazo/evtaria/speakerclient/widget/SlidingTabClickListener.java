/*
 * Click handler for one tab of a SlidingTab, bound to that tab's position. Each click first builds
 * a join point from a static part prepared once in the class initializer and passes it to
 * PluginAgent. It then either deselects the current tab and moves the pager to this one, or, when
 * this tab is already current, notifies the reselect listener if one is set.
 */
package com.aldazo.evtaria.speakerclient.widget;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SlidingTabClickListener implements View.OnClickListener {
    /**
     * Filled once by the static initializer and shared by all instances.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final int position;
    final SlidingTab tab;

    static {
        AppMethodBeat.i(128537);
        initJoinPoints();
        AppMethodBeat.o(128537);
    }

    SlidingTabClickListener(SlidingTab tab, int position) {
        this.tab = tab;
        this.position = position;
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(128538);
        Factory aspectFactory = new Factory("SlidingTab.java", SlidingTabClickListener.class);
        onClickStaticPart = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.widget.SlidingTab$1", "android.view.View", "v", "", "void"), 259);
        AppMethodBeat.o(128538);
    }

    public void onClick(View v) {
        AppMethodBeat.i(128536);
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        PluginAgent.aspectOf().onClick(joinPoint);
        // The old tab view is found by the pager's current item, so deselecting must come before
        // setCurrentItem moves that index to this position.
        if (this.tab.viewPager.getCurrentItem() != this.position) {
            SlidingTab.deselectTab(this.tab, this.tab.tabStrip.getChildAt(this.tab.viewPager.getCurrentItem()));
            this.tab.viewPager.setCurrentItem(this.position);
        } else if (this.tab.tabReselectedListener != null) {
            this.tab.tabReselectedListener.onTabReselected(this.position);
        }
        AppMethodBeat.o(128536);
    }
}
