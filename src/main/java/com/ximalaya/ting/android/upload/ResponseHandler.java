/*
 * Final handler for one upload request of a FileUploadTask. It fills the result with the retry
 * count, size, file name and extension, then records it. It then chooses between reporting,
 * waiting for the network and retrying, and each path ends either in the task's resultCallback or
 * in a new scheduleUpload.
 */
package com.ximalaya.ting.android.upload;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ximalaya.ting.android.upload.http.ResponseCallback;
import com.ximalaya.ting.android.upload.http.UploadResult;
import com.ximalaya.ting.android.upload.model.MkFileResponseNew;
import com.ximalaya.ting.android.upload.statistics.UploadRecorder;
import com.ximalaya.ting.android.upload.util.NetworkUtils2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.json.JSONObject;

class ResponseHandler implements ResponseCallback {

    final FileUploadTask client;

    ResponseHandler(FileUploadTask _outer) {
        this.client = _outer;
    }

    @Override
    public void onResponse(UploadResult result, JSONObject response) {
        AppMethodBeat.i(80275);
        result.completed = true;
        result.retryCount = client.retryCount;
        result.fileSize = client.fileLength;
        if (client.file != null) {
            String name = client.file.getName();
            result.fileName = name;
            if (!TextUtils.isEmpty(name) && name.contains(".")) {
                // The extension keeps the dot and starts at the last one, so song.v2.mp3 gives
                // .mp3.
                result.fileExtension = name.substring(name.lastIndexOf("."), name.length());
            }
        }
        // Recording errors are printed so they never block the outcome below.
        try {
            UploadRecorder.record(result);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // When the failure is a broken network and none is available, it waits through the
        // config's tokenWaiter. If still offline, the failure is reported with no retry; otherwise
        // control falls through to the checks below.
        if (result.isNetworkBroken() && !NetworkUtils2.isNetworkAvailable()) {
            client.config.tokenWaiter.waitForNetwork();
            if (!NetworkUtils2.isNetworkAvailable()) {
                client.resultCallback.onUploadResult(client.uploadKey, result, response);
                AppMethodBeat.o(80275);
                return;
            }
        }
        // Success clears the temporary file and parses the body into MkFileResponseNew. A parse
        // error leaves the parsed response null, but the result is still reported.
        if (result.isOk()) {
            client.clearTmpFile();
            MkFileResponseNew createFileResponse = null;
            try {
                createFileResponse = new Gson().fromJson(response.toString(), MkFileResponseNew.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            result.setResponse(createFileResponse);
            client.resultCallback.onUploadResult(client.uploadKey, result, response);
            AppMethodBeat.o(80275);
            return;
        }
        // Allows settings.retryCount + 1 retries. With a setting of 2, counts 0, 1 and 2 each
        // retry, and count 3 reports the failure.
        if (result.needRetry() && client.retryCount < client.settings.retryCount + 1) {
            client.retryCount++;
            client.scheduleUpload();
            AppMethodBeat.o(80275);
            return;
        }
        client.resultCallback.onUploadResult(client.uploadKey, result, response);
        AppMethodBeat.o(80275);
    }
}
