/*
 * Hosts the task H5 page in a WebView and bridges it to native code. initView sets up the WebView,
 * its clients and touch handling, and loadData loads the task URL. The page calls back through the
 * methods exposed under the name JSBridge, for example to close the screen, fetch user info,
 * report data or open another URL. goToWhere routes every link the page follows either to the host
 * app or to a new web page activity. mIsError ties the error callbacks to load progress, so the
 * content view is shown only for a load that has not failed.
 */
package com.sdk.orion.lib.taskcloud.web;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalrovo.tools.NetUtils;
import com.sdk.orion.lib.taskcloud.R;
import com.sdk.orion.lib.taskcloud.utils.PaperDesc;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.activity.BaseActivity;
import com.sdk.orion.ui.baselibrary.activity.FragActivityBuilder;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.infoc.H5Report;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.ui.baselibrary.utils.StatusBarUtils;
import com.sdk.orion.ui.baselibrary.web.OrionWebViewPage;
import com.sdk.orion.ui.baselibrary.web.OrionWebViewUtil;
import com.sdk.orion.ui.baselibrary.web.TaskUrls;
import com.sdk.orion.ui.baselibrary.widget.dialog.OrionLoadingDialog;
import com.sdk.orion.utils.GrabLogUtils;

import java.io.IOException;

/**
 * 任务的Fragment
 */
public class TaskFragment extends BaseFragment {

    private static final String TAG = "TaskFragment";
    /**
     * Progress value the WebView reports once a page is fully loaded.
     */
    private final static int LOAD_PROGRESS_NUMBER = 100;

    /**
     * Read once when the fragment is created. loadData skips loading when it is empty.
     */
    private String mUrl = TaskUrls.getTaskUrl();

    private WebView mWebView;
    /**
     * Set only when a main-frame error happens with no network, which shows the retry view. It is
     * cleared at the start of every load, so onProgressChanged can show content again.
     */
    private boolean mIsError;                   // 是否网络错误
    private OrionLoadingDialog mLoadingDialog;

    /**
     * Vertical band of a slider inside the page, reported by getH5ViewPagerInfo in units the touch
     * listener multiplies by mDensity. While it is null, touches are left alone.
     */
    private PaperDesc mPagerDesc;
    /**
     * Converts the page's coordinates to screen pixels. initView sets it before the touch listener
     * is attached.
     */
    private float mDensity;                     // 屏幕密度

