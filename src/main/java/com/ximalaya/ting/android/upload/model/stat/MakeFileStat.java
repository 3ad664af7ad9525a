/*
 * Holds statistics for one whole-file upload and serializes them to a JSON string, writing every
 * value as text. parseResponse seeds an instance from an UploadResult, and the caller sets offset,
 * uploaded bytes, timing and concurrency through the setters. getJsonString writes these together
 * with the network type and location, both read from Uploader when it runs. The net, location,
 * sdk, uid, responseMsg and strategyId fields are not read by getJsonString.
 */
package com.ximalaya.ting.android.upload.model.stat;

import android.text.TextUtils;

import com.ximalaya.ting.android.upload.Uploader;
import com.ximalaya.ting.android.upload.util.NetworkUtils2;
import com.ximalaya.ting.android.upload.http.UploadResult;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件上传的统计数据
 */
public class MakeFileStat {

    private int responseHttpStatus;//http状态
    private String fileExt;
    private String fileName;
    /**
     * Written as the conCurrent key; parseResponse does not set it.
     */
    private int conCurrent;// 并发数
    private int responseRet;//response body ret
    private String reason;// 失败原因描述
    private int retryCount;//重试次数
    private long uploaded;//实际上传的字节数

    private long uid;
    private long uploadCost;//上传耗时
    private long uploadAt;//开始上传的时间
    /**
     * Not set by parseResponse; written as the offset key, and 0 unless setOffset is called.
     */
    private long offset;
    private long fileSize;
    private String responseMsg;
    private String net;
    private String location;
    private String sdk;
    /**
     * Readable through getStrategyId, but not part of the JSON.
     */
    private int strategyId;

    /**
     * Copies status, ret code, retry count, file size, file name and extension from the result. A
     * null or empty message is stored as an empty reason, so a reason that comes from here never
     * serializes as the text null. A null result returns an instance with all defaults.
     */
    public static MakeFileStat parseResponse(UploadResult result) {
        AppMethodBeat.i(85696);
        MakeFileStat stat = new MakeFileStat();
        if (result == null) {
            AppMethodBeat.o(85696);
            return stat;
        }
        stat.setResponseHttpStatus(result.statusCode);
        stat.setResponseRet(result.retCode);
        stat.setReason(TextUtils.isEmpty(result.message) ? "" : result.message);
        stat.setRetryCount(result.retryCount);
        stat.setFileSize(result.fileSize);
        stat.setFileName(result.fileName);
        stat.setFileExt(result.fileExtension);
        AppMethodBeat.o(85696);
        return stat;
    }

    public int getConCurrent() {
        return conCurrent;
    }

    public String getFileExt() {
        return fileExt;
    }

    public String getFileName() {
        return fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    /**
     * Numbers become strings by concatenation: fileSize 2048 is written as "2048". A null fileName
     * or fileExt becomes the text null.
     */
    public String getJsonString() {
        AppMethodBeat.i(85708);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uploaded", "" + getUploaded());
            jsonObject.put("offset", "" + getOffset());
            jsonObject.put("fileSize", "" + getFileSize());
            jsonObject.put("uploadAt", "" + getUploadAt());
            jsonObject.put("uploadCost", "" + getUploadCost());
            jsonObject.put("retryCount", "" + getRetryCount());
            // The net key is always written here, using whatever Uploader.appContext holds at the
            // time.
            jsonObject.put("net", "" + NetworkUtils2.getNetworkType3(Uploader.appContext));

            jsonObject.put("responseRet", "" + getResponseRet());
            jsonObject.put("responseHttpStatus", "" + getResponseHttpStatus());
            jsonObject.put("sdk", "android");

            jsonObject.put("reason", "" + getReason());
            jsonObject.put("fileName", "" + getFileName());
            jsonObject.put("fileExt", "" + getFileExt());

            jsonObject.put("conCurrent", "" + getConCurrent());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Location is added only when a provider is configured and it returns a non-empty string.
        // A failure here leaves the other keys in place.
        if (Uploader.getConfig() != null && Uploader.getConfig().locationProvider != null) {
            String location = Uploader.getConfig().locationProvider.getLocation();
            if (!TextUtils.isEmpty(location)) {
                try {
                    jsonObject.put("location", "" + location);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Serialization still happens after a caught exception and returns whatever keys were
        // added.
        String result = jsonObject.toString();
        AppMethodBeat.o(85708);
        return result;
    }

    public String getLocation() {
        return location;
    }

    public String getNet() {
        return net;
    }

    public long getOffset() {
        return offset;
    }

    public String getReason() {
        return reason;
    }

    public int getResponseHttpStatus() {
        return responseHttpStatus;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public int getResponseRet() {
        return responseRet;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public String getSdk() {
        return sdk;
    }

    public int getStrategyId() {
        return strategyId;
    }

    public long getUid() {
        return uid;
    }

    public long getUploadAt() {
        return uploadAt;
    }

    public long getUploadCost() {
        return uploadCost;
    }

    public long getUploaded() {
        return uploaded;
    }

    public void setConCurrent(int conCurrent) {
        this.conCurrent = conCurrent;
    }

    public void setFileExt(String fileExt) {
        this.fileExt = fileExt;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNet(String net) {
        this.net = net;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setResponseHttpStatus(int responseHttpStatus) {
        this.responseHttpStatus = responseHttpStatus;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }

    public void setResponseRet(int responseRet) {
        this.responseRet = responseRet;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setSdk(String sdk) {
        this.sdk = sdk;
    }

    public void setStrategyId(int strategyId) {
        this.strategyId = strategyId;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUploadAt(long uploadAt) {
        this.uploadAt = uploadAt;
    }

    public void setUploadCost(long uploadCost) {
        this.uploadCost = uploadCost;
    }

    public void setUploaded(long uploaded) {
        this.uploaded = uploaded;
    }

}
