/*
 * Long-click listener for the day-book card. On each long press it builds an AspectJ join point
 * describing the onLongClick execution, hands it to PluginAgent, and then consumes the event.
 */
package com.aldazo.evtaria.speakerclient.ui.home.history;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;

class DayBookLongClickListener implements View.OnLongClickListener {
    private static JoinPoint.StaticPart staticPart;
    final DayBookViewHolder owner;

    static {
        AppMethodBeat.i(86154);
        // staticPart must exist before any onLongClick call because makeJP reads it, and the class
        // initializer sets it first.
        initJoinPoints();
        AppMethodBeat.o(86154);
    }

    DayBookLongClickListener(DayBookViewHolder owner) {
        this.owner = owner;
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(86155);
        Factory factory = new Factory("OrionHistoryImageDayBookVHome.java", DayBookLongClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onLongClick", "com.aldazo.evtaria.speakerclient.ui.home.view.OrionHistoryImageDayBookVHome$5", "android.view.View", "v", "", "boolean"), 296);
        AppMethodBeat.o(86155);
    }

    @Override
    public boolean onLongClick(View v) {
        AppMethodBeat.i(86153);
        // The listener serves as both the this and target of the join point, and the pressed view
        // is its only argument.
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
        PluginAgent.aspectOf().onLongClick(joinPoint);
        AppMethodBeat.o(86153);
        // Returning true marks the long press as consumed, so Android does not also deliver a
        // click to the card's click listener.
        return true;
    }
}
