package com.ximalaya.ting.android.upload.http;

/** Bytes of the current request body written so far, out of the whole file's size. */
public interface ProgressCallback {
    void onProgress(long uploadedSize, long totalSize);
}
