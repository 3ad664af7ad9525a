/*
 * Keeps per-module monitoring settings (ModuleConfig objects keyed by module name) in memory,
 * filling them from a SharedPreferences cache, from a built-in JSON set, or from a server reply.
 * updateConfig posts device details to the config URL, gunzips and XORs the reply, applies and
 * persists its "config" object when it differs from the cached string, then books the next fetch
 * on a single-thread scheduler; any failure stops all monitoring through XmApm and retries after
 * 50 to 69 minutes. getUploadLogConfig asks a second endpoint whether local files may be uploaded
 * and passes the key and path to LocalFileManager, reporting each outcome to DumpFileStateTrace
 * and an optional listener. init must run first, since the context-based methods return early
 * while the context is null.
 */
package com.ximalaya.ting.android.apm;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ximalaya.ting.android.apm.constants.UrlConstants;
import com.ximalaya.ting.android.apm.data.ApmInitConfig;
import com.ximalaya.ting.android.apm.stat.LocalFileManager;
import com.ximalaya.ting.android.apm.upload.DumpFileStateTrace;
import com.ximalaya.ting.android.apmbase.ModuleConfig;
import com.ximalaya.ting.android.encryptservice.EncryptUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Process-wide singleton. The map of module settings and the pending refresh timer are shared by
 * the caller threads, the XmApm handler thread that runs network callbacks, and the scheduler
 * thread that runs refetches.
 */
public class ConfigManager {
    private static final String TAG = "ConfigManager";

    private final static int MAX_FAIL_COUNT = 3;
    /**
     * Lower bound, in minutes, for a server-requested refresh delay when the isTestFromCharles
     * flag is off; for example, a server value of 10 becomes 30.
     */
    private final static int MIN_REFRESH_AFTER = 30;

    /**
     * SharedPreferences key under which the last applied server "config" JSON string is stored.
     * configByLocal and closeLocalDumpSwitch read this string, updateConfig compares against it
     * and rewrites it, and clearCache removes it.
     */
    private static final String MODULE_CONFIG_LIST = "module_config_list";

    /**
     * One thread, so scheduled refetches run one after another. The executor is never shut down
     * because it lives as long as the singleton.
     */
    private final ScheduledExecutorService mExecutorService;
    /**
     * Handle to the single pending refetch. scheduleRefreshConfig replaces it, and it is cancelled
     * and cleared when the server turns refreshing off.
     */
    private ScheduledFuture mTimer;

    private Context mContext;
    /**
     * Writes are wrapped in synchronized(this), which is the same monitor getConfigForModule
     * holds. Because putAll only adds or overwrites entries, a module missing from a newer config
     * keeps its earlier settings.
     */
    private final Map<String, ModuleConfig> moduleConfigMap;
    /**
     * Optional source of an OkHttpClient for both requests; when it is unset or returns null, a
     * fresh default client is built per request.
     */
    private ICustomOkhttpFactory mCustomOkhttpFactory;

    /**
     * Holder idiom: the JVM creates INSTANCE on the first getInstance call, and class
     * initialization makes that creation thread-safe without explicit locking.
     */
    private static class SingletonHolder {
        private static final ConfigManager INSTANCE = new ConfigManager();
    }

    public static ConfigManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private ConfigManager() {
        mExecutorService = Executors.newScheduledThreadPool(1);
        mTimer = null;
        moduleConfigMap = new ConcurrentHashMap<>();
    }

    /**
     * Must be called before configByLocal, closeLocalDumpSwitch, getUploadLogConfig and
     * updateConfig's success path, all of which read mContext.
     */
    void init(Context context) {
        mContext = context;
    }

    void setCustomOkhttpFactory(ICustomOkhttpFactory okhttpFactory) {
        this.mCustomOkhttpFactory = okhttpFactory;
    }

    /**
     * Returns null for a module name that no load has supplied yet, for example before any cache,
     * debug or server config has been applied.
     */
    public synchronized ModuleConfig getConfigForModule(String module) {
        return moduleConfigMap.get(module);
    }

