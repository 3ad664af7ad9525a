/*
 * Collects trace events, both from the fluent EventBuilder and from automatically captured view,
 * page, scroll and dialog events, matches them against a downloaded configuration model, and
 * writes each result as JSON through the trace provider's log calls. Almost all work is handed as
 * Message objects to EventHandler, which wraps a Handler on one high-priority HandlerThread; its
 * dispatch method routes config loads, version checks, event dispatch, cache clearing and parsed
 * debug logs. Events that arrive before a configuration model is ready go into a pending list
 * capped at 150, and updateConfigModel replays them. startTraceWithConfig must run first to set
 * the context and traceConfig, and checkTrace then requests config versions once. ConfigCallback
 * retries failed version or config requests with a growing delay.
 */
package com.ximalaya.ting.android.xmtrace;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import time.server.clock.api.base.ServerClock;
import com.ximalaya.ting.android.xmtrace.db.EventDbCache;
import com.ximalaya.ting.android.xmtrace.model.ConfigDataModel;
import com.ximalaya.ting.android.xmtrace.model.ConfigInfo;
import com.ximalaya.ting.android.xmtrace.model.ConfigModel;
import com.ximalaya.ting.android.xmtrace.model.Event;
import com.ximalaya.ting.android.xmtrace.model.UploadEvent;
import com.ximalaya.ting.android.xmtrace.page.ExposeStatistics;
import com.ximalaya.ting.android.xmtrace.page.PageTraceManager;
import com.ximalaya.ting.android.xmtrace.page.PageTracker;
import com.ximalaya.ting.android.xmtrace.utils.NetUtil2;
import com.ximalaya.ting.android.xmtrace.utils.TraceLog;
import com.ximalaya.ting.android.xmtrace.utils.TraceUtils;
import com.ximalaya.ting.android.xmtrace.utils.TraceViewUtils;
import com.ximalaya.ting.android.xmtrace.utils.UploadEventParser;
import com.ximalaya.ting.android.xmtrace.view.TraceSettingDialog;
import com.ximalaya.ting.android.xmutil.NetworkType;
import com.ximalaya.ting.android.xmutil.SystemServiceManager;
import com.ximalaya.ting.android.xmutil.app.XmAppHelper;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicIntegerArray;

/**
 * Process-wide singleton, reached through getInstance. Creating it starts the trace thread and its
 * EventHandler, so the handler exists before any configuration is supplied.
 */
public class XMTraceApi {

    /**
     * Set to false by loadConfigAsync and to true once a LOAD_CONFIG message is handled.
     * dispatchEvent holds events back while it is false.
     */
    boolean configReady;
    /**
     * Volatile because updateConfigModel writes it under the instance lock, while
     * handleSideEffects reads it on whichever thread sends a message.
     */
    private volatile ConfigDataModel configModel;
    /**
     * Created lazily by addPendingEvent, capped at 150 entries, and replayed and cleared by
     * updateConfigModel.
     */
    private CopyOnWriteArrayList<Event> pendingEvents;
    /**
     * handleEventJson sends message code 3 carrying the JSON through this handler, but only when
     * debugEnabled is set and the handler is non-null.
     */
    Handler mainHandler;
    private Gson gson = new Gson();
    /**
     * Mirrors the persisted "clear_db_cache" preference, which is read in initTrace.
     */
    private boolean clearDbCache = false;
    private String deviceId;
    private DebugListener debugListener;
    private UploadListener uploadListener;
    private ObjectCallback objectCallback;
    private double ratioK;
    private double ratioL;
    EventHandler eventHandler;
    private ThreadPoolExecutor executor;
    TraceConfig traceConfig;
    private boolean debugEnabled = false;
    private boolean devDebug = false;
    private boolean uploadDebug = false;
    /**
     * Starts true, then startTraceWithConfig overwrites it with the provider's open() result and
     * clears it when logging is disabled; checkTraceEnabled requires it.
     */
    private boolean initialized = true;
    Context context;
    /**
     * Static and taken once from the server clock when the class initialises. Every UploadEvent
     * built here and the H5 parameter string carry this same value.
     */
    private static long sessionId = ServerClock.currentTimeMillis();

    /** The trace session that web pages join (their "xmly_ubt" cookie): this process's session id. */
    public static class UbtSource {
        /**
         * Returns the session id as a decimal string, for example "1700000000000".
         */
        public static String getUbtId() {
            return String.valueOf(sessionId);
        }
    }
    /**
     * Wall-clock time of the last reminder in checkConfigUpdate. It limits that reminder to one
     * every 10 seconds.
     */
    private long lastCheckTime = System.currentTimeMillis();
    /**
     * Two slots. Slot 1 is set to 2 when a native version entry arrives in LOAD_VERSION_INFOS.
     * checkVersionNeedUpdate forces a download when slot 0 equals 1 and no model is loaded yet.
     */
    AtomicIntegerArray retryStates =  new AtomicIntegerArray(2);
    /**
     * Holds the TraceViewUtils.isDebuggable result stored by startTraceWithConfig; isDebugMode
     * returns it.
     */
    private boolean wifiFlag = false;
    /**
     * Set true at the end of initTrace or on either early exit of startTraceWithConfig.
     * flushDelayed and sendObject do nothing until it is set.
     */
    private AtomicBoolean initDone = new AtomicBoolean(false);
    /**
     * Volatile so that checkTrace's one-time request is seen by checkConfigUpdate on the trace
     * thread.
     */
    private volatile boolean configChecked = false;
    /**
     * Chooses startUp type 6 (fresh start) over type 7 in initUbtInfo. startTraceWithConfig resets
     * it to true.
     */
    boolean startUpFlag = true;
    /**
     * flagU gates sendViewEvent. flagY is returned by both isBatchExposure and
     * isMergeEventEnabled. flagO backs isDevDebug, which is separate from the devDebug field
     * returned by isDevDebugOn.
     */
    private boolean flagX = true, flagY = true, flagU = true, flagT = true, flagO = false;
    /**
     * Monitor for the double-checked creation of executor in initThreadPool.
     */
    private final Object lock = new Object();

    public boolean isDebugMode() {
        return wifiFlag;
    }

    public boolean isDevDebug() {
        return flagO;
    }

    /**
     * Holder-class idiom: the JVM creates the instance, and so starts the trace thread, on the
     * first getInstance call, with class-initialisation locking keeping it to one instance.
     */
    private static class SingletonHolder {
        public static XMTraceApi instance;
        static {
            instance = new XMTraceApi();
        }
    }

    public boolean isFlagX() {
        return flagX;
    }

    public boolean isFlagU() {
        return flagU;
    }

    /** Views of one exposure pass are merged into one event (flag Y). */
    public boolean isBatchExposure() {
        return flagY;
    }

    public boolean isMergeEventEnabled() {
        return flagY;
    }

    /**
     * Returns 0 before a config is set, whereas getServiceType dereferences traceConfig without a
     * check.
     */
    public int getTraceServiceLevel() {
        return traceConfig == null ? 0 : traceConfig.getServiceType();
    }

    public Context getContext() {
        return context;
    }

    public static XMTraceApi getInstance() {
        return SingletonHolder.instance;
    }

    final boolean isScreenOn() {
        return SystemServiceManager.isScreenOn(context);
    }

    Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Page name plus SystemClock.elapsedRealtime at the time a pageview was built. A later
     * pageExit uses it to compute the stay duration.
     */
    private static class PageRecord {
        public String name;

        public PageRecord(String name, long time) {
            this.name = name;
            this.time = time;
        }

        public long time;
    }

    /**
     * Fluent builder for manually coded events. A shape method (startUp, pageView, pageExit,
     * click, clickButton) sets serviceId and metaId; build checks them and fills in page context;
     * send posts the resulting UploadEvent to the trace thread as DISPATCH_EVENT2.
     */
    public static class EventBuilder implements ITrace {
        private int metaId;
        private String serviceId;
        private int startType;
        private Map<String, String> properties;
        /**
         * Static, so it is shared by all builders and keyed by the page key. pageview builds
         * insert an entry and pageExit builds remove it.
         */
        private static ConcurrentMap<String, PageRecord> pageRecords;

        /**
         * When true, sendEvent marks the event for immediate upload whatever its serviceId.
         */
        private boolean uploadAtOnce;

        private boolean shouldClearPrevSource;
        private boolean isUbtSource;
        /**
         * Set by pageView and used as the pageRecords key. For pageExit, build fills it from
         * resolveCurrPage when it is empty.
         */
        private String currentPageKey;

