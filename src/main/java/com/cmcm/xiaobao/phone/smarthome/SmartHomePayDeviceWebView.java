/*
 * Shows the URL given to startDeviceList in a WebView and switches between a loading screen, the
 * page and an error screen. The URL is read from the host activity's intent, not from fragment
 * arguments. Every navigation is loaded inside this WebView. The loadFailed flag links the
 * callbacks: a timeout error sets it and shows the error screen, and onPageFinished records
 * loadedUrl and reveals the page only while it is clear. Retry reloads the last finished URL, or
 * the starting one if none has finished.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.cmcm.xiaobao.phone.smarthome.baseui.BaseFragment;
import com.cmcm.xiaobao.phone.smarthome.baseui.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.utils.AnimationsContainer;

public class SmartHomePayDeviceWebView extends BaseFragment {

    WebView webView;
    /**
     * Starting URL from the "webUrl" extra; retry falls back to it while loadedUrl is still empty.
     */
    String webUrl = "";

    private Bundle arguments;

    /**
     * Last URL whose load finished without a timeout; retry prefers it over webUrl.
     */
    String loadedUrl = "";

    String payUrl = "";

    private ViewAnimator animator;
    private FrameLayout errorLoadingLayout;
    private LinearLayout errorLayout;
    private LinearLayout loadingLayout;
    private ImageView loadingImage;
    private TextView retryButton;
    private AnimationsContainer.FramesSequenceAnimation loadingAnimation;

    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_smart_home_device_pay_webview;
    }

    @Override
    protected void initView() {
        webView = findViewById(R.id.device_web_view);
        animator = findViewById(R.id.animator);
        errorLoadingLayout = findViewById(R.id.error_loading);
        errorLayout = findViewById(R.id.ll_error);
        loadingLayout = findViewById(R.id.ll_loading);
        loadingImage = findViewById(R.id.iv_loading);
        retryButton = findViewById(R.id.bt_retry);
        // Clears loadFailed before reloading so the next onPageFinished can show the page.
        retryButton.setOnClickListener(v -> {
            showLoading();
            loadFailed = false;
            if (!TextUtils.isEmpty(loadedUrl)) {
                webView.loadUrl(loadedUrl);
            } else {
                webView.loadUrl(webUrl);
            }
        });
        showLoadingState();
        // startDeviceList puts the URL on the activity intent, so the URL is read from there.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            arguments = intent.getExtras();
            if (arguments != null) {
                webUrl = arguments.getString("webUrl");
            }
        }

        // Password saving is turned off, while JavaScript and DOM storage are turned on for the
        // loaded pages.
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        webView.setWebViewClient(new WebViewClient() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Request-based overload used on API 21 and later; the String overload below
                // serves older versions, and both share shouldOverrideUrl.
                return shouldOverrideUrl(view, request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return shouldOverrideUrl(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancels the load on any SSL certificate error instead of proceeding.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Only timeout and proxy-connection failures switch to the error screen; other
                // errors leave loadFailed clear, so onPageFinished still shows the page.
                if (isTimeOut(description)) {
                    loadFailed = true;
                    showErrorContent();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Skipped after a timeout so the error screen stays up and the failed URL is not
                // saved as loadedUrl.
                if (!loadFailed) {
                    loadedUrl = url;
                    showWebContent();
                }
            }

            private boolean shouldOverrideUrl(WebView view, String url) {
                // Loads the URL in this WebView and returns true so no other app handles it;
                // loadFailed is reset because a new page is starting.
                loadFailed = false;
                webView.loadUrl(url);
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Empty titles are ignored, so the current title stays.
                if (!TextUtils.isEmpty(title)) {
                    setTitleText(title);
                }
            }
        });
        webView.loadUrl(webUrl);
    }

    @Keep
    public static void startDeviceList(Context context, String url) {
        Intent intent = ContainsFragmentActivity.getStartIntent(context, SmartHomePayDeviceWebView.class, "");
        intent.putExtra("webUrl", url);
        context.startActivity(intent);
    }

    void setTitleText(String title) {
        // Looks up tv_title in the host activity's layout, so the host activity must provide that
        // view.
        TextView titleText = getActivity().findViewById(R.id.tv_title);
        titleText.setText(title);
    }

    /**
     * 是否加载超时
     */
    public static boolean isTimeOut(String description) {
        // For example "net::ERR_CONNECTION_TIMED_OUT" returns true, while null, an empty string or
        // "net::ERR_NAME_NOT_RESOLVED" returns false.
        if (!TextUtils.isEmpty(description)) {
            if (description.contains("ERR_CONNECTION_TIMED_OUT") || description.contains("ERR_PROXY_CONNECTION_FAILED"))
                return true;
        }
        return false;
    }

    /**
     * Set by a timeout error and cleared when a navigation is taken over or retried.
     */
    boolean loadFailed = false;

    void showLoading() {
        startLoadingAnimation(loadingImage);
        animator.setVisibility(View.VISIBLE);
        errorLoadingLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
    }

    void showWebContent() {
        stopLoadingAnimation();
        animator.setVisibility(View.VISIBLE);
        errorLoadingLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the animator and shows the error layout inside errorLoadingLayout, with the loading
     * layout hidden.
     */
    void showErrorContent() {
        stopLoadingAnimation();
        animator.setVisibility(View.GONE);
        errorLoadingLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
    }

    void showLoadingState() {
        startLoadingAnimation(loadingImage);
        animator.setVisibility(View.VISIBLE);
        errorLoadingLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The animation is created once, bound to the first ImageView passed, and reused on later
     * calls.
     */
    private void startLoadingAnimation(@NonNull ImageView loadingImage) {
        if (loadingAnimation == null) {
            loadingAnimation = AnimationsContainer.getInstance().createLoadingAnim(loadingImage);
        }
        loadingAnimation.start();
    }

    private void stopLoadingAnimation() {
        if (loadingAnimation != null) {
            loadingAnimation.stop();
        }
    }
}
