package com.cmcm.xiaobao.phone.smarthome.mijia;

import android.view.View;

/**
 * Shows the bind-key progress (bar and percent) from the first poll on.
 */
class ShowLoadingRunnable implements Runnable {
    final MijiaAuthFragment fragment;

    ShowLoadingRunnable(MijiaAuthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.progressBar.setVisibility(View.VISIBLE);
        fragment.percentView.setVisibility(View.VISIBLE);
        fragment.progressBar.setProgress(0);
        fragment.percentView.setText("0%");
    }
}
