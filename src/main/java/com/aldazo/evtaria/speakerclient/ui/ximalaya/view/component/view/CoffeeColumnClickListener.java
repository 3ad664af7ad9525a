/*
 * Debounced click listener that forwards clicks to VIPBigCoffeeColumnView.onClick;
 * DebouncingOnClickListener drops clicks that arrive in quick succession before doClick is
 * reached.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class CoffeeColumnClickListener extends DebouncingOnClickListener {
    final VIPBigCoffeeColumnView_ViewBinding binding;
    final VIPBigCoffeeColumnView view;

    CoffeeColumnClickListener(VIPBigCoffeeColumnView_ViewBinding binding, VIPBigCoffeeColumnView view) {
        this.binding = binding;
        this.view = view;
    }

    @Override
    public void doClick(View v) {
        AppMethodBeat.i(125650);
        this.view.onClick(v);
        AppMethodBeat.o(125650);
    }
}
