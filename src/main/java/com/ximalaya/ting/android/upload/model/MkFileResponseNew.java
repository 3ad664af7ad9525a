/*
 * Data holder for a file-creation response: storage id, upload id, file type and extension, a free
 * file URL, a CDN address and a nested MetaInfo. ToUploadObject.setUploadResponseObj copies only
 * its storage id onto matching upload items.
 */
package com.ximalaya.ting.android.upload.model;

public class MkFileResponseNew {
    private String cdnIp;
    private String fileExtName;
    private String fileType;
    private String freeFileUrl;
    /**
     * Null until setMetaInfo is called; readers must check it before reading bit rate or duration.
     */
    private MetaInfo metaInfo;
    private String storageId;
    /**
     * A primitive long, so an unset id reads as 0, the value ToUploadObject treats as not yet
     * uploaded.
     */
    private long uploadId;

    public String getCdnIp() {
        return this.cdnIp;
    }

    public String getFileExtName() {
        return this.fileExtName;
    }

    public String getFileType() {
        return this.fileType;
    }

    public String getFreeFileUrl() {
        return this.freeFileUrl;
    }

    public MetaInfo getMetaInfo() {
        return this.metaInfo;
    }

    public String getStorageId() {
        return this.storageId;
    }

    public long getUploadId() {
        return this.uploadId;
    }

    public void setCdnIp(String cdnIp) {
        this.cdnIp = cdnIp;
    }

    public void setFileExtName(String fileExtName) {
        this.fileExtName = fileExtName;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setFreeFileUrl(String freeFileUrl) {
        this.freeFileUrl = freeFileUrl;
    }

    public void setMetaInfo(MetaInfo metaInfo) {
        this.metaInfo = metaInfo;
    }

    public void setStorageId(String storageId) {
        this.storageId = storageId;
    }

    public void setUploadId(long uploadId) {
        this.uploadId = uploadId;
    }
}
