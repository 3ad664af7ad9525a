/*
 * Sends the input box's text when the send button is clicked. It cleans the text and stops if the
 * fragment rejects the input or finds no connection. Otherwise it sends the text and records a
 * tracking event.
 */
package com.aldazo.evtaria.speakerclient.ui.history;

import android.view.View;

import com.sdk.orion.ui.baselibrary.base.AbstractOnSingleClickListener;
import com.ximalaya.ting.android.xmtrace.XMTraceApi;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class HistorySendClickListener extends AbstractOnSingleClickListener {
    final HistoryFragment fragment;

    HistorySendClickListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onSingleClick(View v) {
        AppMethodBeat.i(84451);
        // Trims, then drops every newline: " play\nmusic " becomes "play\nmusic" and then
        // "playmusic".
        String content = fragment.inputEditText.getText().toString().trim().replaceAll("\n", "");
        if (!fragment.checkInput(content)) {
            // Each early return repeats AppMethodBeat.o with the same id as the entry call, which
            // keeps the pair balanced on every exit.
            AppMethodBeat.o(84451);
            return;
        }

        if (!fragment.checkConnect()) {
            AppMethodBeat.o(84451);
            return;
        }

        fragment.sendContent(content);

        // The tracking event is built only after a send, so rejected clicks record nothing.
        XMTraceApi.EventBuilder eventBuilder = new XMTraceApi.EventBuilder();
        eventBuilder.e(8333);
        eventBuilder.b("requestContent");
        eventBuilder.put("SId", "");
        eventBuilder.send();
        AppMethodBeat.o(84451);
    }
}
