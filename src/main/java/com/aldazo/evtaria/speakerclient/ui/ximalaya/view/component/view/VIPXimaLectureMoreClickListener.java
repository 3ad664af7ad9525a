package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Butter Knife click listener of the lecture floor's "more" view; forwards to VIPXimaLectureView.onClick. */
class VIPXimaLectureMoreClickListener extends DebouncingOnClickListener {
    final VIPXimaLectureView_ViewBinding binding;
    final VIPXimaLectureView target;

    VIPXimaLectureMoreClickListener(VIPXimaLectureView_ViewBinding binding, VIPXimaLectureView target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
