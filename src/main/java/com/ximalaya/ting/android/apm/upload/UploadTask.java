/*
 * Uploads one local dump file in two stages and reports the outcome to an optional listener. run
 * calls uploadInterval, which first posts a JSON description of the file and device to a token
 * endpoint. It checks the token, upload key and server address that come back, then hands the file
 * to BlockedFile to send in sDumpBlockSize pieces. The token stage reports start, error codes or
 * success to DumpFileStateTrace under the task's dumpTraceId, which is also passed on to
 * BlockedFile. Failures do not escape run; they become a message passed to the listener's onError.
 */
package com.ximalaya.ting.android.apm.upload;

import android.text.TextUtils;

import com.ximalaya.ting.android.apm.constants.UrlConstants;
import com.ximalaya.ting.android.apm.data.ApmInitConfig;
import com.ximalaya.ting.android.xmlog.XmLogger;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class UploadTask implements Runnable {
    private static final String TAG = "UploadTask";
    private static final String APM_LOCK_FILE_NAME = "xm_apm_lock";

    /**
     * Piece size handed to BlockedFile, 1 MiB by default; it is static and public, so a change
     * affects every task that builds its BlockedFile afterwards.
     */
    public static long sDumpBlockSize = 1024 * 1024;
    private OkHttpClient mOkHttpClient;
    private File mFile;
    private String uploadKey;
    private String dumpTraceId;
    /**
     * Selects the force-upload token URL, sent without an uploadKey header, and skips the check
     * that the server returns the same key.
     */
    private boolean isForceUpload;//是否是强制上传

    private ApmInitConfig mApmInitConfig;
    private UploadResultListener mListener;

    /**
     * Starts a fresh state trace id for this task; the other constructor lets the caller continue
     * an existing trace.
     */
    public UploadTask(OkHttpClient okHttpClient, String uploadKey, boolean isForceUpload, File file, ApmInitConfig apmInitConfig) {
        this(okHttpClient, uploadKey, isForceUpload, file, apmInitConfig, DumpFileStateTrace.createStateTraceId());
        AppMethodBeat.i(33910);
        AppMethodBeat.o(33910);
    }

    public UploadTask(OkHttpClient okHttpClient, String uploadKey, boolean isForceUpload, File file, ApmInitConfig apmInitConfig, String dumpFileTraceId) {
        mOkHttpClient = okHttpClient;
        mFile = file;
        mApmInitConfig = apmInitConfig;
        this.uploadKey = uploadKey;
        this.isForceUpload = isForceUpload;
        this.dumpTraceId = dumpFileTraceId;
    }

    /**
     * Optional; without a listener run still uploads but the result is dropped. Callbacks run on
     * whichever thread runs this task.
     */
    public void setListener(UploadResultListener listener) {
        mListener = listener;
    }

    /**
     * Builds the token request body: file size, a block count and the logging session id at the
     * top level, with app and device fields nested under configRequestV2. Returns an empty string
     * when file or config is null.
     */
    private String buildRequestParam(File file, ApmInitConfig apmInitConfig) {
        AppMethodBeat.i(33936);
        if (file == null || apmInitConfig == null) {
            AppMethodBeat.o(33936);
            return "";
        }

        long fileLength = file.length();
        // Counts 128 KiB units with one unit added before the division, e.g. 300000 bytes gives
        // (300000+131072)/131072 = 3 and a 0-byte file gives 1.
        long blockCount = (fileLength + 131072L) / 131072L;
        JSONObject requestJsonObject = new JSONObject();
        try {
            requestJsonObject.put("fileSize", fileLength);
            requestJsonObject.put("blockCount", blockCount);
            requestJsonObject.put("sessionId", XmLogger.Control.getSessionId());
            JSONObject requestParams = new JSONObject();
            requestParams.put("appId", apmInitConfig.appId);
            requestParams.put("channel", apmInitConfig.channel);
            requestParams.put("os", apmInitConfig.os);
            requestParams.put("version", apmInitConfig.version);
            requestParams.put("carrierOperator", apmInitConfig.carrierOperator);
            requestParams.put("deviceId", apmInitConfig.deviceId);
            requestParams.put("deviceName", apmInitConfig.deviceName);
            requestParams.put("deviceType", apmInitConfig.deviceType);
            requestParams.put("manufacturer", apmInitConfig.manufacturer);
            requestParams.put("networkMode", apmInitConfig.networkMode);
            // uid is left out entirely for 0 or negative values rather than sent.
            if (apmInitConfig.uid > 0) {
                requestParams.put("uid", apmInitConfig.uid);
            }

            requestParams.put("nsup", apmInitConfig.nsup);
            requestJsonObject.put("configRequestV2", requestParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String param = requestJsonObject.toString();
        AppMethodBeat.o(33936);
        return param;
    }


    /**
     * Runs the whole upload on the calling thread, since both the token call and
     * BlockedFile.upload block; it reports the failures it checks as an UploadResult instead of
     * throwing.
     */
    private UploadResult uploadInterval() {
        AppMethodBeat.i(33929);
        if (mFile == null || !mFile.exists()) {
            AppMethodBeat.o(33929);
            return new UploadResult(false, "file not exist!");
        }
        // A missing client is created here and kept in the field, so the block upload below reuses
        // the same client.
        if (mOkHttpClient == null) {
            mOkHttpClient = new OkHttpClient();
        }
        if (mApmInitConfig == null) {
            AppMethodBeat.o(33929);
            return new UploadResult(false, "apm config is null");
        }
        String token;
        String responseUploadKey;
        String serverIp;

        // From here each exit of the token stage records a DumpFileStateTrace outcome: -30 no or
        // empty response, -31 status not 200, -32 empty values, -33 exception, -34 key mismatch,
        // or onSuccess.
        DumpFileStateTrace.onStart(dumpTraceId, "token");
        Request.Builder builder = new Request.Builder();

        // A normal upload sends its key in the uploadKey header so the server can match it; a
        // forced upload goes to a separate endpoint without one.
        if (isForceUpload) {
            builder.url(UrlConstants.getForceUploadTokenUrl());
        } else {
            builder.url(UrlConstants.getUploadTokenUrl());
            builder.header("uploadKey", this.uploadKey);
        }

        builder.post(RequestBody.create(MediaType.get("application/json"), buildRequestParam(mFile, mApmInitConfig)));

        try {
            Response response = mOkHttpClient.newCall(builder.build()).execute();
            if (response == null) {
                DumpFileStateTrace.onError(dumpTraceId, -30, "no response");
                AppMethodBeat.o(33929);
                return new UploadResult(false, "obtain token fail!");
            }

            // string() reads the whole body; an empty body is treated as a failed call and the
            // HTTP code and message are logged instead.
            String resultString = response.body().string();
            if (TextUtils.isEmpty(resultString)) {
                DumpFileStateTrace.onError(dumpTraceId, -30, "code:" + response.code() + ",msg:" + response.message());
                AppMethodBeat.o(33929);
                return new UploadResult(false, "obtain token response empty!");
            }

            JSONObject result = new JSONObject(resultString);
            // A missing status reads as -1, so any body without status 200 counts as a refused
            // token.
            if (result.optInt("status", -1) != 200) {
                String msg = result.optString("msg");
                DumpFileStateTrace.onError(dumpTraceId, -31, "status:" + result.optInt("status", -1) + ",msg:" + msg);
                AppMethodBeat.o(33929);
                return new UploadResult(false, "get token fail ret != 0 , msg : " + msg);
            } else {
                // getJSONObject and getString throw when data or a field is absent, which lands in
                // the catch below as -33; the check after the try covers values that are present
                // but empty.
                JSONObject dataJSONObjct = result.getJSONObject("data");
                token = dataJSONObjct.getString("token");
                responseUploadKey = dataJSONObjct.getString("uploadKey");
                serverIp = dataJSONObjct.getString("mermaid_apm_upload_serverIp");
                // The token itself is masked in the log; only whether it is empty shows.
                Logger.i(TAG, "token = " + (TextUtils.isEmpty(token) ? "" : "***") + ", responseUploadKey = " + responseUploadKey + ", mermaid_apm_upload_serverIp = " + serverIp);
            }
        } catch (Exception e) {
            e.printStackTrace();
            DumpFileStateTrace.onError(dumpTraceId, -33, "error_msg:" + e.getMessage());
            AppMethodBeat.o(33929);
            return new UploadResult(false, "obtain token exception : " + e.getMessage());
        }

        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(serverIp) || TextUtils.isEmpty(responseUploadKey)) {
            DumpFileStateTrace.onError(dumpTraceId, -32, "token:" + token + ",serverIp:" + serverIp + ",responseUploadKey:" + responseUploadKey);
            AppMethodBeat.o(33929);
            return new UploadResult(false, "token or serverIp or responseUploadKey is empty");
        }

        // For a normal upload the server must return the same key the task asked with; a forced
        // upload accepts whatever key comes back.
        if (!isForceUpload && !responseUploadKey.equals(uploadKey)) {
            DumpFileStateTrace.onError(dumpTraceId, -34, "uploadKey" + uploadKey + " != responseUploadKey " + responseUploadKey);
            AppMethodBeat.o(33929);
            return new UploadResult(false, "uploadKey" + uploadKey + " != responseUploadKey " + responseUploadKey);
        }
        DumpFileStateTrace.onSuccess(dumpTraceId, token, serverIp, responseUploadKey);

        // From here the server's key is the one handed to BlockedFile.
        uploadKey = responseUploadKey;

        try {
            // The block size is read from the static field at this moment, so later changes do not
            // affect this upload.
            BlockedFile blockedFile = new BlockedFile(mFile, uploadKey, dumpTraceId, sDumpBlockSize);
            boolean isSuccess;
            try {
                isSuccess = blockedFile.upload(mOkHttpClient, token, serverIp);
            } finally {
                blockedFile.close();
            }
            UploadResult uploadResult = isSuccess ? new UploadResult(true, "") : new UploadResult(false, "file upload failure, error msg:" + blockedFile.getErrorMsg());
            AppMethodBeat.o(33929);
            return uploadResult;
        } catch (Exception e) {
            e.printStackTrace();
            AppMethodBeat.o(33929);
            return new UploadResult(false, "upload file failure with exception , " + e.getMessage());
        }
    }

    /**
     * Turns uploadInterval's outcome into one listener call: onSuccess, onError with the result
     * message, or onError("upload failure") when an exception left result null.
     */
    @Override
    public void run() {
        AppMethodBeat.i(33914);
        UploadResult result = null;
        try {
            result = uploadInterval();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mListener == null) {
            AppMethodBeat.o(33914);
            return;
        }
        //判断结果是否成功
        if (result == null) {
            mListener.onError("upload failure");
        } else {
            if (!result.mSuccess) {
                mListener.onError(result.mMsg);
            } else {
                mListener.onSuccess();
            }
        }
        AppMethodBeat.o(33914);
    }


    public interface UploadResultListener {
        void onError(String msg);

        void onSuccess();
    }

    /**
     * Carries the outcome from uploadInterval to run; mMsg is empty on success.
     */
    private class UploadResult {
        boolean mSuccess;
        String mMsg;

        UploadResult(boolean success, String msg) {
            this.mSuccess = success;
            this.mMsg = msg;
        }
    }
}
