/*
 * Clears the owning SyncLogUploadStrategy's uploading flag before calling its triggerUpload, so
 * that call already sees the flag as false.
 */
package com.ximalaya.ting.android.xmlogmanager.uploadlog;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SyncFlagResetTask implements Runnable {

    final SyncLogUploadStrategy owner;

    SyncFlagResetTask(SyncLogUploadStrategy owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AppMethodBeat.i(52093);
        owner.uploading = false;
        owner.triggerUpload();
        AppMethodBeat.o(52093);
    }
}
