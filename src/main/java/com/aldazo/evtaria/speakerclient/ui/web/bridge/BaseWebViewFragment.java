/*
 * Hosts one web page in a WebView and connects it to native account, storage, playback and
 * speaker-control code. The start url arrives as an argument, and initArguments must run before
 * initView. initView calls initData, which configures the settings, registers this fragment as the
 * "JSBridge" script interface, installs HistoryWebViewClient and subscribes to speaker and
 * playback status; loadData then writes cookies and loads or reloads the page.
 * HistoryWebViewClient keeps a stack of started page urls, which drives back navigation in
 * goBackOrFinish and tells isTrustedPage which page is showing, so bridge methods that hand out
 * tokens or stored values can refuse other pages. setWebCookies writes cookies only for urls that
 * pass isTrustedUrl, using the cookie set that syncCookieAndLoad saves in preferences, and
 * onDestroy removes both status listeners and destroys the WebView.
 */
package com.aldazo.evtaria.speakerclient.ui.web.bridge;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalrovo.tools.NetUtils;
import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.storage.PreferenceFactory;
import com.aldazo.evtaria.speakerclient.ui.web.jsbridge.TrackChangeRegistry;
import com.aldazo.evtaria.speakerclient.ui.web.model.TrackModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.PlaybackStatusManager;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.EvtariaConstants;
import com.sdk.orion.ui.baselibrary.base.CookiesModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.MediaStatusBean;
import com.aldazo.evtaria.speakerclient.utils.AppInfoUtil;
import com.aldazo.evtaria.speakerclient.utils.DeviceUtils2;
import com.aldazo.evtaria.xmlogin.account.LoginManager;
import com.ximalaya.ting.android.encryptservice.DeviceTokenUtil;
import com.aldazo.evtaria.xmlogin.manager.request.CommonRequestM;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.activity.BaseActivity;
import com.sdk.orion.ui.baselibrary.activity.FragActivityBuilder;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.infoc.H5Report;
import com.sdk.orion.ui.baselibrary.infoc.record.h5.H5DetailReport;
import com.sdk.orion.ui.baselibrary.infoc.record.h5.H5ListPageReport;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionISpeakerStatusCallback;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionInverseControlManager;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionSpeakerStatusManager;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.utils.LogUtils;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.aldazo.evtaria.speakerclient.utils.PublicMethod;
import com.sdk.orion.ui.baselibrary.utils.SpUtils;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;
import com.sdk.orion.ui.baselibrary.web.OrionJSHandler;
import com.sdk.orion.ui.baselibrary.web.OrionWebViewUtil;
import com.sdk.orion.ui.baselibrary.web.PlaceOrderSlotsBean;
import com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog;
import java.util.Base64;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.GrabLogUtils;
import com.sdk.orion.utils.ParamsUtils.Slots;
import com.ximalaya.ting.android.opensdk.datatrasfer.AccessTokenManager;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.httputil.XimalayaException;
import com.ximalaya.ting.android.xdeviceframework.util.DeviceInfoUtil;
import com.sylador.ting.android.framework.smartdevice.util.AndroidBug5497Workaround;
import com.ximalaya.ting.android.xmutil.webview.FixCrashWebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Stack;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is also the script bridge object and a playback status listener, so page script,
 * the WebView clients and the status managers all act on the same fields: webView, url,
 * currentUrl, historyClient and trackModel.
 */
@SuppressLint("SetJavaScriptEnabled")
public class BaseWebViewFragment extends BaseFragment implements PlaybackStatusManager.StatusListener {

    /**
     * Null until initView finds it in the layout, and null again after onDestroy, which is why
     * callbacks that may arrive late check it before use.
     */
    WebView webView;
    /**
     * Read from the "url" argument. initData reads it through isLocalUrl, so initArguments must
     * have set it before initView runs.
     */
    private String url;
    /**
     * Set only when shouldOverrideUrlLoading lets a network link load in this view. Once it is
     * non-empty, loadData reloads the current page instead of going back to the start url.
     */
    private String currentUrl;
    public static int sDefaultState = 1;

    /**
     * Runs once from initView. Each suffix added to the user agent reads the current string first,
     * so a second call would append the same tokens again.
     */
    @SuppressLint("JavascriptInterface")
    private void initData() {
        // Every @JavascriptInterface method of this fragment becomes callable from any page shown
        // in this view, which is why the methods that return account data or stored preferences
        // first check isTrustedPage.
        webView.addJavascriptInterface(this, "JSBridge");
        // Drops interface names that some older WebView builds register on their own, so the page
        // sees only JSBridge.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of page content is on only when the application is built with the
            // debuggable flag.
            WebView.setWebContentsDebuggingEnabled((SpeakerApp.getAppContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        webSettings.setSavePassword(false);

        // The hosts matched by isLocalUrl also get a database and geolocation setup. Below, they
        // get GeoWebChromeClient, while every other page gets FileChooserWebChromeClient.
        if (isLocalUrl()) {
            setLocalConfig(webSettings);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, a secure page may not load plain-http subresources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // Kept in a field rather than only set on the view, because goBackOrFinish and
        // isTrustedPage read its page stack.
        historyClient = new HistoryWebViewClient();
        webView.setWebViewClient(historyClient);

        if (isLocalUrl()) {
            webView.setWebChromeClient(new GeoWebChromeClient(this));
        } else {
            webView.setWebChromeClient(new FileChooserWebChromeClient(this));
        }
        initLoadingHelper(webView);
        Activity activity = getActivity();
        // getActivity is null when the fragment is detached. In that case the title-bar back
        // button keeps whatever listener it had.
        if (activity != null) {
            View back = activity.findViewById(R.id.iv_left);
            back.setOnClickListener(new BackClickListener(this));
        }
        registerInverseControlListener();
        // The three calls append, in order, " evtaria", " xy_join_member" and a segment that
        // carries the app version name.
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " evtaria");
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " xy_join_member");
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + ";xmly(xiaoya);" +
                AppInfoUtil.getVersionName(getContext()) + ";android_1");
        // Paired with removeListener in onDestroy, so status updates stop once the view is gone.
        PlaybackStatusManager.getInstance().addListener(this);
    }

