/*
 * Adapts ButterKnife's DebouncingOnClickListener for VIPRightsView: each click that passes the
 * debounce reaches doClick and goes to the target.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class VIPRightsViewClickListener extends DebouncingOnClickListener {
    final VIPRightsView_ViewBinding binding;
    final VIPRightsView target;

    VIPRightsViewClickListener(VIPRightsView_ViewBinding binding, VIPRightsView target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        AppMethodBeat.i(125783);
        // Handing on the clicked view lets the target's onClick tell the bound views apart.
        this.target.onClick(view);
        AppMethodBeat.o(125783);
    }
}
