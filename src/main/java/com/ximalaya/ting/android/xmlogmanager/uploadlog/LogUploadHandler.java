/*
 * Uploads locally written log files to a server in multipart batches of limited size, on a
 * dedicated background thread. The constructor builds per-process directory paths, starts a
 * HandlerThread whose UploadMessageHandler runs all upload work in order, registers a
 * permission-guarded broadcast receiver and an app-status listener, and arms a first timed upload
 * 25 seconds out. Triggers arrive as messages: a supplied file list is uploaded directly, while
 * the other codes flush the logger and upload whatever sits in the temp directory, most of them
 * only after canUpdate passes. Each response's headers and body then rewrite shared timing state
 * (nextDelay, retryInterval, the timer delay, the inherited request timestamp and fail count) that
 * decides when the next attempt may run.
 */
package com.ximalaya.ting.android.xmlogmanager.uploadlog;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ximalaya.ting.android.xmlog.XmLogger;
import com.ximalaya.ting.android.xmlog.action.IUploadHandler;
import com.ximalaya.ting.android.xmlog.manager.FileUtil;
import com.ximalaya.ting.android.xmlog.manager.Log;
import com.ximalaya.ting.android.xmlog.manager.Util;
import com.ximalaya.ting.android.xmlog.manager.Xlog;
import com.ximalaya.ting.android.xmutil.Logger;
import com.ximalaya.ting.android.xmutil.app.XmAppHelper;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Inherits the request timestamp intervalMillis, failCount, switchState and canUpload from
 * UploadFailStrategy; those inherited fields are read and written here alongside the local timing
 * fields.
 */
public class LogUploadHandler extends UploadFailStrategy implements IUploadHandler {

    /**
     * Handles synchronous log uploads; it is handed the same upload handler, so its work shares
     * this thread.
     */
    final SyncLogUploadStrategy syncUploader;
    private String cacheDir;
    private String fileDir;
    private String tempDir;
    private LogConfig config;
    private String uploadUrl;
    private String processName;
    /**
     * Files at or beyond this index in a list are not added to the batch at that index; see
     * uploadFiles.
     */
    private static int maxUploadCount = 10;//一次最大文件数
    /**
     * A file is added only while the running batch total stays under 56,320 bytes, unless the
     * batch is still empty.
     */
    private static int maxBatchSize = 1024 * 55;//单次最大大小，55kb
    private Context context;
    /**
     * Static, so the constructor rewrites it by prefixing the package name to its current value.
     */
    public static String uploadPermission = ".xmlog.XMLOGUPLOAD";
    /**
     * Seconds to wait after the last request before isUploadDue passes; it is set from the
     * "xlog.nextDelay" header or the JSON body and cleared once the wait has passed.
     */
    private int nextDelay = 0; //下次停顿时间 //单位秒
    /**
     * Milliseconds; set from the "xlog.bi" header with a floor of 15000 and used only by
     * isIntervalElapsed.
     */
    int retryInterval = 15 * 1000;//重试间隔 //单位毫秒
    long lastUploadTime = 0;//上次上传时间
    /**
     * Period in milliseconds of the repeating message-17 timer; scheduleUpload keeps it at 15000
     * or more.
     */
    private int scheduledDelay = 0;//当前延时队列时间

    private static FileListCallback uploadListener;//上传文件前回调
    private static String TAG = "LogUploadHandler";
    /**
     * Latest constructed handler, used by the static triggerUpload.
     */
    private static LogUploadHandler instance;

    private final DebugLogUploadStrategy debugLogger;
    UploadMessageHandler handler;
    boolean uploadPaused = false;

    private String uploadDir;

