/*
 * Holds the process's Application and tracks Activity lifecycles through one registered callback.
 * The latest created or resumed Activity is kept weakly as the top one, and a count of started
 * Activities reports onForeground when it rises from zero and onBackground when it returns to
 * zero. The Application comes from init or, lazily, from ActivityThread.currentApplication by
 * reflection, and the getters call getApplication first so tracking starts on demand. Work can
 * also be sent to the main thread through a Handler or to one daemon worker thread.
 */
package com.ximalaya.ting.android.xmutil.app;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The running Application (taken from the process), its top Activity and foreground state, and
 * helpers to run work on the main thread or a worker thread.
 */
public class XmAppHelper {

    private static Application sApplication;
    /**
     * Weak, so a finished Activity is not kept alive by this static.
     */
    private static WeakReference<Activity> sTopActivity;
    /**
     * Number of Activities started and not yet stopped; it changes only inside the lifecycle
     * callbacks, which run on the main thread.
     */
    private static int sStartedCount;
    private static final List<IOnAppStatusChangedListener> sListeners = new CopyOnWriteArrayList<>();
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    /**
     * One thread runs submitted work one task at a time in the order it was submitted; as a daemon
     * it does not keep the JVM alive.
     */
    private static final ExecutorService sWorker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "XmAppHelper-work");
        t.setDaemon(true);
        return t;
    });

    /**
     * Synchronized with init so the reflective lookup and the callback registration happen once. A
     * failed lookup leaves null, and the next call tries again.
     */
    public static synchronized Application getApplication() {
        if (sApplication == null) {
            try {
                Application app = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (app != null) {
                    init(app);
                }
            } catch (Exception ignored) {
            }
        }
        return sApplication;
    }

    public static synchronized void init(Application application) {
        // Ignores null and a second call with the same Application, so its callbacks are not
        // registered twice.
        if (sApplication == application || application == null) {
            return;
        }
        sApplication = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                sTopActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Post-increment: only the start that lifts the count from 0 to 1 reports
                // foreground, passing that Activity's intent.
                if (sStartedCount++ == 0) {
                    for (IOnAppStatusChangedListener l : sListeners) l.onForeground(activity.getIntent());
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                sTopActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The guard keeps the count from going negative when a stop arrives for an
                // Activity that started before tracking began.
                if (sStartedCount > 0 && --sStartedCount == 0) {
                    for (IOnAppStatusChangedListener l : sListeners) l.onBackground(activity.getIntent());
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // The reference is cleared only when the destroyed Activity is the recorded one,
                // so destroying a background Activity keeps the current top.
                if (sTopActivity != null && sTopActivity.get() == activity) {
                    sTopActivity = null;
                }
            }
        });
    }

    public static Activity getTopActivity() {
        // Called for its side effect of starting lifecycle tracking; an Activity created before
        // tracking starts is only seen once it resumes.
        getApplication();
        return sTopActivity == null ? null : sTopActivity.get();
    }

    public static boolean isDebug() {
        Application app = getApplication();
        return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void registerAppStatusChangedListener(IOnAppStatusChangedListener listener) {
        getApplication();
        // Duplicates are found with equals and skipped, so each listener is called once per
        // change.
        if (listener != null && !sListeners.contains(listener)) {
            sListeners.add(listener);
        }
    }

    public static void unregisterAppStatusChangedListener(IOnAppStatusChangedListener listener) {
        sListeners.remove(listener);
    }

    public static void runOnUiThread(Runnable r) {
        // Runs at once when already on the main thread instead of waiting for a later message;
        // from any other thread it is posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            sMainHandler.post(r);
        }
    }

    public static void runOnUiThreadDelayed(Runnable r, long delayMs) {
        // Always posted, even from the main thread.
        sMainHandler.postDelayed(r, delayMs);
    }

    public static void runOnWorkThread(Runnable r) {
        sWorker.execute(r);
    }

    /**
     * Without an Application the pixel value comes back unchanged. Example: 300 px at density 2.0
     * gives (int)(150 + 0.5) = 150, and 301 px gives 151.
     */
    public static int convertPixelToDp(int px) {
        Application app = getApplication();
        if (app == null) return px;
        return (int) (px / app.getResources().getDisplayMetrics().density + 0.5f);
    }
}
