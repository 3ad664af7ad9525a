/*
 * A progress listener that ignores every update; Uploader holds one as its default progress
 * listener.
 */
package com.ximalaya.ting.android.upload;

import com.ximalaya.ting.android.upload.listener.UploadProgressListener;

class ProgressListenerAdapter implements UploadProgressListener {

    final Uploader uploader;

    ProgressListenerAdapter(Uploader _outer) {
        this.uploader = _outer;
    }

    @Override
    public void onProgress(String uploadKey, long uploadedSize, long totalSize) {

    }
}
