/*
 * Adapts ButterKnife's DebouncingOnClickListener for VIPOperationSelfBuildView: every click that
 * passes the debounce arrives in doClick and is handed to the target view.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class VIPOperationSelfBuildViewClickListener extends DebouncingOnClickListener {
    final VIPOperationSelfBuildView_ViewBinding binding;
    final VIPOperationSelfBuildView target;

    VIPOperationSelfBuildViewClickListener(VIPOperationSelfBuildView_ViewBinding binding, VIPOperationSelfBuildView target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        AppMethodBeat.i(125764);
        // The view is passed on so one onClick in the target can branch on which bound view was
        // clicked.
        this.target.onClick(view);
        AppMethodBeat.o(125764);
    }
}
