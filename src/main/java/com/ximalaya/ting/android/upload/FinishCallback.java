/*
 * Wraps a response callback. On a result that is not ok, it first has the task clear its temporary
 * file, then forwards the result and body unchanged; ok results pass straight through.
 */
package com.ximalaya.ting.android.upload;

import com.ximalaya.ting.android.upload.http.ResponseCallback;
import com.ximalaya.ting.android.upload.http.UploadResult;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.json.JSONObject;

class FinishCallback implements ResponseCallback {

    final FileUploadTask client;
    final ResponseCallback callback;

    FinishCallback(FileUploadTask _outer, ResponseCallback _callback) {
        this.client = _outer;
        this.callback = _callback;
    }

    @Override
    public void onResponse(UploadResult result, JSONObject response) {
        AppMethodBeat.i(80263);
        if (!result.isOk()) {
            client.clearTmpFile();
        }
        callback.onResponse(result, response);
        AppMethodBeat.o(80263);
    }
}
