/*
 * Decides what a FileUploadTask does after one block upload answers: report the result, retry the
 * same block, or store the block's ctx and move on. Both a retry and an advance call
 * scheduleUpload, which resubmits the task so its next run starts from uploadedOffset. It reads
 * and writes the task's retryCount, contexts, blockResponse, fileRecord and offset directly, so
 * that state is shared with FileUploadTask.
 */
package com.ximalaya.ting.android.upload;

import android.text.TextUtils;

import com.ximalaya.ting.android.upload.http.ResponseCallback;
import com.ximalaya.ting.android.upload.http.UploadResult;
import com.ximalaya.ting.android.upload.model.PutBlockResponse;
import com.ximalaya.ting.android.upload.statistics.UploadRecorder;
import com.ximalaya.ting.android.upload.util.NetworkUtils2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;

import org.json.JSONObject;

class BlockUploadCallback implements ResponseCallback {

    final FileUploadTask task;

    /**
     * Bytes in the block this callback answers for; for a short last block it is less than
     * task.blockSize.
     */
    final int blockSize;

    BlockUploadCallback(FileUploadTask task, int blockSize) {
        this.task = task;
        this.blockSize = blockSize;
    }

    @Override
    public void onResponse(UploadResult result, JSONObject json) {
        AppMethodBeat.i(80295);
        // Nothing here resets the retry count after a success, so it totals retries across all
        // blocks of the task.
        result.retryCount = this.task.retryCount;
        result.blockSize = this.blockSize;
        try {
            // A statistics error is only printed, so it cannot change the decision below.
            UploadRecorder.record(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On a network failure, wait briefly for the network before giving up
        if (result.isNetworkBroken() && !NetworkUtils2.isNetworkAvailable()) {
            this.task.config.tokenWaiter.waitForNetwork();
            // Gives up only if the network is still down after the wait; otherwise the response is
            // judged as usual.
            if (!NetworkUtils2.isNetworkAvailable()) {
                this.task.resultCallback.onUploadResult(this.task.uploadKey, result, json);
                AppMethodBeat.o(80295);
                return;
            }
        }
        if (result.isAborted()) {
            this.task.resultCallback.onUploadResult(this.task.uploadKey, result, json);
            AppMethodBeat.o(80295);
            return;
        }
        if (!FileUploadTask.isOkResponse(result, json)) {
            // After a 401 the token and stored record are cleared, so getToken returns an empty
            // string and the next run requests a new token.
            if (result.statusCode == 401 && this.task.retryCount < this.task.settings.retryCount) {
                this.task.fileRecord.setTokenResponse(null);
                this.task.deleteRecord();
                this.task.retryCount++;
                this.task.scheduleUpload();
                AppMethodBeat.o(80295);

            } else if ((!FileUploadTask.isRetryableFailure(result, json) && !result.needRetry()) || this.task.retryCount >= this.task.settings.retryCount) {
                this.task.resultCallback.onUploadResult(this.task.uploadKey, result, json);
                AppMethodBeat.o(80295);

            } else {
                this.task.retryCount++;
                this.task.scheduleUpload();
                AppMethodBeat.o(80295);
            }
        } else if (json == null && this.task.retryCount < this.task.settings.retryCount) {
            this.task.retryCount++;
            this.task.scheduleUpload();
            AppMethodBeat.o(80295);

        } else {
            this.task.blockResponse = PutBlockResponse.parse(json);
            // The block counts only with a non-empty ctx and an MD5 matching the one computed from
            // the bytes read in uploadChunk.
            if (this.task.blockResponse == null || TextUtils.isEmpty(this.task.blockResponse.getCtx()) || !this.task.blockResponse.getMd5().equals(this.task.blockMd5)) {

                Logger.e("cf_test", "mMd5__\u9519\u8bef\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014" + (this.task.blockResponse == null ? "" : this.task.blockResponse.getMd5()));
                if (this.task.retryCount < this.task.settings.retryCount) {
                    this.task.retryCount++;
                    this.task.scheduleUpload();
                    AppMethodBeat.o(80295);

                } else {
                    UploadResult empty = UploadResult.createEmpty();
                    this.task.resultCallback.onUploadResult(this.task.uploadKey, empty, json);
                    AppMethodBeat.o(80295);
                }
            } else {
                // The slot is the block index: with blockSize 1000 and uploadedOffset 2000 the ctx
                // goes to contexts[2].
                this.task.contexts[(int) (this.task.uploadedOffset / ((long) this.task.blockSize))] = this.task.blockResponse.getCtx();
                this.task.fileRecord.setServerIp(this.task.blockResponse.getServerIp());
                // Advancing by this block's own size lands a short last block exactly on
                // fileLength, so the next run calls makeFile.
                this.task.uploadedOffset += (long) this.blockSize;
                this.task.saveRecord(this.task.uploadedOffset);
                this.task.scheduleUpload();
                AppMethodBeat.o(80295);
            }
        }
    }
}
