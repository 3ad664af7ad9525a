/*
 * Forwards clicks from bound views to VIPAudiobookView.onClick. Its ButterKnife
 * DebouncingOnClickListener base filters out rapid repeat clicks before doClick runs.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class VIPAudiobookClickListener extends DebouncingOnClickListener {
    final VIPAudiobookView_ViewBinding binding;
    final VIPAudiobookView view;

    VIPAudiobookClickListener(VIPAudiobookView_ViewBinding viewBinding, VIPAudiobookView audiobookView) {
        this.binding = viewBinding;
        this.view = audiobookView;
    }

    @Override
    public void doClick(View view) {
        AppMethodBeat.i(125393);
        this.view.onClick(view);
        AppMethodBeat.o(125393);
    }
}
