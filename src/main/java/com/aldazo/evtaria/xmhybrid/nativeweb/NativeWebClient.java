package com.aldazo.evtaria.xmhybrid.nativeweb;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.aldazo.evtaria.xmhybrid.HybridContracts;
import com.aldazo.evtaria.xmhybrid.InternalDomainChecker;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.sylador.ting.android.framework.smartdevice.bundleframework.route.router.SmartDeviceActionRouter;
import com.ximalaya.ting.android.hybridview.view.TitleBar2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Page callbacks of the hybrid web view for NativeHybridFragment.
 */
class NativeWebClient implements HybridContracts.HybridActivityHost {

    private NativeHybridFragment fragment;

    NativeWebClient(NativeHybridFragment fragment) {
        this.fragment = fragment;
    }

    private void updateJsInterfaces(String url) {
        AppMethodBeat.i(93947);
        if (TextUtils.isEmpty(url)) {
            AppMethodBeat.o(93947);
            return;
        }
        NativeHybridFragment.LoadFlags flags = fragment.loadFlags;
        // Starts true when there are no loadFlags or isRewriteUrl is set. An internal host then
        // forces it false, and a URL containing _ext=1 (which also matches _ext=10) forces it back
        // to true. A URL with _ext=0 leaves it unchanged.
        boolean enableJsCall = flags == null || flags.isRewriteUrl();
        Uri uri = Uri.parse(url);
        if (uri != null && uri.getHost() != null
                && InternalDomainChecker.getInstance().isInternalUrl(uri.getHost())) {
            enableJsCall = false;
        }
        if (url.contains("_ext=")) {
            enableJsCall = enableJsCall || url.contains("_ext=1");
        }
        // Without a web view there is nothing to attach to, so the method returns before touching
        // either bridge.
        if (fragment.getWebView2() == null) {
            AppMethodBeat.o(93947);
            return;
        }
        if (fragment.getHybridView() != null) {
            // xmJsBridge is attached on every finished page whenever a hybrid view exists,
            // whatever enableJsCall is.
            fragment.getWebView2().addJavascriptInterface(new com.aldazo.evtaria.xmhybrid.bridge.JsBridge(fragment.getHybridView()), "xmJsBridge");
        }
        // jscall is attached when enableJsCall ends up false and removed when it is true. For
        // example, an internal host with no _ext marker attaches it, while the same host with
        // _ext=1 removes it.
        if (!enableJsCall) {
            fragment.getWebView2().addJavascriptInterface(fragment.getJsBridge(), "jscall");
        } else {
            fragment.getWebView2().removeJavascriptInterface("jscall");
        }
        AppMethodBeat.o(93947);
    }

    @Override
    public boolean isActive() {
        AppMethodBeat.i(93945);
        boolean result = fragment.isAdded();
        AppMethodBeat.o(93945);
        return result;
    }

    @Override
    public void setTitle(String title) {
        AppMethodBeat.i(93946);
        // The title goes to fragment.buildCookieHeader; the title bar itself is updated in
        // onJsMessage.
        fragment.buildCookieHeader(title);
        AppMethodBeat.o(93946);
    }

    public void setForwardEnabled(boolean enabled) {
    }

    public void setBackEnabled(boolean enabled) {
    }

    public String getCurrentUrl() {
        AppMethodBeat.i(93953);
        String result = fragment.getUrl2();
        AppMethodBeat.o(93953);
        return result;
    }

    @Override
    public FragmentActivity getActivity() {
        AppMethodBeat.i(93948);
        FragmentActivity result = fragment.getActivity();
        AppMethodBeat.o(93948);
        return result;
    }

    @Override
    public Bundle getExtras() {
        AppMethodBeat.i(93949);
        Bundle result = fragment.getArguments();
        AppMethodBeat.o(93949);
        return result;
    }

    @Override
    public void startIntent(Intent intermediate) {
        AppMethodBeat.i(93951);
        fragment.startActivity(intermediate);
        AppMethodBeat.o(93951);
    }

