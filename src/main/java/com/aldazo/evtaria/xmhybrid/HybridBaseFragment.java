/*
 * Base fragment for hybrid pages that places a subclass-built content view in a container holding
 * a title bar and optional status-bar spacing. onCreateView takes the container from the
 * superclass, asks createContentView for the content, sets up and pads titleView, then adds the
 * content under comp_content. initUi decides the title's visibility from hideTitleBar,
 * hasStatusBar and fullScreen and applies actionBarColor. Layout and view ids are looked up by
 * name through HybridConfig.getResourceId.
 */
package com.aldazo.evtaria.xmhybrid;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.aldazo.evtaria.xmhybrid.provider.ui.DefaultTitleView;
import com.sylador.ting.android.framework.BaseApplication;
import com.sylador.ting.android.framework.opensdk.constants.ConstantsOpenSdk;
import com.sylador.ting.android.framework.smartdevice.fragment.base.BaseFragment2;
import com.sylador.ting.android.framework.smartdevice.manager.StatusBarManager;
import com.sylador.ting.android.framework.smartdevice.util.BaseUtil;
import com.ximalaya.ting.android.xdeviceframework.view.SlideView;
import com.ximalaya.ting.android.hybridview.HybridConfig;
import com.ximalaya.ting.android.xmutil.SystemServiceManager;

public abstract class HybridBaseFragment extends BaseFragment2 {

    /**
     * Captured once when the class is initialized and used only to read the status bar height.
     */
    private static Context appContext = BaseApplication.mAppInstance;

    protected boolean showLoading;
    /**
     * 是否有状态栏
     */
    protected boolean hasStatusBar;
    /**
     * 是否全屏
     */
    protected boolean fullScreen;
    /**
     * 状态栏占位View
     */
    protected View statusBarSpace;
    /**
     * 是否隐藏标题栏
     */
    protected boolean hideTitleBar;


    /**
     * 标题栏布局id
     */
    private int titleLayoutId = 0;
    /**
     * 内容布局id
     */
    private int contentLayoutId = 0;

    /**
     * The comp_content LinearLayout holding the created content; it stays null when onCreateView
     * returns early after a creation failure.
     */
    protected View contentLayout;

    protected boolean wasDestroyed;

    protected DefaultTitleView titleView;

    /**
     * actionBar Color
     */
    protected int actionBarColor = Color.WHITE;

    protected boolean statusBarTinted = false;

    /**
     * Set by handleCreateError in non-debug builds when createContentView throws.
     */
    protected boolean hasError = false;

    /** The page asked for landscape ("_orientation=landscape"); full screen hides the title bar. */
    protected boolean isPortrait;
    protected boolean isFullscreen;

    public HybridBaseFragment() {
    }

    public HybridBaseFragment(boolean canSlide, int slideType, @Nullable SlideView.IOnFinishListener onFinishListener, boolean fullSlideAble) {
        super(canSlide, slideType, onFinishListener, fullSlideAble);
    }

