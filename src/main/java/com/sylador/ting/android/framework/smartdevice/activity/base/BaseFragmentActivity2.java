/*
 * Base activity that can replace its AssetManager, Resources and Theme with objects built in
 * onCreate by installResource; until those fields are set, getAssets, getResources and getTheme
 * fall back to the framework's. It keeps one activity-result handler per request code and passes
 * results to it. It registers a night-mode listener from onStart to onStop. On resume it either
 * runs doOnResume at once or hands it to a DelayWorkRunner, which later calls doDelayWork. Static
 * reflection helpers list the paths of loaded asset packages and of the WebView package.
 */
package com.sylador.ting.android.framework.smartdevice.activity.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sylador.ting.android.framework.R;
import com.aldazo.evtaria.xmlogin.callback.DelayWorkHost;
import com.aldazo.evtaria.xmlogin.callback.DelayWorkRunner;
import com.sylador.ting.android.framework.smartdevice.manager.activity.SmartActivityManager;
import com.sylador.ting.android.framework.smartdevice.manager.handler.HandlerManager;
import com.sylador.ting.android.framework.smartdevice.manager.nightmode.NightModeManager;
import com.sylador.ting.android.framework.smartdevice.util.BaseUtil;
import com.sylador.ting.android.framework.smartdevice.util.CustomToast;
import com.sylador.ting.android.framework.smartdevice.util.DarkModeUtil;
import com.sylador.ting.android.framework.smartdevice.util.ImageCropUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 具有加载指定资源的Assets和Resources对象
 */
