/*
 * Adapts ButterKnife's DebouncingOnClickListener for CustomizeRecommendView: each click that
 * passes the debounce reaches doClick, which passes it on to the target.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class CustomizeRecommendViewClickListener extends DebouncingOnClickListener {
    final CustomizeRecommendView_ViewBinding binding;
    final CustomizeRecommendView target;

    CustomizeRecommendViewClickListener(CustomizeRecommendView_ViewBinding binding, CustomizeRecommendView target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        AppMethodBeat.i(124937);
        // The clicked view is passed on so the target's single onClick can tell which bound view
        // fired.
        this.target.onClick(v);
        AppMethodBeat.o(124937);
    }
}
