/*
 * Zips the current log file and uploads it to Tencent COS on a background worker.
 * LogUploadManager's handler calls startUpload. onHandleIntent then trims the log directory,
 * checks that logging is on and the network is allowed, compresses the file, and asks OrionClient
 * for an upload signature. The signature callback passes it to uploadTecent, which queues an
 * asynchronous put. On success the whole log directory is removed; on failure the zip is deleted
 * and the error is reported through LogErrorReporter.
 */
package com.sdk.orion.lib.log.upload;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sdk.orion.callback.SignCallBack;
import com.sdk.orion.lib.log.upload.reporter.LogErrorReporter;
import com.sdk.orion.lib.log.upload.utils.LogFileUtil;
import com.sdk.orion.lib.log.upload.utils.TimeUtils;
import com.sdk.orion.lib.log.upload.utils.ZipjUtils;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.GrabLogUtils;
import com.sdk.orion.utils.PublicMethod;
import com.tencent.cos.COSClient;
import com.tencent.cos.COSConfig;
import com.tencent.cos.common.COSEndPoint;
import com.tencent.cos.model.COSRequest;
import com.tencent.cos.model.COSResult;
import com.tencent.cos.model.PutObjectRequest;
import com.tencent.cos.model.PutObjectResult;
import com.tencent.cos.task.listener.IUploadTaskListener;

import java.io.File;

public class UploadService extends IntentService {
    private static final String TAG = "UploadService";

    private static final String KEY_FROM = "FROM";

    public static final int MSG_WHAT = 344;
    /**
     * Five minutes in milliseconds, the wait used when startUploadLog is given 0.
     */
    public static final int UPLOAD_DELAY = 5 * 60 * 1000;
    private static COSConfig sConfig;
    private static COSClient sCosClient;

    static {
        sConfig = new COSConfig();
        sConfig.setEndPoint(COSEndPoint.COS_TJ);
        sCosClient = new COSClient(LogUploadManager.getInstance().getContext(), TencentCloudConfig.APP_ID, sConfig, null);
    }

    public UploadService() {
        super("UploadService");
    }

