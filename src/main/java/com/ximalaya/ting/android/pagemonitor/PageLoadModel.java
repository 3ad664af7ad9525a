/*
 * Holds page-load timestamps and turns them into reported durations. createUploadData works on a
 * copy, deriving businessTime, pixelCheckTime and extralInfo entries in the way checkOverReason
 * selects. Extra info is added through three putExtraInfo overloads that differ on whether they
 * overwrite.
 */
package com.ximalaya.ting.android.pagemonitor;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

/**
 * desc: 页面加载状态数据项
 */
@Keep
public class PageLoadModel implements Cloneable {

    public int pageType;
    /*业务耗时*/
    public int businessTime;
    /*无白屏像素检测耗时*/
    public int pixelCheckTime;
    /*检测结束原因*/
    public int checkOverReason = -1;
    /*检测结束可携带的tag*/
    public String tag;
    /*扩展信息*/
    public Map<String, String> extralInfo;

    //*native自定义错误码*/
    @SerializedName("native_errorCode")
    public int errorCode = 0;

    //*native自定义错误信息*/
    @SerializedName("native_errorMsg")
    public String errorMsg = "";

    /**
     * Epoch-millisecond times compared with System.currentTimeMillis(); for pageFinishedTime and
     * pageErrorTime, 0 means unset.
     */
    @Expose
    long loadStartTime;
    @Expose
    long pageCreateTime;
    @Expose
    long viewCreateTime;
    @Expose
    long pageFinishedTime;
    @Expose
    long pixelCheckEndTime;
    @Expose
    long pageErrorTime;

    /**
     * Keys added by createUploadData; the two error keys match the serialized names of errorCode
     * and errorMsg.
     */
    private static final String KEY_NATIVE_REQUEST_START = "native_requestStart";
    private static final String KEY_NATIVE_ERROR_CODE = "native_errorCode";
    private static final String KEY_NATIVE_ERROR_MSG = "native_errorMsg";
    private static final String KEY_NATIVE_WEBVIEW_INIT_COST = "native_webViewInitTime";

    @Override
    protected Object clone() throws CloneNotSupportedException {
        AppMethodBeat.i(1626);
        Gson gson = new Gson();
        Object object = gson.fromJson(gson.toJson(this), PageLoadModel.class);
        AppMethodBeat.o(1626);
        return object;
    }

    public PageLoadModel createUploadData() {
        AppMethodBeat.i(1642);
        // If cloning fails, the results below are written into this instance itself.
        PageLoadModel pageLoadModel = this;
        try {
            pageLoadModel = (PageLoadModel) clone();
        } catch (CloneNotSupportedException ignore) {
            ignore.printStackTrace();
        }
        // Clamped at 0. For example, viewCreateTime 1300 and pageCreateTime 1000 give 300, which
        // every branch adds to pixelCheckTime.
        int webViewInitTime = (int) Math.max(0, viewCreateTime - pageCreateTime);
        // Reason 1, e.g. loadStartTime 1400, pixelCheckEndTime 2500, pageFinishedTime 2000:
        // pixelCheckTime is 1100 + 300 = 1400, and businessTime is 2000 − 1000 = 1000.
        if (checkOverReason == 1) {
            pageLoadModel.pixelCheckTime = (int) Math.max(0, pixelCheckEndTime - loadStartTime) + webViewInitTime;
            //设置业务耗时为像素检测的前半部分
            pageLoadModel.businessTime = (int) Math.max(0, pageFinishedTime - pageCreateTime);
        } else if (checkOverReason == 4) {
            // With no error time recorded yet, the current time is stamped on this instance, not
            // on the copy, so a repeat call measures to the same moment.
            if (pageErrorTime == 0) {
                pageErrorTime = System.currentTimeMillis();
            }
            pageLoadModel.businessTime = pageLoadModel.pixelCheckTime = (int) Math.max(0, pageErrorTime - loadStartTime) + webViewInitTime;
        } else {
            // Any other reason, including the default -1, measures pixelCheckTime up to now;
            // businessTime stops at pageFinishedTime once that is set.
            pageLoadModel.pixelCheckTime = (int) (System.currentTimeMillis() - loadStartTime) + webViewInitTime;
            if (pageFinishedTime != 0) {
                pageLoadModel.businessTime = (int) Math.max(0, pageFinishedTime - pageCreateTime);
            } else {
                pageLoadModel.businessTime = (int) (System.currentTimeMillis() - pageCreateTime);
            }
        }
        /*native idea 扩展字段*/
        pageLoadModel.putExtraInfo(KEY_NATIVE_REQUEST_START, String.valueOf(Math.max(0, loadStartTime - pageCreateTime)));
        /*native idea 扩展字段*/
        pageLoadModel.putExtraInfo(KEY_NATIVE_WEBVIEW_INIT_COST, String.valueOf(webViewInitTime));
        // These go through the one-pair overload, so keys already present keep their values and an
        // empty errorMsg is not stored.
        if (errorCode != 0) {
            pageLoadModel.putExtraInfo(KEY_NATIVE_ERROR_CODE, String.valueOf(errorCode));
            pageLoadModel.putExtraInfo(KEY_NATIVE_ERROR_MSG, errorMsg);
        }
        AppMethodBeat.o(1642);
        return pageLoadModel;
    }

