/*
 * Callbacks that report each state change of a download task by its id; success also carries the
 * file's MD5.
 */
package com.ximalaya.ting.android.xdeviceframework.download;

/**
 * Description:下载状态回调
 *
 */
public interface DownloadStatusCallback {

    void onStartCallBack(String taskId);

    void onPauseCallBack(String taskId);

    void onRemoveCallBack(String taskId);

    void onDownloadErrorCallBack(String taskId);

    void onDownloadSuccessCallBack(String taskId, String fileMd5);

}
