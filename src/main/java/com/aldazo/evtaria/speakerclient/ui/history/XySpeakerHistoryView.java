/*
 * A history view whose only change is to build its list items with HistoryItemViewFactory, so the
 * list gains the "hi" image item type alongside the base types.
 */
package com.aldazo.evtaria.speakerclient.ui.history;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sdk.orion.lib.history.OrionHistoryListItemFactory;
import com.sdk.orion.lib.history.OrionSpeakerHistoryView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class XySpeakerHistoryView extends OrionSpeakerHistoryView {
    public XySpeakerHistoryView(@NonNull Context context) throws Throwable {
        super(context);
    }

    public XySpeakerHistoryView(@NonNull Context context, @Nullable AttributeSet attrs) throws Throwable {
        super(context, attrs);
    }

    @Override
    protected OrionHistoryListItemFactory getItemViewFactory() {
        AppMethodBeat.i(84792);
        // A new factory tied to this view instance is created on each call.
        OrionHistoryListItemFactory orionHistoryListItemFactory = new HistoryItemViewFactory(XySpeakerHistoryView.this);
        AppMethodBeat.o(84792);
        return orionHistoryListItemFactory;
    }
}
