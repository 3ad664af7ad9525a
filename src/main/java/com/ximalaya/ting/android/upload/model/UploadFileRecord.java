/*
 * Mutable record of one file's upload state. The constructor captures the file's path and length.
 * Setters hold the rest: modify time, offset, block contexts, multipart id, server and CDN
 * addresses, token response and trace id. Nothing here reads or writes the file after
 * construction.
 */
package com.ximalaya.ting.android.upload.model;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.File;

public class UploadFileRecord {

    private String cdnIp;

    /**
     * Holds the array passed to setContexts, not a copy, so the caller's later writes to it show
     * through getContexts.
     */
    private String[] contexts;

    private String filePath;

    private long modifyTime;

    private String multipartId;

    private long offset;

    private String serverIp;

    private long size;

    private TokenResponse tokenResponse;

    private String traceId;

    /**
     * The path is made absolute, and the size comes from File.length, which is 0 for a file that
     * does not exist. modifyTime, offset and the other fields keep their defaults of 0 or null
     * until set.
     */
    public UploadFileRecord(File file) {
        AppMethodBeat.i(83920);
        this.filePath = file.getAbsolutePath();
        // The size is read once here; later changes to the file are not reflected unless setSize
        // is called.
        this.size = file.length();
        AppMethodBeat.o(83920);
    }

    public String getCdnIp() {
        return this.cdnIp;
    }

    public String[] getContexts() {
        return this.contexts;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public long getModifyTime() {
        return this.modifyTime;
    }

    public String getMultipartId() {
        return this.multipartId;
    }

    public long getOffset() {
        return this.offset;
    }

    public String getServerIp() {
        return this.serverIp;
    }

    public long getSize() {
        return this.size;
    }

    public TokenResponse getTokenResponse() {
        return this.tokenResponse;
    }

    public String getTraceId() {
        return this.traceId;
    }

    public void setCdnIp(String cdnIp) {
        this.cdnIp = cdnIp;
    }

    public void setContexts(String[] contexts) {
        this.contexts = contexts;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setMultipartId(String multipartId) {
        this.multipartId = multipartId;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setTokenResponse(TokenResponse tokenResponse) {
        this.tokenResponse = tokenResponse;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }
}
