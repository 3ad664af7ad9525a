/*
 * A FrameLayout that holds one full-size, transparent WebView set up for a pop-up page. Every
 * constructor runs initialize, which creates the WebView and then applies its settings, clients
 * and a JavaScript bridge. When a page finishes loading, PageClient lifts the container into the
 * Activity's content view above all its siblings. Page script can call popweb.close(), which posts
 * a PopWebCloseTask to the main thread. The context must be an Activity, because attaching,
 * removing and handleUrlScheme all cast it.
 */
package com.ximalaya.ting.android.firework.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class WebViewContainer extends FrameLayout {
    /**
     * Set once in initialize. It is cast to Activity whenever the container is attached to or
     * removed from the content view.
     */
    private Context context;
    private PopWebStatusListener statusListener;
    private WebView webView;

    public interface PopWebStatusListener {
    }

    class ChromeClient extends WebChromeClient {
        ChromeClient() {
        }
    }

    class PageClient extends WebViewClient {
        PageClient() {
        }

        /**
         * Attaching happens here, so the container enters the content view only once a page has
         * loaded. Each later page load repeats the detach-and-reattach.
         */
        @Override
        public void onPageFinished(WebView webView, String url) {
            AppMethodBeat.i(10754);
            super.onPageFinished(webView, url);
            WebViewContainer.this.attachToContentView();
            AppMethodBeat.o(10754);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            AppMethodBeat.i(10753);
            super.onPageStarted(webView, url, bitmap);
            AppMethodBeat.o(10753);
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            AppMethodBeat.i(10755);
            super.onReceivedError(webView, webResourceRequest, webResourceError);
            AppMethodBeat.o(10755);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            AppMethodBeat.i(10756);
            if (TextUtils.isEmpty(url)) {
                boolean shouldOverrideUrlLoading = super.shouldOverrideUrlLoading(webView, url);
                AppMethodBeat.o(10756);
                return shouldOverrideUrlLoading;
            } else if (url.startsWith("iting://")) {
                WebViewContainer.this.handleUrlScheme(url);
                AppMethodBeat.o(10756);
                return true;
            } else {
                AppMethodBeat.o(10756);
                return true;
            }
        }
    }

    class PopWebBridge {
        PopWebBridge() {
        }

        /**
         * The page reaches this method as popweb.close(). Calls from JavaScript do not arrive on
         * the UI thread, so the close task is posted to the main looper. When context is null,
         * nothing is posted.
         */
        @JavascriptInterface
        public void close() {
            AppMethodBeat.i(10752);
            if (WebViewContainer.this.context != null) {
                new Handler(Looper.getMainLooper()).post(new PopWebCloseTask(WebViewContainer.this));
            }
            AppMethodBeat.o(10752);
        }
    }

    public WebViewContainer(@NonNull Context context) {
        super(context);
        AppMethodBeat.i(18083);
        initialize(context);
        AppMethodBeat.o(18083);
    }

    /**
     * A null WebView leaves everything unconfigured. Otherwise the clients and the bridge are
     * installed last, after all settings are applied.
     */
    private void setupWebSettings(WebView webView) {
        AppMethodBeat.i(18092);
        if (webView == null) {
            AppMethodBeat.o(18092);
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setBuiltInZoomControls(false);
        settings.setSaveFormData(false);
        settings.setSavePassword(false);
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The third-party cookie switch only exists on API 21 and above.
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        // The suffix is added to the WebView's default user-agent string rather than replacing it.
        settings.setUserAgentString(settings.getUserAgentString() + " kdtUnion_iting/");
        webView.setScrollBarStyle(0);
        if (Build.VERSION.SDK_INT >= 11) {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        }
        // If enabling JavaScript throws, the stack trace is printed and setup continues. The
        // clients and the popweb bridge are still installed.
        try {
            settings.setJavaScriptEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        webView.setWebChromeClient(new ChromeClient());
        webView.setWebViewClient(new PageClient());
        webView.addJavascriptInterface(new PopWebBridge(), "popweb");
        AppMethodBeat.o(18092);
    }

    public void setPopWebStatusListener(PopWebStatusListener popWebStatusListener) {
        this.statusListener = popWebStatusListener;
    }

    /**
     * The WebView must be created before setupWebSettings runs, because setupWebSettings reads
     * this.webView.
     */
    private void initialize(Context context) {
        AppMethodBeat.i(18087);
        this.context = context;
        createWebView();
        setupWebSettings(this.webView);
        AppMethodBeat.o(18087);
    }

    private void createWebView() {
        AppMethodBeat.i(18088);
        WebView webView = new WebView(getContext());
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.webView = webView;
        // Both the WebView and the container use a fully transparent color, so whatever lies
        // underneath shows through where the page draws nothing.
        this.webView.setBackgroundColor(Color.parseColor("#00000000"));
        setBackgroundColor(Color.parseColor("#00000000"));
        AppMethodBeat.o(18088);
    }

    final void removeFromActivity() {
        AppMethodBeat.i(18093);
        ((ViewGroup) ((Activity) this.context).findViewById(android.R.id.content)).removeView(this);
        AppMethodBeat.o(18093);
    }

    private void attachToContentView() {
        AppMethodBeat.i(18098);
        Activity activity = (Activity) this.context;
        attachToGroup(activity, (ViewGroup) activity.findViewById(android.R.id.content));
        AppMethodBeat.o(18098);
    }

    public WebViewContainer(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        AppMethodBeat.i(18084);
        initialize(context);
        AppMethodBeat.o(18084);
    }

    public WebViewContainer(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        AppMethodBeat.i(18085);
        initialize(context);
        AppMethodBeat.o(18085);
    }

    /**
     * The container is first removed from this group so it can be added again without already
     * having that parent. After the loop, its elevation is at least the highest sibling elevation.
     * For example, with siblings at 0, 4 and 8 and an own elevation of 0, it ends at 8;
     * bringToFront then places it last among children of equal elevation.
     */
    private void attachToGroup(Activity activity, ViewGroup viewGroup) {
        AppMethodBeat.i(18100);
        viewGroup.removeView(this);
        if (Build.VERSION.SDK_INT >= 21) {
            int childCount = viewGroup.getChildCount();
            int i = 0;
            // Raise this view above the highest elevation among the siblings
            while (i < childCount) {
                float elevation = viewGroup.getChildAt(i).getElevation();
                if (elevation > getElevation()) {
                    setElevation(elevation);
                }
                i++;
            }
        }
        viewGroup.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bringToFront();
        // Below API 19, the parent is asked to re-layout and redraw after bringToFront reorders
        // the children.
        if (Build.VERSION.SDK_INT < 19) {
            viewGroup.requestLayout();
            viewGroup.invalidate();
        }
        AppMethodBeat.o(18100);
    }

    public void handleUrlScheme(String url) {
        AppMethodBeat.i(18101);
        try {
            Activity activity = (Activity) this.context;
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(18101);
    }
}
