/*
 * Implements HybridContracts.HybridHost by delegating to one NativeHybridFragment, so hybrid code
 * can reach the fragment's activity, context, web view, URL, JS bridge and lifecycle state.
 * Delegating methods bracket the call with AppMethodBeat.i and AppMethodBeat.o using the same id;
 * getFragment returns the fragment without them. Several calls map to differently named fragment
 * methods: getWebView to getWebView2, getUrl to getUrl2, isAttached to isAdded and startIntent to
 * startActivity.
 */
package com.aldazo.evtaria.xmhybrid.nativeweb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.aldazo.evtaria.xmhybrid.HybridContracts;
import com.aldazo.evtaria.xmhybrid.jsbridge.JsBridge;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.sylador.ting.android.framework.smartdevice.fragment.base.BaseFragment2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Adapter giving NativeHybridFragment the HybridHost interface.
 */
class NativeHybridHostAdapter implements HybridContracts.HybridHost {

    /**
     * Only loadUrl checks this for null. Every other delegating method dereferences it directly,
     * so a null fragment passed to the constructor makes them throw.
     */
    private NativeHybridFragment fragment = null;

    NativeHybridHostAdapter(NativeHybridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean canUpdateUi() {
        AppMethodBeat.i(93870);
        boolean canUpdate = fragment.canUpdateUi();
        AppMethodBeat.o(93870);
        return canUpdate;
    }

    @Override
    public Activity getActivity() {
        AppMethodBeat.i(93846);
        FragmentActivity result = fragment.getActivity();
        AppMethodBeat.o(93846);
        return result;
    }

    @Override
    public Context getContext() {
        AppMethodBeat.i(93845);
        Context result = fragment.getContext();
        AppMethodBeat.o(93845);
        return result;
    }

    @Override
    public void loadUrl(String url) {
        AppMethodBeat.i(93869);
        // Instead of loading the URL, this stores it as finish-callback data under the key
        // recordpaper and finishes the fragment. That happens only when the fragment exists and
        // getVisibleDisplayHeight returns non-null; otherwise the call does nothing.
        if (fragment != null && fragment.getVisibleDisplayHeight() != null) {
            fragment.setFinishCallBackData("recordpaper", url);
            fragment.finish();
        }
        AppMethodBeat.o(93869);
    }

    @Override
    public void runJsCallback(final int flag, final ValueCallback callback) {
    }

    @Override
    public JsBridge getJsBridge() {
        AppMethodBeat.i(93847);
        JsBridge result = fragment.getJsBridge();
        AppMethodBeat.o(93847);
        return result;
    }

    @Override
    public BaseFragment2 getFragment() {
        return fragment;
    }

    @Override
    public WebView getWebView() {
        AppMethodBeat.i(93848);
        WebView result = fragment.getWebView2();
        AppMethodBeat.o(93848);
        return result;
    }

    @Override
    public String getUrl() {
        AppMethodBeat.i(93849);
        String result = fragment.getUrl2();
        AppMethodBeat.o(93849);
        return result;
    }

    @Override
    public boolean isAttached() {
        AppMethodBeat.i(93865);
        boolean result = fragment.isAdded();
        AppMethodBeat.o(93865);
        return result;
    }

    @Override
    public void startIntent(Intent intermediate) {
        AppMethodBeat.i(93851);
        fragment.startActivity(intermediate);
        AppMethodBeat.o(93851);
    }

}