    @Override
    public boolean canGoBack() {
        AppMethodBeat.i(93956);
        // Returns loadFlags.isRewriteUrl when flags are set, and true when the fragment or its
        // flags are missing.
        if (fragment != null && fragment.loadFlags != null) {
            boolean result = fragment.loadFlags.isRewriteUrl();
            AppMethodBeat.o(93956);
            return result;
        }
        AppMethodBeat.o(93956);
        return true;
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        AppMethodBeat.i(93959);
        Uri uri = Uri.parse(url);
        if (uri != null && (url.startsWith("file://") || "component.xm".equals(uri.getHost()))) {
            AppMethodBeat.o(93959);
            return;
        }
        if (!fragment.isAdded()) {
            AppMethodBeat.o(93959);
            return;
        }
        if (url != null && url.startsWith("iting://")) {
            fragment.buildCookieHeader(url);
        }
        AppMethodBeat.o(93959);
    }

    @Override
    public void onPageFinished(String url) {
        AppMethodBeat.i(93973);
        Uri uri = Uri.parse(url);
        if (uri != null && (url.startsWith("file://") || "component.xm".equals(uri.getHost()))) {
            AppMethodBeat.o(93973);
            return;
        }
        // Interfaces are recomputed for each finished page because the rule depends on the host
        // and _ext marker of the URL just loaded.
        updateJsInterfaces(url);
        AppMethodBeat.o(93973);
    }

    private void onNavigationReset() {
    }

    @Override
    public void onJsMessage(String title, String url) {
        AppMethodBeat.i(93975);
        Uri uri = Uri.parse(url);
        if (uri != null && (url.startsWith("file://") || "component.xm".equals(uri.getHost()))) {
            AppMethodBeat.o(93975);
            return;
        }
        onNavigationReset();
        // One fixed page address also opens the smart-device H5 page through
        // SmartDeviceActionRouter with this host's activity. The match is exact, so any changed
        // query or fragment skips it.
        if (url.equals("http://static.example/h5/smart-device/last/build/?_default_share=0#/")) {
            SmartDeviceActionRouter.getInstance().getFunctionAction().enterH5SmartDevicePage(getActivity());
        }
        TitleBar2 titleBar = fragment.getHybridViewProvider();
        if (titleBar != null) {
            titleBar.setTitle(title);
        }
        AppMethodBeat.o(93975);
    }

    @Override
    @SuppressLint("NewApi")
    public void onRequest(WebResourceRequest request) {
        AppMethodBeat.i(93983);
        Uri uri = request == null ? null : request.getUrl();
        // && binds tighter than ||, so the body runs when the URL is null, or when it is neither a
        // file-scheme URL (case-insensitive) nor a component.xm host.
        if (uri == null || !"file".equalsIgnoreCase(uri.getScheme())
                && !"component.xm".equals(uri.getHost())) {
            if (!TextUtils.isEmpty(getCurrentUrl()) && getCurrentUrl().contains("iting://")) {
                setBackEnabled(true);
            } else if (request == null || (request.isForMainFrame() && !request.hasGesture())) {
                setForwardEnabled(true);
            }
        }
        AppMethodBeat.o(93983);
    }

    @Override
    public void onLegacyError(WebView view, int errorCode, String description, String failingUrl) {
        AppMethodBeat.i(93984);
        try {
            // Any exception from parsing or from handleUri is caught and printed, so it does not
            // leave this callback.
            Uri uri = Uri.parse(failingUrl);
            handleUri(uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(93984);
    }

    @Override
    public void onResourceError(WebView view, WebResourceRequest request, WebResourceError error) {
        AppMethodBeat.i(93986);
        if (request != null) {
            // Only the request URL is used; the error object is not inspected.
            handleUri(request.getUrl());
        }
        AppMethodBeat.o(93986);
    }

    @Override
    public void onResourceResponse(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        AppMethodBeat.i(93989);
        if (request != null) {
            // Only the request URL is used; the response object is not inspected.
            handleUri(request.getUrl());
        }
        AppMethodBeat.o(93989);
    }

    private void handleUri(Uri uri) {
        AppMethodBeat.i(94026);
        if (uri == null || fragment == null || fragment.getUrl2() == null) {
            AppMethodBeat.o(94026);
            return;
        }
        AppMethodBeat.o(94026);
    }
}
