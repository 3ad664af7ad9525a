/*
 * Fragment that shows one page, given as the url argument, in a WebView. initView finds the
 * WebView and configures it with HelpWebViewClient and HelpWebChromeClient. loadData then clears
 * loadError and loads the page. The two clients share this fragment: the view client sets
 * loadError and shows the retry view, the chrome client reveals content and sets the title, and
 * link clicks come back here through checkUrl.
 */
package com.aldazo.evtaria.speakerclient.ui.web;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity;
import com.aldazo.evtaria.speakerclient.ui.basefw.BaseFragment;
import com.aldazo.evtaria.speakerclient.utils.AppUtils;
import com.aldazo.evtaria.speakerclient.utils.SchemeRouter;

public class HelpWebView extends BaseFragment {

    private WebView webView;
    private String url;
    /**
     * Package-visible so that both clients can read and write it; loadData resets it before each
     * load.
     */
    boolean loadError;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    protected void initArguments(Bundle arguments) {
        url = arguments.getString("url");

    }

    @Override
    protected void initView() {
        webView = (WebView) rootView.findViewById(R.id.web_webview);
        initData();
    }

    @Override
    public void loadData() {
        // An empty or null url loads nothing.
        if (!TextUtils.isEmpty(url)) {
            loadError = false;
            webView.loadUrl(url);
        }
    }

    private void initData() {
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Pages served over HTTPS may not load HTTP subresources.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.setWebViewClient(new HelpWebViewClient(this));
        webView.setWebChromeClient(new HelpWebChromeClient(this));
        initLoadingHelper(webView);

        // The back arrow lives in the hosting activity's layout. It first steps back through
        // WebView history, then lets handleClickBack consume the press, and finishes the activity
        // only when neither applies.
        getActivity().findViewById(R.id.iv_left).setOnClickListener(v -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else if (!handleClickBack()) {
                getActivity().finish();
            }
        });
    }

    /**
     * Returns true when the URL was handled outside the WebView: SchemeRouter opens any scheme it
     * recognizes, and tel: links go to the dialer. For anything else it returns false, so the
     * caller loads the URL itself.
     */
    final boolean checkUrl(Context context, String requestUrl) {

        if (SchemeRouter.isKnownScheme(requestUrl)) {
            SchemeRouter.openScheme(requestUrl);
            return true;
        }
        boolean isCallUp = checkCallUp(context, requestUrl);
        if (isCallUp)
            return true;
        return false;
    }

    private boolean checkCallUp(Context context, String url) {

        if (url.startsWith("tel:")) {
            AppUtils.dialPhone(this.getActivity(), url);
            return true;
        }

        return false;
    }

    /**
     * The url extra becomes the url argument read in initArguments, and the title goes into
     * ContainsFragmentActivity's start intent.
     */
    public static void startWebViewActivity(Context context, String title, String url) {
        Intent intent = ContainsFragmentActivity.getStartIntent(context, HelpWebView.class, title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

}
