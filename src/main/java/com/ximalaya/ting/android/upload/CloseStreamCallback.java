/*
 * Wraps an upload result listener so the task's random-access file is closed before the result is
 * passed on.
 */
package com.ximalaya.ting.android.upload;

import com.ximalaya.ting.android.upload.http.UploadResult;
import com.ximalaya.ting.android.upload.listener.UploadResultListener;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.IOException;

import org.json.JSONObject;

class CloseStreamCallback implements UploadResultListener {

    final FileUploadTask client;
    final UploadResultListener callback;

    CloseStreamCallback(FileUploadTask _outer, UploadResultListener _callback) {
        this.client = _outer;
        this.callback = _callback;
    }

    @Override
    public void onUploadResult(String uploadKey, UploadResult state, JSONObject response) {
        AppMethodBeat.i(80250);
        // A close failure is printed, and the result is forwarded whether or not closing
        // succeeded.
        if (client.randomAccessFile != null) {
            try {
                client.randomAccessFile.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        callback.onUploadResult(uploadKey, state, response);
        AppMethodBeat.o(80250);
    }
}
