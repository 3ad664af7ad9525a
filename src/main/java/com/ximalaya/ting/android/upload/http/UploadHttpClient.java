/*
 * Wraps an OkHttp client for upload traffic. Synchronous byte uploads, asynchronous requests and
 * fire-and-forget stat reports all end up as UploadResult values. Every request is tagged with a
 * fresh CallTag, which the network interceptor fills with the remote socket address and round-trip
 * time so the result can carry them. Headers are applied in order: first the caller's ParamMap,
 * then the global HeaderAdder from Uploader's config, whose failure becomes a status -1 result
 * without sending. Response bodies are parsed as JSON for ret, code and message fields, and
 * transport exceptions are mapped to negative status codes.
 */
package com.ximalaya.ting.android.upload.http;

import com.ximalaya.ting.android.upload.IUpCancellationSignal;
import com.ximalaya.ting.android.upload.Uploader;
import com.ximalaya.ting.android.upload.common.UploadUrls;
import com.ximalaya.ting.android.upload.util.DigestUtils2;
import com.ximalaya.ting.android.upload.util.MainThreadPoster;
import com.ximalaya.ting.android.upload.util.ParamMap;
import com.ximalaya.ting.android.xmutil.Logger;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public final class UploadHttpClient {

    private TimingInterceptor timingInterceptor;
    /**
     * Fixed connect timeout in seconds; the constructor offers no way to change it.
     */
    private int connectTimeoutSeconds = 10;
    /**
     * Default read and write timeout, replaced by the constructor argument only when that argument
     * is positive.
     */
    private int ioTimeoutSeconds = 60;

    private OkHttpClient httpClient;

    /**
     * Derives a new builder from baseClient so its settings carry over; e.g. ioTimeoutSeconds 0
     * keeps 60 seconds for read and write, while 30 sets both to 30.
     */
    public UploadHttpClient(OkHttpClient baseClient, int ioTimeoutSeconds) {
        OkHttpClient.Builder builder = baseClient.newBuilder();
        timingInterceptor = new TimingInterceptor();
        // Skips adding a second TimingInterceptor when the base client already carries one, so
        // timing isn't recorded twice per call.
        if (needsTimingInterceptor(builder.networkInterceptors())) {
            builder.addNetworkInterceptor(timingInterceptor);
        }
        this.ioTimeoutSeconds = ioTimeoutSeconds <= 0 ? this.ioTimeoutSeconds : ioTimeoutSeconds;
        builder.connectTimeout(connectTimeoutSeconds, TimeUnit.SECONDS);
        builder.readTimeout(this.ioTimeoutSeconds, TimeUnit.SECONDS);
        builder.writeTimeout(this.ioTimeoutSeconds, TimeUnit.SECONDS);
        httpClient = builder.build();
    }

    /**
     * Applies headers, tags the request and enqueues it; the outcome arrives through an
     * AsyncResponseCallback holding the same CallTag.
     */
    public void uploadAsync(Request.Builder reqBuilder, ParamMap headerMap, String uuid, long fileSize, ResponseCallback rspCallback) {
        if (headerMap != null) {
            headerMap.forEachEntry(new RequestHeaderTask(this, reqBuilder));
        }
        // If the global header adder throws, the request is never sent and the callback runs at
        // once on the calling thread with status -1 and the exception message.
        if(Uploader.getConfig() != null
                && Uploader.getConfig().headerAdder != null) {
            try {
                Uploader.getConfig().headerAdder.addHeader(reqBuilder);
            } catch (Exception e) {
                e.printStackTrace();
                UploadResult uploadResult;
                UploadResult.UploadResultBuilder osResultBuilder = new UploadResult.UploadResultBuilder();
                osResultBuilder.statusCode(-1);
                osResultBuilder.message(e.getMessage());
                osResultBuilder.uuid(uuid);
                osResultBuilder.fileSize(fileSize);
                uploadResult = osResultBuilder.build();
                if (rspCallback != null) {
                    rspCallback.onResponse(uploadResult, null);
                }
                return;
            }
        }

        // A new CallTag per request keeps timings from concurrent calls apart.
        final CallTag call = new CallTag();
        Request req = reqBuilder.tag(call).build();
        Call realCall = httpClient.newCall(req);

        realCall.enqueue(new AsyncResponseCallback(this, call, uuid, fileSize, rspCallback));
    }

    /**
     * 同步方式上传
     */
    public UploadResult uploadBytes(String url, byte content[], int offset, int dataLength, ParamMap headers,
                                    String uuid, long fileSize, ProgressCallback progressCallback, IUpCancellationSignal cancellationSignal) {
        RequestBody requestBody;
        // Only dataLength bytes starting at offset are sent; a null or empty array sends an empty
        // body with no media type.
        if (content != null && content.length > 0) {
            MediaType mediaType = MediaType.parse("application/octet-stream");
            if (headers != null) {
                // A Content-Type header overrides the octet-stream default for the body's media
                // type.
                Object contentType = headers.get("Content-Type");
                if (contentType != null) {
                    mediaType = MediaType.parse(contentType.toString());
                }
            }
            requestBody = RequestBody.create(mediaType, content, offset, dataLength);
        } else {
            requestBody = RequestBody.create(null, new byte[0]);
        }

        // The wrapper is added only when there is a progress listener or a cancel signal, and it
        // receives fileSize rather than dataLength.
        if (progressCallback != null || cancellationSignal != null) {
            requestBody = new ProgressRequestBody(requestBody, progressCallback, fileSize, cancellationSignal);
        }

        // Digests the whole array, not just the slice being sent.
        Logger.e("cf_test","上传之前:_"+DigestUtils2.md5Hex(content));
        Request.Builder build = new Request.Builder().url(url).post(requestBody);
        UploadResult uploadResult = executeUpload(build, headers, uuid, fileSize);
        return uploadResult;
    }

    /**
     * Blocks the calling thread until the response arrives; exceptions do not escape but become a
     * result with a negative status code.
     */
    public UploadResult executeUpload(Request.Builder reqBuilder, ParamMap headerMap, String uuid, long fileSize) {
        if (headerMap != null) {
            headerMap.forEachEntry(new SyncRequestHeaderTask(this, reqBuilder));
        }
        if(Uploader.getConfig() != null
                && Uploader.getConfig().headerAdder != null) {
            try{
                Uploader.getConfig().headerAdder.addHeader(reqBuilder);
            }catch (Exception e){
                e.printStackTrace();
                UploadResult uploadResult;
                UploadResult.UploadResultBuilder osResultBuilder = new UploadResult.UploadResultBuilder();
                osResultBuilder.statusCode(-1);
                osResultBuilder.message(e.getMessage());
                osResultBuilder.uuid(uuid);
                osResultBuilder.fileSize(fileSize);
                uploadResult = osResultBuilder.build();
                return uploadResult;
            }
        }

        // The interceptor writes into this tag during execute, so its fields are read only
        // afterwards; if no connection was made they keep their defaults of empty and -1.
        final CallTag call = new CallTag();
        Request req = null;
        Response response = null;
        try {
            req = reqBuilder.tag(call).build();
            Call realCall = httpClient.newCall(req);
            response = realCall.execute();
            return buildResult(response, call.remoteAddress, call.durationMs, uuid, fileSize);
        } catch (Exception e) {

            e.printStackTrace();

            String errDetail = e.getMessage();
            Throwable e2 = e.getCause();

            // The exception's cause is checked for its type and the message for a leading Broken
            // pipe; e.g. an IOException caused by UnknownHostException gives -1003, and anything
            // unmatched stays -1.
            int errCode = -1;
            if (e2 instanceof UnknownHostException) {
                errCode = -1003;
            } else if (errDetail != null && errDetail.indexOf("Broken pipe") == 0) {
                errCode = -1005;
            } else if (e2 instanceof SocketTimeoutException) {
                errCode = -1001;
            } else if (e2 instanceof ConnectException) {
                errCode = -1004;
            }

            HttpUrl httpUrl = null;
            if (req != null) {
                httpUrl = req.url();
            }

            String osLogUUID = "";
            // response is set only when execute returned, so this header is read just when the
            // failure came after that point.
            if (response != null) {
                osLogUUID = response.header("X-NWS-LOG-UUID", "");
            }

            UploadResult uploadResult;
            UploadResult.UploadResultBuilder osResultBuilder = new UploadResult.UploadResultBuilder();
            osResultBuilder.statusCode(errCode);
            osResultBuilder.path(httpUrl != null ? httpUrl.encodedPath() : "");
            // retCode is always -1 on this path, unlike results built from a server reply.
            osResultBuilder.retCode(-1);
            osResultBuilder.message(e.getMessage());
            osResultBuilder.logUuid(osLogUUID);
            osResultBuilder.remoteAddress(call.remoteAddress);
            osResultBuilder.duration(call.durationMs);
            osResultBuilder.uuid(uuid);
            osResultBuilder.fileSize(fileSize);
            uploadResult = osResultBuilder.build();
            return uploadResult;
        }
    }

    /**
     * Posts stat content with no uuid, size or callback, so the outcome is discarded; isFile picks
     * the file or block stat URL.
     */
    public void reportStat(String content, boolean isFile) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), content.getBytes());
        Request.Builder built = new Request.Builder()
                .url(isFile ? UploadUrls.getStatFileUrl() : UploadUrls.getStatBlockUrl())
                .post(requestBody);
        ParamMap headerMap = new ParamMap();
        headerMap.put("Content-Type", "application/octet-stream");
        uploadAsync(built, headerMap, null, 0, null);
    }

    private boolean needsTimingInterceptor(List<Interceptor> interceptors) {
        for (Interceptor interceptor : interceptors) {
            if (interceptor instanceof TimingInterceptor) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns before reading the body when there is no callback; otherwise builds the result on
     * the current thread and hands its delivery to MainThreadPoster.post2.
     */
    static void dispatchResult(final Response response, String remoteAddress, long durationMs, String uuid, long fileSize, ResponseCallback rspCallback) {
        if (rspCallback == null) {
            return;
        }

        UploadResult uploadResult = buildResult(response, remoteAddress, durationMs, uuid, fileSize);
        MainThreadPoster.post2(new ResultDispatchTask(rspCallback, uploadResult));
    }

    /**
     * Reads the whole body as a string, which consumes it, so the response body can't be read
     * again afterwards.
     */
    private static UploadResult buildResult(final Response response, String remoteAddress, long durationMs, String uuid, long fileSize) {
        int httpCode = response.code();
        JSONObject jsonObject = new JSONObject();
        String msg;
        int retCode = -1;
        String codeSdk = "";
        try {
            String responseData = response.body().string();
            msg = null;
            try {
                jsonObject = new JSONObject(responseData);
                int ret = 0;
                // Example: {"ret":50001,"msg":"m","data":"d"} gives retCode 50001 and message d; a
                // missing ret counts as 0.
                if (jsonObject.has("ret") && jsonObject.optInt("ret") != 0) {
                    ret = jsonObject.optInt("ret");
                    msg = jsonObject.optString("msg");
                }
                if (jsonObject.has("ret") && ret == 50001) {
                    msg = jsonObject.optString("data");
                }
                // Any code other than 000000 replaces an earlier message with the message field,
                // since this check runs last.
                if (jsonObject.has("code")) {
                    codeSdk = jsonObject.optString("code");
                    if (!"000000".equals(codeSdk)) {
                        msg = jsonObject.optString("message");
                    }
                }
                // Skipped when the body isn't JSON, which leaves retCode -1, the JSON object empty
                // and the message null.
                retCode = ret;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            // Reached when the body can't be read at all; retCode stays -1.
            msg = "数据解析错误";
        }

        HttpUrl httpUrl = response.request().url();
        String osLogUUID = response.header("X-NWS-LOG-UUID", "");

        UploadResult uploadResult;
        UploadResult.UploadResultBuilder osResultBuilder = new UploadResult.UploadResultBuilder();
        osResultBuilder.json(jsonObject);
        osResultBuilder.statusCode(httpCode);
        osResultBuilder.sdkCode(codeSdk);
        osResultBuilder.logUuid(osLogUUID);
        osResultBuilder.retCode(retCode);
        osResultBuilder.path(httpUrl.encodedPath());
        osResultBuilder.remoteAddress(remoteAddress);
        osResultBuilder.duration(durationMs);
        osResultBuilder.requestBodyLength(getRequestBodyLength(response));
        osResultBuilder.message(msg);
        osResultBuilder.uuid(uuid);
        osResultBuilder.fileSize(fileSize);
        uploadResult = osResultBuilder.build();
        return uploadResult;
    }

    /**
     * Returns 0 when there is no request body and -1 if asking for the length throws.
     */
    private static long getRequestBodyLength(Response response) {
        try {
            RequestBody body = response.request().body();
            if (body != null) {
                return body.contentLength();
            }
            return 0L;
        } catch (Throwable e) {
            return -1L;
        }
    }

    /**
     * Callers here ignore the returned builder, so an implementation has to add headers to the
     * builder it receives; throwing aborts the request with status -1.
     */
    public interface HeaderAdder {
        public abstract Request.Builder addHeader(Request.Builder builder) throws Exception;
    }

    /**
     * Shared between the request sender and TimingInterceptor through the request tag; the empty
     * address and -1 duration remain when the interceptor never reached it.
     */
    static class CallTag {
        public String remoteAddress;
        public long durationMs;

        private CallTag() {
            remoteAddress = "";
            durationMs = -1;
        }
    }

    /**
     * Runs as a network interceptor, so it sees the live connection and runs once per network
     * attempt, each attempt overwriting the tag's fields.
     */
    private static class TimingInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            CallTag callTag = (CallTag) request.tag();
            String remoteAdd = "";
            // Reading the socket address is best effort; a failure leaves the address empty but
            // the request still proceeds.
            try {
                Connection connection = chain.connection();
                if (connection != null) {
                    remoteAdd = connection.socket().getRemoteSocketAddress().toString();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (callTag != null) {
                callTag.remoteAddress = remoteAdd;
            }
            // Measures only until proceed returns the response, so body reading done later by the
            // caller isn't counted.
            long start = System.currentTimeMillis();
            Response response = chain.proceed(request);
            long end = System.currentTimeMillis();
            if (callTag != null) {
                callTag.durationMs = (end - start);
            }
            return response;
        }
    }
}
