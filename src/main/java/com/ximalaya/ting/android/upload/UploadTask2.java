/*
 * A Runnable that uploads the next pending item of an upload object. run walks the items and skips
 * those already uploaded. For the first pending item whose file exists, it runs one FileUploadTask
 * on this thread and stops; a missing file is reported to Uploader as a failure. When no item is
 * pending, success is reported for the last item. Results reach the caller through TaskCallback,
 * which cancels this task on failure and posts each result to the main thread.
 */
package com.ximalaya.ting.android.upload;

import android.text.TextUtils;

import com.ximalaya.ting.android.upload.storage.UploadConfig;
import com.ximalaya.ting.android.upload.http.UploadHttpClient;
import com.ximalaya.ting.android.upload.http.UploadResult;
import com.ximalaya.ting.android.upload.listener.UploadProgressListener;
import com.ximalaya.ting.android.upload.listener.UploadResultListener;
import com.ximalaya.ting.android.upload.model.IToUploadObject;
import com.ximalaya.ting.android.upload.model.UploadItem;
import com.ximalaya.ting.android.upload.util.MainThreadPoster;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;

import java.io.File;
import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class UploadTask2 implements Runnable {

    IToUploadObject uploadObject;

    String fileKey;

    UploadConfig uploadConfig;

    UploadHttpClient client;

    /**
     * A different UploadConfig type from the storage one imported above, hence the full name; it
     * is passed through to FileUploadTask.
     */
    com.ximalaya.ting.android.upload.UploadConfig reporter;

    Uploader uploader;

    /**
     * Set by TaskCallback on a failed result and checked before each item, so no further item
     * starts after a failure.
     */
    boolean cancelled;


    UploadResultListener callback;
    UploadProgressListener progressListener;

    @Override
    public void run() {
        AppMethodBeat.i(80174);
        for (UploadItem uploadItem : uploadObject.getUploadItems()) {
            if (cancelled) {
                AppMethodBeat.o(80174);
                return;
            }
            // An item counts as pending only with upload id 0 and no file URL; any other item is
            // skipped as already done.
            if (uploadItem.getUploadId() == 0 && TextUtils.isEmpty(uploadItem.getFileUrl())) {
                if (!TextUtils.isEmpty(uploadItem.getFilePath()) && new File(uploadItem.getFilePath()).exists()) {
                    File uploadFile = new File(uploadItem.getFilePath());
                    // The recorder key comes from the configured key generator, applied to the
                    // absolute path and the file.
                    String recorderKey = uploadConfig.keyGenerator.generateKey(uploadFile.getAbsolutePath(), uploadFile);
                    Logger.i("cf_test", "recorderKey:" + recorderKey + "____file:" + uploadItem.getFilePath());
                    TaskCallback taskCallback = new TaskCallback(this.callback, uploadFile.length(), this);
                    // Runs on this thread and returns afterwards, so each run handles at most one
                    // pending item.
                    new FileUploadTask(client, uploadConfig, uploadItem, taskCallback, progressListener, reporter, recorderKey, fileKey).run();
                    AppMethodBeat.o(80174);
                    return;
                }
                // An empty path or a file that no longer exists fails the whole upload object with
                // type -1, and nothing further runs.
                uploader.onUploadFailed(uploadObject, -1, "上传文件丢失！");
                AppMethodBeat.o(80174);
                return;
            }
        }

        // Nothing left to upload: report the last item as done
        new TaskCallback(callback, uploadObject.getUploadItems().get(uploadObject.getUploadItems().size() - 1).getFileSize(), this)
                .onUploadResult(uploadObject.getUploadItems().get(uploadObject.getUploadItems().size() - 1).getUploadKey(),
                        UploadResult.success(), null);
        AppMethodBeat.o(80174);
    }


    private void cancel() {
        cancelled = true;
    }


    /**
     * Wraps the caller's listener. It cancels the owning task on any non-ok result and forwards
     * every result on the main thread. The task is held weakly so the callback does not keep it
     * alive.
     */
    private static class TaskCallback implements UploadResultListener {

        final UploadResultListener callback;

        final long fileSize;

        final WeakReference<UploadTask2> taskRef;

        TaskCallback(UploadResultListener _callback, long _fileSize, UploadTask2 _task) {
            AppMethodBeat.i(80136);
            this.callback = _callback;
            this.fileSize = _fileSize;

            taskRef = new WeakReference<>(_task);
            AppMethodBeat.o(80136);
        }

        @Override
        public void onUploadResult(String uploadKey, UploadResult state, JSONObject response) {
            AppMethodBeat.i(80141);
            // A null state is treated like success and does not cancel.
            if (state != null && !state.isOk()) {
                UploadTask2 task = taskRef.get();
                if (task != null) {
                    task.cancel();
                }
            }

            // Exceptions thrown by the caller's listener are printed and do not escape the posted
            // block.
            MainThreadPoster.post2(() -> {
                AppMethodBeat.i(80146);
                try {
                    callback.onUploadResult(uploadKey, state, response);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                AppMethodBeat.o(80146);
            });
            AppMethodBeat.o(80141);
        }
    }
}
