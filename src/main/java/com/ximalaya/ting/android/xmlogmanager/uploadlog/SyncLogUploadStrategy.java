/*
 * Buffers log builders in a bounded queue and sends them in batches to the realtime URL.
 * uploadSyncLog hands each entry to a single enqueue thread, which queues it and calls
 * submitUploadTask. That method throttles attempts by uploadIntervalMs since the last attempt,
 * then runs UploadBatchTask on a single upload thread. The batch task checks the server delay,
 * retry backoff and network, joins the queued logs into newline-separated text, prefixes global
 * JSON, gzips and XORs it, and doUpload posts it. Response headers tune the delay, gap and send
 * switches, and failures raise failCount, which drives the backoff in calculateRetryTime.
 */
package com.ximalaya.ting.android.xmlogmanager.uploadlog;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.ximalaya.ting.android.xmlog.XmLogger;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.httpclient.HttpConfig;
import com.ximalaya.ting.httpclient.HttpRequestManager;
import com.ximalaya.ting.httpclient.Request2;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Relies on intervalMillis, retryTime and failCount from UploadFailStrategy; intervalMillis holds
 * the time of the last upload attempt once doUpload has run.
 */
class SyncLogUploadStrategy extends UploadFailStrategy {
    private Context appContext;
    /**
     * Capacity 200 is set in the constructor; the enqueue thread fills it and the upload thread
     * drains it.
     */
    private BlockingQueue<LogEntry> logQueue;
    private ExecutorService enqueueExecutor;
    private ThreadPoolExecutor uploadExecutor;
    private LogConfig uploadConfig;
    private String uploadTag;
    /**
     * Minimum gap in milliseconds between attempts, measured from intervalMillis; the
     * x-xlog-async-gap header may replace it, and 0 turns off both the wait in submitUploadTask
     * and rescheduleUpload.
     */
    private long uploadIntervalMs = 100;
    /**
     * Seconds taken from the x-xlog-r-delay header; while positive and an attempt has been made,
     * canUploadNow waits this long after the last attempt instead of checking backoff and network.
     */
    private int serverDelaySeconds;
    private Handler handler;
    /**
     * Entries of the batch now being sent; only the upload thread touches it, and each batch ends
     * with it cleared after its entries are reported as success or re-logged.
     */
    private ArrayList<LogEntry> pendingEntries = new ArrayList<>(50);
    /**
     * True while a deferred submission is pending, so submitUploadTask returns early;
     * UploadBatchTask sets it back to false when it finishes.
     */
    boolean uploading = false;
    Runnable scheduledTask = new SyncFlushTask(this);
    /**
     * When false, calculateRetryTime ignores the first five failures before backing off.
     */
    private static boolean debugFlag = false;

    SyncLogUploadStrategy(Context context, LogConfig config, Handler mHandler) {
        AppMethodBeat.i(52155);
        uploadConfig = config;
        uploadTag = getRealtimeUrl();
        // A single thread runs EnqueueTask, so entries reach the queue in the order uploadSyncLog
        // received them.
        enqueueExecutor = Executors.newSingleThreadExecutor(new LogProducerThreadFactory(this));
        initExecutor();
        logQueue = new LinkedBlockingQueue<>(200);
        appContext = context;
        handler = mHandler;
        AppMethodBeat.o(52155);
    }

    private void initExecutor() {
        AppMethodBeat.i(52169);
        // One thread with an unbounded task queue keeps batches strictly sequential; core timeout
        // lets the thread end after two idle seconds.
        uploadExecutor = new ThreadPoolExecutor(1, 1, 2, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                new UploadThreadFactory(this));
        uploadExecutor.allowCoreThreadTimeOut(true);
        AppMethodBeat.o(52169);
    }

    private void initHttpClient() {
        AppMethodBeat.i(52189);
        // Runs before every post, reusing the client from the config when one is given and falling
        // back to the default HttpConfig otherwise.
        OkHttpClient client = uploadConfig != null ? uploadConfig.getHttpClient() : null;
        if (client == null) {
            HttpRequestManager.getInstance().init(HttpConfig.getInstance(appContext));
        } else {
            HttpConfig.Builder builder = new HttpConfig.Builder(appContext);
            builder.client(client);
            HttpConfig config = builder.build2();
            HttpRequestManager.getInstance().init(config);
        }
        AppMethodBeat.o(52189);
    }