        /**
         * Static record of the most recently built pageview. resolveCurrPage and getPrePage prefer
         * its name over Event's current page string.
         */
        private static PageRecord lastPageRecord;

        private List<ConfigModel.GRes> greses;
        private List<UploadEvent.PropsM> propsM;

        static {
            pageRecords = new ConcurrentHashMap<>();
        }

        public EventBuilder() {
            // A metaId of -1 makes build reject the event unless a shape method or setMetaId later
            // sets a positive id.
            this(-1, null);
        }

        /**
         * Reads page context handed over from a web page as a URL-encoded "key=value&..." string.
         * For example "currPage=home&srcModule=banner&seq=12" sets the external previous page to
         * "home" and the source module to "banner". A missing srcModule sets the source module to
         * null.
         */
        public static void setH5TrackInfo(String jsonStr) {
            if (TextUtils.isEmpty(jsonStr)) {
                return;
            }
            String currPage = null;
            String srcPage = null;
            try {
                // If decoding or a non-numeric seq throws, the catch reports the raw string.
                // Values parsed before the failure are still applied below.
                jsonStr = TraceUtils.decodeUrl(jsonStr);
                final String[] params = jsonStr.split("&");
                for (String param : params) {
                    if (param.startsWith("currPage=")) {
                        currPage = param.substring("currPage=".length());

                    }else if (param.startsWith("srcModule=")) {
                        srcPage = param.substring("srcModule=".length());
                    } else if (param.startsWith("seq=")) {
                        // only checks that the sequence number is valid
                        Long.valueOf(param.substring("seq=".length()));
                    }
                }
            }catch (Throwable e) {
                // Both cid and localCid receive the same provider cid. This path needs a non-null
                // trace config.
                final TraceConfig providerConfig = XMTraceApi.getInstance().getTraceConfig();
                Map<String, Object> params = new HashMap<>();
                params.put("result", "data : " + jsonStr);
                params.put("errMsg", "setH5TackInfo err : " + e.getMessage());
                params.put("cid", providerConfig.getCid());
                params.put("localCid", providerConfig.getCid());
                ConfigDownloader.reportTraceConfig(providerConfig, params);
            }

            if (currPage != null) {
                Event.setExternalPrePageStr(currPage);
            }
            Event.setSrcModuleStr(srcPage);
        }

        public static String getSrcModuleStr() {
            return Event.getSrcModuleStr();
        }

        /**
         * Opposite direction to setH5TrackInfo: builds
         * "appId=1&deviceId=..&sessionId=..&seq=..&currPage=..", adds "&srcModule=.." only when
         * set, and URL-encodes the whole string, so "&" becomes "%26". Returns "" before a config
         * exists.
         */
        public static String buildH5Params() {
            final TraceConfig providerConfig = XMTraceApi.getInstance().getTraceConfig();
            if (providerConfig == null) {
                return "";
            }

            final StringBuilder sb = new StringBuilder();
            sb.append("appId=");
            sb.append("1");
            sb.append("&");

            sb.append("deviceId=");
            sb.append(providerConfig.getDeviceId());
            sb.append("&");

            sb.append("sessionId=");
            sb.append(sessionId);
            sb.append("&");

            sb.append("seq=");
            sb.append(PluginAgent.getSeq());
            sb.append("&");

            sb.append("currPage=");
            sb.append(getCurrPage());

            String srcModuleStr = getSrcModuleStr();
            if (!TextUtils.isEmpty(srcModuleStr)) {
                sb.append("&");
                sb.append("srcModule=");
                sb.append(srcModuleStr);
            }

            // The single-argument URLEncoder.encode uses the platform default charset.
            return URLEncoder.encode(sb.toString());
        }

        /**
         * Prefers the name of the last built pageview over Event's current page string. Any
         * exception is logged and yields "".
         */
        private String resolveCurrPage() {
            try {
                if (lastPageRecord != null) {
                    return lastPageRecord.name;
                }
                return Event.getCurrPageStr();
            } catch (Throwable e) {
                TraceViewUtils.logError(e);
                return "";
            }
        }

        /**
         * Besides returning the last pageview name, this also stores it as Event's external
         * previous page. build calls it before replacing lastPageRecord, so it yields the page
         * before the one being built.
         */
        private String getPrePage() {
            String pageKey = "";
            if (lastPageRecord != null) {
                Event.setExternalPrePageStr(lastPageRecord.name);
                pageKey = lastPageRecord.name;
            }
            return pageKey;
        }

        public EventBuilder setServiceId(String serviceId) {
            this.serviceId = serviceId;
            return this;
        }

        public EventBuilder setMetaId(int metaId) {
            this.metaId = metaId;
            return this;
        }

        /**
         * startType defaults to 6, but sendEvent only looks at it for "startUp" events.
         */
        public EventBuilder(int metaId, String serviceId) {
            uploadAtOnce = false;
            startType = 6;
            properties = new HashMap<>();
            this.metaId = metaId;
            this.serviceId = serviceId;
        }

        public static String getCurrPage() {
            return Event.getCurrPageStr();
        }

        // type 6: fresh start, type 7: back from background
        public EventBuilder startUp(int type) {
            this.serviceId = "startUp";
            this.metaId = 1050;
            this.startType = type;
            if (type == 6) {
                properties.put("fromBack", "0");
            } else if (type == 7) {
                properties.put("fromBack", "1");
            }
            return this;
        }

        public EventBuilder pageView(int metaId, String currPage) {
            return pageView(metaId, currPage, null);
        }

        /**
         * The caller's map is merged after currPage is set, so a "currPage" entry in it overrides
         * the argument. The argument alone is still used as the pageRecords key and the external
         * current page.
         */
        public EventBuilder pageView(int metaId, String currPage, Map<String, String> properties) {
            this.serviceId = "pageview";
            this.metaId = metaId;
            this.currentPageKey = currPage;

            this.properties.put("currPage", currPage);
            if (properties != null) {
                this.properties.putAll(properties);
            }
            Event.setExternalCurrPage(currPage);
            return this;
        }

        public EventBuilder pageExit(int metaId) {
            return pageExit(metaId, null);
        }

        /**
         * currPage comes from the last built pageview or Event's current page. The caller's
         * properties can override it because they are merged afterwards.
         */
        public EventBuilder pageExit(int metaId, Map<String, String> properties) {
            this.serviceId = "pageExit";
            this.metaId = metaId;
            this.properties.put("currPage", resolveCurrPage());
            if (properties != null && properties.size() > 0) {
                this.properties.putAll(properties);
            }
            return this;
        }

        public EventBuilder click(int metaId) {
            return click(metaId, null, null);
        }

        /**
         * A non-null currModule is also stored as Event's source module, so the next pageview
         * reports it as prevModule.
         */
        public EventBuilder click(int metaId, @Nullable String currModule, @Nullable Map<String, String> properties) {
            this.serviceId = "click";
            this.metaId = metaId;
            if (properties != null) {
                this.properties.putAll(properties);
            }
            if (currModule != null) {
                this.properties.put("currModule", currModule);
                Event.setSrcModuleStr(currModule);
            }
            return this;
        }

        public EventBuilder clickButton(int metaId) {
            return clickButton(metaId, null);
        }

        public EventBuilder clickButton(int metaId, Map<String, String> properties) {
            this.serviceId = "clickButton";
            this.metaId = metaId;
            if (properties != null) {
                this.properties.putAll(properties);
            }
            return this;
        }

        /**
         * A null key or value is silently ignored and the builder is returned unchanged.
         */
        public EventBuilder put(@NonNull String key, String value) {
            if (key == null || value == null) return this;
            this.properties.put(key, value);
            return this;
        }

        /**
         * A failed build yields null, and sendEvent ignores null.
         */
        public void send() {
            sendEvent(build());
        }

