/*
 * Callback reporting a failed upload with its object, an error code and a message.
 */
package com.ximalaya.ting.android.upload.listener;

import com.ximalaya.ting.android.upload.model.IToUploadObject;

public interface UploadErrorListener {
    //上传发生错误
    public void onUploadFailed(IToUploadObject toUploadObject,int errorCode, String errorMessage);
}
