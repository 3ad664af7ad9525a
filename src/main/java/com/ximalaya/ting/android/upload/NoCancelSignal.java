/*
 * A cancellation signal that always answers not cancelled; Uploader keeps one as its default.
 */
package com.ximalaya.ting.android.upload;

class NoCancelSignal implements IUpCancellationSignal {

    final Uploader uploader;

    NoCancelSignal(Uploader _outer) {
        this.uploader = _outer;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }
}
