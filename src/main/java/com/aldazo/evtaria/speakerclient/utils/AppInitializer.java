/*
 * Starts the speaker client's SDKs and in-app services through static methods that keep no fields
 * of their own. They read the application from SpeakerApp.getAppContext() or
 * BaseApplication.mAppInstance, so those must be set before any call. Callers pick the order.
 * initPostLaunch is the one method that chains the others: it sets up the Orion SDK, queues log
 * setup on ThreadPoolManager and binds smart home, then, only in the main process, registers push
 * receivers and runs initServices. Credential, environment and debug choices come from
 * DebugHelper, BaseConstants and two separate ConstantsOpenSdk classes, each method testing its
 * own source.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.aldazo.evtaria.speakerclient.InitManager;
import com.aldazo.evtaria.speakerclient.Initializer;
import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.config2.DebugHelper;
import com.aldazo.evtaria.speakerclient.diagnostics.DeviceInfo2;
import com.aldazo.evtaria.speakerclient.feature.smarthome.SmartHomeHelper;
import com.aldazo.evtaria.speakerclient.push.NotificationClickReceiver;
import com.aldazo.evtaria.speakerclient.push.PushReceiver;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.DebugFlagInitializer;
import com.aldazo.evtaria.speakerclient.utils.location.LocationManager2;
import com.aldazo.evtaria.xmhybrid.HybridInitializer;
import com.aldazo.evtaria.xmlogin.account.LoginManager;
import com.aldazo.evtaria.xmlogin.manager.request.CommonRequestM;
import com.aldazo.evtaria.xmlogin.opensdk.constants.BaseConstants;
import com.aldazo.evtaria.xmlogin.opensdk.constants.ConstantsOpenSdk;
import com.sdk.orion.bean.AppConfigBean;
import com.sdk.orion.bean.SdkConfigBean;
import com.sdk.orion.lib.client.OrionSdkClient;
import com.sdk.orion.lib.log.upload.LogUploadManager;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.utils.Constant;
import com.ximalaya.ting.android.xmutil.BaseDeviceUtil;
import com.sdk.orion.utils.GrabLogUtils;
import com.sdk.orion.utils.PublicMethod;
import com.aldazo.evtaria.speakerclient.report.HostInfocEnv;
import com.aldazo.evtaria.speakerclient.report.InfocSupportHelper;
import com.aldazo.evtaria.speakerclient.report.XySupportWrapper;
import com.tencent.bugly.crashreport.CrashReport;
import com.xiaomi.push.service.receivers.NetworkStatusReceiver;
import com.xiaomi.push.service.receivers.PingReceiver;
import com.sylador.ting.android.framework.smartdevice.bundleframework.route.router.SmartDeviceActionRouter;
import com.sylador.ting.android.smartdevice.SmartDeviceApplication;
import com.sylador.ting.android.smartdevice.XPermissionHelper;
import com.sylador.ting.android.smartdevice.action.SmartDeviceFunctionActionImpl;
import com.ximalaya.ting.android.detect.PhoneGrade;
import com.ximalaya.ting.android.encryptservice.EncryptUtil;
import com.ximalaya.ting.android.opensdk.datatrasfer.AccessTokenManager;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.tool.risk.RiskVerifyConfig;
import com.ximalaya.ting.android.tool.risk.RiskVerifyManager;
import com.ximalaya.ting.android.xdeviceframework.BaseApplication;
import com.ximalaya.ting.android.xmlog.XmLogger;
import com.ximalaya.ting.android.xmlog.manager.XmLogConfig;
import com.ximalaya.ting.android.xmlogmanager.uploadlog.LogUploadHandler;
import com.ximalaya.ting.android.xmtrace.TraceConfig;
import com.ximalaya.ting.android.xmtrace.XMTraceApi;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.xiaoya.usertracker.TrackBuilder;
import app.context.ContextHolder;
import common.statistics.client.analytics.core.TraceAgent;

import java.lang.reflect.Method;

public class AppInitializer {

    /**
     * Returns true only when the reflected process name equals the package name exactly. A
     * secondary process such as "<package>:push" fails the comparison, and a null name also gives
     * false because String.equals(null) is false, so an unknown process counts as not main.
     */
    public static boolean isMainProcess(Application app) {
        AppMethodBeat.i(127305);
        String processName = getCurrentProcessName();
        if (app.getPackageName().equals(processName)) {
            AppMethodBeat.o(127305);
            return true;
        } else {
            AppMethodBeat.o(127305);
            return false;
        }
    }

    /** The inits that may run off the main thread once privacy is agreed: login service, encryption, phone grade. */
    public static void initBackgroundServices() {
        // The cast requires getAppContext() to return the Application object itself; any other
        // context throws ClassCastException before either init runs.
        Application app = (Application) SpeakerApp.getAppContext();
        initLoginService(app);
        initEncryptAndPhoneGrade(app);
    }

    static void initLoginService(Application app) {
        AppMethodBeat.i(127310);
        // This fully qualified loginservice LoginManager is a different class from the imported
        // xmlogin LoginManager that initAccountServices sets up; this one is given a
        // XimalayaLoginRequester.
        com.ximalaya.ting.android.loginservice.LoginManager.getInstance().init(app, new XimalayaLoginRequester());
        AppMethodBeat.o(127310);
    }

    static void initEncryptAndPhoneGrade(Application app) {
        AppMethodBeat.i(127309);
        EncryptUtil.getInstance(app).init(app, new NoopEncryptCallback());
        PhoneGrade.getInstance().init(app, new NoopDetectCallback());
        AppMethodBeat.o(127309);
    }

    public static void initXmLogger() {
        AppMethodBeat.i(127316);
        // Logs are synced and written to file without encryption. Uploads go through a
        // LogUploadHandler built with UploadLogConfig, full uploads through XlogFullUploadHandler,
        // and the version tag is the installed package's version name.
        XmLogger.init(SpeakerApp.getAppContext(),
                new XmLogConfig.Builder()
                        .setSyncEnable(true)
                        .setWritFileEnable(true)
                        .setEncryptEnable(false)
                        .setUploadHandler(new LogUploadHandler(SpeakerApp.getAppContext(), new UploadLogConfig()))
                        .setAppVersion(BaseDeviceUtil.getVersionName(SpeakerApp.getAppContext()))
                        .setLogDebugListener(new LogDebugListener())
                        .setUploadDataHander(new XlogFullUploadHandler())
                        .build());

        AppMethodBeat.o(127316);
    }

    public static void initOpenSdkConfig() {
        AppMethodBeat.i(127318);
        // The first branch needs both the debug flag and environment 1, so environment 1 with
        // debugging off still takes the else branch. Each branch gives CommonRequest and the Orion
        // AppConfigBean the same key and secret so the two clients match, and only the first
        // branch initializes the debug flags.
        if (DebugHelper.debugEnabled && DebugHelper.getInstance().getEnvironment() == 1) {
            CommonRequest.getInstanse().setAppkey("YOUR_TEST_APP_KEY");
            CommonRequest.getInstanse().setPackid("com.aldazo.evtaria.speakerclient");
            CommonRequest.getInstanse().init(SpeakerApp.getAppContext(), "YOUR_TEST_APP_SECRET");
            AppConfigBean appConfigBean = new AppConfigBean();
            appConfigBean.setAppKey("YOUR_TEST_APP_KEY");
            appConfigBean.setAppSecret("YOUR_TEST_APP_SECRET");
            OrionClient.getInstance().setAppConfig(appConfigBean);
            DebugFlagInitializer.initDebugFlag();
        } else {
            CommonRequest.getInstanse().setAppkey("YOUR_APP_KEY");
            CommonRequest.getInstanse().setPackid("com.aldazo.evtaria.speakerclient");
            CommonRequest.getInstanse().init(SpeakerApp.getAppContext(), "YOUR_APP_SECRET");
            AppConfigBean appConfigBean = new AppConfigBean();
            appConfigBean.setAppKey("YOUR_APP_KEY");
            appConfigBean.setAppSecret("YOUR_APP_SECRET");
            OrionClient.getInstance().setAppConfig(appConfigBean);
        }
        AppMethodBeat.o(127318);
    }

    public static void initAccountServices() {
        AppMethodBeat.i(127307);
        // LoginManager and CommonRequestM are initialized on this thread before the delayed task
        // is queued, so that task starts after both exist. AccessTokenManager is initialized after
        // the submit, so the pooled task may run before or after it.
        LoginManager.init(SpeakerApp.getAppContext());
        CommonRequestM.getInstance().init(SpeakerApp.getAppContext());
        ThreadPoolManager.getInstance().execute(new DelayedInitTask());
        AccessTokenManager.getInstanse().init(SpeakerApp.getAppContext());
        AppMethodBeat.o(127307);
    }

    private static void initHostJumpListener() {
        AppMethodBeat.i(127325);
        // Only initServices calls this method.
        BaseApp.getInstance().setHostJumpListener(new UrlJumpListener());
        AppMethodBeat.o(127325);
    }

    private static String getCurrentProcessName() {
        AppMethodBeat.i(127306);
        try {
            // ActivityThread is a hidden platform class, so it is reached by name.
            // currentProcessName is static, hence invoke(null). Any reflective failure, such as a
            // missing class or method, denied access or an invocation error, is printed and the
            // method falls through to return null.
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Method method = activityThreadClass.getDeclaredMethod("currentProcessName");
            if (method != null) {
                String processName = (String) method.invoke(null);
                AppMethodBeat.o(127306);
                return processName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(127306);
        return null;
    }

    private static void initSmartDevice() {
        AppMethodBeat.i(127313);
        // All four steps use BaseApplication.mAppInstance, so it must be set first. The function
        // action is registered under the key "funtion_action" exactly as spelled, and lookups must
        // use the same string.
        HybridInitializer.getInstance().init(BaseApplication.mAppInstance);
        SmartDeviceActionRouter.getInstance().addSmartDeviceAction("funtion_action",
                new SmartDeviceFunctionActionImpl(BaseApplication.mAppInstance));
        XPermissionHelper.init();
        SmartDeviceApplication.getInstance().init(BaseApplication.mAppInstance);
        AppMethodBeat.o(127313);
    }

    /**
     * init status listener
     */
    private static void initAppStatusListener() {
        AppMethodBeat.i(127326);
        SpeakerApp.getSpeakerApp().addAppStatusListener(new AppLifecycleListener());
        AppMethodBeat.o(127326);
    }

    static void initSmartDeviceAsync() {
        AppMethodBeat.i(127330);
        // Runs synchronously on the caller's thread; any move off the main thread depends on how
        // the caller schedules it.
        initSmartDevice();
        AppMethodBeat.o(127330);
    }

    public static void initCrashReport() {
        AppMethodBeat.i(127314);
        try {
            // This branch tests the environment alone, unlike initOpenSdkConfig, which also
            // requires DebugHelper.debugEnabled. Both branches register the same app id and the
            // same three user-data keys. They differ only in passing the application context or
            // the instance to initCrashReport, and in which object supplies the context for
            // deviceId.
            if (DebugHelper.getInstance().getEnvironment() == 1) {
                CrashReport.initCrashReport(BaseApplication.mAppInstance.getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
                CrashReport.putUserData(BaseApplication.mAppInstance.getApplicationContext(), "BuildVariant", "Online-release");
                CrashReport.putUserData(BaseApplication.mAppInstance.getApplicationContext(), "BuildTime", "20260130111459");
                CrashReport.putUserData(SpeakerApp.getAppContext().getApplicationContext(), "deviceId", PublicMethod.getDeviceId());
            } else {
                CrashReport.initCrashReport(BaseApplication.mAppInstance, "YOUR_BUGLY_APP_ID", false);
                CrashReport.putUserData(BaseApplication.mAppInstance.getApplicationContext(), "BuildTime", "20260130111459");
                CrashReport.putUserData(BaseApplication.mAppInstance.getApplicationContext(), "BuildVariant", "Online-release");
                CrashReport.putUserData(BaseApplication.mAppInstance.getApplicationContext(), "deviceId", PublicMethod.getDeviceId());
            }
        } catch (Exception e) {
            // Any exception during crash reporter setup is written to the grabbed log and
            // swallowed, so startup continues without crash reporting.
            GrabLogUtils.write(e);
        }
        AppMethodBeat.o(127314);
    }

    public static void initRiskControl(Context context) {
        AppMethodBeat.i(127308);
        // Here environmentId 1 means production, and it is read from BaseConstants rather than
        // DebugHelper. Debug mode comes from the imported xmlogin ConstantsOpenSdk, not the
        // opensdk one that initTrace uses.
        boolean production = BaseConstants.environmentId == 1;
        RiskVerifyConfig.RiskVerifyConfigBuilder builder = new RiskVerifyConfig.RiskVerifyConfigBuilder();
        builder.setDebugMode(ConstantsOpenSdk.isDebug);
        builder.setProduction(production);

        // Risk verification gets its HTTP client from RiskRequestCallback and its device proxy
        // from a LoginRiskCallback bound to the given context.
        builder.setHttpClientProvider(new RiskRequestCallback());
        builder.setDeviceProxy(new LoginRiskCallback(context));

        RiskVerifyConfig config = builder.build();
        RiskVerifyManager.getInstance().init(context, config);
        AppMethodBeat.o(127308);
    }

    public static void initServices() {
        AppMethodBeat.i(127311);
        // InitManager and Initializer run before TrackBuilder, the jump listener and log upload.
        // The system-message line is written only after LogUploadManager has its context and
        // system-message provider.
        InitManager.getInstance().init();
        Initializer.initialize(SpeakerApp.getAppContext());
        TrackBuilder.init(SpeakerApp.getAppContext().getApplicationContext());
        initHostJumpListener();
        // Uploaded logs carry the "evtaria_" prefix, and uploads are allowed over mobile data as
        // well as other networks.
        LogUploadManager.getInstance()
                .setContext(SpeakerApp.getAppContext())
                .setLogProfix("evtaria_")
                .setOvsClientId("YOUR_OVS_CLIENT_ID")
                .setLogSystemMsg(new SystemMsgProvider())
                .setLogEnable(true)
                .setEnable4gUpload(true);
        GrabLogUtils.write("systemMsg:  " + DeviceInfo2.getDeviceInfo());
        ContextHolder.getInstance().setContext(SpeakerApp.getAppContext());
        LocationManager2.getInstance().start();//开始定位
        initAppStatusListener();
        AppMethodBeat.o(127311);
    }

    public static void initTrace() {
        AppMethodBeat.i(127315);
        // Trace output goes through a LogAdapter on the app context. The debug flag comes from the
        // fully qualified opensdk ConstantsOpenSdk, a different class from the xmlogin one used by
        // initRiskControl.
        TraceConfig.Builder builder = new TraceConfig.Builder(SpeakerApp.getAppContext(), new LogAdapter(SpeakerApp.getAppContext()));
        builder.setAppId(PublicMethod.getDeviceId());
        builder.setTrackId("1005");
        builder.setDebug(com.ximalaya.ting.android.opensdk.constants.ConstantsOpenSdk.isDebug);
        builder.setDeviceId(String.valueOf(Constant.getUserID()));
        builder.setChannel("default");// 渠道
        builder.setUploadType(0);// 上传type
        builder.setServiceType(2);
        TraceConfig config = builder.build();
        XMTraceApi.getInstance().startTraceWithConfig(SpeakerApp.getAppContext(), config);
        // checkTrace runs only after startTraceWithConfig has been given the built config, and
        // TraceAgent is initialized last.
        XMTraceApi.getInstance().checkTrace();

        TraceAgent.init(SpeakerApp.getAppContext());
        AppMethodBeat.o(127315);
    }

    public static void initPostLaunch() {
        AppMethodBeat.i(127312);
        // isDebug is always true on this path, so the Orion SDK gets debug mode whatever
        // DebugHelper says. Only the u-center secret and the environment inside initOrionSdk
        // follow DebugHelper.
        initOrionSdk(true);
        // Log setup runs on the pool, so it may still be in progress while the rest of this method
        // and the main-process block run.
        ThreadPoolManager.getInstance().execute(new LogInitTask());
        SmartHomeHelper.bindSmartHome();
        // Secondary processes skip the receivers, the services and the reporting client, and so
        // does a process whose name cannot be read.
        if (isMainProcess((Application) SpeakerApp.getAppContext())) {
            registerPushReceivers(SpeakerApp.getAppContext());
            // the speaker-status channel (MQTT), log upload and location: nothing else starts them
            initServices();
            // the app's own report tables (XySupportWrapper): nothing else gives them their reporting client
            XySupportWrapper.init(new InfocSupportHelper(new HostInfocEnv()), SpeakerApp.getAppContext());
        }
        AppMethodBeat.o(127312);
    }

    public static void initOrionSdk(boolean isDebug) {
        AppMethodBeat.i(127320);
        // Only the u-center secret depends on DebugHelper; the OVS id, the OVS secret and the
        // u-center id are the same in both cases.
        SdkConfigBean sdkConfigBean = new SdkConfigBean();
        sdkConfigBean.setOvsClientId("YOUR_OVS_CLIENT_ID");
        sdkConfigBean.setOvsClientSecret("YOUR_OVS_CLIENT_SECRET");
        sdkConfigBean.setUClientId("YOUR_UCENTER_CLIENT_ID");
        if (DebugHelper.debugEnabled && DebugHelper.getInstance().getEnvironment() == 1) {
            sdkConfigBean.setUClientSecret("YOUR_TEST_UCENTER_CLIENT_SECRET");//测试环境
        } else {
            sdkConfigBean.setUClientSecret("YOUR_UCENTER_CLIENT_SECRET");//正式环境
        }

        Log.i("DebugHelper", "DEBUG=" + DebugHelper.debugEnabled);
        // The environment passed is 0 when debugging is enabled and DebugHelper's environment is
        // 1, and 2 otherwise. For example, debugging off with environment 1 still gives 2.
        OrionSdkClient.getInstance()
                .init(SpeakerApp.getAppContext(), "\u5c0f\u96c5", sdkConfigBean, isDebug)
                .setTheme(R.style.evtaria_theme)
                .setEnvironment(DebugHelper.debugEnabled && DebugHelper.getInstance().getEnvironment() == 1 ? 0 : 2);
        OrionResConfig.getInstance().setStatusBarDark(true);
        OrionResConfig.getPlatformType();
        // Logged after setEnvironment has run, so it shows Constant's value at that point.
        Log.i("DebugHelper", "Constant.getEnvironment()=" + Constant.getEnvironment());
        AppMethodBeat.o(127320);
    }

    public static void registerPushReceivers(Context context) {
        AppMethodBeat.i(127322);
        // PushManager is initialized before any receiver is registered. Each registerReceiver call
        // adds a new receiver object on the given context and nothing here unregisters them, so a
        // second call would deliver each matching broadcast twice.
        PushManager.init(context);
        IntentFilter mIntentFilter = new IntentFilter();
        // PushReceiver listens for the three push actions: receive message, message arrived and
        // error.
        mIntentFilter.addAction("com.xiaomi.mipush.RECEIVE_MESSAGE");
        mIntentFilter.addAction("com.xiaomi.mipush.MESSAGE_ARRIVED");
        mIntentFilter.addAction("com.xiaomi.mipush.ERROR");
        context.registerReceiver(new PushReceiver(), mIntentFilter);

        IntentFilter connectFilter = new IntentFilter();
        connectFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // NetworkStatusReceiver gets connectivity changes, and its filter also carries the default
        // category.
        connectFilter.addCategory(Intent.CATEGORY_DEFAULT);
        context.registerReceiver(new NetworkStatusReceiver(), connectFilter);

        IntentFilter doze = new IntentFilter();
        // PingReceiver handles the push ping-timer action.
        doze.addAction("com.xiaomi.push.PING_TIMER");
        context.registerReceiver(new PingReceiver(),doze);

        // this filter is built but never registered
        IntentFilter pushServiceReceiver = new IntentFilter();
        pushServiceReceiver.addAction(Intent.ACTION_BOOT_COMPLETED);
        pushServiceReceiver.addCategory(Intent.CATEGORY_LAUNCHER);
        pushServiceReceiver.addAction(Intent.ACTION_PACKAGE_ADDED);
        pushServiceReceiver.addAction(Intent.ACTION_PACKAGE_REMOVED);
        connectFilter.addDataScheme("package");
        pushServiceReceiver.addAction("android.intent.action.ACTION_USER_PRESENT");
        pushServiceReceiver.addAction(Intent.ACTION_MEDIA_MOUNTED);
        pushServiceReceiver.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        pushServiceReceiver.addDataScheme("file");
        pushServiceReceiver.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        pushServiceReceiver.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        pushServiceReceiver.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);

        IntentFilter onClickReceiver = new IntentFilter();
        context.registerReceiver(new NotificationClickReceiver(), onClickReceiver);
        AppMethodBeat.o(127322);
    }

}
