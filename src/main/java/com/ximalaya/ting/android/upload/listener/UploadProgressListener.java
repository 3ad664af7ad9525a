/*
 * Callback reporting one upload's progress as current size against total size.
 */
package com.ximalaya.ting.android.upload.listener;

public interface UploadProgressListener {
    //上传进度
    public void onProgress(String ossUuid, long currentSize, long totalSize);
}