    private void rescheduleUpload() {
        AppMethodBeat.i(52184);
        // Only reschedules when there is something queued and a positive gap; removing the old
        // callback first keeps at most one SyncFlushTask pending, e.g. a gap of 100 ms posts it
        // 3100 ms later.
        if (handler != null && uploadIntervalMs > 0 && logQueue.size() > 0) {
            handler.removeCallbacks(scheduledTask);
            long realInterval = uploadIntervalMs + 3000;
            handler.postDelayed(scheduledTask, realInterval);
        }
        AppMethodBeat.o(52184);
    }

    private void reportPendingSuccess() {
        AppMethodBeat.i(52205);
        // Called only after the server answered ret 0, before doUpload clears the batch.
        if (pendingEntries.size() > 0) {
            for (LogEntry entry : pendingEntries) {
                reportRealtimeUpload(entry.builder, "0", "success");
            }
        }
        AppMethodBeat.o(52205);
    }

    final synchronized void submitUploadTask() {
        AppMethodBeat.i(52167);
        // Each exit path repeats AppMethodBeat.o with the id given to AppMethodBeat.i so the calls
        // stay paired.
        if (uploading) {
            AppMethodBeat.o(52167);
            return;
        }
        if (uploadIntervalMs > 0) {
            // Example: last attempt at t=1000 with a 100 ms gap gives 1100; at t=1040 timeDiff is
            // -60, so submission is deferred by 60 ms.
            long nextUploadTime = intervalMillis + uploadIntervalMs;
            long timeDiff = System.currentTimeMillis() - nextUploadTime;
            if (timeDiff < 0) {
                // Without a handler nothing is scheduled and the call just returns, leaving the
                // entries for a later trigger.
                if (handler != null) {
                    uploading = true;
                    handler.postDelayed(new SyncFlagResetTask(this), Math.abs(timeDiff));
                }
                AppMethodBeat.o(52167);
                return;
            }
        }
        // First ever submission: stamps the time so later gap and backoff checks have a base.
        if (intervalMillis <= 0) {
            intervalMillis = System.currentTimeMillis();
        }
        uploadExecutor.execute(new UploadBatchTask());
        AppMethodBeat.o(52167);
    }

    boolean canUploadSyncLog() {
        AppMethodBeat.i(52170);
        // Needs a config in debug mode and an available network; a null config always blocks.
        boolean can = uploadConfig != null && uploadConfig.isDebug() && UploadLogUtil.isNetworkAvailable(appContext);
        AppMethodBeat.o(52170);
        return can;
    }

    public void uploadSyncLog(XmLogger.Builder builder) {
        AppMethodBeat.i(52157);
        enqueueLog(builder);
        AppMethodBeat.o(52157);
    }

