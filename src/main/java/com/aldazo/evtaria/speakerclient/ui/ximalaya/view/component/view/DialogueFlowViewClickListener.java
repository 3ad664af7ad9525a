/*
 * Debounced Butter Knife click listener for a DialogueFlowView: each click the debounce lets
 * through calls the view's onViewClick.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class DialogueFlowViewClickListener extends DebouncingOnClickListener {
    final DialogueFlowView view;
    final DialogueFlowView_ViewBinding binding;
    DialogueFlowViewClickListener(DialogueFlowView_ViewBinding binding, DialogueFlowView view) {
        this.binding = binding;
        this.view = view;
    }

    @Override
    public void doClick(View view) {
        AppMethodBeat.i(125008);
        // this.view is the DialogueFlowView; the parameter of the same name, the clicked widget,
        // is not passed on.
        this.view.onViewClick();
        AppMethodBeat.o(125008);
    }
}
