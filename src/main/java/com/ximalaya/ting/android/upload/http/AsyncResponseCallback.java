/*
 * Connects one asynchronous OkHttp upload call to a ResponseCallback. On failure it builds the
 * UploadResult itself: UploadResult.statusOf turns the IOException into a negative status, and the
 * result gets the request path, the tag's remote address and duration, the uuid and the file size.
 * It then posts that result to the main thread. On a response it hands everything to
 * UploadHttpClient.dispatchResult.
 */
package com.ximalaya.ting.android.upload.http;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** OkHttp callback of uploadAsync: a failure becomes a result with the error's status code. */
class AsyncResponseCallback implements Callback {
    final UploadHttpClient client;
    final UploadHttpClient.CallTag tag;
    final String uuid;
    final long fileSize;
    final ResponseCallback callback;

    AsyncResponseCallback(UploadHttpClient client, UploadHttpClient.CallTag tag, String uuid, long fileSize, ResponseCallback callback) {
        this.client = client;
        this.tag = tag;
        this.uuid = uuid;
        this.fileSize = fileSize;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // With no callback the failure has nowhere to go, so no result is built.
        if (callback == null) {
            return;
        }
        UploadResult.UploadResultBuilder builder = new UploadResult.UploadResultBuilder();
        // For example, a SocketTimeoutException gives -1001, which isNetworkBroken and needRetry
        // treat as worth another try.
        builder.statusCode(UploadResult.statusOf(e));
        builder.path(call.request().url().encodedPath());
        builder.message(e.getMessage());
        builder.remoteAddress(tag.remoteAddress);
        builder.duration(tag.durationMs);
        builder.uuid(uuid);
        builder.fileSize(fileSize);
        com.ximalaya.ting.android.upload.util.MainThreadPoster.post2(new ResultDispatchTask(callback, builder.build()));
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Parsing and delivery are left to the client, so both outcomes carry the same tag values.
        UploadHttpClient.dispatchResult(response, tag.remoteAddress, tag.durationMs, uuid, fileSize, callback);
    }
}
