/*
 * Declares the callback contracts between hybrid web pages and the screens hosting them.
 * HybridActivityHost extends WebClientListener, so an activity-level host receives page start and
 * finish, request, response, error and JS message events alongside its own navigation, title and
 * back-state methods. HybridHost is the page-side view of a host, giving access to the WebView,
 * its JsBridge, context, activity, fragment and URL loading. MessageListener carries
 * CallbackRequest objects and UrlCallback reports title changes, dismissal and links, while
 * ChainMarker and HybridMarker declare no methods.
 */
package com.aldazo.evtaria.xmhybrid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.aldazo.evtaria.xmhybrid.jsbridge.JsBridge;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.sylador.ting.android.framework.smartdevice.fragment.base.BaseFragment2;

public interface HybridContracts {
    interface HybridActivityHost extends HybridContracts.WebClientListener {
        void startIntent(Intent intent);

        boolean isActive();

        FragmentActivity getActivity();

        Bundle getExtras();

        void setTitle(String title);

        boolean canGoBack();
    }

    interface WebClientListener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onLegacyError(WebView view, int errorCode, String description, String failingUrl);

        void onRequest(WebResourceRequest request);

        void onResourceResponse(WebView view, WebResourceRequest request, WebResourceResponse errorResponse);

        void onResourceError(WebView view, WebResourceRequest request, WebResourceError errorResponse);

        void onJsMessage(String message, String spm);
    }

    interface HybridHost {
        WebView getWebView();

        boolean isAttached();

        Context getContext();

        String getUrl();

        void runJsCallback(int id, ValueCallback result);

        void startIntent(Intent intent);

        Activity getActivity();

        BaseFragment2 getFragment();

        void loadUrl(String url);

        boolean canUpdateUi();

        JsBridge getJsBridge();
    }

    interface MessageListener {
        void onMessage(CallbackRequest msg);
    }

    /**
     * Declares no methods, like HybridMarker below; a class implementing it gains only the type.
     */
    interface ChainMarker {}

    interface HybridMarker {}

    interface UrlCallback {
        void onTitleChanged(String title);

        void onDismiss();

        /** An iting:// link the page opened, for the host to route. */
        void handleUrl(String url);
    }
}
