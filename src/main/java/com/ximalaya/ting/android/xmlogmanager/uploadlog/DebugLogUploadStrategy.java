/*
 * Turns raw debug log strings into upload tasks and posts each one as JSON to a collector
 * endpoint. The path runs through onDebugLog, parseAndEnqueue and submitTask to a TaskSubmitter on
 * the cached pool, which puts the task into the shared 150-slot queue and starts an
 * UploadConsumer. The consumer runs on a single-worker executor, drains the queue and calls
 * sendLog for each task. Parsing and sending catch their own exceptions, so a bad log is dropped
 * and the caller never sees the error.
 */
package com.ximalaya.ting.android.xmlogmanager.uploadlog;

import android.content.Context;

import com.ximalaya.ting.android.xmlog.XmLogger;
import com.ximalaya.ting.android.xmlog.manager.Log;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import com.ximalaya.ting.httpclient.HttpConfig;
import com.ximalaya.ting.httpclient.HttpRequestManager;
import com.ximalaya.ting.httpclient.Request2;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * debug 日志上传策略
 */
class DebugLogUploadStrategy extends UploadFailStrategy {

    /**
     * Shared between the TaskSubmitter producers and the UploadConsumer; with a capacity of 150,
     * put blocks producer threads while the queue is full.
     */
    private BlockingQueue<LogTask> taskQueue;
    private ExecutorService syncExecutor;
    /**
     * Core size 0, at most one thread and an unbounded work queue, so consumers run one after
     * another on a single thread. Because keep-alive is zero, that thread ends as soon as it goes
     * idle.
     */
    private ThreadPoolExecutor debugExecutor;
    private Context context;
    private LogConfig provider;

    /**
     * Overwritten by each constructor call, so it refers to the most recently built instance.
     */
    private static DebugLogUploadStrategy sInstance;

    public DebugLogUploadStrategy(Context context, LogConfig provider) {
        AppMethodBeat.i(52028);
        this.provider = provider;
        this.context = context;
        syncExecutor = Executors.newCachedThreadPool();
        taskQueue = new LinkedBlockingQueue<>(150);

        sInstance = this;
        AppMethodBeat.o(52028);
    }

    /**
     * Runs before every send and replaces the global HttpRequestManager config each time: it uses
     * the provider's OkHttpClient when one is given, otherwise the default HttpConfig for the
     * context.
     */
    private void initHttpClient() {
        AppMethodBeat.i(52056);
        OkHttpClient client = null;
        if (provider != null) {
            client = provider.getHttpClient();
        }
        if (null == client) {
            HttpRequestManager.getInstance().setConfig(HttpConfig.getInstance(context));
        } else {
            HttpConfig.Builder builder = new HttpConfig.Builder(context);
            builder.client(client);
            HttpConfig config = builder.build2();
            HttpRequestManager.getInstance().setConfig(config);
        }
        AppMethodBeat.o(52056);
    }