    /**
     * Parses text of the form k=v&k=v. A pair is skipped unless it splits on '=' into exactly two
     * non-empty parts with a key not yet present, so a=1&b=&c=2=3&a=9 adds only a=1. The map is
     * created even if nothing gets added.
     */
    public void putExtraInfo(String extraUrlInfo) {
        AppMethodBeat.i(1609);
        if (TextUtils.isEmpty(extraUrlInfo)) {
            AppMethodBeat.o(1609);
            return;
        }
        if (extralInfo == null) {
            extralInfo = new HashMap<>();
        }
        String[] keyValue = extraUrlInfo.split("&");
        if (keyValue != null && keyValue.length > 0) {
            for (int i = 0; i < keyValue.length; i++) {
                String s = keyValue[i];
                if (TextUtils.isEmpty(s)) continue;
                String[] data = s.split("=");
                if (data == null || data.length != 2 || TextUtils.isEmpty(data[0]) || TextUtils.isEmpty(data[1]) || extralInfo.containsKey(data[0]))
                    continue;
                extralInfo.put(data[0], data[1]);
            }
        }
        AppMethodBeat.o(1609);
    }

    @Override
    public String toString() {
        AppMethodBeat.i(1649);
        String string = "PageLoadModel{" +
                "pageType=" + pageType +
                ", businessTime=" + businessTime +
                ", pixelCheckTime=" + pixelCheckTime +
                ", checkOverReason=" + checkOverReason +
                ", tag='" + tag + '\'' +
                ", extralInfo=" + extralInfo +
                ", errorCode=" + errorCode +
                ", errorMsg='" + errorMsg + '\'' +
                ", loadStartTime=" + loadStartTime +
                ", pageCreateTime=" + pageCreateTime +
                ", viewCreateTime=" + viewCreateTime +
                ", pageFinishedTime=" + pageFinishedTime +
                ", pixelCheckEndTime=" + pixelCheckEndTime +
                ", pageErrorTime=" + pageErrorTime +
                '}';
        AppMethodBeat.o(1649);
        return string;
    }

    /**
     * Returns false and stores nothing for an empty key, an empty value or a key already present.
     */
    public boolean putExtraInfo(String key, String value) {
        AppMethodBeat.i(1614);
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            AppMethodBeat.o(1614);
            return false;
        }
        if (extralInfo == null) {
            extralInfo = new HashMap<>();
        }
        if (extralInfo.containsKey(key)) {
            AppMethodBeat.o(1614);
            return false;
        } else {
            extralInfo.put(key, value);
            AppMethodBeat.o(1614);
            return true;
        }
    }

    /**
     * Unlike the other overloads, putAll overwrites existing keys; returns false only for null or
     * empty input.
     */
    public boolean putExtraInfo(Map<String, String> data) {
        AppMethodBeat.i(1620);
        if (data == null || data.isEmpty()) {
            AppMethodBeat.o(1620);
            return false;
        }
        if (extralInfo == null) {
            extralInfo = new HashMap<>();
        }
        extralInfo.putAll(data);
        AppMethodBeat.o(1620);
        return true;
    }
}
