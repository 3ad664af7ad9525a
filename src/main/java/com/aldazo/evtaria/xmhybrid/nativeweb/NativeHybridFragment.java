/*
 * Hosts a web page inside a fragment. initUi reads the launch arguments into url, inline HTML,
 * LoadFlags and ShareConfig, then configures the WebView's settings, clients and JavaScript
 * interfaces; loadData then routes the address through loadDataInternal to loadUrl or
 * loadInlineData. Cookies are synced into the web engine's CookieManager before loads and again on
 * login, logout and user change, and the rewriteUrl flag decides whether app query parameters, the
 * JS bridges and the fake-token refresh apply. Lifecycle callbacks pause and resume the WebView,
 * reload it after a login that happened while paused, and release bridges, handler messages and
 * clients on destroy. Firework callbacks, long clicks and inflation go through AspectJ advice,
 * using static join points built once when the class initializes.
 */
package com.aldazo.evtaria.xmhybrid.nativeweb;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.aldazo.evtaria.xmhybrid.CallbackRequest;
import com.aldazo.evtaria.xmhybrid.DrawableResources;
import com.aldazo.evtaria.xmhybrid.R;
import com.aldazo.evtaria.xmhybrid.HybridFragment;
import com.aldazo.evtaria.xmhybrid.HybridPage;
import com.aldazo.evtaria.xmhybrid.InternalDomainChecker;
import com.aldazo.evtaria.xmhybrid.PageUriChecker;
import com.aldazo.evtaria.xmhybrid.activity.SmartDeviceWebActivity;
import com.aldazo.evtaria.xmhybrid.externalapp.NativeHybridWebViewClient;
import com.aldazo.evtaria.xmhybrid.jsbridge.JsBridge;
import com.aldazo.evtaria.xmhybrid.prerequest.PreRequestHelper;
import com.aldazo.evtaria.xmhybrid.util.FileUriUtil;
import com.aldazo.evtaria.xmhybrid.util.ToastUtil2;
import com.aldazo.evtaria.xmhybrid.util.WebGlSupport;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.sylador.ting.android.framework.opensdk.constants.ConstantsOpenSdk;
import com.sylador.ting.android.framework.smartdevice.activity.base.BaseFragmentActivity;
import com.sylador.ting.android.framework.smartdevice.activity.base.BaseFragmentActivity2;
import com.sylador.ting.android.framework.smartdevice.bundleframework.route.router.SmartDeviceActionRouter;
import com.sylador.ting.android.framework.smartdevice.constants.UrlConstants;
import com.sylador.ting.android.framework.smartdevice.fragment.base.BaseFragment2;
import com.sylador.ting.android.framework.smartdevice.listener.IFragmentFinish;
import com.sylador.ting.android.framework.smartdevice.listener.ILoginStatusChangeListener;
import com.sylador.ting.android.framework.smartdevice.manager.account.XmlyUserInfoManager;
import com.sylador.ting.android.framework.smartdevice.manager.login.LoginHelper;
import com.sylador.ting.android.framework.smartdevice.model.BaseDialogModel;
import com.sylador.ting.android.framework.smartdevice.util.AndroidBug5497Workaround;
import com.sylador.ting.android.framework.smartdevice.util.CustomToast;
import com.sylador.ting.android.framework.smartdevice.util.DeviceUtil;
import com.sylador.ting.android.framework.smartdevice.util.ToolUtil;
import com.sylador.ting.android.framework.smartdevice.util.toast.ToastManager;
import com.sylador.ting.android.framework.smartdevice.view.TitleBar;
import com.ximalaya.ting.android.firework.FireworkAgent;
import com.ximalaya.ting.android.firework.base.FireworkCallback;
import com.ximalaya.ting.android.firework.base.FireworkPage;
import com.ximalaya.ting.android.firework.model.FireworkButton;
import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.hybridview.HybridManager2;
import com.ximalaya.ting.android.hybridview.HybridView;
import com.ximalaya.ting.android.hybridview.NativeResponse;
import com.ximalaya.ting.android.hybridview.ScrollWebView;
import com.ximalaya.ting.android.hybridview.log.HybridLog;
import com.ximalaya.ting.android.hybridview.HybridAction;
import com.ximalaya.ting.android.hybridview.provider.fragmentstack.FragmentRouteStack;
import com.ximalaya.ting.android.pagemonitor.PageMonitor;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmutil.Logger;

