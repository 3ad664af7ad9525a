/*
 * Handles a tap on the delete button of one swipe-menu row in the play-history list. A static
 * initializer builds a single description of onClick, and each click turns it into a join point
 * for PluginAgent before doing the real work. The click then closes the row's
 * XmEasySwipeMenuLayout and asks the adapter's fragment to drop the item and position captured
 * when the listener was built.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import android.view.View;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.HistoryMusicList;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.XmEasySwipeMenuLayout;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class HistoryDeleteClickListener implements View.OnClickListener {
    /**
     * Stays null until the static initializer runs initJoinPoint at class load; after that, every
     * instance shares it.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final HistoryMusicFragment.HistoryMusicAdapter adapter;
    final XmEasySwipeMenuLayout layout;
    final HistoryMusicList.Item item;
    final int position;

    static {
        AppMethodBeat.i(117269);
        initJoinPoint();
        AppMethodBeat.o(117269);
    }

    // Describes onClick for the click tracking done by PluginAgent
    private static void initJoinPoint() {
        AppMethodBeat.i(117270);
        Factory factory = new Factory("HistoryMusicFragment.java", HistoryDeleteClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.HistoryMusicFragment$Adapter$2", "android.view.View", "v", "", "void"), 214);
        AppMethodBeat.o(117270);
    }

    /**
     * The item and position are fixed here when the row is bound, and onClick passes both to
     * dropItem unchanged.
     */
    HistoryDeleteClickListener(HistoryMusicFragment.HistoryMusicAdapter adapter, XmEasySwipeMenuLayout layout, HistoryMusicList.Item item, int position) {
        this.adapter = adapter;
        this.layout = layout;
        this.item = item;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        AppMethodBeat.i(117266);
        JoinPoint makeJoinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        PluginAgent.aspectOf().onClick(makeJoinPoint);
        // The swipe menu is closed first, so the row is back in its resting state before the
        // fragment starts removing the item.
        this.layout.close();
        this.adapter.fragment.dropItem(this.item, this.position);
        AppMethodBeat.o(117266);
    }
}
