/*
 * Base activity that sets up the window and orientation around the framework's onCreate, installs
 * a content layout, and keeps the launch extras so they survive recreation. On tablets it lets the
 * user rotate and pads the content in landscape by half the gap between the long and short screen
 * sides. On phones it locks portrait unless skipPortraitLock is set. Pause, resume, back and
 * destroy are reported to PluginAgent and FireworkAgent, using AspectJ join points that the static
 * initializer builds once. Subclasses hook in through onPauseMy, onResumeMy, getContainerLayoutId
 * and the abstract onFragmentAttached.
 */
package com.aldazo.evtaria.xmlogin.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.aldazo.evtaria.xmlogin.R;
import com.ximalaya.ting.android.firework.FireworkAgent;
import com.ximalaya.ting.android.xdeviceframework.BaseApplication;
import com.ximalaya.ting.android.xdeviceframework.image.StatusBarUtil2;
import com.ximalaya.ting.android.xdeviceframework.util.DensityUtil2;
import com.ximalaya.ting.android.xdeviceframework.util.ScreenUtil;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmutil.Logger;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

/**
 * 功能：所有Activity<br>
 * <p/>
 */
public abstract class BaseFragmentActivity extends FragmentActivity {
    /**
     * Static join point descriptions, set once by initJoinPoints; onPause and onBackPressed turn
     * them into per-call join points with this as target.
     */
    private static JoinPoint.StaticPart onPauseJoinPoint;
    private static JoinPoint.StaticPart onBackPressedJoinPoint;