    /**
     * Restores the settings last persisted by updateConfig, so monitoring can start before the
     * network answers. It does nothing without a context or a cached string.
     */
    void configByLocal() {
        if (mContext == null) {
            return;
        }
        SharedPreferences sp = ApmSpUtil.obtainSp(mContext);
        String json = sp.getString(MODULE_CONFIG_LIST, "");
        if (TextUtils.isEmpty(json)) {
            return;
        }

        try {
            Type type = new TypeToken<Map<String, ModuleConfig>>() {
            }.getType();
            // A malformed cached string throws here and is swallowed by the catch below, leaving
            // the map unchanged and skipping the sync callback.
            Map<String, ModuleConfig> tempConfigMap = new Gson().fromJson(json, type);
            synchronized (this) {
                moduleConfigMap.putAll(tempConfigMap);
            }
            // Passes true here, whereas the built-in and server paths pass false, so XmApm can
            // tell that these settings came from the local cache.
            XmApm.getInstance().configSyncSuccess(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads a fixed settings set into memory only and never writes it to SharedPreferences, so a
     * later configByLocal or server update can overwrite these entries. Unlike the other loaders,
     * parsing here is not inside a try, so a parse error would reach the caller.
     */
    void useDebugConfig() {
        String json = "{" +
                "        \"all\":{" +
                "            \"needUploadLocalFile\":false," +
                "            \"customSettings\":{" +
                "            }," +
                "            \"sampleRate\":0.01," +
                "            \"submitInterval\":\"3600000\"," +
                "            \"isEnable\":true" +
                "        }," +
                "        \"imNetwork\":{" +
                "            \"sampleInterval\":\"10000\"," +
                "            \"preSample\":false," +
                "            \"customSettings\":{" +
                "            }," +
                "            \"sampleRate\":1," +
                "            \"isEnable\":true" +
                "        }," +
                "        \"pageArriveRate\":{" +
                "            \"sampleInterval\":\"10000\"," +
                "            \"preSample\":false," +
                "            \"customSettings\":{" +
                "            }," +
                "            \"sampleRate\":1," +
                "            \"isEnable\":true" +
                "        }," +
                "        \"memory\":{" +
                "            \"sampleInterval\":60000," +
                "            \"preSample\":false," +
                "            \"customSettings\":{" +
                "            }," +
                "            \"sampleRate\":1," +
                "            \"isEnable\":true" +
                "        }," +
                "        \"memoryLeak\":{" +
                "            \"sampleInterval\":600000," +
                "            \"preSample\":false," +
                "            \"customSettings\":{" +
                "            }," +
                "            \"sampleRate\":1," +
                "            \"isEnable\":true" +
                "        }," +
                "        \"oom\":{" +
                "            \"sampleInterval\":600000," +
                "            \"preSample\":false," +
                "            \"customSettings\":{" +
                "            }," +
                "            \"sampleRate\":1," +
                "            \"isEnable\":true" +
                "        }," +
                "        \"io\":{" +
                "            \"sampleInterval\":\"10000\"," +
                "            \"preSample\":false," +
                "            \"customSettings\":{" +
                "            }," +
                "            \"sampleRate\":1," +
                "            \"isEnable\":true" +
                "        }," +
                "        \"fps\":{" +
                "            \"exception\":{" +
                "                \"skippedCount\":\"40\"" +
                "            }," +
                "            \"sampleInterval\":60000," +
                "            \"preSample\":false," +
                "            \"customSettings\":{" +
                "            }," +
                "            \"sampleRate\":1," +
                "            \"isEnable\":true" +
                "        }," +
                "        \"cpu\":{" +
                "            \"exception\":{" +
                "                \"usageRate\":0.5," +
                "                \"blockDuration\":500" +
                "            }," +
                "            \"sampleInterval\":60000," +
                "            \"preSample\":false," +
                "            \"sampleRate\":1," +
                "            \"isEnable\":true" +
                "        }," +
                "        \"busyThread\":{" +
                "            \"exception\":{" +
                "                \"usageRate\":0.5," +
                "                \"blockDuration\":500" +
                "            }," +
                "            \"sampleInterval\":60000," +
                "            \"preSample\":false," +
                "            \"customSettings\":{" +
                "                \"busyCount\":[" +
                "                    \"4\"" +
                "                ]," +
                "                \"taskInterval\":[" +
                "                    \"60000\"" +
                "                ]," +
                "                \"processCost\":[" +
                "                    \"3000\"" +
                "                ]," +
                "                \"threadCostRatio\":[" +
                "                    \"0.3\"" +
                "                ]" +
                "            }," +
                "            \"sampleRate\":1," +
                "            \"isEnable\":true" +
                "        }," +
                "        \"filesize\":{" +
                "            \"sampleInterval\":\"10000\"," +
                "            \"preSample\":false," +
                "            \"customSettings\":{" +
                "            }," +
                "            \"sampleRate\":1," +
                "            \"isEnable\":true" +
                "        }," +
                "        \"cdn\":{" +
                "            \"sampleInterval\":60000," +
                "            \"preSample\":false," +
                "            \"customSettings\":{" +
                "            }," +
                "            \"sampleRate\":1," +
                "            \"isEnable\":true" +
                "        }," +

                "        \"appData\":{" +
                "            \"sampleInterval\":\"10000\"," +
                "            \"preSample\":false," +
                "            \"customSettings\":{" +
                "            }," +
                "            \"sampleRate\":1," +
                "            \"isEnable\":true" +
                "        }," +
                "        \"network\":{" +
                "            \"sampleInterval\":\"10000\"," +
                "            \"preSample\":false," +
                "            \"customSettings\":{" +
                "            }," +
                "            \"sampleRate\":1," +
                "            \"isEnable\":true" +
                "        }," +
                "        \"networkerror\":{" +
                "            \"sampleInterval\":\"10000\"," +
                "            \"preSample\":false," +
                "            \"customSettings\":{" +
                "            }," +
                "            \"sampleRate\":1," +
                "            \"isEnable\":true" +
                "        }," +
                "        \"evilmethod\":{" +
                "            \"sampleInterval\":10000," +
                "            \"preSample\":false," +
                "            \"customSettings\":{" +
                "            }," +
                "            \"sampleRate\":1," +
                "            \"isEnable\":true" +
                "        }," +
                "        \"pages\":{" +
                "            \"sampleInterval\":\"10000\"," +
                "            \"preSample\":false," +
                "            \"customSettings\":{" +
                "            }," +
                "            \"sampleRate\":1," +
                "            \"isEnable\":true" +
                "        }," +
                "        \"inflate\":{" +
                "            \"sampleInterval\":60000," +
                "            \"preSample\":false," +
                "            \"customSettings\":{" +
                "            }," +
                "            \"sampleRate\":1," +
                "            \"isEnable\":true" +
                "        }," +
                "        \"startup\":{" +
                "            \"sampleInterval\":\"10000\"," +
                "            \"preSample\":false," +
                "            \"customSettings\":{" +
                "            }," +
                "            \"sampleRate\":1," +
                "            \"isEnable\":false" +
                "        }," +
                "        \"flow\":{" +
                "            \"sampleInterval\":120000," +
                "            \"preSample\":false," +
                "            \"customSettings\":{" +
                "            }," +
                "            \"sampleRate\":1," +
                "            \"isEnable\":true" +
                "        }," +
                "        \"objectMonitor\":{" +
                "            \"sampleInterval\":\"10000\"," +
                "            \"preSample\":false," +
                "            \"customSettings\":{" +
                "                \"watcher\":[" +
                "                    \"90\"," +
                "                    \"5\"," +
                "                    \"80\"" +
                "                ]," +
                "                \"analyzer\":[" +
                "                    \"100\"," +
                "                    \"1048576\"," +
                "                    \"524288\"," +
                "                    \"10\"" +
                "                ]," +
                "                \"dump\":[" +
                "                    \"3\"" +
                "                ]" +
                "            }," +
                "            \"sampleRate\":0.01," +
                "            \"isEnable\":true" +
                "        }" +
                "    }";
        // Same map type the server and cache paths use, so each top-level key ("all", "cpu", "fps"
        // and so on) becomes one ModuleConfig.
        Type type = new TypeToken<Map<String, ModuleConfig>>() {
        }.getType();
        Map<String, ModuleConfig> tempConfigMap = new Gson().fromJson(json, type);
        synchronized (this) {
            moduleConfigMap.putAll(tempConfigMap);
        }
        XmApm.getInstance().configSyncSuccess(false);
    }

    /**
     * Rewrites only the persisted copy, setting needUploadLocalFile to false on the "all" entry.
     * The in-memory map is untouched until the cache is loaded again through configByLocal.
     */
    void closeLocalDumpSwitch() {
        if (mContext == null) {
            return;
        }

        SharedPreferences sp = ApmSpUtil.obtainSp(mContext);
        String json = sp.getString(MODULE_CONFIG_LIST, "");
        if (TextUtils.isEmpty(json)) {
            return;
        }

        try {
            Type type = new TypeToken<Map<String, ModuleConfig>>() {
            }.getType();
            Map<String, ModuleConfig> tempConfigMap = new Gson().fromJson(json, type);
            final String ALL = "all";
            final ModuleConfig config = tempConfigMap.get(ALL);
            // If the cached config has no "all" entry, the map is re-serialized unchanged.
            if (config != null) {
                config.setNeedUploadLocalFile(false);
                tempConfigMap.put(ALL, config);
            }
            // The string is written back in Gson's own serialization rather than the server's
            // original text.
            String closeLocalDumpJson = new Gson().toJson(tempConfigMap);
            sp.edit().putString(MODULE_CONFIG_LIST, closeLocalDumpJson).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes its own context instead of mContext, so it works even if init was never called.
     */
    void clearCache(Context context) {
        if (context == null) {
            return;
        }

        SharedPreferences sp = ApmSpUtil.obtainSp(context);
        sp.edit().remove(MODULE_CONFIG_LIST).apply();
    }

    /**
     * Shared failure path for updateConfig: it halts all monitors and then retries with a random
     * 50 to 69 minute delay, replacing any pending refresh.
     */
    private void doAfterRequestFail() {
        XmApm.getInstance().stopAll();
        scheduleRefreshConfig(randomDelay());
    }

    void getUploadLogConfig(ApmInitConfig config) {
        getUploadLogConfig(config, null, null);
    }

    /**
     * When the server reply has no filePath, otherFilePathIfConfigNoPathExist is used instead, and
     * it may be null. The listener may also be null, and every outcome is additionally recorded
     * under one DumpFileStateTrace id.
     */
    void getUploadLogConfig(ApmInitConfig config, String otherFilePathIfConfigNoPathExist, final XmApm.IDumpFileListener dumpFileListener) {
        // Runs only in the main process, where the process name equals the package name; in any
        // other process, or before init, it returns without reporting to the listener.
        if (mContext == null || !TextUtils.equals(mContext.getPackageName(), ProcessUtils.getProcessName())) {
            return;
        }

        // Asks the factory for a client twice: once to test it for null and once to use it.
        OkHttpClient customClient = (mCustomOkhttpFactory != null && mCustomOkhttpFactory.getCustomOkhttpClient() != null) ?
                mCustomOkhttpFactory.getCustomOkhttpClient() : new OkHttpClient();
        // Final fallback, so a null from the factory's second call still yields a usable client.
        OkHttpClient client = customClient == null ? new OkHttpClient() : customClient;

        String body = getJsonBody(config);

        Request.Builder builder = new Request.Builder();
        builder.url(UrlConstants.getUploadConfigUrl());
        builder.post(RequestBody.create(MediaType.parse("application/json"), body));

        Call call = client.newCall(builder.build());
        // One trace id ties together the start event and the single success or error event
        // reported later from the callback.
        final String dumpFileTraceId = DumpFileStateTrace.createStateTraceId();
        DumpFileStateTrace.onStart(dumpFileTraceId, "logupload");

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network-level failure; it is recorded with code -10 in the trace.
                Logger.i(TAG, "get upload config error , " + e);

                if (null != dumpFileListener) {
                    dumpFileListener.onError("request upload info error,client error: " + e.getMessage());
                }

                DumpFileStateTrace.onError(dumpFileTraceId, -10, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {
                        // string() reads the whole body into memory; unlike updateConfig's reply,
                        // this body is treated as plain JSON with no gzip or XOR step.
                        String responseText = responseBody.string();
                        if (!TextUtils.isEmpty(responseText)) {
                            Logger.i(TAG, "get upload log config, str = " + responseText);
                            JSONObject jsonObject = new JSONObject(responseText);
                            // A missing status field defaults to -1, which takes the non-200
                            // branch and reports the server "msg" field.
                            final int status = jsonObject.optInt("status", -1);
                            Logger.i(TAG, "get upload log config, status = " + status);
                            if (status == 200) {
                                // get success
                                final String data = jsonObject.optString("data", "");
                                Logger.i(TAG, "get upload log config, data = " + data);
                                if (!TextUtils.isEmpty(data)) {
                                    JSONObject secData = new JSONObject(data);
                                    final boolean needUpload = secData.optBoolean("needUpload", false);
                                    final String uploadKey = secData.optString("uploadKey", "");
                                    // optString with no default yields an empty string when
                                    // filePath is absent, which triggers the fallback path below.
                                    final String filePath = secData.optString("filePath");
                                    Logger.i(TAG, "get upload log config, needUpload : " + needUpload + " uploadKey = " + uploadKey);

                                    // The upload proceeds only when both conditions hold. For
                                    // example, needUpload=true with an empty uploadKey is treated
                                    // as a refusal and recorded with code 0.
                                    if (needUpload && !TextUtils.isEmpty(uploadKey)) {
                                        String usePath = filePath;
                                        if (TextUtils.isEmpty(filePath)) {
                                            usePath = otherFilePathIfConfigNoPathExist;
                                            Logger.i(TAG, "get upload log config, use otherPackage: " + otherFilePathIfConfigNoPathExist);
                                        }

                                        // Success is recorded before the zip-and-upload starts,
                                        // and it notes the path that was actually chosen;
                                        // LocalFileManager receives the same trace id and
                                        // listener.
                                        DumpFileStateTrace.onSuccess(dumpFileTraceId, uploadKey, "otherFilePath:" + usePath);
                                        LocalFileManager.getInstance().dumpZipFile(dumpFileListener, uploadKey, usePath, false, dumpFileTraceId);
                                    } else {
                                        DumpFileStateTrace.onError(dumpFileTraceId, 0,
                                                "server not allow upload this,needUpload : " + needUpload + " uploadKey = " + uploadKey);

                                        if (dumpFileListener != null) {
                                            dumpFileListener.onError("server not allow upload this,needUpload : " + needUpload + " uploadKey = " + uploadKey);
                                        }

                                        Logger.w(TAG, "get upload not upload, needUpload : " + needUpload + " uploadKey = " + uploadKey);
                                    }
                                } else {
                                    // Code -11 covers both an empty "data" field and a non-200
                                    // status.
                                    DumpFileStateTrace.onError(dumpFileTraceId, -11, "data is empty");

                                    if (null != dumpFileListener) {
                                        dumpFileListener.onError("request upload info error,data is empty");
                                    }
                                }
                            } else {
                                final String msg = jsonObject.optString("msg");
                                Logger.i(TAG, "get upload log config, msg = " + msg);
                                DumpFileStateTrace.onError(dumpFileTraceId, -11,
                                        "msg\uff1a" + msg);

                                if (null != dumpFileListener) {
                                    dumpFileListener.onError("request upload info error,msg : " + msg);
                                }
                            }
                        } else {
                            // Code -12 means the body text was empty, and it records the HTTP code
                            // and message.
                            DumpFileStateTrace.onError(dumpFileTraceId, -12,
                                    "code:" + response.code() + ",msg:" + response.message());

                            if (null != dumpFileListener) {
                                dumpFileListener.onError("request upload info error,no response,error: " + response.message());
                            }

                            Logger.i(TAG, "get upload log config, str is null");
                        }
                    }

                } catch (Exception e) {
                    // Any parse or runtime error in the callback ends here with code -13, so the
                    // listener still hears about the failure.
                    e.printStackTrace();

                    DumpFileStateTrace.onError(dumpFileTraceId, -13,
                            "msg:" + e.getMessage());

                    if (null != dumpFileListener) {
                        dumpFileListener.onError("request upload info error,client error: " + e.getMessage());
                    }
                }
            }
        });
    }


    /**
     * The lock is held only while the request is built and enqueued. Both callbacks run later with
     * no lock held, after posting their work to XmApm's handler, so applying, persisting and
     * rescheduling all happen on that handler's thread.
     */
    synchronized void updateConfig(final ApmInitConfig config) {
        OkHttpClient customClient = (mCustomOkhttpFactory != null && mCustomOkhttpFactory.getCustomOkhttpClient() != null) ?
                mCustomOkhttpFactory.getCustomOkhttpClient() : new OkHttpClient();
        OkHttpClient client = customClient == null ? new OkHttpClient() : customClient;

        String body = getJsonBody(config);

        Request.Builder builder = new Request.Builder();
        builder.url(UrlConstants.getConfigUrl());
        builder.post(RequestBody.create(MediaType.parse("application/json"), body));

        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failure handling is posted to the handler rather than run on OkHttp's callback
                // thread, which keeps the timer and the calls to XmApm on one thread.
                final Runnable failAction = new Runnable() {
                    @Override
                    public void run() {
                        doAfterRequestFail();
                    }
                };
                XmApm.getInstance().getHandler().post(failAction);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The response is read inside the posted Runnable, so the body is consumed on the
                // handler thread.
                final Runnable successAction = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            boolean isConfigRefresh = false;
                            // The random 50 to 69 minute delay serves as the default when the
                            // reply omits nextRefreshAfter.
                            int defaultDelay = randomDelay();
                            int nextRefreshAfterParam = defaultDelay;
                            ResponseBody responseBody = response.body();
                            if (responseBody != null) {
                                String str = "";
                                // With the isTestFromCharles flag off, the body must be gzip data
                                // XORed with the local key; with the flag on, it is read as plain
                                // text.
                                if (!config.isTestFromCharles) {
                                    byte[] bytes = responseBody.bytes();
                                    str = decodeResponse(mContext, bytes);
                                    // decodeResponse returns "" for a missing key, a non-gzip body
                                    // or any read error, so each of those counts as a failed
                                    // request.
                                    if (TextUtils.isEmpty(str)) {
                                        doAfterRequestFail();
                                        return;
                                    }
                                } else {
                                    str = responseBody.string();
                                }

                                // This check also covers an empty plain-text body on the flag-on
                                // path.
                                if (TextUtils.isEmpty(str)) {
                                    doAfterRequestFail();
                                    return;
                                }

                                Logger.i("apm_config_string", str);
                                JSONObject jsonObject = new JSONObject(str);
                                // If the server omits isConfigRefresh, it defaults to false, which
                                // cancels future refreshes below.
                                isConfigRefresh = jsonObject.optBoolean("isConfigRefresh", false);
                                nextRefreshAfterParam = jsonObject.optInt("nextRefreshAfter", defaultDelay);
                                // getJSONObject throws if "config" is missing, and the catch below
                                // then treats that as a failure. Only this inner object is
                                // compared, cached and parsed.
                                str = jsonObject.getJSONObject("config").toString();

                                // mContext must already be set by init here, or obtaining the
                                // preferences will fail and fall into the catch.
                                SharedPreferences sp = ApmSpUtil.obtainSp(mContext);
                                String cacheStr = sp.getString(MODULE_CONFIG_LIST, "");
                                // only apply and persist when the config changed
                                if (!TextUtils.equals(cacheStr, str)) {
                                    Type type = new TypeToken<Map<String, ModuleConfig>>() {
                                    }.getType();
                                    Map<String, ModuleConfig> tempConfigMap = new Gson().fromJson(str, type);

                                    synchronized (ConfigManager.this) {
                                        // Locks on the outer instance, the same monitor
                                        // getConfigForModule uses, because "this" inside the
                                        // Runnable is the Runnable itself.
                                        moduleConfigMap.putAll(tempConfigMap);
                                    }
                                    // The callback fires only when the config text changed; an
                                    // identical reply updates nothing and only reschedules.
                                    XmApm.getInstance().configSyncSuccess(false);

                                    //sp persist
                                    sp.edit().putString(MODULE_CONFIG_LIST, str).apply();
                                }
                            } else {
                                doAfterRequestFail();
                                return;
                            }

                            // The refresh decision runs whether or not the config changed, so an
                            // unchanged reply still books the next fetch.
                            if (isConfigRefresh) {
                                if (config.isTestFromCharles) {
                                    // On the flag-on path the server delay is used as is, with no
                                    // minimum, so a value of 1 refetches after one minute.
                                    scheduleRefreshConfig(nextRefreshAfterParam);
                                } else {
                                    // For example, nextRefreshAfter=10 gives max(10, 30) = 30
                                    // minutes, and a missing value gives the random 50 to 69
                                    // minutes.
                                    scheduleRefreshConfig(Math.max(nextRefreshAfterParam, MIN_REFRESH_AFTER));
                                }
                            } else {
                                // Once the server turns refreshing off, nothing calls updateConfig
                                // again until something outside this method does.
                                if (mTimer != null) {
                                    mTimer.cancel(true);
                                    mTimer = null;
                                }
                            }
                        } catch (Exception e) {
                            // A JSON error, a missing "config" object or a Gson failure all fall
                            // back to stopping monitors and retrying later.
                            e.printStackTrace();
                            doAfterRequestFail();
                        }
                    }
                };
                XmApm.getInstance().getHandler().post(successAction);
            }
        });
    }

    /**
     * Reverses the server's encoding: it gunzips the bytes and XORs each output byte with the key
     * bytes in a repeating cycle, then decodes the result as UTF-8. It returns "" on null input,
     * when no key is available, or on any error, and returns the text otherwise.
     */
    private String decodeResponse(Context context, byte[] input) {
        String result = null;
        if (null == input) {
            return "";
        }
        ByteArrayInputStream bi = null;
        GZIPInputStream unzip = null;
        ByteArrayOutputStream bo = null;
        try {
            int n;
            byte[] buf;
            bi = new ByteArrayInputStream(input);
            bo = new ByteArrayOutputStream();
            // The GZIP constructor reads the header immediately, so a body that is not gzip throws
            // here and the method yields "".
            unzip = new GZIPInputStream(bi);
            String decryptKey = null;
            try {
                // A failure to fetch the key is swallowed, and the empty-key branch below then
                // returns "".
                decryptKey = EncryptUtil.getInstance(context).getApmKey(context, "apm_key");
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // The finally block below still closes the streams when this method returns early.
            if (!TextUtils.isEmpty(decryptKey)) {
                byte[] apmKeyBytes = decryptKey.getBytes();
                buf = new byte[256];
                // offset persists across read chunks, so the key cycle continues from chunk to
                // chunk. For example, with a 3-byte key the output bytes use key indexes
                // 0,1,2,0,1,2 and so on.
                int offset = 0;
                // A read of 0 bytes would also end the loop, along with the usual -1 at end of
                // stream.
                while ((n = unzip.read(buf, 0, buf.length)) > 0) {
                    for (int i = 0; i < n; i++) {
                        buf[i] = (byte) (apmKeyBytes[offset] ^ buf[i]);
                        offset = (offset + 1);
                        offset %= apmKeyBytes.length;
                    }
                    bo.write(buf, 0, n);
                }
                // The XORed bytes are decoded as UTF-8 only after the whole stream has been
                // processed.
                result = new String(bo.toByteArray(), "UTF-8");

            } else {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = "";

        } finally {
            if (null != unzip) {
                try {
                    unzip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (null != bi) {
                try {
                    bi.close();
                } catch (IOException e) {
                }
            }

            if (null != bo) {
                try {
                    bo.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }


    /**
     * Builds the device description sent to both endpoints. A JSONException partway through is
     * swallowed, so the body may contain only the fields put before the failure.
     */
    private String getJsonBody(ApmInitConfig config) {
        JSONObject body = new JSONObject();
        try {
            body.put("appId", config.appId);
            body.put("channel", config.channel);
            body.put("os", config.os);
            body.put("version", config.version);
            body.put("carrierOperator", config.carrierOperator);
            body.put("deviceId", config.deviceId);
            body.put("deviceName", config.deviceName);
            body.put("deviceType", config.deviceType);
            body.put("manufacturer", config.manufacturer);
            body.put("networkMode", config.networkMode);
            // uid is sent only when positive; zero or a negative value leaves the field out
            // entirely.
            if (config.uid > 0) {
                body.put("uid", config.uid);
            }
            body.put("nsup", config.nsup);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return body.toString();
    }

    /**
     * Keeps at most one pending refetch. Any earlier one is cancelled with interruption, and the
     * delay is in minutes, so 55 means 55 minutes.
     */
    private void scheduleRefreshConfig(int delay) {
        if (mTimer != null) {
            mTimer.cancel(true);
        }
        final Runnable refetchRunnable = new Runnable() {
            @Override
            public void run() {
                // The config is re-read from XmApm at run time; if it has become null, the refresh
                // chain stops here.
                ApmInitConfig config = XmApm.getInstance().getConfig();
                if (config != null) {
                    // Runs on the scheduler thread; the new request books the next refresh itself
                    // through its callbacks.
                    updateConfig(config);
                }
            }
        };
        mTimer = mExecutorService.schedule(refetchRunnable, delay, TimeUnit.MINUTES);
    }

    /**
     * Reseeds from the current time on every call and returns a value between 50 and 69.
     */
    private int randomDelay() {
        Random random = new Random(System.currentTimeMillis());
        // nextInt(20) yields 0 to 19, so a draw of 7, for example, gives 57.
        return random.nextInt(20) + 50;   // 50 ~ 69 minutes
    }
}
