/*
 * Handles a tap on one row of the play-history list. Each click first gives PluginAgent a join
 * point made from the shared static onClick description, then asks the adapter's fragment to play
 * the item captured when the listener was created. initJoinPoint builds that description once,
 * when the class loads.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import android.view.View;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.HistoryMusicList;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class HistoryPlayClickListener implements View.OnClickListener {
    /**
     * Filled by the static initializer; onClick reads it to build a per-click join point that
     * carries this listener and the tapped view.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final HistoryMusicFragment.HistoryMusicAdapter adapter;
    final HistoryMusicList.Item item;

    static {
        AppMethodBeat.i(117250);
        initJoinPoint();
        AppMethodBeat.o(117250);
    }

    // Describes onClick for the click tracking done by PluginAgent
    private static void initJoinPoint() {
        AppMethodBeat.i(117254);
        Factory factory = new Factory("HistoryMusicFragment.java", HistoryPlayClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.HistoryMusicFragment$Adapter$1", "android.view.View", "v", "", "void"), 206);
        AppMethodBeat.o(117254);
    }

    HistoryPlayClickListener(HistoryMusicFragment.HistoryMusicAdapter adapter, HistoryMusicList.Item item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        AppMethodBeat.i(117247);
        JoinPoint makeJoinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        PluginAgent.aspectOf().onClick(makeJoinPoint);
        // The captured item is played, not a position, so the tap plays the row's own item even if
        // other rows have moved since binding.
        this.adapter.fragment.playItem(this.item);
        AppMethodBeat.o(117247);
    }
}
