/*
 * Hosts a hybrid web page in a fragment. onCreate picks the target URI and display flags from the
 * arguments and from underscore-prefixed query parameters. initUi wires the pull-to-refresh
 * wrapper, web view, URL rewriter and bridge, and loadData then loads the URI; loadUrl only works
 * after the attach step in initUi has run. Lifecycle, configuration, activity-result and
 * visibility events are fanned out to a shared set of LifeCycleListener objects, and routeIntent
 * turns page navigation into a new NativeHybridFragment, a smart-device jump or an external
 * activity. Back presses go first to visible listeners, then to web history, and only then close
 * the page.
 */
package com.aldazo.evtaria.xmhybrid;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.aldazo.evtaria.xmhybrid.message.UriMessageParser;
import com.aldazo.evtaria.xmhybrid.nativeweb.NativeHybridFragment;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.sylador.ting.android.framework.BaseApplication;
import com.aldazo.evtaria.xmlogin.opensdk.httputil.XimalayaException;
import com.sylador.ting.android.framework.smartdevice.bundleframework.route.router.SmartDeviceActionRouter;
import com.sylador.ting.android.framework.smartdevice.fragment.base.BaseFragment2;
import com.sylador.ting.android.framework.smartdevice.listener.IFragmentFinish;
import com.sylador.ting.android.framework.smartdevice.manager.account.XmlyUserInfoManager;
import com.sylador.ting.android.framework.smartdevice.manager.request.CommonRequestM;
import com.sylador.ting.android.framework.smartdevice.util.BaseUtil;
import com.sylador.ting.android.framework.smartdevice.util.toast.ToastManager;
import com.ximalaya.ting.android.xdeviceframework.view.SlideView;
import com.ximalaya.ting.android.hybridview.BridgeMarker;
import com.ximalaya.ting.android.hybridview.HybridAction;
import com.ximalaya.ting.android.hybridview.HybridConfig;
import com.ximalaya.ting.android.hybridview.FragmentHelper.ViewHost;
import com.ximalaya.ting.android.hybridview.HybridView;
import com.ximalaya.ting.android.hybridview.LifeCycleListener;
import com.ximalaya.ting.android.hybridview.NativeResponse;
import com.ximalaya.ting.android.hybridview.provider.fragmentstack.FragmentRouteStack;
import com.ximalaya.ting.android.hybridview.view.TitleBar2;
import com.ximalaya.ting.android.xmtrace.XMTraceApi;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;
import config.center.ConfigCenter;
import layout.inflate.LayoutInflaterAgent;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Also acts as its own global-layout listener, but registers itself only when fixKeyboard is set,
 * so the keyboard fields below stay unset otherwise.
 */
