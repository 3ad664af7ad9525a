/*
 * Relays progress of the current request to the task's progress listener under the task's upload
 * key. It adds the offset already uploaded, so with an offset of 4096 and 1024 bytes sent it
 * reports 5120.
 */
package com.ximalaya.ting.android.upload;

import com.ximalaya.ting.android.upload.http.ProgressCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ProgressForwarder implements ProgressCallback {

    final FileUploadTask client;

    ProgressForwarder(FileUploadTask _outer) {
        this.client = _outer;
    }

    @Override
    public void onProgress(long uploadedSize, long totalSize) {
        AppMethodBeat.i(80282);
        client.progressListener.onProgress(client.uploadKey, client.uploadedOffset + uploadedSize, totalSize);
        AppMethodBeat.o(80282);
    }
}
