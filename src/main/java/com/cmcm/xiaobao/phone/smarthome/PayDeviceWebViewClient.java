/*
 * Drives the loading, content and error states of SmartHomePayDeviceWebView from page events. The
 * shared loadFailed flag ties the callbacks together: error callbacks set it after showing the
 * error content, and onPageFinished shows the page only while it is false, so a failed load keeps
 * its error view after the page finishes. The last URL passed through shouldOverrideUrlLoading is
 * stored in payUrl and added to the error logs.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.zalrovo.tools.NetUtils;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.utils.GrabLogUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.webview.FixCrashWebViewClient;

class PayDeviceWebViewClient extends FixCrashWebViewClient {
    final SmartHomePayDeviceWebView webView;

    PayDeviceWebViewClient(SmartHomePayDeviceWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        AppMethodBeat.i(6465);
        super.onPageFinished(view, url);
        GrabLogUtils.write("SmartHomePayDeviceWebView  onPageFinished ，url = " + url + "  mIsLoading = false");
        // A page that reported an error earlier in this load stays on the error view.
        if (!this.webView.loadFailed) {
            this.webView.showWebContent();
        }
        AppMethodBeat.o(6465);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        AppMethodBeat.i(6460);
        super.onPageStarted(view, url, favicon);
        // Each page start shows the loading state; loadFailed is not cleared here.
        this.webView.showLoadingState();
        GrabLogUtils.write("SmartHomePayDeviceWebView  onPageStarted ，url = " + url + " mIsLoading = true");
        AppMethodBeat.o(6460);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        AppMethodBeat.i(6472);
        super.onReceivedError(view, errorCode, description, failingUrl);
        // With a network present, errors other than timeouts are only logged and the page is left
        // as it is. With no network, or on a timeout, the error view is shown.
        if (NetUtil.checkNetWrokAvailable(BaseApp.getAppContext()) && !SmartHomePayDeviceWebView.isTimeOut(description)) {
            GrabLogUtils.write("SmartHomePayDeviceWebView  onReceivedError ,NetWrokAvailable,notShowRetryView current network status = " + NetUtils.getNetworkType() + "  getDnsServers = " + NetUtils.getDnsServers() + "  errorCode = " + errorCode + "  description = " + description + "  failingUrl = " + failingUrl);
            AppMethodBeat.o(6472);
            return;
        }
        GrabLogUtils.write("SmartHomePayDeviceWebView  onReceivedError ，showRetryView current network status = " + NetUtils.getNetworkType() + "  getDnsServers = " + NetUtils.getDnsServers() + "  errorCode = " + errorCode + "  description = " + description + "  failingUrl = " + failingUrl);
        this.webView.showErrorContent();
        // Set after the error view is shown, so the onPageFinished that follows does not replace
        // it with the page.
        this.webView.loadFailed = true;
        AppMethodBeat.o(6472);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        AppMethodBeat.i(6456);
        // Cancelling refuses to load the page over a certificate error, and the error view is
        // shown instead.
        handler.cancel();
        this.webView.showErrorContent();
        this.webView.loadFailed = true;
        AppMethodBeat.o(6456);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        AppMethodBeat.i(6455);
        // Stored before delegating, so the error logs can report the URL being loaded.
        this.webView.payUrl = url;
        boolean shouldOverrideUrlLoading = super.shouldOverrideUrlLoading(view, url);
        AppMethodBeat.o(6455);
        return shouldOverrideUrlLoading;
    }

    @Override
    @TargetApi(23)
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        AppMethodBeat.i(6476);
        super.onReceivedError(view, request, error);
        // Unlike the older overload, a network being present skips the error view for any error,
        // timeouts included.
        if (NetUtil.checkNetWrokAvailable(BaseApp.getAppContext())) {
            GrabLogUtils.write("SmartHomePayDeviceWebView  onReceivedError,NetWrokAvailable,notShowRetryView current network status = " + NetUtils.getNetworkType() + "  getDnsServers = " + NetUtils.getDnsServers() + "  errorCode = " + error.getErrorCode() + "  description = " + error.getDescription() + "  WebResourceRequest.getUrl = " + request.getUrl() + "  WebResourceRequest.isForMainFrame = " + request.isForMainFrame() + "  mCurrentUrl = " + this.webView.payUrl);
            AppMethodBeat.o(6476);
            return;
        }
        // Only main-frame failures are logged here, but the error view below is shown for
        // sub-resource failures too.
        if (request.isForMainFrame()) {
            GrabLogUtils.write("SmartHomePayDeviceWebView  onReceivedError ，showRetryView,   current network status = " + NetUtils.getNetworkType() + "  getDnsServers = " + NetUtils.getDnsServers() + "  errorCode = " + error.getErrorCode() + "  description = " + error.getDescription() + "  WebResourceRequest.getUrl = " + request.getUrl() + "  WebResourceRequest.isForMainFrame = " + request.isForMainFrame() + "  mCurrentUrl = " + this.webView.payUrl);
        }
        this.webView.showErrorContent();
        this.webView.loadFailed = true;
        AppMethodBeat.o(6476);
    }
}
