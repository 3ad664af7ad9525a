/*
 * Hosts a web page in a fragment and links it to the native screen around it. initArguments reads
 * the launch extras. initView then installs the bridge, picks one of two WebViewClient variants
 * and tunes the settings. loadData starts the first load. The stack client keeps its own URL
 * stack, which drives the back button. The normal client opens tapped links in a new instance of
 * this page instead. Page script reaches the native methods through the object named JSBridge, for
 * the title bar, the loading dialog and playback requests. The client callbacks, the title bar
 * handlers and the speaker-status listener share the fields mIsError, mTitle and networkStatus.
 */
package com.sdk.orion.ui.baselibrary.web;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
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
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.activity.BaseActivity;
import com.sdk.orion.ui.baselibrary.activity.FragActivityBuilder;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.infoc.record.h5.H5DetailReport;
import com.sdk.orion.ui.baselibrary.infoc.record.h5.H5ListPageReport;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionISpeakerStatusCallback;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionInverseControlManager;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionSpeakerStatusManager;
import com.sdk.orion.ui.baselibrary.miniplayer.api.XYInverseControlManager;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.utils.JumpUtil;
import com.sdk.orion.ui.baselibrary.utils.LogUtils;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;
import com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog;
import com.sdk.orion.ui.baselibrary.widget.dialog.OrionLoadingDialog;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.GrabLogUtils;
import com.sdk.orion.utils.OrionSpeakerMode;
import com.sdk.orion.utils.ParamsUtils.Slots;
import com.ximalaya.ting.android.xmutil.webview.FixCrashWebViewClient;
import com.ximalaya.ting.android.xmutil.webview.WebViewLoadUrlListener;

import java.io.IOException;
import java.util.Stack;

/**
 * <p>webView页面</p>
 */
@SuppressLint("SetJavaScriptEnabled")
public class OrionWebViewPage extends BaseFragment {
    
    /**
     * Request code for the pre-5.0 chooser path; onActivityResult uses it to route the result to
     * mUploadMessage.
     */
    public static final int FILECHOOSER_RESULTCODE = 5173;
    
    /**
     * Request code for the onShowFileChooser path; its result goes to mUploadMessage5, so it must
     * differ from FILECHOOSER_RESULTCODE.
     */
    public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 5174;
    
    /**
     * 返回上一页
     */
    public static final String PARAM_BACK_TO_SOURCE = "back_to_source";
    
    /**
     * Bundle key; when true, initView installs StackWebViewClient and back presses walk its own
     * URL stack.
     */
    public static final String PARAM_STACK_WEBVIEW = "stack_webview";
    
    /**
     * 是否是标准H5
     */
    public static final String PARAM_NORMAL_H5 = "normal_h5";

    /**
     * Bundle key for a URL fragment; a back press closes the screen at once while the current URL
     * contains it.
     */
    public static final String PARAM_BACK_TO_SOURCE_URL = "back_to_source_url";
    
    /**
     * <p>自定义user-agent</p>
     */
    public static final String USER_AGENT = "user_agent";
    
    /**
     * Serves two purposes: the last path segment that NormalWebViewClient intercepts, and the
     * asset file it answers with.
     */
    public static final String LOCAL_JS_FILE_NAME = "min.js";
    
    /**
     * onProgressChanged shows the content view once progress reaches this value, unless an error
     * has been flagged.
     */
    private static final int LOAD_PROGRESS_NUMBER = 60;// 出现网页的加载进度
    
    private static final String TAG = "OrionWebViewPage";
    
    /**
     * Created in initView and set to null in onDestroy; updateSpeakerStatus checks for null before
     * using it.
     */
    private WebView mWebView = null;
    
    /**
     * Set only by StackWebViewClient when a tapped link is allowed through; once non-empty,
     * loadData reloads the current page instead of loading mLoadUrl.
     */
    private String mCurrentUrl;// 记录当前的url
    
    /**
     * Only one of these two clients is non-null, depending on isStackWebView.
     */
    private StackWebViewClient mStackClient;
    
    private NormalWebViewClient mNormalClient;
    
    /**
     * mLoadUrl is the "url" extra and the fallback page for loadData, onStart and isTrustedPageJs.
     */
    private String mLoadUrl = "", mStartUrl = "";
    
    // 支持5.0文件选择器
    private ValueCallback<Uri[]> mUploadMessage5;
    
    /**
     * Pending callback from the legacy openFileChooser; it is answered and cleared in
     * onActivityResult.
     */
    private ValueCallback<Uri> mUploadMessage;
    
    /**
     * Static, so every instance of this page shares it; each startWebViewActivity call and each
     * received page title overwrites it.
     */
    private static String mTitle = "";
    
    private ImageView mBack;
    
    private TextView mTitleTv;
    
    /**
     * When true, pageGoBack finishes the activity even when the stack holds an earlier page.
     */
    private boolean isBackToSource;

    /**
     * Defaults to an empty string, which turns off the close-on-match check in onBackPress.
     */
    private String mBackToSourceUrl;
    
    private boolean isStackWebView;
    
    /**
     * Used only when isStackWebView is false; a back press then walks WebView history instead of
     * asking the page.
     */
    private boolean isNormalH5;
    
    /**
     * Optional suffix added to the default user agent in initView.
     */
    private String mUserAgent;

    /**
     * Set by the error callbacks and cleared by loadData; while it is true, progress no longer
     * reveals the content, and the title-bar handlers retry or warn.
     */
    private boolean mIsError;//是否加载出错

    /**
     * Chooses what the right title-bar button does: true loads mRightUrl, false asks the page
     * through hybrid.rightBack().
     */
    private boolean mIsRightBtnHandle;//是否处理右侧按钮事件

    private String mRightUrl = "";//右侧url，当需要刷新的时候用

    /**
     * Created lazily on the first showLoadingNative call and reused after that.
     */
    private OrionLoadingDialog mLoadingDialog;

    /**
     * Starts true and is replaced by each speaker-status report; when it is false,
     * vodServiceNative refuses playback requests.
     */
    private boolean networkStatus = true;
    
    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_webview_page;
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    /**
     * Copies the launch extras into fields. A null bundle throws inside the try, is only logged,
     * and leaves every field at its default, so mLoadUrl stays empty and loadData loads nothing.
     */
    @Override
    protected void initArguments(Bundle bundle) {
        try {
            mLoadUrl = bundle.getString("url");
            mStartUrl = mLoadUrl;
            isBackToSource = bundle.getBoolean(PARAM_BACK_TO_SOURCE, false);
            isStackWebView = bundle.getBoolean(PARAM_STACK_WEBVIEW, false);
            isNormalH5 = bundle.getBoolean(PARAM_NORMAL_H5, false);
            mBackToSourceUrl = bundle.getString(PARAM_BACK_TO_SOURCE_URL, "");
            mUserAgent = bundle.getString(USER_AGENT);
        } catch (Exception e) {
            e.printStackTrace();
            GrabLogUtils.write(TAG + " initArguments e :" + e.getMessage());
        }
    }
    
