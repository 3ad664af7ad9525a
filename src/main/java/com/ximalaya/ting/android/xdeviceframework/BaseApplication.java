/*
 * Serves as the abstract Application for the app. It records a static instance and a start time,
 * and in processes that are not a quick start it registers an activity lifecycle monitor and
 * initializes BaseCall. quickStart is true for an empty process name or one containing ":mini",
 * and it cuts short onCreate, onLowMemory and onTrimMemory. init runs the subclass's initApp once,
 * until exitApp clears the flag. exitApp passes the current play URL to an AppExitTask on a new
 * thread, which trims caches and then calls the exitAppInThread hook.
 */
package com.ximalaya.ting.android.xdeviceframework;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;

import com.ximalaya.ting.android.opensdk.httputil.BaseCall;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.ximalaya.ting.android.xmutil.Logger;
import com.ximalaya.ting.android.xdeviceframework.util.AppStatusMonitor;
import com.ximalaya.ting.android.xdeviceframework.util.DeviceInitializer;
import com.ximalaya.ting.android.xdeviceframework.util.DensityUtil2;
import com.ximalaya.ting.android.xdeviceframework.util.HiddenApiExemption;

import java.lang.ref.WeakReference;

public abstract class BaseApplication extends Application {
    /**
     * Assigned at the start of onCreate, so getMyApplicationContext returns null to anything that
     * calls it earlier, such as code running from attachBaseContext.
     */
    public static BaseApplication mAppInstance;

    public static Context getMyApplicationContext() {
        return mAppInstance;
    }
    /**
     * Guards init; exitApp resets it, so a later init call runs initApp again.
     */
    protected boolean hasInit = false;
    /**
     * Written in attachBaseContext and overwritten in onCreate, so after startup it holds the
     * onCreate time in milliseconds.
     */
    public static long startTime = 0;
    /**
     * A weak reference, so storing the top activity does not keep that activity from being garbage
     * collected.
     */
    private static WeakReference<Activity> mTopActivityReference;
    /**
     * Stays null in quick-start processes and below API 14. getAppCount checks for null, but
     * addAppStatusListener and removeAppStatusListener call it directly, so they need onCreate to
     * have created it.
     */
    private AppStatusMonitor activityMonitor;

    /**
     * Returns null when nothing was set, when the activity was collected, or when it is finishing.
     */
    @Nullable
    public static Activity getTopActivity() {
        WeakReference<Activity> reference = mTopActivityReference;
        if (reference == null) {
            return null;
        }

        Activity activity = reference.get();

        if (activity != null && !activity.isFinishing()) {
            return activity;
        }

        return null;
    }

    public static void setTopActivity(Activity activity) {
        mTopActivityReference = new WeakReference<Activity>(activity);
    }

    public void addAppStatusListener(AppStatusMonitor.AppStatusListener mListener) {
        activityMonitor.addListener(mListener);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        HiddenApiExemption.getExemptionStatus(base);
        startTime = System.currentTimeMillis();
        MultiDex.install(base);
    }

    /**
     * The play URL is read on the calling thread before the worker starts; the rest runs on the
     * new thread, so this method returns at once.
     */
    public void exitApp() {
        hasInit = false;
        XmPlayerManager playerManager = XmPlayerManager.getInstance(this);
        String curPlayUrl = playerManager.getCurPlayUrl();
        new Thread(new AppExitTask(this, curPlayUrl)).start();
    }

    public abstract void initApp();

    @TargetApi(14)
    public int getAppCount() {
        if (activityMonitor != null) {
            return activityMonitor.getActivityCount();
        }
        return 0;
    }

    /**
     * Empty hook for subclasses; AppExitTask calls it on its worker thread after cache cleanup.
     */
    public void exitAppInThread() {

    }

    public String getCurProcessName() {
        return DensityUtil2.getCurrentProcessName();
    }

    public void init() {
        if (hasInit) return;
        hasInit = true;
        initApp();
    }

    /**
     * Android names the main process after the package, so only an exact match counts; a null
     * process name gives false.
     */
    public boolean isMainProcesses() {
        String currentProcessName = DensityUtil2.getCurrentProcessName();
        String packageName = getPackageName();
        if (packageName.equals(currentProcessName)) {
            return true;
        }
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mAppInstance = this;

        Logger.log("SafeStartManager___启动");
        startTime = System.currentTimeMillis();
        if (quickStart()) {
            return;
        }
        // Activity lifecycle callbacks exist from API 14, so older devices get no monitor and
        // getAppCount returns 0.
        if (Build.VERSION.SDK_INT >= 14) {
            activityMonitor = new AppStatusMonitor();
            registerActivityLifecycleCallbacks(activityMonitor);
        }

        Logger.d("loadDex", "BaseApplication oncreate");

        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
        
        BaseCall.init(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Logger.logToSd("Application onLowMemoryLog");
        if (quickStart()) {
            return;
        }

        String currentProcessName = getCurProcessName();
        if (Build.VERSION.SDK_INT < 14 && getPackageName().equals(
                currentProcessName)) {
            DeviceInitializer.initDevice(this.getApplicationContext());
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Logger.logToSd("Application onTrimMemoryLog level:" + level);
        if (quickStart()) {
            return;
        }
        String processName = getCurProcessName();
        // Only the COMPLETE and MODERATE levels, and only in the main process, rerun device
        // initialization; other levels just log.
        if(level == TRIM_MEMORY_COMPLETE || level == TRIM_MEMORY_MODERATE){
            if (getPackageName().equals(processName)) {
                DeviceInitializer.initDevice(this.getApplicationContext());
            }
        }

    }

    /**
     * Returns true when the process name is unknown or it is the ":mini" process.
     */
    public boolean quickStart() {

        // A null or empty name is treated like the ":mini" process, so callers also skip their
        // work when the name can't be read.
        String currentProcessName = DensityUtil2.getCurrentProcessName();
        if (!TextUtils.isEmpty(currentProcessName)
                && !currentProcessName.contains(":mini")) {
            return false;
        }

        Logger.d("loadDex", ":mini start!");

        return true;
    }

    public void removeAppStatusListener(AppStatusMonitor.AppStatusListener mListener) {
        activityMonitor.removeListener(mListener);
    }

    public abstract void startWebViewActivity(String link, String name);
}
