/*
 * Keeps the app's dark mode in step with the user's stored choice and the system night mode, and
 * also manages an overlay view and the navigation bar colour. initDarkMode reads the system uiMode
 * and two stored flags to set BaseFragmentActivity.sIsDarkMode, the shared static that every other
 * method here reads. When the configuration changes, onDarkModeChanged compares the system mode
 * with mLastSystemDark. If the app follows the system, it saves the new mode, recreates the
 * activity and notifies listeners. Otherwise it forces the app's own mode back into the resources
 * through updateConfiguration, which rewrites the uiMode night bits and uses reflection to patch
 * the matching ResourcesManager key.
 */
package com.sylador.ting.android.framework.smartdevice.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.sylador.ting.android.framework.BaseApplication;
import com.aldazo.evtaria.xmlogin.opensdk.util.MmkvCommonUtil;
import com.sylador.ting.android.framework.smartdevice.activity.base.BaseFragmentActivity;
import com.sylador.ting.android.framework.smartdevice.manager.nightmode.NightModeManager;
import com.sylador.ting.android.framework.smartdevice.reflect.FieldUtils;
import com.sylador.ting.android.framework.smartdevice.reflect.MethodUtils;
import com.ximalaya.ting.android.xmtrace.XMTraceApi;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DarkModeUtil {
    /**
     * Set only if BaseApplication.mAppInstance existed when the singleton was built; while it is
     * null, getNightMode returns false and setNightModePreference does nothing.
     */
    private NightModeManager mNightModeManager;
    /**
     * Only stored and returned through its accessors; nothing else in this class reads it.
     */
    private boolean mHasSetDarkMode = false;
    /**
     * System night state last seen, set by initDarkMode and updated by onDarkModeChanged; it
     * starts false, so until initDarkMode runs, a configuration change is compared against light
     * mode.
     */
    private boolean mLastSystemDark = false;
    /**
     * Filled by addDarkModeChangedListener, which rejects null and duplicates, and called only
     * when a system flip is followed by the app.
     */
    private List<DarkModeChangedListener> mDarkModeChangedListeners = new ArrayList<>();

    /**
     * The argument is the app's new mode, which has already been written to
     * BaseFragmentActivity.sIsDarkMode and saved before the call.
     */
    public interface DarkModeChangedListener {
        /**
         * 暗黑模式发生了改变
         */
        void onDarkModeChanged(boolean isDarkMode);
    }

    /**
     * Holder idiom: the class initialiser runs on the first getInstance call, and JVM class
     * initialisation constructs INSTANCE exactly once.
     */
    private static class Holder {
        private static final DarkModeUtil INSTANCE;

        static {
            AppMethodBeat.i(32546);
            INSTANCE = new DarkModeUtil();
            AppMethodBeat.o(32546);
        }
    }

    public static DarkModeUtil getInstance() {
        AppMethodBeat.i(32557);
        DarkModeUtil inst = Holder.INSTANCE;
        AppMethodBeat.o(32557);
        return inst;
    }

    /**
     * Captures NightModeManager once; the singleton never retries if the application instance was
     * null at first use.
     */
    private DarkModeUtil() {
        AppMethodBeat.i(32559);
        if (BaseApplication.mAppInstance != null) {
            mNightModeManager = NightModeManager.getInstance(BaseApplication.mAppInstance);
        }
        AppMethodBeat.o(32559);
    }

    /**
     * Only releases NightModeManager; this singleton, its listeners and mLastSystemDark are kept.
     */
    public static void release() {
        AppMethodBeat.i(32561);
        NightModeManager.release();
        AppMethodBeat.o(32561);
    }

    /**
     * A non-null view is returned unchanged; a new one comes from the top activity and is made
     * non-clickable and non-focusable so the overlay takes no clicks or focus.
     */
    public View initMockView(View mock) {
        AppMethodBeat.i(32568);
        if (mock != null) {
            AppMethodBeat.o(32568);
            return mock;
        }
        mock = NightModeManager.getMockView(BaseApplication.getTopActivity());
        mock.setClickable(false);
        mock.setFocusable(false);
        mock.setFocusableInTouchMode(false);
        AppMethodBeat.o(32568);
        return mock;
    }

    /**
     * The returned boolean is whether the overlay is now attached, and the caller must keep it and
     * pass it back. For example, (null, false, true) builds a view, adds it over the decor view in
     * the mock colour and returns true; then (view, true, false) removes it and returns false.
     * With no top activity the flag is returned as given.
     */
    public boolean setNightModeView(View mockView, boolean supportDarkUiTheme, boolean isScrollStateIdle){
        AppMethodBeat.i(32566);
        if (BaseApplication.getTopActivity() == null){
            AppMethodBeat.o(32566);
            return supportDarkUiTheme;
        }

        if (isScrollStateIdle) {
            if (mockView == null) {
                mockView = initMockView(mockView);
            }
            if (!supportDarkUiTheme) {
                supportDarkUiTheme = true;
                mockView.setBackgroundColor(mNightModeManager.getMockColor());
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ((ViewGroup) BaseApplication.getTopActivity().getWindow().getDecorView()).addView(mockView, params);
            }
        } else {
            if (supportDarkUiTheme) {
                supportDarkUiTheme = false;
                ((ViewGroup) BaseApplication.getTopActivity().getWindow().getDecorView()).removeView(mockView);
            }
        }
        AppMethodBeat.o(32566);
        return supportDarkUiTheme;
    }

    /**
     * Passes false for the scroll state, so this can only remove the overlay, never add it.
     */
    private boolean setNightMode(View mockView, boolean supportDarkUiTheme, Context context){
        AppMethodBeat.i(32592);
        supportDarkUiTheme = setNightModeView(mockView, supportDarkUiTheme, false);
        AppMethodBeat.o(32592);
        return supportDarkUiTheme;
    }

    /**
     * Reports NightModeManager's value, or false when no manager was created.
     */
    public boolean getNightMode(){
        AppMethodBeat.i(32594);
        if (mNightModeManager != null) {
            boolean nightMode = mNightModeManager.getNightMode();
            AppMethodBeat.o(32594);
            return nightMode;
        }
        AppMethodBeat.o(32594);
        return false;
    }

    public void setNightModePreference(boolean isNightMode){
        AppMethodBeat.i(32596);
        if (mNightModeManager != null) {
            mNightModeManager.setNightModePreference(BaseApplication.mAppInstance, isNightMode);
        }
        AppMethodBeat.o(32596);
    }

    public void addNightModeChangeListener(NightModeManager.NightModeChangeListener listener){
        AppMethodBeat.i(32597);
        mNightModeManager.addNightModeChangeListener(listener);
        AppMethodBeat.o(32597);
    }

    public void removeNightModeChangeListener(NightModeManager.NightModeChangeListener listener){
        AppMethodBeat.i(32599);
        mNightModeManager.removeNightModeChangeListener(listener);
        AppMethodBeat.o(32599);
    }

    /**
     * The application context goes first and the given context second; each is rewritten only if
     * its night bits differ from sIsDarkMode.
     */
    public void setDarkMode(Context context) {
        AppMethodBeat.i(32600);
        updateDarkMode(BaseApplication.mAppInstance);
        updateDarkMode(context);
        AppMethodBeat.o(32600);
    }

    /**
     * 更新导航栏底色
     */
    public void updateNavigationBarColor() {
        // Needs API 26 for the light-navigation-bar flag, and acts only when the top activity is a
        // BaseFragmentActivity with a window. Dark mode sets a dark bar and clears the flag so the
        // icons are light; light mode sets white and sets the flag so the icons are dark.
        AppMethodBeat.i(32604);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Activity activity = BaseApplication.getTopActivity();
            if (activity instanceof BaseFragmentActivity && activity.getWindow() != null){
                int navBarColor = BaseFragmentActivity.sIsDarkMode ? Color.parseColor("#121212") : Color.WHITE;
                activity.getWindow().setNavigationBarColor(navBarColor);
                // Read-modify-write, so the other system UI flags on the decor view are kept.
                int systemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
                if (BaseFragmentActivity.sIsDarkMode) {
                    systemUiVisibility &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                    Logger.e("cf_test","updateNavigationBarColor____设置导航栏字体颜色+  ~   SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR");
                } else {
                    systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                    Logger.e("cf_test","updateNavigationBarColor____设置导航栏字体颜色");
                }
                activity.getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
            }
        }
        AppMethodBeat.o(32604);
    }

    /**
     * Skips the work when the context already matches. For example, sIsDarkMode true with night
     * bits NIGHT_NO differs from NIGHT_YES, so updateConfiguration runs.
     */
    private void updateDarkMode(Context context) {
        AppMethodBeat.i(32608);
        if (context == null) {
            AppMethodBeat.o(32608);
            return;
        }

        boolean isDarkMode = BaseFragmentActivity.sIsDarkMode;

        int uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        int darkMode = isDarkMode ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO;

        if (uiMode != darkMode) {
            updateConfiguration(context, isDarkMode);
        }
        AppMethodBeat.o(32608);
    }

    /**
     * Unlike updateDarkMode, this rewrites both contexts with no check, re-asserting the app's
     * mode after a configuration change.
     */
    private void setConfiguration(Context context) {
        AppMethodBeat.i(32609);
        boolean isDarkMode = BaseFragmentActivity.sIsDarkMode;
        updateConfiguration(BaseApplication.mAppInstance, isDarkMode);
        updateConfiguration(context, isDarkMode);
        AppMethodBeat.o(32609);
    }

    /**
     * Works on a copy of the current configuration. For example, a uiMode of NIGHT_NO with
     * TYPE_NORMAL has its night bits cleared and NIGHT_YES or-ed in, while the type bits are kept.
     * After resources.updateConfiguration, the ResourcesManager key for these resources gets the
     * same override configuration.
     */
    private void updateConfiguration(Context context, boolean isDarkMode) {
        AppMethodBeat.i(32611);
        if (context != null) {
            Resources resources = context.getResources();
            if (resources != null) {
                Configuration configuration = resources.getConfiguration();
                if (configuration != null) {
                    Configuration newConfig = new Configuration(configuration);
                    DisplayMetrics dm = resources.getDisplayMetrics();
                    newConfig.uiMode &= ~Configuration.UI_MODE_NIGHT_MASK;
                    newConfig.uiMode |= isDarkMode ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO;

                    resources.updateConfiguration(newConfig, dm);

                    // API 23 keeps the map of Resources in mActiveResources, so that version takes
                    // its own path; others go through updateKey.
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                        updateKeyV23(resources, newConfig);
                    } else {
                        updateKey(resources, newConfig);
                    }
                }
            }
        }
        AppMethodBeat.o(32611);
    }

    /**
     * Reads the framework's private ResourcesManager map by reflection, finds the entry whose weak
     * value is these Resources, and writes newConfig into that key's mOverrideConfiguration. Only
     * the first match is changed. Any reflection failure is printed and swallowed, leaving the
     * earlier updateConfiguration in place.
     */
    public void updateKeyV23(Resources resources, Configuration newConfig) {
        AppMethodBeat.i(32613);
        try {
            Class resClazz = Class.forName("android.app.ResourcesManager");
            Object resourcesManager = MethodUtils.invokeStaticMethod(resClazz, "getInstance");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                ArrayMap<Object, WeakReference<Resources>> resourceArr = (ArrayMap<Object, WeakReference<Resources>>) FieldUtils.readField(resourcesManager, "mActiveResources", true);
                for (int index = 0; index < resourceArr.size(); index ++){
                    if (resources.equals(resourceArr.valueAt(index).get())) {
                        Object key = resourceArr.keyAt(index);
                        FieldUtils.writeField(key, "mOverrideConfiguration", newConfig);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(32613);
    }

    /**
     * Same as updateKeyV23, but it matches on the ResourcesImpl held in the Resources'
     * mResourcesImpl field against the values of mResourceImpls; failures are printed and
     * swallowed.
     */
    public void updateKey(Resources resources, Configuration newConfig) {
        AppMethodBeat.i(32615);
        try {
            Class resClazz = Class.forName("android.app.ResourcesManager");
            Object resourcesManager = MethodUtils.invokeStaticMethod(resClazz, "getInstance");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                ArrayMap<Object, WeakReference<Object>> resourceArr = (ArrayMap<Object, WeakReference<Object>>) FieldUtils.readField(resourcesManager, "mResourceImpls", true);
                Object resourcesImpl = FieldUtils.readField(resources, "mResourcesImpl");
                for (int index = 0; index < resourceArr.size(); index ++){
                    if (resourcesImpl.equals(resourceArr.valueAt(index).get())) {
                        Object key = resourceArr.keyAt(index);
                        FieldUtils.writeField(key, "mOverrideConfiguration", newConfig);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(32615);
    }

    /**
     * Only runs setDarkMode(context); open is returned as given.
     */
    public boolean setDarkAndNightMode(View mockView, boolean open, Context context){
        AppMethodBeat.i(32590);
        setDarkMode(context);
        AppMethodBeat.o(32590);
        return open;
    }

    public boolean isHasSetDarkMode() {
        return mHasSetDarkMode;
    }

    public void setHasSetDarkMode(boolean hasSetDarkMode) {
        this.mHasSetDarkMode = hasSetDarkMode;
    }

    /**
     * Does nothing without an application instance. Following the system defaults to true and the
     * stored app choice defaults to false. For example, with nothing stored and the system dark,
     * sIsDarkMode becomes true and the dark-mode trace is sent.
     */
    public void initDarkMode(){
        AppMethodBeat.i(32579);
        if (BaseApplication.mAppInstance == null) {
            AppMethodBeat.o(32579);
            return;
        }
        //获取系统的模式
        mLastSystemDark = (BaseApplication.mAppInstance.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;

        //如果切换至跟随系统，则使用系统的暗黑模式
        boolean isDarkSystem = MmkvCommonUtil.getInstance(BaseApplication.mAppInstance).getBoolean("key_follow_system_dark", true);
        if (isDarkSystem) {
            BaseFragmentActivity.sIsDarkMode = mLastSystemDark;
        } else {
            boolean isDarkApp = MmkvCommonUtil.getInstance(BaseApplication.mAppInstance).getBooleanCompat("key_dark_mode", false);
            BaseFragmentActivity.sIsDarkMode = isDarkApp;
        }

        traceOnDarkMode(BaseFragmentActivity.sIsDarkMode);
        AppMethodBeat.o(32579);
    }

    /**
     * 判断系统暗黑模式是否发生了变化
     */
    public void onDarkModeChanged(Configuration newConfig, Activity activity) {
        // Three outcomes. If the system flipped, now differs from the app and the app follows the
        // system, the app adopts it, saves it, traces it, recreates the activity and notifies
        // listeners. If the user pinned a mode, or nothing changed, setConfiguration pushes the
        // app's mode back over the system one, e.g. a pinned light mode stays NIGHT_NO while the
        // system turns dark.
        AppMethodBeat.i(32576);
        boolean isDark = (newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        if (mLastSystemDark != isDark) {//系统的暗黑模式发生了变化，判断是否自动切换app的暗黑模式
            mLastSystemDark = isDark;
            if (isDark != BaseFragmentActivity.sIsDarkMode) { // app是跟随系统的，那么自动切换app的暗黑模式
                boolean isFollowSystem = MmkvCommonUtil.getInstance(BaseApplication.mAppInstance).getBoolean("key_follow_system_dark", true);
                if (isFollowSystem) {//暗黑模式发生改变就销毁当前页面
                    BaseFragmentActivity.sIsDarkMode = isDark;
                    // Saving the followed value means turning follow-system off later keeps the
                    // current look.
                    MmkvCommonUtil.getInstance(BaseApplication.mAppInstance).saveBoolean("key_dark_mode", isDark);
                    traceOnDarkMode(isDark);

                    //销毁当前活动并重建
                    activity.recreate();

                    //发通知
                    notifyDarkModeChanged(isDark);
                } else {
                    setConfiguration(activity);
                }
            } else {
                setConfiguration(activity);
            }
        } else {
            setConfiguration(activity);
        }
        AppMethodBeat.o(32576);
    }

    /**
     * app是否跟随系统而变化
     */
    public void followSystem(boolean followSystem) {
        // Only stores the flag; sIsDarkMode is unchanged until initDarkMode or onDarkModeChanged
        // reads it again.
        AppMethodBeat.i(32580);
        //保存配置信息
        MmkvCommonUtil.getInstance(BaseApplication.mAppInstance).saveBoolean("key_follow_system_dark", followSystem);
        AppMethodBeat.o(32580);
    }

    /**
     * app是否跟随系统而变化
     *
     * @param followSystem app是否跟随系统
     * @param darkMode followSystem为false，表示手动选择的暗黑模式，followSystem为true，忽略该字段
     */
    public void followSystem(boolean followSystem, boolean darkMode) {
        // Stores both values whatever followSystem is, so a dark flag passed while following still
        // overwrites the saved manual choice.
        AppMethodBeat.i(32583);
        //保存配置信息
        MmkvCommonUtil.getInstance(BaseApplication.mAppInstance).saveBoolean("key_follow_system_dark", followSystem);
        MmkvCommonUtil.getInstance(BaseApplication.mAppInstance).saveBoolean("key_dark_mode", darkMode);
        AppMethodBeat.o(32583);
    }

    /**
     * 是否跟随系统
     *
     * @return app是否跟随系统而切换暗黑模式，默认是跟随
     */
    public boolean isFollowSystem() {
        // Same key and true default as initDarkMode and onDarkModeChanged, so all three agree when
        // nothing is stored.
        AppMethodBeat.i(32586);
        boolean isDarkSystem = MmkvCommonUtil.getInstance(BaseApplication.mAppInstance).getBoolean("key_follow_system_dark", true);
        AppMethodBeat.o(32586);
        return isDarkSystem;
    }

    public boolean getLastSystemDark() {
        return mLastSystemDark;
    }

    /**
     * contains uses equals, so a listener equal to one already added is skipped.
     */
    public void addDarkModeChangedListener(DarkModeChangedListener listener) {
        AppMethodBeat.i(32619);
        if (listener != null && !mDarkModeChangedListeners.contains(listener)) {
            mDarkModeChangedListeners.add(listener);
        }
        AppMethodBeat.o(32619);
    }

    public void removeDarkModeChangedListener(DarkModeChangedListener listener) {
        AppMethodBeat.i(32620);
        if (listener != null) {
            mDarkModeChangedListeners.remove(listener);
        }
        AppMethodBeat.o(32620);
    }

    /**
     * Iterates the live list, so a listener must not add or remove listeners inside its callback.
     */
    private void notifyDarkModeChanged(boolean isDarkMode) {
        AppMethodBeat.i(32622);
        if (mDarkModeChangedListeners != null) {
            for (DarkModeChangedListener listener : mDarkModeChangedListeners) {
                listener.onDarkModeChanged(isDarkMode);
            }
        }
        AppMethodBeat.o(32622);
    }

    private void traceOnDarkMode(boolean isDarkMode) {
        // Only entering dark mode is reported; a switch to light sends nothing.
        AppMethodBeat.i(32617);
        if (isDarkMode) {
            XMTraceApi.EventBuilder traceEvent = new XMTraceApi.EventBuilder();
            traceEvent.setMetaId(13642);
            traceEvent.setServiceId("enterDarkMode");
            traceEvent.send();
        }
        AppMethodBeat.o(32617);
    }
}