    /**
     * Runs before loadData, so the bridge, the client and the settings are all in place before the
     * first URL is requested.
     */
    @Override
    protected void initView() {
        mWebView = (WebView) mContentView.findViewById(R.id.webView);
        // The bridge is added before any page loads, so script on the first page can already call
        // JSBridge.
        addJavascriptInterface();
        // Removes any objects bound under these three names from page script.
        remoteJavascriptInterface();

        // The client is fixed for the life of this view; back navigation and link handling differ
        // between the two.
        if (isStackWebView) {
            mStackClient = new StackWebViewClient();
            mWebView.setWebViewClient(mStackClient);
        } else {
            mNormalClient = new NormalWebViewClient();
            mWebView.setWebViewClient(mNormalClient);
        }

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Content appears at 60 percent progress, before the load ends; a flagged error
                // keeps the retry view showing.
                if (newProgress >= LOAD_PROGRESS_NUMBER && !mIsError) {
                    showContentView();
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // 标题为空、是链接或包含在url中时置空
                String url = mWebView.getUrl();
                if(TextUtils.isEmpty(title) || title.startsWith("http") || mWebView.getUrl().contains(title)){
                    mTitle = "";
                }else{
                    mTitle = title;
                }

                // This callback can arrive off the UI thread, so the title view is updated on the
                // UI thread, and only while the fragment is attached.
                Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // An empty title leaves the title bar untouched, so the title set at
                            // launch stays.
                            if (TextUtils.isEmpty(mTitle)) {
                                return;
                            }

                            // A page title equal to the app's own load-failure text is replaced
                            // with an empty title.
                            String currentTitle = getString(R.string.web_text_web_failed);
                            if (currentTitle.equals(mTitle)) {
                                mTitle = "";
                            }

                            setTitleText(mTitle);
                        }
                    });
                }
            }
            
            // For Android 5.0+
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                    FileChooserParams fileChooserParams) {
                // A still-pending earlier request is answered with null before the new callback
                // takes its place, so no request is left without an answer.
                if (mUploadMessage5 != null) {
                    mUploadMessage5.onReceiveValue(null);
                    mUploadMessage5 = null;
                }
                mUploadMessage5 = filePathCallback;
                // Builds the chooser intent from the parameters the page supplied, for example its
                // accepted types.
                Intent intent = fileChooserParams.createIntent();
                try {
                    startActivityForResult(intent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
                } catch (ActivityNotFoundException e) {
                    // No app can handle the intent, so the request is answered with null right
                    // away and false is returned.
                    mUploadMessage5.onReceiveValue(null);
                    mUploadMessage5 = null;
                    return false;
                }
                return true;
            }
            
            // 旧版本系统的文件选择回调
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                openFileChooser(uploadMsg, "*/*");
            }
            
            // acceptType and capture are passed on, but the request below always asks for any
            // type.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                openFileChooser(uploadMsg, acceptType, null);
            }
            
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUploadMessage = uploadMsg;
                // ACTION_GET_CONTENT with CATEGORY_OPENABLE offers only content that can be opened
                // as a stream.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                startActivityForResult(Intent.createChooser(intent, "File Browser"), FILECHOOSER_RESULTCODE);
            }
        });

        // JavaScript and DOM storage are switched on for the page's hybrid script, and window.open
        // is allowed.
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // 设置可以访问本地文件
        settings.setAllowFileAccess(true);

        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);
        settings.setSavePassword(false);
        // Renders this WebView in software instead of on a hardware layer.
        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // The suffix is joined with "; ", so a default agent "UA" and a suffix "x" give "UA; x".
        if(!TextUtils.isEmpty(mUserAgent)){
            settings.setUserAgentString(settings.getUserAgentString() + "; " + mUserAgent);
        }
        // Before KitKat, images start switched off; both clients switch them back on after the
        // first onPageFinished.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            //优化webview加载图片速度
            settings.setLoadsImagesAutomatically(true);
        }else{
            //优化webview加载图片速度
            settings.setLoadsImagesAutomatically(false);
        }
        // Compatibility mode lets an HTTPS page load some HTTP subresources.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            //以兼容模式处理混合内容
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        initLoadingHelper(mWebView);

        // The title bar views belong to the host activity's layout, not to this fragment's content
        // view.
        mBack = (ImageView) mActivity.findViewById(R.id.iv_left);
        mTitleTv = (TextView) mActivity.findViewById(R.id.tv_title);
        // The left title-bar button runs the same logic as the system back key.
        mActivity.findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void onClick(View v) {
                onBackPress();
            }
        });
        // See rightBtnHandle for the two modes this button can be in.
        mActivity.findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightBtnHandle();
            }
        });

        // Paired with the unregister call in onDestroy; the callback keeps networkStatus up to
        // date.
        registerInverseControlListener();
    }
    
    /**
     * quiet is not read. A page this screen has navigated to itself is reloaded, otherwise the
     * launch URL is loaded. Both paths clear mIsError first, so the content can show again.
     */
    @Override
    public void loadData(boolean quiet) {
        try {
            if (!TextUtils.isEmpty(mCurrentUrl)) {
                mIsError = false;
                mWebView.reload();
            } else if (!TextUtils.isEmpty(mLoadUrl)) {
                mIsError = false;
                GrabLogUtils.write(TAG + " loadData load url = " + mLoadUrl);
                // Cookies are synced for the target URL before it is requested.
                OrionWebViewUtil.syncWebCookies(mActivity, mLoadUrl);
                mWebView.loadUrl(mLoadUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
            GrabLogUtils.write(TAG + " loadData e :" + e.getMessage());
        }
    }
    
    /**
     * Routes a chooser result to whichever callback matches the request code. The callback is
     * always cleared afterwards, so a late second result returns at the null check.
     */
    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage) {
                return;
            }
            Uri result = null;
            // The legacy path passes a URI only for RESULT_OK with data; a cancel sends null.
            if (intent != null && resultCode == Activity.RESULT_OK) {
                result = intent.getData();
            }
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        } else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            if (null == mUploadMessage5) {
                return;
            }
            // parseResult turns the result code and intent into a Uri array, or null when the user
            // cancels.
            mUploadMessage5.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
            mUploadMessage5 = null;
        }
    }
    
    /**
     * 设置界面跳转
     */
    public static void startWebViewActivity(Context context, String title, String url){
        startWebViewActivity(context, title, url, false);
    }
    
    /**
     * Opens a host activity for this fragment. The title bar is blank when
     * OrionResConfig.isXiaobao() is true, but the static mTitle still receives the given title.
     */
    public static void startWebViewActivity(Context context, String title, String url, boolean stackWebView) {
        FragActivityBuilder.create(context, OrionWebViewPage.class).title(OrionResConfig.isXiaobao() ? "" : title)
                .hideTop(false).hideDivider(true)
                .putExtra("url", url).putExtra(PARAM_STACK_WEBVIEW, stackWebView).start();
        // Assigned after start() has been called, so it writes the static field shared by all
        // instances.
        mTitle = title;
    }
    
    /**
     * Same as the full overload, with backToSource and stackWebView both false.
     */
    public static void startWebViewActivity(Context context, String title, String url, boolean titleBarConfiguration,
            boolean activityFlag) {
        startWebViewActivity(context, title, url, titleBarConfiguration, activityFlag, false, false);
    }
    
    /**
     * activityFlag goes to FragActivityBuilder.create, and titleBarConfiguration to
     * setTitleBarConfiguration.
     */
    public static void startWebViewActivity(Context context, String title, String url, boolean titleBarConfiguration,
            boolean activityFlag, boolean backToSource, boolean stackWebView) {
        FragActivityBuilder.create(context, OrionWebViewPage.class, activityFlag).title(OrionResConfig.isXiaobao() ? "" : title)
                .hideTop(false).hideDivider(true).setTitleBarConfiguration(titleBarConfiguration)
                .putExtra("url", url).putExtra(PARAM_BACK_TO_SOURCE, backToSource)
                .putExtra(PARAM_STACK_WEBVIEW, stackWebView).start();
        mTitle = title;
    }
    
    /**
     * Also passes PARAM_NORMAL_H5, which onBackPress reads when stackWebView is false.
     */
    public static void startWebViewActivity(Context context, String title, String url, boolean titleBarConfiguration,
            boolean activityFlag, boolean backToSource, boolean stackWebView, boolean normalH5) {
        FragActivityBuilder.create(context, OrionWebViewPage.class, activityFlag).title(OrionResConfig.isXiaobao() ? "" : title)
                .hideTop(false).hideDivider(true).setTitleBarConfiguration(titleBarConfiguration)
                .putExtra("url", url).putExtra(PARAM_BACK_TO_SOURCE, backToSource)
                .putExtra(PARAM_STACK_WEBVIEW, stackWebView).putExtra(PARAM_NORMAL_H5, normalH5).start();
        mTitle = title;
    }

    /**
     * Each JS-facing method forwards to the native method of the same stem, so the logic lives in
     * this fragment. Calls can arrive off the UI thread, which is why most native handlers post to
     * runOnUiThread.
     */
    private void addJavascriptInterface() {
        mWebView.addJavascriptInterface(new OrionJSBridge(mActivity, mActivity, mWebView) {

            @Override
            public void setTitleBarBgColourJs(String colour) {
                setTitleBarBgColourNative(colour);
            }

            @Override
            public void setTitleBarLeftJs(boolean isVisible) {
                setTitleBarLeftNative(isVisible);
            }

            @Override
            public void setTitleBarRightJs(boolean isVisible, String tx, String colour, String url) {
                setTitleBarRightNative(isVisible, tx, colour, url);
            }

            @Override
            public void setTitleBarRightJs(boolean isVisible, String tx, String colour) {
                setTitleBarRightNative(isVisible, tx, colour);
            }

            @Override
            public void setTitleBarStyleJs(int styleType) {
                setTitleBarStyleNative(styleType);
            }

            @Override
            public void setTitleJs(String title, String colour) {
                setTitleNative(title, colour);
            }

            @Override
            public void vodServiceJs(String vodJson) {
                vodServiceNative(vodJson);
            }

            @Override
            public void showLoadingJs() {
                showLoadingNative();
            }

            @Override
            public void dismissLoadingJs() {
                dismissLoadingNative();
            }

            /** The page shown is the last one the web view started, else the one this screen opened. */
            @Override
            public boolean isTrustedPageJs() {
                String page = mStackClient == null ? null : mStackClient.getLastPageUrl();
                return OrionWebViewUtil.isTrustedUrl(page == null ? mLoadUrl : page);
            }
        }, "JSBridge");
    }

    /**
     * Strips objects the platform may expose under these fixed names.
     */
    private void remoteJavascriptInterface() {
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
    }
    
    /**
     * 关闭窗口
     */
    public void closeWebView() {
        // Has no effect once the fragment is detached and mActivity is null.
        if (mActivity != null) {
            mActivity.finish();
        }
    }
    
    /**
     * Returns true when the press was handled here. In stack mode the return value of pageGoBack
     * is passed through.
     */
    @Override
    public boolean onBackPress() {
        
        // A match on mBackToSourceUrl closes the screen, whatever the mode.
        if (!TextUtils.isEmpty(mBackToSourceUrl) && mWebView.getUrl().contains(mBackToSourceUrl)) {
            closeWebView();
            return true;
        }

        // Stack mode walks the client's own URL stack. Normal H5 mode walks WebView history. Any
        // other mode lets the page decide through hybrid.back().
        if (isStackWebView) {
            return pageGoBack(mWebView, mStackClient);
        } else if (isNormalH5) {
            goBack();
            return true;
        } else {
            backHandle();
            return true;
        }
    }

    /**
     * 标题栏dismiss loading
     */
    public void dismissLoadingNative() {
        GrabLogUtils.write(TAG +" JavascriptInterface" + " " + " dismissLoading");
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * <p>注册音箱状态监听</p>
     */
    private void registerInverseControlListener() {
        // Registered from initView and removed in onDestroy, so the callback never outlives the
        // fragment.
        OrionSpeakerStatusManager.getInstance().registerListener(mOrionISpeakerStatusCallback);
    }
    
    /**
     * Records a page view each time the fragment starts: the current URL when the view exists and
     * has one, otherwise the launch URL.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Reached only before initView has created the WebView.
        if(mWebView == null){
            report(mLoadUrl);
        }else{
            String loadUrl = mWebView.getUrl();
            if (!TextUtils.isEmpty(loadUrl)) {
                report(loadUrl);
            }
        }
    }

    /**
     * The listener is unregistered and the dialog dismissed before the WebView is torn down.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        OrionSpeakerStatusManager.getInstance().unregisterListener(mOrionISpeakerStatusCallback);
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        // The view is taken out of its parent and its clients cleared before destroy(), and the
        // field is set to null so later callbacks skip it.
        if (mWebView != null) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.destroy();
            mWebView = null;
        }
    }
    
    /**
     * Keeps its own stack of visited URLs instead of relying on WebView history. The top of the
     * stack is the page currently shown. A redirect replaces the top instead of stacking on it, so
     * one back press leaves a page that redirected.
     */
    class StackWebViewClient extends FixCrashWebViewClient {
        
        /**
         * Bottom holds the first page and top the current one; popLastPageUrl takes two entries at
         * a time.
         */
        private final Stack<String> mUrls = new Stack<>();
        
        /**
         * True from onPageStarted until onPageFinished; a new start while it is true is treated as
         * a redirect.
         */
        private boolean mIsLoading = false;
        
        /**
         * Holds the entry popped by a redirect, so it can be pushed back if the new start carries
         * no URL.
         */
        private String mUrlBeforeRedirect;
        
        StackWebViewClient() {
            super();
        }
        
        /**
         * Pushes url unless it only changes the scheme of the top entry. An empty url restores the
         * entry saved before a redirect.
         */
        private void recordUrl(final String url) {
            if (!TextUtils.isEmpty(url)) {
                // 去掉http或者https前缀后，两次URL不同才入栈。目的是为了解决HTTP自动跳转到HTTPS时，导致无法正常退出的问题。
                // 用新旧的URL来判断即可，不需要新页面的原始URL来判断
                final String stripUrl = url.replace("http:", "").replace("https:", "");
                
                final String lastUrl = getLastPageUrl();
                if (lastUrl != null) {
                    final String stripLastUrl = lastUrl.replace("http:", "").replace("https:", "");
                    if (!stripUrl.equalsIgnoreCase(stripLastUrl)) {
                        mUrls.push(url); // 将当前URL记入栈中供返回时使用
                    }
                } else {
                    mUrls.push(url); // 将当前URL记入栈中供返回时使用
                }
            } else if (!TextUtils.isEmpty(mUrlBeforeRedirect)) {
                // Puts back the entry a redirect popped and clears the saved value, so it is
                // restored at most once.
                mUrls.push(mUrlBeforeRedirect);
                mUrlBeforeRedirect = null;
            }
        }
        
        /**
         * 弹出当前页和上一页，返回上一页的url；不足两页时返回null
         */
        String popLastPageUrl() {
            // With stack [A, B, C], both C and B are popped and B is returned, leaving [A].
            // WebView.goBack then starts B, and recording B makes the stack [A, B] again.
            if (mUrls.size() >= 2) {
                mUrls.pop(); // 将当前URL出栈
                String lastPageUrl = mUrls.pop();
                return lastPageUrl;
            }
            return null;
        }
        
        void clear() {
            mUrls.clear();
        }
        
        /**
         * Returns the top entry, which is the current page, or null when the stack is empty.
         */
        synchronized private String getLastPageUrl() {
            String lastPageUrl = null;
            if (mUrls.size() > 0) {
                lastPageUrl = mUrls.peek();
            }
            
            return lastPageUrl;
        }
        
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // A start before the previous load has finished is a redirect: the unfinished page's
            // entry comes off the stack. Starting A, then B before A finishes, leaves [B], not [A,
            // B].
            if (mIsLoading && mUrls.size() > 0) {
                mUrlBeforeRedirect = mUrls.pop();
            }
            
            // Must run after the pop above, so the redirect target takes the popped entry's place.
            recordUrl(url);
            mIsLoading = true;
            GrabLogUtils.write(TAG + "  onPageStarted ，url = " + url + " mIsLoading = true");
        }
        
        /**
         * Marks loading as done, so the next start counts as a new page, then notifies the page
         * script.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (mIsLoading) {
                mIsLoading = false;
            }
            GrabLogUtils.write(TAG + "  onPageFinished ，url = " + url + "  mIsLoading = false" );
            try {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                    // Calls the three hybrid notification functions in order; each result is only
                    // logged.
                    mWebView.evaluateJavascript("javascript:hybrid.pageLoadFinish()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            GrabLogUtils.write(TAG + "  evaluateJavascript , javascript:hybrid.pageLoadFinish()" + "onReceiveValue = " + value);
                        }
                    });
                    mWebView.evaluateJavascript("javascript:hybrid.loadCompleted()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            GrabLogUtils.write(TAG + "  evaluateJavascript , javascript:hybrid.loadCompleted()" + "onReceiveValue = " + value);
                        }
                    });
                    mWebView.evaluateJavascript("javascript:hybrid.loadCompletedSame()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            GrabLogUtils.write(TAG + "  evaluateJavascript , javascript:hybrid.loadCompletedSame()" + "onReceiveValue = " + value);
                        }
                    });
                }else{
                    // Before KitKat there is no evaluateJavascript, so javascript: URLs run the
                    // same calls without returning results.
                    mWebView.loadUrl("javascript:hybrid.pageLoadFinish()");
                    mWebView.loadUrl("javascript:hybrid.loadCompleted()");
                    mWebView.loadUrl("javascript:hybrid.loadCompletedSame()");
                }
                // Ends the pre-KitKat image deferral set up in initView once the first page has
                // finished.
                if(!mWebView.getSettings().getLoadsImagesAutomatically()){
                    mWebView.getSettings().setLoadsImagesAutomatically(true);
                }
            }catch (Exception e){
                e.printStackTrace();
                GrabLogUtils.write(TAG + "  onPageFinished ，e = " + e.getMessage());
            }
        }
        
        /**
         * Returning true stops the WebView from loading url. Payment-app schemes go to an external
         * app. All other URLs pass through OrionWebViewUtil.checkUrl, and a true result also stops
         * the load.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url == null) {
                return false;
            }
            
            // Hands the payment URL to an external app; if none is installed, a toast asks for the
            // app and the load is still cancelled.
            if (url.startsWith("weixin://wap/pay?")) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    ToastUtils.showToast(R.string.orion_sdk_tips_install_weixin);
                    return true;
                }
                return true;
            }
            
            // Any URL starting with "alipay" matches, which includes "alipays:". The load is
            // cancelled whether or not the activity starts.
            if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(R.string.orion_sdk_tips_install_alipay);
                }
                return true;
            }
            
            // An unknown hit type means no tapped element caused this load, as with a script or
            // server redirect; only checkUrl decides it.
            if (view.getHitTestResult().getType() == WebView.HitTestResult.UNKNOWN_TYPE) {
                LogUtils.d(TAG + "  shouldOverrideUrlLoading WebView.HitTestResult.UNKNOWN_TYPE ，url = " + url);
                GrabLogUtils.write(TAG + "  shouldOverrideUrlLoading WebView.HitTestResult.UNKNOWN_TYPE ，url = " + url);
                // 无法判断当前跳转的结果
                return OrionWebViewUtil.checkUrl(mActivity, url);
            } else {
                /**
                 * 通过触发点击等事件触发覆盖操作
                 */
                GrabLogUtils.write(TAG + " shouldOverrideUrlLoading ，after OrionWebViewUtil.checkContentUrlurl = " + url);
                // A tapped link that checkUrl does not claim becomes mCurrentUrl, so a later
                // loadData reloads it.
                if (!OrionWebViewUtil.checkUrl(getActivity(), url)) {
                    mCurrentUrl = url;
                    // Below Android O, cookies are synced and the URL is loaded by hand, returning
                    // true. From O on, the WebView loads it itself.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        OrionWebViewUtil.syncWebCookies(mActivity, url);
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
        
        /**
         * Legacy error callback. From M on it returns at once, because the request-based overload
         * below handles those errors.
         */
        @Override
        public void onReceivedError(WebView webView, int statusCode, String description, String failingUrl) {
            super.onReceivedError(webView, statusCode, description, failingUrl);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return;
            }

            // With the network up and the error not a timeout, the error is only logged and the
            // page keeps showing. Only an offline network or a timeout leads to the retry view.
            if (NetUtil.checkNetWrokAvailable(BaseApp.getAppContext()) && !OrionWebViewUtil.isTimeOut(description)) {
                GrabLogUtils.write(TAG + "  onReceivedError ,"
                        +"NetWrokAvailable,"
                        +"notShowRetryView "
                        +"current network status = " + NetUtils.getNetworkType()
                        + "  getDnsServers = " + NetUtils.getDnsServers()
                        + "  errorCode = " + statusCode
                        + "  description = " + description
                        + "  failingUrl = " + failingUrl);
                return;
            }

            // Set before showRetryView, so onProgressChanged cannot reveal the failed page.
            mIsError = true;
            GrabLogUtils.write(TAG + "  onReceivedError ，showRetryView "
                    +"current network status = " + NetUtils.getNetworkType()
                    + "  getDnsServers = " + NetUtils.getDnsServers()
                    + "  errorCode = " + statusCode
                    + "  description = " + description
                    + "  failingUrl = " + failingUrl);
            showRetryView();
        }
        
        /**
         * Any certificate error cancels the load.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }

        /**
         * Same network and timeout test as the legacy overload. In addition, only main-frame
         * failures switch to the retry view.
         */
        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(webView, request, error);
            
            if (NetUtil.checkNetWrokAvailable(BaseApp.getAppContext()) && !OrionWebViewUtil.isTimeOut(error)) {
                GrabLogUtils.write(TAG + "  onReceivedError,"
                                + "NetWrokAvailable," +"notShowRetryView "
                                + "current network status = " + NetUtils.getNetworkType()
                                + "  getDnsServers = " + NetUtils.getDnsServers()
                                + "  errorCode = " + error.getErrorCode()
                                + "  description = " + error.getDescription()
                                + "  WebResourceRequest.getUrl = " + request.getUrl()
                                + "  WebResourceRequest.isForMainFrame = " + request.isForMainFrame()
                                + "  mCurrentUrl = " + mCurrentUrl);

                return;
            }
            
            if (request.isForMainFrame()) {
                // Only intercept the Error of Main frame.
                // Because of loading the webContent in the html by iframe tag,
                // it may cause error too, and we may not want to show the
                // error page in the condition.
                mIsError = true;
                showRetryView();
                GrabLogUtils.write(TAG + "  onReceivedError ，showRetryView, "
                        +"  current network status = " + NetUtils.getNetworkType()
                        + "  getDnsServers = " + NetUtils.getDnsServers() 
                        + "  errorCode = " + error.getErrorCode()
                        + "  description = " + error.getDescription()
                        + "  WebResourceRequest.getUrl = " + request.getUrl()
                        + "  WebResourceRequest.isForMainFrame = " + request.isForMainFrame()
                        + "  mCurrentUrl = " + mCurrentUrl);
            }
        }

        /**
         * HTTP status errors are only logged; they never set mIsError or show the retry view.
         */
        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            GrabLogUtils.write(TAG + "  onReceivedHttpError " +" current network status = " + NetUtils.getNetworkType()
                    + "  getDnsServers = " + NetUtils.getDnsServers()
                    + "  errorCode = " + errorResponse.getStatusCode()
                    + "  WebResourceRequest.getUrl = " + request.getUrl()
                    + "  ReasonPhrase = " + errorResponse.getReasonPhrase()
                    + "  WebResourceRequest.isForMainFrame = " + request.isForMainFrame()
                    + "  mCurrentUrl = " + mCurrentUrl);
        }
    }
    
    /**
     * Opens each tapped link in a new page of this screen instead of navigating in place. Requests
     * whose last path segment is LOCAL_JS_FILE_NAME are answered from the app's assets.
     */
    private class NormalWebViewClient extends FixCrashWebViewClient {
        
        /**
         * Same script notifications and image switch as in StackWebViewClient, without its stack
         * bookkeeping.
         */
        @Override
        @TargetApi(Build.VERSION_CODES.KITKAT)
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            GrabLogUtils.write(TAG + "  onPageFinished ，url = " + url);
            try {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                    mWebView.evaluateJavascript("javascript:hybrid.pageLoadFinish()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            GrabLogUtils.write(TAG + "  onPageFinished ，"+ "evaluateJavascript javascript:hybrid.pageLoadFinish() " + "value = " + value);
                        }
                    });
                    mWebView.evaluateJavascript("javascript:hybrid.loadCompleted()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            GrabLogUtils.write(TAG + "  evaluateJavascript , javascript:hybrid.loadCompleted()" + "onReceiveValue = " + value);
                        }
                    });
                    mWebView.evaluateJavascript("javascript:hybrid.loadCompletedSame()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            GrabLogUtils.write(TAG + "  evaluateJavascript , javascript:hybrid.loadCompletedSame()" + "onReceiveValue = " + value);
                        }
                    });
                }else{
                    mWebView.loadUrl("javascript:hybrid.pageLoadFinish()");
                    mWebView.loadUrl("javascript:hybrid.loadCompleted()");
                    mWebView.loadUrl("javascript:hybrid.loadCompletedSame()");
                }
                if(!mWebView.getSettings().getLoadsImagesAutomatically()){
                    mWebView.getSettings().setLoadsImagesAutomatically(true);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        /**
         * Legacy error callback with the same rules as StackWebViewClient; the log also includes
         * Wi-Fi details.
         */
        @Override
        public void onReceivedError(WebView webView, int statusCode, String description, String failingUrl) {
            super.onReceivedError(webView, statusCode, description, failingUrl);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return;
            }

            if (NetUtil.checkNetWrokAvailable(BaseApp.getAppContext()) && !OrionWebViewUtil.isTimeOut(description)) {
                GrabLogUtils.write(TAG + "  onReceivedError ,"
                                +"NetWrokAvailable," +"notShowRetryView "
                                +"current network status = " + NetUtils.getNetworkType()
                                + "  getDnsServers = " + NetUtils.getDnsServers() + NetUtils.getWiFiNameMsg()
                                + "  errorCode = " + statusCode
                                + "  description = " + description
                                + "  failingUrl = " + failingUrl);
                return;
            }

            mIsError = true;
            GrabLogUtils.write(TAG + "  onReceivedError ，showRetryView "
                    +"current network status = " + NetUtils.getNetworkType()
                    + "  getDnsServers = " + NetUtils.getDnsServers() + NetUtils.getWiFiNameMsg()
                    + "  errorCode = " + statusCode
                    + "  description = " + description
                    + "  failingUrl = " + failingUrl);
            showRetryView();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }

        /**
         * Payment schemes are handled as in StackWebViewClient. Every other non-empty URL also
         * returns true, except for non-tap loads that checkUrl does not claim.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if(TextUtils.isEmpty(url)){
                return false;
            }
            if (url.startsWith("weixin://wap/pay?")) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    ToastUtils.showToast(R.string.orion_sdk_tips_install_weixin);
                    return true;
                }
                return true;
            }
            
            if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(R.string.orion_sdk_tips_install_alipay);
                }
                return true;
            }
            
            // A non-tap navigation is counted as a page view before checkUrl decides whether the
            // WebView continues.
            if (view.getHitTestResult().getType() == WebView.HitTestResult.UNKNOWN_TYPE) {
                LogUtils.d(TAG + "  shouldOverrideUrlLoading WebView.HitTestResult.UNKNOWN_TYPE ，url = " + url);
                GrabLogUtils.write(TAG + "  shouldOverrideUrlLoading WebView.HitTestResult.UNKNOWN_TYPE ，url = "
                                + url);
                report(url);
                return OrionWebViewUtil.checkUrl(mActivity, url);
            }
            
            // A tapped link checkUrl does not claim opens a new screen with a blank title; the
            // current page stays where it is.
            if (!OrionWebViewUtil.checkUrl(mActivity, url)) {
                startWebViewActivity(mActivity, "", url);
                return true;
            }
            
            return true;
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(webView, request, error);

            if (NetUtil.checkNetWrokAvailable(BaseApp.getAppContext()) && !OrionWebViewUtil.isTimeOut(error)) {
                GrabLogUtils.write(TAG + "  onReceivedError,"
                                + "NetWrokAvailable," +"notShowRetryView "
                                + "current network status = " + NetUtils.getNetworkType()
                                + "  getDnsServers = " + NetUtils.getDnsServers() + NetUtils.getWiFiNameMsg()
                                + "  errorCode = " + error.getErrorCode()
                                + "  description = " + error.getDescription()
                                + "  WebResourceRequest.getUrl = " + request.getUrl()
                                + "  WebResourceRequest.isForMainFrame = " + request.isForMainFrame()
                                + "  mCurrentUrl = " + mCurrentUrl);

                return;
            }

            if (request.isForMainFrame()) {
                // Only intercept the Error of Main frame.
                // Because of loading the webContent in the html by iframe tag,
                // it may cause error too, and we may not want to show the
                // error page in the condition.
                mIsError = true;
                showRetryView();
                GrabLogUtils.write(TAG + "  onReceivedError ，"
                                + "current network status = " + NetUtils.getNetworkType()
                                + "  getDnsServers = " + NetUtils.getDnsServers() + NetUtils.getWiFiNameMsg()
                                + "  errorCode = " + error.getErrorCode()
                                + "  description = " + error.getDescription()
                                + "  WebResourceRequest.getUrl = " + request.getUrl()
                                + "  WebResourceRequest.isForMainFrame = " + request.isForMainFrame()
                                + "  mCurrentUrl = " + mCurrentUrl);
            }
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            GrabLogUtils.write( TAG + "  onReceivedHttpError " +" current network status = " + NetUtils.getNetworkType()
                            + "  getDnsServers = " + NetUtils.getDnsServers() + NetUtils.getWiFiNameMsg()
                            + "  errorCode = " + errorResponse.getStatusCode()
                            + "  ReasonPhrase = " + errorResponse.getReasonPhrase()
                            + "  WebResourceRequest.getUrl = " + request.getUrl()
                            + "  WebResourceRequest.isForMainFrame = " + request.isForMainFrame());
        }

        /**
         * String-URL overload. Only the last path segment is compared, so ".../lib/min.js?v=1"
         * matches (the query is not part of the segment) and ".../jquery.min.js" does not.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(
                WebView view, String url) {
            WebViewLoadUrlListener.shouldInterceptRequest(view, url);
            if (LOCAL_JS_FILE_NAME.equals(Uri.parse(url).getLastPathSegment())) {
                GrabLogUtils.write(TAG + "  shouldInterceptRequest " + " open" + LOCAL_JS_FILE_NAME);
                try {
                    WebResourceResponse resourceResponse =new WebResourceResponse("application/x-javascript", "utf-8",
                            getResources().getAssets().open(LOCAL_JS_FILE_NAME));
                    return resourceResponse;
                } catch (IOException e) {
                    Log.d("OrionWebViewPage","IOException");
                    GrabLogUtils.write(e);
                    // If the asset cannot be opened, the request falls back to the normal network
                    // load.
                    return super.shouldInterceptRequest(view, url);
                }
            }
            return super.shouldInterceptRequest(view, url);
        }

        /**
         * Request-based overload; it matches LOCAL_JS_FILE_NAME the same way and serves the same
         * asset.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(
                WebView view, WebResourceRequest request) {
            WebViewLoadUrlListener.shouldInterceptRequest(view, request);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && LOCAL_JS_FILE_NAME.equals(request.getUrl().getLastPathSegment())) {
                GrabLogUtils.write(TAG + "  shouldInterceptRequest " + " open" + LOCAL_JS_FILE_NAME);
                try {
                    WebResourceResponse resourceResponse =new WebResourceResponse("application/x-javascript", "utf-8",
                            getResources().getAssets().open(LOCAL_JS_FILE_NAME));
                    return resourceResponse;
                } catch (IOException e) {
                    Log.d("OrionWebViewPage","IOException");
                    GrabLogUtils.write(e);
                    return super.shouldInterceptRequest(view, request);
                }
            }
            return super.shouldInterceptRequest(view, request);
        }
    }

    /**
     * Returns true only when WebView.goBack ran. In every other case it returns false, and when
     * the client exists it first finishes the host activity.
     */
    public boolean pageGoBack(WebView webView, StackWebViewClient client) {
        LogUtils.d(TAG + "pageGoBack  web = " + webView + ", client:" + client);
        GrabLogUtils.write(TAG + "pageGoBack  web = " + webView + ", client:" + client);
        // Outside stack mode mStackClient is null, so this returns false without closing anything.
        if (client == null) {
            return false;
        }
        // Pops two entries even when the screen closes afterwards.
        String lastPageUrl = client.popLastPageUrl();
        LogUtils.d(TAG + "pageGoBack  url = " + lastPageUrl);
        GrabLogUtils.write(TAG + "pageGoBack  url = " + lastPageUrl);
        // Fewer than two recorded pages, or isBackToSource, closes the screen instead of going
        // back.
        if (lastPageUrl != null && !isBackToSource) {
            webView.goBack();
        } else {
            // Hides the soft keyboard before finishing, when the host is a BaseActivity.
            if (mActivity != null) {
                if (mActivity instanceof BaseActivity){
                    //退出的时候隐藏软键盘
                    ((BaseActivity)mActivity).hideKeyboard();
                }
            }
            getActivity().finish();
            return false;
        }
        return true;
    }

    /**
     * 页面返回结果回调，页面未处理时本地返回
     */
    private ValueCallback<String> backCallback = new ValueCallback<String>(){
        // The callback receives the script result as JSON, so any result other than the number
        // 200, including null or undefined, falls back to goBack.
        @Override
        public void onReceiveValue(String value) {
            Log.d(TAG,"onReceiveValue:"+value);
            if(!"200".equals(value)){
                goBack();
            }
        }
    };
    
    /**
     * <p>嘴巴返回</p>
     */
    private void backHandle(){
        // Before asking the page, retries a failed load or shows the offline toast when mIsError
        // is set.
        checkNetNotWork();
        // On KitKat and newer, the page's hybrid.back() result decides whether the native side
        // goes back, through backCallback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript("javascript:hybrid.back()",backCallback);
            GrabLogUtils.write(TAG + " backHandle  evaluateJavascript  javascript:hybrid.back()");
        } else {
            // This path has no result callback, so the page alone handles the back press.
            mWebView.loadUrl("javascript:hybrid.back()");
            GrabLogUtils.write(TAG + " backHandle  loadUrl  javascript:hybrid.back()");
        }
    }

    /**
     * Steps back through WebView history, and closes the screen when there is none.
     */
    private void goBack() {
        Log.d("test_wb","goBack");
        if(mWebView.canGoBack()){
            mWebView.goBack();
        }else{
            closeWebView();
        }
    }

    /**
     * Runs when the right title-bar button is tapped; mIsRightBtnHandle selects page-driven or
     * URL-driven handling.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void rightBtnHandle(){
        // Page-driven mode: hybrid.rightBack() is called with the same fallback as the back
        // button, so any result but 200 goes back.
        if (!mIsRightBtnHandle) {
            checkNetNotWork();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mWebView.evaluateJavascript("javascript:hybrid.rightBack()", backCallback);
                GrabLogUtils.write(TAG + " backHandle  evaluateJavascript  javascript:hybrid.rightBack()");
            } else {
                mWebView.loadUrl("javascript:hybrid.rightBack()");
                GrabLogUtils.write(TAG + " backHandle  loadUrl  javascript:hybrid.rightBack()");
            }
        } else {
            // URL-driven mode: loads mRightUrl after checking the network and syncing cookies; an
            // empty mRightUrl makes the tap do nothing.
            if (!TextUtils.isEmpty(mRightUrl)) {
                if (!NetUtil.checkNetWrokAvailable(BaseApp.getAppContext())) {
                    showNetNotWorkTip();
                    return;
                }
                if (mWebView != null) {
                    OrionWebViewUtil.syncWebCookies(mActivity, mRightUrl);
                    mWebView.loadUrl(mRightUrl);
                }
            }
        }
    }

    /**
     * <p>检查网络是否有更改</p>
     */
    private void checkNetNotWork(){
        // The local flag is true when the network is available.
        boolean isNetNotWork = NetUtil.checkNetWrokAvailable(BaseApp.getAppContext());
        // Acts only after a failed load: offline shows a toast, online reloads through loadData.
        if (!isNetNotWork && mIsError) {
            showNetNotWorkTip();
        }

        if (isNetNotWork && mIsError) {
            loadData(false);
        }
    }

    /**
     * <p>分离Url参数值</p>
     */
    private String getUrlValue(String url,String queryString,String tail){
        // Returns the text after the first occurrence of queryString, up to the next tail,
        // trimmed. For "h/detail/42?ovsPrePage=home&x=1" with "ovsPrePage=" and "&" it returns
        // "home".
        if(TextUtils.isEmpty(url) || TextUtils.isEmpty(queryString)){
            return "";
        }
        int splitPosition = -1;  // queryString在字符串url第一次出现的索引位置
        int splitLength = 0;     // 参数key长度
        String value = "";
        // Only the first occurrence counts; a missing key returns an empty string.
        splitPosition = url.indexOf(queryString);
        splitLength = queryString.length();

        if(splitPosition==-1)
            return value;

        value = url.substring(splitPosition + splitLength);


        // Without a tail, the rest of the URL is returned, so "h/detail/42" with "/detail/" and
        // "?" gives "42".
        int endPosition = value.indexOf(tail);
        if (endPosition==-1)
            return value.trim();

        return value.substring(0, endPosition).trim();
    }

    /**
     * Sends one page-view report per URL. The source comes from the ovsPrePage parameter, and the
     * first matching marker (/list/, /detail/, otherDetail) picks the report.
     */
    void report(String s){
        if(!TextUtils.isEmpty(s)){
            //获取来源页
            String source = H5DetailReport.switchSource(getUrlValue(s,"ovsPrePage=","&"));
            // Order matters: a URL containing both "/list/" and "/detail/" is reported only as a
            // list page.
            if(s.contains("/list/")){
                // 节目列表
                H5ListPageReport.pageViewFeedReport(getUrlValue(s,"/list/","?"));
            }else if(s.contains("/detail/")){
                // 节目详情
                H5DetailReport.pageViewReport(source,getUrlValue(s,"/detail/","?"));
            }else if(s.contains("otherDetail")){
                // otherDetail pages carry their item fields as query parameters, so they are read
                // with Uri instead of getUrlValue.
                H5DetailReport.pageViewReport(source,Uri.parse(s).getQueryParameter("item_id"),Uri.parse(s).getQueryParameter("item_type"),
                            Uri.parse(s).getQueryParameter("item_source"),Uri.parse(s).getQueryParameter("item_title"));
            }
        }
    }

    /**
     * Playback request from page script. It returns early when the last speaker status said the
     * device is offline, or when a screen-mode device is in child mode. Otherwise the JSON is sent
     * through one of two control protocols chosen by speaker mode. Malformed or null JSON ends in
     * the catch and is only logged.
     */
    public void vodServiceNative(String vodJson) {
        LogUtils.d("vodService, vodJson:" + vodJson);
        GrabLogUtils.write(TAG + "  JavascriptInterface  vodService, vodJson:" + vodJson);
        try {
            if(!networkStatus){
                ToastUtils.showToast(getString(R.string.web_text_box_not_online));
                return;
            }

            // A screen-mode device with child mode on the current serial gets the child-mode
            // dialog instead of a playback request.
            if(OrionSpeakerMode.isModeScreen() && Constant.getChildModel(Constant.getSpeakerSn())){
                showChildModelDialog();
                return;
            }

            if(OrionSpeakerMode.isModeNanoMobile() || OrionSpeakerMode.isMODEXYCostDown() || OrionSpeakerMode.isModeHomeMobile()
                    || OrionSpeakerMode.isModeNanoUnicom() || OrionSpeakerMode.isModeHomeUnicom() || OrionSpeakerMode.isModeScreen()){
                // 上述设备走XY反控VOD协议
                Slots.InverseControlAction.ActionValue vodBean = new Gson().fromJson(vodJson, Slots.InverseControlAction.ActionValue.class);

                // The XY protocol takes the volume as a string; it is built by concatenating ""
                // with vodBean.volume.
                Slots.InverseControl.ActionValue vod = new Slots.InverseControl.ActionValue("" + vodBean.volume, vodBean.album_id, vodBean.track_id);
                // The current time in milliseconds, as a string, is passed as the first value.
                XYInverseControlManager.inverseControl(mActivity, String.valueOf(System.currentTimeMillis()), "3", "3", vod, null);
            }else{
                // 标准VOD协议
                Slots.InverseControlAction.ActionValue vodBean = new Gson().fromJson(vodJson, Slots.InverseControlAction.ActionValue.class);
                // Other modes forward the parsed bean unchanged through the standard control
                // manager.
                OrionInverseControlManager.inverseControl(mActivity, String.valueOf(System.currentTimeMillis()), "3", vodBean, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            GrabLogUtils.write(e);
        }
    }

    /**
     * Hands the speaker status to page script by calling synchronizeSpeakerStatus with the status
     * serialized by Gson as its argument.
     */
    private void updateSpeakerStatus(final SpeakerStatus speakerStatus) {
        if (speakerStatus == null || mWebView == null) {
            return;
        }

        LogUtils.d("updateSpeakerStatus, speakerStatus json:" + new Gson().toJson(speakerStatus));
        GrabLogUtils.write(TAG + " updateSpeakerStatus, speakerStatus json:" + new Gson().toJson(speakerStatus));
        // The JSON is inserted as a literal argument, so the page receives an object, not a
        // string.
        mWebView.loadUrl("javascript:synchronizeSpeakerStatus(" + new Gson().toJson(speakerStatus) + ")");
        GrabLogUtils.write(TAG + " updateSpeakerStatus, mWebView.loadUrl = " + "javascript:synchronizeSpeakerStatus(" + new Gson().toJson(speakerStatus) + ")");
    }

    /**
     * The toast is posted to the UI thread, so callers may be on any thread.
     */
    private void showNetNotWorkTip() {
        if(null != mActivity) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast(getString(R.string.web_text_network_not_good));
                }
            });
        }
    }

    /**
     * <p>展示儿童模式tip</p>
     */
    public void showChildModelDialog(){
        // Both buttons are black, and the dialog cannot be closed by back or by an outside tap.
        // Only the positive button does anything: it opens the child-mode route.
        CommonDialog dialog = DialogUtil.createAlertDialog(getContext(),
                "正在使用儿童模式",
                "当前「小雅AI图书馆」处在儿童模式，请到设备端点播内容或退出【儿童模式】后使用手机点播。",
                "去退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        JumpUtil.goToWhere("ovs://childmode?source=我页");
                        dialogInterface.dismiss();
                    }
                },
                "知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                    }
                });

        dialog.setButtonColor(DialogInterface.BUTTON_POSITIVE,R.color.black);
        dialog.setButtonColor(DialogInterface.BUTTON_NEGATIVE,R.color.black);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }
    /**
     * 音箱状态回调
     */
    private OrionISpeakerStatusCallback mOrionISpeakerStatusCallback = new OrionISpeakerStatusCallback() {
        // Stores only the network flag from each successful status report and logs the current
        // URL. A null status leaves the previous flag.
        @Override
        public void onSucceed(SpeakerStatus speakerStatus) {
            if (speakerStatus != null) {
                networkStatus = speakerStatus.isNetworOk();
            }

            LogUtils.d("updateSpeakerStatus, speakerStatus:" + speakerStatus);
            if (mWebView != null) {
                LogUtils.d("updateSpeakerStatus, mWebView.getUrl():" + mWebView.getUrl());
                GrabLogUtils.write(TAG + " " + " updateSpeakerStatus, mWebView.getUrl() = " + mWebView.getUrl());
            }
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            // A failed status query changes nothing; networkStatus keeps its last value.
            LogUtils.d("orion webview get speaker status failed, code:" + errorCode + ", msg:" + errorMsg);
            GrabLogUtils.write(TAG + " orion webview get speaker status failed, code:" + errorCode + ", msg:" + errorMsg);
        }
    };

    //=======================================标题栏JSBridge事件==========================================

    /**
     * <p>标题栏设置标题</p>
     */
    public void setTitleNative(final String title, final String color){
        GrabLogUtils.write(TAG + "JavascriptInterface  setTitle =  " + title + "  color = " + color);

        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // An empty title from script is ignored entirely, including its colour.
                    if (TextUtils.isEmpty(title)) {
                        return;
                    }
                    setTitleText(title);
                    if (!TextUtils.isEmpty(color)) {
                        // The colour must be a string Color.parseColor accepts, such as "#RRGGBB".
                        mTitleTv.setTextColor(Color.parseColor(color));

                    }
                }
            });
        }
    }

    /**
     * <p>标题栏左侧按钮显示隐藏</p>
     */
    public void setTitleBarLeftNative(final boolean isVisible){
        GrabLogUtils.write(TAG + "JavascriptInterface  setTitleBarLeft isVisible = " + isVisible);

        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // GONE takes the button out of the layout, not just out of sight.
                    if(isVisible){
                        mActivity.findViewById(R.id.iv_left).setVisibility(View.VISIBLE);
                    }else{
                        mActivity.findViewById(R.id.iv_left).setVisibility(View.GONE);
                    }
                }
            });
        }

    }

    /**
     * <p>标题栏右侧按钮显示隐藏</p>
     */
    public void setTitleBarRightNative(final boolean isVisible, final String tx, final String colour, final String url){
        GrabLogUtils.write(TAG + "JavascriptInterface  setTitleBarRight isVisible = " + isVisible+" tx = " + tx + " colour = " + colour+ " url="+url);
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The URL is kept only when the button is shown; hiding it leaves the previous
                    // mRightUrl in place.
                    if (isVisible) {
                        mRightUrl = url;
                    }
                    // Calling this four-argument form always switches the right button to
                    // URL-driven mode.
                    mIsRightBtnHandle = true;
                    handleTitleBarDisplay(isVisible, tx, colour);
                }
            });
        }
    }
    
    /**
     * 标题栏逻辑
     */
    private void handleTitleBarDisplay(boolean isVisible, String tx, String colour) {
        // When visible, the text and colour are applied each time; hiding does not reset them.
        if(isVisible) {
            if(null != mActivity){
                mActivity.findViewById(R.id.tv_right).setVisibility(View.VISIBLE);
                setRightBtnText(tx);
                setRightBtnTextColor(colour);
            }
        } else {
            if (null != mActivity) {
                mActivity.findViewById(R.id.tv_right).setVisibility(View.GONE);
            }
        }
    }
    
    /**
     * 标题事件处理
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void setTitleBarRightNative(final boolean isVisible, final String tx, final String colour) {
        GrabLogUtils.write(TAG + "JavascriptInterface  setTitleBarRight isVisible = " + isVisible
                            + " tx = " + tx + " colour = " + colour);
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The three-argument form switches back to page-driven mode, where taps call
                    // hybrid.rightBack().
                    mIsRightBtnHandle = false;
                    handleTitleBarDisplay(isVisible, tx, colour);
                }
            });
        }
    }
    
    /**
     * 设置标题栏样式
     */
    public void setTitleBarStyleNative(final int styleType) {
        GrabLogUtils.write(TAG + "JavascriptInterface  setTitleBarStyle styleType = " + styleType);
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Style 1 applies the shared title-bar styling to R.id.rl_top, style 2 applies
                    // a fixed background colour, and any other value does nothing.
                    if (styleType == 1) {
                        OrionResConfig.handleTitleBar(mActivity, R.id.rl_top, true, true);
                    } else if (styleType == 2) {
                        setTitleBarBackgroundColor("#132834");
                    }
                }
            });
        }
    }
    
    /**
     * 设置标题栏颜色
     */
    public void setTitleBarBgColourNative(final String colour) {
        GrabLogUtils.write(TAG + "JavascriptInterface  setTitleBarBgColour colour = " + colour);

        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The colour string from script is passed to setTitleBarBackgroundColor
                    // unchanged, on the UI thread.
                    setTitleBarBackgroundColor(colour);
                }
            });
        }
    }

    /**
     * <p>显示loading</p>
     */
    public void showLoadingNative(){
        GrabLogUtils.write(TAG +" JavascriptInterface" + " " + " showLoading");

        // The dialog is built once with mActivity and reused by later calls; dismissLoadingNative
        // and onDestroy close it.
        if(mLoadingDialog == null){
            mLoadingDialog = new OrionLoadingDialog.Builder(mActivity).create();
        }
        mLoadingDialog.show();
    }

}