public class HybridFragment extends HybridBaseFragment implements BridgeMarker, IFragmentFinish, ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Chosen in onCreate from the "loadUrl" argument, then "extra_url", then "url", in that order
     * of precedence; null means loadData loads nothing.
     */
    private Uri loadUri;
    /**
     * Set by attachHybridView and cleared in onDestroy; loadUrl throws while it is false.
     */
    private boolean hybridViewAttached;
    /**
     * Last visibility passed to setUserVisibleHint, so listeners hear only real changes.
     */
    private boolean mIsVisibleToUser;
    /**
     * Installed in onActivityCreated; when present, applyActionBarColor delegates closing to it
     * instead of finishing the fragment itself.
     */
    protected HybridContracts.UrlCallback onFinishListener;
    private HybridView hybridView = null;
    /**
     * Start time for end-to-end timing taken from the arguments; -1 means none, and initUi hands a
     * positive value to the web view once, then resets it.
     */
    private long startTime = -1L;
    /**
     * Static, so one value is shared by every instance; each instance reads it only once, in
     * initUi.
     */
    public static boolean interceptRelocation;
    /**
     * One-shot callback stored by routeIntent and answered and cleared in onFinishCallback.
     */
    private HybridAction.ResultCallback finishCallback;
    /**
     * Iterated in each lifecycle callback below; onDestroy sets it to null, which is why most of
     * those callbacks null-check it first.
     */
    Set<LifeCycleListener> listeners = new HashSet();
    /**
     * Colour string from the "webBackgroundColor" argument, replaced by the "_web_bgcolor" query
     * parameter when present; it is parsed only in initUi.
     */
    protected String webBackgroundColor;
    /**
     * Cached on first use by buildCookieHeader so the trace id is fetched once per fragment.
     */
    private String xmlyUbt;
    /**
     * Set once closing has started, so onBackPressed stops offering the back press to the page.
     */
    private boolean finishing;
    private boolean darkStatusBarFlag;
    protected boolean configBackup;
    /**
     * Enabled by "_fix_keyboard=1"; only then does onViewCreated set up the keyboard resizing.
     */
    protected boolean fixKeyboard;

    /** 整个Root View */
    private View rootView;
    /** RootView的尺寸参数 */
    private FrameLayout.LayoutParams rootLayoutParams;
    /** 整个Fragment的有效内容部分的高度 */
    private int fullScreenHeight;
    /** 上一次可视高度 */
    private int lastVisibleHeight;

    @Nullable
    private PullToRefreshHybridView pullToRefreshView;

    /**
     * Static description of the layout inflate call, built once in the static block and used by
     * createContentView for every instance.
     */
    private static JoinPoint.StaticPart inflateJoinPoint;

    static {
        AppMethodBeat.i(90682);
        // Runs at class load so inflateJoinPoint exists before any fragment creates its view.
        initJoinPoints();
        AppMethodBeat.o(90682);
    }

    /**
     * The framework re-creates fragments through this no-argument form; the defaults match the
     * field initialisers.
     */
    public HybridFragment() {
        AppMethodBeat.i(87487);
        this.hybridView = null;
        this.hybridViewAttached = false;
        this.listeners = new HashSet();
        this.startTime = -1L;
        this.darkStatusBarFlag = false;
        this.configBackup = false;
        this.fixKeyboard = false;
        this.mIsVisibleToUser = false;
        AppMethodBeat.o(87487);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(90686);
        Factory factory = new Factory("HybridFragment.java", HybridFragment.class);
        // Records the signature of LayoutInflater.inflate(int, ViewGroup) returning View, which
        // createContentView attaches to each inflate.
        inflateJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup", "resource:root", "", "android.view.View"), 408);
        AppMethodBeat.o(90686);
    }

    /**
     * 获取Fragment的有效高度
     */
    private int getVisibleDisplayHeight() {
        AppMethodBeat.i(90675);
        Rect outRect = new Rect();
        rootView.getWindowVisibleDisplayFrame(outRect);
        // Height of the window's visible frame; it shrinks when the soft keyboard covers part of
        // the window.
        int mUsableHeightNow = outRect.bottom - outRect.top;
        AppMethodBeat.o(90675);
        return mUsableHeightNow;
    }

    /**
     * Fragment高度有效高度有变化的时候，重新对比RootView的高度和Fragment的有效高度
     */
    private void updateLayoutForKeyboard() {
        AppMethodBeat.i(90666);
        int h = getVisibleDisplayHeight();
        // lastVisibleHeight starts at 0, so the first call always applies a height. Example:
        // fullScreenHeight 2000, visible 1200 gives 800 > 500, the keyboard branch, and a height
        // of status bar plus 1200; visible 1900 gives 100, so the full 2000 is restored.
        if (h != lastVisibleHeight) {
            //如果两次高度不一致,说明Fragment的有效内容发生了变化
            if (fullScreenHeight - h > fullScreenHeight / 4) {
                // 虚拟键盘显示
                rootLayoutParams.height = BaseUtil.getStatusBarHeight(BaseApplication.getTopActivity()) + h;
            } else {
                // Restoring the captured full height undoes a previous shrink once the keyboard is
                // gone.
                rootLayoutParams.height = fullScreenHeight;
            }
            //重绘
            rootView.requestLayout();
            // Remembering the height keeps later layout passes with the same visible height from
            // requesting layout again, which would loop through onGlobalLayout.
            lastVisibleHeight = h;
        }
        AppMethodBeat.o(90666);
    }

    @Override
    public void onGlobalLayout() {
        AppMethodBeat.i(90660);
        // The root height is captured once, on the first layout pass that reports a positive size,
        // and is then used as the keyboard-free reference.
        if (fullScreenHeight <= 0) {
            //获取RootView的实际高度(RootView是整个Fragment的Root Layout)
            fullScreenHeight = rootView.getHeight();
        }
        // Before the first measure the height is still 0, so the resize is skipped until a later
        // pass.
        if (fullScreenHeight <= 0) {
            AppMethodBeat.o(90660);
            return;
        }
        updateLayoutForKeyboard();
        AppMethodBeat.o(90660);
    }

    /**
     * Paints the same colour on the fragment view, the first child of a SlideView container, the
     * web view and the content layout, so no layer shows a different background.
     */
    protected void setTitleVisibility(int tintColor) {
        AppMethodBeat.i(90353);
        this.getView().setBackgroundColor(tintColor);
        View containerView = this.getView();
        if (containerView instanceof SlideView) {
            ((SlideView)containerView).getChildAt(0).setBackgroundColor(tintColor);
        }

        this.hybridView.getWebView().setBackgroundColor(tintColor);
        this.contentLayout.setBackgroundColor(tintColor);
        AppMethodBeat.o(90353);
    }

    @Override
    public boolean darkStatusBar() {
        return this.darkStatusBarFlag;
    }

    /**
     * Closes the page. It marks finishing, removes this fragment from the route stack, then takes
     * the first branch that applies: finish listener, finish this fragment when the host
     * activity's class name lacks SmartDeviceWebActivity, host back press when showLoading is set,
     * parent dialog dismissal, or finish().
     */
    public void applyActionBarColor() {
        AppMethodBeat.i(90626);
        this.finishing = true;
        // Popping first keeps the route stack in step even when a later branch does not finish the
        // fragment directly.
        FragmentRouteStack.popFragment(this);
        if (this.onFinishListener != null) {
            this.onFinishListener.onDismiss();
        } else if (getActivity() != null && !getActivity().getClass().getName().contains("SmartDeviceWebActivity")) {
            finishFragment();
        } else if (this.showLoading) {
            mActivity.onBackPressed();
        } else if (this.wasDestroyed) {
            if (getParentFragment() instanceof DialogFragment) {
                ((DialogFragment) getParentFragment()).dismiss();
            }
        } else {
            finish();
        }

        AppMethodBeat.o(90626);
    }

    public HybridView getHybridView() {
        return this.hybridView;
    }

    public PullToRefreshHybridView getPullToRefreshView() {
        return this.pullToRefreshView;
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        AppMethodBeat.i(90344);
        super.initUi(savedInstanceState);
        // The layout must contain a PullToRefreshHybridView with this id; the cast fails
        // otherwise.
        this.pullToRefreshView = (PullToRefreshHybridView)this.findViewById(R.id.rootview);
        // Pull-to-refresh stays disabled; the wrapper is used only to reach the HybridView it
        // holds.
        this.pullToRefreshView.setMode(PullToRefreshBase.Mode.DISABLED);
        this.hybridView = (HybridView)this.pullToRefreshView.getRefreshableView();
        this.hybridView.setInterceptRelocation(interceptRelocation);
        // A positive value is passed on once and reset to -1, so a repeated initUi does not report
        // the same start time again.
        if (this.startTime > 0L) {
            this.hybridView.setE2EStartTime(this.startTime);
            this.startTime = -1L;
        }

        // With showLoading, every layer gets a fully transparent colour and the progress bar is
        // hidden; a web background colour is then not applied.
        if (this.showLoading) {
            this.setTitleVisibility(Color.parseColor("#00000000"));
            this.hybridView.setShowProgress(false);
        } else if (!TextUtils.isEmpty(this.webBackgroundColor)) {
            // webBackgroundColor may come straight from a query parameter, so an unparseable value
            // is caught and the default colours stay.
            try {
                this.setTitleVisibility(Color.parseColor(this.webBackgroundColor));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The rewriter and bridge are set before attaching; attachHybridView then sets
        // hybridViewAttached, which loadData needs.
        HybridUrlRewriter rewriter = new HybridUrlRewriter(this);
        this.hybridView.setUrlRewriter(rewriter);
        this.attachHybridView(this, this.hybridView, new HybridFragmentBridge(this));
        AppMethodBeat.o(90344);
    }

    public final TitleBar2 getHybridViewProvider() {
        return this.titleView;
    }

    @Override
    protected void loadData() {
        AppMethodBeat.i(90357);

        try {
            // Only the URI chosen in onCreate is loaded, with no config info.
            if (this.loadUri != null) {
                this.loadUrl(this.loadUri.toString(), null);
            }
        } catch (Exception e) {
            // loadUrl throws when initUi has not attached the view yet; that is only logged here,
            // so nothing loads.
            Logger.e("hybridFragment", "isDetach : " + e.getMessage());
        }

        AppMethodBeat.o(90357);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        AppMethodBeat.i(87494);
        super.onActivityCreated(savedInstanceState);
        // hasError is set in onCreate when reading the URI's query parameters fails, and then the
        // whole host activity is closed.
        if (this.hasError) {
            this.finishHostActivity();
            AppMethodBeat.o(87494);
        } else {
            // Installing the finish listener here makes applyActionBarColor use its first branch
            // from now on.
            this.setOnFinishListener(new HybridFinishListener(this));
            AppMethodBeat.o(87494);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppMethodBeat.i(90635);
        // Listeners see the result before the superclass does.
        if (this.listeners != null) {
            Iterator iterator = this.listeners.iterator();

            while(iterator.hasNext()) {
                LifeCycleListener listener = (LifeCycleListener)iterator.next();
                listener.onActivityResult(requestCode, resultCode, data);
            }
        }

        // Called after the listeners so they cannot be skipped by the superclass.
        super.onActivityResult(requestCode, resultCode, data);
        AppMethodBeat.o(90635);
    }

    @Override
    public boolean onBackPressed() {
        AppMethodBeat.i(90619);
        // While not finishing, a visible listener or web history consumes the back press and true
        // is returned; otherwise the fallback hook runs and false lets the host handle it.
        if (!this.finishing && this.dispatchBackPressed(true)) {
            AppMethodBeat.o(90619);
            return true;
        } else {
            this.onBackPressedFallback();
            AppMethodBeat.o(90619);
            return false;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        AppMethodBeat.i(90599);
        super.onConfigurationChanged(newConfig);
        if (this.listeners != null) {
            Iterator iterator = this.listeners.iterator();

            while(iterator.hasNext()) {
                LifeCycleListener listener = (LifeCycleListener)iterator.next();
                listener.onConfigurationChanged(newConfig);
            }
        }
        AppMethodBeat.o(90599);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(87511);
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Read before the fallback keys below, so a Uri argument wins over string URLs.
            this.loadUri = (Uri)bundle.getParcelable("loadUrl");
            this.startTime = bundle.getLong("startTime", -1L);
            // 默认参数的获取
            this.isFullscreen = bundle.getBoolean("fullscreen", false);
            this.hasStatusBar = bundle.getBoolean("fullScreenWithStatusBar", false);
            this.showLoading = bundle.getBoolean("transparent", false);
            this.fullScreen = bundle.getBoolean("embedded", false);

            // Flag names and argument keys differ here: "transparent" feeds showLoading,
            // "embedded" feeds fullScreen and "parentIsDialogFrag" feeds wasDestroyed; the close
            // and routing paths depend on these exact pairings.
            this.wasDestroyed = bundle.getBoolean("parentIsDialogFrag", false);
            this.webBackgroundColor = bundle.getString("webBackgroundColor");

            this.resolveLayoutIds();

            // Falls back to the string URL keys only when no Uri argument was given.
            if (this.loadUri == null) {
                String extraUrl = bundle.getString("extra_url");
                if (!TextUtils.isEmpty(extraUrl)) {
                    this.loadUri = Uri.parse(extraUrl);
                }
            }

            if (this.loadUri == null) {
                String url = bundle.getString("url");
                if (!TextUtils.isEmpty(url)) {
                    this.loadUri = Uri.parse(url);
                }
            }
        }

        // Query parameters override the argument flags; each flag is only ever switched on here,
        // never off.
        if (this.loadUri != null) {
            try {
                if ("landscape".equals(this.loadUri.getQueryParameter("_orientation"))) {
                    // A "_orientation=landscape" value sets isPortrait, which onStart and
                    // onDestroy use to force and then restore the screen orientation.
                    this.isPortrait = true;
                    this.isFullscreen = true;
                }

                if ("1".equals(this.loadUri.getQueryParameter("_fullscreen"))) {
                    this.isFullscreen = true;
                }

                if ("1".equals(this.loadUri.getQueryParameter("_full_with_bar"))) {
                    this.hasStatusBar = true;
                }

                if ("1".equals(this.loadUri.getQueryParameter("_transparent"))) {
                    this.showLoading = true;
                }

                if ("1".equals(this.loadUri.getQueryParameter("_config_backup"))) {
                    this.configBackup = true;
                }

                if ("1".equals(this.loadUri.getQueryParameter("_fix_keyboard"))) {
                    this.fixKeyboard = true;
                }

                if ("1".equals(this.loadUri.getQueryParameter("_full_with_transparent_bar"))) {
                    this.fullScreen = true;
                }

                if ("light".equals(this.loadUri.getQueryParameter("_status_bar_mode"))) {
                    this.darkStatusBarFlag = false;
                }

                String color;
                // A colour may be given without the leading hash: "ff8800" becomes "#ff8800"
                // before parsing; a value that still fails leaves actionBarColor unchanged.
                if (this.loadUri.getQueryParameter("_nav_bgcolor") != null) {
                    color = this.loadUri.getQueryParameter("_nav_bgcolor");
                    if (color != null && !color.startsWith("#")) {
                        color = "#" + color;
                    }

                    try {
                        this.actionBarColor = Color.parseColor(color);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (this.loadUri.getQueryParameter("_web_bgcolor") != null) {
                    color = this.loadUri.getQueryParameter("_web_bgcolor");
                    if (color != null && !color.startsWith("#")) {
                        color = "#" + color;
                    }

                    // Stored as text only; initUi parses it and catches a bad value there.
                    this.webBackgroundColor = color;
                }
            } catch (UnsupportedOperationException e) {
                e.printStackTrace();
                // Uri.getQueryParameter throws UnsupportedOperationException for non-hierarchical
                // URIs; the flag makes onActivityCreated close the host activity.
                this.hasError = true;
                AppMethodBeat.o(87511);
                return;
            }
        }

        AppMethodBeat.o(87511);
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(90601);
        // Cleared first, so any loadUrl after this point throws.
        this.hybridViewAttached = false;
        if (this.listeners != null) {
            try {
                Iterator iterator = this.listeners.iterator();

                while(iterator.hasNext()) {
                    LifeCycleListener listener = (LifeCycleListener)iterator.next();
                    // Listeners get the view while it is still intact; one failing listener stops
                    // the rest, and the exception is only printed.
                    listener.onDestroy(this.hybridView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The view is destroyed only after every listener has seen it.
        if (this.hybridView != null) {
            this.hybridView.destroy();
        }

        if (this.listeners != null) {
            this.listeners.clear();
            // Set to null so later callbacks skip the listener loops.
            this.listeners = null;
        }

        // Requested orientation 1 is portrait, undoing the landscape request that onStart made for
        // this flag.
        if (this.getActivity() != null && this.isPortrait) {
            this.getActivity().setRequestedOrientation(1);
        }

        super.onDestroy();
        AppMethodBeat.o(90601);
    }

    @Override
    public void onFinishCallback(Class<?> clazz, int type, Object... params) {
        AppMethodBeat.i(90633);
        // Answers the stored callback once: the first parameter becomes success data, no
        // parameters report code -1 as cancelled, and clearing it makes later calls do nothing.
        if (this.finishCallback != null) {
            if (params != null && params.length > 0) {
                this.finishCallback.onResult(NativeResponse.successWithData(params[0]));
            } else {
                this.finishCallback.onResult(NativeResponse.withCode(-1L, "request has been canceled"));
            }

            this.finishCallback = null;
        }

        AppMethodBeat.o(90633);
    }

    @Override
    public void onMyResume() {
        AppMethodBeat.i(90598);
        // The tab id is assigned before the superclass resume runs.
        this.tabIdInBugly = this.getBuglyTabId();
        super.onMyResume();
        if (this.listeners != null) {
            Iterator iterator = this.listeners.iterator();

            while(iterator.hasNext()) {
                LifeCycleListener listener = (LifeCycleListener)iterator.next();
                listener.onResume();
            }
        }
        AppMethodBeat.o(90598);
    }

    @Override
    public void onPause() {
        AppMethodBeat.i(90594);
        if (this.listeners != null) {
            Iterator iterator = this.listeners.iterator();

            while(iterator.hasNext()) {
                LifeCycleListener listener = (LifeCycleListener)iterator.next();
                listener.onPause();
            }
        }
        super.onPause();
        AppMethodBeat.o(90594);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        AppMethodBeat.i(90676);
        // 没有调用父类方法
        if (this.hybridView != null) {
            this.hybridView.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        AppMethodBeat.o(90676);
    }

    @Override
    public void onStart() {
        AppMethodBeat.i(90597);
        super.onStart();
        if (this.listeners != null) {
            Iterator iterator = this.listeners.iterator();

            while(iterator.hasNext()) {
                LifeCycleListener listener = (LifeCycleListener)iterator.next();
                listener.onStart();
            }
        }

        if (this.getActivity() != null && this.isPortrait) {
            this.getActivity().setRequestedOrientation(0);
        }
        AppMethodBeat.o(90597);
    }

    @Override
    public void onStop() {
        AppMethodBeat.i(90600);
        if (this.listeners != null) {
            Iterator iterator = this.listeners.iterator();

            while(iterator.hasNext()) {
                LifeCycleListener listener = (LifeCycleListener)iterator.next();
                listener.onStop();
            }
        }

        try {
            this.hideSoftKeyboard();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        super.onStop();
        AppMethodBeat.o(90600);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(87514);
        super.onViewCreated(view, savedInstanceState);
        if (this.fixKeyboard && view.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            this.rootView = view;
            this.rootLayoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            view.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
        AppMethodBeat.o(87514);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        AppMethodBeat.i(90604);
        super.setUserVisibleHint(isVisibleToUser);
        // Pausing and resuming the web view on visibility is off unless the config switch is on.
        if (ConfigCenter.getInstance().getBooleanOrDefault("sys", "hybridViewVisibleHint", false) && this.hybridView != null) {
            if (isVisibleToUser) {
                if (this.hybridView.getWebView() != null) {
                    this.hybridView.getWebView().onResume();
                }
            } else if (this.hybridView.getWebView() != null) {
                this.hybridView.getWebView().onPause();
            }
        }

        // mIsVisibleToUser starts false, so an initial hint of false notifies no one; only a
        // change does.
        if (this.listeners != null && this.mIsVisibleToUser != isVisibleToUser) {
            Iterator iterator = this.listeners.iterator();

            while(iterator.hasNext()) {
                LifeCycleListener listener = (LifeCycleListener)iterator.next();
                listener.onVisibilityChanged(isVisibleToUser);
            }
        }

        this.mIsVisibleToUser = isVisibleToUser;
        AppMethodBeat.o(90604);
    }

    public final void syncCookies(Uri uri) {
        AppMethodBeat.i(87522);
        if (uri == null) {
            AppMethodBeat.o(87522);
        } else {
            // Cookies are written only for hosts that InternalDomainChecker accepts; a null URI or
            // host writes nothing.
            if (uri.getHost() != null && uri.getHost() != null && InternalDomainChecker.getInstance().isInternalUrl(uri.getHost())) {
                CookieSyncManager.createInstance(this.getContext());
                CookieManager cookieManager = CookieManager.getInstance();
                // Below API 21 expired cookies are removed first.
                if (Build.VERSION.SDK_INT < 21) {
                    cookieManager.removeExpiredCookie();
                }

                cookieManager.setAcceptCookie(true);

                try {
                    // The header gets the trace cookie prepended, then the fixed domain and path
                    // suffix is stripped so each pair can be written on its own. Example: trace id
                    // "u" and "a=1;b=2" give "xmly_ubt=u;a=1;b=2", three setCookie calls.
                    String cookies = this.buildCookieHeader(CommonRequestM.getInstanse().getCookieForH5(uri));
                    cookies = cookies.replace(";domain=.ximalaya.com;path=/;", "");
                    if (!TextUtils.isEmpty(cookies)) {
                        // Empty pieces from doubled or trailing semicolons are skipped below.
                        String[] parts = cookies.split(";");
                        String[] items = parts;
                        int length = parts.length;

                        for(int index = 0; index < length; ++index) {
                            String item = items[index];
                            if (!TextUtils.isEmpty(item)) {
                                cookieManager.setCookie(uri.toString(), item + ";domain=.ximalaya.com;path=/;");
                            }
                        }
                    }

                    // Without a login, an explicit null token cookie is written for the page.
                    if (!XmlyUserInfoManager.hasLogined()) {
                        cookieManager.setCookie(uri.toString(), "_token=null" + ";domain=.ximalaya.com;path=/;");
                    }
                } catch (XimalayaException e) {
                    e.printStackTrace();
                }
            }

            AppMethodBeat.o(87522);
        }
    }

    private boolean dispatchBackPressed(boolean notifyListeners) {
        AppMethodBeat.i(90630);
        // Any visible listener consumes the back press without being told about it;
        // notifyListeners false skips this and goes straight to web history.
        if (notifyListeners && !this.listeners.isEmpty()) {
            Iterator iterator = this.listeners.iterator();

            while(iterator.hasNext()) {
                LifeCycleListener listener = (LifeCycleListener)iterator.next();
                if (listener.isVisible()) {
                    AppMethodBeat.o(90630);
                    return true;
                }
            }
        }

        // Web history comes after listeners, so a visible listener blocks history navigation.
        if (this.hybridView != null && this.hybridView.canGoBack()) {
            this.hybridView.goBack();
            AppMethodBeat.o(90630);
            return true;
        } else {
            AppMethodBeat.o(90630);
            return false;
        }
    }

    @SuppressLint({"ValidFragment"})
    public HybridFragment(boolean canSlide, int slideType, @Nullable SlideView.IOnFinishListener listener, boolean fullSlide) {
        // Passes the slide settings to the superclass, then applies the same defaults as the
        // no-argument form.
        super(canSlide, slideType, listener, fullSlide);
        AppMethodBeat.i(87492);
        this.hybridView = null;
        this.hybridViewAttached = false;
        this.listeners = new HashSet();
        this.startTime = -1L;
        this.darkStatusBarFlag = false;
        this.configBackup = false;
        this.fixKeyboard = false;
        this.mIsVisibleToUser = false;
        AppMethodBeat.o(87492);
    }

    private String buildCookieHeader(String cookie) {
        AppMethodBeat.i(90336);
        StringBuilder builder = new StringBuilder();
        // Fetched once and cached; an empty id adds no trace cookie.
        if (this.xmlyUbt == null) {
            this.xmlyUbt = XMTraceApi.UbtSource.getUbtId();
        }

        if (!TextUtils.isEmpty(this.xmlyUbt)) {
            builder.append("xmly_ubt=");
            builder.append(this.xmlyUbt);
            builder.append(";");
        }

        builder.append(cookie);
        cookie = builder.toString();
        AppMethodBeat.o(90336);
        return cookie;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        try {
            AppMethodBeat.i(90580);
            // The layout is looked up by name through HybridConfig rather than a compiled R id.
            int layoutResourceId = HybridConfig.getResId("hybrid_main", "layout");
            JoinPoint joinPoint = Factory.makeJP(inflateJoinPoint, this, inflater, Conversions.intObject(layoutResourceId), (Object)null);
            // LayoutInflaterAgent wraps the inflate; the closure carries this fragment, the
            // inflater, the id and the join point, and leads to inflateLayout.
            View view = (View) LayoutInflaterAgent.getInstance().aroundInflate(new CreateViewClosure(new Object[]{this, inflater, Conversions.intObject(layoutResourceId), null, joinPoint}).linkClosureAndJoinPoint(4112));
            AppMethodBeat.o(90580);
            return view;
        } catch (Throwable e) {
            // Any Throwable, checked or not, is rethrown unchanged.
            throw rethrowUnchecked(e);
        }
    }

    static final View inflateLayout(HybridFragment fragment, LayoutInflater inflater, int resource, ViewGroup root, JoinPoint joinPoint) {
        AppMethodBeat.i(90684);
        // Inflates with root as parent; createContentView passes null, so the view is returned
        // unattached.
        View view = inflater.inflate(resource, root);
        AppMethodBeat.o(90684);
        return view;
    }

    public void attachHybridView(Fragment fragment, HybridView hybridView, ViewHost viewHost) {
        AppMethodBeat.i(90582);
        hybridView.attach(fragment, viewHost);
        // Only after this does loadUrl accept calls.
        this.hybridViewAttached = true;
        AppMethodBeat.o(90582);
    }

    public void loadUrl(String url, String configInfo) throws Exception {
        AppMethodBeat.i(90605);
        // Calling before initUi attached the view throws, and so does any call after onDestroy.
        if (!this.hybridViewAttached) {
            Exception exception = new Exception("should invoke attach function first !");
            AppMethodBeat.o(90605);
            throw exception;
        } else {
            this.hybridView.loadUrl(url, configInfo);
            AppMethodBeat.o(90605);
        }
    }

    public NativeResponse handleIntent(Intent intent) {
        AppMethodBeat.i(90607);
        // No callback is passed, so a fragment opened here never answers through onFinishCallback.
        NativeResponse response = this.routeIntent(intent, (HybridAction.ResultCallback)null);
        AppMethodBeat.o(90607);
        return response;
    }

    public boolean handleBack(boolean notifyListeners) {
        AppMethodBeat.i(90610);
        // Returns are inverted from onBackPressed: false when the page handled the back, true
        // after this fragment started closing.
        if (this.dispatchBackPressed(notifyListeners)) {
            AppMethodBeat.o(90610);
            return false;
        } else {
            this.applyActionBarColor();
            AppMethodBeat.o(90610);
            return true;
        }
    }

    protected NativeResponse routeIntent(Intent intent, HybridAction.ResultCallback resultCallback) {
        AppMethodBeat.i(90647);
        // A parent dialog is dismissed on every navigation request, before the URI is even
        // checked.
        if (this.wasDestroyed && this.getParentFragment() instanceof DialogFragment) {
            ((DialogFragment)this.getParentFragment()).dismiss();
        }
        // 解析 URL/URI
        Uri mUri = intent.getData();
        // An intent without data is rejected.
        if (mUri == null) {
            NativeResponse failResponse = NativeResponse.fail();
            AppMethodBeat.o(90647);
            return failResponse;
        } else {
            // Only hierarchical URIs are routed in-app; opaque ones such as "mailto:x" fall
            // through to startActivity.
            if (!mUri.isOpaque()) {
                String mScheme = mUri.getScheme();
                // component.xm 或 http/https 链接在新的 NativeHybridFragment 中打开
                if ("component.xm".equals(mUri.getHost())
                        || "http".equals(mScheme)
                        || "https".equals(mScheme)
                ) {
                    // 默认参数的获取
                    String key = intent.getStringExtra("key");
                    String overlay = intent.getStringExtra("overlay");
                    boolean fullScreen = intent.getBooleanExtra("fullscreen", false);

                    Bundle bundle = new Bundle();
                    bundle.putParcelable("loadUrl", mUri);
                    bundle.putString("extra_url", mUri.toString());
                    bundle.putString("overlay", overlay);
                    bundle.putBoolean("fullscreen", fullScreen);
                    if (getArguments() != null && getArguments().containsKey("key_goto_hybrid_view_ad")) {
                        bundle.putParcelable("key_goto_hybrid_view_ad", getArguments().getParcelable("key_goto_hybrid_view_ad"));
                    }

                    // 开始 push fragment 到栈中了
                    NativeHybridFragment fragment = new NativeHybridFragment();
                    fragment.setArguments(bundle);
                    // The new fragment joins the route stack when a key is given or the stack
                    // already has entries; otherwise it is opened without being recorded.
                    if (!TextUtils.isEmpty(key) || !FragmentRouteStack.isEmpty()) {
                        FragmentRouteStack.pushFragment(fragment, mUri, key);
                    }

                    // The stored callback is answered when the new fragment reports back through
                    // onFinishCallback.
                    if (resultCallback != null) {
                        this.finishCallback = resultCallback;
                        fragment.setCallbackFinish(this);
                    }

                    // "btt" opens the page from the bottom; any other or missing value slides it
                    // in from the right.
                    String direction = intent.getStringExtra("direction");
                    this.startFragment(
                            fragment,
                            "btt".equals(direction) ? R.anim.smart_framework_host_slide_in_bottom : R.anim.smart_framework_host_slide_in_right,
                            "btt".equals(direction) ? R.anim.smart_framework_host_slide_out_bottom : R.anim.smart_framework_host_slide_out_right);
                    NativeResponse nativeResponse = NativeResponse.success();
                    AppMethodBeat.o(90647);
                    return nativeResponse;
                }

                // An iting URI never starts an external activity: supported ones go to the
                // smart-device router, the rest still return success without any action.
                if ("iting".equals(mUri.getScheme())) {
                    // 判断是否是智能设备 url
                    if (UriMessageParser.isSupportedUri(mUri)) {
                        SmartDeviceActionRouter.getInstance().getFunctionAction().jumpToSmartDeviceByITing(mUri, getActivity());
                        NativeResponse jumpResponse = NativeResponse.success();
                        AppMethodBeat.o(90647);
                        return jumpResponse;
                    }else {
                        NativeResponse ignoredResponse = NativeResponse.success();
                        AppMethodBeat.o(90647);
                        return ignoredResponse;
                    }
                }
            }

            String mUrl = mUri.toString();
            if (mUrl.startsWith("market://details")) {
                ToastManager.showToastInCenter("跳转到应用商店：" + mUrl);
                Log.d("-url-","url.startsWith(\"market://details\")");
            }
            // 跳转外部应用
            this.startActivity(intent);
            NativeResponse startResponse = NativeResponse.success();
            AppMethodBeat.o(90647);
            return startResponse;
        }
    }

    @Override
    public boolean canRepeatInActivity() {
        return true;
    }

    @Override
    public BaseFragment2 getCurrentFragment() {
        return this;
    }

    @Override
    protected String getPageLogicName() {
        return "HybridFragment";
    }

    @Override
    protected boolean isShowPlayButton() {
        return false;
    }

    /**
     * Read by onMyResume on each resume; subclasses can return their own value.
     */
    protected int getBuglyTabId() {
        return 86888888;
    }

    /**
     * Hook run when onBackPressed does not consume the press; empty here.
     */
    protected void onBackPressedFallback() {
    }

    /**
     * Rethrows the given Throwable as-is while declaring a RuntimeException return, so callers can
     * write "throw rethrowUnchecked(e)" without wrapping checked exceptions.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
