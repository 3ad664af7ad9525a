package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Debounced click handler forwarding each accepted click to VIPXimaLectureView.onClick, dropping
 * rapid repeat taps.
 */
class VIPXimaLectureViewClickListener extends DebouncingOnClickListener {
    final VIPXimaLectureView_ViewBinding binding;
    final VIPXimaLectureView target;

    VIPXimaLectureViewClickListener(VIPXimaLectureView_ViewBinding binding, VIPXimaLectureView target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        AppMethodBeat.i(125832);
        this.target.onClick(view);
        AppMethodBeat.o(125832);
    }
}
