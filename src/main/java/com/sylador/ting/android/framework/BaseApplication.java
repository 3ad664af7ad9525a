/*
 * Keeps process-wide app state in one instance built by the static initializer. BaseApplication is
 * not itself an Application. init must run first with the real Application: it stores it in
 * mAppInstance, registers an ActivityManagerDetacher and an AppLifecycleCallbacks, and initialises
 * storage and HTTP helpers. AppLifecycleCallbacks then writes appCount, updateFlag and
 * backGroundFlag and calls onDispatchForeground, which passes the change to every registered
 * IAppForeground listener. The top activity is kept in a static weak reference that callers set.
 */
package com.sylador.ting.android.framework;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;

import com.aldazo.evtaria.xmlogin.opensdk.httputil.BaseCall;
import com.sylador.ting.android.framework.smartdevice.util.BaseUtil;
import com.sylador.ting.android.framework.smartdevice.listener.IAppForeground;
import com.sdk.orion.ui.baselibrary.utils.ActivityManagerDetacher;
import com.sylador.ting.android.framework.smartdevice.util.StorageUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

public class BaseApplication {

    private static final String TAG = "BaseApplication";

    /**
     * Number of currently started activities, changed only by AppLifecycleCallbacks. This is
     * separate from the count that getAppCount returns.
     */
    int appCount;
    /**
     * Set true when the last started activity stops; this class never clears it.
     */
    boolean backGroundFlag;
    private static final BaseApplication sInstance;
    /**
     * Held weakly so the activity can be collected, which means the reference may already be empty
     * when read.
     */
    private static WeakReference<Activity> mTopActivityReference;
    private final Set<IAppForeground> mForegroundListeners;
    /**
     * Set when the app returns to the foreground; read through updateFlag() and cleared by
     * resetUpdateFlag().
     */
    boolean updateFlag;
    /**
     * Null until init runs, so the methods that use it need init to have been called first.
     */
    public static Application mAppInstance;
    protected volatile boolean hasInit = false;

    public static long startTime = 0;

    /**
     * Created by init only on API 14 and above; until then getAppCount returns 0.
     */
    private ActivityManagerDetacher mActivityManagerDetacher;

    static {
        AppMethodBeat.i(1611);
        sInstance = new BaseApplication();
        AppMethodBeat.o(1611);
    }

    /**
     * The listener set is created once here; as a HashSet it ignores a listener that is added
     * twice.
     */
    protected BaseApplication() {
        AppMethodBeat.i(1551);
        this.hasInit = false;
        this.mForegroundListeners = new HashSet();
        AppMethodBeat.o(1551);
    }

    public static BaseApplication getInstance() {
        return sInstance;
    }

    /**
     * Returns null in three cases: no activity was ever set, the weak reference was cleared, or
     * the activity is finishing.
     */
    @Nullable
    public static Activity getTopActivity() {
        AppMethodBeat.i(1567);
        if (mTopActivityReference == null) {
            AppMethodBeat.o(1567);
            return null;
        }
        Activity activity = mTopActivityReference.get();
        if (activity == null || activity.isFinishing()) {
            AppMethodBeat.o(1567);
            return null;
        }
        AppMethodBeat.o(1567);
        return activity;
    }

    final void onDispatchForeground(boolean isForeground) {
        AppMethodBeat.i(1597);
        // Listeners are called on the caller's thread, in HashSet order, which is unspecified.
        for (IAppForeground listener : this.mForegroundListeners) {
            listener.onForeground(isForeground);
        }
        AppMethodBeat.o(1597);
    }

    private void registerLifeCycleCallback() {
        AppMethodBeat.i(1564);
        mAppInstance.registerActivityLifecycleCallbacks(new AppLifecycleCallbacks(this));
        AppMethodBeat.o(1564);
    }

    public static void setTopActivity(Activity activity) {
        AppMethodBeat.i(1570);
        // Replaces any earlier reference; passing null makes getTopActivity return null.
        mTopActivityReference = new WeakReference(activity);
        AppMethodBeat.o(1570);
    }

    public void addAppForegroundListener(IAppForeground listener) {
        AppMethodBeat.i(1591);
        this.mForegroundListeners.add(listener);
        AppMethodBeat.o(1591);
    }

    public void addAppStatusListener(ActivityManagerDetacher.AppStatusListener listener) {
        AppMethodBeat.i(1577);
        this.mActivityManagerDetacher.addAppStatusListener(listener);
        AppMethodBeat.o(1577);
    }

    public boolean backGroundFlag() {
        return this.backGroundFlag;
    }

    /**
     * Reads the detacher's own count rather than appCount, and returns 0 before init or below API
     * 14.
     */
    @TargetApi(14)
    public int getAppCount() {
        AppMethodBeat.i(1574);
        if (this.mActivityManagerDetacher != null) {
            int appCount = this.mActivityManagerDetacher.getAppCount();
            AppMethodBeat.o(1574);
            return appCount;
        }
        AppMethodBeat.o(1574);
        return 0;
    }

    /**
     * The context argument is ignored; the name always comes from mAppInstance.
     */
    public String getCurProcessName(Context context) {
        AppMethodBeat.i(1582);
        String procName = BaseUtil.getCurProcessName(mAppInstance);
        AppMethodBeat.o(1582);
        return procName;
    }

    public void init(Application application) {
        AppMethodBeat.i(1560);
        Logger.d(TAG, "BaseApplication oncreate");
        mAppInstance = application;
        // Activity lifecycle callbacks exist only from API 14, so on older versions the detacher
        // stays null.
        if (Build.VERSION.SDK_INT >= 14) {
            this.mActivityManagerDetacher = new ActivityManagerDetacher();
            mAppInstance.registerActivityLifecycleCallbacks(this.mActivityManagerDetacher);
        }
        StorageUtils.init(mAppInstance);
        BaseCall.init(mAppInstance);
        registerLifeCycleCallback();
        AppMethodBeat.o(1560);
    }

    public boolean isMainProcesses() {
        AppMethodBeat.i(1584);
        String procName = BaseUtil.getCurProcessName(mAppInstance);
        // True only when the process name equals the package name, so a secondary process such as
        // "pkg:push" returns false.
        if (mAppInstance.getPackageName().equals(procName)) {
            AppMethodBeat.o(1584);
            return true;
        }
        AppMethodBeat.o(1584);
        return false;
    }

    public void removeAppForegroundListener(IAppForeground listener) {
        AppMethodBeat.i(1594);
        this.mForegroundListeners.remove(listener);
        AppMethodBeat.o(1594);
    }

    public void removeAppStatusListener(ActivityManagerDetacher.AppStatusListener listener) {
        AppMethodBeat.i(1579);
        this.mActivityManagerDetacher.removeAppStatusListener(listener);
        AppMethodBeat.o(1579);
    }

    /**
     * After this call, updateFlag() returns false until the started count next moves from 0 to 1.
     */
    public void resetUpdateFlag() {
        this.updateFlag = false;
    }

    public boolean updateFlag() {
        return this.updateFlag;
    }
}
