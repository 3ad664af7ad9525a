package com.sylador.ting.android.framework.opensdk.datatrasfer;

/**
 * 上传回调
 */
public interface IUploadCallBack {

    /**
     * 上传成功回调
     */
    void onSuccess();

    /***
     *
     * @param code 错误码
     * @param message 错误信息
     */
    void onError(int code, String message);

    /**
     * 上传进度回调
     * @param curLen 已经上传的长度
     * @param totalLen 上传的总长度
     */
    void onProgress(long curLen, long totalLen);
}