        /**
         * In a debuggable app a missing serviceId or a metaId of 0 or less throws
         * NullPointerException. Otherwise build returns null.
         */
        public UploadEvent build() {
            if (TextUtils.isEmpty(serviceId)) {
                if (TraceViewUtils.isDebuggable(XMTraceApi.getInstance().getContext()))
                    throw new NullPointerException("埋点创建失败 serviceId 不能为空！");
                return null;
            }

            if (metaId <= 0) {
                if (TraceViewUtils.isDebuggable(XMTraceApi.getInstance().getContext()))
                    throw new NullPointerException("埋点创建失败 metaId 不能是小于等于0 的数字！");
                return null;
            }

            switch (serviceId) {
                case "pageview": {
                    // prevPage is set in up to two steps: first the last pageview name from
                    // getPrePage, then the PageTracker history page when that is non-empty.
                    // lastPage comes from PageTracker's previous page.
                    properties.put("pageShowNum", "1");
                    //设置上一个页面
                    PageTracker.setPageName(properties.get("currPage"));
                    properties.put("prevPage", getPrePage());
                    String pageKey = PageTracker.getHistoryPageName();
                    if (!TextUtils.isEmpty(pageKey)) properties.put("prevPage", pageKey);
                    pageKey = PageTracker.getPreviousPageName();
                    if (!TextUtils.isEmpty(pageKey)) properties.put("lastPage", pageKey);

                    //设置前一个模块
                    String currModuleStr = getSrcModuleStr();
                    if (currModuleStr != null) {
                        properties.put("prevModule", currModuleStr);
                    }

                    //缓存页面, 用于exit的停留时间计时
                    final PageRecord pageRecord = new PageRecord(currentPageKey, SystemClock.elapsedRealtime());
                    pageRecords.put(currentPageKey, pageRecord);
                    lastPageRecord = pageRecord;
                    break;
                }
                case "click": {
                    if (TextUtils.isEmpty(properties.get("currPage"))) {
                        String currPage = PageTracker.getCurrentPageName();
                        properties.put("currPage", currPage);
                    }
                    Event.saveCurrModule(properties.get("currModule"));
                    break;
                }
                case "pageExit": {
                    // Example: a record stored at elapsedRealtime 10000 and an exit at 12500 gives
                    // 2500 ms, 2.5 s, rounded up by ceil to "3". With no record, "0" is used
                    // unless the caller already supplied durationTime.
                    if (TextUtils.isEmpty(currentPageKey)) {
                        currentPageKey = resolveCurrPage();
                    }
                    String pageKey = currentPageKey;
                    // resolveCurrPage can return Event's current page string, so a null key makes
                    // build return null and nothing is sent.
                    if (pageKey == null) return null;
                    PageRecord pageRecord = pageRecords.remove(pageKey);
                    if (pageRecord != null) {
                        final long now = SystemClock.elapsedRealtime();
                        final long start = pageRecord.time;
                        final double duration = now - start;
                        long durationTime = (long) Math.ceil(duration / 1000);
                        properties.put("durationTime", "" + durationTime);
                    } else if (!properties.containsKey("durationTime")){
                        properties.put("durationTime", "0");
                    }
                    break;
                }
            }

            // Events that set no currPage, such as clickButton, get the last pageview name or
            // Event's current page.
            if (TextUtils.isEmpty(properties.get("currPage"))) {
                properties.put("currPage", resolveCurrPage());
            }

            final TraceConfig providerConfig = XMTraceApi.getInstance().getTraceConfig();
            // cid is 0 when no trace config has been supplied yet.
            int cid = providerConfig == null ? 0 : providerConfig.getCid();
            final UploadEvent uploadEvent = new UploadEvent(serviceId, ServerClock.currentTimeMillis(), 0, metaId, properties, true, sessionId, greses, PluginAgent.getSeq(), cid);
            uploadEvent.propsM = propsM;
            uploadEvent.isUbtSource = isUbtSource;
            uploadEvent.shouldClearPrevSource = shouldClearPrevSource;
            PageTraceManager.getInstance().attachEventTrace(uploadEvent);
            return uploadEvent;
        }

        /**
         * Does nothing unless tracing is enabled and the handler exists. A fresh-start startUp
         * event (type 6) is flagged for immediate upload. EventHandler.sendMessage runs its side
         * effects on the calling thread before enqueueing.
         */
        public void sendEvent(UploadEvent uploadEvent) {
            if (uploadEvent == null) {
                return;
            }
            if (XMTraceApi.getInstance() != null && XMTraceApi.getInstance().checkTraceEnabled()) {
                if (XMTraceApi.getInstance().getEventHandler() == null) return;
                if ("startUp".equals(uploadEvent.serviceId)) {
                    if (startType == 6) {
                        uploadEvent.setUploadAtOnce(true);
                    }
                }
                if (uploadAtOnce) uploadEvent.setUploadAtOnce(true);
                XMTraceApi.getInstance().getEventHandler().sendMessage(XMTraceApi.getInstance().getEventHandler().obtainMessage(XMTraceApi.EventHandler.DISPATCH_EVENT2, uploadEvent));
            }
        }

    }

    /**
     * Thread priority is set before start, so it applies from the first message. The handler is
     * bound to this thread's looper.
     */
    private XMTraceApi() {
        HandlerThread thread = new HandlerThread("xm_trace_event_thread");
        thread.setPriority(Thread.MAX_PRIORITY);
        thread.start();
        eventHandler = new EventHandler(thread.getLooper());
    }

    public interface DebugListener {
        void onDebugChanged(boolean isDebug);
    }

    public interface UploadListener {
        void onUpload(UploadEvent uploadEvent);
    }

    public interface ObjectCallback {
        void onObject(int what, Object... args);
    }

    /**
     * Order matters: applyServiceLevel adjusts the config first, initAppStatus then sends the
     * startUp event, the config load is started after that, and initDone is set last so that
     * flushDelayed and sendObject only act on a fully initialised instance.
     */
    protected void initTrace(Context context) {
        TraceLog.logDebug("XMTraceApi", "init start");
        applyServiceLevel(traceConfig);
        initAppStatus();

        loadConfigAsync();

        PluginAgent.initScreenValue(context);

        initialized = true;

        //默认数据库没有删除过缓存
        if (!traceConfig.isRealtimeUpload()) {
            clearDbCache = TraceConfig.getBoolean4(context, "clear_db_cache", false);
            //进app删除一次 其中删除失败 不影响正常逻辑
            if (!clearDbCache) eventHandler.sendMessage(eventHandler.obtainMessage(EventHandler.CLEAR_DB_CACHE));
        } else {
            TraceConfig.saveBoolean(context, "clear_db_cache", false);
        }

        initDone.set(true);
        TraceLog.logDebug("XMTraceApi", "init finish");
    }

    public interface TraceLogger {
        void log(String tag, String tag1, String event, int logLevel);
    }

    private TraceLogger traceLogger;

    public TraceLogger getTraceLogger() {
        return traceLogger;
    }

    /**
     * In upload-debug mode the JSON is parsed back into an UploadEvent and posted to the debug
     * URL. Events with metaId 0 are skipped.
     */
    public void handleEventJson(String json) {
        if (debugEnabled && mainHandler != null) {
            Message message = mainHandler.obtainMessage(3, json);
            mainHandler.sendMessage(message);
        }

        if (uploadDebug) {
            final UploadEvent uploadEvent = new Gson().fromJson(json, UploadEvent.class);
            if (uploadEvent.metaId != 0) {
                submitUpload(uploadEvent);
            }
        }
    }

    private void submitUpload(final UploadEvent uploadEvent) {
        initThreadPool();
        executor.execute(new UploadTask2(uploadEvent));
    }

