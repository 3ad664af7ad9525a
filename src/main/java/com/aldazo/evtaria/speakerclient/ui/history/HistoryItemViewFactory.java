/*
 * Supplies holders for history list items. View type 16 becomes an image holder whose URL is read
 * from the preference service when the holder is created. Every other type falls through to the
 * base factory.
 */
package com.aldazo.evtaria.speakerclient.ui.history;

import android.view.ViewGroup;

import com.aldazo.evtaria.speakerclient.storage.PreferenceFactory;
import com.sdk.orion.lib.history.OrionHistoryListItemFactory;
import com.sdk.orion.lib.history.mvp.OrionHistoryContract;
import com.sdk.orion.lib.history.vh.OrionHistoryHiImageVHolder;
import com.sdk.orion.ui.baselibrary.base.BaseViewHolder;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class HistoryItemViewFactory extends OrionHistoryListItemFactory {
    final XySpeakerHistoryView view;

    HistoryItemViewFactory(XySpeakerHistoryView view) {
        this.view = view;
    }

    @Override
    protected BaseViewHolder<?, OrionHistoryContract.Presenter> getCustomView(int viewType, ViewGroup itemView) {
        AppMethodBeat.i(84781);
        // view type 16 shows the "hi" image item
        if (viewType == 16) {
            // The URL is read each time a holder of this type is created, so a changed preference
            // shows up in newly created items. The value is cast to String, so a stored non-String
            // value throws ClassCastException here.
            OrionHistoryHiImageVHolder orionHistoryHiImageVHolder = OrionHistoryHiImageVHolder.create(itemView)
                    .setImageUrl((String) PreferenceFactory.getService().getHiImageUrl().get());
            AppMethodBeat.o(84781);
            return orionHistoryHiImageVHolder;
        }
        BaseViewHolder baseViewHolder = super.getCustomView(viewType, itemView);
        AppMethodBeat.o(84781);
        return baseViewHolder;
    }
}
