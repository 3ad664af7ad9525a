/*
 * Callback that receives the id of a download task that was cancelled.
 */
package com.ximalaya.ting.android.xdeviceframework.download;

/**
 * Description:下载取消回掉
 *
 */
public interface DownloadCancelCallback {
    void downloadCancel(String taskId);
}
