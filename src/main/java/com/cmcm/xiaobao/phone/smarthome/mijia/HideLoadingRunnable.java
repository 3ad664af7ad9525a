/*
 * Fills the bar to its maximum and the text to 100% before hiding both, so the last state shown is
 * complete rather than the poll's 99% cap.
 */
package com.cmcm.xiaobao.phone.smarthome.mijia;

import android.view.View;

/**
 * Hides the bind-key progress once the key has arrived.
 */
class HideLoadingRunnable implements Runnable {
    final MijiaAuthFragment fragment;

    HideLoadingRunnable(MijiaAuthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.progressBar.setProgress(fragment.progressBar.getMax());
        fragment.percentView.setText("100%");
        fragment.progressBar.setVisibility(View.GONE);
        fragment.percentView.setVisibility(View.GONE);
    }
}