    private static void reportRealtimeUpload(XmLogger.Builder builder, String state, String errorMsg) {
        AppMethodBeat.i(52162);
        // Silently ignores a missing builder, empty state or null message.
        if (builder == null || TextUtils.isEmpty(state) || errorMsg == null) {
            AppMethodBeat.o(52162);
            return;
        }
        int metaId = 0;
        String content = builder.getLogContent();
        // The cheap substring test avoids JSON parsing for most logs; content that fails to parse
        // leaves metaId at 0.
        if (content != null && content.contains("metaId")) {
            try {
                JSONObject jsonObject = new JSONObject(content);
                metaId = jsonObject.optInt("metaId");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Emits a monitoring log of type xlogMonitor/realtimeUpload carrying the state code, the
        // source type and subType, metaId and the message.
        XmLogger.log(
                XmLogger.Builder.buildLog("xlogMonitor", "realtimeUpload").putString("state", state).putString("type", builder.getType())
                        .putString("subType", builder.getSubType()).putInt("metaId", metaId).putString("errorMsg", errorMsg));
        AppMethodBeat.o(52162);
    }

    private boolean canUploadNow() {
        AppMethodBeat.i(52173);
        boolean canUpload = true;
        // After a server-requested delay, only elapsed time matters, e.g. last attempt at t=0 with
        // a 30 s delay allows uploads from t=30000; otherwise both backoff and the debug/network
        // check must pass.
        if (intervalMillis > 0 && serverDelaySeconds > 0) {
            long expectTime = intervalMillis + serverDelaySeconds * 1000;
            long diffTime = expectTime - System.currentTimeMillis();
            canUpload = diffTime <= 0;
        } else {
            if (!canUpload() || !canUploadSyncLog()) {
                canUpload = false;
            }
        }
        AppMethodBeat.o(52173);
        return canUpload;
    }

    @Override
    protected long randomDelay() {
        AppMethodBeat.i(52185);
        // nextInt(60000) yields 0 to 59999 and the modulo folds 59999 to 0, so the delay is 0 to
        // 59998 ms, seeded by the clock.
        long random = new Random(System.currentTimeMillis()).nextInt(60000) % 59999;
        AppMethodBeat.o(52185);
        return random;
    }

    void triggerUpload() {
        AppMethodBeat.i(52207);
        submitUploadTask();
        AppMethodBeat.o(52207);
    }

    private void enqueueLog(XmLogger.Builder builder) {
        AppMethodBeat.i(52160);
        LogEntry entry = new LogEntry(builder);
        enqueueExecutor.execute(new EnqueueTask(entry));
        AppMethodBeat.o(52160);
    }

    @Override
    protected boolean canUpload() {
        AppMethodBeat.i(52176);
        // A retryTime of 0 or less triggers a fresh calculation from failCount before comparing
        // against the last attempt time.
        if (retryTime <= 0) {
            calculateRetryTime();
        }
        boolean canUpload = System.currentTimeMillis() >= intervalMillis + retryTime;
        AppMethodBeat.o(52176);
        return canUpload;
    }

    private void doUpload(byte[] data, XlogUploader.UploadInfo uploadInfo) {
        AppMethodBeat.i(52198);
        //post request
        Response response = null;
        String returnData = null;
        try {
            // Stamps the attempt time first so a thrown exception still counts toward throttling
            // and backoff.
            intervalMillis = System.currentTimeMillis();
            initHttpClient();
            resetRetryTime();
            Request2.RequestBuilder builder = HttpRequestManager.getInstance().newRequest(getRealtimeUrl());
            builder.addByteParam("log", null, data);
            response = builder.post();
            String header = response.header("x-xlog-r-delay", null);
            // A missing header clears the delay; an unparsable one keeps the previous value.
            if (TextUtils.isEmpty(header)) {
                serverDelaySeconds = 0;
            } else {
                try {
                    serverDelaySeconds = Integer.parseInt(header);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            String header1 = response.header("x-xlog-m-b", null);
            if (header1 != null) {
                // The comma-separated header value becomes the list passed to
                // XmLogger.Control.setSyncCloseTypes.
                List<String> mBList = Arrays.asList(header1.split(","));
                if (mBList.size() > 0) {
                    XmLogger.Control.setSyncCloseTypes(mBList);
                }
            }
            String header2 = response.header("x-xlog-async-gap", null);
            if (header2 != null) {
                try {
                    int asyncGap = Integer.parseInt(header2);
                    // Negative gaps are ignored; 0 is accepted and disables interval throttling.
                    if (asyncGap >= 0) {
                        uploadIntervalMs = asyncGap;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            String header3 = response.header("x-xlog-send", null);
            if (header3 != null) {
                // Any value other than exactly "true" turns the flag off.
                if ("true".equals(header3)) {
                    XmLogger.Control.setSyncLogNotSend(true);
                } else {
                    XmLogger.Control.setSyncLogNotSend(false);
                }
            }
            int responseCode = response.code();
            Map<String, String> headers = null;
            if (XlogUploader.getInstance().isEnabled()) {
                headers = XlogUploader.headersToMap(response.headers());
            }
            // A 2xx response still fails when the body's ret is nonzero; a body without ret makes
            // getInt throw, which reaches the catch below with the batch still in pendingEntries.
            if (response != null && response.isSuccessful()) {
                returnData = response.body().string();
                JSONObject jsonObject = new JSONObject(returnData);
                if (jsonObject.getInt("ret") != 0) {
                    onUploadFailure("1", "response success ret : " + jsonObject.getInt("ret"));
                } else {
                    failCount = 0;
                    reportPendingSuccess();
                }
            } else if (response != null) {
                onUploadFailure("1", "response code : " + response.code());
            }
            // Runs after onUploadFailure so failed entries are re-logged before the batch is
            // dropped.
            pendingEntries.clear();
            if (uploadInfo != null) {
                uploadInfo.realtime = true;
                uploadInfo.url = getRealtimeUrl();
                uploadInfo.responseCode = responseCode;
                uploadInfo.returnData = returnData;
                uploadInfo.setHeaders(headers);
                XlogUploader.getInstance().upload(uploadInfo);
            }
        } catch (IOException e) {
            onUploadFailure("1", firstLineOf(e.getMessage()));
        } catch (Exception e) {
            onUploadFailure("1", firstLineOf(e.getMessage()));
        } finally {
            // Covers the exception paths, where the clear above was skipped.
            if (pendingEntries.size() > 0) {
                pendingEntries.clear();
            }
            //close response
            if (response != null) {
                response.close();
            }
            //recall check upload
            if (logQueue.size() > 0) {
                submitUploadTask();
            }
        }
        AppMethodBeat.o(52198);
    }

    private static String firstLineOf(String errorMsg) {
        AppMethodBeat.i(52164);
        if (TextUtils.isEmpty(errorMsg)) {
            AppMethodBeat.o(52164);
            return "";
        }
        String resultStr;
        String[] strArr;
        // Keeps only the text before the first newline, e.g. "timeout\n at ..." becomes "timeout";
        // text without a newline is returned whole.
        if (errorMsg.contains("\n") && (strArr = errorMsg.split("\n")) != null && strArr.length > 0) {
            resultStr = strArr[0];
            AppMethodBeat.o(52164);
            return resultStr;
        }
        AppMethodBeat.o(52164);
        return errorMsg;
    }

    @Override
    protected void calculateRetryTime() {
        AppMethodBeat.i(52180);
        int delta = debugFlag ? 0 : 5;
        // Example with debugFlag false: failCount 6 gives realCount 1 and a retry of 20 s plus up
        // to about 60 s; failCount 8 or more gives 80 s plus the random part.
        int realCount = failCount - delta;
        if (realCount <= 0) {
            retryTime = 0;
        } else if (realCount == 1) {
            retryTime = randomDelay() + 20000;
        } else if (realCount == 2) {
            retryTime = randomDelay() + 40000;
        } else if (realCount >= 3) {
            retryTime = randomDelay() + 80000;
        }
        AppMethodBeat.o(52180);
    }

    private void onUploadFailure(String type, String errorMsg) {
        AppMethodBeat.i(52203);
        // With async logging on, each failed entry is written again through XmLogger.log and
        // reported with the given state, so it is not lost; otherwise only the counters change.
        if (XmLogger.Control.isEnableAsyncLog() && pendingEntries.size() > 0) {
            for (LogEntry entry : pendingEntries) {
                XmLogger.log(entry.builder);
                reportRealtimeUpload(entry.builder, type, errorMsg);
            }
        }
        // The higher count lengthens the next backoff once canUpload recalculates retryTime.
        failCount++;
        rescheduleUpload();
        AppMethodBeat.o(52203);
    }

    private static class LogEntry {
        XmLogger.Builder builder;

        LogEntry(XmLogger.Builder builder) {
            this.builder = builder;
        }
    }

    private class UploadBatchTask implements Runnable {

        @Override
        public void run() {
            AppMethodBeat.i(52122);
            try {
                // A task can run after another one already drained the queue, so an empty queue is
                // simply skipped.
                if (logQueue.size() <= 0) {
                    return;
                }
                //check can upload
                if (!canUploadNow()) {
                    // While uploads are blocked, anything beyond 150 entries is drained so the
                    // 200-slot queue keeps room for producers.
                    if (logQueue.size() > 150) {
                        // Without async logging the overflow entries are dropped and reported with
                        // state 5, and no reschedule is posted.
                        if (!XmLogger.Control.isEnableAsyncLog()) {
                            while (logQueue.size() > 150) {
                                LogEntry entry = logQueue.take();
                                reportRealtimeUpload(entry.builder, "5", "more than max cache");
                            }
                            return;
                        } else {
                            while (logQueue.size() > 150) {
                                LogEntry entry = logQueue.take();
                                XmLogger.log(entry.builder);
                                // Overflow entries are handed to XmLogger.log; state 3 marks a
                                // server-requested delay and state 2 any other block.
                                if (intervalMillis > 0 && serverDelaySeconds > 0) {
                                    reportRealtimeUpload(entry.builder, "3", "delay log");
                                } else {
                                    reportRealtimeUpload(entry.builder, "2", "delay log");
                                }
                            }
                        }
                    }
                    rescheduleUpload();
                    return;
                }
                //build logs
                pendingEntries.clear();
                StringBuilder stringBuilder = new StringBuilder();
                while (logQueue.size() > 0) {
                    // Stops taking entries once the text reaches 52428800 characters; leftovers
                    // stay queued for the next run started from doUpload's finally block.
                    if (stringBuilder.length() < 52428800) {
                        LogEntry entry = logQueue.take();
                        pendingEntries.add(entry);
                        String log = entry.builder.buildLogStr();
                        stringBuilder.append(log);
                        // Guarantees one log per line in the payload.
                        if (!log.endsWith("\n")) {
                            stringBuilder.append("\n");
                        }
                    } else {
                        break;
                    }
                }
                if (stringBuilder.length() <= 0) {
                    return;
                }
                Global global = null;
                XlogUploader.UploadInfo uploadInfo = null;
                try {
                    global = uploadConfig.getGlobal();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String json = null;
                short headerSize = 0;
                if (global != null) {
                    json = UploadLogUtil.toGlobalJson(global);
                    try {
                        byte[] bytes = json.getBytes("UTF-8");
                        // The UTF-8 byte length of the global JSON goes into the gzip header so
                        // the reader can split it from the logs; 0 means no prefix.
                        headerSize = (short) bytes.length;
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                String logContent = null;
                if (json != null) {
                    logContent = json + stringBuilder.toString();
                } else {
                    logContent = stringBuilder.toString();
                }
                if (XlogUploader.getInstance().isEnabled()) {
                    uploadInfo = new XlogUploader.UploadInfo();
                    uploadInfo.data = logContent;
                }
                byte[] gzip = UploadLogUtil.gzipWithHeader(logContent, headerSize, "UTF-8");
                // A null result is treated like a failed upload, re-logging the batch and raising
                // failCount.
                if (gzip == null) {
                    onUploadFailure("1", "gzip failed");
                    return;
                }
                // XOR with the app key is applied to the compressed bytes in place before posting.
                XorUtil.xorEncode(gzip, uploadConfig.getAppKey());
                doUpload(gzip, uploadInfo);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on every exit, including early returns, so later submitUploadTask calls are
                // no longer blocked.
                uploading = false;
                AppMethodBeat.o(52122);
            }
        }

    }

    private class EnqueueTask implements Runnable {

        LogEntry entry;

        EnqueueTask(LogEntry entry) {
            this.entry = entry;
        }

        @Override
        public void run() {
            AppMethodBeat.i(52131);
            try {
                // Blocks while the queue holds 200 entries, holding back later entries on the
                // single enqueue thread.
                logQueue.put(entry);
                if (!uploading) {
                    submitUploadTask();
                }
            } catch (InterruptedException e) {
                // An interrupted put falls back to writing the entry through XmLogger.log and
                // reports state 1.
                XmLogger.log(entry.builder);
                reportRealtimeUpload(entry.builder, "1", firstLineOf(e.getMessage()));
                e.printStackTrace();
            }
            AppMethodBeat.o(52131);
        }
    }
}
