/*
 * Wraps a single triggerUpload call on the owning SyncLogUploadStrategy as a Runnable; unlike
 * SyncFlagResetTask, it leaves the uploading flag untouched.
 */
package com.ximalaya.ting.android.xmlogmanager.uploadlog;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SyncFlushTask implements Runnable {

    final SyncLogUploadStrategy owner;

    SyncFlushTask(SyncLogUploadStrategy owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AppMethodBeat.i(52101);
        owner.triggerUpload();
        AppMethodBeat.o(52101);
    }
}
