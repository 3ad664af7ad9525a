/*
 * Tracks a single toast: the latest SuperToast registered, held weakly, together with the class
 * name of its activity. On the first registration made while the application instance exists, it
 * adds itself to the application's activity lifecycle callbacks. The tracked toast is cancelled
 * when an activity of that class pauses, or when a new toast registers from the same class.
 * Matching is by class name, so two instances of one activity class count as the same.
 */
package com.sylador.ting.android.framework.smartdevice.util.toast;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.sylador.ting.android.framework.BaseApplication;

import java.lang.ref.WeakReference;

public class SuperToastLifecycleManager implements Application.ActivityLifecycleCallbacks {
    private static volatile SuperToastLifecycleManager sManager;
    private String mCurrentActivityClassName = "";
    private boolean mHasInitRegister = false;
    private WeakReference<SuperToast> mSuperToastRef;

    /**
     * Double-checked locking on the volatile field gives one shared instance.
     */
    public static SuperToastLifecycleManager getInstance() {
        if (sManager == null) {
            synchronized (SuperToastLifecycleManager.class) {
                if (sManager == null) {
                    sManager = new SuperToastLifecycleManager();
                }
            }
        }
        return sManager;
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
        checkCancelLastToast(activity);
    }


    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * Returns quietly for a null activity, no tracked class, a different activity class, or a
     * toast already garbage-collected; the toast's cancel() calls back into unRegisterLifecycle,
     * which clears the tracked state.
     */
    private void checkCancelLastToast(Activity activity) {
        if (activity == null) {
            return;
        }
        if (TextUtils.isEmpty(mCurrentActivityClassName)) {
            return;
        }
        String currentActivityClassName = activity.getClass().getName();
        if (!mCurrentActivityClassName.equals(currentActivityClassName)) {
            return;
        }
        if (mSuperToastRef == null) {
            return;
        }
        SuperToast toast = mSuperToastRef.get();
        if (toast == null) {
            return;
        }
        toast.cancel();
    }

    /********************** 对外暴露 **************************/
    public void registerLifecycle(Activity activity, SuperToast toast) {
        if (activity == null) {
            return;
        }
        // Registration happens only once the application instance is non-null; until then the flag
        // stays false and each call tries again.
        if (!mHasInitRegister) {
            Application application = BaseApplication.mAppInstance;
            if (application != null && application != null) {
                application.registerActivityLifecycleCallbacks(SuperToastLifecycleManager.this);
                mHasInitRegister = true;
            }
        }
        // 检测UI生命周期，消除上一次的Toast显示
        checkCancelLastToast(activity);

        // The tracked toast is replaced even when it belongs to another activity class and was not
        // cancelled above, so that earlier toast is no longer cancelled on pause.
        mCurrentActivityClassName = activity.getClass().getName();
        mSuperToastRef = new WeakReference<SuperToast>(toast);
    }

    public void unRegisterLifecycle(Activity activity) {
        if (activity == null) {
            return;
        }
        if (TextUtils.isEmpty(mCurrentActivityClassName)) {
            return;
        }
        String currentActivityClassName = activity.getClass().getName();
        if (!mCurrentActivityClassName.equals(currentActivityClassName)) {
            return;
        }
        // Only the matching class clears the state, so when an older toast is cancelled after a
        // newer one has registered, the newer entry stays intact.
        mCurrentActivityClassName = "";
        mSuperToastRef.clear();
        mSuperToastRef = null;
    }

}
