/*
 * Handles clicks on a row in WakeWordPinyinListAdapter. It reports the click to the PluginAgent
 * trace aspect, then records the clicked position as selected and asks the adapter to update its
 * selection.
 */
package com.aldazo.sdk.lib.wakeupword.adapter;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

 class PinyinItemClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final WakeWordPinyinListAdapter adapter;
    final int position;

    static {
        AppMethodBeat.i(42342);
        ajc$preClinit();
        AppMethodBeat.o(42342);
    }

    PinyinItemClickListener(WakeWordPinyinListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    private static void ajc$preClinit() {
        AppMethodBeat.i(42344);
        // Built once when the class loads; every click's join point reuses this static part.
        Factory factory = new Factory("WakeWordPinyinListAdapter.java", PinyinItemClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.aldazo.sdk.lib.wakeupword.adapter.WakeWordPinyinListAdapter$1",
                "android.view.View", "v", "", "void"), 77);
        AppMethodBeat.o(42344);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(42340);
        // report the click to the trace agent before handling it
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        PluginAgent.aspectOf().onClick(joinPoint);
        // The field is written before updateSelection runs, so that method already sees the new
        // position. Unlike in the wake word list, clicking the already selected row still goes
        // through.
        adapter.selectedPosition = position;
        adapter.updateSelection(position);
        AppMethodBeat.o(42340);
    }
}
