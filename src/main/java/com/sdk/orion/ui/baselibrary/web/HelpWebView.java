/*
 * Hosts a WebView screen that loads a URL passed in as an argument, sets up its settings and
 * clients, and exposes the fragment itself to page scripts as "JSBridge". A static launcher opens
 * the container activity with the URL extra, initArguments reads it, initView finds the views and
 * runs initData, and loadData sets cookies and starts the load. MyWebViewClient keeps a stack of
 * visited page URLs that drives back navigation and the isTrustedPage host check used by several
 * bridge methods. The clients and bridge methods share mIsError, mCurrentUrl, the pending
 * file-chooser callbacks and the static mTitle.
 */
package com.sdk.orion.ui.baselibrary.web;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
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
import android.webkit.GeolocationPermissions;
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

import androidx.annotation.RequiresApi;

import com.google.gson.Gson;
import com.zalrovo.tools.NetUtils;
import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.activity.BaseActivity;
import com.sdk.orion.ui.baselibrary.activity.FragActivityBuilder;
import com.sdk.orion.ui.baselibrary.base.CookiesModel;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.infoc.H5Report;
import com.sdk.orion.ui.baselibrary.infoc.record.h5.H5DetailReport;
import com.sdk.orion.ui.baselibrary.infoc.record.h5.H5ListPageReport;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionISpeakerStatusCallback;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionInverseControlManager;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionSpeakerStatusManager;
import com.sdk.orion.ui.baselibrary.miniplayer.api.XYInverseControlManager;
import com.sdk.orion.ui.baselibrary.sharedpref.SimpleSharedPref;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.utils.JumpUtil;
import com.sdk.orion.ui.baselibrary.utils.LogUtils;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.utils.PublicMethod;
import com.sdk.orion.ui.baselibrary.utils.SpUtils;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;
import com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.GrabLogUtils;
import com.sdk.orion.utils.OrionSpeakerMode;
import com.sdk.orion.utils.ParamsUtils.Slots;
import com.ximalaya.ting.android.xmutil.webview.FixCrashWebViewClient;

import java.util.Iterator;
import java.util.Locale;
import java.util.Stack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 帮助
 */
@SuppressLint("SetJavaScriptEnabled")
public class HelpWebView extends BaseFragment {

    private static final String TAG = "HelpWebView";
    public static final String URL = "url";
    public static final String USER_AGENT = "user_agent";
    public static final String PARAM_BACK_TO_SOURCE = "back_to_source";
    /**
     * Request codes that onActivityResult uses to tell the single-Uri chooser path from the
     * Uri-array path started by onShowFileChooser.
     */
    public static final int FILECHOOSER_RESULTCODE = 5173;
    public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 5174;
    public static final String STATUS_PLACE_ORDER = "1";
    public static final String STATUS_ORDER = "2";

    public static int STYLE_TYPE_BLACK = 1;

    /**
     * When true, pageGoBack finishes the activity on the first back press instead of stepping back
     * through web history.
     */
    private boolean isBackToSource;
    private WebView mWebView;
    private String mUrl;
    private String mUserAgent;
    private MyWebViewClient mClient;
    /**
     * Set by the error callbacks when a retry view is shown; while it is true, progress updates
     * cannot reveal the content again, and loadData clears it before each load.
     */
    private boolean mIsError;
    /**
     * Set by shouldOverrideUrlLoading when the page navigates to a network URL; once it is
     * non-empty, loadData reloads the current page instead of loading mUrl again.
     */
    private String mCurrentUrl;
    private ImageView mBack;
    private TextView mTitleView;
    /**
     * Static, so every instance shares it: the launchers write it before any fragment exists, and
     * the title callbacks overwrite it later.
     */
    private static String mTitle = "";
    /**
     * Pending file-chooser callbacks; each is answered once in onActivityResult or on failure and
     * then cleared so the next chooser starts fresh.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadMessage5;
    private Intent intent;
    /**
     * Starts true and is updated only by the speaker status callback; vodService refuses to send
     * commands while it is false.
     */
    private boolean networkStatus = true;

    /**
     * Delegates to the string overload using the error description; a null error or description
     * counts as not a timeout.
     */
    @TargetApi(23)
    public static boolean isTimeOut(WebResourceError error){
        if(error!=null&&error.getDescription()!=null){
            return isTimeOut(error.getDescription().toString());
        }
        return false;
    }

    /**
     * Matches either of two network error names anywhere in the text, so a description such as
     * "net::ERR_CONNECTION_TIMED_OUT" counts; an empty or null string gives false. The error
     * callbacks use it to show the retry view even when the network is up.
     */
    public static boolean isTimeOut(String error){
        if(!TextUtils.isEmpty(error))
            return error.contains("ERR_CONNECTION_TIMED_OUT")||error.contains("ERR_PROXY_CONNECTION_FAILED");
        return false;
    }

    @Override
    public boolean showPlayer() {
        return false;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_fragment_webview;
    }

    /**
     * Opens the container activity with the title bar shown, the divider hidden and the URL as the
     * "url" extra that initArguments reads. mTitle is assigned only after start() returns.
     */
    public static void startWebViewActivity(Context context, String title, String actionUrl) {
        FragActivityBuilder.create(context, HelpWebView.class)
                .title(title)
                .hideTop(false)
                .hideDivider(true)
                .putExtra(URL, actionUrl)
                .start();
        mTitle = title;
    }

    /**
     * Same as the simpler launcher, but passes isPlayer to the builder and sets the title bar
     * configuration.
     */
    public static void startWebViewActivity(Context context, String title, String actionUrl, boolean titleBarConfiguration, boolean isPlayer) {
        FragActivityBuilder.create(context, HelpWebView.class,isPlayer)
                .title(title)
                .hideTop(false)
                .hideDivider(true)
                .setTitleBarConfiguration(titleBarConfiguration)
                .putExtra(URL, actionUrl)
                .start();
        mTitle = title;
    }