    /**
     * Grows the view by the status bar height and moves its content down by the same amount; for
     * example, height 48 and top padding 0 with a 24 bar become 72 and 24. It skips null views,
     * non-margin layout params, and the case where StatusBarManager.CAN_CHANGE_STATUSBAR_COLOR is
     * false. Padding the same view twice adds the height twice.
     */
    private void applyStatusBarPadding(final View actionBar) {
        if (!StatusBarManager.CAN_CHANGE_STATUSBAR_COLOR || actionBar == null) {
            return;
        }
        final ViewGroup.LayoutParams lp = actionBar.getLayoutParams();
        if (lp == null || !(lp instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        lp.height += BaseUtil.getStatusBarHeight(appContext);
        actionBar.setLayoutParams(lp);
        actionBar.setPadding(actionBar.getPaddingLeft(),
                actionBar.getPaddingTop() + BaseUtil.getStatusBarHeight(appContext),
                actionBar.getPaddingRight(), actionBar.getPaddingBottom());
    }

    /**
     * Does nothing without a host activity. If the activity's class name contains
     * SmartDeviceWebActivity, it calls the fragment's own finish; otherwise it finishes the
     * activity.
     */
    protected void finishHostActivity() {
        if (getActivity() != null) {
            if (getActivity().getClass().getName().contains("SmartDeviceWebActivity")) {
                finish();
            } else {
                getActivity().finish();
            }
        }
    }

    /**
     * Debug builds fail fast by rethrowing the exception wrapped in a RuntimeException; other
     * builds only record it in hasError.
     */
    private void handleCreateError(Exception e) {
        if (ConstantsOpenSdk.isDebug) {
            throw new RuntimeException(e);
        }
        hasError = true;
    }

    /**
     * titleView must already be set. When the title is hidden, a status bar is present and the
     * page is not fullScreen, statusBarSpace is shown and padded to reserve the top inset.
     */
    private void setTitleVisibility(int status) {
        boolean isVisible = status == View.VISIBLE;
        //设置标题栏可见性
        titleView.setVisibility(status);

        if (!hasStatusBar || isVisible) {
            return;
        }

        if (statusBarSpace != null) {
            if (!fullScreen) {
                statusBarSpace.setVisibility(View.VISIBLE);
                applyStatusBarPadding(statusBarSpace);
            }
        }
    }

    protected void hideSoftKeyboard() {
        if (getActivity() != null && getView() != null) {
            SystemServiceManager.hideSoftInputFromWindow(getActivity(), getView().getWindowToken(), 0);
        }
    }

    protected void resolveLayoutIds() {
        this.titleLayoutId = HybridConfig.getResourceId("component_actionbar", "layout");
        this.contentLayoutId = HybridConfig.getResourceId("component_content", "layout");
    }

    @Override
    public int getContainerLayoutId() {
        // Falls back to a fresh lookup while contentLayoutId is still 0, before resolveLayoutIds
        // has run.
        return this.contentLayoutId == 0 ? HybridConfig.getResourceId("component_content", "layout") : this.contentLayoutId;
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        // Without a statusBarSpace view, the title visibility and action bar color are left
        // untouched.
        statusBarSpace = findViewById(HybridResourceIds.statusBarSpace);
        if (statusBarSpace == null) {
            return;
        }
        // The title shows only when hideTitleBar, hasStatusBar and fullScreen are all false; for
        // example, hasStatusBar true with fullScreen false hides it and shows the padded spacer.
        if (hideTitleBar) {
            setTitleVisibility(View.GONE);
        } else {
            if (hasStatusBar) {
                setTitleVisibility(View.GONE);
            } else if (fullScreen) {
                setTitleVisibility(View.GONE);
            } else {
                setTitleVisibility(View.VISIBLE);
            }
        }
        //设置标题栏背景色
        applyActionBarColor();
    }

    private void applyActionBarColor() {
        // White is the default, so the background of comp_actionbar is only overridden for other
        // colors.
        if (actionBarColor == Color.WHITE) {
            return;
        }
        titleView.findViewById(HybridResourceIds.comp_actionbar).setBackgroundColor(actionBarColor);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);

        //创建内容布局
        View content = null;
        try {
            // A failure here returns null before the title bar or the content area is touched.
            content = createContentView(inflater, container);
        } catch (Exception e) {
            e.printStackTrace();
            handleCreateError(e);
            return null;
        }

        //TitleView
        titleView = contentView.findViewById(HybridConfig.getResourceId("comp_titleview", "id"));
        // Passes an empty title and this fragment; the status bar padding added right after
        // happens once per created view.
        titleView.initActionBar(HybridConfig.getResourceId("component_actionbar", "layout"), "", this);
        applyStatusBarPadding(titleView);
        titleView.setVisibility(View.VISIBLE);

        //填充contentView;
        LinearLayout contentLayout = contentView.findViewById(HybridConfig.getResourceId("comp_content", "id"));
        // In a vertical LinearLayout, zero height with weight 1 gives the content all the space
        // left after the other children.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        params.weight = 1f;
        contentLayout.addView(content, params);
        this.contentLayout = contentLayout;
        return contentView;
    }

    @Override
    public boolean canShowVideoFloatWindow() {
        return true;
    }

    /**
     * 创建内容View
     */
    protected abstract View createContentView(LayoutInflater inflater, ViewGroup container);

}