    /**
     * Shared by every activity: onCreate passes its negation to setStatusBarDarkMode, so the
     * default false asks for dark mode.
     */
    public static boolean lightStatusBar = false;
    /**
     * Pixel sizes, filled only on tablets in onCreate; on phones both stay 0, so
     * getPadPaddingValue yields 0.
     */
    protected int screenShort;
    protected int screenLong;
    /**
     * Set at the start of onCreate; each time_consume log prints the milliseconds elapsed since
     * then.
     */
    public long startTime = 0;
    /**
     * When true, a tablet in landscape gets no side margin, in onCreate and in
     * onConfigurationChanged alike.
     */
    public boolean keepOrientation = false;
    /**
     * Skips the phone portrait lock in onCreate, and on flagged API 26 devices makes
     * setRequestedOrientation ignore every request.
     */
    public boolean skipPortraitLock = false;
    /**
     * Ensures the startup focus log is written once per instance.
     */
    private boolean windowFocusLogged = false;
    /**
     * Set to true by BaseFragmentActivity2 on its first create and never reset here.
     */
    public static boolean appStarted = false;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BaseFragmentActivity.java", BaseFragmentActivity.class);
        onPauseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPause", "com.aldazo.evtaria.xmlogin.activity.BaseFragmentActivity", "", "", "", "void"), 371);
        onBackPressedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.aldazo.evtaria.xmlogin.activity.BaseFragmentActivity", "", "", "", "void"), 469);
    }

    /**
     * Commits synchronously even after state is saved, so the fragment is in place when this
     * returns; a null transaction is ignored.
     */
    private void commit(FragmentTransaction transaction) {
        if (transaction != null) {
            transaction.commitNowAllowingStateLoss();
        }
    }

    /**
     * Empty hooks; the base class does nothing with the flag.
     */
    public void hideFragment(boolean popBackStack2Base) {
    }

    public void showFragment(boolean popBackStack2Base) {
    }

    // 返回自定义的容器布局，不大于0时使用act_fragment
    public int getContainerLayoutId() {
        return -1;
    }

    /**
     * Hands PluginAgent the content view and the id last given to setContentView(int); an
     * exception is printed and resume continues.
     */
    private void setBuryTag() {
        try {
            PluginAgent.setBuryPageAndLayoutTag(this, this, getWindow().getDecorView().findViewById(android.R.id.content), contentLayoutId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When this returns true and transparency is supported, onCreate makes the status bar
     * transparent.
     */
    protected boolean transparencyBar() {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result = super.dispatchTouchEvent(ev);
        return result;
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // Only this int overload records the id, so a layout set through a View is not tagged.
        contentLayoutId = layoutResId;
    }

    protected int getPadPaddingValue() {
        // Half the gap between the long and short sides, e.g. 2560 and 1600 give 480.
        return Math.abs(screenLong - screenShort) / 2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        startTime = System.currentTimeMillis();
        Logger.i("BaseFragmentActivity", System.currentTimeMillis() - startTime + " time_consume0 ");
        // Runs before super.onCreate, ahead of any content view.
        StatusBarUtil2.initWindow(getWindow());
        if (transparencyBar() && StatusBarUtil2.transparentSupported) {
            StatusBarUtil2.setTransparent(this);
            StatusBarUtil2.setStatusBarDarkMode(getWindow(), !lightStatusBar);
        }

        Logger.i("BaseFragmentActivity", System.currentTimeMillis() - startTime + " time_consume1 ");

        // Only on API 26, and only for devices DensityUtil2 flags, the orientation fix is applied
        // before the framework onCreate.
        if (android.os.Build.VERSION.SDK_INT == 26) {
            if (DensityUtil2.needsOrientationFix(this)) {
                DensityUtil2.fixOrientation(this);
            }
        }

        super.onCreate(savedInstanceState);

        // screenLong is the larger of width and height, screenShort is ScreenUtil's minimum size;
        // if the activity starts in landscape the margin is applied at once.
        if (ScreenUtil.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            this.screenLong = Math.max(ScreenUtil.getScreenWidth(this), ScreenUtil.getScreenHeight(this));
            this.screenShort = ScreenUtil.getMinScreenSize(this);//短
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && !keepOrientation) {
                ScreenUtil.setContentMargin(this, getPadPaddingValue());
            }
        } else {
            if (!skipPortraitLock) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }

        // Registered as top activity here and again on every resume.
        BaseApplication.setTopActivity(this);

        Logger.i("BaseFragmentActivity", System.currentTimeMillis() - startTime + " time_consume2 ");

        // A positive id wins; 0 or the default -1 falls back to act_fragment.
        int containerId = getContainerLayoutId();
        if (containerId > 0) {
            setContentView(containerId);
        } else {
            setContentView(R.layout.act_fragment);
        }

        Logger.i("BaseFragmentActivity", System.currentTimeMillis() - startTime + " time_consume3 ");

        // A fresh launch keeps the intent extras; a recreation keeps the restored bundle, which
        // onSaveInstanceState filled with the earlier savedExtras, so the extras carry across
        // repeated recreations.
        if (savedInstanceState == null) {
            this.savedExtras = getIntent().getExtras();
        } else {
            this.savedExtras = savedInstanceState;
        }

        Logger.i("BaseFragmentActivity", System.currentTimeMillis() - startTime + " time_consume4 ");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PluginAgent.onActivityDestroy(this);
    }

    @Override
    public void onPause() {
        // FireworkAgent sees the join point before the framework pause; onPauseMy then runs before
        // the PluginAgent and hidden notifications.
        JoinPoint joinPoint = Factory.makeJP(onPauseJoinPoint, this, this);
        FireworkAgent.getInstance().beforeActivityPause(joinPoint);
        super.onPause();
        onPauseMy();
        PluginAgent.onActivityPause(this);
        FireworkAgent.onActivityHidden(this);
    }

    @Override
    public void onResume() {
        // After the framework resume, in this order: top activity, onResumeMy, then the bury tag,
        // which needs the content view set in onCreate.
        super.onResume();
        BaseApplication.setTopActivity(this);
        onResumeMy();
        setBuryTag();
        PluginAgent.onActivityResume(this);
        FireworkAgent.onActivityShown(this);
    }
    
    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        // A fragment state entry already present in the bundle is dropped before the framework
        // writes its own.
        if (bundle != null) {
            bundle.remove("android:support:fragments");
        }

        // An exception from the framework save is caught and ignored, so the extras are still
        // merged below.
        try {
            super.onSaveInstanceState(bundle);
        } catch (Exception e) {
        }

        // Copies savedExtras into the outgoing bundle; a framework key with the same name is
        // overwritten.
        if (this.savedExtras != null && bundle != null) {
            bundle.putAll(savedExtras);
        }
    }

    // 埋点统计获取layoutid
    int contentLayoutId;
    /**
     * Holds the launch extras or the restored state from onCreate; it is null when the intent has
     * no extras.
     */
    private Bundle savedExtras;

    public void onPauseMy() {
    }

    public void onResumeMy() {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && !windowFocusLogged) {
            windowFocusLogged = true;
            Logger.d("startup", "first onWindowFocusChanged true");
        }
    }

    public void replaceFragment(int containerViewId, Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(containerViewId, fragment);
        commit(transaction);
    }

    /**
     * BaseFragmentActivity2 supplies an empty body.
     */
    public abstract void onFragmentAttached(Fragment fragment);

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On flagged API 26 devices a request is dropped when skipPortraitLock is set; otherwise
        // the window gets an opaque white background before the orientation is passed on.
        if (Build.VERSION.SDK_INT == 26) {
            if (DensityUtil2.needsOrientationFix(this)) {
                if (skipPortraitLock)
                    return;
                DensityUtil2.applyOpaqueBackground(this, getResources().getColor(R.color.white));
            }
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape without keepOrientation pads the content, portrait resets the margin to 0, and
        // landscape with keepOrientation keeps the current margin.
        if (ScreenUtil.isTablet(this)) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && !keepOrientation) {//横屏
                ScreenUtil.setContentMargin(this, getPadPaddingValue());
            } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
                ScreenUtil.setContentMargin(this, 0);
            }
        }
        // DensityUtil2 may then force user rotation or portrait, through the override above.
        if (DensityUtil2.isLandscapeRequired(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        } else if (DensityUtil2.isPortraitRequired()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
    
    @Override
    public void onBackPressed() {
        // FireworkAgent sees the join point before the framework back handling.
        JoinPoint joinPoint = Factory.makeJP(onBackPressedJoinPoint, this, this);
        FireworkAgent.getInstance().beforeBackPressed(joinPoint);
        super.onBackPressed();
    }
}