    /**
     * Creates the executor lazily with double-checked locking, then queues a new UploadConsumer on
     * every call; a consumer that finds the queue already drained ends at once.
     */
    private void startUploadLoop() {
        AppMethodBeat.i(52052);
        if (debugExecutor == null) {
            synchronized (this) {
                if (debugExecutor == null) {
                    debugExecutor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), new SyncThreadFactory(this));
                }
            }
        }
        debugExecutor.execute(new UploadConsumer());
        AppMethodBeat.o(52052);
    }

    /**
     * The type and subType arguments are ignored; both are read again from the raw string.
     */
    public void onDebugLog(String type, String subType, String logStr) {
        AppMethodBeat.i(52033);
        parseAndEnqueue(logStr);
        AppMethodBeat.o(52033);
    }

    /**
     * Plain concatenation: type "a" and subType "b" give a query ending in ?type=a&subType=b, and
     * a null argument appears as the text null.
     */
    public String buildCheckoutUrl(String type, String subType) {
        AppMethodBeat.i(52034);
        String url = "http://log-collector.example/collector/api/checkout/v1?type=" + type + "&subType=" + subType;
        AppMethodBeat.o(52034);
        return url;
    }

    /**
     * Splits on "&&" and sorts the segments: for example
     * type=t&&subType=s&&c={"k":1}&&logStr={...} gives type t, subType s, head
     * "type=t&&subType=s&&", extras {k=1} and logStr {...}. Input without any "&&" is dropped. Any
     * exception, such as bad JSON after c= or null input, is caught and the log is lost.
     */
    private void parseAndEnqueue(String raw) {
        AppMethodBeat.i(52043);
        try {
            String[] arrays = raw.split("&&");
            if (arrays.length > 1) {
                StringBuilder head = new StringBuilder(16);
                String type = null;
                String subType = null;
                Map<String, Object> extras = null;
                String logStr = null;

                //parse raw data , to construct a complete log data.
                for (int i = 0; i < arrays.length; i++) {
                    String data = arrays[i];
                    if (data != null) {
                        String value = data;
                        // Only the logStr prefix is matched case-insensitively; everything after
                        // it is kept, including further = signs.
                        if (data.toLowerCase().startsWith("logStr=".toLowerCase())) {
                            logStr = data.substring("logStr=".length(), data.length());
                        } else if (data.startsWith("c=")) {
                            // The rest of a c= segment must be a JSON object; a later c= segment
                            // replaces the extras of an earlier one.
                            value = data.substring(2);
                            JSONObject json = new JSONObject(value);
                            extras = new HashMap<>(4);
                            Iterator<String> keys = json.keys();
                            while (keys != null && keys.hasNext()) {
                                String key = keys.next();
                                Object v = json.get(key);
                                if (v == null) {
                                    v = "";
                                }
                                extras.put(key, v);
                            }
                        } else {
                            // Every segment other than logStr and c= goes into head with its
                            // separator, including unknown keys and repeated type or subType; only
                            // the first type and first subType are kept as fields.
                            head.append(data).append("&&");
                            if (data.startsWith("type=") && type == null) {
                                value = data.substring("type=".length(), data.length());
                                type = value;
                            } else if (data.startsWith("subType=") && subType == null) {
                                value = data.substring("subType=".length(), data.length());
                                subType = value;
                            }
                        }
                    }
                }
                // The task always gets a non-null map, which is empty when no c= segment had keys.
                Map<String, Object> map = new HashMap<>();
                if (extras != null && extras.size() > 0) {
                    map.putAll(extras);
                }

                submitTask(new LogTask(type, subType, head, map, logStr));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(52043);
    }


    /**
     * When sync logging is off, the cached pool is shut down; isShutdown then stays true, so every
     * later task is discarded even if the flag is turned back on.
     */
    private void submitTask(LogTask t) {
        AppMethodBeat.i(52047);
        boolean toDebugCondition = XmLogger.Control.isEnableSyncLog();
        if (!toDebugCondition || syncExecutor.isShutdown()) {
            syncExecutor.shutdown();
        } else {
            syncExecutor.submit(new TaskSubmitter(taskQueue, t));
        }
        AppMethodBeat.o(52047);
    }

    /**
     * Appends the extras to head as c=<json>, which follows the trailing && left by parsing, then
     * posts head, the common JSON and logStr. Both common and logStr must be JSON object text;
     * otherwise the resulting exception is caught and nothing is sent.
     */
    private void sendLog(LogTask task, String common) {
        AppMethodBeat.i(52069);
        Response response = null;
        try {
            initHttpClient();

            JSONObject body = new JSONObject();
            // This mutates task.head, so sending the same task a second time would append c=
            // twice.
            if (task.extras != null && task.extras.size() > 0) {
                task.head.append("c=").append(new JSONObject(task.extras).toString());
            }
            body.put("head", task.head.toString());
            body.put("common", new JSONObject(common));
            body.put("logStr", new JSONObject(task.logStr));
            Request2.RequestBuilder builder = HttpRequestManager.getInstance().newRequest(buildCheckoutUrl(task.type, task.subType));
            builder.contentType(body.toString());

            response = builder.post();
            int code = response.code();

            Map headers = null;
            // Headers are captured only for the optional XlogUploader report below, which repeats
            // the request body, URL, status code and response text (null on failure).
            if(XlogUploader.getInstance().isEnabled())
                headers = XlogUploader.headersToMap(response.headers());

            String resp = null;
            if (response != null && response.isSuccessful()) {
                resp = response.body().string();
                Log.i("debugLog", "上报成功" + resp);
            } else {
                Log.e("debugLog", "上报失败！");
            }

            if (XlogUploader.getInstance().isEnabled()) {
                XlogUploader.UploadInfo info = new XlogUploader.UploadInfo();
                info.realtime = false;
                info.data = body.toString();
                info.url = buildCheckoutUrl(task.type, task.subType);
                info.responseCode = code;
                info.returnData = resp;
                info.setHeaders(headers);
                XlogUploader.getInstance().upload(info);
            }

        } catch (IOException ioe) {
            ioe.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the body on every path, including when string() already read it or when an
            // exception was thrown after the post.
            if (response != null && response.body() != null) {
                response.body().close();
            }
        }
        AppMethodBeat.o(52069);
    }

    /**
     * One parsed log: head holds the raw header segments each followed by &&, extras holds the c=
     * keys, and logStr holds the JSON text after logStr=.
     */
    private class LogTask {
        public String type;
        public String subType;
        public StringBuilder head;
        public String logStr;
        Map<String, Object> extras;

        public LogTask(String type, String subType, StringBuilder head, Map<String, Object> extras, String logStr) {
            this.type = type;
            this.subType = subType;
            this.head = head;
            this.logStr = logStr;
            this.extras = extras;
        }
    }


    /**
     * Runs on the cached pool and moves one task into the bounded queue, so a blocking put waits
     * here rather than on the logging thread while 150 tasks are queued.
     */
    private class TaskSubmitter implements Callable {
        private LogTask task;
        private BlockingQueue<LogTask> queue;

        public TaskSubmitter(BlockingQueue<LogTask> queue, LogTask task) {
            this.queue = queue;
            this.task = task;
        }

        @Override
        public Object call() throws Exception {
            AppMethodBeat.i(52013);
            Void result = submit();
            AppMethodBeat.o(52013);
            return result;
        }

        public Void submit() {
            AppMethodBeat.i(52012);
            // Nothing is queued if single-log debugging is off when this runs; on interruption the
            // interrupt status is set again and the loop re-checks the flag.
            for (; XmLogger.Control.isSingleLogDebug(); ) {
                try {
                    queue.put(task);
                    //notify to upload log
                    startUploadLoop();
                    break;
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            AppMethodBeat.o(52012);
            return null;
        }
    }


    /**
     * Drains the queue until it is empty. take does not wait, because only this single-threaded
     * consumer removes tasks after seeing a non-zero size. A task is dropped when the Global info
     * cannot be read or is null.
     */
    private class UploadConsumer implements Runnable {

        @Override
        public void run() {
            AppMethodBeat.i(52005);
            for (; taskQueue.size() > 0; ) {
                try {
                    LogTask task = taskQueue.take();
                    Global provider = null;

                    try {
                        provider = DebugLogUploadStrategy.this.provider.getGlobal();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (provider == null) {
                        continue;
                    }
                    // The four checks run on the Global instance, in this order, before its JSON
                    // string is built for the common field.
                    provider.checkAppId();
                    provider.checkDeviceId();
                    provider.checkVersion();
                    provider.checkChannel();

                    String common = provider.createJsonStr();
                    sendLog(task, common);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            AppMethodBeat.o(52005);
        }
    }

}