    /**
     * Double-checked lazy creation. Core size 0, maximum 1 and an unbounded queue mean at most one
     * worker runs the uploads one by one; with a zero keep-alive the worker ends as soon as the
     * queue is empty.
     */
    private void initThreadPool() {
        if (executor == null) {
            synchronized (lock) {
                if (executor == null) {
                    executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), new UploadThreadFactory(this));
                }
            }
        }
    }

    /**
     * If the provider reports the tracker as not open, or logging is disabled, initDone is set
     * anyway and tracing stays off, so checkTraceEnabled returns false unless debugEnabled is set.
     */
    public void startTraceWithConfig(@NonNull Context context, @NonNull TraceConfig config) {
        this.context = context;
        wifiFlag = TraceViewUtils.isDebuggable(context);
        traceConfig = config;
        deviceId = config.getAppName();
        startUpFlag = true;
        initialized = checkOpen();
        if (!initialized) {
            initDone.set(true);
            initialized = false;
            return;
        }

        config.setLogEnabled(config.getProvider().isEnabled());
        if (!config.isLogEnabled()) {
            initialized = false;
            initDone.set(true);
            return;
        }
        initTrace(context);
        traceConfig.setUploadEnabled(TraceUtils.isExploreEnabled(), false);
    }

    /**
     * Only the first call syncs the server clock, requests the native config version for the app
     * version and registers the network listener. Later calls do nothing.
     */
    public void checkTrace() {
        if (!configChecked) {
            ServerClock.sync();
            requestConfigVersions(new ConfigInfo.OsInfo[]{new ConfigInfo.OsInfo(ConfigInfo.TYPE_NATIVE, traceConfig.getAppVersion(), null)});
            registerNetworkListener();
        }
        configChecked = true;
    }

    private void registerNetworkListener() {
        NetworkType.addNetworkChangeListener(new NetworkChangeListener(this));
    }

    /**
     * From the main thread the load is posted to the trace thread. From any other thread it runs
     * inline on the caller.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadConfigAsync() {
        configReady = false;
        Runnable runnable = new ConfigLoadTask(this);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (getEventHandler() != null) getEventHandler().post(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * Requires traceConfig to have been set, as startTraceWithConfig does just before calling it.
     */
    private boolean checkOpen() {
        return traceConfig.getProvider().open();
    }

    /**
     * Cached events are written out through the provider before the table is cleared. If flushing
     * throws, the clear and the stored flag are skipped, so the next launch tries again.
     */
    private void clearDbCacheIfNeeded() throws Exception {
        EventDbCache eventDbCache = EventDbCache.getInstance(context);
        //加载log进去
        flushCachedEvents(eventDbCache);
        //清空
        eventDbCache.clear();
        TraceConfig.saveBoolean(context, "clear_db_cache", true);
    }

    /**
     * debugEnabled alone is enough to enable tracing, even when initialization was skipped.
     */
    boolean checkTraceEnabled() {
        return (initialized && traceConfig != null && traceConfig.isLogEnabled()) || debugEnabled;
    }

    /**
     * Works in batches of 200. A full batch that is deleted successfully triggers another pass, so
     * 450 cached events go out as 200, 200 and 50. A failed delete stops the loop. Each row is
     * parsed only to read its serviceId; the raw string is what gets logged.
     */
    private void flushCachedEvents(EventDbCache eventDbCache) {
        List<String> events = eventDbCache.loadEvents(200);
        int size = events.size();
        if (size <= 0) return;
        Gson gson = new Gson();
        UploadEvent uploadEvent;
        for (String event : events) {
            uploadEvent = gson.fromJson(event, UploadEvent.class);
            traceConfig.getProvider().logTrace("vtTrack", uploadEvent.serviceId, event);
        }
        events.clear();
        if (!eventDbCache.deleteEvents(size)) return;
        //移除成功, 继续下一次
        if (size >= 200) flushCachedEvents(eventDbCache);
    }

    public boolean isDevDebugOn() {
        return devDebug;
    }

    public boolean isUploadDebugOn() {
        return uploadDebug;
    }

    /**
     * Returns traceConfig.isSessionEnabled, and true when no config has been supplied.
     */
    public boolean isRealTimeUpload() {
        return traceConfig == null ? true: traceConfig.isSessionEnabled();
    }

    /**
     * Returns traceConfig.isRealtimeEnabled, and true when no config has been supplied.
     */
    public boolean isLocalUpload() {
        return traceConfig == null ? true: traceConfig.isRealtimeEnabled();
    }

    /**
     * Posts SWITCH_SERVICE_FLAGS with a 5 second delay, but only after initialization has
     * finished.
     */
    public void flushDelayed() {
        if (eventHandler != null && initDone.get()) eventHandler.sendMessageDelayed(eventHandler.obtainMessage(EventHandler.SWITCH_SERVICE_FLAGS), 5_000);
    }

    @Nullable
    public EventHandler getEventHandler() {
        return eventHandler;
    }

    /**
     * Throws if called before startTraceWithConfig has set traceConfig.
     */
    public int getServiceType() {
        return traceConfig.getServiceType();
    }

    /**
     * Posts one event as JSON to the config's upload-debug URL. An IOException is logged and not
     * retried.
     */
    private class UploadTask2 implements Runnable {
        UploadEvent uploadEvent;

        UploadTask2(UploadEvent uploadEvent) {
            this.uploadEvent = uploadEvent;
        }

        @Override
        public void run() {
            try {
                NetUtil2.postJson(traceConfig.getUploadDebugUrl(), new Gson().toJson(uploadEvent), traceConfig.getProvider());
            } catch (IOException e) {
                TraceViewUtils.logError(e);
            }
        }
    }

    // retries the config requests with a growing delay
    static class ConfigCallback {
        static ConfigCallback instance;
        int type = 0;
        private int retryCount = 0;

        static {
            instance = new ConfigCallback();
        }

        static ConfigCallback getInstance() {
            return instance;
        }

        /**
         * Backoff by retry count: 0 means no retry, 1 is 2 minutes, 2 is 4 minutes, 3 is 8
         * minutes, and 4 or more is 20 minutes.
         */
        private long getRetryDelay() {
            int count = retryCount;
            if (count <= 0) {
                return 0L;
            }
            if (count == 1) {
                return 120000L;
            }
            if (count == 2) {
                return 240000L;
            }
            if (count == 3) {
                return 480000L;
            }
            return 1200000L;
        }

        void reset() {
            retryCount = 0;
        }

        void clearRetry() {
            reset();
        }

        /**
         * Stores the request type (1 after a version-list failure, 2 after a config-download
         * failure) before posting the ConfigRetryTask, which receives this instance.
         */
        public void schedule(int type) {
            this.type = type;
            if (XMTraceApi.getInstance().getEventHandler() == null) {
                return;
            }
            long delay = getRetryDelay();
            if (delay == 0L) {
                return;
            }
            XMTraceApi.getInstance().getEventHandler().postDelayed(new ConfigRetryTask(this), delay);
        }

        void increment() {
            retryCount++;
        }
    }

    /**
     * Facade over a Handler on the trace thread. Its sendMessage and sendMessageDelayed first run
     * handleSideEffects synchronously on the caller's thread; post and postDelayed skip that step.
     */
    public class EventHandler {

        private Handler handler;
        private static final int LOAD_CONFIG = 1;
        private static final int UPDATE_CONFIG = 2;
        private static final int DISPATCH_EVENT = 4;
        private static final int DISPATCH_EVENT2 = 5;
        private static final int LOAD_CONFIG_ONLY = 48;
        private static final int LOAD_VERSION_INFOS = 49;
        private static final int SWITCH_SERVICE_FLAGS = 50;
        private static final int CLEAR_DB_CACHE = 51;
        private static final int CHECK_PAGE_VIEW = 52;
        private static final int TRACK_OBJ = 54;
        private static final int TRACK_LOG = 55;

        EventHandler(Looper looper) {
            handler = new MessageHandler2(this, looper, XMTraceApi.this);
        }

        /**
         * Runs on the sending thread before queueing. Builder events without a ubt trace id get
         * page trace data attached. Click and dialogClick events are matched against the config
         * here when it is ready, and parsed debug logs with a non-zero metaId get trace data
         * attached.
         */
        private void handleSideEffects(Message msg) {
            if (msg == null) return;
            if (msg.what == DISPATCH_EVENT2 && (msg.obj instanceof UploadEvent)) {
                UploadEvent uploadEvent = (UploadEvent) msg.obj;
                //处理普通事件
                if (uploadEvent.metaId != 0 && uploadEvent.ubtTraceId == null) {
                    PageTraceManager.getInstance().attachEventTrace(uploadEvent);
                }
            }else if (msg.what == DISPATCH_EVENT && msg.obj instanceof Event && configModel != null && configReady) {
                Event event = (Event) msg.obj;
                if (event.getEventType() == 0) {
                     if ("click".equals(event.getServiceId()) || "dialogClick".equals(event.getServiceId())) {
                            try {

                            event.findViewTraceConfigAndPackData(configModel);

                            PageTraceManager.getInstance().attachTrackEvent(event);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                    }
                }
            }else if (msg.what == TRACK_LOG) {
                if (msg.obj instanceof UploadEventParser.ParsedEvent) {
                    final UploadEventParser.ParsedEvent parsedEvent = (UploadEventParser.ParsedEvent) msg.obj;
                    if (parsedEvent.event != null && parsedEvent.event.metaId != 0) {
                        PageTraceManager.getInstance().attachEventTrace(parsedEvent.event);
                    }
                }
            }
        }

        /**
         * Routes each message code. Several cases return early when msg.obj has an unexpected
         * type.
         */
        public void dispatch(Message msg) {
            switch (msg.what) {
                case LOAD_CONFIG: {
                    // configReady still becomes true without a model, but dispatchEvent also needs
                    // a non-null configModel, so events keep pending.
                    if (!(msg.obj instanceof ConfigDataModel)) {
                        configReady = true;
                        return;
                    }
                    ConfigDataModel config = ((ConfigDataModel) msg.obj).initLogicPages();
                    updateConfigModel(config);
                    configReady = true;
                    break;
                }
                case UPDATE_CONFIG: {
                    if (!(msg.obj instanceof ConfigDataModel)) {
                        return;
                    }
                    updateConfigModel(((ConfigDataModel) msg.obj).initLogicPages());
                    break;
                }
                case SWITCH_SERVICE_FLAGS:
                    applyServiceFlags(false, 0);
                    break;
                case LOAD_CONFIG_ONLY: {
                    if (!(msg.obj instanceof ConfigDownloader.ConfigRequest)) return;
                    ConfigDownloader.ConfigRequest request = (ConfigDownloader.ConfigRequest) msg.obj;
                    // statusCode 0 means success. A normal request installs the model and saves
                    // its version, a polling request only updates the RN version, and both reset
                    // the retry backoff.
                    if (request.statusCode == 0) {
                        if (!request.polling) {
                            if (request.configModel != null){
                                ConfigDataModel config = request.configModel;
                                updateConfigModel(config.initLogicPages());
                                traceConfig.setCachedVersion(request.versionInfo);

                                traceConfig.saveConfigVersions(getContext(), request.versionInfo);
                            }
                        }else {
                            RnConfigManager.getInstance().updateVersion(request.versionInfo);
                        }
                        ConfigCallback.getInstance().clearRetry();
                    } else {
                        // A failed normal request schedules a type 2 retry and reports the failure
                        // with the local cid. A failed polling request only reports.
                        if (!request.polling) {
                            ConfigCallback.getInstance().increment();
                            ConfigCallback.getInstance().schedule(2);
                            Map<String, Object> params = new HashMap<>();
                            params.put("os", "" + request.versionInfo.getBundle());
                            params.put("result", request.statusCode + "， isRn:" + request.polling);
                            if (!TextUtils.isEmpty(request.versionInfo.bundleVersion)) params.put("version", request.versionInfo.bundleVersion);
                            params.put("errMsg", request.errorMessage);
                            params.put("cid", request.versionInfo.cid);
                            if (!TextUtils.isEmpty(request.url)) params.put("value", request.url);
                            params.put("localCid", traceConfig.getCid());
                            traceConfig.getProvider().logEventWithParams("download", "traceConfig",  params);
                        }else {
                            Map<String, Object> params = new HashMap<>();
                            params.put("os", "" + request.versionInfo.getBundle());
                            params.put("result", request.statusCode);
                            if (!TextUtils.isEmpty(request.versionInfo.bundleVersion)) params.put("version", request.versionInfo.bundleVersion);
                            params.put("errMsg", request.errorMessage);
                            params.put("cid", request.versionInfo.cid);
                            if (!TextUtils.isEmpty(request.url)) params.put("value", request.url);
                            traceConfig.getProvider().logEventWithParams("download", "traceConfig",  params);
                        }
                    }
                    break;
                }
                case LOAD_VERSION_INFOS: {
                    // Expects Object[]{Boolean success, OsInfo, VersionInfos}; another array shape
                    // of length 3 throws ClassCastException. A failed native request schedules a
                    // type 1 retry.
                    Object[] objs = (Object[]) msg.obj;
                    if (objs.length != 3) {
                        return;
                    }

                    boolean success = (Boolean) objs[0];
                    ConfigInfo.OsInfo osInfo = (ConfigInfo.OsInfo) objs[1];
                    ConfigInfo.VersionInfos versionInfos = success && objs[2] != null ? (ConfigInfo.VersionInfos) objs[2] : null;
                    if (!success && osInfo.type == ConfigInfo.TYPE_NATIVE) {
                        ConfigCallback.getInstance().increment();
                        ConfigCallback.getInstance().schedule(1);
                    }
                    if (versionInfos == null || versionInfos.data == null) return;
                    ConfigCallback.getInstance().clearRetry();
                    // Native entries mark retry slot 1 and start a download when
                    // checkVersionNeedUpdate says so. RN entries go to RnConfigManager, which is
                    // marked ready once the loop ends.
                    for (ConfigInfo.VersionInfo info : versionInfos.data) {
                        if (info.type == ConfigInfo.TYPE_NATIVE) {
                            retryStates.set(1, 2);
                            //update version
                            if (checkVersionNeedUpdate(info)) {
                                updateVersionIfNeeded(info);
                            }
                        }else if (info.type == ConfigInfo.TYPE_RN) {
                            RnConfigManager.getInstance().updateConfig(info.getBundle(), info);
                        }
                    }
                    RnConfigManager.getInstance().markReady();
                    break;
                }
                case DISPATCH_EVENT: {
                    if (!(msg.obj instanceof Event)) {
                        return;
                    }
                    Event event = (Event) msg.obj;
                    dispatchEvent(event);
                    break;
                }
                case DISPATCH_EVENT2: {
                    if (!(msg.obj instanceof UploadEvent)) {
                        return;
                    }
                    sendUploadEvent((UploadEvent) msg.obj);
                    break;
                }
                // Failures are logged here, and because clearDbCacheIfNeeded stores its flag only
                // after succeeding, the clear is retried on the next launch.
                case CLEAR_DB_CACHE:
                    try {
                        clearDbCacheIfNeeded();
                    } catch (Exception e) {
                        TraceViewUtils.logError(e);
                    }
                    break;
                case TRACK_OBJ: {
                    PageTraceManager.getInstance().popPage(msg.obj);
                    break;
                }
                // The parsed event gets page trace data when present. The parsed log is then
                // written as readable text through the provider when a config exists.
                case TRACK_LOG:{
                    if (msg.obj instanceof UploadEventParser.ParsedEvent) {
                        final UploadEventParser.ParsedEvent parsedEvent = (UploadEventParser.ParsedEvent) msg.obj;
                        if (parsedEvent.event  != null) {
                            PageTraceManager.getInstance().attachEventTrace(parsedEvent.event);
                        }

                        if (traceConfig != null) traceConfig.getProvider().logMessage(UploadEventParser.toLogString(parsedEvent));
                    }
                    break;
                }
                // Reached from enqueueEvent after a cached page exposure finally has its append
                // data. Exceptions are logged.
                case CHECK_PAGE_VIEW: {
                    if (!(msg.obj instanceof Event)) {
                        return;
                    }
                    Event event = (Event) msg.obj;
                    try {
                        emitExposureEvent(event);
                    } catch (Exception e) {
                        TraceViewUtils.logError(e);
                    }
                    break;
                }

            }
        }

        public final boolean sendMessage(@NonNull Message msg) {
            handleSideEffects(msg);
            boolean success = handler.sendMessage(msg);
            return success;
        }

        public final boolean postDelayed(@NonNull Runnable r, long delayMillis) {
            boolean success = handler.postDelayed(r, delayMillis);
            return success;
        }

        public final Message obtainMessage(int what) {
            return handler.obtainMessage(what);
        }

        public final Message obtainMessage(int what, @Nullable Object obj) {
            return handler.obtainMessage(what, obj);
        }

        public final Message obtainMessage(int what, int arg1, int arg2) {
            return handler.obtainMessage(what, arg1, arg2);
        }

        public final boolean post(@NonNull Runnable r) {
            return handler.post(r);
        }

        /**
         * Side effects run at send time, not when the delayed message is delivered.
         */
        public final boolean sendMessageDelayed(@NonNull Message msg, long delayMillis) {
            handleSideEffects(msg);
            boolean success = handler.sendMessageDelayed(msg, delayMillis);
            return success;
        }
    }

    /**
     * Re-checks exposures cached while their data provider had no data. Entries with no provider,
     * or whose provider now returns data, are queued as CHECK_PAGE_VIEW and removed; the others
     * stay. ConcurrentHashMap iteration tolerates these removals.
     */
    final void flushPendingEvents() {
        if (pendingEventMap.size() == 0) return;

        for (Map.Entry<String, Event> eventEntry : pendingEventMap.entrySet()) {

            final Event event = eventEntry.getValue();
            final AutoTraceHelper.IDataProvider provider = event.getDataProvider();
            if (provider == null) {
                enqueueEvent(event);
                removePendingEvent(eventEntry.getKey());
            } else {
                final Object pageAppendData = provider.getData();
                if (pageAppendData != null) {
                    event.setPageAppendData(pageAppendData);
                    enqueueEvent(event);
                    removePendingEvent(eventEntry.getKey());
                }
            }
        }
    }

    private long lastSeq = -1L;
    String currentPage = null;
    long lastEventSeq = 0;
    /**
     * Keyed by the event's page object string, so a later exposure of the same page object
     * replaces an earlier one.
     */
    ConcurrentMap<String, Event> pendingEventMap = new ConcurrentHashMap<>();
    /**
     * Set to the server time in initAppStatus.
     */
    long lastEventTime = 0;


    private void cacheEvent(Event event) {
        if (event == null) {
            return;
        }
        pendingEventMap.put(event.getPageObjStringValue(), event);
    }

    public Event removePendingEvent(String eventKey) {
        return pendingEventMap.remove(eventKey);
    }

    /**
     * Assumes the handler exists and posts FlushTask after 3 seconds.
     */
    final void scheduleCheck() {
        getEventHandler().postDelayed(new FlushTask(this), 3_000);
    }

    private void enqueueEvent(Event event) {
        if (getEventHandler() == null) return;
        getEventHandler().sendMessage(getEventHandler().obtainMessage(EventHandler.CHECK_PAGE_VIEW, event));
    }

    /**
     * Sends the startUp event as type 6 when startUpFlag is set and as type 7 otherwise, with a
     * fixed SDK version string. isLockExposed is added only when the top activity's screen is
     * locked.
     */
    final void initUbtInfo() {
        boolean isLocked = TraceViewUtils.isScreenLocked(TraceUtils.getTopActivity());
        EventBuilder eventBuilder;
        if (startUpFlag) {
            eventBuilder = new EventBuilder();
            eventBuilder.startUp(6);
        } else {
            eventBuilder = new EventBuilder();
            eventBuilder.startUp(7);
        }
        eventBuilder.put("ubtSdkVersion", "2.1.95");
        if (isLocked) eventBuilder.put("isLockExposed", String.valueOf(true));
        eventBuilder.send();
    }

    /**
     * Sends the startUp event and records the server time before registering the listener for app
     * status changes.
     */
    private void initAppStatus() {
        XmAppHelper.getApplication();
        initUbtInfo();
        lastEventTime = ServerClock.currentTimeMillis();

        XmAppHelper.registerAppStatusChangedListener(new AppStatusListener(this));
    }

    /**
     * A null context is ignored. Otherwise RN configs and, when a config exists, its cached config
     * are cleared.
     */
    public void attachContext(Context context) {
        if (context == null)
            return;
        RnConfigManager.getInstance().clearConfigs(context);
        if (traceConfig != null) traceConfig.clearConfigCache(context);
    }

    /**
     * Replays held events as DISPATCH_EVENT. If tracing is off or the handler is missing when an
     * element is reached, it returns at once without clearing, so the whole list remains for the
     * next update.
     */
    public synchronized void updateConfigModel(ConfigDataModel cfg) {
        configModel = cfg;
        if (pendingEvents != null && pendingEvents.size() > 0) {
            for (Event event : pendingEvents) {
                if (checkTraceEnabled() && getEventHandler() != null) {
                    getEventHandler().sendMessage(eventHandler.obtainMessage(EventHandler.DISPATCH_EVENT, event));
                    continue;
                }
                return;
            }
            pendingEvents.clear();
        }
    }

    public ObjectCallback getObjectCallback() {
        return objectCallback;
    }

    public TraceConfig getTraceConfig() {
        return traceConfig;
    }

    /**
     * Offline, or with a null version, it only increments the retry counter and schedules nothing.
     */
    private void updateVersionIfNeeded(ConfigInfo.VersionInfo versionInfo) {
        if (TraceViewUtils.isNetworkConnected(context) && versionInfo != null) {
            TraceUtils.runOnUiThread(new BundleVersionTask(this, versionInfo));
            return;
        }
        ConfigCallback.getInstance().increment();
    }

    /**
     * Checks run in order: a download is forced while slot 0 equals 1 and no model exists, or when
     * no config file exists. A server cid above the local one also triggers it (12 against 10
     * gives true). Otherwise differing version info is stored as the override version and triggers
     * it.
     */
    private synchronized boolean checkVersionNeedUpdate(ConfigInfo.VersionInfo info) {
        if (retryStates.get(0) == 1 && configModel == null) {
            return true;
        }

        if (!ConfigDownloader.configFileExists()) return true;

        if (info == null || TextUtils.isEmpty(info.versionValue))
            return false;

        if (info.cid > traceConfig.getCid()) return true;

        if (!info.equals(traceConfig.getVersionInfo())) {
            traceConfig.setOverrideVersion(info);
            return true;
        }

        return false;
    }

    /**
     * An empty or null list only increments the retry counter.
     */
    @SuppressLint("StaticFieldLeak")
    private void requestConfigVersions(ConfigInfo.OsInfo... osInfos) {
        if (osInfos != null && osInfos.length > 0) {
            ConfigDownloader.downloadOsConfigs(traceConfig.getAppVersion(), traceConfig.getDeviceId(), traceConfig.getConfigVersionUrl(), Arrays.asList(osInfos));
            return;
        }
        ConfigCallback.getInstance().increment();
    }

    public boolean isFlagT() {
        return flagT;
    }

    private void applyServiceFlags(boolean flagX, int serviceId) {
    }

    /**
     * An SDK version of 30 or more is passed unchanged as the upload interval; for example, 33
     * gives setUploadInterval(33).
     */
    private void applyServiceLevel(TraceConfig config) {
        if (config == null) return;
        int sdkVersion = config.getProvider().getSdkVersion();
        if (sdkVersion >= 30) {
            config.setUploadInterval(sdkVersion);
        }
    }

    /**
     * True only when a config exists and contains the key. processEvent uses it with the metaId as
     * text to decide on oriViewId.
     */
    public boolean isFilteredPage(String pageKey) {
        return traceConfig != null && traceConfig.hasConfigKey(pageKey);
    }

    public void logEventWithParams(String type, String name, Map<String, Object> params) {
        if (traceConfig != null) traceConfig.getProvider().logEventWithParams(type, name, params);
    }

    /**
     * Invalid or unchanged levels are ignored. A real change is persisted and wipes the local
     * event database, dropping any events cached there.
     */
    public void setServiceLevel(@TraceConfig.TraceService int level) {
        if (traceConfig == null || !traceConfig.isValidServiceType(level)) return;

        if (level != traceConfig.getServiceType()) {
            //更新服务配置
            traceConfig.saveServiceType(getContext(), level);

            //清除本地缓存
            EventDbCache.getInstance(context).clear();
        }
    }

    /**
     * Text that UploadEventParser cannot parse is dropped. Otherwise it is queued as TRACK_LOG on
     * the trace thread.
     */
    public void uploadDebugLog( String log) {
        final UploadEventParser.ParsedEvent parsedEvent = UploadEventParser.parse(log);
        if (parsedEvent == null) {
            return;
        }
        getEventHandler().sendMessage(getEventHandler().obtainMessage(EventHandler.TRACK_LOG, parsedEvent));
    }

    public Gson getGson() {
        return gson;
    }

    public boolean isInitDone() {
        return initDone.get();
    }

    /**
     * Sends only when the page has a config and parsing yields an exposure name. A sequence number
     * of 0 is filled in lazily. A show-page pageview takes currPage and prevPage from PageTracker.
     */
    private void emitExposureEvent(Event event) throws Exception {
        final ConfigModel.ExposureEvent pageConfig = event.findPageConfig(configModel);
        if (pageConfig != null) {
            event.parseWaitingPageEvent(pageConfig);
            if (event.exposureEvent.name != null) {
                if (event.getSeq() == 0) event.setSeq(PluginAgent.getSeq());
                UploadEvent uploadEvent = new UploadEvent(event.exposureEvent.name, event.getClientTime(), event.exposureEvent.dataId, event.exposureEvent.metaId, event.getProperties(), false, sessionId, event.greses, event.getSeq(), event.getCid());
                if (TextUtils.equals(event.getServiceId(), "pageview") && event.exposureEvent.isShowPage()) {
                    String tmp = PageTracker.getCurrentPageName();
                    if (!TextUtils.isEmpty(tmp))
                        uploadEvent.addProps("currPage", tmp);
                    tmp = PageTracker.getHistoryPageName();
                    if (!TextUtils.isEmpty(tmp))
                        uploadEvent.addProps("prevPage", tmp);
                }
                uploadEvent.setUbtTraceId(event.ubtTraceId, event.ubtPrevTraceId);
                uploadEvent.setUbtSource(event.ubtSource);
                sendUploadEvent(uploadEvent);
            }
        }
    }

    /**
     * Without a ready config model the event is held in pendingEvents, and anything beyond 150
     * held events is dropped. Exceptions from processEvent are logged.
     */
    private void dispatchEvent(Event event) {
        if (configModel == null || !configReady) {
            addPendingEvent(event);
            if (event.getEventType() == 1) {
                ConfigModel.ExposureEvent exposureEvent = event.exposureEvent;
            }
            Map<String, String> logTag = event.logTag;
            return;
        }
        try {
            processEvent(event);
        } catch (Exception e) {
            TraceViewUtils.logError(e);
        }
    }

    public void setRatioK(double ratioK) {
        this.ratioK = ratioK;
    }

    public void setRatioL(double ratioL) {
        this.ratioL = ratioL;
    }

    public void reportParamError(Map<String, Object> params) {
        if (traceConfig != null) traceConfig.getProvider().logEventWithParams("trace", "paramErr", params);
    }

    /**
     * Ignored until initialization has finished. The object is handed to PageTraceManager.popPage
     * on the trace thread.
     */
    public void sendObject(Object object) {
        if (eventHandler == null || !initDone.get()) return;
        eventHandler.sendMessage(eventHandler.obtainMessage(EventHandler.TRACK_OBJ, object));
    }

    /**
     * Builds an unconfigured view event with metaId 0, which sendUploadEvent logs as "noTrack".
     * The key is chosen in order: position suffix, then view id, then page id. Events with an
     * empty key or the excluded activity key are dropped.
     */
    private void sendViewEvent(Event event) {
        if (!isFlagU()) return;
        String key;
        if (!TextUtils.isEmpty(event.getViewId())) key = event.getViewId();
        else key = event.getPageId();

        TraceViewUtils.TraceInfo traceInfo = event.getWrapView();
        if (traceInfo != null && !TextUtils.isEmpty(traceInfo.positionSuffix)) {
            key = traceInfo.positionSuffix;
        }

        if (!TextUtils.isEmpty(key) && !TextUtils.equals(key, "com.ximalaya.ting.android.host.activity.WelComeActivity")) {
            UploadEvent uploadEvent = new UploadEvent(event.getServiceId(), event.getClientTime(), 0, 0, event.getProperties(), false, sessionId, event.greses, event.getSeq(), event.getCid());
            uploadEvent.key = key;
            if (TextUtils.equals(event.getServiceId(), "click") || TextUtils.equals(event.getServiceId(), "dialogClick")) {
                String tmp = PageTracker.getCurrentPageName();
                if (!TextUtils.isEmpty(tmp))
                    uploadEvent.addProps("currPage", tmp);
            }
            sendUploadEvent(uploadEvent);
        }
    }

    /**
     * While checkTrace has never run, a debuggable app shows a toast reminder at most once per 10
     * seconds.
     */
    private void checkConfigUpdate() {
        if (!configChecked) {
            long current = System.currentTimeMillis();
            if (current - lastCheckTime > 10_000L){
                lastCheckTime = current;
                if (isDebugMode())
                    TraceUtils.showToast(context, "SDK还没调用配置文件检测更新，请检查checkTrace()方法是否已调用");
            }
        }
    }

    /**
     * Switches on the event type: 0 click, 1 page exposure, 2 scroll, 3 dialog click, 4 dialog
     * exposure, 5 timed event, 6 raw view event, 7 scroll depth. The cid is stamped before
     * matching.
     */
    private synchronized void processEvent(Event event) throws Exception {
        checkConfigUpdate();

        event.setCid(traceConfig.getCid());

        UploadEvent uploadEvent;
        switch (event.getEventType()) {
            // click
            case 0: {
                event.findViewTraceConfigAndPackData(configModel);
                // Logging only: a tagged click that found no config entry is reported with its
                // tags, the version info and the time.
                if (event.logTag != null && event.trackEvent == null) {
                    Map<String, Object> params = new HashMap<>();
                    for (Map.Entry<String, String> entry: event.logTag.entrySet()) {
                        params.put(entry.getKey(), entry.getValue());
                    }
                    params.put("step", "find_null " + traceConfig.getVersionInfo());
                    params.put("viewId", event.getViewId());
                    params.put("time", ""+ServerClock.currentTimeMillis());

                    traceConfig.getProvider().logEventWithParams("clickEvent", "click", params);
                }
                // An unmatched click is still passed to the provider with a null upload event,
                // then sent as a raw view event.
                if (event.trackEvent == null) {
                    this.traceConfig.getProvider().uploadEvent(event.getViewId(), event.getPageId(), event.getPageTitle(), null);
                    sendViewEvent(event);
                    return;
                }
                uploadEvent = new UploadEvent(event.trackEvent.name, event.getClientTime(), event.trackEvent.dataId, event.trackEvent.metaId, event.getProperties(), false, sessionId, event.greses, PluginAgent.getSeq(), event.getCid());
                // exploreType is removed from the outgoing properties, and the trigger page, when
                // known, overrides currPage.
                uploadEvent.removeProps("exploreType");
                String tmp = event.getTriggerPage();
                if (!TextUtils.isEmpty(tmp)) {
                    uploadEvent.addProps("currPage", tmp);
                }

                if (event.logTag != null) {
                    Map<String, Object> params = new HashMap<>();
                    for (Map.Entry<String, String> entry: event.logTag.entrySet()) {
                        params.put(entry.getKey(), entry.getValue());
                    }
                    params.put("step", "realEvent");
                    params.put("viewId", event.getViewId());
                    params.put("time", ""+ServerClock.currentTimeMillis());

                    traceConfig.getProvider().logEventWithParams("clickEvent", "click", params);
                }

                this.traceConfig.getProvider().uploadEvent(event.getViewId(), event.getPageId(), event.getPageTitle(), uploadEvent);
                break;
            }
            // page exposure
            case 1:
                // A show-page exposure whose data provider has no data yet is cached and
                // re-checked after 3 seconds. A non-show-page exposure first emits the cached
                // exposure of the same page object, filling in data when the provider now has
                // some.
                if (event.exposureEvent.isShowPage()) {
                    AutoTraceHelper.IDataProvider provider = event.getDataProvider();
                    if (provider != null && event.getPageAppendData() == null && event.exposureEvent.isShowPage()) {
                        Object pageAppendData = provider.getData();
                        if (pageAppendData != null) event.setPageAppendData(pageAppendData);
                        else {
                            cacheEvent(event);
                            scheduleCheck();
                        }
                    }
                } else {
                    Event cacheEvent = removePendingEvent(event.getPageObjStringValue());
                    if (cacheEvent != null) {
                        AutoTraceHelper.IDataProvider provider = cacheEvent.getDataProvider();
                        if (provider != null && cacheEvent.getPageAppendData() == null) {
                            Object pageAppendData = provider.getData();
                            if (pageAppendData != null) cacheEvent.setPageAppendData(pageAppendData);
                        }
                        emitExposureEvent(cacheEvent);
                    }
                }
                // With no matching page config the event goes out as a raw view event, except on
                // common pages.
                if (!event.findPageEventConfigAndParseValue(configModel)) {
                    if (!event.getIsCommonPage()) {
                        event.parsePageTraceData();
                        sendViewEvent(event);
                    }
                    return;
                }

                if (event.isInvalid()) return;

                // Exposures that must wait, or that have no name, produce nothing here. A single
                // page exposure with no attributes also drops its cached pending copy.
                if (event.exposureEvent != null && !event.exposureEvent.isNeedWaiting()) {
                    if (event.exposureEvent.name == null) {
                        return;
                    }
                    //单个页面曝光有命中,删除掉待处理的事件
                    if ((event.exposureEvent.attrs == null || event.exposureEvent.attrs.size() <= 0) && event.getDataProvider() != null) {
                        removePendingEvent(event.getPageObjStringValue());
                    }

                    uploadEvent = new UploadEvent(event.exposureEvent.name, event.getClientTime(), event.exposureEvent.dataId, event.exposureEvent.metaId, event.getProperties(), false, sessionId, event.greses, PluginAgent.getSeq(), event.getCid());
                    if (event.exposureEvent.isShowPage()) {
                        String tmp = PageTracker.getCurrentPageName();
                        if (!TextUtils.isEmpty(tmp))
                            uploadEvent.addProps("currPage", tmp);
                        tmp = PageTracker.getHistoryPageName();
                        if (!TextUtils.isEmpty(tmp))
                            uploadEvent.addProps("prevPage", tmp);
                    }
                    break;
                }
                return;
            // scroll
            case 2:
                event.findAndParseScrollEvent();
                if (event.trackEvent != null) {
                    uploadEvent = new UploadEvent(event.trackEvent.name, event.getClientTime(), event.trackEvent.dataId, event.trackEvent.metaId, event.getProperties(), false, sessionId, event.greses, PluginAgent.getSeq(), event.getCid());
                    // ExposeStatistics decides per page key whether this scroll event is sent.
                    if (!ExposeStatistics.shouldTrace(event.getPageKey(), uploadEvent)) return;
                    break;
                }
                uploadEvent = null;
                break;
            // dialog click
            case 3:
                event.findAndParseDialogTraceEvent(configModel);
                if (event.trackEvent != null) {
                    uploadEvent = new UploadEvent(event.trackEvent.name, event.getClientTime(), event.trackEvent.dataId, event.trackEvent.metaId, event.getProperties(), false, sessionId, event.greses, PluginAgent.getSeq(), event.getCid());
                    break;
                }
                uploadEvent = null;
                break;
            // dialog exposure
            case 4:
                event.findAndParseDialogViewEvent(configModel);
                if (event.dialogExposure != null) {
                    uploadEvent = new UploadEvent(event.dialogExposure.name, event.getClientTime(), event.dialogExposure.dataId, event.dialogExposure.metaId, event.getProperties(), false, sessionId, event.greses, PluginAgent.getSeq(), event.getCid());
                    break;
                }
                uploadEvent = null;
                break;
            // timed event
            case 5:
                // Timed events assume trackEvent is already set. They carry propsM instead of
                // properties and a fixed mt of 1000.
                uploadEvent = new UploadEvent(event.trackEvent.name, event.getClientTime(), event.trackEvent.dataId, event.trackEvent.metaId, null, false, sessionId, event.greses, PluginAgent.getSeq(), event.getCid());
                uploadEvent.propsM = event.propsM;
                uploadEvent.ubtPrevTraceId = event.ubtPrevTraceId;
                uploadEvent.mt = 1000;
                if (!ExposeStatistics.shouldTrace(event.getPageKey(), uploadEvent)) {
                    return;
                }
                break;
            case 6:
                sendViewEvent(event);
                return;
            // scroll depths
            case 7:
                if (event.findAndParseScrollDepthsEvent()) {
                    uploadEvent = new UploadEvent(event.getServiceId(), event.getClientTime(), event.dataId, event.metaId, event.getProperties(), false, sessionId, event.greses, PluginAgent.getSeq(), event.getCid());
                    break;
                }
                uploadEvent = null;
                break;
            default:
                uploadEvent = null;
                break;
        }

        // Trace ids, source and match type are copied to every event built above. When the metaId
        // is configured as a key, oriViewId takes the position suffix, or the view id when the
        // suffix is empty.
        if (uploadEvent != null) {
            uploadEvent.ubtPrevTraceId = event.ubtPrevTraceId;
            uploadEvent.ubtTraceId = event.ubtTraceId;
            uploadEvent.setUbtSource(event.ubtSource);
            TraceViewUtils.TraceInfo traceInfo = event.getWrapView();
            if (traceInfo != null) {
                uploadEvent.matchType = traceInfo.matchType;
            }
            if (traceInfo != null && isFilteredPage(String.valueOf(event.metaId))) {
                if (TextUtils.isEmpty(traceInfo.positionSuffix)) {
                    uploadEvent.oriViewId = traceInfo.viewId;
                } else {
                    uploadEvent.oriViewId = traceInfo.positionSuffix;
                }
            }
            sendUploadEvent(uploadEvent);
        }
    }

    /**
     * Synchronized with processEvent and updateConfigModel on the instance. The page trace is
     * attached according to the serviceId before serialization; an empty JSON result or a missing
     * provider stops the send.
     */
    private synchronized void sendUploadEvent(UploadEvent uploadEvent) {
        if (uploadEvent == null) return;

        if ("pageview".equals(uploadEvent.serviceId)) {
            PageTraceManager.getInstance().attachLastPage(uploadEvent);
        }else if ("pageExit".equals(uploadEvent.serviceId)) {
            PageTraceManager.getInstance().fillTraceByPage(uploadEvent);
        }else {
            PageTraceManager.getInstance().attachEventTrace(uploadEvent);
        }

        final String data = toJsonString(uploadEvent);
        if (TextUtils.isEmpty(data)) return;

        if (devDebug && uploadListener != null) {
            uploadListener.onUpload(uploadEvent);
        }

        if (traceConfig == null || traceConfig.getProvider() == null) {
            TraceLog.logError("XMTraceApi", "埋点配置未初始化，未能上报数据到xlog");
            return;
        }

        // In the config's debug mode, metaIds in the realtime map go through logEvent. Everything
        // else goes through logTrace, tagged "noTrack" for metaId 0 and "vtTrack" otherwise.
        if (uploadEvent.metaId != 0 && traceConfig.isDebugMode() && ConfigDataModel.realTimeMetaIdMap.containsKey(uploadEvent.metaId)) {
            traceConfig.getProvider().logEvent("vtTrack", uploadEvent.serviceId, data);
        }else {
            traceConfig.getProvider().logTrace(uploadEvent.metaId == 0 ? "noTrack" : "vtTrack", uploadEvent.serviceId, data);
        }
    }

    /**
     * Tries serialization up to 3 times. A failure is reported only when no attempt produced JSON
     * and at least one threw; the caller then drops the event.
     */
    private String toJsonString(UploadEvent uploadEvent) {
        String json = null;
        Exception ex = null;
        int retryCount = 3;
        while (retryCount-- > 0) {
            try {
                json = gson.toJson(uploadEvent);
                if (!TextUtils.isEmpty(json)) return json;
            } catch (Exception e) {
                ex = e;
                TraceViewUtils.logError(ex);
            }
        }

        if (TextUtils.isEmpty(json) && ex != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("result", "saveAndUploadData uploadEvent toJson fail metaid: " + uploadEvent.metaId);
            params.put("errMsg", ""+ TraceViewUtils.replaceNewlines(ex.getMessage()));
            params.put("localCid", traceConfig.getCid());
            ConfigDownloader.reportTraceConfig(getTraceConfig(), params);
        }

        return json;
    }

    // local debug mode
    public void setDevDebug(boolean isDevDebug) {
        if (isDevDebug != devDebug) {
            devDebug = isDevDebug;
            if (debugListener != null) {
                debugListener.onDebugChanged(isDevDebug);
            }
            TraceConfig.saveBoolean(context, "dev_debug", isDevDebug);
        }
    }

    // upload to test env server
    public void setUploadDebug(boolean isUploadDebug) {
        if (isUploadDebug != uploadDebug) {
            uploadDebug = isUploadDebug;
            TraceConfig.saveBoolean(context, "upload_debug", isUploadDebug);
        }
        if (isUploadDebug) {
            ConfigDownloader.fetchConfigAsync(traceConfig.getDebugTracksUrl());
        }
    }

    /**
     * Capped at 150: the 151st and later events are dropped silently until updateConfigModel
     * clears the list.
     */
    private synchronized void addPendingEvent(Event event) {
        if (pendingEvents == null) pendingEvents = new CopyOnWriteArrayList<>();
        int max = 150;
        if (pendingEvents.size() >= max) return;
        pendingEvents.add(event);
    }

    /**
     * Activities that are not FragmentActivity are ignored, because the dialog needs a support
     * FragmentManager.
     */
    public void showSettingDialog(Activity activity) {
        if (!(activity instanceof FragmentActivity)) {
            return;
        }

        DialogFragment traceSettingDialog = new TraceSettingDialog();
        FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
        traceSettingDialog.show(fragmentManager, "trace_menu_dialog");
    }

    /**
     * Passes the given serviceId to PageTraceManager.enterPage.
     */
    public void recordCustomEvent(String serviceId) {
        PageTraceManager.getInstance().enterPage(serviceId);
    }
}
