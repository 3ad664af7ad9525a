/*
 * Adapts ButterKnife's DebouncingOnClickListener for VIPTrackChangeBatchView: every click that
 * passes the debounce arrives in doClick and is forwarded to the target.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class VIPTrackChangeBatchViewClickListener extends DebouncingOnClickListener {
    final VIPTrackChangeBatchView_ViewBinding binding;
    final VIPTrackChangeBatchView target;

    VIPTrackChangeBatchViewClickListener(VIPTrackChangeBatchView_ViewBinding binding, VIPTrackChangeBatchView target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        AppMethodBeat.i(125801);
        // The clicked view travels with the call so the target's onClick can decide which bound
        // view fired.
        this.target.onClick(view);
        AppMethodBeat.o(125801);
    }
}
