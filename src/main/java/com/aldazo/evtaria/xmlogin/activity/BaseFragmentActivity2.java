/*
 * Extends the base activity with a resume step that checks whether touch exploration is on and, if
 * it is, tracks a readScreen event. The step runs 500 ms after resume, or after a DelayWorkRunner
 * wait when a subclass asks for one. The activity registers with ActivityRegistry from create to
 * destroy and forwards activity results to listeners keyed by request code. It swallows exceptions
 * from touch dispatch and from stop, and when custom assets, resources or a theme are set they
 * override the framework ones. Pause ends any pending draw-finish wait.
 */
package com.aldazo.evtaria.xmlogin.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityManager;

import androidx.fragment.app.Fragment;

import com.aldazo.evtaria.xmlogin.R;
import com.aldazo.evtaria.xmlogin.callback.DelayWorkHost;
import com.aldazo.evtaria.xmlogin.callback.DelayWorkRunner;
import com.aldazo.evtaria.xmlogin.loginflow.handler.UiThreadHandler;
import com.aldazo.evtaria.xmlogin.common.lifecycle.ActivityRegistry;
import com.aldazo.evtaria.xmlogin.xdcs.usertracker.XdcsEventBuilder;
import com.ximalaya.ting.android.firework.FireworkAgent;
import com.ximalaya.ting.android.xdeviceframework.util.ActivityResultListener;
import com.ximalaya.ting.android.xdeviceframework.util.DensityUtil2;
import com.ximalaya.ting.android.xdeviceframework.util.Marker;
import com.ximalaya.ting.android.xdeviceframework.util.ToastUtil2;
import com.ximalaya.ting.android.xmutil.Logger;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

import java.util.LinkedList;
import java.util.List;

/**
 * 功能：所有Activity<br>
 */
public abstract class BaseFragmentActivity2 extends BaseFragmentActivity implements Marker, DelayWorkHost {
    /**
     * Set by initJoinPoints from the static initializer at the end of the class.
     */
    private static JoinPoint.StaticPart onPauseJoinPoint;

    /**
     * Optional replacements for the framework assets, resources and theme; each getter falls back
     * to the framework value while its field is null.
     */
    private AssetManager customAssets;
    private Resources customResources;
    private Resources.Theme customTheme;
    /**
     * Reset to false in every onCreate.
     */
    public boolean initialized;

    protected void doOnResume() {
        // The accessibility check runs 500 ms later on the UI thread handler, not inside resume
        // itself.
        UiThreadHandler.postDelayed(new AccessibilityUploadTask(this), 500L);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // An exception during dispatch is swallowed and the event is reported as consumed.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            return true;
        }
    }

    @Override
    public void doDelayWork() {
        doOnResume();
    }

    @Override
    public void finish() {
        // A repeated call while already finishing returns early; otherwise the exit transition is
        // turned off with zero animations.
        if (isFinishing()) return;
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public synchronized AssetManager getAssets() {
        if (customAssets == null) {
            return super.getAssets();
        }
        return customAssets;
    }

    @Override
    public synchronized Resources getResources() {
        if (customResources == null) {
            return super.getResources();
        }
        return customResources;
    }

    @Override
    public Resources.Theme getTheme() {
        return customTheme == null ? super.getTheme() : customTheme;
    }

    @Override
    public boolean delayToSecond() {
        return true;
    }

    /**
     * Default false, so onResume calls doOnResume directly; returning true routes it through
     * DelayWorkRunner.
     */
    protected boolean doOnResumeNeedDelayToDrawFinish() {
        return false;
    }

    private DelayWorkRunner drawFinishWaiter;
    private List<String> pendingTags = new LinkedList<>();
    private boolean resumeDelayed = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the framework handling, the listener registered for this request code runs, if
        // there is one.
        if (resultListeners != null && resultListeners.get(requestCode) != null)
            resultListeners.get(requestCode).handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Density is refreshed before the base class recomputes margins and orientation.
        DensityUtil2.refreshDensity();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set by the first create of any subclass and left true.
        if (!appStarted) {
            appStarted = true;
        }

        super.onCreate(savedInstanceState);

        // Registered after the base onCreate; onDestroy unregisters the activity and clears the
        // result listeners.
        ActivityRegistry.register(this);

        initialized = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityRegistry.unregister(this);
        resultListeners.clear();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        if (isInMultiWindowMode) {
            // A short toast warns each time multi-window mode is entered; leaving it shows
            // nothing.
            ToastUtil2.showShortRes(R.string.host_not_adapt_fine_in_multi_window_mode);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        // Reports this class's join point first; super.onPause then runs the base reporting and
        // hooks.
        JoinPoint joinPoint = Factory.makeJP(onPauseJoinPoint, this, this);
        FireworkAgent.getInstance().beforeActivityPause(joinPoint);
        Logger.i("BaseFragmentActivity2", "#########onPause:" + this);
        super.onPause();
        // Ends a pending draw-finish wait and drops the runner, so the next resume creates a new
        // one.
        if (drawFinishWaiter != null) {
            drawFinishWaiter.endDelay();
            drawFinishWaiter = null;
        }
    }

    @Override
    public void onResume() {
        Logger.i("BaseFragmentActivity2", "#########onResume:" + this);
        super.onResume();
        // Density is refreshed on every resume, before the resume work starts.
        DensityUtil2.refreshDensity();

        if (doOnResumeNeedDelayToDrawFinish()) {
            drawFinishWaiter = new DelayWorkRunner(this);
            drawFinishWaiter.startDelay();
        } else {
            doOnResume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        try {
            // Exceptions from the framework stop are printed and not rethrown.
            super.onStop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void onFragmentAttached(Fragment fragment) {

    }

    /**
     * Maps request code to listener; while it is empty, onActivityResult runs only the framework
     * handling.
     */
    SparseArray<ActivityResultListener> resultListeners = new SparseArray<>();

    private static void initJoinPoints() {
        Factory factory = new Factory("BaseFragmentActivity2.java", BaseFragmentActivity2.class);
        onPauseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPause", "com.aldazo.evtaria.xmlogin.activity.BaseFragmentActivity2", "", "", "", "void"), 167);
    }

    /**
     * Only touch exploration counts as open; a missing AccessibilityManager counts as closed and
     * nothing is tracked.
     */
    final void uploadAccessibilityOpenState() {
        AccessibilityManager accessibilityManager = (AccessibilityManager) getSystemService(Context.ACCESSIBILITY_SERVICE);
        boolean accessibilityOpen = accessibilityManager != null && accessibilityManager.isTouchExplorationEnabled();

        if (accessibilityOpen) {
            XdcsEventBuilder builder = new XdcsEventBuilder();
            builder.id("5326");
            builder.trackEvent("readScreen");
        }
    }

    static {
        // Runs at class initialization, before any onPause uses the join point.
        initJoinPoints();
    }
}
