package com.sdk.orion.ui.baselibrary.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.activity.BaseActivity;

/**
 * The SDK's browser page for third-party sign-in and payment: a title bar and a WebView that loads
 * getUrl(). A page address that holds getOrionUrl() is the platform's callback and goes to
 * parseOrionUrl(); any other address is offered to getInterceptUrl() first.
 */
public abstract class BaseBrowserComponent extends BaseActivity {

    /** The title the starter asked for; empty takes the page's own title. */
    protected String mSpecifyTitle;
    protected WebView mWebView;
    protected View mBtnLeft;
    protected TextView mTitleView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orion_sdk_activity_browser);
        mBtnLeft = findViewById(R.id.iv_left);
        mTitleView = findViewById(R.id.tv_title);
        mWebView = findViewById(R.id.web_view);
        mBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (!initDataFromIntent()) {
            finish();
            return;
        }
        mTitleView.setText(getSpecifyTitle());
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String orionUrl = getOrionUrl();
                if (!TextUtils.isEmpty(orionUrl) && url != null && url.contains(orionUrl)) {
                    parseOrionUrl(url);
                    return true;
                }
                return getInterceptUrl(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (TextUtils.isEmpty(getSpecifyTitle()) && !TextUtils.isEmpty(view.getTitle())) {
                    mTitleView.setText(view.getTitle());
                }
            }
        });
        String url = getUrl();
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    /** Reads the starter's extras; false closes the page. */
    protected boolean initDataFromIntent() {
        return getIntent() != null;
    }

    /** Loads another address in the page. */
    protected void openUrl(String url) {
        mWebView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }

    protected abstract String getUrl();

    /** The callback address (or the part of it) the platform redirects to when it is done. */
    protected abstract String getOrionUrl();

    protected abstract String getSpecifyTitle();

    /** A JavaScript interface name the page expects; empty for none. */
    protected abstract String getJSName();

    /** true when the subclass took the address itself. */
    protected abstract boolean getInterceptUrl(WebView view, String url);

    protected abstract void parseOrionUrl(String url);
}
