/*
 * Callbacks that report a download's total bytes, progress, success and failure.
 */
package com.sylador.ting.android.smartdevice.tws.download;

public interface DownloadListener {
    void onDownloadStart(int totalByte);
    void onDownloadProcess(int curByte);
    void onDownloadSuccess();
    void onDownloadFailed();
}