    /**
     * The handler must exist before syncUploader is built and before scheduleUpload posts to it,
     * so the thread is started first.
     */
    public LogUploadHandler(Context context, LogConfig config) {
        this.config = config;
        this.context = context;

        this.processName = Util.getProcessName(context);
        this.uploadUrl = getUploadUrl();
        String dir = getFilesDirPath(context);
        // Paths are split per process, so two processes of the same app never share log
        // directories.
        this.cacheDir = dir + "/xlog_" + processName;
        this.fileDir = dir + "/xloggo/xlog_" + processName;
        this.tempDir = dir + "/xloggo/tmp_" + "xlog_" + processName;
        uploadPermission = context.getPackageName() + uploadPermission;

        // Every upload runs on this single thread, so uploads never overlap and network calls
        // never block the caller.
        HandlerThread sThread = new HandlerThread("XmLog_upload_thread");
        sThread.setPriority(Thread.MAX_PRIORITY);
        sThread.start();
        handler = new UploadMessageHandler(sThread.getLooper());
        syncUploader = new SyncLogUploadStrategy(context, config, handler);
        debugLogger = new DebugLogUploadStrategy(context, config);
        UploadLogUtil.initDebuggable(context);
        UploadReceiver myReceiver = new UploadReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ximalaya.ting.android.XMLog");
        // Only senders holding the package-prefixed permission can deliver the broadcast to this
        // receiver.
        context.registerReceiver(myReceiver, filter, uploadPermission, null);
        setInstance();
        // The first timed upload fires 25 s after construction and then repeats itself through
        // message 17.
        scheduleUpload(25000);
        registerAppStatusListener();

        // In debuggable builds, the upload environment is restored from the stored "xlog_env"
        // value, defaulting to 0.
        if (UploadLogUtil.isAppDebuggable(context)) {
            UploadFailStrategy.setEnvironment(context,
                    LogMmkvStore.getInstance(context).getInt("xlog_env", 0));
        }

    }


    /**
     * Runs on the upload thread and maps message codes to actions; any exception is swallowed
     * except an UnSupportOptionException with code 5 in a debuggable app.
     */
    class UploadMessageHandler extends Handler {

