/*
 * Callback delivering one upload's final UploadResult together with a JSON object, keyed by its
 * upload id.
 */
package com.ximalaya.ting.android.upload.listener;

import com.ximalaya.ting.android.upload.http.UploadResult;

import org.json.JSONObject;

public interface UploadResultListener {
    //上传结果
    public void onUploadResult(String ossUuid, UploadResult uploadResult,JSONObject jsonObject);
}
