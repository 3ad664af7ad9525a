/*
 * Loads each finished page's first iframe address into the fragment's "simpleJS" interface. It
 * flips the fragment's shared loadFailed flag and shows the retry view when the main page fails.
 * It hands "tel:" links to the dialer. Subresource errors and other links fall through to the
 * FixCrashWebViewClient base.
 */
package com.cmcm.xiaobao.phone.smarthome.widget.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.ximalaya.ting.android.xmutil.webview.FixCrashWebViewClient;

class PageWebViewClient extends FixCrashWebViewClient {

    /**
     * This is the owning fragment. It is used to set loadFailed, show the retry view and start
     * activities.
     */
    final WebViewFragment fragment;

    PageWebViewClient(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        // Hand the first iframe's src to the "simpleJS" interface
        view.loadUrl("javascript:window.simpleJS.getIframeSrc(" +
                "document.getElementsByTagName('iframe')[0].src);");
    }


    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }



    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Failed images, scripts or frames are ignored so that they do not hide a page that
        // otherwise loaded.
        if (!request.isForMainFrame()) {
            return;
        }
        // Setting loadFailed stops ProgressChromeClient from switching to the content view later
        // in the same load.
        fragment.loadFailed = true;
        fragment.showRetryView();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!TextUtils.isEmpty(url) && url.startsWith("tel:")) {
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
            // Returning true keeps the WebView from trying to load the "tel:" address itself.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            fragment.startActivity(intent);
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