    private boolean isLocalUrl() {
        // Plain substring tests on the whole url, not on its host, so a listed host name that
        // appears in a path or query also matches. A null url throws here.
        boolean isLocal = url.contains("m.amap.com")
                || url.contains("r.union.meituan.com")
                || url.contains("common.diditaxi.com")
                || url.contains("m.ctrip.com");
        return isLocal;
    }

    /**
     * Only the ximalaya site and its CDN, and the member pages the app opens itself, are trusted with
     * the user's secrets; a url without a scheme is read as http, as the cookie manager reads it.
     */
    public static boolean isTrustedUrl(String pageUrl) {
        String host = TextUtils.isEmpty(pageUrl) ? null
                : Uri.parse(pageUrl.contains("://") ? pageUrl : "http://" + pageUrl).getHost();
        // Each suffix starts with a dot, so only subdomains match. A host equal to the bare
        // domain, or one that merely ends with the same letters without the dot, fails. The two
        // constant urls must instead match the host exactly.
        return host != null && (host.endsWith(".ximalaya.com") || host.endsWith(".xmcdn.com")
                || host.equals(Uri.parse(EvtariaConstants.memberIndexUrl).getHost())
                || host.equals(Uri.parse(EvtariaConstants.vipH5Url).getHost()));
    }

    /** The page shown is the last one the web view started, else the one this screen opened. */
    private boolean isTrustedPage() {
        // Before any page has started, the stack is empty and the start url decides. Afterwards
        // the most recently started page decides, including redirect targets.
        String page = historyClient == null ? null : historyClient.getLastPageUrl();
        return isTrustedUrl(page == null ? url : page);
    }

    /**
     * Created with the fragment, registered in initData and unregistered in onDestroy, so the
     * speaker manager never keeps the same instance registered after the view is destroyed.
     */
    private OrionISpeakerStatusCallback speakerStatusCallback = new SpeakerStatusCallback(this);
    private HistoryWebViewClient historyClient;

    /**
     * Needs an attached context. The geolocation store lives in the app's private "database"
     * directory.
     */
    private void setLocalConfig(WebSettings webSettings) {
        webSettings.setDatabaseEnabled(true);
        String dir = getContext().getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setGeolocationEnabled(true);
    }

    /**
     * Static, so it holds the title of the most recent start call across all instances, not per
     * screen.
     */
    static String sTitle = "";

    /**
     * Opens a host activity for this fragment with the top bar shown and the divider hidden. The
     * "url" extra is what initArguments reads back.
     */
    public static void startWebViewActivity(Context context, String title, String url) {
        FragActivityBuilder.create(context, BaseWebViewFragment.class)
                .title(title)
                .hideTop(false)
                .hideDivider(true)
                .putExtra("url", url)
                .start();
        sTitle = title;
    }

    /**
     * Same as startWebViewActivity, plus a launch flag passed through to the builder.
     */
    public static void startWebViewActivityWithFlag(Context context, String title, String url,int flag) {
        FragActivityBuilder.create(context, BaseWebViewFragment.class)
                .title(title)
                .hideTop(false)
                .hideDivider(true)
                .putExtra("url", url)
                .setFlag(flag)
                .start();
        sTitle = title;
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain the view with id web_webview, which initView casts to WebView.
        return R.layout.orion_sdk_fragment_webview;
    }


    @Override
    protected void initArguments(Bundle args) {
        // A missing bundle or url throws inside the try. It is logged, url stays null and
        // backToSource stays false, because the boolean is read after the url check.
        try {
            url = args.getString("url");
            // The "_fix_keyboard=1" marker may sit anywhere in the url. It turns on the keyboard
            // workaround that onResume attaches and onPause releases.
            if (this.url.contains("_fix_keyboard=1")) {
                fixKeyboard = true;
            }
            // When true, back always closes the screen instead of walking the web history.
            backToSource = args.getBoolean("back_to_source", false);
        } catch (Exception e) {
            e.printStackTrace();
            GrabLogUtils.write("HelpWebView initArguments e :" + e.getMessage());
        }
    }

    @Override
    protected void initView() {
        try {
            // Any failure here, including in initData, is caught and logged, so settings after the
            // failing step are left unapplied.
            webView = (WebView) mContentView.findViewById(R.id.web_webview);
            ImageView backBtn = (ImageView) getActivity().findViewById(R.id.iv_left);
            TextView mTitleTv = (TextView) getActivity().findViewById(R.id.tv_title);
            initData();
        } catch (Exception e) {
            e.printStackTrace();
            GrabLogUtils.write("HelpWebView initView e :" + e.getMessage());
        }
    }

    @Override
    public boolean onBackPress() {
        // Returns true when the press went back inside the page. It returns false after asking the
        // activity to finish.
        return goBackOrFinish(webView, historyClient);
    }

