/*
 * One file in an upload batch: its path and type, derived identifiers, and the results written
 * back after upload (upload id, file URL, storage id, duration). The three-, four- and
 * five-argument constructors build uploadKey as filePath + "_" + uploadType, which ToUploadObject
 * uses to find items; the single-argument one leaves it null. The three- and four-argument
 * constructors also derive callerTypeNew and a prefixed, capitalized uploadTypeNew. The
 * five-argument one stores the raw type as uploadTypeNew.
 */
package com.ximalaya.ting.android.upload.model;

import android.text.TextUtils;

import com.ximalaya.ting.android.upload.common.UploadType;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.File;

public class UploadItem {

    private String appSecret;

    private String callerType;

    private String callerTypeNew;

    private float duration;

    private String filePath;

    private String fileUrl;

    private boolean adaptorOld = false;

    private String sessionId;

    private String storageId;

    private String submitKey;

    /**
     * 0 means no upload id yet; ToUploadObject counts an item as uploaded once this is non-zero.
     */
    private long uploadId;

    private String uploadKey;

    private String uploadType;

    private String uploadTypeNew;

    /**
     * Sets only the path; uploadKey, uploadType and callerTypeNew stay null.
     */
    public UploadItem(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Image-like types collapse to the picture type's name, and the two dub-show types map to
     * fixed names. Any other type passes through unchanged.
     */
    private String convertPicName(String uploadType) {
        AppMethodBeat.i(84036);
        if (isPicName(uploadType)) {
            String name = UploadType.pictrue.getName();
            AppMethodBeat.o(84036);
            return name;
        }
        if (UploadType.dubshowCover.getName().equals(uploadType)) {
            AppMethodBeat.o(84036);
            return "newDubCover";
        } else if (UploadType.dubshowImage.getName().equals(uploadType)) {
            AppMethodBeat.o(84036);
            return "newDubImage";
        } else {
            AppMethodBeat.o(84036);
            return uploadType;
        }
    }

    private boolean isPicName(String uploadType) {
        AppMethodBeat.i(84038);
        boolean isPic = false;
        if (TextUtils.isEmpty(uploadType)) {
            AppMethodBeat.o(84038);
            return isPic;
        }
        // Only types whose name matches one in this list count as pictures; an empty type never
        // does.
        if (UploadType.header.getName().equals(uploadType) || UploadType.album.getName().equals(uploadType) || UploadType.cover.getName().equals(uploadType) || UploadType.chaos.getName().equals(uploadType) || UploadType.photoAlbum.getName().equals(uploadType) || UploadType.pictrue.getName().equals(uploadType) || UploadType.defaultPicture.getName().equals(uploadType) || UploadType.liveChat.getName().equals(uploadType) || UploadType.liveCover.getName().equals(uploadType) || UploadType.communityArticle.getName().equals(uploadType) || UploadType.audioCommentsDoc.getName().equals(uploadType)) {
            isPic = true;
        }
        AppMethodBeat.o(84038);
        return isPic;
    }

    // Builds the new upload type as caller prefix + capitalized (picture-normalized) type
    private void setUploadTypeNew(String type, String prefix) {
        // An empty or null mapped type is stored without the prefix. This also keeps substring(0,
        // 1) from running on an empty string.
        AppMethodBeat.i(84041);
        String picType = convertPicName(type);
        if (!TextUtils.isEmpty(picType)) {
            // Example: prefix "abcAndroid" with a type mapped to "newDubCover" gives
            // "abcAndroidNewDubCover".
            setUploadTypeNew(prefix + picType.substring(0, 1).toUpperCase() + picType.substring(1));
            AppMethodBeat.o(84041);
            return;
        }
        setUploadTypeNew(picType);
        AppMethodBeat.o(84041);
    }

    public String getAppSecret() {
        return this.appSecret;
    }

    public String getCallerType() {
        return this.callerType;
    }

    public String getCallerTypeNew() {
        return this.callerTypeNew;
    }

    public float getDuration() {
        return this.duration;
    }

    public String getFilePath() {
        return this.filePath;
    }

    /**
     * Reads the file system on each call, and an empty path or missing file gives 0. Sizes seen by
     * ToUploadObject can therefore change between calls.
     */
    public long getFileSize() {

        AppMethodBeat.i(84033);
        if (TextUtils.isEmpty(this.filePath)) {
            AppMethodBeat.o(84033);
            return 0L;
        }
        File file = new File(this.filePath);
        if (file.exists()) {
            long length = file.length();
            AppMethodBeat.o(84033);
            return length;
        }
        AppMethodBeat.o(84033);
        return 0L;
    }

    public String getFileUrl() {
        return this.fileUrl;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public String getStorageId() {
        return this.storageId;
    }

    public String getSubmitKey() {
        return this.submitKey;
    }

    public long getUploadId() {
        return this.uploadId;
    }

    public String getUploadKey() {
        return this.uploadKey;
    }

    public String getUploadType() {
        return this.uploadType;
    }

    public String getUploadTypeNew() {
        return this.uploadTypeNew;
    }

    public boolean isAdaptorOld() {
        return this.adaptorOld;
    }

    public void setAdaptorOld(boolean adaptorOld) {
        this.adaptorOld = adaptorOld;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public void setCallerType(String callerType) {
        this.callerType = callerType;
    }

    public void setCallerTypeNew(String callerTypeNew) {
        this.callerTypeNew = callerTypeNew;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStorageId(String storageId) {
        this.storageId = storageId;
    }

    public void setSubmitKey(String submitKey) {
        this.submitKey = submitKey;
    }

    public void setUploadId(long uploadId) {
        this.uploadId = uploadId;
    }

    public void setUploadKey(String uploadKey) {
        this.uploadKey = uploadKey;
    }

    public void setUploadType(String uploadType) {
        this.uploadType = uploadType;
    }

    public void setUploadTypeNew(String uploadTypeNew) {
        this.uploadTypeNew = uploadTypeNew;
    }

    public UploadItem(String filePath, String uploadType, String submitKey) {
        AppMethodBeat.i(84015);
        this.filePath = filePath;
        this.uploadType = uploadType;
        this.submitKey = submitKey;
        // Example: path "/a/b.jpg" with type "cover" gives the key "/a/b.jpg_cover", so two items
        // that differ only in submitKey share a key.
        this.uploadKey = filePath + "_" + uploadType;
        // The three-argument form always uses the default caller type, and callerTypeNew appends
        // "Android" to it.
        this.callerType = "ting";
        this.callerTypeNew = this.callerType + "Android";
        setUploadTypeNew(uploadType, this.callerTypeNew);
        AppMethodBeat.o(84015);
    }

    public UploadItem(String filePath, String uploadType, String submitKey, String callerType) {
        AppMethodBeat.i(84018);
        this.filePath = filePath;
        this.uploadType = uploadType;
        this.submitKey = submitKey;
        this.uploadKey = filePath + "_" + uploadType;
        // An empty or null callerType falls back to the same default as the three-argument
        // constructor.
        this.callerType = TextUtils.isEmpty(callerType) ? "ting" : callerType;
        this.callerTypeNew = this.callerType + "Android";
        setUploadTypeNew(uploadType, this.callerTypeNew);
        AppMethodBeat.o(84018);
    }

    public UploadItem(String filePath, String uploadType, String submitKey, String callerTypeNew, String appSecret) {
        AppMethodBeat.i(84024);
        this.filePath = filePath;
        this.submitKey = submitKey;
        this.uploadType = uploadType;
        // No picture mapping or prefix is applied here: uploadTypeNew equals the raw type, and
        // callerType stays null.
        this.uploadTypeNew = uploadType;
        this.uploadKey = filePath + "_" + uploadType;
        // An empty callerTypeNew falls back to the default caller type with the Android suffix,
        // matching what the other constructors derive.
        this.callerTypeNew = TextUtils.isEmpty(callerTypeNew) ? "tingAndroid" : callerTypeNew;
        this.appSecret = appSecret;
        AppMethodBeat.o(84024);
    }
}