    /**
     * webview ViewPage 解决滑动视频页面和 ViewPage页面 手势滑动冲突的问题
     */
    private View.OnTouchListener viewPageOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            final float rawY = event.getRawY();
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Only the down event decides, and the intercept request then holds for the
                    // rest of that gesture.
                    if (mPagerDesc != null) {
                        // 是否点到 ViewPage
                        boolean touchViewPage = false;
                        int startY = mPagerDesc.top;
                        int endY = mPagerDesc.bottom;

                        // rawY可能竟比startY小也许是按照了状态栏
                        startY = (int) (startY * mDensity);
                        endY = (int) (endY * mDensity);
                        // With top 100, bottom 300 and density 3, the band is 300..900 px, shifted
                        // to 320..920. A touch at rawY 500 falls inside it, so the WebView asks
                        // its parents not to intercept and the page slider gets the swipe.
                        startY += 20;
                        endY += 20;

                        if (rawY > startY && rawY < endY)
                            touchViewPage = true;

                        if (touchViewPage) {
                            mWebView.requestDisallowInterceptTouchEvent(true);
                        } else
                            mWebView.requestDisallowInterceptTouchEvent(false);
                    }
                    break;

            }
            // Returning false lets the WebView still receive and handle the event itself.
            return false;
        }
    };

    /**
     * Opens this fragment in its own activity through the builder. The title is blanked when
     * OrionResConfig.isXiaobao() is true, and the top bar is kept while its divider is hidden.
     */
    public static void startWebViewActivity(Context context, String title) {
        FragActivityBuilder.create(context, TaskFragment.class)
                .title(OrionResConfig.isXiaobao() ?  "" : title) // 添加title
                .hideTop(false)
                .hideDivider(true)
                .start();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.orion_fragment_task;
    }

    @Override
    protected void initView() {
        mWebView = (WebView) mContentView.findViewById(R.id.wv_webview);
        final BaseActivity context = (BaseActivity) mActivity;
        if (context.hasHandleStatusBar()) {
            // 留出状态栏高度
            StatusBarUtils.setViewPadding(findViewById(R.id.ll_title));
        }

        // initData must run after mWebView is found, since it configures that view and registers
        // the bridge.
        initData();
        mWebView.setWebViewClient(new TaskWebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                Log.d(TAG, "onProgressChanged =  " + newProgress + ", url = " + view.getUrl() + ", mIsError:" + mIsError);
                // Both conditions are needed: a failed load can still reach 100, and in that case
                // the retry view must stay instead of the content.
                if (newProgress >= LOAD_PROGRESS_NUMBER && !mIsError) {
                    showContentView();
                }
            }
        });
        // Density must be known before touches arrive, which is why it is set before the listener
        // is attached on the next line.
        mDensity = getActivity().getApplication().getResources().getDisplayMetrics().density;
        mWebView.setOnTouchListener(viewPageOnTouchListener);
        initLoadingHelper(mWebView);
    }


    private void initData() {
        // Exposes every @JavascriptInterface method of this fragment to page scripts as the global
        // JSBridge object. Those calls arrive on a background thread, not the UI thread.
        mWebView.addJavascriptInterface(this, "JSBridge");

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true); //允许使用js
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);  // 支持通过JS打开新窗口
        webSettings.setSupportMultipleWindows(true);
        // Below KitKat, images are held back during the load so text renders first, and
        // onPageFinished turns image loading back on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and above, the page may load some plain HTTP resources even when it is
            // served over HTTPS.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

    }

    /**
     * Watches page loads for the fragment. It notifies the page when a load finishes, turns every
     * navigation into a goToWhere call, maps errors without network to the retry view, and serves
     * any min.js request from a bundled asset.
     */
    class TaskWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.d(TAG, "onPageFinished url:" + url);
            GrabLogUtils.write(TAG + "  onPageFinished ，url = " + url);

            // 页面加载结束后执行
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // On KitKat and above, calls the page's hybrid.pageLoadFinish and
                // hybrid.loadCompleted functions and only logs their results. Older versions skip
                // both calls.
                mWebView.evaluateJavascript("javascript:hybrid.pageLoadFinish()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        GrabLogUtils.write(TAG + "  evaluateJavascript , " + "javascript:hybrid.pageLoadFinish()" + "onReceiveValue = " + value);
                    }
                });

                mWebView.evaluateJavascript("javascript:hybrid.loadCompleted()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        GrabLogUtils.write(TAG + "  evaluateJavascript , " + "javascript:hybrid.loadCompleted()" + "onReceiveValue = " + value);
                    }
                });
            }
            // Pairs with initData: on pre-KitKat devices, this is where images start loading.
            if (!mWebView.getSettings().getLoadsImagesAutomatically()) {
                mWebView.getSettings().setLoadsImagesAutomatically(true);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load instead of proceeding.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A null URL is left to the WebView to handle itself.
            if (url == null) return false;
            Log.d(TAG, "shouldOverrideUrlLoading url:" + url);
            GrabLogUtils.write(TAG + " shouldOverrideUrlLoading ，after OrionWebViewUtil.checkContentUrl" + "url = " + url);
            goToWhere(url);
            // Returning true means the WebView never follows a link on its own. Every non-null
            // URL, including ones on the same site, goes through goToWhere.
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // On M and above the request-based overload handles errors, so this one acts only on
            // older versions and an error is not handled twice.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                if (NetUtil.checkNetWrokAvailable(BaseApp.getAppContext())) {
                    Log.d(TAG, "onReceivedError ,NetWrokAvailable,notShowRetryView"
                            + " current network status = " + NetUtils.getNetworkType() + "  getDnsServers = " +
                            NetUtils.getDnsServers() + "  errorCode = " + errorCode + "  description = " + description + "  failingUrl = " + failingUrl);
                    GrabLogUtils.write(TAG + "  onReceivedError ,NetWrokAvailable,notShowRetryView" + " current network status = " +
                            NetUtils.getNetworkType() + "  getDnsServers = " + NetUtils.getDnsServers() + "  errorCode = "
                            + errorCode + "  description = " + description + "  failingUrl = " + failingUrl);
                } else {
                    // Set before showRetryView, so a later progress of 100 does not show content
                    // over the retry view.
                    mIsError = true;
                    showRetryView();
                    GrabLogUtils.write(TAG + "  onReceivedError ，showRetryView," + "  current network status = " + NetUtils.getNetworkType() + "  getDnsServers = " +
                            NetUtils.getDnsServers() + "  errorCode = " + errorCode + "  description = " + description + "  failingUrl = " + failingUrl);
                }
            }
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // 新版本，只在M的时候才有用
            super.onReceivedError(view, request, error);
            // With the network up the error is only logged, so a failed load may still end in the
            // content view.
            if (NetUtil.checkNetWrokAvailable(BaseApp.getAppContext())) {
                GrabLogUtils.write(TAG + "  onReceivedError" + ",NetWrokAvailable,notShowRetryView" + " current network status = " +
                        NetUtils.getNetworkType() + "  getDnsServers = " + NetUtils.getDnsServers() + "  errorCode = " + error.getErrorCode() + "  description = "
                        + error.getDescription() + "  WebResourceRequest.getUrl = " + request.getUrl() + "  WebResourceRequest.isForMainFrame = " + request.isForMainFrame());
                Log.d(TAG, "onReceivedError" + ",NetWrokAvailable,notShowRetryView" + " current network status = " +
                        NetUtils.getNetworkType() + "  getDnsServers = " + NetUtils.getDnsServers() + "  errorCode = " + error.getErrorCode() + "  description = "
                        + error.getDescription() + "  WebResourceRequest.getUrl = " + request.getUrl() + "  WebResourceRequest.isForMainFrame = " + request.isForMainFrame());

            } else {
                // Failures of subresources such as images or scripts are ignored; only the main
                // page load switches to the retry view.
                if (request.isForMainFrame()) {
                    mIsError = true;
                    showRetryView();
                    GrabLogUtils.write(TAG + "  onReceivedError ，showRetryView current network status = " +
                            NetUtils.getNetworkType() + "  getDnsServers = " + NetUtils.getDnsServers() + "  errorCode = " +
                            error.getErrorCode() + "  description = " + error.getDescription() + "  WebResourceRequest.getUrl = " + request.getUrl() + "  WebResourceRequest.isForMainFrame = " + request.isForMainFrame());
                    Log.d(TAG, "onReceivedError ，showRetryView current network status = " +
                            NetUtils.getNetworkType() + "  getDnsServers = " + NetUtils.getDnsServers() + "  errorCode = " +
                            error.getErrorCode() + "  description = " + error.getDescription() + "  WebResourceRequest.getUrl = " + request.getUrl() + "  WebResourceRequest.isForMainFrame = " + request.isForMainFrame());
                }
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Any request whose URL contains min.js, such as one ending in lib.min.js, is answered
            // with the single bundled asset named min.js instead of the network. If that asset
            // cannot be opened, the error is logged and the request proceeds normally.
            if (Build.VERSION.SDK_INT >= 21 && request.getUrl().toString().contains("min.js")) {
                GrabLogUtils.write(TAG + "  shouldInterceptRequest " + " open" + "min.js");
                try {
                    WebResourceResponse webResourceResponse = new WebResourceResponse("application/x-javascript", "utf-8", getResources().getAssets().open("min.js"));
                    return webResourceResponse;
                } catch (IOException e) {
                    Log.d(TAG, "shouldInterceptRequest IOException:" + e.getMessage());
                    GrabLogUtils.write(e);
                }
            }
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Same substitution for the URL-string callback, which older WebViews use.
            if (url.contains("min.js")) {
                GrabLogUtils.write(TAG + "  shouldInterceptRequest " + " open" + "min.js");
                try {
                    WebResourceResponse webResourceResponse = new WebResourceResponse("application/x-javascript", "utf-8", getResources().getAssets().open("min.js"));
                    return webResourceResponse;
                } catch (IOException e) {
                    Log.d(TAG, "shouldInterceptRequest IOException:" + e.getMessage());
                    GrabLogUtils.write(e);
                }
            }
            return super.shouldInterceptRequest(view, url);
        }
    }

    @Override
    public void loadData(boolean forceReload) {
        Log.d(TAG, "loadData mUrl:" + mUrl);
        // An empty URL leaves the WebView untouched and keeps mIsError as it was.
        if (!TextUtils.isEmpty(mUrl)) {
            mIsError = false;
            mWebView.loadUrl(mUrl);
            GrabLogUtils.write(TAG + "load url = " + mUrl);
        }
    }

    @Override
    protected void reLoadData() {
        // Reloads whatever page the WebView currently shows rather than mUrl, and clears the error
        // flag first so a successful retry can reveal the content.
        super.reLoadData();
        mIsError = false;
        mWebView.reload();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the view from its parent before destroying it, and drops both clients so no
        // callback reaches this fragment afterwards. Nulling the field turns a second call into a
        // no-op.
        if (mWebView != null) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.destroy();
            mWebView = null;
        }
    }

    @JavascriptInterface
    public void closeWebView() {
        GrabLogUtils.write(TAG + "JavascriptInterface  closeWebView ");
        getActivity().finish();
    }

    @JavascriptInterface
    public String getUserInfo() {
        // Hands the user info string from OrionWebViewUtil back to the page as the result of the
        // script call.
        String userInfo = OrionWebViewUtil.getUserInfo();
        GrabLogUtils.write(TAG + "JavascriptInterface  getUserInfo");
        return userInfo;
    }


    @JavascriptInterface
    public void showLoading() {
        GrabLogUtils.write(TAG + " JavascriptInterface  showLoading");
    }


    @JavascriptInterface
    public void dismissLoading() {
        GrabLogUtils.write(TAG + " JavascriptInterface  dismissLoading");
    }

    @JavascriptInterface
    public void loadURL(final String url) {
        Log.d(TAG, "loadURL url = " + url);
        GrabLogUtils.write(TAG + "loadURL url = " + url);
        // Bridge calls run off the UI thread, so goToWhere, which starts activities, is posted to
        // the UI thread. Empty or null URLs are dropped.
        if (!TextUtils.isEmpty(url)) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    goToWhere(url);
                }
            });
        }
    }

    @JavascriptInterface
    public void getH5ViewPagerInfo(int x, int y, int width, int height) {
        GrabLogUtils.write(TAG + "JavascriptInterface  " + "x = " + x + " y= " + y + " width = " + width + " height =" + height);
        // Stores the slider box the page reports. For example, x 0, y 100, width 360, height 200
        // gives PaperDesc(100, 0, 360, 300). A later call replaces the earlier box, and the touch
        // listener reads it on its next down event.
        mPagerDesc = new PaperDesc(y, x, x + width, y + height);
    }

    @JavascriptInterface
    public void reportWebInfo(String jsonData) {
        GrabLogUtils.write(TAG + "JavascriptInterface  " + "reportWebInfo " + " jsonData= " + jsonData);
        // Passes the page's JSON string to H5Report unchanged.
        H5Report.report(jsonData);
    }

    @JavascriptInterface
    public void setTitle(String title) {
        GrabLogUtils.write(TAG + "JavascriptInterface  " + "setTitle = " + " " + title);
    }

    @JavascriptInterface
    public void setTitle(String title, String color) {
        GrabLogUtils.write(TAG + "JavascriptInterface  " + "setTitle = " + " " + title + "  color = " + color);
    }

    @JavascriptInterface
    public void setTitleBarLeft(final boolean isVisible) {
        GrabLogUtils.write(TAG + "JavascriptInterface  " + "setTitleBarLeft isVisible = " + isVisible);
    }

    @JavascriptInterface
    public void setTitleBarRight(final boolean isVisible, String tx, String titleColor, final String placeHolderUrl) {

        GrabLogUtils.write(TAG + "JavascriptInterface  " + "setTitleBarRight isVisible = " + isVisible + " tx = " + tx + " colour = " + titleColor + " url=" + placeHolderUrl);
    }

    /**
     * Above android 4.4 method.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @JavascriptInterface
    public void setTitleBarRight(final boolean isVisible, String tx, String titleColor) {
        GrabLogUtils.write(TAG + "JavascriptInterface  " + "setTitleBarRight isVisible = " + isVisible + " tx = " + tx + " colour = " + titleColor);
    }

    private void handleTitleBarDisplay(boolean isVisible, String title, String titleColor) {

    }

    @JavascriptInterface
    public void setTitleBarStyle(int styleType) {
        GrabLogUtils.write(TAG + "JavascriptInterface  " + "setTitleBarStyle styleType = " + styleType);
    }

    @JavascriptInterface
    public void setTitleBarBgColour(String colour) {
        GrabLogUtils.write(TAG + "JavascriptInterface  " + "setTitleBarBgColour colour = " + colour);
    }

    private void goToWhere(final String url) {
        // URLs that OrionWebViewUtil.canJumpForWeb accepts go to the host app's jump listener, and
        // nothing happens if no listener is registered. All other URLs open in a new
        // OrionWebViewPage activity with the URL under the url extra.
        if (OrionWebViewUtil.canJumpForWeb(url)) {
            BaseApp.HostJumpListener hostJumpListener = BaseApp.getInstance().getHostJumpListener();
            if (hostJumpListener != null) {
                hostJumpListener.onClick(url);
            }
        } else {

            // The new page opens with a blank title and its title bar shown. The intent is built
            // from the application context and carries the new-task flag.
            Intent intent = FragActivityBuilder.create(BaseApp.getAppContext(), OrionWebViewPage.class, false)
                    .title("")
                    .hideTop(false)
                    .hideDivider(true)
                    .setTitleBarConfiguration(true)
                    .putExtra("url", url)
                    .getIntent()
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
}
