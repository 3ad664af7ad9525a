/*
 * Callbacks for one download, each given the what value passed to DownloadQueue.add so one
 * listener can tell several downloads apart; DownloadQueue posts them on the main thread.
 */
package com.zalrovo.download;

import com.zalrovo.Headers;

/**
 * Events of one file download.
 */
public interface DownloadListener {

    void onDownloadError(int what, Exception exception);

    void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount);

    void onProgress(int what, int progress, long fileCount, long speed);

    void onFinish(int what, String filePath);

    void onCancel(int what);
}
