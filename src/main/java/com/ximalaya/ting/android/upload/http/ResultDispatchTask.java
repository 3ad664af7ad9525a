package com.ximalaya.ting.android.upload.http;

/** Hands a result to its callback on the main thread. */
class ResultDispatchTask implements Runnable {
    final ResponseCallback callback;
    final UploadResult result;

    ResultDispatchTask(ResponseCallback callback, UploadResult result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.onResponse(result, result.response);
    }
}
