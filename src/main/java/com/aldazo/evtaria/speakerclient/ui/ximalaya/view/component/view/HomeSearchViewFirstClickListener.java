/*
 * Forwards a click to HomeSearchView.onClick. DebouncingOnClickListener calls doClick only for
 * clicks that pass its debounce, so rapid repeat taps are dropped. An instance is built from the
 * binding and the view it forwards to.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class HomeSearchViewFirstClickListener extends DebouncingOnClickListener {
    final HomeSearchView target;
    final HomeSearchView_ViewBinding binding;
    HomeSearchViewFirstClickListener(HomeSearchView_ViewBinding binding, HomeSearchView target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        AppMethodBeat.i(125139);
        this.target.onClick(view);
        AppMethodBeat.o(125139);
    }
}
