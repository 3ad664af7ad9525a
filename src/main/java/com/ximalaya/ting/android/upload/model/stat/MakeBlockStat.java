/*
 * Holds statistics for one uploaded block and turns them into a JSON string for reporting.
 * parseResponse seeds a new instance from an UploadResult. The caller fills the remaining block
 * and timing fields through the setters, and getMapData serializes a fixed set of them, writing
 * every value as a string. Network type and location are read from Uploader when getMapData runs,
 * not from the net and location fields. The sdk key is always the literal android, so setNet,
 * setLocation and setSdk do not change the output.
 */
package com.ximalaya.ting.android.upload.model.stat;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.ximalaya.ting.android.upload.Uploader;
import com.ximalaya.ting.android.upload.util.NetworkUtils2;
import com.ximalaya.ting.android.upload.http.UploadResult;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.json.JSONObject;

/**
 * 分块上传的统计数据
 */
public class MakeBlockStat {

    private int responseHttpStatus;//http状态
    /**
     * The Gson names block-count and block-num match the keys getMapData writes by hand, so both
     * forms of output use the same names.
     */
    @SerializedName("block-count")
    private int blockCount;//总共的分块数
    private String token;//上传token值
    @SerializedName("block-num")
    private int blockIndex;//分块序号
    private long blockSize;//分块大小
    private int responseRet;//response body ret
    private String reason;// 失败原因描述
    private int retryCount;//重试次数
    /**
     * parseResponse does not fill this, so it is written as 0 unless setUploaded is called.
     */
    private long uploaded;//实际上传的字节数

    private long uid;
    private long uploadCost;//上传耗时
    private long uploadAt;//开始上传的时间
    private String responseMsg;
    private String net;
    private String location;

    private String sdk;


    /**
     * Copies status, ret code, message, uuid (as token), retry count and block size from the
     * result. Block count, block index, uploaded bytes and timing keep their default of 0. A null
     * result yields an all-default instance rather than an exception, and each return path pairs
     * the AppMethodBeat.o call with the i call.
     */
    public static MakeBlockStat parseResponse(UploadResult result) {
        AppMethodBeat.i(84085);
        MakeBlockStat stat = new MakeBlockStat();
        if(result == null){
            AppMethodBeat.o(84085);
            return stat;
        }
        stat.setResponseHttpStatus(result.statusCode);
        stat.setResponseRet(result.retCode);
        stat.setReason(result.message);
        stat.setToken(result.uuid);
        stat.setRetryCount(result.retryCount);
        stat.setBlockSize(result.blockSize);
        AppMethodBeat.o(84085);
        return stat;
    }

    public int getBlockCount() {
        return blockCount;
    }

    public int getBlockIndex() {
        return blockIndex;
    }

    public long getBlockSize() {
        return blockSize;
    }

    public String getLocation() {
        return location;
    }

    /**
     * Each number is joined onto an empty string, so the JSON holds text: blockSize 1024 is
     * written as "1024". A null reason or token becomes the text null.
     */
    public String getMapData() {
        AppMethodBeat.i(84094);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uploaded", "" + getUploaded());
            jsonObject.put("blockSize", "" + getBlockSize());
            jsonObject.put("uploadAt", "" + getUploadAt());
            jsonObject.put("uploadCost", "" + getUploadCost());
            jsonObject.put("retryCount", "" + getRetryCount());
            // The net key is left out while Uploader has no application context.
            if (Uploader.appContext != null) {
                jsonObject.put("net", "" + NetworkUtils2.getNetworkType3(Uploader.appContext));
            }
            // Location is added only when a provider is configured and it returns a non-empty
            // string.
            if (Uploader.getConfig() != null && Uploader.getConfig().locationProvider != null) {
                String location = Uploader.getConfig().locationProvider.getLocation();
                if (!TextUtils.isEmpty(location)) {
                    jsonObject.put("location", "" + location);
                }
            }

            jsonObject.put("responseRet", "" + getResponseRet());
            jsonObject.put("responseHttpStatus", "" + getResponseHttpStatus());
            jsonObject.put("sdk","android");

            jsonObject.put("reason", "" + getReason());
            jsonObject.put("block-count",""+getBlockCount());
            jsonObject.put("token",""+getToken());
            jsonObject.put("block-num",""+getBlockIndex());

        } catch (Exception e) {
            e.printStackTrace();
        }
        String result = jsonObject.toString();
        AppMethodBeat.o(84094);
        return result;
    }

    public String getNet() {
        return net;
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

    public String getToken() {
        return token;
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

    public void setBlockCount(int blockCount) {
        this.blockCount = blockCount;
    }

    public void setBlockIndex(int blockIndex) {
        this.blockIndex = blockIndex;
    }

    public void setBlockSize(long blockSize) {
        this.blockSize = blockSize;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNet(String net) {
        this.net = net;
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

    public void setToken(String token) {
        this.token = token;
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
