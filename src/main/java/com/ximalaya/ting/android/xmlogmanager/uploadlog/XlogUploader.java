/*
 * Prints debug copies of log-upload records to logcat. Callers fill an UploadInfo, optionally
 * using headersToMap to convert OkHttp headers for setHeaders, and pass it to the singleton's
 * upload. Printing happens only when the app was debuggable at construction and uploadEnabled is
 * set. When filterKeywords is non-empty, a record is printed only if its data contains at least
 * one keyword. printUploadInfo first defers to the debug callback held by XmLogHelper; only when
 * no callback is set does it format the record and log it.
 */
package com.ximalaya.ting.android.xmlogmanager.uploadlog;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.ProcessUtil;
import com.ximalaya.ting.android.xmutil.app.XmAppHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Headers;

/**
 * Xlog 上报数据的调试打印
 */
public class XlogUploader {
    /**
     * Holds the request and response details of one upload. headers is private but is still read
     * directly by the enclosing class's printer.
     */
    public static class UploadInfo {
        public String url;
        public String data;
        public String returnData;
        public int responseCode;
        public String info;
        public boolean realtime = false;
        /**
         * Starts as an empty map. setHeaders can replace it with null, which the printer shows as
         * empty text.
         */
        private Map<String, String> headers = new HashMap<>();

        public UploadInfo() {
            AppMethodBeat.i(52350);
            AppMethodBeat.o(52350);
        }

        public void setHeaders(Map<String, String> headers) {
            this.headers = headers;
        }
    }

    private boolean debuggable = false;
    private boolean uploadEnabled = false;
    /**
     * Only the keys act as filters; the values are ignored. Being a ConcurrentHashMap, it rejects
     * null keys and can be iterated while other threads modify it.
     */
    private Map<String, Boolean> filterKeywords = new ConcurrentHashMap<>();

    /**
     * The holder class is initialized on the first getInstance call, so the instance is created
     * lazily under the JVM's class-init locking.
     */
    private static class InstanceHolder {
        public static XlogUploader INSTANCE;

        static {
            AppMethodBeat.i(52369);
            INSTANCE = new XlogUploader();
            AppMethodBeat.o(52369);
        }
    }

    public static XlogUploader getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private XlogUploader() {
        AppMethodBeat.i(52376);
        // Read once per process. If the application is not yet available, the exception is caught
        // inside isAppDebuggable and printing stays off permanently.
        debuggable = UploadLogUtil.isAppDebuggable(XmAppHelper.getApplication());
        AppMethodBeat.o(52376);
    }

    public void upload(UploadInfo info) {
        AppMethodBeat.i(52379);
        if (!debuggable || !uploadEnabled || info == null) {
            AppMethodBeat.o(52379);
            return;
        }
        // With no keywords set, every record is printed.
        if (filterKeywords.isEmpty()) {
            printUploadInfo(info);
            AppMethodBeat.o(52379);
            return;
        }

        // Prints at most once, on the first matching keyword. If data is null or empty, nothing
        // matches, so such records are never printed while a filter is set.
        for (String keyword : filterKeywords.keySet()) {
            if (!TextUtils.isEmpty(keyword)
                    && !TextUtils.isEmpty(info.data)
                    && info.data.contains(keyword)) {
                printUploadInfo(info);
                break;
            }
        }
        AppMethodBeat.o(52379);
    }

    private static void printUploadInfo(@NonNull UploadInfo info) {
        AppMethodBeat.i(52385);
        // A registered callback takes over completely. onDataDebug receives no record, and nothing
        // is written to logcat.
        if (XmLogHelper.getInstance().getXlogDataDebugCallback() != null) {
            XmLogHelper.getInstance().getXlogDataDebugCallback().onDataDebug();
            AppMethodBeat.o(52385);
            return;
        }
        Context context = XmLogHelper.getInstance().getContext();
        StringBuilder sb = new StringBuilder()
                .append("**********************  ").append("XLOG上报数据").append("  **********************")
                .append("\n\n")
                .append("进程: ").append(ProcessUtil.getProcessName(context))
                .append("\n")
                .append("url: ").append(info.url)
                .append("\n")
                .append("上报数据: ").append(info.data == null ? "" : info.data)
                .append("\n")
                .append("响应码: ").append(info.responseCode)
                .append("\n")
                .append("信息: ").append(info.info == null ? "" : info.info)
                .append("\n")
                .append("返回数据: ").append(info.returnData == null ? "" : info.returnData)
                .append("\n")
                .append("headers: ").append(info.headers == null ? "" : UploadLogUtil.toJsonSafe(info.headers))
                .append("\n")
                .append("实时上报: ").append(info.realtime ? "是" : "否")
                .append("\n\n");
        // Everything goes out as a single entry, so very long payloads may be cut off by logcat's
        // per-entry size limit.
        Log.d("XlogDataDebug", sb.toString());
        AppMethodBeat.o(52385);
    }

    /** 是否开启打印功能 */
    public boolean isEnabled() {
        return uploadEnabled && debuggable;
    }

    public static Map<String, String> headersToMap(Headers headers) {
        AppMethodBeat.i(52397);
        Map<String, String> map = new HashMap<>(16);
        if (headers == null) {
            AppMethodBeat.o(52397);
            return map;
        }
        // Pairs with an empty name or value are skipped. For a repeated header name, only the last
        // value is kept.
        for (int i = 0, size = headers.size(); i < size; i++) {
            String name = headers.name(i);
            String value = headers.value(i);
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
                map.put(name, value);
            }
        }
        AppMethodBeat.o(52397);
        return map;
    }
}
