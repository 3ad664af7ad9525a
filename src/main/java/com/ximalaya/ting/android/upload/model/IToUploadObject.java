/*
 * Describes a batch of files to upload, found by upload key. Callers add UploadItem entries and
 * read the total and already-uploaded byte counts. It also holds a cancellation signal and a host.
 * As each file finishes, callers record its upload id, URL or file-creation response.
 * ToUploadObject implements it.
 */
package com.ximalaya.ting.android.upload.model;

import com.ximalaya.ting.android.upload.IUpCancellationSignal;

import java.util.List;

import org.json.JSONObject;

public interface IToUploadObject {

    void addUploadItem(UploadItem uploadItem);

    long getHadUploadedSize();

    long getTotalSize();

    IUpCancellationSignal getUpCancellationSignal();

    String getUploadHost();

    UploadItem getUploadItem(String uploadKey);

    List<UploadItem> getUploadItems();

    boolean isUploadMyItem(String uploadKey);

    void resetHadUploadedSize();

    /**
     * In ToUploadObject the returned flag is true only when every other item in the batch already
     * has a non-zero upload id.
     */
    boolean setFileUploadId(String uploadKey, long uploadId, float duration);

    boolean setFileUploadUrl(String uploadKey, String fileUrl, long uploadId, float duration);

    void setUpCancellationSignal(IUpCancellationSignal iUpCancellationSignal);

    void setUploadHost(String uploadHost);

    boolean setUploadResponse(JSONObject responseObject);

    void setUploadResponseObj(String uploadKey, MkFileResponseNew mkFileResponse);

}