    private String getCompressFileName() {
        String deviceId = PublicMethod.getDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = "mobile_device_id";
        }
        // Gives names such as upload_android_app_mobile_device_id_<yyyy-MM-dd_HH_mm_ss_SSS>.zip;
        // the millisecond stamp keeps successive archives apart.
        String compressFileName = String.format("upload_android_app_%s_%s.zip",
                deviceId, TimeUtils.getFormattedTime("yyyy-MM-dd_HH_mm_ss_SSS"));
        return compressFileName;
    }

    private void getSign(String deviceId, final String compressFileName, final String srcPath) {
        // The signature is requested for the same device folder that getRemotePath builds,
        // prefixed with the app id and the bucket.
        OrionClient.getInstance().getUploadSign(new SignCallBack() {
            @Override
            public void onSucceed(String result) {
                uploadTecent(result, compressFileName, srcPath);
            }

            @Override
            public void onFailed(int code, String msg) {
                GrabLogUtils.write(TAG + " UploadService getSign errcode = " + code + " onError: msg =  " + msg);
                // Without a signature the archive cannot be sent, so it is deleted rather than
                // left in the log directory.
                LogFileUtil.deleteFile(srcPath);
                LogErrorReporter.report("", "failed", "getSign Error, " + msg);
            }
        }, String.format("/%s/%s/androidclient/%s/%s/%s", TencentCloudConfig.APP_ID, TencentCloudConfig.BUCKET, LogUploadManager.getInstance().getOvsClientId(), TimeUtils.getFormattedTime("yyyy-MM-dd"), deviceId));
    }

    public static void startUpload(Context context, String from) {
        try {
            Intent intent = new Intent(context, UploadService.class);
            intent.putExtra(KEY_FROM, from);
            // Any exception from starting the service is caught and printed, so the caller is not
            // told that the start failed.
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void uploadTecent(final String sign, String fileName, final String srcPath) {
        // The object key is the dated device folder followed by the zip name.
        String remotePath = TencentCloudConfig.getRemotePath() + fileName;
        PutObjectRequest putObjectRequest = new PutObjectRequest();
        putObjectRequest.setBucket(TencentCloudConfig.BUCKET);
        putObjectRequest.setCosPath(remotePath);
        putObjectRequest.setSrcPath(srcPath);
        putObjectRequest.setSign(sign);
        putObjectRequest.setListener(new IUploadTaskListener() {
            @Override
            public void onSuccess(COSRequest request, COSResult result) {
                PutObjectResult putObjectResult = (PutObjectResult) result;
                if (putObjectResult != null) {
                    String msg = " 上传结果： " + "ret=" + putObjectResult.code + "; msg =" + putObjectResult.msg + "\n";
                    GrabLogUtils.write(TAG + " UploadService: " + msg);
                }
                // After a confirmed upload the entire log directory is deleted, including the
                // current log file and the zip.
                LogFileUtil.deleteDir(new File(LogUploadManager.getInstance().getLogDir()));
                GrabLogUtils.write("systemMsg: " + LogUploadManager.getInstance().getLogSystemMsg());
            }

            @Override
            public void onFailed(COSRequest request, COSResult result) {
                LogFileUtil.deleteFile(srcPath);
                LogErrorReporter.report(sign, "failed", result.msg);
                GrabLogUtils.write(TAG +" ret =" + result.code + "; msg =" + result.msg);
            }

            @Override
            public void onProgress(COSRequest request, long currentSize, long totalSize) {
            }

            @Override
            public void onCancel(COSRequest request, COSResult result) {
                LogErrorReporter.report(sign, "cancel", result.msg);
            }
        });
        // Returns at once; the listener above handles the result after onHandleIntent has
        // finished.
        UploadService.sCosClient.putObjectAsyn(putObjectRequest);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (!Constant.isLogEnable()) {
            return;
        }
        // Declared outside the try so the catch block can delete the zip once its path has been
        // assigned.
        String zipFilePath = "";
        try {
            File logFile = new File(Constant.getLogFilePath());
            String zipSrcPath = logFile.getAbsolutePath();

            // Keeps only the current log file in the log directory before zipping.
            LogFileUtil.deleteOtherFile(logFile.getName(), LogUploadManager.getInstance().getLogDir());
            // When logs live in the cache directory, the tree under the default sdcard location is
            // removed.
            if (!LogUploadManager.getInstance().getLogDir().equals(LogUploadManager.LOG_PATH_DEFAULT)) {
                LogFileUtil.deleteDirectory(new File("/sdcard/xiaobao"));
            }
            // Checked again after cleanup, so that logging turned off in the meantime is reported
            // as a cancelled upload.
            if (!Constant.isLogEnable()) {
                LogErrorReporter.report("", "cancel", "logEnable = false");
                return;
            }
            // Uploads over mobile data happen only when isEnable4gUpload is set; otherwise any
            // network other than Wi-Fi cancels the run.
            if (!LogUploadManager.getInstance().isEnable4gUpload() && !NetUtil.isWifiNetWork(LogUploadManager.getInstance().getContext())) {
                GrabLogUtils.write(TAG + " not wifi connect");
                LogErrorReporter.report("", "cancel", "not wifi connect");
                return;
            }

            String fileName = getCompressFileName();
            zipFilePath = new File(LogUploadManager.getInstance().getLogDir(), fileName).getAbsolutePath();
            String deviceId = PublicMethod.getDeviceId();
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = "mobile_device_id";
            }
            // The archive is written into the log directory, so the directory removal after a
            // successful upload clears it as well.
            ZipjUtils.compressZip4j(zipSrcPath, zipFilePath, deviceId);
            getSign(deviceId, fileName, zipFilePath);
        } catch (Exception e) {
            LogFileUtil.deleteFile(zipFilePath);
            GrabLogUtils.write(TAG + " UploadService onHandleIntent error: " + e.getMessage());
            LogErrorReporter.report("", "failed", "onHandleIntent Error, " + e.getMessage());
            e.printStackTrace();
        }
    }
}