        public UploadMessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                // Code 8 carries a file list from uploadFileList and uploads it from index 0
                // without the canUpdate check that the other codes go through.
                if (msg.what == 8) {
                    Logger.e("logUpload", "lh--文件改变触发上报");
                    if (msg.obj != null) {
                        uploadFiles((List<File>) msg.obj, 0);
                    }
                } else if (msg.what == 16) {
                    flushAndUpload();

                } else if (msg.what == 18) {
                    Logger.e("logUpload", "lh--退后台触发上报");
                    flushAndUpload();

                } else if (msg.what == 19) {
                    Logger.e("logUpload", "lh--切换环境触发上报");
                    flushAndUpload();
                } else if (msg.what == 17) {

                    Logger.e("logUpload", "lh--时间间隔触发上报");
                    // Re-arms the same period before flushing, which keeps the timer repeating;
                    // after scheduleUpload it is never below 15000 once set.
                    if (scheduledDelay >= 15000) {
                        scheduleUpload(scheduledDelay);
                    }

                    flushAndUpload();
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (e instanceof UnSupportOptionException) {
                    if (((UnSupportOptionException) e).getCode() == 5
                            && UploadLogUtil.isAppDebuggable(context)) {
                        // Rethrown as unchecked so it escapes handleMessage and stops the upload
                        // thread in debug builds.
                        throw new RuntimeException(e.getMessage());
                    }
                }

            }

        }
    }


    private void registerAppStatusListener() {

        BackgroundUploadListener backgroundUploadListener = new BackgroundUploadListener(this);
        XmAppHelper.registerAppStatusChangedListener(backgroundUploadListener);
    }

    /**
     * Two gates measured from intervalMillis, the start time of the last request. Example: with a
     * last request at T and nextDelay 20, this is true only from T+20000 ms, and never before
     * T+15000 ms whatever nextDelay is; with no prior request (0), both gates pass and only
     * canUpload decides.
     */
    boolean isUploadDue() {
        long currentTime = System.currentTimeMillis();

        //判断是否超出了文件上传的间隔时间
        boolean isTiInterval = true;
        if (nextDelay > 0 && intervalMillis > 0) {
            isTiInterval = currentTime >= intervalMillis + nextDelay * 1000;
            //字段返回重置，需要设置为0
            if (isTiInterval) {
                // Reset once consumed, so a server-given pause applies to one wait only.
                nextDelay = 0;
            }
        }
        //距上次请求至少间隔15秒
        boolean isBiInterval = true;
        if (intervalMillis > 0 && currentTime - ((long) (intervalMillis + +15 * 1000)) < 0) {
            isBiInterval = false;
        }
        return canUpload() && isTiInterval && isBiInterval;
    }

    /**
     * Flushes buffered logs to disk before listing tempDir, so the files picked up include the
     * latest entries.
     */
    private void flushAndUpload() throws Exception {
        if (canUpdate()) {
            XmLogger.manualFlushFile();
            List<File> allFileList = FileUtil.getAllFile(tempDir);
            if (allFileList == null || allFileList.size() == 0) {
                return;
            }
            uploadFiles(allFileList, 0);
        }
    }

    private void setInstance() {
        instance = this;
    }

    /**
     * Derives from the configured client, keeping its settings, and applies fixed timeouts of 30 s
     * connect, 60 s write and 20 s read; with no configured client, it builds a fresh one with the
     * same timeouts.
     */
    private OkHttpClient buildHttpClient() {
        OkHttpClient client = config != null ? config.getHttpClient() : null;
        if (client != null) {
            return client.newBuilder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
        }
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Called from triggerUpload; it posts code 16 only when isUploadDue passes, and canUpdate
     * checks it again on the upload thread.
     */
    private void requestUpload() {

        if (!isUploadDue()) {
            return;
        }
        Handler sHandler = handler;
        if (sHandler == null) {
            return;
        }
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(16));
        }
    }

    /**
     * 能否上传，规定上报的间隔
     */
    final boolean isIntervalElapsed() {
        // True only when retryInterval has passed both since the last request start and since
        // lastUploadTime; a non-positive retryInterval always yields false.
        if (retryInterval > 0) {
            long currentTime = System.currentTimeMillis();
            return (currentTime - (intervalMillis + retryInterval)) >= 0 && (currentTime - (lastUploadTime + retryInterval)) >= 0;
        }
        return false;
    }

    /**
     * Gates every code except 8: debug config, timing from isUploadDue, and an available network
     * must all hold.
     */
    @Override
    public boolean canUpdate() {
        return config != null && config.isDebug() && isUploadDue() 
               && UploadLogUtil.isNetworkAvailable(context);
    }

    @Override
    public boolean canUploadSyncLog() {
        return syncUploader != null && syncUploader.canUploadSyncLog();
    }

    @Override
    public String getCacheDir() {
        return cacheDir;
    }

    @Override
    public String getFileDir() {
        return fileDir;
    }

    /**
     * Returns null when canUpload fails, no Global is configured, or Gson serialization throws.
     */
    @Override
    public String getGlobalParams() {
        if (canUpload()) {
            try {
                Global global = config.getGlobal();
                if (global != null) {
                    return new Gson().toJson(global);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public String getUploadDir() {
        return uploadDir;
    }

    @Override
    public void onDebugLog(String first, String time, String format) {
        if (debugLogger != null) {
            debugLogger.onDebugLog(first, time, format);
        }
    }

    /**
     * 上传目录下的文件
     *
     * @param files 上传文件列表
     */
    @Override
    public synchronized void uploadFileList(List<File> files) {
        // Synchronized and non-blocking: the list is only queued as message 8, and a null config
        // silently drops it.
        if (files == null || files.size() <= 0)
            return;
        if (config != null) {
            Handler sHandler = handler;
            if (sHandler == null) {
                Log.e(TAG, "初始化未完成或者初始化错误，请检查初始化流程");
                return;
            }
            handler.sendMessage(handler.obtainMessage(8, files));
        }
    }

    @Override
    public void uploadSyncLog(XmLogger.Builder xLogBuilder) {
        if (syncUploader != null) {
            syncUploader.uploadSyncLog(xLogBuilder);
        }
    }

    /**
     * Does nothing until a handler has been constructed.
     */
    static void triggerUpload() {
        LogUploadHandler sDefault = instance;
        if (sDefault != null) {
            sDefault.requestUpload();
        }
    }

    private static String getFilesDirPath(Context context) {
        return context.getFilesDir().getPath();
    }

    /**
     * 触发延迟上传
     *
     * @param delayTime 延迟上传时间
     */
    private void scheduleUpload(int delayTime) {
        // A delay of 0 only cancels the pending timer and leaves scheduledDelay unchanged.
        // Example: a delay of 5000 is raised to 15000, while 30000 is used as given; any older
        // message 17 is removed first, so only one timer is ever pending.
        if (delayTime == 0) {
            handler.removeMessages(17);
            return;
        }
        handler.removeMessages(17);
        if (delayTime < 15000) {
            scheduledDelay = 15000;
        } else if (delayTime != scheduledDelay) {
            scheduledDelay = delayTime;
        }
        if (scheduledDelay >= 15000) {
            handler.sendMessageDelayed(handler.obtainMessage(17), scheduledDelay);
        }
    }

    /**
     * Builds one multipart batch from startIndex, posts it synchronously on the calling (upload)
     * thread, applies the server's timing headers, and on success deletes the files the server
     * names and recurses for the rest when no pause was requested.
     */
    private void uploadFiles(List<File> filesList, int startIndex) throws Exception {
        if (XmLogger.Control.isNotSend()) {
            return;
        }

        if (uploadListener != null) {
            uploadListener.onFilesReady(filesList);
        }
        MediaType mediaType = MediaType.parse("application/octet-stream");
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        int count = 0;
        long uploadFileLength = 0;
        long totalFileLength = 0;
        boolean uploadInfoEnabled = XlogUploader.getInstance().isEnabled();
        StringBuilder stringBuilder = uploadInfoEnabled ? new StringBuilder() : null;
        for (int i = startIndex; i < filesList.size(); i++) {
            File file = filesList.get(i);
            if (!file.exists() || !file.isFile()) {
                continue;
            }
            // Counts every existing file scanned, including those deleted or skipped below, so
            // "pending" reflects all of them.
            totalFileLength += file.length();
            // At exactly index 10 the file is left out and startIndex jumps to 10; later files can
            // still be added and keep incrementing it.
            if (i == maxUploadCount) {
                startIndex = maxUploadCount;
            } else if (file.length() > 160 * 1024) {//删除160kb以上文件
                // Files over 163,840 bytes are deleted without being uploaded.
                file.delete();
            } else if (uploadFileLength + file.length() < maxBatchSize || count < 1) {//单次总大小不超过55kb，至少包含一个文件
                RequestBody bodyFile = RequestBody.create(mediaType, file);
                builder.addFormDataPart("file", file.getName(), bodyFile);
                if (stringBuilder != null && XmLogHelper.getInstance().getUploadTask() != null) {
                    XmLogHelper.getInstance().getUploadTask().onFileAdded();
                }
                uploadFileLength += file.length();
                count++;
                // Advances once per added file, so after the loop it marks where the recursive
                // call resumes.
                startIndex++;
            }
        }
        // Nothing addable means no request and no change to timing state.
        if (count == 0) {
            return;
        }

        Global global = config.getGlobal();
        if (global == null) {
            return;
        }
        global.checkAppId();
        global.checkDeviceId();
        global.checkVersion();
        global.checkChannel();
        global.setSendTime(System.currentTimeMillis());
        String globalValue = UploadLogUtil.toGlobalJson(global);
        if (!TextUtils.isEmpty(globalValue)) {
            String appKey = config.getAppKey();
            if (appKey == null) {
                appKey = "";
            }
            // The global JSON is gzipped, then XOR-encoded in place with the app key (empty when
            // unset) before being sent as part "g".
            byte[] bytes = UploadLogUtil.gzipString(globalValue, "UTF-8");
            XorUtil.xorEncode(bytes, appKey);
            RequestBody globalBody = RequestBody.create(null, bytes);
            builder.addFormDataPart("g", null, globalBody);
            if (stringBuilder != null) {
                stringBuilder.append("global=").append(globalValue);
            }
        }
        long pending = totalFileLength - uploadFileLength;
        builder.addFormDataPart("pending", String.valueOf((pending > 0 ? pending : 0)) + "");
        MultipartBody multipartBody = builder.build();
        Request request = new Request.Builder().url(getUploadUrl()).header("Content-Type", "text/html; charset=utf-8;").post(multipartBody).build();
        Response response = null;
        boolean isCheckLogFile = false;
        String responseMessage = null;
        int responseCode = 0;
        Map headers = null;
        try {
            // Records the request start before executing, so isUploadDue measures its gaps from
            // the moment the request began and not from when it finished.
            resetRetryTime();
            OkHttpClient client = buildHttpClient();
            intervalMillis = System.currentTimeMillis();//请求时间戳
            response = client.newCall(request).execute();
            // Any value other than "true", including a missing header, re-enables sending, so each
            // response overrides the last.
            if ("true".equals(response.header("xlog.send", null))) {
                XmLogger.Control.setNotSend(true);
            } else {
                XmLogger.Control.setNotSend(false);
            }
            String switchState = response.header(switchHeader, null);
            if (!TextUtils.isEmpty(switchState)) {
                this.switchState = switchState;
            }
            String closeTypesStr = response.header("xlog.write", null);
            // The literal "__null__" leaves the current close-write types unchanged.
            if (closeTypesStr != null && !"__null__".equals(closeTypesStr)) {
                XmLogger.Control.setCloseWriteTypes(Arrays.asList(closeTypesStr.split(",")));
            }
            String nextDelay = response.header("xlog.nextDelay", null);
            if (nextDelay != null) {
                try {
                    this.nextDelay = Integer.valueOf(nextDelay);
                } catch (Exception e) {
                }
            }

            String tiDelay = response.header("xlog.ti", null);//下次上传停顿时间
            if (tiDelay != null) {
                try {
                    int ti = Integer.parseInt(tiDelay);
                    ti = ti * 1000;
                    // Seconds are converted to milliseconds with a 15 s floor; for new users, a
                    // value of 15 s or more is replaced by the new-user header (floored at 15 s),
                    // or by 15 s when that header is absent.
                    if (ti < 15000) {
                        ti = 15000;
                    } else if (XmLogger.getConfig().isNewUser()) {
                        String nextTi = response.header("x-xlog-new-user-ti", null);//新用户下次上传时间
                        if (nextTi != null) {
                            int newUserTi = Integer.parseInt(nextTi);
                            ti = newUserTi * 1000 > 15000 ? newUserTi * 1000 : 15000;
                        } else {
                            ti = 15000;
                        }
                    }
                    scheduleUpload(ti);
                } catch (Exception ignored) {
                }
            } else {
                // With no "xlog.ti" header, the timer falls back to 10 minutes.
                scheduleUpload(600000);
            }

            String biTime = response.header("xlog.bi", null);//下次上传间隔时间
            if (biTime != null) {
                try {
                    int retry = Integer.parseInt(biTime);

                    // Example: "20" gives 20000 ms, while "10" or "15" give 15000.
                    if (retry > 15) {
                        retryInterval = retry * 1000;
                    } else {
                        retryInterval = 15000;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            responseCode = response.code();

            if (XlogUploader.getInstance().isEnabled()) {
                headers = XlogUploader.headersToMap(response.headers());
            } else {
                headers = null;
            }

            if (response.isSuccessful()) {
                failCount = 0;//成功后重置失败次数
                responseMessage = response.body().string();
                JSONObject jsonObject = new JSONObject(responseMessage);
                // getString throws if "msg" is absent; that lands in the generic catch, which
                // counts a failure even though failCount was just reset.
                String msg = jsonObject.getString("msg");
                if (this.nextDelay <= 0) {
                    this.nextDelay = jsonObject.optInt("nextDelay", 0);
                }
                // Only files whose names the server echoes back are deleted; the rest stay for a
                // later attempt.
                String[] fileNames = msg.split(",");
                for (String fileName : fileNames) {
                    for (File file : filesList) {
                        if (fileName.equals(file.getName()) && file.exists()) {
                            file.delete();
                            break;
                        }
                    }
                }
                // Recurses only for a partial batch and only when the server asked for no pause;
                // otherwise the rest wait for a later trigger.
                if (startIndex < filesList.size() && startIndex > 0) {
                    if (this.nextDelay <= 0) {
                        uploadFiles(filesList, startIndex);
                    }
                }
                // Short pauses are stretched. Example: 3 becomes 3+3+10 = 16 seconds.
                if (this.nextDelay > 0 && this.nextDelay < 10) {
                    this.nextDelay = this.nextDelay + this.nextDelay + 10;
                }
            } else {
                this.nextDelay = 0;
                failCount++;
                isCheckLogFile = true;
            }
            if (uploadInfoEnabled) {//开关执行
                XlogUploader.UploadInfo uploadInfo = new XlogUploader.UploadInfo();
                uploadInfo.realtime = false;
                uploadInfo.data = stringBuilder.toString();
                uploadInfo.url = getUploadUrl();
                uploadInfo.responseCode = responseCode;
                uploadInfo.returnData = responseMessage;
                uploadInfo.setHeaders(headers);
                XlogUploader.getInstance().upload(uploadInfo);
            }
        } catch (UnSupportOptionException e) {
            if (UploadLogUtil.isAppDebuggable(context)) {
                throw e;
            }
        } catch (IOException e) {
            this.nextDelay = 0;
            failCount++;
            isCheckLogFile = true;
        } catch (Exception e) {
            this.nextDelay = 0;
            failCount++;
            isCheckLogFile = true;
            if (e instanceof UnSupportOptionException) {
                throw e;
            }
        } finally {
            // After any failure the log directory is checked; the response is always closed here
            // to free its connection.
            if (isCheckLogFile) {
                Xlog.checkLogDir();
            }
            if (response != null) {
                response.close();
            }
        }

    }

}
