/*
 * Shows either a web page or a component page, which is a local file from an installed package, in
 * a WebView. loadUrl sorts each URL: javascript: goes straight to the WebView, component.xm URIs
 * go through ComponentLoader, http URLs may be rewritten, and each real load ends in startLoad.
 * startLoad records the URL, starts the page monitor and tells the pre-request manager. The inner
 * ChromeClient and ViewClient let the bridge base classes handle their calls first and forward the
 * rest to the clients the fragment sets. After destroy the WebView is null, so loads and
 * navigation do nothing.
 */
package com.ximalaya.ting.android.hybridview;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.ximalaya.prerequest.PreRequestManager;
import com.ximalaya.prerequest.PreRequestWebView;
import com.ximalaya.ting.android.hybridview.a.ComponentManager;
import com.ximalaya.ting.android.hybridview.component.CompPage;
import com.ximalaya.ting.android.hybridview.component.Component;
import com.ximalaya.ting.android.hybridview.component.ComponentLoader;
import com.ximalaya.ting.android.hybridview.log.HybridLog;
import com.ximalaya.ting.android.pagemonitor.PageMonitor;

import java.util.List;

/**
 * The hybrid page view: a WebView (ScrollWebView) inside the container. It loads a web URL, or a
 * component page ("iting://component.xm/compId/page", served from the installed package), answers
 * the page's JS SDK calls (window.prompt, through JsWebChromeClient / JsBridge) and passes every
 * other WebView callback on to the clients the page's fragment sets (setThird...).
 */
public class HybridView extends HybridContainerView implements PreRequestWebView {
    public static final String TAG = "HybridView";

    /** Rewrites a URL before it is loaded (the fragment syncs cookies and upgrades to https). */
    public interface UrlRewriter {
        String rewrite(String url);
    }

    /** Base of the chrome clients a page's fragment passes to setThirdWebChromeClient. */
    public static class HybridChromeClient extends WebChromeClient {
    }

    /** A fragment's extra listener for the chrome client's progress and title. */
    public static class WebChromeClientCallback extends HybridChromeClient {
    }

    private ScrollWebView webView;
    private WebChromeClient thirdChromeClient;
    private WebViewClient thirdWebViewClient;
    private UrlRewriter urlRewriter;
    private PreRequestManager preRequestManager;
    private final PageMonitor pageMonitor = new PageMonitor();
    private boolean showProgress = true;
    private boolean showLoading = true;
    private boolean interceptRelocation;
    /**
     * -1 means unset; only a positive value makes startLoad log the time from it to the load.
     */
    private long e2eStartTime = -1L;
    /**
     * The URL that startLoad last passed to the WebView; javascript: URLs and component.xm URIs
     * are never stored here, only the file or fallback URL a component resolves to.
     */
    private String loadUrl;
    /** The component whose page is shown; null for a web page. */
    private Component comp;

    public HybridView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public HybridView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        webView = new ScrollWebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        String agent = HybridEnv.getUserAgent();
        if (!TextUtils.isEmpty(agent)) {
            String base = settings.getUserAgentString();
            // Appends the app's suffix to the WebView's own agent after a space, or uses the
            // suffix alone when the base is empty; with no suffix set, the default agent stays.
            settings.setUserAgentString(TextUtils.isEmpty(base) ? agent : base + " " + agent);
        }
        webView.setWebChromeClient(new ChromeClient(this));
        webView.setWebViewClient(new ViewClient(this));
        ComponentManager.getInstance().registerView(this);
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    @Override
    public String getLoadUrl() {
        return loadUrl;
    }

    public String getWebViewLastLoadUrl() {
        return loadUrl;
    }

    public Component getComp() {
        return comp;
    }

    public PageMonitor getXmPageMonitor() {
        return pageMonitor;
    }

    public void setThirdWebChromeClient(WebChromeClient client) {
        thirdChromeClient = client;
    }

    public void setThirdWebViewClient(WebViewClient client) {
        thirdWebViewClient = client;
    }

    public void setUrlRewriter(UrlRewriter rewriter) {
        urlRewriter = rewriter;
    }

    public void setPreRequestManager(PreRequestManager manager) {
        preRequestManager = manager;
    }

