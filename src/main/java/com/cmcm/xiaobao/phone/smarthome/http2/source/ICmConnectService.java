/*
 * Contract shared by the repository and the remote loader: a file download plus signed GET and
 * POST invocations, with results delivered through a LoadDataCallback.
 */
package com.cmcm.xiaobao.phone.smarthome.http2.source;

import okhttp3.ResponseBody;

public interface ICmConnectService {

    void downloadFile(String fileUrl, LoadDataCallback<ResponseBody> callback);
    <T> void invoke(LoadDataCallback<T> callback, String url, Object params);
    <T> void invokePost(LoadDataCallback<T> callback, String url, Object param);
}
