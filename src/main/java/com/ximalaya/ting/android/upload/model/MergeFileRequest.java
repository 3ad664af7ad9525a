/*
 * Serializable bean for a file-merge request. Setters fill in the file's name, extension, size and
 * upload type, the device, app key and client address, the multipart id and the list of block
 * contexts, and getters read them back. It holds no logic and checks no value.
 */
package com.ximalaya.ting.android.upload.model;

import java.io.Serializable;
import java.util.List;

public class MergeFileRequest implements Serializable {
    private String adaptorOld;
    private String appkey;
    private String clientIp;
    /**
     * Keeps the list reference passed to setCtxList rather than a copy, so later changes the
     * caller makes to that list show through getCtxList.
     */
    private List<String> ctxList;
    private String deviceType;
    private String fileExtName;
    private String fileName;
    /**
     * A primitive long, so an unset size reads as 0 rather than null.
     */
    private long fileSize;
    private String multipartId;
    private String uploadType;

    public String getAppkey() {
        return appkey;
    }

    public String getClientIp() {
        return clientIp;
    }

    public List<String> getCtxList() {
        return ctxList;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getFileExtName() {
        return fileExtName;
    }

    public String getFileName() {
        return fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getMultipartId() {
        return multipartId;
    }

    public String getUploadType() {
        return uploadType;
    }

    public void setAdaptorOld(String adaptorOld) {
        this.adaptorOld = adaptorOld;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public void setCtxList(List<String> ctxList) {
        this.ctxList = ctxList;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setFileExtName(String fileExtName) {
        this.fileExtName = fileExtName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setMultipartId(String multipartId) {
        this.multipartId = multipartId;
    }

    public void setUploadType(String uploadType) {
        this.uploadType = uploadType;
    }
}