    public void setShowProgress(boolean show) {
        showProgress = show;
    }

    public void setShowLoading(boolean show) {
        showLoading = show;
    }

    /** When set, a page may not send the view to another component page by itself. */
    public void setInterceptRelocation(boolean intercept) {
        interceptRelocation = intercept;
    }

    public void setE2EStartTime(long startTime) {
        e2eStartTime = startTime;
    }

    public void showWaveLoading() {
        getTipView().showLoading();
    }

    public boolean canGoBack() {
        return webView != null && webView.canGoBack();
    }

    public void goBack() {
        if (webView != null) {
            webView.goBack();
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        HybridLog.log(TAG, "permission result " + requestCode);
    }

    public void loadUrl(String url) {
        loadUrl(url, null);
    }

    /**
     * Loads a web URL (rewritten by the UrlRewriter) or a component page. configInfo is a JSON text
     * of the page's settings; it is kept for the page's "config" call and not needed to load.
     */
    public void loadUrl(String url, String configInfo) {
        // An empty URL or a destroyed view makes the call a no-op.
        if (TextUtils.isEmpty(url) || webView == null) {
            return;
        }
        // Script URLs run in the current page, so they skip the rewriter, the page monitor and the
        // pre-request manager, and they leave loadUrl unchanged.
        if (url.startsWith("javascript:")) {
            webView.loadUrl(url);
            return;
        }
        Uri uri = Uri.parse(url);
        // The match is on the host alone, so any scheme with host component.xm, not only iting:,
        // is treated as a component page.
        if ("component.xm".equals(uri.getHost())) {
            loadComponent(uri);
            return;
        }
        if (urlRewriter != null && url.startsWith("http")) {
            url = urlRewriter.rewrite(url);
        }
        startLoad(url);
    }

    private void startLoad(String url) {
        if (!url.startsWith("file://")) {
            comp = null;
        }
        // The URL is set before the pre-request manager is told, so a getLoadUrl call made from
        // onLoadStart already returns it.
        loadUrl = url;
        // With a start at 1000 ms and now at 1350 ms, this logs "after 350 ms".
        if (e2eStartTime > 0) {
            HybridLog.log(TAG, "load " + url + " after " + (System.currentTimeMillis() - e2eStartTime) + " ms");
        }
        pageMonitor.onPageLoadStart();
        if (preRequestManager != null) {
            preRequestManager.onLoadStart(this);
        }
        webView.loadUrl(url);
    }

    /** "iting://component.xm/compId/page?query": the page file of the installed package, or the component's fallback web URL. */
    private void loadComponent(final Uri uri) {
        List<String> segments = uri.getPathSegments();
        // A URI with no path names no component, so the error tip is shown at once.
        if (segments.isEmpty()) {
            showLoadError(uri);
            return;
        }
        final String compId = segments.get(0);
        String pageName = segments.size() > 1 ? segments.get(1) : "index";
        if (showLoading) {
            getTipView().showLoading();
        }
        new ComponentLoader().load(compId, pageName, new ComponentLoader.LoadCallback() {
            @Override
            public void onLoaded(Component component, CompPage page, int state, int downSize, long length, long bundleVersionCode) {
                // The loader answers later; if destroy ran in the meantime, the WebView is gone
                // and the result is dropped.
                if (webView == null) {
                    return;
                }
                if (page != null && page.exists()) {
                    comp = component;
                    getTipView().hide();
                    String query = uri.getEncodedQuery();
                    startLoad(Uri.fromFile(new java.io.File(page.getPath())).toString() + (query == null ? "" : "?" + query));
                } else if (state != 2 && state != 512) {
                    String fallback = ComponentManager.getInstance().getComponentUrl(compId);
                    if (!TextUtils.isEmpty(fallback)) {
                        getTipView().hide();
                        startLoad(fallback);
                    } else {
                        showLoadError(uri);
                    }
                }
            }
        });
    }

    /** The tip view's error page; "retry" loads the page again. */
    private void showLoadError(final Uri uri) {
        // Retry goes through loadUrl with the original URI, so a component page is resolved again
        // from scratch.
        getTipView().showError(-1, "cannot load " + uri, v -> loadUrl(uri.toString()), null);
    }

    public void destroy() {
        // Unregisters the view and releases its pre-requests first, then stops and destroys the
        // WebView; nulling it turns later loads, goBack and pending loader results into no-ops.
        ComponentManager.getInstance().unregisterView(this);
        if (preRequestManager != null) {
            preRequestManager.release(this);
        }
        if (webView != null) {
            webView.stopLoading();
            removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    /** Answers the JS SDK's prompt calls; everything else goes to the fragment's chrome client. */
    private static final class ChromeClient extends JsWebChromeClient {
        private final HybridView view;

        ChromeClient(HybridView view) {
            super(view);
            this.view = view;
        }

        @Override
        public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult result) {
            // The bridge base class gets every prompt first, and only the prompts it does not take
            // reach the fragment's client; with no client set, false leaves the prompt to the
            // WebView's default handling.
            if (super.onJsPrompt(webView, url, message, defaultValue, result)) {
                return true;
            }
            return view.thirdChromeClient != null && view.thirdChromeClient.onJsPrompt(webView, url, message, defaultValue, result);
        }

        @Override
        public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
            // A fragment client replaces the base handling of alerts entirely rather than running
            // after it.
            return view.thirdChromeClient != null ? view.thirdChromeClient.onJsAlert(webView, url, message, result)
                    : super.onJsAlert(webView, url, message, result);
        }

        @Override
        public void onProgressChanged(WebView webView, int progress) {
            // The title bar's progress is hidden only at 100, and only when progress is enabled,
            // the view is attached and a title bar exists; the fragment client hears every
            // progress value regardless.
            if (view.showProgress && view.isAttached() && progress >= 100 && view.getTitleView() != null) {
                view.getTitleView().hideProgress();
            }
            if (view.thirdChromeClient != null) {
                view.thirdChromeClient.onProgressChanged(webView, progress);
            }
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            if (view.thirdChromeClient != null) {
                view.thirdChromeClient.onReceivedTitle(webView, title);
            }
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> callback, String accept, String capture) {
            if (view.thirdChromeClient != null) {
                view.thirdChromeClient.openFileChooser(callback, accept, capture);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
            // Without a fragment client this returns false, telling the WebView that no chooser
            // was shown.
            return view.thirdChromeClient != null && view.thirdChromeClient.onShowFileChooser(webView, callback, params);
        }
    }

    /** Handles the bridge's own schemes; the page's fragment client decides the rest. */
    private static final class ViewClient extends JsWebViewClient {
        private final HybridView view;

        ViewClient(HybridView view) {
            super(view);
            this.view = view;
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            if (view.thirdWebViewClient != null) {
                view.thirdWebViewClient.onPageStarted(webView, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            view.pageMonitor.onPageLoadFinished();
            if (view.thirdWebViewClient != null) {
                view.thirdWebViewClient.onPageFinished(webView, url);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // The base client consumes bridge schemes before any other check.
            if (super.shouldOverrideUrlLoading(webView, url)) {
                return true;
            }
            // Component URIs are always consumed, so the WebView never navigates to them itself;
            // with interceptRelocation set they are ignored, otherwise loadUrl resolves them as if
            // the app had asked.
            if (url != null && "component.xm".equals(Uri.parse(url).getHost())) {
                if (!view.interceptRelocation) {
                    view.loadUrl(url);
                }
                return true;
            }
            // Any other URL is left to the fragment client; returning false lets the WebView load
            // it.
            return view.thirdWebViewClient != null && view.thirdWebViewClient.shouldOverrideUrlLoading(webView, url);
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            if (view.thirdWebViewClient != null) {
                view.thirdWebViewClient.onReceivedError(webView, errorCode, description, failingUrl);
            }
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
            if (view.thirdWebViewClient != null) {
                view.thirdWebViewClient.onReceivedError(webView, request, error);
            }
        }

        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse response) {
            if (view.thirdWebViewClient != null) {
                view.thirdWebViewClient.onReceivedHttpError(webView, request, response);
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
            // Null means the WebView fetches the resource itself, which is the result whenever no
            // fragment client is set.
            return view.thirdWebViewClient != null ? view.thirdWebViewClient.shouldInterceptRequest(webView, request) : null;
        }
    }
}
