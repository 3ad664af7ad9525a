/*
 * Handles clicks on a row's select area in WakeWordListsAdapter. Each click is first reported to
 * the PluginAgent trace aspect. Then the adapter's select listener gets the row's wake word,
 * unless that row is already the selected one.
 */
package com.aldazo.sdk.lib.wakeupword.adapter;

import android.view.View;

import com.sdk.orion.bean.WakeWordBean;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

 class ItemClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final WakeWordListsAdapter adapter;

    final int position;

    static {
        AppMethodBeat.i(39934);
        ajc$preClinit();
        AppMethodBeat.o(39934);
    }

    ItemClickListener(WakeWordListsAdapter adapter, int position) {
        this.adapter = adapter;

        this.position = position;
    }

    private static void ajc$preClinit() {
        AppMethodBeat.i(39936);
        // Built once when the class loads; every click's join point reuses this static description
        // of onClick.
        Factory factory = new Factory("WakeWordListsAdapter.java", ItemClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.aldazo.sdk.lib.wakeupword.adapter.WakeWordListsAdapter$1",
                "android.view.View", "v", "", "void"), 61);
        AppMethodBeat.o(39936);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(39931);
        // report the click to the trace agent before handling it
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        PluginAgent.aspectOf().onClick(joinPoint);
        // Clicking the current row does nothing. For any other row, selectListener must already be
        // set through setOnSelectListener, and position indexes wakeWords as it was captured at
        // bind time.
        if (adapter.selectedPosition != position) {
            adapter.selectListener.onWakeWordSelected(adapter.wakeWords.get(position));
        }
        AppMethodBeat.o(39931);
    }
}