public abstract class BaseFragmentActivity2 extends BaseFragmentActivity implements ImageCropUtil.ISetActivityResult,
        DelayWorkHost {

    public static final String TAG = "BaseFragmentActivity2";

    /**
     * These three stay null until installResource assigns them; while null, the overridden getters
     * delegate to super.
     */
    private AssetManager assetManager;
    private Resources resources;
    private Resources.Theme theme;
    /**
     * Holds the value DarkModeUtil returned last time, and is passed back on the next call so it
     * knows whether the mock view is already attached.
     */
    private boolean mIsMockViewAdded = false;
    private DelayWorkRunner mUiDelayTask;//处理创建成功之后到刷新第一帧的时间差问题。
    private DarkModeUtil mDarkModeInstance;

    /**
     * Passed to every DarkModeUtil call and recoloured when the mock colour changes; each use
     * checks it for null.
     */
    @Nullable
    private View mMockView;
    /**
     * Reset to false in onCreate.
     */
    public boolean isMainActivityResumed;


    /**
     * 监听切换黑，白夜间模式的监听器
     */
    private NightModeManager.NightModeChangeListener mNightModeChangeListener = new NightModeManager.NightModeChangeListener() {
        @Override
        public void onNightModeChange(boolean isNightMode) {
            AppMethodBeat.i(8973);
            if (mDarkModeInstance != null) {
                // The returned flag is stored so the next onStart or night-mode change starts from
                // the current attached state.
                mIsMockViewAdded = mDarkModeInstance.setNightModeView(mMockView, mIsMockViewAdded, isNightMode);
            }
            AppMethodBeat.o(8973);
        }

        @Override
        public void onMockColorChange(int colorId){
            AppMethodBeat.i(8979);
            if (mMockView != null) {
                mMockView.setBackgroundColor(colorId);
            }
            AppMethodBeat.o(8979);
        }
    };

    /**
     * Subclasses return true to defer doOnResume until DelayWorkRunner calls doDelayWork, instead
     * of running it inside onResume.
     */
    protected boolean doOnResumeNeedDelayToDrawFinish() {
        return false;
    }

    protected void doOnResume() {
        // Runs 500 ms after resume on the UI thread.
        HandlerManager.postOnUIThreadDelay(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(8989);
                uploadAccessibilityOpenState();
                AppMethodBeat.o(8989);
            }
        }, 500);
    }

    @Override
    public void finish() {
        // 避免重复finish
        if (isFinishing()) return;
        // overridePendingTransition(0, 0) after super.finish() switches off the exit animation.
        super.finish();
        //去掉任何动画
        overridePendingTransition(0, 0);
    }

    /**
     * Both getters and installResource synchronize on the activity, so a call from another thread
     * waits while installResource is assigning the fields.
     */
    @Override
    public synchronized AssetManager getAssets() {
        if (assetManager != null) return assetManager;
        return super.getAssets();
    }

    @Override
    public synchronized Resources getResources() {
        if (resources != null) return resources;
        return super.getResources();
    }

    @Override
    public Resources.Theme getTheme() {
        if (theme != null) return theme;
        return super.getTheme();
    }

    /**
     * Reads Activity's private mActivityInfo by reflection. Any failure, including a null
     * ActivityInfo, yields 0, which installResource treats as "no theme to apply".
     */
    public int getThemeId() {
        try {
            Field activityInfoField = Activity.class.getDeclaredField("mActivityInfo");
            activityInfoField.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) activityInfoField.get(this);
            return activityInfo.getThemeResource();
        } catch (Exception e) {
            return 0;
        }
    }

    // Activity中先调用attach()，再调用onCreate，因此，就在onCreate中安装正确的资源，这样就能使用了
    public synchronized void installResource() {
        Logger.i(TAG, "install resource " + this);

        String className = getClass().getName();
        try {
            // On the first call the fields are still null, so these values come from super. On a
            // repeat call they come from the previous install.
            Resources res = getResources();
            int themeId = getThemeId();

            // Below API 21 a fresh, empty AssetManager is created. From 21 on, the current one is
            // reused, so the new Resources wraps the same assets with the current metrics and
            // configuration.
            if (Build.VERSION.SDK_INT < 21) {
                assetManager = AssetManager.class.newInstance();
            } else {
                assetManager = getAssets();
            }
            resources = new Resources(assetManager, res.getDisplayMetrics(), res.getConfiguration());
            theme = resources.newTheme();
            // The new theme first copies the framework theme, then applies the activity's own
            // theme resource with force set to true, so its attributes win.
            theme.setTo(super.getTheme());

            if (themeId != 0) {
                try {
                    theme.applyStyle(themeId, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Throwable e) {
            // Failures are only printed. Fields assigned before the failure stay set; for example,
            // if new Resources throws, getAssets returns the new manager while getResources still
            // falls back to super.
            e.printStackTrace();
        }
    }

    /**
     * Adds the new AssetPath to the AssetManager
     */
    public static void addAssetPath(AssetManager assetManager, final String newAssetPath, Method addAssetPath)
            throws Exception {
        // A null or empty path returns without invoking the method.
        if (TextUtils.isEmpty(newAssetPath)) {
            Logger.i(TAG, "newAssetPath is null ");
            return;
        }

        // 最多尝试7次，直到返回非0的cookie
        int count = 0;
        // count++ < 7 passes for count 0 to 6, so the method is invoked at most 7 times and stops
        // at the first nonzero cookie. If every cookie is 0, it still returns normally. Exceptions
        // from invoke or parseInt propagate to the caller.
        while (count++ < 7) {
            int cookie = Integer.parseInt(addAssetPath.invoke(assetManager, newAssetPath).toString());
            if (cookie != 0) {
                break;
            }
        }
    }

    /**
     * 通过反射获取AssetManager中所有资源包的路径
     */
    public static ArrayList<String> getAssetPath(AssetManager assetManager) {
        ArrayList<String> assetPaths = new ArrayList<>();

        try {

            // From API 28 the paths come from each entry of getApkAssets. Below that, cookies 1 to
            // getStringBlockCount are resolved one by one. On any error, the paths collected so
            // far are returned.
            if (Build.VERSION.SDK_INT >= 28) {
                Method getAssetsMethod = AssetManager.class.getDeclaredMethod("getApkAssets");
                getAssetsMethod.setAccessible(true);
                Object[] apkAssetsList = (Object[]) getAssetsMethod.invoke(assetManager);
                for (Object item : apkAssetsList) {
                    Method getAssetPathMethod = item.getClass().getMethod("getAssetPath");
                    String path = (String) getAssetPathMethod.invoke(item);
                    assetPaths.add(path);
                }

            } else {
                Method getStringBlockCountMethod = assetManager.getClass().getDeclaredMethod("getStringBlockCount");
                getStringBlockCountMethod.setAccessible(true);
                int getStringBlockCountRet = (int) getStringBlockCountMethod.invoke(assetManager);
                for (int id = 1; id <= getStringBlockCountRet; ++id) {
                    String path = getGetCookieName(assetManager, id);
                    assetPaths.add(path);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return assetPaths;
    }

    /**
     * The id is 1-based. From API 28 it indexes getApkAssets at id - 1, so id 1 reads element 0,
     * and an id past the array length throws. Below 28 it is passed straight to getCookieName.
     */
    public static String getGetCookieName(AssetManager assets, int id) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {

        if (Build.VERSION.SDK_INT >= 28) {
            Method getAssetsMethod = AssetManager.class.getDeclaredMethod("getApkAssets");
            getAssetsMethod.setAccessible(true);
            Object[] apkAssetsList = (Object[]) getAssetsMethod.invoke(assets);
            Method getAssetPathMethod = apkAssetsList[id - 1].getClass().getMethod("getAssetPath");
            return (String) getAssetPathMethod.invoke(apkAssetsList[id - 1]);
        } else {
            Method getCookieNameMethod = AssetManager.class.getMethod("getCookieName", int.class);
            return (String) getCookieNameMethod.invoke(assets, id);
        }
    }

    /**
     * 获取WebView包路径
     */
    public static ArrayList<String> getWebViewResourcePath(AssetManager assetManager) {

        ArrayList<String> rets = new ArrayList<>();

        //反射获取 WebViewFactory.getLoadedPackageInfo，
        // 并根据其成员 applicationInfo:ApplicationInfo的 sourceDir 获取 WebViewPackage 路径
        List<String> packageInfo;
        // On N and later, the loaded WebView package's sourceDir is added first. Any asset path
        // containing "webview" or "chrome" in any letter case follows, so the same path can appear
        // twice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            packageInfo = getWebViewResourcePathN(assetManager);
            if (packageInfo != null && packageInfo.size() > 0) {
                rets.addAll(packageInfo);
            }
        }

        //获取WebView或Chrome的路径并返回
        List<String> assetsPath = getAssetPath(assetManager);
        for (String assetPath : assetsPath) {
            String tmpStr = assetPath.toLowerCase();
            if (tmpStr.contains("webview") || tmpStr.contains("chrome")) {
                rets.add(assetPath);
            }
        }

        return rets;
    }

    public static List<String> getWebViewResourcePathN(AssetManager assetManager) {
        List<String> rets = new LinkedList<>();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Class<?> aClass = Class.forName("android.webkit.WebViewFactory");
                Method getLoadedPackageInfoMethod = aClass.getDeclaredMethod("getLoadedPackageInfo");
                // getLoadedPackageInfo is static, hence invoke(null). A null PackageInfo or
                // applicationInfo leaves the list empty.
                PackageInfo webViewPackageInfo = (PackageInfo) getLoadedPackageInfoMethod.invoke(null);
                if (webViewPackageInfo != null && webViewPackageInfo.applicationInfo != null) {
                    rets.add(webViewPackageInfo.applicationInfo.sourceDir);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        return rets;
    }

    @Override
    public void addActivityResultHandler(Integer requestCode, ImageCropUtil.IActivityResultHandler iActivityResultHandler) {
        // put replaces any handler already stored under the same code. The Integer is unboxed, so
        // a null requestCode throws.
        mIActivityResultHandler.put(requestCode, iActivityResultHandler);
    }

    @Override
    public void clearActivityResultHandler(Integer requestCode) {
        mIActivityResultHandler.remove(requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 交给按请求码注册的处理器处理
        if (mIActivityResultHandler != null && mIActivityResultHandler.get(requestCode) != null) {
            mIActivityResultHandler.get(requestCode).handleActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Keyed by request code; cleared in onDestroy.
     */
    SparseArray<ImageCropUtil.IActivityResultHandler>  mIActivityResultHandler = new SparseArray<>();

    /**
     * 进入多窗口模式时提示未很好适配
     */
    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        // The toast appears only when entering multi-window mode, not when leaving it.
        if (isInMultiWindowMode) {
            CustomToast.showToast(R.string.host_not_adapt_fine_in_multi_window_mode);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // 系统尺寸可能变化，这里需要清除缓存数据
        BaseUtil.clearScreenSizeCache();

        super.onConfigurationChanged(newConfig);

        // 检查是否安装了资源包，安装了则做相应的处理
        if (resources != null && assetManager != null) {
            // Only when installResource has succeeded: the resources are rebuilt with the new
            // configuration, keeping the previous display metrics.
            resources = new Resources(assetManager, resources.getDisplayMetrics(), newConfig);
        }

        if(mDarkModeInstance!=null){
            mDarkModeInstance.onDarkModeChanged(newConfig,this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Resources and dark mode are set up before super.onCreate, so anything super inflates
        // already sees them. sInitedDarkMode is static, so initDarkMode runs once per process
        // across all these activities.
        installResource();
        mDarkModeInstance = DarkModeUtil.getInstance();
        // 暗黑模式只需初始化一次
        if (!BaseFragmentActivity.sInitedDarkMode) {
            mDarkModeInstance.initDarkMode();
            BaseFragmentActivity.sInitedDarkMode = true;
        }
        mDarkModeInstance.setDarkMode(this);
        super.onCreate(savedInstanceState);
        // The default 0 skips setContentView.
        if (getContainerLayoutId() != 0) {
            setContentView(getContainerLayoutId());
        }
        SmartActivityManager.addActivity(this);
        isMainActivityResumed = false;
    }

    /** The layout onCreate shows; 0 (the default) leaves setContentView to the page. */
    public int getContainerLayoutId() {
        return 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Runs after super.onDestroy. It unregisters the activity and drops every result handler.
        SmartActivityManager.removeActivity(this);
        mIActivityResultHandler.clear();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            // An exception thrown while dispatching is swallowed, and the event is reported as
            // consumed.
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            return true;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        Logger.i(TAG, "#########onPause:" + this);
        super.onPause();

        //取消加载
        if (mUiDelayTask != null) {
            // Ending the runner before clearing it stops a deferred doOnResume that has not run
            // yet.
            mUiDelayTask.endDelay();
            mUiDelayTask = null;
        }
    }

    @Override
    public void onResume() {
        Logger.i(TAG, "#########onResume:" + this);
        super.onResume();

        // 清除屏幕尺寸缓存
        BaseUtil.clearScreenSizeCache();

        // If true, doOnResume runs later through doDelayWork once DelayWorkRunner finishes; otherwise
        // it runs now.
        if (doOnResumeNeedDelayToDrawFinish()) {
            // A new runner is built on each resume, with this activity as its DelayWorkHost.
            mUiDelayTask = new DelayWorkRunner(this);
            mUiDelayTask.startDelay();
        } else {
            doOnResume();
        }
    }

    /**
     * 延迟两帧判断
     */
    @Override
    public boolean delayToSecond() {
        return true;
    }



    @Override
    public void doDelayWork() {
        // Called by the runner when the delay ends; it performs the resume work deferred in
        // onResume.
        doOnResume();
    }

    @Override
    public Activity getContext() {
        return this;
    }

    /** Puts the fragment into the container view containerId of this activity's layout. */
    public void addFragmentToLayout(int containerId, Fragment fragment) {
        // Nothing is added for a null fragment or a finishing activity. commitAllowingStateLoss
        // lets the add go through even after state has been saved.
        if (fragment == null || isFinishing()) {
            return;
        }
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commitAllowingStateLoss();
    }

    @Override
    public int getStatusBarBgRes() {
        return 0;
    }

    @Override
    public void removeFragmentFromManageFragment(Fragment result) {
        //Activity没有fragment所以不需要管理它们
    }

    @Override
    protected void onStart() {
        super.onStart();

        // 设置 白，黑，夜间模式
        if(mDarkModeInstance!=null){
            // The listener is added on every start and removed on every stop, so it receives
            // changes only while the activity is started.
            mIsMockViewAdded = mDarkModeInstance.setDarkAndNightMode(mMockView, mIsMockViewAdded, this);
            NightModeManager.getInstance(this).addNightModeChangeListener(mNightModeChangeListener);
        }
    }

    @Override
    protected void onStop() {
        try {
            // An exception from super.onStop is only printed, so the listener is still removed.
            super.onStop();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 反注册 白，黑，夜间模式的监听器
        if (mDarkModeInstance != null) {
            NightModeManager.getInstance(this).removeNightModeChangeListener(mNightModeChangeListener);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    private void uploadAccessibilityOpenState() {
        // getSystemService may return null here, so the manager is checked before use.
        AccessibilityManager accessibilityManager = (AccessibilityManager) getSystemService(ACCESSIBILITY_SERVICE);
        if (accessibilityManager != null) {
            accessibilityManager.isTouchExplorationEnabled();
        }
    }


    // 强制关闭键盘时使用
    public void hideSoftInput() {
        View view = getCurrentFocus();
        // Needs a focused view with a window token. HIDE_NOT_ALWAYS leaves the keyboard open if it
        // was shown with SHOW_FORCED.
        if (view != null && view.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }




}
