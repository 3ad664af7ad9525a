package com.sdk.orion.ui.baselibrary.config;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;

/**
 * Look of the SDK's screens in the host app: which product flavour this is (this app is the
 * "evtaria" flavour), the speaker's display name put into texts, the theme and the status bar.
 */
public class OrionResConfig {

    public static final int FLAVOR_EVTARIA = 0, FLAVOR_XIAOBAO = 1, FLAVOR_XIAOMEI = 2, FLAVOR_SDK_DEMO = 3;
    private static final OrionResConfig INSTANCE = new OrionResConfig();
    private static int sFlavor = FLAVOR_EVTARIA;

    private String mName = "小雅";
    private int mThemeId = com.sdk.orion.ui.baselibrary.R.style.OrionSdkTheme;
    private boolean mStatusBarDark = true;

    public static OrionResConfig getInstance() {
        return INSTANCE;
    }

    public static boolean isEvtaRia() {
        return sFlavor == FLAVOR_EVTARIA;
    }

    public static boolean isXiaobao() {
        return sFlavor == FLAVOR_XIAOBAO;
    }

    public static boolean isXiaomei() {
        return sFlavor == FLAVOR_XIAOMEI;
    }

    public static boolean isSdkDemo() {
        return sFlavor == FLAVOR_SDK_DEMO;
    }

    /** 0 for this app's own platform; 1 for the hosts that show third-party pages without titles. */
    public static int getPlatformType() {
        return isEvtaRia() ? 0 : 1;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        if (name != null && !name.isEmpty()) mName = name;
    }

    public int getThemeId() {
        return mThemeId;
    }

    public void setTheme(int themeId) {
        if (themeId != 0) mThemeId = themeId;
    }

    public boolean isStatusBarDark() {
        return mStatusBarDark;
    }

    public void setStatusBarDark(boolean dark) {
        mStatusBarDark = dark;
    }

    /** Whether a page's title bar uses dark status-bar icons; every SDK page has a light bar. */
    public boolean isFragmentTabBarColorDark(Object page) {
        return true;
    }

    /**
     * The text of a string resource with the speaker's name put in: every %1$s (the resource may
     * use it times times) becomes getName().
     */
    public static String changeNameInRes(int resId) {
        return changeNameInRes(resId, 1);
    }

    public static String changeNameInRes(int resId, int times) {
        String text = BaseApp.getAppContext().getString(resId);
        return text.contains("%1$s") ? String.format(text, INSTANCE.mName) : text;
    }

    /**
     * Lets the activity draw under the status bar; the title bar then gets the status bar's height
     * as top padding (handleTitleBar).
     */
    public static boolean handleStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT < 23) return false;
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | (INSTANCE.mStatusBarDark ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0));
        window.setStatusBarColor(0);
        return true;
    }

    public static void handleTitleBar(Activity activity, int titleBarId) {
        handleTitleBar(activity, activity.findViewById(titleBarId), true);
    }

    /** A fragment's title bar (looked up in the fragment's own view), padded below the status bar. */
    public static void handleTitleBar(Fragment fragment, int titleBarId) {
        handleTitleBar(fragment, titleBarId, true);
    }

    public static void handleTitleBar(Fragment fragment, int titleBarId, boolean pad) {
        View root = fragment.getView();
        Activity activity = fragment.getActivity();
        if (root != null && activity != null) {
            handleTitleBar(activity, root.findViewById(titleBarId), pad);
        }
    }

    public static void handleTitleBar(Activity activity, int titleBarId, boolean pad, boolean dark) {
        INSTANCE.mStatusBarDark = dark;
        handleTitleBar(activity, activity.findViewById(titleBarId), pad);
    }

    public static void handleTitleBar(Activity activity, View titleBar, boolean pad) {
        if (titleBar == null || !pad || titleBar.getTag(titleBar.getId()) != null) return;
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + height, titleBar.getPaddingRight(),
                titleBar.getPaddingBottom());
        ViewGroup.LayoutParams lp = titleBar.getLayoutParams();
        if (lp != null && lp.height > 0) { // a fixed-height bar keeps its height below the padding
            lp.height += height;
            titleBar.setLayoutParams(lp);
        }
        titleBar.setTag(titleBar.getId(), Boolean.TRUE);
    }
}
