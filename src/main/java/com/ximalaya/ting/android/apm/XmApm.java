/*
 * XmApm is the process-wide entry point that sets up monitoring, routes module data and uploads
 * log files. init checks its arguments, starts one background HandlerThread and prepares the
 * cache, config and file managers. It then posts the config load and sync to that thread, so the
 * work finishes after init returns. When configSyncSuccess runs, each module listed in
 * ModuleConfigure is either started with the shared logger or released, depending on its enable
 * flag and a sampling check cached in SharedPreferences. The logger hands every record to the
 * background thread, which sends it to registered debugger callbacks or else to the
 * StatisticsManager.
 */
package com.ximalaya.ting.android.apm;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import com.ximalaya.ting.android.apm.constants.ModuleConfigure;
import com.ximalaya.ting.android.apm.constants.UrlConstants;
import com.ximalaya.ting.android.apm.data.ApmInitConfig;
import com.ximalaya.ting.android.apm.data.ModuleInfo;
import com.ximalaya.ting.android.apm.data.PersonalEvent;
import com.ximalaya.ting.android.apm.stat.LocalFileManager;
import com.ximalaya.ting.android.apm.stat.LoggerFileManager;
import com.ximalaya.ting.android.apm.stat.StatisticsManager;
import com.ximalaya.ting.android.apm.upload.UploadTask;
import com.ximalaya.ting.android.apmbase.AppConfig;
import com.ximalaya.ting.android.apmbase.IApmModule;
import com.ximalaya.ting.android.apmbase.IModuleLogger;
import com.ximalaya.ting.android.apmbase.ModuleConfig;
import com.ximalaya.ting.android.apmbase.statistic.AbsStatData;
import com.ximalaya.ting.android.xmlog.XmLogger;
import com.ximalaya.ting.android.xmlog.manager.XmLogConfig;
import com.ximalaya.ting.android.xmlogmanager.uploadlog.LogConfig;
import com.ximalaya.ting.android.xmlogmanager.uploadlog.LogUploadHandler;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;
import com.ximalaya.ting.android.xmutil.ProcessUtil;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class XmApm {

    /**
     * Sub-types that the logger writes directly to XmLogger, skipping debugger callbacks,
     * statistics and the startup event.
     */
    private static final String FILE_NAME_ERROR = "filenameerror";
    private static final String FILE_SIZE_ERROR = "filesizeerror";

    /**
     * uploadZipFile calls exactly one of these after the file has been deleted; dumpLogFile passes
     * the listener on to ConfigManager or LocalFileManager.
     */
    public interface IDumpFileListener {
        void onSuccess();

        void onError(String msg);
    }


    /**
     * Holder idiom: INSTANCE is created when SingletonHolder is first touched, which is the first
     * getInstance call, and JVM class initialization runs that only once.
     */
    private static class SingletonHolder {

        private static final XmApm INSTANCE;

        static {
            AppMethodBeat.i(32223);
            INSTANCE = new XmApm();
            AppMethodBeat.o(32223);
        }
    }

    public static final String APP_DATA = "appData";
    public static final String APP_DATA_FREE_FLOW = "freeflow";
    public static final String IM_NETWORK = "imNetwork";
    public static final String PLAY_ERROR_DATA="play_error_data";
    /**
     * When false, the "use_debug_config" preference is never read, so release builds never use the
     * debug config.
     */
    private boolean mIsDebuggable = false;

    public static XmApm getInstance() {
        AppMethodBeat.i(32235);
        XmApm instance = SingletonHolder.INSTANCE;
        AppMethodBeat.o(32235);
        return instance;
    }

    private Application mApp;

    private Context mContext;

    //自定义构建okhttp实例
    private ICustomOkhttpFactory mFactory;
    private StatisticsManager mStatisticsManager;

    /**
     * Set only after init passes its argument checks; every later init call then returns at once,
     * and release does not reset it.
     */
    private volatile boolean hasInit = false;

    /**
     * Handler of the single background thread; the init task and all logger records run on it in
     * order. While it is null the logger drops records.
     */
    private Handler mHandler;

    private HandlerThread mHandlerThread;
    private static final int OVER_SEA_APP_ID = 1999;

    private void checkAppVersion(ApmInitConfig config) {
        AppMethodBeat.i(32338);
        //get current app version
        String currentVersion = config.version;
        String[] v = currentVersion.split("\\.");
        if (v.length == 3) {
            currentVersion += ".0";
            config.version = currentVersion;
        }
        AppMethodBeat.o(32338);
    }

    /**
     * Same as the full init with localFileMode 0.
     */
    public void init(Application application, boolean isDebuggable, ApmInitConfig apmInitConfig, ICustomOkhttpFactory factory) {
        AppMethodBeat.i(32252);
        init(application, isDebuggable, apmInitConfig, 0, factory);
        AppMethodBeat.o(32252);
    }

    /**
     * @param isDebuggable  是否是debug模式
     * @param apmInitConfig 提供的数据（账户、设备信息、基础配置）
     * @param localFileMode 日志输出模式
     * @param factory       建立网络链接的client
     */
    public void init(Application application, boolean isDebuggable, ApmInitConfig apmInitConfig, int localFileMode, ICustomOkhttpFactory factory) {
        AppMethodBeat.i(32250);
        // A call with a null config or empty version returns before hasInit is set, so a later
        // valid call can still initialize.
        if (hasInit) {
            AppMethodBeat.o(32250);
            return;
        }
        if (apmInitConfig == null || TextUtils.isEmpty(apmInitConfig.version)) {
            AppMethodBeat.o(32250);
            return;
        }
        // The thread is started before anything else so the config task below has a looper to run
        // on.
        mHandlerThread = new HandlerThread("apm_init");
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper());

        //优先初始化缓存数据
        DataCacheManager.getInstance().init(application);
        // app version
        checkAppVersion(apmInitConfig);
        // hasInit is set before the fields are filled, so a concurrent second init returns even
        // though setup is still running.
        hasInit = true;
        mApp = application;
        mContext = application;
        mIsDebuggable = isDebuggable;
        mApmInitConfig = apmInitConfig;
        mFactory = factory;
        mStatisticsManager = new StatisticsManager();

        // These are static fields shared by every user of AppConfig and UrlConstants; switchEnv
        // later overwrites mEnv.
        AppConfig.sAppId = apmInitConfig.appId;
        UrlConstants.mEnv = mApmInitConfig.env;
        ConfigManager.getInstance().init(mContext);


        //初始化文件管理
        LocalFileManager.getInstance().init(application, isDebuggable, localFileMode);

        // The same factory is stored here for uploadZipFile and given to ConfigManager so its
        // requests can use the custom client.
        ConfigManager.getInstance().setCustomOkhttpFactory(factory);


        // Runs on the apm_init thread after init has returned, so callers cannot assume the config
        // is synced when init finishes.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(29693);
                // Always false in release builds; in debug builds the preference defaults to true,
                // so the debug config is used unless updateDebugConfigSwitch turned it off.
                boolean switchUseDebugConfig = mIsDebuggable ? ApmSpUtil.obtainSp(mContext).getBoolean("use_debug_config", true) : false;
                // The local config is loaded only for the normal path; syncConfig then checks the
                // same switch again and picks debug or remote config.
                if (!switchUseDebugConfig) {
                    ConfigManager.getInstance().configByLocal();
                }
                syncConfig();
                ConfigManager.getInstance().getUploadLogConfig(mApmInitConfig);


                // The log-switch time check runs only in the main process, so other processes
                // running this code skip it.
                if (ProcessUtil.isMainProcess(mContext)) {
                    LoggerFileManager.checkLogSwitchTime(mContext);
                }

                AppMethodBeat.o(29693);
            }
        });


        AppMethodBeat.o(32250);
    }

    public void initWithXLog(Application application, boolean isDebuggable, ApmInitConfig apmInitConfig, ICustomOkhttpFactory factory, LogConfig uploadLogConfig) {
        AppMethodBeat.i(32242);
        // All four arguments are required; if any is missing, neither XmLogger nor the APM is
        // initialized.
        if (application == null || apmInitConfig == null || factory == null || uploadLogConfig == null) {
            Log.i("XmApm", "initWithXLog error");
            AppMethodBeat.o(32242);
            return;
        }

        try {
            LogUploadHandler logUploadHandler = new LogUploadHandler(application, uploadLogConfig);
            // XmLogger is set up first with sync and file writing on, encryption off, and uploads
            // through LogUploadHandler; the logger later writes file-error records through it.
            XmLogConfig xmLogConfig = new XmLogConfig.Builder().setSyncEnable(true).setWritFileEnable(true).setEncryptEnable(false).setUploadHandler(logUploadHandler).build();
            XmLogger.init(application, xmLogConfig);
            this.init(application, isDebuggable, apmInitConfig, 0, factory);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(32242);
    }


    /**
     * Sets up a debug session without the full init: mApmInitConfig may stay null, in which case
     * syncConfig and the sampling check return early and records go only to the callback.
     */
    public void initForDebugger(Application application, boolean isDebuggable, ApmDataCallback dataCallback, String... moduleNameArray) {
        AppMethodBeat.i(32257);
        // Only the app, the debug flag and the handler are set here. hasInit and the config stay
        // as they are.
        mApp = application;
        mContext = application;
        mIsDebuggable = isDebuggable;
        // Called for its side effect of creating the background thread and handler, which the
        // logger needs in order to post records.
        getHandler();
        connectDebugger(dataCallback, moduleNameArray);
        AppMethodBeat.o(32257);
    }


    /**
     * Creates the handler lazily and starts a new apm_init thread if none is alive; once mHandler
     * exists, it is returned as is.
     */
    public Handler getHandler() {
        AppMethodBeat.i(32259);
        if (mHandler == null) {
            if (mHandlerThread == null || !mHandlerThread.isAlive()) {
                mHandlerThread = new HandlerThread("apm_init");
                mHandlerThread.start();
            }
            mHandler = new Handler(mHandlerThread.getLooper());
            AppMethodBeat.o(32259);
            return mHandler;
        } else {
            AppMethodBeat.o(32259);
            return mHandler;
        }
    }

    private ApmInitConfig mApmInitConfig;

    /**
     * Package-private accessor; returns null until init has succeeded.
     */
    ApmInitConfig getConfig() {
        return mApmInitConfig;
    }


    /**
     * 主动触发日志压缩上传，上报时使用
     */
    public void dumpLogFile(IDumpFileListener dumpFileListener, boolean isLocal) {
        AppMethodBeat.i(32253);
        // An empty upload URL is passed on to the three-argument form.
        dumpLogFile(dumpFileListener, isLocal, "");
        AppMethodBeat.o(32253);
    }

    /**
     * 主动触发日志压缩上传，上报时使用
     */
    public void dumpLogFile(IDumpFileListener dumpFileListener, boolean isLocal, String uploadURL) {
        AppMethodBeat.i(32255);
        // Remote path: ConfigManager fetches the upload config and handles the listener. Local
        // path: LocalFileManager builds the zip with empty strings and the true flag.
        if (!isLocal) {
            ConfigManager.getInstance().getUploadLogConfig(mApmInitConfig, uploadURL, dumpFileListener);
        } else {
            LocalFileManager.getInstance().dumpZipFile(dumpFileListener, "", "", true);
        }
        AppMethodBeat.o(32255);
    }

    /**
     * app账户切换
     */
    public void changeUser(long uid) {
        AppMethodBeat.i(32288);
        // Ignored before init, because there is no config to update.
        if (mApmInitConfig == null) {
            AppMethodBeat.o(32288);
            return;
        }
        // The same uid causes no resync, so repeated login events do not trigger config requests.
        if (mApmInitConfig.uid == uid) {
            AppMethodBeat.o(32288);
            return;
        }
        // The uid is changed in the shared config object, so later uploads and syncs use the new
        // account.
        mApmInitConfig.uid = uid;
        syncConfig();
        AppMethodBeat.o(32288);
    }

    /**
     * 环境切换
     */
    public void switchEnv(int env) {
        AppMethodBeat.i(32284);
        // The environment is set even before init; syncConfig then returns early because there is
        // no config.
        UrlConstants.mEnv = env;
        syncConfig();
        AppMethodBeat.o(32284);

    }

    /**
     * In debug builds with the switch on, it applies the debug config and skips the remote update;
     * otherwise it calls updateConfig with the current init config. It is called from the init
     * task, changeUser, switchEnv and closeDebugger.
     */
    private void syncConfig() {
        AppMethodBeat.i(32291);
        if (mApmInitConfig == null) {
            AppMethodBeat.o(32291);
            return;
        }
        boolean switchUseDebugConfig = mIsDebuggable ? ApmSpUtil.obtainSp(mContext).getBoolean("use_debug_config", true) : false;
        if (switchUseDebugConfig) {
            ConfigManager.getInstance().useDebugConfig();
            AppMethodBeat.o(32291);
            return;
        }

        ConfigManager.getInstance().updateConfig(mApmInitConfig);
        AppMethodBeat.o(32291);

    }

    public boolean getDebugConfigSwitch() {
        AppMethodBeat.i(32295);
        // Before a context exists, it reports true, matching the preference default.
        if (mContext == null) {
            AppMethodBeat.o(32295);
            return true;
        }
        boolean useDebugConfig = ApmSpUtil.obtainSp(mContext).getBoolean("use_debug_config", true);
        AppMethodBeat.o(32295);
        return useDebugConfig;
    }


    public void updateDebugConfigSwitch(boolean useDebugConfig) {
        AppMethodBeat.i(32293);
        if (mContext == null) {
            AppMethodBeat.o(32293);
            return;
        }
        // Only the preference is written; nothing is resynced here, so the new value takes effect
        // at the next syncConfig or init.
        ApmSpUtil.obtainSp(mContext).edit().putBoolean("use_debug_config", useDebugConfig).apply();
        AppMethodBeat.o(32293);

    }


    /**
     * Caches a sampling hit per module for one day, so a module picked once stays enabled across
     * restarts within that day.
     */
    public boolean checkModuleUpload(String moduleName) {
        AppMethodBeat.i(32301);
        // With isTestFromCharles set, the cache is bypassed and the sample is checked again on
        // every call.
        if (mApmInitConfig != null && mApmInitConfig.isTestFromCharles) {
            boolean result = XmApm.getInstance().checkCanUploadBySampleRate(moduleName);
            AppMethodBeat.o(32301);
            return result;
        }

        SharedPreferences sp = ApmSpUtil.obtainSp(mContext);
        long lastCheckTime = sp.getLong(ApmSpUtil.SP_KEY_LAST_CHECK_UPLOAD_(moduleName), -1);
        // A hit stored less than 24 hours ago returns true without resampling; e.g. a hit saved at
        // 10:00 holds until 10:00 the next day.
        if (lastCheckTime > 0) {
            if (System.currentTimeMillis() - lastCheckTime < TimeUnit.DAYS.toMillis(1)) {
                AppMethodBeat.o(32301);
                return true;
            }
        }
        boolean hit = XmApm.getInstance().checkCanUploadBySampleRate(moduleName);
        // On a miss the key is removed, so the next call samples again instead of using an old
        // hit.
        if (hit) {
            sp.edit().putLong(ApmSpUtil.SP_KEY_LAST_CHECK_UPLOAD_(moduleName), System.currentTimeMillis()).apply();
        } else {
            sp.edit().remove(ApmSpUtil.SP_KEY_LAST_CHECK_UPLOAD_(moduleName)).apply();
        }
        AppMethodBeat.o(32301);
        return hit;
    }

    public void postNetRequestResultData(String netScheme, String url, int time, String internalIp, int netType, String specialData) {
    }

    public void postNetPerformanceData(int httpStatus, String url, int time, int netType, int first, int last, int push, int dns, int conn, int tls, int response) {
    }

    /**
     * Both values go through one editor, so a later read gets a matching timestamp and session id.
     */
    public void saveLastTimestamp(long lastWriteTime, long sessionId) {
        synchronized (this) {
            AppMethodBeat.i(32307);
            if (mApp == null) {
                AppMethodBeat.o(32307);
                return;
            }
            ApmSpUtil.obtainSp(mApp).edit().putLong("last_write_timestamp", lastWriteTime).putLong("last_session_id", sessionId).apply();
            AppMethodBeat.o(32307);
        }
    }

    /**
     * Returns -1 before init or if nothing was ever saved; getLastSessionId follows the same rule.
     */
    public long getLastWriteTimestamp() {
        AppMethodBeat.i(32310);
        if (mApp == null) {
            AppMethodBeat.o(32310);
            return -1;
        }
        long last = ApmSpUtil.obtainSp(mApp).getLong("last_write_timestamp", -1);
        AppMethodBeat.o(32310);
        return last;
    }

    public long getLastSessionId() {
        AppMethodBeat.i(32313);
        if (mApp == null) {
            AppMethodBeat.o(32313);
            return -1;
        }
        long last = ApmSpUtil.obtainSp(mApp).getLong("last_session_id", -1);
        AppMethodBeat.o(32313);
        return last;
    }

    public void closeLocalDumpSwitch() {
        AppMethodBeat.i(32316);
        ConfigManager.getInstance().closeLocalDumpSwitch();
        AppMethodBeat.o(32316);
    }

    /**
     * Rates above 0.5 use a new random draw on each call. Lower rates give a fixed choice: a
     * device is picked on the days when its deviceId hash modulo round(1/rate) equals the day
     * count since the epoch modulo the same factor.
     */
    private boolean checkCanUploadBySampleRate(String module) {
        AppMethodBeat.i(32305);
        if (mApmInitConfig == null) {
            //没有初始化
            AppMethodBeat.o(32305);
            return false;
        }
        ModuleConfig moduleConfig = ConfigManager.getInstance().getConfigForModule(module);
        if (moduleConfig == null) {
            AppMethodBeat.o(32305);
            return false;
        }
        // E.g. rate 0.1 gives factor 10 and rate 0.4 gives round(2.5) = 3, so lower rates pick
        // each device on fewer days.
        long sampleRateFactor = Math.round(1.0d / moduleConfig.getSampleRate());
        if (moduleConfig.getSampleRate() > 0.5) {
            Logger.i("apm_configure_result", module + " sampleRate:" + moduleConfig.getSampleRate() + "  > 0.5 ");
            boolean flag = new Random().nextFloat() < moduleConfig.getSampleRate();
            AppMethodBeat.o(32305);
            return flag;
        }
        // An empty deviceId counts as 0, so all such devices are picked on the same days.
        long deviceIdFactor = TextUtils.isEmpty(mApmInitConfig.deviceId) ? 0 : mApmInitConfig.deviceId.hashCode();
        long timeFactor = System.currentTimeMillis() / (TimeUnit.DAYS.toMillis(1));
        // Java's % keeps the sign of the dividend, so a negative hash is shifted into [0, factor);
        // e.g. hash -7 with factor 10 gives -7, then 3.
        deviceIdFactor %= sampleRateFactor;
        if (deviceIdFactor < 0) {
            deviceIdFactor += sampleRateFactor;
        }


        // Example: factor 10 and device residue 4; day 19000 gives 0, so no hit; day 19004 gives
        // 4, so a hit. Each such device is picked one day in ten.
        timeFactor = timeFactor % sampleRateFactor;
        timeFactor = Math.abs(timeFactor);
        boolean result = deviceIdFactor == timeFactor;
        AppMethodBeat.o(32305);
        return result;
    }

    /**
     * Shared logger passed to every module by configSyncSuccess and connectDebugger; it does no
     * work on the calling thread and only posts to mHandler.
     */
    private final IModuleLogger logger = new IModuleLogger() {
        @Override
        public void log(final String module, final String type, final String subType, final AbsStatData statData) {
            AppMethodBeat.i(29702);
            if (statData == null) {
                AppMethodBeat.o(29702);
                return;
            }
            // Records arriving while mHandler is null are dropped without notice.
            if (mHandler != null) {
                //切换到子线程中
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        AppMethodBeat.i(29701);
                        if (FILE_NAME_ERROR.equals(subType) || FILE_SIZE_ERROR.equals(subType)) {
                            XmLogger.log(type, subType, statData.serialize());
                            AppMethodBeat.o(29701);
                            return;
                        }
                        // While any debugger callback is registered, records go only to the
                        // callbacks and never reach statistics.
                        if (mDebuggerCallbackList != null && !mDebuggerCallbackList.isEmpty()) {
                            for (ApmDataCallback callback : mDebuggerCallbackList) {
                                if (callback != null) {
                                    callback.onReceiveData(type, subType, statData.serialize());
                                }
                            }
                        } else if (mStatisticsManager != null) {
                            mStatisticsManager.stat(module, type, subType, statData);
                        }
                        // Startup records also become a startTime personal event stamped with the
                        // current time, on both branches; module must be non-null here.
                        if (module.equals("startup")){
                            postPersonalEvent(PersonalEvent.startTime,statData.serialize(),System.currentTimeMillis());
                        }
                        AppMethodBeat.o(29701);
                    }
                });
            }
            AppMethodBeat.o(29702);


        }
    };

    /**
     * 上报个人事件
     *
     * @param personalEvent 个人类日志
     * @param data          数据
     * @param occurTime     时间
     */
    public void postPersonalEvent(PersonalEvent personalEvent, String data,long occurTime) {
        AppMethodBeat.i(32345);
        // Goes straight to the data cache, with no sampling or module check.
        DataCacheManager.getInstance().putData(personalEvent, data,occurTime);
        AppMethodBeat.o(32345);
    }
    /**
     * 上报个人事件
     *
     * @param personalEvent 个人类日志
     * @param data          数据
     * @param occurTime     时间
     */
    public void postPersonalEvent(PersonalEvent personalEvent, String data,long occurTime,String specialParam) {
        AppMethodBeat.i(32346);
        DataCacheManager.getInstance().putData(personalEvent, data,occurTime,specialParam);
        AppMethodBeat.o(32346);
    }

    public void postApmData(String moduleName, Map<String, Object> data) {
        AppMethodBeat.i(32341);
        // Stored in the cache under the given module name, without the module lookup that postData
        // performs.
        DataCacheManager.getInstance().putData(moduleName, data);
        AppMethodBeat.o(32341);
    }

    public void postPersonalData(String type, String data) {
        synchronized (this) {
            AppMethodBeat.i(32340);
            // Only PLAY_ERROR_DATA with non-empty data is accepted; every other type is dropped.
            if (TextUtils.isEmpty(type) || TextUtils.isEmpty(data) || !PLAY_ERROR_DATA.equals(type)) {
                AppMethodBeat.o(32340);
                return;
            }
            Logger.i("PostPersonalData", "type : " + type + " data : " + data);
            // 通过反射交给个人事件模块处理
            try {
                // The monitor class is looked up by name at call time; if it is absent, the
                // exception is caught and printed and the data is lost.
                Class<?> monitorClass = Class.forName("com.ximalaya.ting.android.personalevent.ApmPersonalEventMonitor");
                Method method = monitorClass.getDeclaredMethod("getInstance");
                // getInstance is static, so it is invoked with a null receiver.
                Object object = method.invoke(null);
                Method m = monitorClass.getDeclaredMethod("postPersonalData", String.class, String.class);
                m.setAccessible(true);
                m.invoke(object, type, data);
            } catch (Exception e) {
                e.printStackTrace();
            }

            AppMethodBeat.o(32340);
        }
    }



    public void postData(String module, String subType, Map<String, Object> data) {
        AppMethodBeat.i(32342);
        IApmModule aModule = ModuleConfigure.getSavedModule(module);
        // Adds _module and _subType to the caller's map, so the map must be non-null and mutable,
        // and the caller will see these keys.
        data.put("_module", module);
        data.put("_subType", subType);
        // A module that is unregistered, has no config or is disabled still has its data cached;
        // only an enabled module gets it directly through saveData.
        if (aModule == null) {
            DataCacheManager.getInstance().putData(module, data);
            AppMethodBeat.o(32342);
            return;
        }
        ModuleConfig moduleConfig = ConfigManager.getInstance().getConfigForModule(aModule.getModuleName());
        if (moduleConfig == null || !moduleConfig.isEnable()) {
            DataCacheManager.getInstance().putData(module, data);
        } else {
            aModule.saveData(data);
        }
        AppMethodBeat.o(32342);
    }

    /**
     * A null or empty name list means every module. The callback is added before modules start, so
     * their first records reach it, and a failing module does not stop the rest.
     */
    private void connectDebugger(ApmDataCallback apmDataCallback, String... moduleNameArray) {
        AppMethodBeat.i(32333);
        if (apmDataCallback == null) {
            AppMethodBeat.o(32333);
            return;
        }
        Set<String> moduleNameSet = new HashSet<>();
        if (moduleNameArray != null) {
            moduleNameSet.addAll(Arrays.asList(moduleNameArray));
        }
        mDebuggerCallbackList.add(apmDataCallback);
        synchronized (ModuleConfigure.sModuleLock) {
            for (ModuleInfo moduleInfo : ModuleConfigure.sModuleList) {
                if (!moduleNameSet.isEmpty()) {
                    if (!moduleNameSet.contains(moduleInfo.mName)) {
                        continue;
                    }
                }
                IApmModule aModule = null;
                try {
                    aModule = ModuleConfigure.getModule(moduleInfo);
                    if (aModule != null) {
                        aModule.initForDebugger(mApp, logger);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        AppMethodBeat.o(32333);
    }

    public void closeDebugger(ApmDataCallback apmDataCallback) {
        AppMethodBeat.i(32334);
        if (apmDataCallback == null) {
            AppMethodBeat.o(32334);
            return;
        }
        // Removing the last callback triggers syncConfig, so normal config and statistics routing
        // apply again.
        mDebuggerCallbackList.remove(apmDataCallback);
        if (mDebuggerCallbackList.isEmpty()) {
            syncConfig();
        }
        AppMethodBeat.o(32334);
    }

    /**
     * CopyOnWriteArrayList lets the handler thread iterate over a snapshot while other threads add
     * or remove callbacks.
     */
    private List<ApmDataCallback> mDebuggerCallbackList;

    private XmApm() {
        AppMethodBeat.i(32238);
        mDebuggerCallbackList = new CopyOnWriteArrayList<>();
        AppMethodBeat.o(32238);
    }


    /**
     * 调用压缩上传的接口
     * 使用指定的OkHttpClient进行上传，完成后删除文件
     *
     * @param url              上传地址
     * @param autoDeleteNotZip 如果该文件是没有经过压缩的，是否自动删除
     * @param file             需要上传的文件
     * @param appVersionId     上传需要带上appVersionId
     * @param listener         回调
     */
    public void uploadZipFile(String url, boolean autoDeleteNotZip,
                              final File file, String appVersionId,
                              final IDumpFileListener listener) {
        AppMethodBeat.i(32319);
        // The factory's client is preferred; a new default OkHttpClient is used when there is no
        // factory or it returns null.
        OkHttpClient httpClient = null;
        if (mFactory != null) {
            httpClient = mFactory.getCustomOkhttpClient();
        }
        if (httpClient == null) {
            httpClient = new OkHttpClient();
        }
        final UploadTask uploadTask = new UploadTask(httpClient, url, autoDeleteNotZip, file, mApmInitConfig, appVersionId);
        uploadTask.setListener(new UploadTask.UploadResultListener() {
            @Override
            public void onSuccess() {
                AppMethodBeat.i(29695);
                // The file is deleted on error as well as on success, so a failed upload cannot be
                // retried from the same file.
                file.delete();
                if (listener != null) {
                    listener.onSuccess();
                }
                AppMethodBeat.o(29695);
            }

            @Override
            public void onError(String t) {
                AppMethodBeat.i(29697);
                file.delete();
                Logger.i("XmApm", "upload zip file failure, msg : " + t);
                if (listener != null) {
                    listener.onError(t);
                }
                AppMethodBeat.o(29697);
            }
        });
        // Returns at once; UploadTask runs on AsyncTask's default executor.
        AsyncTask.execute(uploadTask);
        AppMethodBeat.o(32319);
    }

    /**
     * If the "all" switch is off, every saved module is released. Otherwise each module is started
     * when it is enabled and passes checkModuleUpload, and released when it is not. The lock on
     * this is taken before sModuleLock.
     */
    void configSyncSuccess(boolean isAllClose) {
        synchronized (XmApm.this) {
            AppMethodBeat.i(32324);
            ModuleConfig allModule = ConfigManager.getInstance().getConfigForModule("all");
            if (!allModule.isEnable()) {
                stopAll();
                AppMethodBeat.o(32324);
                return;
            }
            synchronized (ModuleConfigure.sModuleLock) {
                for (ModuleInfo moduleInfo : ModuleConfigure.sModuleList) {
                    try {
                        IApmModule aModule = ModuleConfigure.getModule(moduleInfo);
                        if (aModule == null) {
                            continue;
                        }
                        ModuleConfig moduleConfig = ConfigManager.getInstance().getConfigForModule(aModule.getModuleName());
                        if (moduleConfig == null) {
                            continue;
                        }
                        if (moduleConfig.isEnable()) {
                            Logger.i("apm_configure_result", aModule.getModuleName() + "is open ");
                            // Thanks to the daily cache, an enabled module that was picked within
                            // the last 24 hours starts again without resampling.
                            if (checkModuleUpload(aModule.getModuleName())) {
                                Logger.i("apm_configure_result", aModule.getModuleName() + "hit sampleRate " + moduleConfig.getSampleRate());
                                aModule.init(mApp, moduleConfig, mIsDebuggable, logger);
                            } else {
                                aModule.release(mApp);
                                Logger.d("apm_configure_result", aModule.getModuleName() + " not hit  sampleRate " + moduleConfig.getSampleRate());
                            }
                        } else {
                            Logger.d("apm_configure_result", aModule.getModuleName() + "is close");
                            aModule.release(mApp);
                        }
                    } catch (Exception e) {
                        // One module failing to load or start is printed and skipped; the loop
                        // goes on with the others.
                        e.printStackTrace();
                    }
                }
            }
            AppMethodBeat.o(32324);
        }
    }

    /**
     * Releases only a module instance that is already saved; unknown names are ignored.
     */
    public void releaseModuleByName(String moduleName) {
        AppMethodBeat.i(32330);
        if (TextUtils.isEmpty(moduleName) || mApp == null) {
            AppMethodBeat.o(32330);
            return;
        }
        synchronized (ModuleConfigure.sModuleLock) {
            IApmModule module = ModuleConfigure.getSavedModule(moduleName);
            if (module != null) {
                module.release(mApp);
            }
        }
        AppMethodBeat.o(32330);
    }

    /**
     * Only stops the modules; the handler thread and hasInit stay, so a later init call returns
     * early.
     */
    public void release() {
        AppMethodBeat.i(32336);
        stopAll();
        AppMethodBeat.o(32336);
    }

    public void clearConfigCache(Context context) {
        AppMethodBeat.i(32335);
        // Delegates to ConfigManager, which clears its stored config using the given context.
        ConfigManager.getInstance().clearCache(context);
        AppMethodBeat.o(32335);
    }

    /**
     * Looks up instances only through getSavedModule, while configSyncSuccess and connectDebugger
     * go through getModule.
     */
    void stopAll() {
        AppMethodBeat.i(32328);
        synchronized (ModuleConfigure.sModuleLock) {
            for (ModuleInfo moduleInfo : ModuleConfigure.sModuleList) {
                IApmModule aModule = ModuleConfigure.getSavedModule(moduleInfo.mName);
                if (aModule != null) {
                    aModule.release(mApp);
                }
            }
        }
        AppMethodBeat.o(32328);
    }
}