    /**
     * Adds the back-to-source flag under PARAM_BACK_TO_SOURCE; initArguments defaults it to false
     * when it is absent.
     */
    public static void startWebViewActivity(Context context, String title, String actionUrl, boolean titleBarConfiguration, boolean isPlayer, boolean isBackToSource) {
        FragActivityBuilder.create(context, HelpWebView.class,isPlayer)
                .title(title)
                .hideTop(false)
                .hideDivider(true)
                .setTitleBarConfiguration(titleBarConfiguration)
                .putExtra(URL, actionUrl)
                .putExtra(PARAM_BACK_TO_SOURCE, isBackToSource)
                .start();
        mTitle = title;
    }

    /**
     * Missing keys leave mUrl and mUserAgent null. A failure such as a null bundle is logged and
     * swallowed, leaving the fields at their defaults. Later steps call mUrl.contains, so they
     * need a URL here.
     */
    @Override
    protected void initArguments(Bundle bundle) {
        try {
            mUrl = bundle.getString(URL);
            mUserAgent = bundle.getString(USER_AGENT);
            isBackToSource = bundle.getBoolean(PARAM_BACK_TO_SOURCE, false);
        } catch (Exception e) {
            e.printStackTrace();
            GrabLogUtils.write("HelpWebView initArguments e :" + e.getMessage());
        }
    }

    /**
     * The back arrow and title view belong to the host activity, not to this fragment's layout.
     * Any exception, including one thrown inside initData, is logged, and setup stops wherever it
     * failed.
     */
    @Override
    protected void initView() {
        try {
            mWebView = (WebView) mContentView.findViewById(R.id.web_webview);
            mBack = (ImageView) getActivity().findViewById(R.id.iv_left);
            mTitleView = (TextView)getActivity().findViewById(R.id.tv_title);
            initData();
        } catch (Exception e) {
            e.printStackTrace();
            GrabLogUtils.write("HelpWebView initView e :" + e.getMessage());
        }
    }

    /**
     * Setup order matters: the bridge and settings come first, then the clients, the loading
     * helper, the back listener and the speaker listener. mClient must exist before loadData or
     * onBackPress read its URL stack.
     */
    private void initData() {
        // Page scripts reach the @JavascriptInterface methods of this fragment under the global
        // name JSBridge; those calls arrive off the main thread, which is why several of them post
        // work with runOnUiThread.
        mWebView.addJavascriptInterface(this, "JSBridge");
        // Drops any interfaces registered under these three names.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of the page follows the app's debuggable flag: the bit test is
            // nonzero only in debuggable builds.
            WebView.setWebContentsDebuggingEnabled((mWebView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setSupportMultipleWindows(true);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setSavePassword(false);
        // The extra agent is appended after "; ", so a default agent "X" and an extra value "Y"
        // become "X; Y".
        if (!TextUtils.isEmpty(mUserAgent)) {
            String userAgentString = mWebSettings.getUserAgentString();
            mWebSettings.setUserAgentString(userAgentString + "; " + mUserAgent);
        }
        // Only the four hosts matched by isLocalUrl get database storage and geolocation.
        if (isLocalUrl()) {
            setLocalConfig(mWebSettings);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, pages loaded over HTTPS may also load HTTP subresources.
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mClient = new MyWebViewClient();
        mWebView.setWebViewClient(mClient);
        // Both chrome clients handle progress, titles and file choosers the same way; only this
        // one, used for isLocalUrl pages, answers geolocation prompts.
        if (isLocalUrl()) {
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                    // Grants location to the requesting origin for this request only; the false
                    // third argument means the grant is not remembered.
                    callback.invoke(origin, true, false);
                    super.onGeolocationPermissionsShowPrompt(origin, callback);
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    // Reveals the content once 80% has loaded rather than waiting for 100; a
                    // flagged error keeps the retry view in place.
                    if (!mIsError && newProgress >= 80) {
                        showContentView();
                    }
                }

                @Override
                public void onReceivedIcon(WebView view, Bitmap icon) {
                    super.onReceivedIcon(view, icon);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    if (TextUtils.isEmpty(title) || title.startsWith("http") ||  mWebView.getUrl().contains(title)) {
                        mTitle = "";
                    } else {
                        mTitle = title;
                    }
                    Activity activity = getActivity();
                    if (activity != null) {
                        // The runnable reads the static mTitle when it runs, not when it was
                        // posted, so a title set later in between wins.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(TextUtils.isEmpty(mTitle)){
                                    return;
                                }
                                // A fixed error-page title is blanked and then shown as an empty
                                // title instead of being displayed.
                                if("网页无法打开".equals(mTitle)){
                                    mTitle = "";
                                }
                                setTitleText(mTitle);
                            }
                        });
                    }
                }

