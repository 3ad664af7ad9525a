/*
 * Debounced click handler that hands each accepted click to HomeSearchView.onClick, which decides
 * the action from the clicked view's id.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class HomeSearchSpeakerClickListener extends DebouncingOnClickListener {
    final HomeSearchView_ViewBinding binding;
    final HomeSearchView view;

    HomeSearchSpeakerClickListener(HomeSearchView_ViewBinding homeSearchView_ViewBinding, HomeSearchView homeSearchView) {
        this.binding = homeSearchView_ViewBinding;
        this.view = homeSearchView;
    }

    @Override
    public void doClick(View view) {
        AppMethodBeat.i(125157);
        // Forwarding the clicked view lets one onClick serve every tap target.
        this.view.onClick(view);
        AppMethodBeat.o(125157);
    }
}
