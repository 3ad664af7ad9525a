package com.ximalaya.ting.android.upload.http;

import org.json.JSONObject;

/** Receives the outcome of one upload request, with the parsed body (an empty object if none). */
public interface ResponseCallback {
    void onResponse(UploadResult result, JSONObject response);
}
