/*
 * Debounced click handler that passes each accepted click to NormalSearchView.onClick along with
 * the clicked view.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class NormalSearchClickListener extends DebouncingOnClickListener {
    final NormalSearchView_ViewBinding binding;
    final NormalSearchView view;

    NormalSearchClickListener(NormalSearchView_ViewBinding normalSearchView_ViewBinding, NormalSearchView normalSearchView) {
        this.binding = normalSearchView_ViewBinding;
        this.view = normalSearchView;
    }

    @Override
    public void doClick(View view) {
        AppMethodBeat.i(125193);
        // The clicked view is forwarded so that onClick can tell which control was tapped.
        this.view.onClick(view);
        AppMethodBeat.o(125193);
    }
}