                //for android >= 5.0
                @Override
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                                 WebChromeClient.FileChooserParams fileChooserParams) {
                    // A chooser request that arrives while an earlier one is pending first answers
                    // the earlier callback with null, so only one callback is held at a time. If
                    // no activity can handle the intent built from the page's accept types, the
                    // new callback also gets null and false is returned.
                    if (mUploadMessage5 != null) {
                        mUploadMessage5.onReceiveValue(null);
                        mUploadMessage5 = null;
                    }
                    mUploadMessage5 = filePathCallback;
                    Intent intent = fileChooserParams.createIntent();
                    try {
                        startActivityForResult(intent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
                    } catch (ActivityNotFoundException e) {
                        mUploadMessage5.onReceiveValue(null);
                        mUploadMessage5 = null;
                        return false;
                    }
                    return true;
                }

                // These three overloads do not override any public WebChromeClient method; each
                // funnels into the three-argument form, which ignores acceptType and capture and
                // always asks for content of any type through a chooser.
                public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                    this.openFileChooser(uploadMsg, "*/*");
                }

                public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                    this.openFileChooser(valueCallback, acceptType, null);
                }

                public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                    mUploadMessage = uploadMsg;
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("*/*");
                    // The picked Uri comes back through onActivityResult under
                    // FILECHOOSER_RESULTCODE.
                    startActivityForResult(Intent.createChooser(intent, "File Browser"), FILECHOOSER_RESULTCODE);
                }
            });
        } else {
            // Used for every other host: the same progress, title and file-chooser handling,
            // without the geolocation prompt handler.
            mWebView.setWebChromeClient(new WebChromeClient() {

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    if (!mIsError && newProgress >= 80) {
                        showContentView();
                    }
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    if (TextUtils.isEmpty(title) || title.startsWith("http") ||  mWebView.getUrl().contains(title)) {
                        mTitle = "";
                    } else {
                        mTitle = title;
                    }
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(TextUtils.isEmpty(mTitle)){
                                    return;
                                }
                                if("网页无法打开".equals(mTitle)){
                                    mTitle = "";
                                }
                                setTitleText(mTitle);
                            }
                        });
                    }
                }

                @Override
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                                 WebChromeClient.FileChooserParams fileChooserParams) {
                    // Same single-pending-callback rule as the other client: the old callback is
                    // answered with null before the new one is stored.
                    if (mUploadMessage5 != null) {
                        mUploadMessage5.onReceiveValue(null);
                        mUploadMessage5 = null;
                    }

                    mUploadMessage5 = filePathCallback;

                    Intent intent = fileChooserParams.createIntent();
                    try {
                        startActivityForResult(intent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
                    } catch (ActivityNotFoundException e) {
                        mUploadMessage5.onReceiveValue(null);
                        mUploadMessage5 = null;
                        return false;
                    }
                    return true;
                }

                public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                    this.openFileChooser(uploadMsg, "*/*");
                }

                public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                    this.openFileChooser(uploadMsg, acceptType, null);
                }

                public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                    mUploadMessage = uploadMsg;
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("*/*");
                    startActivityForResult(Intent.createChooser(intent, "File Browser"),
                            FILECHOOSER_RESULTCODE);
                }
            });
        }
        // Hands the web view to the base fragment's loading helper; the clients drive it through
        // showContentView and showRetryView.
        initLoadingHelper(mWebView);

        Activity activity = getActivity();
        if (activity != null) {
            // The title-bar back arrow runs the same history-aware logic as the system back key.
            activity.findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPress();
                }
            });
        }
        // The listener registered here is removed in onDestroy.
        registerInverseControlListener();
    }

    /**
     * Cookies are rewritten on every call. After the page has navigated (mCurrentUrl set), a retry
     * reloads the current page instead of returning to the first URL. mIsError is cleared first,
     * so the progress callback can reveal content again.
     */
    @Override
    public void loadData(boolean isFirstLoad) {
        setCookie();
        try {
            if (!TextUtils.isEmpty(mCurrentUrl)) {
                mIsError = false;
                mWebView.reload();
            } else if (!TextUtils.isEmpty(mUrl)) {
                mIsError = false;
                GrabLogUtils.write("HelpWebView loadData load url = " + mUrl);
                // Cookies are synced only for URLs whose host passes isTrustedUrl.
                if (isTrustedUrl(mUrl)) {
                    OrionWebViewUtil.syncWebCookies(mActivity,mUrl);
                }
                mWebView.loadUrl(mUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
            GrabLogUtils.write("HelpWebView loadData e :" + e.getMessage());
        }
    }

    /**
     * Runs only when mUrl passes isTrustedUrl. It reads the stored cookie JSON, and Gson yields
     * null for missing or empty JSON, in which case nothing changes. Otherwise session cookies are
     * removed and four "name=value" strings are set for mUrl; for example, key "k" with value "v"
     * becomes "k=v". The token string gets ";path=/" appended, and the domain entry is set as its
     * own string.
     */
    private void setCookie(){
        if (!isTrustedUrl(mUrl)) {
            return;
        }
        String json = SimpleSharedPref.getService().mainSiteCookie().get();
        Gson gson = new Gson();
        CookiesModel cookiesModel = gson.fromJson(json,CookiesModel.class);
        if(cookiesModel!=null){
            String deviceKey = cookiesModel.getDevice_key()+"="+cookiesModel.getDevice_value();
            String remeberMeKey = cookiesModel.getRemeber_me_key()+"="+ cookiesModel.getRemeber_me_value();
            String domains = "domain=" + cookiesModel.getDomain();
            String tokenKey = cookiesModel.getToken_key()+"="+ cookiesModel.getToken_value() + ";path=/";
            CookieManager cookieManager = CookieManager.getInstance();
            // 实现删除已有Cookie的方法如下：
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.removeSessionCookies(null);
                cookieManager.flush();
            } else {
                cookieManager.removeSessionCookie();
                CookieSyncManager.getInstance().sync();
            }
            cookieManager.setAcceptCookie(true);
            cookieManager.setCookie(mUrl,deviceKey);
            cookieManager.setCookie(mUrl,remeberMeKey);
            cookieManager.setCookie(mUrl,domains);
            cookieManager.setCookie(mUrl,tokenKey);
        }

    }

    /**
     * Plain substring test on mUrl, so any URL containing one of the four host names, even inside
     * a query, counts. mUrl must be non-null here.
     */
    private boolean isLocalUrl() {
        if (mUrl.contains("m.amap.com")
                || mUrl.contains("r.union.meituan.com")
                || mUrl.contains("common.diditaxi.com")
                || mUrl.contains("m.ctrip.com")) {
            return true;
        }
        return false;
    }

    /**
     * Only the ximalaya site, where the SDK's own pages are (URLS), is trusted with the user's secrets.
     */
    private static boolean isTrustedUrl(String url) {
        // The host must end with the suffix including its leading dot, so a host equal to the bare
        // domain does not match, and neither does a URL that has no host, such as a relative path
        // or "about:blank".
        String host = TextUtils.isEmpty(url) ? null : Uri.parse(url).getHost();
        return host != null && host.endsWith(".ximalaya.com");
    }

    /** The page shown is the last one the web view started, else the one this screen opened. */
    private boolean isTrustedPage() {
        // Falls back to mUrl when mClient does not exist yet or no page has started.
        String page = mClient == null ? null : mClient.getLastPageUrl();
        return isTrustedUrl(page == null ? mUrl : page);
    }

    /**
     * getDir returns the app-private "database" directory, creating it if needed; geolocation data
     * is stored there.
     */
    private void setLocalConfig(WebSettings webSettings) {
        webSettings.setDatabaseEnabled(true);
        String dir = getContext().getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setGeolocationEnabled(true);
    }

    /**
     * Reports a page view on every start. Before the web view exists it uses the launch URL; after
     * that it uses whatever page is showing, and an empty URL is skipped.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            if (mWebView == null) {
                report(mUrl);
            } else {
                String url = mWebView.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    report(url);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            GrabLogUtils.write("HelpWebView onStart e :" + e.getMessage());
        }
    }

    /**
     * Routes by request code. The old path gets the result Uri only for RESULT_OK with an intent,
     * and null otherwise. The API 21 path lets FileChooserParams.parseResult turn the result code
     * and intent into a Uri array or null. Both callbacks are cleared after answering, and a stale
     * request code with no pending callback does nothing.
     */
    @Override
    @SuppressLint("NewApi")
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        try {
            if (requestCode == FILECHOOSER_RESULTCODE) {
                if (null == mUploadMessage) return;
                Uri result = null;
                if (intent != null && resultCode == Activity.RESULT_OK) {
                    result = intent.getData();
                }
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            } else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
                if (null != mUploadMessage5) {
                    mUploadMessage5.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                    mUploadMessage5 = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            GrabLogUtils.write("HelpWebView onActivityResult e :" + e.getMessage());
        }
    }

    /**
     * Returns false when the activity was finished and true when the web view stepped back.
     */
    @Override
    public boolean onBackPress() {
        return pageGoBack(mWebView, mClient);
    }
    /**
     * popLastPageUrl removes the current and previous entries. For a stack [A, B, C], it pops C
     * and returns B, leaving [A]; goBack then starts B, and recordUrl pushes it again, giving [A,
     * B]. With fewer than two entries, or with isBackToSource set, the keyboard is hidden and the
     * activity finishes instead.
     */
    public boolean pageGoBack(WebView webView, MyWebViewClient mClient) {
        String url = mClient.popLastPageUrl();
        GrabLogUtils.write("HelpWebView"+"pageGoBack" + "  url = " + url);
        if (url == null || isBackToSource) {
            if(mActivity != null && mActivity instanceof BaseActivity) {
                ((BaseActivity)mActivity).hideKeyboard();
            }
            getActivity().finish();
            return false;
        }
        webView.goBack();
        return true;
    }

    /**
     * The status listener is removed first. The web view is detached from its parent and its
     * clients are cleared before destroy, so no later callback reaches this fragment, and the
     * field is nulled so the null-checks elsewhere skip it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        OrionSpeakerStatusManager.getInstance().unregisterListener(mOrionISpeakerStatusCallback);
        if (mWebView != null) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.destroy();
            mWebView = null;
        }
    }

    void report(String actionUrl) {
        try {
            if (!TextUtils.isEmpty(actionUrl)) {
                String ovsPrePage = getUrlValue(actionUrl, "ovsPrePage=", "&");
                String prePage = H5DetailReport.switchSource(ovsPrePage);
                if (actionUrl.contains("/list/")) {
                    String feedPageType = getUrlValue(actionUrl, "/list/", "?");
                    H5ListPageReport.pageViewFeedReport(feedPageType);
                } else if (actionUrl.contains("/detail/")) {
                    String itemId = getUrlValue(actionUrl, "/detail/", "?");
                    H5DetailReport.pageViewReport(prePage, itemId);
                } else if (actionUrl.contains("otherDetail")) {
                    String itemId = Uri.parse(actionUrl).getQueryParameter("item_id");
                    String itemType = Uri.parse(actionUrl).getQueryParameter("item_type");
                    String itemSource = Uri.parse(actionUrl).getQueryParameter("item_source");
                    String itemTitle = Uri.parse(actionUrl).getQueryParameter("item_title");
                    H5DetailReport.pageViewReport(prePage, itemId, itemType, itemSource, itemTitle);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            GrabLogUtils.write("HelpWebView report e :" + e.getMessage());
        }
    }

    /**
     * Takes the text after the first occurrence of start, up to the first delimiter. For example,
     * ("h/detail/42?x=1", "/detail/", "?") gives "42?x=1" and then "42". With no delimiter, the
     * whole rest is returned trimmed; an empty url or start, or a start that is absent, gives "".
     */
    private String getUrlValue(String url, String start, String delimiter) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(start)) {
            return "";
        }
        int startLength = start.length();
        int indexOfFrom = url.indexOf(start);
        if (indexOfFrom == -1) {
            return "";
        }
        String source = url.substring(indexOfFrom + startLength);
        int fromTo = source.indexOf(delimiter);
        if (fromTo == -1) {
            return source.trim();
        } else {
            return source.substring(0, fromTo).trim();
        }
    }

    /**
     * Keeps a stack of visited page URLs for back navigation and isTrustedPage. mIsLoading is true
     * between a page start and its finish, and a start that arrives while it is still true is
     * treated as a redirect of the previous page.
     */
    class MyWebViewClient extends FixCrashWebViewClient {

        private boolean mIsLoading;
        private String mUrlBeforeRedirect;
        private final Stack<String> mUrls;

        MyWebViewClient() {
            mUrls = new Stack<>();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Redirect handling: if A starts and A2 starts before A finishes, A is popped into
            // mUrlBeforeRedirect and A2 pushed, so the stack holds one entry for the chain. If the
            // new start carries an empty URL, recordUrl puts A back.
            if (mIsLoading && mUrls.size() > 0) {
                mUrlBeforeRedirect = mUrls.pop();
            }
            recordUrl(url);
            mIsLoading = true;
            GrabLogUtils.write("HelpWebView"+"  onPageStarted ，url = " + url+ " mIsLoading = true");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (mIsLoading) {
                mIsLoading = false;
            }
            GrabLogUtils.write("HelpWebView"+"  onPageFinished ，url = " + url + "  mIsLoading = false");
            try{
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // After each finished page, the three page hooks are called on the page's
                    // hybrid object: through evaluateJavascript on API 19 and above, with results
                    // logged, and through javascript: URLs on older versions.
                    mWebView.evaluateJavascript("javascript:hybrid.pageLoadFinish()",new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            GrabLogUtils.write("HelpWebView"+"  evaluateJavascript , javascript:hybrid.pageLoadFinish()" + "onReceiveValue = " + value);
                        }
                    });
                    mWebView.evaluateJavascript("javascript:hybrid.loadCompleted()",new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            GrabLogUtils.write("HelpWebView"+"  evaluateJavascript , javascript:hybrid.loadCompleted()" + "onReceiveValue = " + value);
                        }
                    });
                    mWebView.evaluateJavascript("javascript:hybrid.loadCompletedSame()",new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            GrabLogUtils.write("HelpWebView"+"  evaluateJavascript , javascript:hybrid.loadCompletedSame()" + "onReceiveValue = " + value);
                        }
                    });

                } else {
                    mWebView.loadUrl("javascript:hybrid.pageLoadFinish()");
                    mWebView.loadUrl("javascript:hybrid.loadCompleted()");
                    mWebView.loadUrl("javascript:hybrid.loadCompletedSame()");
                }
                // Image auto-loading is switched back on if it is off when a page finishes.
                if (!mWebView.getSettings().getLoadsImagesAutomatically()) {
                    mWebView.getSettings().setLoadsImagesAutomatically(true);
                }
            }catch (Exception e){
                e.printStackTrace();
                GrabLogUtils.write("HelpWebView"+"  onPageFinished ，e = " + e.getMessage());
            }
        }

        /**
         * Any certificate error cancels the request; the page is not shown.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

            handler.cancel();
        }

        /**
         * Acts only below API 23; from API 23 the request-based overload below handles errors, so
         * the SDK check keeps the same failure from being handled twice.
         */
        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // The retry view appears only when the network is down or the error is a timeout;
                // any other error is logged, and the page stays as the web view rendered it.
                if (NetUtil.checkNetWrokAvailable(BaseApp.getAppContext()) && !isTimeOut(description)) {
                    GrabLogUtils.write("HelpWebView"+ "  onReceivedError "+",NetWrokAvailable" + ",notShowRetryView " + "current network status = "+ NetUtils.getNetworkType()
                            +NetUtils.getWiFiNameMsg()
                            +"  getDnsServers = "+NetUtils.getDnsServers()
                            +"  errorCode = " + errorCode
                            +"  description = " + description
                            +"  failingUrl = " + failingUrl);
                } else {
                    mIsError = true;
                    GrabLogUtils.write("HelpWebView"+ "  onReceivedError "+"，showRetryView" + " current network status = "+ NetUtils.getNetworkType()
                            +NetUtils.getWiFiNameMsg()
                            +"  getDnsServers = "+NetUtils.getDnsServers()
                            +"  errorCode = " + errorCode
                            +"  description = " + description
                            +"  failingUrl = " + failingUrl);
                    showRetryView();
                }
            }
        }

        @TargetApi(23)
        @Override
        public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(webView, request, error);
            // Same rule as the older overload, with one addition: failures of subresources such as
            // images or scripts never show the retry view; only main-frame requests do.
            if (NetUtil.checkNetWrokAvailable(BaseApp.getAppContext()) && !isTimeOut(error)) {
                GrabLogUtils.write("HelpWebView"+ "  onReceivedError"+",NetWrokAvailable,"+"notShowRetryView " + "current network status = "+ NetUtils.getNetworkType()
                +NetUtils.getWiFiNameMsg()
                +"  getDnsServers = "+NetUtils.getDnsServers()
                + "  errorCode = " + error.getErrorCode()
                +"  description = " + error.getDescription()
                +"  WebResourceRequest.getUrl = "+request.getUrl()
                +"  WebResourceRequest.isForMainFrame = "+request.isForMainFrame()
                +"  mCurrentUrl = " + mCurrentUrl);
            }else{
                if(request.isForMainFrame()){
                    mIsError = true;
                    showRetryView();
                    GrabLogUtils.write("HelpWebView"+ "  onReceivedError"+" ，showRetryView,  " + " current network status = "+ NetUtils.getNetworkType()
                            +NetUtils.getWiFiNameMsg()
                            +"  getDnsServers = "+NetUtils.getDnsServers()
                            + "  errorCode = " + error.getErrorCode()
                            +"  description = " + error.getDescription()
                            +"  WebResourceRequest.getUrl = "+request.getUrl()
                            +"  WebResourceRequest.isForMainFrame = "+request.isForMainFrame()
                            +"  mCurrentUrl = " + mCurrentUrl);
                }
            }
        }

        /**
         * Only logs HTTP error responses; the page and error state are left unchanged.
         */
        @TargetApi(23)
        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(webView, request, errorResponse);
            GrabLogUtils.write("HelpWebView"+ "  onReceivedHttpError "+" current network status = "+ NetUtils.getNetworkType()
                    +NetUtils.getWiFiNameMsg()
                    +"  getDnsServers = "+NetUtils.getDnsServers()
                    + "  errorCode = " + errorResponse.getStatusCode()
                    +"  WebResourceRequest.getUrl = "+request.getUrl()
                    +"  ReasonPhrase = "+ errorResponse.getReasonPhrase()
                    +"  WebResourceRequest.isForMainFrame = "+request.isForMainFrame()
                    +"  mCurrentUrl = " + mCurrentUrl);
        }

        /**
         * The checks run in order. The first two payment URL prefixes are handed to an external
         * app, with a toast if none is installed. When the last hit test found no link or image,
         * the URL is reported and OrionWebViewUtil.checkUrl decides. Otherwise the local checkUrl
         * runs: URLs it consumes return true, and network URLs are recorded and reported, then
         * either left to the web view (API 26+) or loaded manually after a cookie sync.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if(url==null) return  false;
            if (url.startsWith("weixin://wap/pay?")) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    ToastUtils.showToast(R.string.orion_sdk_tips_install_weixin);
                }
                return true;
            } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(R.string.orion_sdk_tips_install_alipay);
                }
                return true;
            } else if (view.getHitTestResult().getType() == WebView.HitTestResult.UNKNOWN_TYPE) {
                LogUtils.d("HelpWebView"+"  shouldOverrideUrlLoading " + "WebView.HitTestResult.UNKNOWN_TYPE ，url = " + url);
                GrabLogUtils.write("HelpWebView"+"  shouldOverrideUrlLoading " +"WebView.HitTestResult.UNKNOWN_TYPE ，url = " + url);
                report(url);
                return OrionWebViewUtil.checkUrl(mActivity, url);
            } else {
                GrabLogUtils.write("HelpWebView shouldOverrideUrlLoading "+"，after OrionWebViewUtil.checkContentUrl" + "url = " + url);
                if (!checkUrl(getActivity(), url)) {
                    mCurrentUrl = url;
                    report(mCurrentUrl);
                    // From API 26, returning false lets the web view load the URL itself; below
                    // that, the code syncs cookies and loads the URL explicitly, returning true so
                    // it is not loaded twice.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        return false;
                    }
                    if (isTrustedUrl(url)) {
                        OrionWebViewUtil.syncWebCookies(mActivity, url);
                    }
                    view.loadUrl(url);
                    return true;
                } else {
                    return true;
                }
            }
        }

        /**
         * 记录页面访问的url
         */
        private void recordUrl(String url) {
            if (!TextUtils.isEmpty(url)) {
                String simpleUrl = url.replace("http:", "").replace("https:", "");
                String lastPageUrl = getLastPageUrl();
                if (lastPageUrl != null) {
                    String lastPageSimpleUrl = lastPageUrl.replace("http:", "").replace("https:", "");
                    if (!simpleUrl.equalsIgnoreCase(lastPageSimpleUrl)) {
                        mUrls.push(url);
                    }
                } else {
                    mUrls.push(url);
                }
            } else {
                // A start with an empty URL restores the page that the redirect handling removed,
                // at most once.
                if (!TextUtils.isEmpty(mUrlBeforeRedirect)) {
                    mUrls.push(mUrlBeforeRedirect);
                    mUrlBeforeRedirect = null;
                }
            }
        }

        /**
         * 弹出当前页面，返回上一个页面的url，不足两条记录时返回null
         */
        String popLastPageUrl() {
            // The popped previous URL is pushed again by recordUrl when goBack starts that page.
            if (mUrls.size() >= 2) {
                mUrls.pop();
                return mUrls.pop();
            } else {
                return null;
            }
        }

        void clear() {
            mUrls.clear();
        }

        /**
         * Reads the top without removing it and gives null for an empty stack; it is synchronized
         * because bridge calls on other threads reach it through isTrustedPage.
         */
        private synchronized String getLastPageUrl() {
            return mUrls.size() > 0 ? mUrls.peek() : null;
        }
    }

    private void registerInverseControlListener() {
        OrionSpeakerStatusManager.getInstance().registerListener(mOrionISpeakerStatusCallback);
    }

    /**
     * A null status leaves networkStatus unchanged; a failed query only logs and also keeps the
     * last known value, which starts true.
     */
    private OrionISpeakerStatusCallback mOrionISpeakerStatusCallback = new OrionISpeakerStatusCallback() {
        @Override
        public void onSucceed(SpeakerStatus speakerStatus) {
            if (speakerStatus != null) {
                networkStatus = speakerStatus.isNetworOk();
            }
            LogUtils.d("updateSpeakerStatus" + ", speakerStatus:" + speakerStatus);
            if (mWebView != null) {
                LogUtils.d("updateSpeakerStatus" + ", mWebView.getUrl():" + mWebView.getUrl());
                GrabLogUtils.write( "HelpWebView"+" " +" updateSpeakerStatus, mWebView.getUrl() = " + mWebView.getUrl());
            }
        }

        @Override
        public void onFailed(int code, String message) {
            LogUtils.d("orion webview get speaker status failed, code:" + code + ", msg:" + message);
            GrabLogUtils.write("HelpWebView"+" orion webview get speaker status failed, code:" + code + ", msg:" + message);
        }
    };

    private void updateSpeakerStatus(SpeakerStatus speakerStatus) {
        if (speakerStatus != null && mWebView != null) {
            LogUtils.d("updateSpeakerStatus" + ", speakerStatus json:" + new Gson().toJson(speakerStatus));
            GrabLogUtils.write("HelpWebView"+" updateSpeakerStatus, speakerStatus json:" + new Gson().toJson(speakerStatus));
            mWebView.loadUrl("javascript:synchronizeSpeakerStatus("+new Gson().toJson(speakerStatus)+")");
            GrabLogUtils.write("HelpWebView"+" updateSpeakerStatus, mWebView.loadUrl = javascript:synchronizeSpeakerStatus("+new Gson().toJson(speakerStatus)+")");
        }
    }

    private boolean checkAwakeUrl(Context context, String url) {
        return false;
    }

    /**
     * Hands "tel:" URLs to PublicMethod.call and consumes them.
     */
    private boolean checkCallUp(Context context, String url) {
        if (url.startsWith("tel:")) {
            PublicMethod.call(getActivity(), url);
            return true;
        }
        return false;
    }

    /**
     * Returns false for http and https URLs, so the web view loads them. Schemes accepted by
     * canJumpForWeb go to the host jump listener if one is set, and are consumed even when none
     * is. Anything else is consumed only if checkCallUp or checkAwakeUrl handles it.
     */
    private boolean checkUrl(Context context, String url) {
        if (URLUtil.isNetworkUrl(url)) {
            return false;
        } else if (OrionWebViewUtil.canJumpForWeb(url)) {
            BaseApp.HostJumpListener hostJumpListener = BaseApp.getInstance().getHostJumpListener();
            if(hostJumpListener!=null){
                hostJumpListener.onClick(url);
            }
            return true;
        } else {
            return checkCallUp(context, url)
                    || checkAwakeUrl(context, url);
        }
    }

    /**
     * 下单接口H5 JSAPI
     */
    @JavascriptInterface
    public void goPay(String data) {
        Log.d("test_pay", "goPay:" + data);
        GrabLogUtils.write("HelpWebView"+"JavascriptInterface "+"test_pay ，" + " goPay:" + data);
        PlaceOrderSlotsBean slotsBean = new Gson().fromJson(data, PlaceOrderSlotsBean.class);
    }

    /**
     * Forwards the page's raw string to H5Report without parsing it here.
     */
    @JavascriptInterface
    public void reportWebInfo(String data) {
        GrabLogUtils.write("HelpWebView"+" JavascriptInterface "+" reportWebInfo,jsonData = " + data);
        LogUtils.d("testReport reportWebInfo from H5:" + data);
        H5Report.report(data);
    }

    /**
     * The string goes back to the calling script synchronously; the page gets null unless
     * isTrustedPage passes.
     */
    @JavascriptInterface
    public String getUserInfo() {
        if (!isTrustedPage()) {
            return null;
        }
        String userInfo = OrionWebViewUtil.getUserInfo();
        GrabLogUtils.write("HelpWebView"+"JavascriptInterface "+" getUserInfo");
        return userInfo;
    }

    /**
     * Refuses when the speaker was last reported offline, and shows the dialog when a screen-mode
     * device has child mode on. For the listed modes, the parsed volume is turned into a string
     * and repacked into another action value before sending; other modes send the parsed value as
     * is. The current time in milliseconds is passed as a string identifier. Bad or empty JSON
     * ends in the catch and is logged.
     */
    @JavascriptInterface
    public void vodService(String data) {
        LogUtils.d("vodService, vodJson:" + data);
        GrabLogUtils.write("HelpWebView"+ "  JavascriptInterface "+" vodService, vodJson:" + data);
        try {
            if (networkStatus == false) {
                ToastUtils.showToast("当前音箱已离线");
                return;
            }
            if (OrionSpeakerMode.isModeScreen() && Constant.getChildModel(Constant.getSpeakerSn())) {
                showChildModelDialog();
                return;
            }
            if (OrionSpeakerMode.isModeNanoMobile()
                    || OrionSpeakerMode.isMODEXYCostDown()
                    || OrionSpeakerMode.isModeHomeMobile()
                    || OrionSpeakerMode.isModeNanoUnicom()
                    || OrionSpeakerMode.isModeHomeUnicom()
                    || OrionSpeakerMode.isModeScreen()) {
                Slots.InverseControlAction.ActionValue actionValue = new Gson().fromJson(data, Slots.InverseControlAction.ActionValue.class);
                Slots.InverseControl.ActionValue actionValue1 = new Slots.InverseControl.ActionValue(actionValue.volume + "", actionValue.album_id, actionValue.track_id);
                XYInverseControlManager.inverseControl(mActivity, System.currentTimeMillis() + "", "3", "3", actionValue1, null);
            } else {
                Slots.InverseControlAction.ActionValue actionValue = new Gson().fromJson(data, Slots.InverseControlAction.ActionValue.class);
                OrionInverseControlManager.inverseControl(mActivity, System.currentTimeMillis() + "", "3", actionValue, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            GrabLogUtils.write(e);
        }
    }

    /**
     * 交给宿主下单，并把结果回调给H5
     */
    private void startOrderPage(XYSpeakerHistory.ListBean.ResponseBean.OrderBean orderBean) {
        try {
            BaseApp.HostJumpListener hostJumpListener = BaseApp.getInstance().getHostJumpListener();
            if(hostJumpListener!=null){
                hostJumpListener.onOrder(mActivity, orderBean, new WebOrderCallback() {
                    @Override
                    public void onError(String code, String message) {
                        Log.d("test_pay", "placeOrder code:" + code + ", msg:" + message);
                        GrabLogUtils.write("HelpWebView"+"test_pay ，" + "placeOrder code:" + code + ", msg:" + message);
                        if (mWebView != null) {
                            mWebView.loadUrl("javascript:payStatusCallBack(" + getPayStatus(HelpWebView.STATUS_ORDER, code, message) + ")");
                            GrabLogUtils.write("HelpWebView"+"placeOrder，onFailed load url =  javascript:payStatusCallBack(" + getPayStatus(HelpWebView.STATUS_ORDER, code, message) + ")");
                        }
                    }

                    @Override
                    public void onSuccess(String msg) {
                        Log.d("test_pay", "placeOrder msg:" + msg);
                        GrabLogUtils.write("HelpWebView"+"test_pay ，" + "placeOrder msg:" + msg);
                        if (mWebView != null) {
                            mWebView.loadUrl("javascript:payStatusCallBack(" + getPayStatus(HelpWebView.STATUS_ORDER, "200", msg) + ")");
                            GrabLogUtils.write("HelpWebView"+"placeOrder，onFailed load url =  javascript:payStatusCallBack(" + getPayStatus(HelpWebView.STATUS_ORDER, "200", msg) + ")");
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            GrabLogUtils.write("HelpWebView startOrderPage e :" + e.getMessage());
        }
    }

    /**
     * 生成回调给H5的统一状态参数
     */
    public String getPayStatus(String type, String code, String message) {
        // Each value is quoted with JSONObject.quote while the keys stay bare, so the result is a
        // JavaScript object literal rather than strict JSON. For example, ("2", "200", "ok") gives
        // {type:"2",code:"200",message:"ok"}, ready to splice into a javascript: call.
        LogUtils.d("getPayStatus type:" + type + ",code:" + code + ",message:" + message);
        GrabLogUtils.write("HelpWebView"+"getPayStatus type:" + type + ",code:" + code + ",message:" + message);
        return String.format(Locale.getDefault(), "{type:%s,code:%s,message:%s}", JSONObject.quote(type), JSONObject.quote(code), JSONObject.quote(message));
    }

    public void showChildModelDialog() {
        // The dialog cannot be dismissed by touching outside it or by pressing back, so one of the
        // two buttons must be tapped; the positive button opens the child-mode page through an
        // internal scheme link.
        CommonDialog dialog = DialogUtil.createAlertDialog(getContext(), "正在使用儿童模式",
                "当前「小雅AI图书馆」处在儿童模式，请到设备端点播内容或退出【儿童模式】后使用手机点播。",
                "去退出",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        JumpUtil.goToWhere("ovs://childmode?source=我页");
                        dialog.dismiss();
                    }
                },
                "知道了",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        dialog.setButtonColor(DialogInterface.BUTTON_POSITIVE, R.color.black);
        dialog.setButtonColor(DialogInterface.BUTTON_NEGATIVE, R.color.black);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * 更新播放器上放的距离
     */
    @JavascriptInterface
    public void setPlayerMargin(final int visible) {
        // Any nonzero value means a button is present: 1 gives a 70dp margin, and 0 gives 15dp.
        updatePlayerMargin(visible != 0);
        GrabLogUtils.write("HelpWebView"+" JavascriptInterface "+" setPlayerMargin,margin = " + (visible));
    }

    private void updatePlayerMargin(final boolean hasButton) {
        GrabLogUtils.write("HelpWebView"+" updatePlayerMargin " + " hasButton= " + hasButton);
        // Posted to the UI thread because bridge calls arrive on another thread; the cast requires
        // the host activity to be a BaseActivity, and any failure is logged.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mActivity != null) {
                        ((BaseActivity)mActivity).updateMargin(hasButton ? DensityUtil.dip2px(mActivity, 70) : DensityUtil.dip2px(mActivity, 15));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    GrabLogUtils.write(e);
                }
            }
        });
    }

    /**
     * @description H5获取本地数据，客户端将本地保存的相关数据通过回调的形式传递给H5
     */
    @JavascriptInterface
    public void getValuesFromNativeByKeys(final String data) {
        // The input is comma-separated: the first item is echoed back as "intention", and each
        // later item is looked up as a stored key. For example, "init,a,b" returns
        // {"intention":"init","a":<stored a>,"b":<stored b>} to
        // hybrid.getValuesFromNativeCallback. Input with fewer than two items, or a page failing
        // isTrustedPage, gets no callback.
        Log.d(TAG, "getValuesFromNativeByKeys keyJson:" + data);
        GrabLogUtils.write("HelpWebView"+"getValuesFromNativeByKeys keyJson:" + data);
        if (!TextUtils.isEmpty(data) && isTrustedPage()) {
            try {
                String[] keyList = data.split(",");
                if (keyList.length > 1) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("intention", keyList[0]);
                    for (int i = 1; i < keyList.length; i++) {
                        jsonObject.put(keyList[i], SpUtils.getString(keyList[i]));
                    }
                    final String result = jsonObject.toString();
                    if (mWebView != null && mActivity != null) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mWebView.loadUrl("javascript:hybrid.getValuesFromNativeCallback(" + result + ")");
                                Log.d(TAG, "getValuesFromNativeByKeys load url = javascript:hybrid.getValuesFromNativeCallback(" + result + ")");
                                GrabLogUtils.write("HelpWebView"+"getValuesFromNativeByKeys load url = javascript:hybrid.getValuesFromNativeCallback(" + result + ")");
                            }
                        });
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * @description 客户端存储数据，页面有数据需要客户端存储时，客户端需要将存储的结果回调给H5
     */
    @JavascriptInterface
    public void saveDataToNative(final String data) {
        // The first key's value is not stored; it is sent back as the completion identifier, and
        // every later pair is saved. For example, {"cb":"id1","a":"1"} saves a=1 and then calls
        // saveDicToNativeComplete("id1"). This relies on Android's JSONObject iterating keys in
        // the order they were written; malformed JSON is printed and gets no callback.
        Log.d(TAG, "saveDataToNative saveLocalJson:" + data);
        GrabLogUtils.write("HelpWebView"+"saveDataToNative saveLocalJson:" + data);
        if (!isTrustedPage()) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            Iterator keys = jsonObject.keys();
            String key1 = "";
            if (keys.hasNext()) {
                key1 = jsonObject.getString((String) keys.next());
            }
            while (keys.hasNext()) {
                String key = (String) keys.next();
                String value = jsonObject.getString(key);
                SpUtils.saveString(key, value);
            }
            if (mWebView != null && mActivity != null) {
                final String finalKey = key1;
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mWebView.loadUrl("javascript:hybrid.saveDicToNativeComplete(\"" + finalKey + "\")");
                        Log.d(TAG, "saveDataToNative load url = javascript:hybrid.saveDicToNativeComplete(\"" + finalKey + "\")");
                        GrabLogUtils.write("HelpWebView"+"saveDataToNative load url = javascript:hybrid.saveDicToNativeComplete(\"" + finalKey + "\")");
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param newUrl 带参数的新链接
     */
    @JavascriptInterface
    public void loadURL(String newUrl) {
        // URLs that OrionWebViewUtil.checkUrl consumes are not loaded. Others have their cookies
        // synced when isTrustedUrl passes and are loaded on the UI thread; the null-check inside
        // the runnable covers a web view destroyed before it runs.
        Log.d(TAG, "loadURL url = " + newUrl);
        try{
            GrabLogUtils.write("HelpWebView"+"loadURL url = " + newUrl);
            if (TextUtils.isEmpty(newUrl)) return;
            if (!OrionWebViewUtil.checkUrl(getActivity(), newUrl)) {
                if (isTrustedUrl(newUrl)) {
                    OrionWebViewUtil.syncWebCookies(mActivity,newUrl);
                }
                final String finalUrl = newUrl;
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(mWebView!=null){
                            mWebView.loadUrl(finalUrl);
                        }
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * @description 页面调用此接口进行打开dialog
     */
    @JavascriptInterface
    public void dialog(String dataJson) {
        // All dialog parsing and display are delegated to OrionJSHandler, along with the web view
        // for any reply.
        Log.d(TAG, "dialog json = " + dataJson);
        GrabLogUtils.write("HelpWebView"+"dialog json = " + dataJson);
        OrionJSHandler.dialog(mActivity,mWebView, dataJson);
    }

}
