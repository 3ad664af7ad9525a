package com.cmcm.xiaobao.phone.smarthome.mijia;

/**
 * Posted from onResume after the Mijia app handed control back: asks the cloud for the bind state.
 */
class RecheckBindRunnable implements Runnable {
    final MijiaAuthFragment fragment;

    RecheckBindRunnable(MijiaAuthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.checkBindStatus();
    }
}