    @Override
    public void loadData(boolean fromCache) {
        // 设置cookie
        setWebCookies(url);

        try {
            // Both branches clear retryViewShown before loading, so an error shown for an earlier
            // attempt does not carry over.
            if (!TextUtils.isEmpty(currentUrl)) {
                retryViewShown = false;
                webView.reload();
            } else if (!TextUtils.isEmpty(url)) {
                retryViewShown = false;
                GrabLogUtils.write("HelpWebView loadData load url = " + url);
                if (webView != null) {
                    webView.loadUrl(url);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            GrabLogUtils.write("HelpWebView loadData e :" + e.getMessage());
        }

        // With no saved cookie set yet, syncCookieAndLoad saves one if the user is logged in and
        // loads the start url again. In that case the page loads twice, first without and then
        // with the account cookies.
        if(TextUtils.isEmpty(PreferenceFactory.getService().mainSiteCookie().get())){
            syncCookieAndLoad();
        }
    }

    /**
     * Set to true by both onReceivedError overloads when they show the retry view for a main-frame
     * failure.
     */
    boolean retryViewShown;

    @Override
    public void onResume() {
        super.onResume();

        if (webView != null) {
            // Resumes the WebView along with the fragment, and requests focus so the page can take
            // key input.
            webView.onResume();
            webView.requestFocus();
        }

        if (fixKeyboard && getActivity() != null) {
            AndroidBug5497Workaround.assistActivity(getActivity());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }

        // Releases the same workaround that onResume attached, keeping the two calls paired for
        // each visible period.
        if (fixKeyboard && getActivity() != null) {
            AndroidBug5497Workaround.releaseActivity(getActivity());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both managers drop this fragment here, so they no longer call into it after the WebView
        // is destroyed.
        OrionSpeakerStatusManager.getInstance().unregisterListener(speakerStatusCallback);
        PlaybackStatusManager.getInstance().removeListener(this);
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
            webView = null;
        }
    }

    /**
     * Answered in onActivityResult when request code 5174 returns.
     */
    ValueCallback<Uri[]> filePathCallback;
    /**
     * Answered in onActivityResult when request code 5173 returns. It takes a single Uri rather
     * than an array.
     */
    private ValueCallback<Uri> fileUploadCallback;

    @Override
    @SuppressLint("NewApi")
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        try {
            // Each callback is called once and then cleared, so a repeated result cannot answer
            // the same chooser twice. A cancelled pick or a missing intent answers null for 5173,
            // and parseResult decides for 5174.
            if (requestCode == 5173 && fileUploadCallback != null) {
                Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
                fileUploadCallback.onReceiveValue(result);
                fileUploadCallback = null;
            } else if (requestCode == 5174 && filePathCallback != null) {
                filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                filePathCallback = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            GrabLogUtils.write("HelpWebView onActivityResult e :" + e.getMessage());
        }
    }

    protected boolean fixKeyboard = false;
    /**
     * Starts true. vodService refuses to send commands while it is false.
     */
    boolean speakerOnline = true;


    private void registerInverseControlListener() {
        OrionSpeakerStatusManager.getInstance().registerListener(speakerStatusCallback);
    }

    private boolean backToSource;

    /**
     * popLastPageUrl removes the current page and the one before it, and the goBack load then
     * pushes the earlier one again. With stack [A,B,C], back returns B and the later
     * onPageStarted(B) leaves [A,B]; with [A], it returns null and the activity finishes.
     */
    public boolean goBackOrFinish(WebView webView, HistoryWebViewClient historyClient) {
        String mLastPageUrl = historyClient.popLastPageUrl();
        GrabLogUtils.write("HelpWebViewpageGoBack  url = " + mLastPageUrl);
        if (null != mLastPageUrl && !backToSource) {
            webView.goBack();
            return true;
        } else {
            // The keyboard is hidden before finishing, and only when the host is a BaseActivity.
            if (mActivity != null && mActivity instanceof BaseActivity) {
                ((BaseActivity) mActivity).hideKeyboard();
            }
            getActivity().finish();
        }
        return false;
    }

    /**
     * Mirrors the page history in its own stack, collapsing redirects and scheme-only differences,
     * so back navigation and isTrustedPage can tell which page is current.
     */
    class HistoryWebViewClient extends FixCrashWebViewClient {

        /**
         * Page urls in start order; the top entry is the page now showing or loading.
         */
        private final Stack<String> pageStack = new Stack<>();

        /**
         * True from onPageStarted until onPageFinished. A start that arrives while it is true is
         * treated as a redirect of the page on top.
         */
        private boolean mIsLoading;
        /**
         * Holds the entry a redirect popped. recordUrl puts it back when the next start reports no
         * url.
         */
        private String lastUnPopUrl;

        /**
         * Synchronized because isTrustedPage calls it from script-bridge calls, which WebView runs
         * off the UI thread.
         */
        private synchronized String getLastPageUrl() {
            return pageStack.size() > 0 ? pageStack.peek() : null;
        }

        private void recordUrl(String url) {
            if (!TextUtils.isEmpty(url)) {
                String tempUrl = url.replace("http:", "").replace("https:", "");
                String last = getLastPageUrl();
                if (last != null) {
                    if (!tempUrl.equalsIgnoreCase(last.replace("http:", "").replace("https:", ""))) {
                        pageStack.push(url);
                    }
                } else {
                    pageStack.push(url);
                }
            } else if (!TextUtils.isEmpty(lastUnPopUrl)) {
                pageStack.push(lastUnPopUrl);
                lastUnPopUrl = null;
            }
        }

        /**
         * 弹出pageStack最新的两条记录，返回其中较早的一条
         * <p/>
         * 主要用于WebView退回时重新定位
         */
        String popLastPageUrl() {
            // With fewer than two entries, nothing is popped and null is returned, which makes
            // goBackOrFinish close the screen.
            if (pageStack.size() >= 2) {
                pageStack.pop();
                return pageStack.pop();
            }
            return null;
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Non-http schemes are handed to the system as a new task. The url counts as handled
            // even when no app can open it, because the exception is swallowed.
            if (url == null) {
                return false;
            }

            if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            // Cookies are written for the target before it loads. setWebCookies skips urls that
            // fail isTrustedUrl.
            setWebCookies(url);

            // These two prefixes also get the cookie set written for a second host that the next
            // page uses. The scheme-less host string still passes isTrustedUrl because a missing
            // scheme is read as http.
            if (url.startsWith("https://api.ximalaya.com/iot/openapi-smart-device-pay-api/pay")) {
                setWebCookies("https://m.ximalaya.com/trade/prepareorder");
            }
            if (url.startsWith("https://m.ximalaya.com/anchor-sell/fans/goods")) {
                setWebCookies("activity.ximalaya.com");
            }

            // UNKNOWN_TYPE means the navigation did not come from a tapped link or image, for
            // example a script redirect. Such urls are reported and left to
            // OrionWebViewUtil.checkUrl.
            if (view.getHitTestResult().getType() == WebView.HitTestResult.UNKNOWN_TYPE) {
                LogUtils.d("HelpWebView  shouldOverrideUrlLoading WebView.HitTestResult.UNKNOWN_TYPE \uff0curl = " + url);
                GrabLogUtils.write("HelpWebView  shouldOverrideUrlLoading WebView.HitTestResult.UNKNOWN_TYPE \uff0curl = " + url);
                report(url);
                return OrionWebViewUtil.checkUrl(mActivity, url);
            } else {
                GrabLogUtils.write("HelpWebView shouldOverrideUrlLoading \uff0cafter OrionWebViewUtil.checkContentUrl" + "url = " + url);
                // When the local checkUrl does not claim the url, it becomes currentUrl. Before
                // Oreo it is loaded here and consumed; from Oreo on, returning false lets the
                // WebView load it itself.
                if (!checkUrl(getActivity(), url)) {
                    currentUrl = url;
                    report(currentUrl);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        view.loadUrl(url);
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return true;
                }
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Loads started by loadUrl or by redirects do not pass through
            // shouldOverrideUrlLoading, so the same extra cookies are set again here.
            super.onPageStarted(view, url, favicon);
            if (url.startsWith("https://api.ximalaya.com/iot/openapi-smart-device-pay-api/pay")) {
                setWebCookies("https://m.ximalaya.com/trade/prepareorder");
            } else if (url.startsWith("https://m.ximalaya.com/anchor-sell/fans/goods")) {
                setWebCookies("activity.ximalaya.com");
            }

            // A new start while the previous one is still loading replaces it. With [A,B] and B
            // unfinished, starting C stores B in lastUnPopUrl and leaves [A,C].
            if (mIsLoading && pageStack.size() > 0) {
                lastUnPopUrl = pageStack.pop();
            }
            recordUrl(url);
            mIsLoading = true;
            GrabLogUtils.write("HelpWebView  onPageStarted \uff0curl = " + url + " mIsLoading = " + mIsLoading);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Every certificate error cancels that load, with no prompt to the user.
            handler.cancel();
        }

        /**
         * Only logs the status, reason and request for HTTP error responses; it never shows the
         * retry view.
         */
        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            GrabLogUtils.write("HelpWebView  onReceivedHttpError  current network status = " +
                    NetUtils.getNetworkType() + NetUtils.getWiFiNameMsg()
                    + "  getDnsServers = " + NetUtils.getDnsServers()
                    + "  errorCode = " + errorResponse.getStatusCode() + "  WebResourceRequest.getUrl = " + request.getUrl()
                    + "  ReasonPhrase = " + errorResponse.getReasonPhrase()
                    + "  WebResourceRequest.isForMainFrame = " + request.isForMainFrame() + "  mCurrentUrl = " + currentUrl);
        }

        @SuppressLint("NewApi")
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // From Marshmallow on, the request-based overload below handles errors, and this guard
            // keeps this overload from acting there too.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // The retry view appears only when the device is offline or the description names
                // a connect timeout or proxy failure. Any other error is only logged.
                if (!NetUtil.checkNetWrokAvailable(BaseApp.getAppContext()) || isTimeOut(description)) {
                    retryViewShown = true;
                    GrabLogUtils.write("HelpWebView  onReceivedError \uff0cshowRetryView current network status = " +
                            NetUtils.getNetworkType() + NetUtils.getWiFiNameMsg()
                            + "  getDnsServers = " + NetUtils.getDnsServers()
                            + "  errorCode = " + errorCode + "  description = " + description + "  failingUrl = " + failingUrl);
                    showRetryView();
                } else {
                    GrabLogUtils.write("HelpWebView  onReceivedError ,NetWrokAvailable,notShowRetryView current network status = " +
                            NetUtils.getNetworkType() + NetUtils.getWiFiNameMsg()
                            + "  getDnsServers = " + NetUtils.getDnsServers()
                            + "  errorCode = " + errorCode + "  description = " + description + "  failingUrl = " + failingUrl);
                }
            }
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (!NetUtil.checkNetWrokAvailable(BaseApp.getAppContext()) || isTimeOut(error)) {
                // Failed subresources never bring up the retry view; only the main document does.
                if (request.isForMainFrame()) {
                    retryViewShown = true;
                    showRetryView();
                    GrabLogUtils.write("HelpWebView  onReceivedError \uff0cshowRetryView,   current network status = " +
                            NetUtils.getNetworkType() + NetUtils.getWiFiNameMsg()
                            + "  getDnsServers = " + NetUtils.getDnsServers()
                            + "  errorCode = " + error.getErrorCode() + "  description = " + error.getDescription()
                            + "  WebResourceRequest.getUrl = " + request.getUrl()
                            + "  WebResourceRequest.isForMainFrame = " + request.isForMainFrame() + "  mCurrentUrl = " + currentUrl);
                }
            } else {
                GrabLogUtils.write("HelpWebView  onReceivedError,NetWrokAvailable,notShowRetryView current network status = " +
                        NetUtils.getNetworkType() + NetUtils.getWiFiNameMsg()
                        + "  getDnsServers = " + NetUtils.getDnsServers()
                        + "  errorCode = " + error.getErrorCode() + "  description = " + error.getDescription()
                        + "  WebResourceRequest.getUrl = " + request.getUrl()
                        + "  WebResourceRequest.isForMainFrame = " + request.isForMainFrame() + "  mCurrentUrl = " + currentUrl);
            }
        }

        /**
         * After every finished page, these three functions are called on the page's hybrid object,
         * in this order, and their results are ignored.
         */
        private String jsUrl = "javascript:hybrid.pageLoadFinish()";
        private String jsLoadComplete = "javascript:hybrid.loadCompleted()";
        private String jsLoadCompleteSame = "javascript:hybrid.loadCompletedSame()";
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Clearing the flag makes the next onPageStarted count as a new page rather than a
            // redirect.
            if (mIsLoading) {
                mIsLoading = false;
            }
            GrabLogUtils.write("HelpWebView  onPageFinished \uff0curl = " + url + "  mIsLoading = " + mIsLoading);
            try {
                // Below KitKat there is no evaluateJavascript, so the scripts run as javascript:
                // urls instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    webView.evaluateJavascript(jsUrl, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                        }
                    });
                    webView.evaluateJavascript(jsLoadComplete, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                        }
                    });
                    webView.evaluateJavascript(jsLoadCompleteSame, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                        }
                    });
                } else {
                    if (webView != null) {
                        webView.loadUrl(jsUrl);
                        webView.loadUrl(jsLoadComplete);
                        webView.loadUrl(jsLoadCompleteSame);
                    }
                }

                // If automatic image loading has been turned off, it is switched back on once a
                // page finishes.
                if (!webView.getSettings().getLoadsImagesAutomatically()) {
                    webView.getSettings().setLoadsImagesAutomatically(true);
                }

            } catch (Exception e) {
                e.printStackTrace();
                GrabLogUtils.write("HelpWebView  onPageFinished \uff0ce = " + e.getMessage());
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static boolean isTimeOut(WebResourceError error) {
        // Null-safe: a missing error or description counts as no timeout.
        if (error != null && error.getDescription() != null && isTimeOut(error.getDescription().toString())) {
            return true;
        }
        return false;
    }

    public static boolean isTimeOut(String errorString) {
        // Matches by substring, so "net::ERR_CONNECTION_TIMED_OUT" counts. Empty or null text
        // gives false.
        return !TextUtils.isEmpty(errorString) && (errorString.contains("ERR_CONNECTION_TIMED_OUT")
                || errorString.contains("ERR_PROXY_CONNECTION_FAILED"));
    }

    /**
     * Returns true when native code took the url. http and https urls return false at once so the
     * page can load them.
     */
    private boolean checkUrl(Context mActivity, String url) {
        if (URLUtil.isNetworkUrl(url)) {
            return false;
        }

        if (OrionWebViewUtil.canJumpForWeb(url)) {
            BaseApp.HostJumpListener hostJumpListener = BaseApp.getInstance().getHostJumpListener();
            if (hostJumpListener != null) {
                // A url accepted by canJumpForWeb counts as handled even when no jump listener is
                // set.
                hostJumpListener.onClick(url);
            }
            return true;

        } else if (checkCallUp(mActivity, url)) {
            return true;

        } else if (checkAwakeUrl(mActivity, url)) {
            return true;
        }

        return false;
    }

    private boolean checkCallUp(Context mActivity, String url) {
        // A "tel:" url goes to PublicMethod.call with the current activity, not with the context
        // passed in.
        if (url.startsWith("tel:")) {
            PublicMethod.call(getActivity(), url);
            return true;
        }
        return false;
    }

    private boolean checkAwakeUrl(Context mActivity, String url) {
        return false;
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    @Override
    public void onStatusChanged(MediaStatusBean bean) {
        if (bean != null) {
            if ("state_play".equals(bean.getState())) {
                trackModel.setPlayStatus(1);
            } else if ("state_paused".equals(bean.getState())) {
                trackModel.setPlayStatus(0);
            }
            trackModel.setAlbumId(bean.getAlbumId());
            trackModel.setTrackId(bean.getId());
            trackModel.setTrackPayType(0);
            TrackChangeRegistry.getInstance().getHandler("onTrackChanged").notifyTrackChanged(webView, new Gson().toJson(trackModel));
        }
    }
    /**
     * One model shared by all status updates, so fields not set in a given update keep their
     * earlier values.
     */
    TrackModel trackModel = new TrackModel();

    private String getUrlValue(String srcUrl, String startMarker, String endMarker) {
        // Returns the text after startMarker up to endMarker, trimmed. For "h/list/42?x=1" with
        // "/list/" and "?", the start is after the marker, "42?x=1" is cut at index 2, and the
        // result is "42".
        String res = "";
        if (TextUtils.isEmpty(srcUrl) || TextUtils.isEmpty(startMarker)) {
            return res;
        }
        int startMarkerLength = startMarker.length();
        int matchIndex = srcUrl.indexOf(startMarker);
        if (matchIndex == -1) {
            return res;
        }
        int start = matchIndex + startMarkerLength;
        res = srcUrl.substring(start);

        int end = res.indexOf(endMarker);
        // With no end marker, the whole rest is returned. An empty endMarker is found at index 0,
        // so the result is "".
        if (end == -1) {
            return res.trim();
        }

        res = res.substring(0,end).trim();
        return res;
    }

    void report(String url) {
        try {
            if (!TextUtils.isEmpty(url)) {
                // Checks run in order and the first one that matches wins: "/list/", then
                // "/detail/", then "otherDetail", then the member-pay prefix. The source comes
                // from the ovsPrePage query value up to the next "&".
                String source = H5DetailReport.switchSource(getUrlValue(url, "ovsPrePage=", "&"));
                if (url.contains("/list/")) {
                    String categoryId = getUrlValue(url, "/list/", "?");
                    H5ListPageReport.pageViewFeedReport(categoryId);
                } else if (url.contains("/detail/")) {
                    String trackId = getUrlValue(url, "/detail/", "?");
                    H5DetailReport.pageViewReport(source, trackId);
                } else if (url.contains("otherDetail")) {
                    H5DetailReport.pageViewReport(source, Uri.parse(url).getQueryParameter("item_id"),
                            Uri.parse(url).getQueryParameter("item_type"),
                            Uri.parse(url).getQueryParameter("item_source"),
                            Uri.parse(url).getQueryParameter("item_title"));
                } else if (url.startsWith(EvtariaConstants.memberPayUrl)) {
                    // Reaching the member-pay url, which buildUserInfoJson hands out as
                    // return_url, posts a true flag on the default EventBus and closes this
                    // screen.
                    EventBus.getDefault().post(new EvtariaConstants.BooleanFlagHolder(true));
                    getActivity().finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            GrabLogUtils.write("HelpWebView report e :" + e.getMessage());
        }
    }


    //vod
    @JavascriptInterface
    public void vodService(String vodJson) {
        // Runs on the bridge thread. While the speaker is offline, it only shows a toast.
        // Otherwise the JSON becomes an ActionValue, sent with the current time in milliseconds as
        // its id.
        LogUtils.d("vodService, vodJson:" + vodJson);
        GrabLogUtils.write("HelpWebView  JavascriptInterface  vodService, vodJson:" + vodJson);
        try {
            if (!speakerOnline) {
                ToastUtils.showToast("\u5f53\u524d\u97f3\u7bb1\u5df2\u79bb\u7ebf");
                return;
            }

            Gson gson = new Gson();
            Slots.InverseControlAction.ActionValue actionValue = gson.fromJson(vodJson, Slots.InverseControlAction.ActionValue.class);
            OrionInverseControlManager.inverseControl(mActivity, String.valueOf(System.currentTimeMillis()), "3", actionValue, null);

        } catch (Exception e) {
            e.printStackTrace();

            GrabLogUtils.write(e);
        }

    }


    @JavascriptInterface
    public void loadURL(final String params) {
        // Urls that OrionWebViewUtil.checkUrl handles natively stop here. The rest get cookies and
        // are loaded through LoadUrlTask on the UI thread, because WebView calls must run there.
        Log.d("HelpWebView", "loadURL url = " + params);
        try {
            GrabLogUtils.write("HelpWebViewloadURL url = " + params);
            if (TextUtils.isEmpty(params)) {
                return;
            }

            if (OrionWebViewUtil.checkUrl(getActivity(), params)) {
                return;
            }
            setWebCookies(params);
            mActivity.runOnUiThread(new LoadUrlTask(this, params));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @JavascriptInterface
    public void reportWebInfo(String jsonStr) {
        // Passes the page's JSON unchanged to H5Report.
        GrabLogUtils.write("HelpWebView JavascriptInterface  reportWebInfo,jsonData = " + jsonStr);
        LogUtils.d("testReport reportWebInfo from H5:" + jsonStr);

        H5Report.report(jsonStr);
    }

    @JavascriptInterface
    public String getUserInfo() throws XimalayaException {
        if (!isTrustedPage()) {
            return null;
        }
        String userInfoJson = buildUserInfoJson();
        GrabLogUtils.write("HelpWebViewJavascriptInterface  getUserInfo");
        return userInfoJson;
    }

    @Override
    @SuppressLint("NewApi")
    public void onStart() {
        super.onStart();
        try {
            // Before the view exists, the start url is reported; afterwards the view's current url
            // is. Coming back to this screen therefore counts a page view again.
            String last = webView == null ? url : webView.getUrl();
            if (!TextUtils.isEmpty(last)) {
                report(last);
            }
        } catch (Exception e) {
            e.printStackTrace();
            GrabLogUtils.write("HelpWebView onStart e :" + e.getMessage());
        }
    }

    private String buildUserInfoJson() throws XimalayaException {
        // A HashMap, so the JSON key order is not fixed. It carries access tokens and the app key
        // and secret, and getUserInfo checks isTrustedPage before calling it.
        Map<String, Object> map = new HashMap<>(10);
        map.put("ovsClientId", Constant.ovsClientId);
        map.put("uClientId", Constant.uClientId);
        map.put("speakerId", Constant.getSpeakerId());
        map.put("speakerVersion", Constant.speakerVersion);
        map.put("mobileOsType", Constant.mobile_os_type);
        map.put("mobileVersion", PublicMethod.getVersion());
        // platformType is 1 when isXiaobao is true, else 2.
        map.put("platformType", OrionResConfig.isXiaobao() ? 1 : 2);
        map.put("token", AccessTokenManager.getInstanse().getAccessToken());
        // The uid is turned into a string by concatenation, so user_id is always a JSON string.
        map.put("user_id", AccessTokenManager.getInstanse().getUid() + "");
        map.put("sn", Constant.getSpeakerSn());
        map.put("app_key", CommonRequest.getInstanse().getAppKey());
        map.put("app_secret", CommonRequest.getInstanse().getAppsecret());
        map.put("return_url", EvtariaConstants.memberPayUrl);
        map.put("productId", Constant.getProductId(0));
        map.put("deviceId", DeviceUtils2.getDeviceIdOfApp());
        map.put("osAccessToken", Constant.getAccessToken());
        Gson gson = new Gson();
        return gson.toJson(map);
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void setPlayerMargin(int type) {
        // Any non-zero value means the play button is shown. The margin update runs on the UI
        // thread.
        updatePlayerMargin(type != 0);
        GrabLogUtils.write("HelpWebView JavascriptInterface  setPlayerMargin,margin = " + type);
    }

    private void updatePlayerMargin(boolean isShowPlayButton) {
        GrabLogUtils.write("HelpWebView updatePlayerMargin  hasButton= " + isShowPlayButton);
        getActivity().runOnUiThread(new MarginUpdateTask(this, isShowPlayButton));
    }

    @JavascriptInterface
    public void closeWebView() {
        // Finishes the host activity rather than only this fragment.
        if (mActivity != null) {
            mActivity.finish();
        }
    }

    @JavascriptInterface
    public void nativeCallback(String queryParameterNames, String queryRealParams, String callbackId, String funcId) {
        // Only a "getUserInfo" request is refused to pages failing isTrustedPage. Every other
        // request goes to BridgeCallTask on the UI thread, with the real params passed before the
        // parameter names.
        if ("getUserInfo".equals(queryRealParams) && !isTrustedPage()) {
            return;
        }
        getActivity().runOnUiThread(new BridgeCallTask(this, queryRealParams, queryParameterNames, callbackId, funcId));
    }

    @JavascriptInterface
    public void goPay(String payJson) {
        Log.d("test_pay", "goPay:" + payJson);
        GrabLogUtils.write("HelpWebViewJavascriptInterface test_pay \uff0c goPay:" + payJson);
        Gson gson = new Gson();
        PlaceOrderSlotsBean placeOrderSlotsBean = gson.fromJson(payJson, PlaceOrderSlotsBean.class);
    }

    @SuppressLint("NewApi")
    @JavascriptInterface
    public void saveDataToNative(String saveLocalJson) {

        // The payload is logged before the page check, so it is logged even when the check refuses
        // it.
        Log.d("HelpWebView", "saveDataToNative saveLocalJson:" + saveLocalJson);
        GrabLogUtils.write("HelpWebViewsaveDataToNative saveLocalJson:" + saveLocalJson);
        if (!isTrustedPage()) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(saveLocalJson);

            // The value under the first key becomes the callback key, and every later entry is
            // stored as a string. On Android's org.json, keys come back in written order, so
            // {"i":"k","a":"1"} stores a=1 and answers with "k".
            Iterator<String> it = jsonObject.keys();
            String key = "";
            if (it.hasNext()) {
                key = jsonObject.getString(it.next());
            }

            while (it.hasNext()) {
                String nextKey = it.next();
                String result = jsonObject.getString(nextKey);
                SpUtils.saveString(nextKey, result);
            }

            if (webView != null && mActivity != null) {
                mActivity.runOnUiThread(new SaveDataCallbackTask(this, key));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("NewApi")
    @JavascriptInterface
    public void getValuesFromNativeByKeys(String getLocalJson) {

        Log.d("HelpWebView", "getValuesFromNativeByKeys keyJson:" + getLocalJson);
        GrabLogUtils.write("HelpWebViewgetValuesFromNativeByKeys keyJson:" + getLocalJson);
        try {
            if (!TextUtils.isEmpty(getLocalJson) && isTrustedPage()) {
                // A comma list whose first item is the intention and whose other items are keys.
                // "fill,a,b" yields {"intention":"fill","a":…,"b":…}, while a single item gives no
                // answer.
                String[] keyarr = getLocalJson.split(",");

                if (keyarr.length > 1) {
                    JSONObject resultJsonObject = new JSONObject();
                    resultJsonObject.put("intention", keyarr[0]);
                    for (int i = 1; i < keyarr.length; i++) {
                        String result = SpUtils.getString(keyarr[i]);
                        resultJsonObject.put(keyarr[i], result);
                    }
                    final String getValueBack = resultJsonObject.toString();

                    if (webView != null && mActivity != null) {
                        mActivity.runOnUiThread(new GetValuesCallbackTask(this, getValueBack));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void dialog(String jsonParams) {
        Log.d("HelpWebView", "dialog json = " + jsonParams);
        GrabLogUtils.write("HelpWebViewdialog json = " + jsonParams);

        // Hands the activity, the WebView and the raw JSON to OrionJSHandler.dialog.
        OrionJSHandler.dialog(mActivity, webView, jsonParams);
    }

    private void syncCookieAndLoad() {
        // Logged-in users get three cookies saved as one JSON object: device, remember-me and
        // token, each key prefixed with EvtariaConstants.defaultValue. When logged out, nothing is
        // saved, setWebCookies finds no model and the url still loads.
        if (LoginManager.isLoggedIn()) {
            String android_id = DeviceTokenUtil.getDeviceToken(SpeakerApp.getAppContext());
            String version = DeviceInfoUtil.getVersionName(SpeakerApp.getAppContext());
            CookiesModel cookiesM = new CookiesModel();
            cookiesM.setDevice_key(EvtariaConstants.defaultValue + "&_device");
            // The device value has the form "android&<device token>&<version name>".
            cookiesM.setDevice_value("android&" + android_id + "&" + version);
            cookiesM.setPath("/");
            cookiesM.setDomain("ximalaya");
            cookiesM.setRemeber_me_key(EvtariaConstants.defaultValue + "&remember_me");
            cookiesM.setRemeber_me_value("y");
            cookiesM.setToken_key(EvtariaConstants.defaultValue + "&_token");
            cookiesM.setToken_value(LoginManager.getUidAndToken());
            PreferenceFactory.getService().mainSiteCookie().put(new Gson().toJson(cookiesM));
        }

        setWebCookies(url);
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    private void setWebCookies(String url) {
        // Urls that fail isTrustedUrl get no cookies at all. A missing or empty saved cookie set
        // parses to null and also stops here.
        if (!isTrustedUrl(url)) {
            return;
        }
        String cookieString = PreferenceFactory.getService().mainSiteCookie().get();
        CookiesModel cookiesModel = new Gson().fromJson(cookieString, CookiesModel.class);
        if (cookiesModel == null) {
            return;
        }
        String device_key_value = cookiesModel.getDevice_key() + "=" + cookiesModel.getDevice_value();
        String remend_key_value = cookiesModel.getRemeber_me_key() + "=" + cookiesModel.getRemeber_me_value();
        String domain = "domain=" + cookiesModel.getDomain();
        // Only the token cookie gets an explicit path of "/"; the others use the default path for
        // the url.
        String token_key_value = cookiesModel.getToken_key() + "=" + cookiesModel.getToken_value() + ";path=/";

        CookieManager cookieManager = CookieManager.getInstance();

        // Session cookies are removed before writing. The cookies written below carry no expiry,
        // so each call replaces those of the previous call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(null);
            cookieManager.flush();
        } else {
            cookieManager.removeSessionCookie();
            CookieSyncManager.getInstance().sync();
        }

        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, device_key_value);
        cookieManager.setCookie(url, remend_key_value);
        cookieManager.setCookie(url, domain);
        cookieManager.setCookie(url, token_key_value);
        try {
            // The model name is URL-encoded because it may contain spaces or other characters that
            // cannot appear in a cookie value.
            String deviceModel = "device_model=" + URLEncoder.encode(android.os.Build.MODEL, "UTF-8");
            String osVersion = "osversion=" + android.os.Build.VERSION.SDK_INT;
            String xd = CommonRequestM.fetchAppKey(SpeakerApp.mAppInstance);
            // Line breaks are removed so the value stays inside one cookie string.
            xd = xd.replaceAll("\n", "");
            cookieManager.setCookie(url, deviceModel);

            cookieManager.setCookie(url, "impl=com.aldazo.evtaria.speakerclient");

            cookieManager.setCookie(url, osVersion);
            cookieManager.setCookie(url, "XD=" + xd);

            cookieManager.setCookie(url, String.format("USERID=%s", Constant.getUserID()));
            cookieManager.setCookie(url, String.format("UNION_ACCESS_TOKEN=%s", Constant.getAccessToken()));
            cookieManager.setCookie(url, String.format("APP_VERSION=%s", com.sdk.orion.utils.PublicMethod.getVersion(OrionClient.getOrionContext())));
            cookieManager.setCookie(url, String.format("OS_TYPE=%s", Constant.os_type));
            cookieManager.setCookie(url, String.format("CLIENT_ID=%s", Constant.getUClientId()));
            // The secret's bytes are Base64-encoded, which yields ASCII text, so reading it back
            // as UTF-8 gives the same characters.
            cookieManager.setCookie(url, String.format("EXTEND_VAL=%s", new String(Base64.getEncoder().encode(Constant.getUSecret().getBytes()), "utf8")));
        } catch (
                UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * A dialog that neither a touch outside nor the back key can dismiss. The positive button runs
     * ChildModeDialogListener, the negative one EmptyDialogListener, and both are drawn in black.
     */
    public void showChildModelDialog() {
        CommonDialog commonDialog = DialogUtil.createAlertDialog(getContext(),
                "\u6b63\u5728\u4f7f\u7528\u513f\u7ae5\u6a21\u5f0f",
                "\u5f53\u524d\u300c\u5c0f\u96c5AI\u56fe\u4e66\u9986\u300d\u5904\u5728\u513f\u7ae5\u6a21\u5f0f\uff0c\u8bf7\u5230\u8bbe\u5907\u7aef\u70b9\u64ad\u5185\u5bb9\u6216\u9000\u51fa\u3010\u513f\u7ae5\u6a21\u5f0f\u3011\u540e\u4f7f\u7528\u624b\u673a\u70b9\u64ad\u3002",
                "\u53bb\u9000\u51fa",
                new ChildModeDialogListener(this), "\u77e5\u9053\u4e86", new EmptyDialogListener(this)
        );
        commonDialog.setButtonColor(DialogInterface.BUTTON_POSITIVE, R.color.black);
        commonDialog.setButtonColor(DialogInterface.BUTTON_NEGATIVE, R.color.black);
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setCancelable(false);

        commonDialog.show();
    }
}
