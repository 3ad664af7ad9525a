package com.ximalaya.ting.android.upload.http;

import com.ximalaya.ting.android.upload.model.UploadItem;

/** Set by the host app to fetch the upload token itself instead of the SDK's signed request. */
public interface UploadListener {
    UploadResult requestUploadToken(UploadItem uploadItem);
}
