/*
 * Default cancellation signal for UploadConfig; it never reports cancellation, so uploads run
 * until done or failed.
 */
package com.ximalaya.ting.android.upload;

class NeverCancelledSignal implements IUpCancellationSignal {

    final UploadConfig config;

    NeverCancelledSignal(UploadConfig config) {
        this.config = config;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }
}
