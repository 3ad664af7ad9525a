/*
 * Deletes one play-history entry from a swipe-menu row. On click it records the event for
 * tracking, closes the row's swipe menu, and hands the entry and its list position to
 * HistoryXmFragment.deleteHistory. The tracking join-point description is prepared once in the
 * static initializer.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import android.view.View;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.XmEasySwipeMenuLayout;
import com.ximalaya.ting.android.opensdk.model.history.PlayHistory;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class HistoryXmDeleteClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart pointcut = null;
    final HistoryXmFragment.HistoryAdapter adapter;
    final XmEasySwipeMenuLayout layout;
    final PlayHistory history;
    /**
     * Index of the row when the listener was bound, passed on as is to deleteHistory.
     */
    final int position;

    HistoryXmDeleteClickListener(HistoryXmFragment.HistoryAdapter adapter, XmEasySwipeMenuLayout layout, PlayHistory history, int position) {
        this.adapter = adapter;
        this.layout = layout;
        this.history = history;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(117496);
        JoinPoint makeJP = Factory.makeJP(pointcut, (Object) this, (Object) this, v);

        PluginAgent.aspectOf().onClick(makeJP);

        // The menu is closed first so the row is back in its normal state before the list changes
        // under it.
        layout.closeMenu();
        HistoryXmFragment.deleteHistory(adapter.fragment, history, position);
        AppMethodBeat.o(117496);
    }

    private static void initPointcut() {
        AppMethodBeat.i(117501);
        Factory aspectFactory = new Factory("HistoryXmFragment.java", HistoryXmDeleteClickListener.class);
        pointcut = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.HistoryXmFragment$Adapter$2", "android.view.View", "v", "", "void"), 238);
        AppMethodBeat.o(117501);
    }

    static {
        AppMethodBeat.i(117498);
        initPointcut();
        AppMethodBeat.o(117498);
    }
}
