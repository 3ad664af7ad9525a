/*
 * Application class that sets up process-wide state, but only in the main process. onCreate
 * publishes the static handles, registers itself with EventBus and an AppStateMonitor for activity
 * callbacks, and queues AppInitTask. It then branches on the stored privacy-agreement flag. When
 * the user has agreed, it initialises download paths, account and background services, the WebView
 * URL listener, the search-history database and TrtcManager; otherwise it only calls
 * initOrionSdk(false). SplashActivity repeats the agreed-path steps after the user accepts the
 * privacy dialog, which is why initGreenDaoHelper and initWebViewLoadUrlListener are public.
 */
package com.aldazo.evtaria.speakerclient;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.aldazo.evtaria.speakerclient.greendao.SearchHistoryDaoMaster;
import com.aldazo.evtaria.speakerclient.greendao.SearchHistoryDaoSession;
import com.aldazo.evtaria.speakerclient.storage.PreferenceFactory;
import com.aldazo.evtaria.speakerclient.utils.AppInitializer;
import com.aldazo.evtaria.speakerclient.utils.SchemeRouter;
import com.aldazo.evtaria.speakerclient.utils.StartupTimer;
import com.aldazo.evtaria.speakerclient.utils.ThreadPoolManager;
import com.aldazo.evtaria.speakerclient.utils.flutter.FlutterBoostInitializer;
import com.sdk.orion.ui.baselibrary.utils.EventTag;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.tencent.liteav.trtcvideocalldemo.TrtcManager;
import com.ximalaya.ting.android.xdeviceframework.BaseApplication;
import com.ximalaya.ting.android.xdeviceframework.util.DownloadPathManager;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.webview.WebViewLoadUrlListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SpeakerApp extends BaseApplication {
    private static final String TAG = "SpeakerApp";
    /**
     * Stays null until onCreate runs in the main process, so getAppContext returns null in other
     * processes and before onCreate.
     */
    public static Context mAppInstance;
    public static SpeakerApp mSelf;
    public static boolean hasCheckedUpdate = false;
    /**
     * Created in onCreate only for the main process; getCurrentActivity dereferences it, so
     * calling that earlier or in another process throws a NullPointerException.
     */
    private AppStateMonitor mActivityLifecycleCallback;
    /**
     * Null until initGreenDaoHelper runs; SplashActivity tests it for null so the session is not
     * built twice.
     */
    public static SearchHistoryDaoSession daoSession;

    static {
        AppMethodBeat.i(53746);
        // Loaded once when the class loads, before any lifecycle callback; if a library is absent,
        // System.loadLibrary throws UnsatisfiedLinkError and the app cannot start.
        System.loadLibrary("detect");
        System.loadLibrary("encrypt");
        AppMethodBeat.o(53746);
    }

    public static Context getAppContext() {
        return mAppInstance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        AppMethodBeat.i(53734);
        super.attachBaseContext(base);
        // Marks the earliest startup point; SplashActivity later logs its elapsed times against
        // this mark.
        StartupTimer.markStart();
        AppMethodBeat.o(53734);
    }

    @Override // com.ximalaya.ting.android.xdeviceframework.BaseApplication
    public void startWebViewActivity(String link, String name) {
    }

    @Override // com.ximalaya.ting.android.xdeviceframework.BaseApplication
    public void initApp() {
    }

    public Activity getCurrentActivity() {
        AppMethodBeat.i(53736);
        Activity currentActivity = this.mActivityLifecycleCallback.getCurrentActivity();
        AppMethodBeat.o(53736);
        return currentActivity;
    }

    public void initGreenDaoHelper() {
        AppMethodBeat.i(53731);
        // Opens "mini_xy.db" as a writable database through DevOpenHelper. It reads mAppInstance,
        // so it must run after onCreate has set that field, and each call replaces the static
        // session.
        daoSession = new SearchHistoryDaoMaster(new SearchHistoryDaoMaster.DevOpenHelper(mAppInstance, "mini_xy.db", null).getWritableDb()).newSession();
        AppMethodBeat.o(53731);
    }

    public void initWebViewLoadUrlListener() {
        AppMethodBeat.i(53743);
        // Registers an interceptor that keeps a reference to this application for WebView URL
        // loads.
        WebViewLoadUrlListener.addObserver(new WebViewUrlInterceptor(this));
        AppMethodBeat.o(53743);
    }

    public static SpeakerApp getSpeakerApp() {
        return mSelf;
    }

    @Override
    public void onCreate() {
        AppMethodBeat.i(53718);
        super.onCreate();
        // Secondary processes return here, so mSelf, mAppInstance and the monitor stay null in
        // them.
        if (!isMainProcesses()) {
            Log.d(TAG, "curProcesses not isMainProcesses");
            AppMethodBeat.o(53718);
            return;
        }
        Log.d(TAG, "curProcesses isMainProcesses");
        Log.d(TAG, "onCreate()");
        mSelf = this;
        mAppInstance = this;
        // Lets onEventMainThread receive EventTag posts; onTerminate removes the registration.
        EventBus.getDefault().register(this);
        this.mActivityLifecycleCallback = new AppStateMonitor(this);
        registerActivityLifecycleCallback(this.mActivityLifecycleCallback);
        // Queued on the shared pool whatever the privacy flag says.
        ThreadPoolManager.getInstance().execute(new AppInitTask(this));
        // The stored Boolean is unboxed, so the preference must yield a non-null value.
        boolean privacyAgreed = ((Boolean) PreferenceFactory.getService().privacyAgreed().get()).booleanValue();
        if (privacyAgreed) {
            Log.d(TAG, "onCreate() - UserPrivacyAgreementIsAgree");
            DownloadPathManager.initialize(this);
            AppInitializer.initPostLaunch();
            AppInitializer.initAccountServices();
            initWebViewLoadUrlListener();
            // Starts a separate thread so that background service setup does not delay onCreate.
            new Thread(AppInitializer::initBackgroundServices).start();
            if (isMainProcesses()) {
                // Needs mAppInstance, which was assigned above.
                initGreenDaoHelper();
                TrtcManager.getInstance().init(this, new AppUserNameProvider(this));
                TrtcManager.getInstance().setPermissionProvider(new AppPermissionProvider(this));
            }
        } else {
            AppInitializer.initOrionSdk(false);
        }
        // Runs in both privacy branches, after the branch-specific setup.
        FlutterBoostInitializer.init3(this);
        AppMethodBeat.o(53718);
    }

    @Override
    public void onTerminate() {
        AppMethodBeat.i(53720);
        super.onTerminate();
        EventBus.getDefault().unregister(this);
        AppMethodBeat.o(53720);
    }

    @Override
    public void onLowMemory() {
        AppMethodBeat.i(53725);
        super.onLowMemory();
        String curProcessName = getCurProcessName();
        int i = Build.VERSION.SDK_INT;
        // The image cache is cleared only when SDK_INT is below 14 and the current process name
        // equals the package name.
        if (i < 14 && getPackageName().equals(curProcessName)) {
            ImageLoader.clearMemory(this);
        }
        AppMethodBeat.o(53725);
    }

    @Override
    public void onTrimMemory(int level) {
        AppMethodBeat.i(53728);
        super.onTrimMemory(level);
        String curProcessName = getCurProcessName();
        // Other levels are passed to super only.
        if ((level == ComponentCallbacks2.TRIM_MEMORY_MODERATE || level == ComponentCallbacks2.TRIM_MEMORY_COMPLETE) && getPackageName().equals(curProcessName)) {
            // Forwards the level to ImageLoader only for TRIM_MEMORY_MODERATE or
            // TRIM_MEMORY_COMPLETE in the process named after the package.
            ImageLoader.onTrimMemory(this, level);
        }
        AppMethodBeat.o(53728);
    }

    @Subscribe
    public void onEventMainThread(EventTag eventTag) {
        AppMethodBeat.i(53742);
        // Each EventTag posted on EventBus is turned into navigation by handing its url to
        // SchemeRouter.
        SchemeRouter.openScheme(eventTag.url);
        AppMethodBeat.o(53742);
    }

    @TargetApi(14)
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        AppMethodBeat.i(53739);
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
        AppMethodBeat.o(53739);
    }
}
