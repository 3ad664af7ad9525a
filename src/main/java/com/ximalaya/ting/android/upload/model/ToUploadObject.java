/*
 * Tracks a batch of UploadItems and the bytes they cover. addUploadItem builds the list and both
 * counters. The setFileUpload methods mark items finished by upload key and report whether the
 * whole batch is done. Byte sizes come from UploadItem.getFileSize, which reads the file on disk
 * at each call. addUploadItem, both setFileUpload methods and the two size getters are
 * synchronized on this object; the lookups, resetHadUploadedSize and setUploadResponseObj are not.
 */
package com.ximalaya.ting.android.upload.model;

import android.text.TextUtils;

import com.ximalaya.ting.android.upload.IUpCancellationSignal;
import com.ximalaya.ting.android.upload.common.UploadType;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ToUploadObject implements IToUploadObject {
    private IUpCancellationSignal mUpCancellationSignal;
    /**
     * Raised by addUploadItem for items that already carry an id and by each setFileUpload call;
     * only resetHadUploadedSize lowers it.
     */
    private volatile long mHadUploadedFileSize;
    private volatile long mTotalSize;
    private volatile List<UploadItem> mUploadItems;
    private String uploadHost;

    @Override
    public synchronized void addUploadItem(UploadItem uploadItem) {
        AppMethodBeat.i(83804);
        if (mUploadItems == null) {
            mUploadItems = new ArrayList<>();
        }

        // UploadItem defines no equals, so this compares references, and two items with the same
        // key are both kept. Example: adding a 100-byte item with id 0 and a 50-byte item with id
        // 7 gives total 150 and uploaded 50.
        if (!mUploadItems.contains(uploadItem)) {
            mUploadItems.add(uploadItem);

            long size = uploadItem.getFileSize();
            mTotalSize += size;
            if (uploadItem.getUploadId() != 0)
                mHadUploadedFileSize += size;
        }
        AppMethodBeat.o(83804);
    }

    @Override
    public synchronized long getHadUploadedSize() {
        return mHadUploadedFileSize;
    }

    @Override
    public synchronized long getTotalSize() {

        AppMethodBeat.i(83795);
        if (mUploadItems == null || mUploadItems.size() == 0) {
            AppMethodBeat.o(83795);
            return 0;
        }
        // Recomputed from current file lengths on each call, so a file that grew or vanished
        // changes the total. An empty or missing list returns 0 and leaves the field as it was.
        mTotalSize = 0L;
        for (UploadItem uploadItem : mUploadItems) {
            mTotalSize += uploadItem.getFileSize();
        }
        long totalSize = mTotalSize;
        AppMethodBeat.o(83795);
        return totalSize;
    }

    @Override
    public IUpCancellationSignal getUpCancellationSignal() {
        return mUpCancellationSignal;
    }

    @Override
    public String getUploadHost() {

        return uploadHost;
    }

    @Override
    public UploadItem getUploadItem(String uploadKey) {
        AppMethodBeat.i(83822);
        if (mUploadItems == null || mUploadItems.size() == 0) {
            AppMethodBeat.o(83822);
            return null;
        }
        for (UploadItem uploadItem : mUploadItems) {
            // uploadKey must be non-null once items exist, since its equals is called; the first
            // match is returned.
            if (uploadKey.equals(uploadItem.getUploadKey())) {
                AppMethodBeat.o(83822);
                return uploadItem;
            }
        }
        AppMethodBeat.o(83822);
        return null;
    }

    @Override
    public List<UploadItem> getUploadItems() {
        // Returns the live list itself, or null before any add.
        return mUploadItems;
    }

    /**
     * Audio items count as done once their upload id is non-zero, and any other type once its file
     * URL is non-empty.
     */
    public boolean isItemDownloaded(UploadItem uploadItem) {

        AppMethodBeat.i(83819);
        if (UploadType.audio.getName().equals(uploadItem.getUploadType())) {
            if (uploadItem.getUploadId() != 0) {
                AppMethodBeat.o(83819);
                return true;
            }
            AppMethodBeat.o(83819);
            return false;
        } else if (!TextUtils.isEmpty(uploadItem.getFileUrl())) {
            AppMethodBeat.o(83819);
            return true;
        } else {
            AppMethodBeat.o(83819);
            return false;
        }
    }

    @Override
    public boolean isUploadMyItem(String uploadKey) {

        AppMethodBeat.i(83798);
        if (mUploadItems == null || mUploadItems.size() == 0) {
            AppMethodBeat.o(83798);
            return false;
        }
        for (UploadItem uploadItem : mUploadItems) {
            if (uploadItem.getUploadKey().equals(uploadKey)) {
                AppMethodBeat.o(83798);
                return true;
            }
        }
        AppMethodBeat.o(83798);
        return false;
    }

    @Override
    public void resetHadUploadedSize() {
        if (mHadUploadedFileSize != 0) {
            mHadUploadedFileSize = 0L;
        }
    }

    @Override
    public synchronized boolean setFileUploadId(String uploadKey, long uploadId, float duration) {

        AppMethodBeat.i(83808);
        boolean isAllItemUploaded = true;
        // A non-positive id or an empty list changes nothing and returns false.
        if (mUploadItems != null && mUploadItems.size() != 0 && uploadId > 0) {
            for (UploadItem uploadItem : mUploadItems) {
                // Example: items A (id 0) and B (id 5), called with A's key and id 9. A takes id 9
                // and the duration, A's size is added, and the result is true because B is
                // non-zero; had B been 0 the result would be false.
                if (uploadItem.getUploadKey().equals(uploadKey)) {
                    uploadItem.setUploadId(uploadId);
                    uploadItem.setDuration(duration);
                    mHadUploadedFileSize += uploadItem.getFileSize();
                } else if (uploadItem.getUploadId() == 0)
                    isAllItemUploaded = false;
            }
        } else {
            isAllItemUploaded = false;
        }
        AppMethodBeat.o(83808);
        return isAllItemUploaded;
    }

    @Override
    public synchronized boolean setFileUploadUrl(String uploadKey, String fileUrl, long uploadId, float duration) {

        AppMethodBeat.i(83815);
        boolean isAllItemUploaded = true;
        if (mUploadItems == null || mUploadItems.size() == 0) {
            isAllItemUploaded = false;
        } else {
            for (UploadItem uploadItem : mUploadItems) {
                // Any uploadId is accepted here. The other items are judged by isItemDownloaded,
                // so a non-audio item with a URL but id 0 still counts as done.
                if (uploadItem.getUploadKey().equals(uploadKey)) {
                    uploadItem.setFileUrl(fileUrl);
                    uploadItem.setUploadId(uploadId);
                    uploadItem.setDuration(duration);
                    mHadUploadedFileSize += uploadItem.getFileSize();
                } else if (!isItemDownloaded(uploadItem))
                    isAllItemUploaded = false;
            }
        }
        AppMethodBeat.o(83815);
        return isAllItemUploaded;
    }


    @Override
    public boolean setUploadResponse(JSONObject responseObject) {
        return false;
    }

    @Override
    public void setUpCancellationSignal(IUpCancellationSignal iUpCancellationSignal) {
        this.mUpCancellationSignal = iUpCancellationSignal;
    }

    @Override
    public void setUploadHost(String uploadHost) {
        this.uploadHost = uploadHost;
    }

    @Override
    public void setUploadResponseObj(String uploadKey, MkFileResponseNew mkFileResponse) {

        AppMethodBeat.i(83814);
        if (TextUtils.isEmpty(uploadKey) || mkFileResponse == null) {
            AppMethodBeat.o(83814);
            return;
        }
        if (mUploadItems == null || mUploadItems.size() == 0) {
            AppMethodBeat.o(83814);
            return;
        }

        for (UploadItem uploadItem : mUploadItems) {
            // Only the storage id is taken from the response, and it is copied onto every item
            // whose key matches; an empty key or a null response was already ignored above.
            if (uploadItem.getUploadKey().equals(uploadKey)) {
                uploadItem.setStorageId(mkFileResponse.getStorageId());
            }
        }
        AppMethodBeat.o(83814);
    }
}