import config.center.ConfigCenter;
import layout.inflate.LayoutInflaterAgent;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class NativeHybridFragment extends HybridFragment implements HybridPage, ILoginStatusChangeListener,
        HybridPage.StateListener, HybridPage.Host, DownloadListener, View.OnLongClickListener, FireworkPage {

    /**
     * Created lazily by getJsBridge, and released and nulled in onDestroy, so a later getJsBridge
     * call builds a fresh one.
     */
    JsBridge jsBridge;
    private static final String TAG = NativeHybridFragment.class.getSimpleName();

    /**
     * Cached FireworkCallback annotations, looked up by reflection the first time each callback
     * method runs and reused afterwards.
     */
    private static Annotation onLoadSuccessAnnotation;
    private static Annotation onLoadFailAnnotation;
    private static Annotation onCloseAnnotation;
    private static Annotation onJumpAnnotation;

    /**
     * Static join point descriptors filled by preClinit when the class initializes; each advice
     * call builds its runtime JoinPoint from one of these.
     */
    private static JoinPoint.StaticPart joinPointInflate;
    private static JoinPoint.StaticPart joinPointDialogShow;
    private static JoinPoint.StaticPart joinPointOnLongClick;
    private static JoinPoint.StaticPart joinPointOnLoadSuccess;
    private static JoinPoint.StaticPart joinPointOnLoadFail;
    private static JoinPoint.StaticPart joinPointOnClose;
    private static JoinPoint.StaticPart joinPointOnJump;

    /**
     * Returned from createContentView instead of inflating, but only while it exists and has no
     * parent.
     */
    private View cachedView;

    /**
     * Page address from the launch arguments; loadDataInternal may rewrite it through
     * appendAppParams, and pause, resume and destroy compare it against a fixed address.
     */
    @Nullable
    private String url;
    /**
     * Inline HTML from the extra_data argument; when non-empty it takes precedence over url in
     * loadDataInternal and is loaded against inlineBaseUrl.
     */
    private String inlineData;
    private String inlineBaseUrl;

    private ShareButtonHandler shareHelper;

    /**
     * Login state snapshot taken in initUi and onPause; onResume compares it with the current
     * state to decide on a reload.
     */
    private boolean wasLoggedIn;
    /**
     * Set by syncCookies once an internal host is seen; from then on loadUrl and loadInlineData
     * stop syncing cookies, while the login listeners still call syncCookies directly.
     */
    private boolean skipCookieSync;
    private boolean reloadOnLogin;
    private boolean resumeHookEnabled;

    /**
     * Starts true, is switched off by applySonicParams for https addresses or _sonic=0, and only
     * returns to true in onDestroyView.
     */
    private boolean sonicEnabled;

    private WebActionHandler webBridgeHelper;

    /**
     * Whether the hybrid view shows its loading animation; initUi overwrites this default from the
     * config center before applying argument and query overrides.
     */
    private boolean lottieLoading = true;

    /**
     * True between onPause and the next onMyResume.
     */
    public boolean paused;

    /**
     * Read from the extra_firework argument; it switches applyActionBarColor and buildCookieHeader
     * to the Firework callbacks.
     */
    public boolean fireworkMode;

    private TitleBar.ActionType actionType;

    boolean finishOnCrash;
    int pendingFlags;
    /**
     * Receives the bit mask from sendMenuFlagsMessage and the action-type and reload messages; its
     * queue is cleared in onDestroy.
     */
    NativeMenuHandler handler;
    HostConfig hostConfig;

    LoadFlags loadFlags;
    ShareConfig shareConfig;
    private WebView webView;

    ScrollWebView.ScrollListener scrollListener;
    private WebViewClient webViewClient;

    private HybridView.WebChromeClientCallback webChromeClientCallback;

    private NativeHybridWebViewClient webClient;

    static {
        // The join point descriptors must exist before any instance calls Factory.makeJP, so they
        // are built during class initialization.
        preClinit();
    }

    /**
     * Calls the superclass with fixed arguments, resets every flag and builds fresh LoadFlags and
     * ShareConfig holders; config may be null, which the menu-flag and destroy code check for.
     */
    @SuppressLint("ValidFragment")
    public NativeHybridFragment(HostConfig config) {
        super(true, 1, null, false);
        wasLoggedIn = false;
        skipCookieSync = false;
        reloadOnLogin = false;
        resumeHookEnabled = true;
        sonicEnabled = true;
        fireworkMode = false;
        finishOnCrash = false;
        pendingFlags = 0;

        setHostConfig(config);
        loadFlags = new LoadFlags();
        shareConfig = new ShareConfig();

        StringBuilder builder = new StringBuilder();
        if (XmlyUserInfoManager.hasLogined()) {
            builder.append(XmlyUserInfoManager.getToken()).append(XmlyUserInfoManager.getUid());
        }
        handler = new NativeMenuHandler(this);
    }

    /**
     * Argument-less form used when the fragment is re-created; it passes a null HostConfig.
     */
    public NativeHybridFragment() {
        this(null);
    }

    /**
     * When the back press is not otherwise consumed, an audiobook-supermarket page gets the chance
     * to run its pageWillDestroy script.
     */
    @Override
    protected void onBackPressedFallback() {
        maybeNotifyPageWillDestroy();
    }

    @Override
    public BaseFragment2 getCurrentFragment() {
        return this;
    }

    @Override
    protected boolean onPrepareNoContentView() {
        return false;
    }

    @Override
    protected View getLoadingView() {
        return null;
    }

    @Override
    protected boolean isShowPlayButton() {
        return false;
    }

    /**
     * Inflates the main layout with a null root, so the returned view is not yet attached to a
     * parent; the inflate call goes through the layout aspect's around advice instead of calling
     * the inflater directly.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        try {
            // A cached view that still has a parent cannot be handed out again, because adding a
            // view to a second parent throws; in that case a new view is inflated.
            if (cachedView != null && cachedView.getParent() == null) {
                return cachedView;
            }
            int layoutId = R.layout.smart_hybrid_main;
            JoinPoint inflateJoinPoint = Factory.makeJP(joinPointInflate, this, inflater,
                    Conversions.intObject(layoutId), null);
            // Inflation runs through the layout aspect's around advice
            Object[] closureState = {this, inflater, Conversions.intObject(layoutId), null, inflateJoinPoint};
            // The closure state holds the fragment, inflater, boxed layout id, null root and join
            // point, in the same order as the parameters of inflateLayout.
            return (View) LayoutInflaterAgent.aspectOf().aroundInflate(
                    new CreateViewInvoker(closureState).linkClosureAndJoinPoint(4112));
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, is passed on unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    private void loadDataInternal() {
        HybridLog.log(TAG, "loadDataInternal start");
        // hasError comes from the superclass; while it is set, no load is attempted.
        if (hasError) {
            return;
        }
        if (!TextUtils.isEmpty(inlineData)) {
            loadInlineData();
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }

        HybridLog.log(TAG, "loadDataInternal url:" + url);
        if (url.startsWith("iting://")) {
            if ("component.xm".equals(Uri.parse(url).getHost())) {
                try {
                    loadUrl(url, null);
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                }
            } else {
                buildCookieHeader(url);
                finish();
            }

        } else if (PageUriChecker.isPageUri(url)) {
            // Addresses recognised by PageUriChecker close the fragment without loading.
            finish();
        } else {
            // App parameters are appended only to non-javascript addresses whose host contains the
            // checked domain, and only while rewriteUrl is false.
            if (!url.startsWith("javascript:")) {
                if (loadFlags != null && !loadFlags.rewriteUrl) {
                    Uri uri = Uri.parse(url);
                    if (uri != null && uri.getHost() != null && uri.getHost().contains("ximalaya.com")) {
                        url = appendAppParams(url);
                    }
                }
            }
            // Runs before the address check, so _slide=1 can turn on edge swiping even if the page
            // is then rejected.
            applySlideParams(url);
            if (!TextUtils.isEmpty(url)) {
                Uri urlUri = Uri.parse(url);
                if (url.contains("@" + urlUri.getHost())) {
                    ToastUtil2.showToast("此链接不合法");
                    finish();
                    return;
                }
            }
            // The loading indicator follows lottieLoading as computed in initUi.
            loadUrl(url, true, lottieLoading);
            HybridLog.log(TAG, "loadDataInternal finished");
        }
    }

    /**
     * Stops any current load and loads the inline HTML; cookies are synced for inlineBaseUrl
     * unless an internal host has already turned syncing off, and empty data closes the fragment.
     */
    private void loadInlineData() {
        webView.stopLoading();
        if (!skipCookieSync) {
            syncCookies(mContext, inlineBaseUrl);
        }
        if (!TextUtils.isEmpty(inlineData)) {
            // The HTML is loaded as text/html relative to inlineBaseUrl, so its relative links
            // resolve against that base; the title shows a loading placeholder until the page sets
            // its own.
            webView.loadDataWithBaseURL(inlineBaseUrl, inlineData, "text/html", "charset=UTF-8", null);
            setTitle("玩命加载中...");
        } else {
            finish();
        }
    }

    /**
     * Runs the page's nativeCall.pageWillDestroy() script, and its result goes to JsValueCallback;
     * evaluateJavascript needs KitKat, which maybeNotifyPageWillDestroy checks before calling.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void notifyPageWillDestroy() {
        if (getWebView2() == null) {
            return;
        }
        getWebView2().evaluateJavascript("nativeCall.pageWillDestroy()", new JsValueCallback(this));
    }

    /**
     * Combines host and share settings into one bit mask for handler: 0x4 for an immersive host,
     * 0x20 when the host is not interactive or the title is hidden, 0x10 for the share button and
     * 0x40 for the web-problem page; for example an immersive, interactive host with a share
     * button and a shown title sends 0x14.
     */
    private void sendMenuFlagsMessage() {
        int flags = 0;
        if (hostConfig != null && hostConfig.immersive) {
            flags |= 0x4;
        }
        if ((hostConfig != null && !hostConfig.interactive)
                || !shareConfig.showTitle) {
            flags |= 0x20;
        }

        if (shareConfig.showShareButton) {
            flags |= 0x10;
        }
        if (loadFlags.webProblem) {
            flags |= 0x40;
        }
        // Nothing is sent when no bit is set, so handler only ever receives non-zero masks from
        // here.
        if (flags != 0) {
            handler.sendEmptyMessage(flags);
        }
    }

    private String appendAppParams(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String urlSuffix = "";
        int index = url.indexOf("#");
        // With index > 0, a '#' at position 0 stays inside the address; otherwise the fragment is
        // split off so the parameters land before it.
        if (index > 0) {
            urlSuffix = url.substring(index, url.length());
            url = url.substring(0, index);
        }

        if (!url.contains("?")) {
            url = url + "?app=iting&version=" + DeviceUtil.getVersion(getActivity_2());
        } else {
            Map<String, String> params = null;
            Uri uri = null;
            try {
                uri = Uri.parse(url);
            } catch (Exception e) {
            }
            if (uri != null) {
                params = ToolUtil.getQueryMap(uri.getQuery());
            }

            // If parsing failed, params stays null and an address that already has a query gains
            // no parameters.
            if (null != params && !params.containsKey("app")) {
                url = url + "&app=iting";
            }
            if (null != params && !params.containsKey("version")) {
                url = url + "&version=" + DeviceUtil.getVersion(getActivity_2());
            }
        }
        return url + urlSuffix;
    }

    /**
     * A _slide value of 1 turns on swiping from the screen edge only; other numbers do nothing,
     * and non-numeric values are logged and ignored.
     */
    private void applySlideParams(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        String _slide = uri.getQueryParameter("_slide");
        if (!TextUtils.isEmpty(_slide)) {
            try {
                Integer isSlideAble = Integer.valueOf(_slide);
                if (isSlideAble == 1) {
                    setSlideAble(true);
                    setFullSlideAble(false);//只响应边侧划
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only pages whose current address contains audiobook-supermarket-web/m get the
     * pageWillDestroy notification, and only on KitKat or later.
     */
    private void maybeNotifyPageWillDestroy() {
        if (getWebView2() == null) {
            return;
        }
        if (isAudiobookSupermarketUrl(getWebView2().getUrl())
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            notifyPageWillDestroy();
        }
    }

    /**
     * Returns false both when the device has no Bluetooth adapter and when the adapter is off.
     */
    private boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * In Firework mode the onClose Firework callback runs instead of the normal action-bar
     * colouring.
     */
    @Override
    public void applyActionBarColor() {
        if (isFireworkMode()) {
            onFragmentAttached(this);
        } else {
            super.applyActionBarColor();
        }
    }

    /**
     * The status bar is hidden exactly when the title bar is.
     */
    @Override
    protected boolean hideStatusBar() {
        return hideTitleBar;
    }

    /**
     * Reads the launch arguments and settles the page before any load. A missing bundle, or an
     * empty url without inline HTML, finishes the fragment, and addresses on some shop hosts move
     * to SmartDeviceWebActivity. Otherwise the flags, share settings and WebView are configured so
     * that loadData can run.
     */
    @Override
    protected void initUi(Bundle savedInstanceState) {
        // hasError comes from the superclass; initialisation stops here so no WebView is set up.
        if (hasError){
            HybridLog.log(TAG,"mFinishWhenCrash");
            return;
        }

        // Created before super.initUi and before the arguments are read, so the chatShareSetting
        // and share-mode steps below find it.
        shareHelper = new ShareButtonHandler(this);

        super.initUi(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            fireworkMode = bundle.getBoolean("extra_firework", false);
            // extra_url wins over url when both are present.
            if (bundle.containsKey("extra_url")) {
                url = bundle.getString("extra_url");
            } else if (bundle.containsKey("url")) {
                url = bundle.getString("url");
            }
            if (bundle.containsKey("extra_data")) {
                inlineData = bundle.getString("extra_data");
                // Inline HTML forces rewriteUrl to false, so the JS bridge interfaces get
                // registered for it.
                loadFlags.rewriteUrl = false;
            }
            if (bundle.containsKey("extra_data_base_url")) {
                inlineBaseUrl = bundle.getString("extra_data_base_url");
            }
            if (bundle.containsKey("fit_soft_keyboard")) {
                fixKeyboard = bundle.getBoolean("fit_soft_keyboard");
            }

            if (bundle.containsKey("chatShareSetting")) {
                String setting = bundle.getString("chatShareSetting");
                if (!TextUtils.isEmpty(setting)) {
                    if (shareHelper != null) {
                        try {
                            shareHelper.setParams(new JSONArray(setting));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            // Inline HTML without a url returns right after WebView setup, skipping the share,
            // lottie and rewrite handling below.
            if (TextUtils.isEmpty(url)) {
                if (!TextUtils.isEmpty(inlineData)) {
                    configureWebView(getWebView2());
                    return;
                } else {
                    finish();
                    return;
                }
            }

            if (!bundle.getBoolean("is_scan_code_url", false)) {
                FileUriUtil.sendPickerMessage(this, url);
            }

            String pageStackTag = bundle.getString("pageStackTag", null);

            // Addresses containing any of these three host strings open in a separate
            // SmartDeviceWebActivity instead of this fragment.
            final boolean neddPreRedirect =
                    (url != null)
                            && (url.contains("koudaitong.com") || url.contains("youzan.com") || url.contains(
                            "kdt.im"));

            if (neddPreRedirect && getActivity_2() != null) {
                Intent preRedirectIntent = new Intent(getActivity_2(), SmartDeviceWebActivity.class);
                // The page stack key goes into the same bundle that becomes the new activity's
                // extras: an explicit pageStackTag is passed on; otherwise the top route key is
                // used only if this fragment is itself the top of FragmentRouteStack.
                if (!TextUtils.isEmpty(pageStackTag)) {
                    bundle.putString("web_activity_page_stack_manager_key", pageStackTag);
                } else if (!FragmentRouteStack.isEmpty()) {
                    WeakReference<Fragment> fragmentWeakReference =
                            FragmentRouteStack.topFragment();
                    if (fragmentWeakReference != null && fragmentWeakReference.get() == this) {
                        bundle.putString(
                                "web_activity_page_stack_manager_key",
                                FragmentRouteStack.topKey());
                    }
                }
                preRedirectIntent.putExtras(bundle);
                getActivity_2().startActivity(preRedirectIntent);
                // The fragment finishes and returns before the WebView is configured.
                finishFragment();
                return;
            }

            getHybridView().setDarkMode(BaseFragmentActivity.sIsDarkMode);

            Uri uri = Uri.parse(url);
            // Registers this page in FragmentRouteStack under the tag, so its route key can be
            // looked up later.
            if (!TextUtils.isEmpty(pageStackTag)) {
                FragmentRouteStack.pushFragment(this, uri, pageStackTag);
            }

            // The config-center switch gates lottie loading. Only when it is on can the use_lottie
            // argument, or else the use_lottie query value, change the result; any query value
            // except the text false enables it.
            lottieLoading=ConfigCenter.getInstance().getBooleanOrDefault("sys","item_switch_show_lottie_loading",false);
            if(lottieLoading){
                if (bundle.containsKey("use_lottie")) {
                    lottieLoading = bundle.getBoolean("use_lottie", lottieLoading);
                } else if(!TextUtils.isEmpty(uri.getQueryParameter("use_lottie"))){
                    lottieLoading = !TextUtils.equals(uri.getQueryParameter("use_lottie"),"false");
                }

                boolean useWaveLoading = false;
                // Wave loading needs lottie loading plus either the use_wave_lottie argument or
                // use_wave_lottie=true in the query.
                if(lottieLoading){
                    useWaveLoading = bundle.getBoolean("use_wave_lottie", false) ||
                            TextUtils.equals(uri.getQueryParameter("use_wave_lottie"),"true");
                }

                if(useWaveLoading){
                    getHybridView().showWaveLoading();
                }
            }

            // rewriteUrl is decided in this order: an explicit is_external_url argument, then
            // internal hosts (false), then an _ext parameter where only _ext=1 gives true.
            // Otherwise the current value stays, which is true unless inline HTML cleared it.
            if (bundle.containsKey("is_external_url")) {
                loadFlags.rewriteUrl = bundle.getBoolean("is_external_url", false);
            } else if (uri != null && uri.getHost() != null && InternalDomainChecker.getInstance().isInternalUrl(uri.getHost())) {
                loadFlags.rewriteUrl = false;
            } else if (url.contains("_ext=")) {
                loadFlags.rewriteUrl = url.contains("_ext=1");
            }

            // show_share_btn decides the share button; without it, a web_view_type of 8 turns the
            // button on.
            if (bundle.containsKey("show_share_btn")) {
                shareConfig.showShareButton = bundle.getBoolean("show_share_btn", false);
            } else if (bundle.containsKey("web_view_type")) {
                shareConfig.showShareButton = bundle.getInt("web_view_type") == 8;
            }
            if (bundle.containsKey("share_cover_path")) {
                shareConfig.shareCoverPath = bundle.getString("share_cover_path");
            }
            if (bundle.containsKey("share_content")) {
                shareConfig.shareContent = bundle.getString("share_content");
            }
            if (bundle.containsKey("share_title")) {
                shareConfig.shareTitle = bundle.getString("share_title");
            }
            if (bundle.containsKey("share_url")) {
                shareConfig.shareUrl = bundle.getString("share_url");
            }
            // A custom share button sets pending mode 4; if the share button is also shown, the
            // later setPendingMode(1) in this method is the last call.
            if (bundle.containsKey("custom_share_button")
                    && bundle.getBoolean("custom_share_button", false)) {
                shareHelper.setPendingMode(4);
            }

            if (bundle.containsKey("force_remove_cookie")) {
                loadFlags.clearCookie = bundle.getBoolean("force_remove_cookie", false);
            }

            // show_title defaults to true, so the title is hidden only when the argument says
            // false.
            shareConfig.showTitle = bundle.getBoolean("show_title", true);
            loadFlags.fromOauthSdk = bundle.getBoolean("login_from_oauth_sdk", false);
            shareConfig.landscape = bundle.getBoolean("is_landscape", false);
            // The web-problem flag is set only when url equals the configured web-problem address
            // exactly.
            if (TextUtils.equals(UrlConstants.getInstanse().getWebProblem(), url)) {
                loadFlags.webProblem = true;
            }

            wasLoggedIn = XmlyUserInfoManager.hasLogined();

            // ADJUST_RESIZE lets the page shrink above the soft keyboard; onDestroy switches the
            // window back to ADJUST_PAN.
            if (getWindow() != null) {
                getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                );
            }
            if (shareConfig.showShareButton) {
                shareHelper.setPendingMode(1);
            }
            // Must come after the share and load-flag assignments above, because the mask is
            // computed from them.
            sendMenuFlagsMessage();

            // Without a WebView nothing can load, so the fragment closes and shows a failure
            // toast.
            if (getWebView2() == null) {
                finish();
                CustomToast.showFailToast("初始化网页出现异常，请稍后重试");
                return;
            }
            configureWebView(getWebView2());

            setSlideAble(false);
            // The webView field was filled by the getWebView2 call above; long presses on it are
            // handled by onLongClick.
            webView.setOnLongClickListener(this);
            webView.setBackgroundColor(Color.TRANSPARENT);
            HybridLog.log(TAG, "init finished");

            HybridView hybridView = getHybridView();
            // Pre-requests are attached only when the open_hybrid_pre_request switch is on; the
            // switch defaults to the SDK debug flag.
            if (null != hybridView && ConfigCenter.getInstance().getBooleanOrDefault("sys", "open_hybrid_pre_request", ConstantsOpenSdk.isDebug)) {
                hybridView.setPreRequestManager(PreRequestHelper.getPreRequest());
            }

        } else {
            // A fragment started without arguments has no page to show, so it closes.
            finish();
        }
    }

    /**
     * Returns the superclass's finish callback.
     */
    IFragmentFinish getVisibleDisplayHeight() {
        return mCallbackFinish;
    }

    /**
     * Builds the bridge on first use around a host adapter for this fragment.
     */
    public JsBridge getJsBridge() {
        if (jsBridge == null) {
            jsBridge = new JsBridge(new NativeHybridHostAdapter(this));
        }
        return jsBridge;
    }

    public void buildCookieHeader(String tingUrl) {
        try {
            Log.d(TAG, "-goToTing-");
            ToastManager.showToast("NativeHybridFragment_goToTing" + "，itingUrl=" + tingUrl);
            if (isFireworkMode()) {
                bindButton(this, null);
            }
            if (onFinishListener != null) {
                onFinishListener.handleUrl(tingUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads an address in the hybrid view after normalising it; an empty address or a missing
     * WebView closes the fragment instead, and the loading indicator follows isShowLoading.
     */
    public void loadUrl(final String newUrl, boolean toLoadHomeUrl, boolean isShowLoading) {
        if (!TextUtils.isEmpty(newUrl) && getWebView2() != null) {
            String url = newUrl;
            if (!url.startsWith("javascript:")) {
                if (!url.contains("://")) {
                    url = "http://" + url;
                }
            }
            if (!skipCookieSync) {
                syncCookies(mContext, url);
            }
            // Stops the previous load before starting the new one, so their callbacks do not
            // overlap.
            getWebView2().stopLoading();

            HybridView hybridView = getHybridView();
            hybridView.setShowLoading(isShowLoading);

            // The sonic check runs on the final, normalised address before the hybrid view loads
            // it.
            applySonicParams(url);
            hybridView.loadUrl(url);

            getHybridViewProvider().setTitle("玩命加载中...");

            // The WebGL check only logs its result.
            WebGlSupport.checkWebGlSupport(getWebView2(),result->{
                Logger.d(TAG,"test webgl"+result);
            });

        } else {
            finish();
        }
    }


    public ShareButtonHandler getShareHelper() {
        return shareHelper;
    }

    /**
     * Request code 100 is the Bluetooth-enable result: the device action router is told on
     * success, and a toast is shown otherwise. All other codes go to webBridgeHelper, but only
     * when it is waiting for a callback.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (isBluetoothEnabled()) {
                SmartDeviceActionRouter.getInstance().getFunctionAction_2().openBluetoothSuccess(getActivity_2());

            } else {
                ToastManager.showToast("您未打开蓝牙");
            }
        } else {
            if (webBridgeHelper != null && webBridgeHelper.hasCallback()) {
                webBridgeHelper.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Releases what this fragment registered before the superclass tears down: the window input
     * mode, the JS bridge, queued handler messages, the long-click listener and the share state.
     */
    @Override
    public void onDestroy() {
        if (getWindow() != null) {
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                            | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
            );
        }
        if (null != jsBridge) {
            jsBridge.release();
        }
        jsBridge = null;
        if (null != handler) {
            // Removing every callback and message stops queued menu or reload messages from
            // reaching a destroyed fragment.
            handler.removeCallbacksAndMessages(null);
        }

        if (null != webView) {
            webView.setOnLongClickListener(null);
        }
        if (shareHelper != null) {
            shareHelper.onReset();
        }
        // Tells the device page router when the smart-device home address closes.
        quitSmartDevicePage();
        setFinishCallBackData(true);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Once the view is gone, the WebView is blanked, its jscall interface is removed and
        // JavaScript is disabled so the page stops running scripts. Client and listener references
        // are dropped, and the sonic flag is reset for the next view.
        super.onDestroyView();

        WebView webView = null;
        if (getWebView2() != null) {
            webView = getWebView2();
        }
        sonicEnabled = true;
        if (webView != null) {
            webView.loadUrl("about:blank");
            webView.removeJavascriptInterface("jscall");
            webView.getSettings().setJavaScriptEnabled(false);
        }
        if (null != hostConfig && null != hostConfig.callbackListener) {
            hostConfig.callbackListener = null;
        }

        if (null != titleBar) {
            titleBar.release();
        }

        if (getActivity_2() != null) {
            // Landscape pages had sensor orientation while resumed; the activity goes back to
            // portrait here.
            if (shareConfig.landscape) {
                getActivity_2().setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
        if (webClient != null) {
            // onPageReady is called on the wrapping client before the reference is dropped.
            webClient.onPageReady();
            webClient = null;
        }
        if (webViewClient != null) {
            webViewClient = null;
        }
        if (webChromeClientCallback != null) {
            webChromeClientCallback = null;
        }
        if (scrollListener != null) {
            scrollListener = null;
        }
    }

    /**
     * Acts only when url equals the fixed smart-device home address exactly; router failures are
     * logged and ignored.
     */
    public void quitSmartDevicePage() {
        if (url != null && url.equals(
                "http://s1.xmcdn.com/yx/evtaria-neo/last/build/?_default_share=0#/")) {
            try {
                Log.d(TAG, "quitSmartDevicePage");
                SmartDeviceActionRouter.getInstance().getFunctionAction_2().quitH5SmartDevicePage();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * For the same fixed address, forwards pause to showH5SmartDevicePage: onMyResume passes true
     * and onPause passes false.
     */
    public void dispatchBackPressed(boolean pause) {
        if (url != null && url.equals(
                "http://s1.xmcdn.com/yx/evtaria-neo/last/build/?_default_share=0#/")) {
            try {
                Log.d(TAG, "showSmartDevicePage");
                SmartDeviceActionRouter.getInstance().getFunctionAction_2().showH5SmartDevicePage(pause);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends message 128 carrying actionType to handler; nothing is sent while actionType is null.
     */
    public void sendActionTypeMessage() {
        if (actionType != null) {
            Message msg = handler.obtainMessage(128);
            msg.obj = actionType;
            handler.sendMessage(msg);
        }
    }

    /**
     * Sends message 16 to handler, but only when a hybrid view provider exists.
     */
    public void sendReloadMessage() {
        if (getHybridViewProvider() != null) {
            handler.sendEmptyMessage(16);
        }
    }

    /**
     * Nothing is downloaded here. When the download address is the current page, or the WebView
     * has no back history, the fragment closes, and a hosting SmartDeviceWebActivity is finished
     * as well.
     */
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Logger.v("--------msg", " ---------- NativeHybridFragment.onDownloadStart  url = " + url);

        if (!isAdded() || TextUtils.isEmpty(url)) {
            return;
        }
        if (getWebView2() == null) {
            return;
        }
        if (url.equals(getWebView2().getUrl()) || !getWebView2().canGoBack()) {
            Logger.e("--------msg_web", " --- onDownloadStart   this.finish(); ---  ");
            finish();
            if (getActivity_2() instanceof SmartDeviceWebActivity) {
                getActivity_2().finish();
            }
        }
    }

    /**
     * Login, logout and user change all resync cookies for url so the page sees the current
     * session; each of them needs a WebView first.
     */
    @Override
    public void onLogin(LoginInfoModelNew loginInfoModelNew) {
        if (getWebView2() != null) {
            syncCookies(mContext, url);
        }
    }

    @Override
    public void onUserChange(LoginInfoModelNew previousUser,
                             LoginInfoModelNew currentUser) {
        if (getWebView2() != null) {
            syncCookies(mContext, url);
        }

        // A user change also clears the pre-request results held for the hybrid view.
        PreRequestHelper.getPreRequest().cleanUp(getHybridView());
    }

    @Override
    public void onLogout(LoginInfoModelNew loginInfoModelNew) {
        if (getWebView2() != null) {
            syncCookies(mContext, url);
        }
    }

    /**
     * Requests a fake token only for a logged-in user, only while rewriteUrl is false, and only
     * when the address is not an internal host; DataCallbackAdapter receives the result.
     */
    private void refreshFakeToken(boolean internal) {
        if (XmlyUserInfoManager.hasLogined() && !loadFlags.rewriteUrl && !internal) {
            LoginHelper.getFakeToken(XmlyUserInfoManager.getUser(), XmlyUserInfoManager.getUid(),
                    new DataCallbackAdapter(this), true);
        }
    }

    /**
     * Both add methods queue a CallbackRequest on the lazily created WebActionHandler; they differ
     * only in which factory builds the request.
     */
    public void addScriptCallback(ValueCallback callback, int callbackCode) {
        getWebBridgeHelper().onMessage(CallbackRequest.createFirst(callback, callbackCode));
    }

    public void addCallback(ValueCallback callback, int callbackCode) {
        getWebBridgeHelper().onMessage(CallbackRequest.createSecond(callback, callbackCode));
    }

    /**
     * Created on first use; onActivityResult forwards results only once it exists and has a
     * callback.
     */
    WebActionHandler getWebBridgeHelper() {
        if (webBridgeHelper == null) {
            webBridgeHelper = new WebActionHandler(this);
        }
        return webBridgeHelper;
    }

    /**
     * Prepares a WebView for hybrid pages: it strips three named JavaScript interfaces, sets the
     * user agent and the cookie, media, storage and cache settings, installs chrome and web
     * clients on the hybrid view, and registers the bridge interfaces. A null view returns right
     * after the removal step.
     */
    private void configureWebView(WebView view) {

        if (view != null) {
            try {
                // Removal failures are caught, so the rest of the setup still runs.
                view.removeJavascriptInterface("searchBoxJavaBridge_");
                view.removeJavascriptInterface("accessibility");
                view.removeJavascriptInterface("accessibilityTraversal");
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        if (view == null) {
            return;
        }
        WebSettings webSettings = view.getSettings();

        String userAgentString = webSettings.getUserAgentString();
        // The app marker and version are appended to the engine's default user agent, for example
        // ' xmly(evtaria)/V '.
        String xyUa = " xmly(evtaria)/" + DeviceUtil.getVersion(mContext) + " ";
        String userAgent = userAgentString + xyUa;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        // Autoplay without a user gesture is allowed above API 16, and mixed content mode is set
        // only above API 21.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            try {
                webSettings.setMediaPlaybackRequiresUserGesture(false);
                if (Build.VERSION.SDK_INT > 21) {
                    webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        webSettings.setDomStorageEnabled(true);
        try {
            webSettings.setJavaScriptEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        webSettings.setSavePassword(false);
        webSettings.setUserAgentString(userAgent);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBlockNetworkLoads(false);
        webSettings.setAppCacheEnabled(true);
        // getActivity_2() must be non-null here, because the app cache goes in the activity's
        // private cache directory.
        webSettings.setAppCachePath(getActivity_2().getDir("cache", 0).getPath());
        webSettings.setAllowFileAccess(true);
        webSettings.setTextZoom(100);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            view.setDefaultFocusHighlightEnabled(false);
        }

        NativeWebChromeClient chromeClient = new NativeWebChromeClient(this, webChromeClientCallback);
        // NativeHybridWebViewClient wraps NativeWebClient together with the webViewClient field,
        // which may still be null.
        webClient = new NativeHybridWebViewClient(this,
                new NativeWebClient(this), webViewClient);
        // The clients and the download listener are installed only when a hybrid view exists.
        if (getHybridView() != null) {
            getHybridView().setThirdWebChromeClient(chromeClient);
            getHybridView().setThirdWebViewClient(webClient);
            view.setDownloadListener(this);
        }
        if (HybridManager2.getInstance() != null) {
            HybridManager2.getInstance().initializeApp();
        }
        // The jscall and xmJsBridge interfaces are exposed only while rewriteUrl is false;
        // xmPageMonitor is added whenever the hybrid view has a monitor.
        if (!loadFlags.rewriteUrl) {
            getWebView2().addJavascriptInterface(getJsBridge(), "jscall");
        }

        if (getHybridView() != null && getHybridView().getXmPageMonitor() != null) {
            getWebView2().addJavascriptInterface(getHybridView().getXmPageMonitor(), "xmPageMonitor");
        }

        if (!loadFlags.rewriteUrl) {
            getWebView2().addJavascriptInterface(new com.aldazo.evtaria.xmhybrid.bridge.JsBridge(getHybridView()), "xmJsBridge");
        }

        // Only a ScrollWebView reports scrolling, through ScrollListenerAdapter.
        if (view instanceof ScrollWebView) {
            ScrollWebView webView = (ScrollWebView) view;
            webView.addOnScrollListener(new ScrollListenerAdapter(this));
        }
    }

    /**
     * Null or empty addresses never match.
     */
    private boolean isAudiobookSupermarketUrl(String url) {
        return !TextUtils.isEmpty(url) && url.contains("audiobook-supermarket-web/m");
    }

    /**
     * Resumes the WebView and gives it focus, reattaches the soft-keyboard height workaround when
     * fixKeyboard is set, and clears paused.
     */
    @Override
    public void onMyResume() {
        super.onMyResume();

        if(getWebView2() != null){
            getWebView2().onResume();
            getWebView2().requestFocus();
        }
        if (fixKeyboard) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                AndroidBug5497Workaround.assistActivity(activity);
            }
        }
        dispatchBackPressed(true);
        paused = false;
    }

    /**
     * Mirrors onMyResume: pauses the WebView, releases the keyboard workaround, records the login
     * state for the next onResume, and sets paused before the superclass pause.
     */
    @Override
    public void onPause() {
        if(getWebView2() != null){
            getWebView2().onPause();
        }
        if (fixKeyboard && getActivity_2() != null) {
            AndroidBug5497Workaround.releaseActivity(getActivity_2());
        }
        wasLoggedIn = XmlyUserInfoManager.hasLogined();
        dispatchBackPressed(false);
        paused = true;
        super.onPause();
    }

    /**
     * Resumes the WebView again and reloads it only when the user logged in while away:
     * wasLoggedIn was false, the user is now logged in, and reloadOnLogin is false. A logout
     * causes no reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseFragmentActivity2) {
            ((BaseFragmentActivity2) activity).installResource();
        }
        if (getActivity_2() == null) {
            return;
        }

        if (getWebView2() != null) {
            getWebView2().onResume();
            if (wasLoggedIn != XmlyUserInfoManager.hasLogined() && XmlyUserInfoManager.hasLogined() && !reloadOnLogin) {
                try {
                    getWebView2().reload();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The resume hook runs for every address except component.xm ones, provided
        // resumeHookEnabled is set; a null url counts as not internal.
        boolean internal = url != null && Uri.parse(url) != null && "component.xm".equals(Uri.parse(url).getHost());
        if (!internal && resumeHookEnabled) {
            onResumeHook();
        }

        if (getActivity_2() != null) {
            // Landscape pages follow the sensor while visible; onDestroyView restores portrait.
            if (shareConfig.landscape) {
                getActivity_2().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        }


    }

    /**
     * A long press on an image opens a sheet with a save-to-phone entry; any other target returns
     * false, so the WebView keeps its default handling.
     */
    @Override
    public boolean onLongClick(View v) {
        // The PluginAgent advice is told about the long click before the hit test.
        JoinPoint makeJoinPoint = Factory.makeJP(joinPointOnLongClick, this, this, v);
        PluginAgent.aspectOf().onLongClick(makeJoinPoint);
        final WebView.HitTestResult hitTestResult = webView.getHitTestResult();
        // && binds tighter than ||, so this returns false for a null result or for any type that
        // is neither IMAGE_TYPE nor SRC_IMAGE_ANCHOR_TYPE.
        if (hitTestResult == null || hitTestResult.getType() != WebView.HitTestResult.IMAGE_TYPE &&
                hitTestResult.getType() != WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            return false;
        }
        List<BaseDialogModel> extraModels = new ArrayList<>();
        extraModels.add(new BaseDialogModel(DrawableResources.smart_hybrid_theme_ic_title_bar_download_pressed,
                "保存到手机", 0));

        ShareSheetDialog sharePopupMenu = new ShareSheetDialog(this, mActivity, extraModels, hitTestResult);
        // afterDialogShow runs in finally, so the advice is told even if show throws.
        JoinPoint showJoinPoint = Factory.makeJP(joinPointDialogShow, this, sharePopupMenu);
        try {
            sharePopupMenu.show();
        } finally {
            PluginAgent.aspectOf().afterDialogShow(showJoinPoint);
        }
        return true;
    }

    /**
     * A new intent's extra_url is loaded straight into the hybrid view after the sonic check. It
     * skips the scheme, cookie and rewrite handling of loadUrl, and it does not update url.
     */
    @Override
    public void onNewIntent(Intent intent) {
        String url = intent.getStringExtra("extra_url");
        if (!TextUtils.isEmpty(url) && getHybridView() != null) {
            applySonicParams(url);
            getHybridView().loadUrl(url);
        }
    }

    /**
     * Logs the intent's data address and leaves routing to routeIntent.
     */
    @Override
    public NativeResponse startPage(Intent intent, HybridAction.ResultCallback callback) {
        Uri data = intent.getData();
        Logger.v("--------msg",
                " ---------- NativeHybridFragment.startPage  url = " + (data != null ? data.toString() : ""));
        return routeIntent(intent, callback);
    }

    public String getUrl2() {
        return url;
    }

    /**
     * Writes the session cookies for urlStr into the engine's CookieManager, persists them and may
     * refresh the fake token; the elapsed milliseconds are stored in the page monitor as
     * native_cookie.
     */
    private void syncCookies(Context context, String urlStr) {
        // getHybridView() must be non-null, because it is used before the empty-address check.
        PageMonitor hybridMonitor = getHybridView().getXmPageMonitor();
        long startCookieTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(urlStr)) {
            return;
        }
        boolean internal = false;
        try {
            Uri uri = Uri.parse(urlStr);
            // An internal host also sets skipCookieSync, so later loads stop calling this method.
            if (uri.getHost() != null && InternalDomainChecker.getInstance().isInternalUrl(uri.getHost())) {
                internal = true;
                skipCookieSync = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The sync manager must exist before syncing, and before Lollipop expired cookies are
        // removed by hand.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeExpiredCookie();
        }

        cookieManager.setAcceptCookie(true);

        // force_remove_cookie clears session cookies before the new ones are written.
        if (null != loadFlags && loadFlags.clearCookie) {
            cookieManager.removeSessionCookie();
        }
        Uri uri = Uri.parse(urlStr);
        syncCookies(uri);
        // API 21 and above persist with flush; older versions use CookieSyncManager.sync.
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }

        refreshFakeToken(internal);
        if (hybridMonitor != null) {
            hybridMonitor.putExtra("native_cookie", String.valueOf(System.currentTimeMillis() - startCookieTime));
        }
    }

    public void setHostConfig(HostConfig config) {
        hostConfig = config;
    }

    /**
     * Share and display settings read from the launch arguments in initUi; showTitle becomes true
     * only there, through the show_title default.
     */
    class ShareConfig {

        private boolean showShareButton = false;
        private boolean showTitle;
        String shareTitle;
        String shareContent;
        String shareCoverPath;
        String shareUrl;
        private boolean landscape;

        ShareConfig() {
        }

    }

    /**
     * rewriteUrl starts true and is cleared for inline HTML and internal hosts. While it is true,
     * no app parameters are appended, the jscall and xmJsBridge interfaces are not registered, and
     * no fake token is requested.
     */
    class LoadFlags {

        private boolean rewriteUrl = true;
        private boolean clearCookie = false;
        boolean fromOauthSdk = false;

        private boolean webProblem = false;

        LoadFlags() {
        }

        boolean isRewriteUrl() {
            return rewriteUrl;
        }
    }

    /**
     * Host display options given to the constructor; immersive and interactive feed
     * sendMenuFlagsMessage, and the listener is cleared in onDestroyView.
     */
    public static class HostConfig {

        private boolean immersive;
        private boolean interactive;
        HostCallbackListener callbackListener;

        /** Told when the hosted page closes. */
        interface HostCallbackListener {
        }
    }


    /**
     * Caches the hybrid view's WebView on the first successful lookup; it returns null while no
     * hybrid view exists and keeps the cached instance afterwards.
     */
    public WebView getWebView2() {
        if (null == webView) {
            webView = getHybridView() == null ? null : getHybridView().getWebView();
        }
        return webView;
    }


    public boolean isFireworkMode() {
        return fireworkMode;
    }

    /**
     * Empty hook that onResume runs for non-internal pages; subclasses can override it.
     */
    public void onResumeHook() {

    }

    private void applySonicParams(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        String sonicFlag = uri.getQueryParameter("_sonic");
        if (url.startsWith("https") || "0".equals(sonicFlag)) {
            sonicEnabled = false;
        }
    }

    /**
     * Final, so subclasses read the same flag that applySonicParams and onDestroyView set.
     */
    public final boolean isSonicEnabled() {
        return sonicEnabled;
    }

    /**
     * The superclass calls this to start loading; all the logic is in loadDataInternal.
     */
    @Override
    protected void loadData() {
        loadDataInternal();
    }

    /**
     * onShow, onHide, onFragmentAttached and bindButton have no body of their own. Each builds a
     * join point, fetches its FireworkCallback annotation once by reflection and caches it in a
     * static field, then passes both to FireworkAgent's before advice.
     */
    @Override
    @FireworkCallback(callbackType = "onLoadSuccess")
    public void onShow() {
        try {
            JoinPoint makeJoinPoint = Factory.makeJP(joinPointOnLoadSuccess, this, this);
            Annotation annotation = onLoadSuccessAnnotation;
            if (annotation == null) {
                // getDeclaredMethod needs this method's exact name and parameter types; a failed
                // lookup is rethrown unchecked.
                annotation = com.aldazo.evtaria.xmhybrid.nativeweb.NativeHybridFragment.class.getDeclaredMethod("onShow")
                        .getAnnotation(FireworkCallback.class);
                onLoadSuccessAnnotation = annotation;
            }
            FireworkAgent.getInstance().beforeFireworkCallback(makeJoinPoint, (FireworkCallback) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Its callbackType is onLoadFail, and its annotation is cached in onLoadFailAnnotation.
     */
    @Override
    @FireworkCallback(callbackType = "onLoadFail")
    public void onHide() {
        try {
            JoinPoint makeJoinPoint = Factory.makeJP(joinPointOnLoadFail, this, this);
            Annotation annotation = onLoadFailAnnotation;
            if (annotation == null) {
                annotation = com.aldazo.evtaria.xmhybrid.nativeweb.NativeHybridFragment.class.getDeclaredMethod("onHide")
                        .getAnnotation(FireworkCallback.class);
                onLoadFailAnnotation = annotation;
            }
            FireworkAgent.getInstance().beforeFireworkCallback(makeJoinPoint, (FireworkCallback) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Its callbackType is onClose; applyActionBarColor calls it in Firework mode.
     */
    @Override
    @FireworkCallback(callbackType = "onClose")
    public void onFragmentAttached(Fragment fragment) {
        try {
            JoinPoint makeJoinPoint = Factory.makeJP(joinPointOnClose, this, this, fragment);
            Annotation annotation = onCloseAnnotation;
            if (annotation == null) {
                annotation = com.aldazo.evtaria.xmhybrid.nativeweb.NativeHybridFragment.class.getDeclaredMethod("onFragmentAttached",Fragment.class)
                        .getAnnotation(FireworkCallback.class);
                onCloseAnnotation = annotation;
            }
            FireworkAgent.getInstance().beforeFireworkCallback(makeJoinPoint, (FireworkCallback) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * buildCookieHeader fires it with a null button in Firework mode; its callbackType is onJump.
     */
    @Override
    @FireworkCallback(callbackType = "onJump")
    public void bindButton(Fragment fragment, FireworkButton fireworkButton) {
        try {
            JoinPoint makeJoinPoint = Factory.makeJP(joinPointOnJump, this, this, fragment,fireworkButton);
            Annotation annotation = onJumpAnnotation;
            if (annotation == null) {
                annotation = com.aldazo.evtaria.xmhybrid.nativeweb.NativeHybridFragment.class.getDeclaredMethod("bindButton",Fragment.class,FireworkButton.class)
                        .getAnnotation(FireworkCallback.class);
                onJumpAnnotation = annotation;
            }
            FireworkAgent.getInstance().beforeFireworkCallback(makeJoinPoint, (FireworkCallback) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast to T a no-op, so the original Throwable propagates; the
        // RuntimeException return type only lets callers write throw rethrow(t).
        throw (T) thrown;
    }

    /**
     * Builds each static join point once from a Factory tied to this class, describing the
     * intercepted method by kind, name, declaring type, parameter types and names, and return
     * type.
     */
    private static void preClinit() {
        Factory factory = new Factory("NativeHybridFragment.java", NativeHybridFragment.class);
        joinPointInflate = factory.makeSJP(
                JoinPoint.METHOD_CALL,
                factory.makeMethodSig("1", "inflate",
                        "android.view.LayoutInflater", "int:android.view.ViewGroup",
                        "resource:root", "",
                        "android.view.View"),
                236);
        joinPointDialogShow = factory.makeSJP(
                JoinPoint.METHOD_CALL,
                factory.makeMethodSig("1", "show",
                        "com.sylador.ting.android.framework.smartdevice.view.BaseBottomDialog", "",
                        "",
                        "", "void"),
                1315);
        joinPointOnLongClick = factory.makeSJP(
                JoinPoint.METHOD_EXECUTION,
                factory.makeMethodSig("1", "onLongClick",
                        "com.aldazo.evtaria.xmhybrid.nativeweb.NativeHybridFragment",
                        "android.view.View", "v", "",
                        "boolean"),
                1294);
        joinPointOnLoadSuccess = factory.makeSJP(
                JoinPoint.METHOD_EXECUTION,
                factory.makeMethodSig("1", "onLoadSuccess", "com.aldazo.evtaria.xmhybrid.nativeweb.NativeHybridFragment", "",
                        "",
                        "", "void"),
                1422);

        joinPointOnLoadFail = factory.makeSJP(
                JoinPoint.METHOD_EXECUTION,
                factory.makeMethodSig("1", "onLoadFail", "com.aldazo.evtaria.xmhybrid.nativeweb.NativeHybridFragment", "",
                        "",
                        "", "void"),
                1428);

        joinPointOnClose = factory.makeSJP(
                JoinPoint.METHOD_EXECUTION,
                factory.makeMethodSig("1", "onClose",
                        "com.aldazo.evtaria.xmhybrid.nativeweb.NativeHybridFragment", "androidx.fragment.app.Fragment",
                        "fragment",
                        "", "void"),
                1434);
        joinPointOnJump = factory.makeSJP(
                JoinPoint.METHOD_EXECUTION,
                factory.makeMethodSig("1", "onJump",
                        "com.aldazo.evtaria.xmhybrid.nativeweb.NativeHybridFragment", "androidx.fragment.app.Fragment:com.ximalaya.ting.android.firework.model.FireworkButton",
                        "fragment:fireworkButton",
                        "", "void"),
                1440);
    }

    /**
     * Plain inflate body whose parameters match the closure state built in createContentView; with
     * a null root the view comes back unattached.
     */
    static final View inflateLayout(com.aldazo.evtaria.xmhybrid.nativeweb.NativeHybridFragment fragment, LayoutInflater inflater, int layoutId, ViewGroup root, JoinPoint joinPoint) {
        View inflate = inflater.inflate(layoutId, root);
        return inflate;
    }
}
