/*
 * Forwards debounced clicks on a recommend view's change-batch control to that view's own onClick
 * handler. The listener also keeps the view binding it was created with.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class CustomizeRecommendChangeBatchClickListener extends DebouncingOnClickListener {
    final CustomizeRecommendView_ViewBinding binding;
    final CustomizeRecommendView view;

    CustomizeRecommendChangeBatchClickListener(CustomizeRecommendView_ViewBinding customizeRecommendView_ViewBinding, CustomizeRecommendView customizeRecommendView) {
        this.binding = customizeRecommendView_ViewBinding;
        this.view = customizeRecommendView;
    }

    @Override
    public void doClick(View v) {
        AppMethodBeat.i(124940);
        this.view.onClick(v);
        AppMethodBeat.o(124940);
    }
}
