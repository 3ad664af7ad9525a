/*
 * Carries the outcome of one upload request between the HTTP client, the callbacks and the stats
 * recorder. A result comes from a static factory for the fixed cases, or is filled field by field
 * through UploadResultBuilder. The checks isOk, isAborted, isNetworkBroken and needRetry read only
 * statusCode and message, so those two fields decide whether a step is retried.
 */
package com.ximalaya.ting.android.upload.http;

import com.ximalaya.ting.android.upload.model.MkFileResponseNew;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

/**
 * The outcome of one upload request. statusCode is the HTTP status, or a negative code for a
 * failure before an answer: -1 unknown, -2 cancelled, -3 bad file, -1001 timeout, -1003 unknown
 * host, -1004 cannot connect, -1005 broken pipe. message is null unless the server or the client
 * reported an error; uuid carries the upload token of the request.
 */
public final class UploadResult {
    /**
     * Shared by fromMessage, isAborted and the exception that ProgressRequestBody throws on
     * cancel, so a cancel is recognised by its message even when the status is not -2.
     */
    static final String CANCELLED = "cancelled by user";

    public int statusCode;
    public int retCode;
    public String sdkCode;
    public String message;
    public String uuid;
    public long fileSize;
    public String fileName;
    public String fileExtension;
    /**
     * A blockSize above 0 makes UploadRecorder send a block stat instead of a whole-file stat.
     */
    public int blockSize;
    public int retryCount;
    public boolean completed;
    public JSONObject response;
    public String path;
    public String logUuid;
    public String remoteAddress;
    public long duration;
    public long requestBodyLength;
    private MkFileResponseNew mkFileResponse;

    public static UploadResult success() {
        UploadResult result = new UploadResult();
        result.statusCode = 200;
        return result;
    }

    /** A 200 whose body could not be used. */
    public static UploadResult createEmpty() {
        UploadResult result = new UploadResult();
        result.statusCode = 200;
        // Because message is set, isOk is false and needRetry treats this 200 as worth another
        // try.
        result.retCode = -1;
        result.message = "invalid response";
        return result;
    }

    public static UploadResult fromException(Exception e, String token) {
        UploadResult result = new UploadResult();
        // -3 is neither a network code nor 5xx, so needRetry returns false for it.
        result.statusCode = -3;
        result.message = e.getMessage();
        result.uuid = token;
        return result;
    }

    /** The upload was cancelled by its signal. */
    public static UploadResult fromMessage(String token) {
        UploadResult result = new UploadResult();
        result.statusCode = -2;
        result.message = CANCELLED;
        result.uuid = token;
        return result;
    }

    /**
     * These are separate exception types, so at most one branch matches. "Broken pipe" must start
     * the message: "Broken pipe (Write failed)" gives -1005, but "write failed: Broken pipe" gives
     * -1.
     */
    static int statusOf(Throwable e) {
        if (e instanceof UnknownHostException) {
            return -1003;
        } else if (e instanceof SocketTimeoutException) {
            return -1001;
        } else if (e instanceof ConnectException) {
            return -1004;
        } else if (e.getMessage() != null && e.getMessage().indexOf("Broken pipe") == 0) {
            return -1005;
        }
        return -1;
    }

    public boolean isOk() {
        return statusCode == 200 && message == null;
    }

    public boolean isAborted() {
        // Both checks are needed: a cancel during a write reaches onFailure as an IOException
        // whose message is CANCELLED, and statusOf gives it -1, not -2.
        return statusCode == -2 || CANCELLED.equals(message);
    }

    public boolean isNetworkBroken() {
        // && binds tighter than ||, so the abort check applies only to -1. A -1 with message
        // CANCELLED is false, a -1 with any other message is true, and -1001, -1003, -1004 and
        // -1005 are always true.
        return statusCode == -1 && !isAborted() || statusCode == -1001 || statusCode == -1003 || statusCode == -1004 || statusCode == -1005;
    }

    /** Network faults, server faults (5xx) and a 200 the server marked failed are worth another try. */
    public boolean needRetry() {
        // Worked cases: 503 gives true, 404 gives false, a 200 with "invalid response" gives true,
        // and a -2 or a CANCELLED message always gives false.
        return !isAborted() && (isNetworkBroken() || statusCode >= 500 || statusCode == 406 || (statusCode == 200 && message != null));
    }

    public void setResponse(MkFileResponseNew mkFileResponse) {
        this.mkFileResponse = mkFileResponse;
    }

    public MkFileResponseNew getResponse() {
        return mkFileResponse;
    }

    public static final class UploadResultBuilder {
        /**
         * The builder fills one instance, and build returns that same object, so setters called
         * after build still change the returned result.
         */
        private final UploadResult result = new UploadResult();

        public UploadResultBuilder json(JSONObject json) { result.response = json; return this; }
        public UploadResultBuilder statusCode(int code) { result.statusCode = code; return this; }
        public UploadResultBuilder sdkCode(String code) { result.sdkCode = code; return this; }
        public UploadResultBuilder logUuid(String id) { result.logUuid = id; return this; }
        public UploadResultBuilder retCode(int code) { result.retCode = code; return this; }
        public UploadResultBuilder path(String path) { result.path = path; return this; }
        public UploadResultBuilder remoteAddress(String address) { result.remoteAddress = address; return this; }
        public UploadResultBuilder duration(long ms) { result.duration = ms; return this; }
        public UploadResultBuilder requestBodyLength(long length) { result.requestBodyLength = length; return this; }
        public UploadResultBuilder message(String message) { result.message = message; return this; }
        public UploadResultBuilder uuid(String uuid) { result.uuid = uuid; return this; }
        public UploadResultBuilder fileSize(long size) { result.fileSize = size; return this; }

        public UploadResult build() {
            return result;
        }
    }
}
