/*
 * Hosts a WebView for the address passed as "extra_url", opened through startWebViewActivity.
 * initView finds the view, and initData configures it and installs the clients and script
 * interfaces before loadData loads the address. When a page finishes, PageWebViewClient passes its
 * first iframe address to SimpleJsInterface. That interface parses a binding result and either
 * finishes the screen or reloads the page. The loadFailed flag is shared: loadData clears it,
 * PageWebViewClient sets it, and ProgressChromeClient reads it.
 */
package com.cmcm.xiaobao.phone.smarthome.widget.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.cmcm.xiaobao.phone.smarthome.ViewIds;
import com.cmcm.xiaobao.phone.smarthome.LayoutIds;
import com.cmcm.xiaobao.phone.smarthome.SmartHomeStrings;
import com.cmcm.xiaobao.phone.smarthome.base.MideaSwitchPlatformFragment;
import com.cmcm.xiaobao.phone.smarthome.baseui.BaseFragment;
import com.cmcm.xiaobao.phone.smarthome.baseui.ContainsFragmentActivity;
import com.cmcm.xiaobao.phone.smarthome.http2.ServerUrls;
import com.cmcm.xiaobao.phone.smarthome.sdk.ChannelConfig;
import com.cmcm.xiaobao.phone.smarthome.skill.MideaApiSkill;
import com.cmcm.xiaobao.phone.smarthome.widget.web.bridge.BridgeImpl;
import com.cmcm.xiaobao.phone.smarthome.widget.web.bridge.JsBridgeRegistry;
import com.google.gson.Gson;
import com.sdk.orion.utils.ToastUtil;

import java.net.URLDecoder;

public class WebViewFragment extends BaseFragment {

    /**
     * These are bind page prefixes, and callers append the id or token after '='. They are built
     * once when the class loads, so a later base URL change does not reach them.
     */
    public static String smartMiBindUrl = ServerUrls.getBaseUrl() + "/Oauth/bindSmartMi?open_id=";
    public static String smartLumiBindUrl = ServerUrls.getBaseUrl() + "/Oauth/bindSmartLumi?union_access_token=";

    // Page load progress from which the content view is shown
    static int progressThreshold = 60;
    /**
     * This field is package-private so that the page and progress clients can read and write it.
     */
    boolean loadFailed;
    private String url;
    private WebView webView;

    public static void startWebViewActivity(Context context, String title, String url) {
        Intent intent = ContainsFragmentActivity.getStartIntent(context, WebViewFragment.class, title);
        intent.putExtra("extra_url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.sh_sdk_fragment_webview;
    }

    @Override
    protected void initArguments(Bundle args) {
        // The value is null when the extra is missing, and then loadData loads nothing.
        url = args.getString("extra_url");
    }

    @Override
    protected void initView() {
        // initData needs webView set first, so it is called after the lookup.
        webView = rootView.findViewById(ViewIds.web_webview);
        initData();
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initData() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setSavePassword(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setJavaScriptEnabled(true);

        // Remote debugging is turned on only where the API exists (KITKAT and later) and only in
        // debuggable builds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (webView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Each client gets this fragment so that it can update loadFailed and switch views.
        webView.setWebViewClient(new PageWebViewClient(this));
        webView.setWebChromeClient(new ProgressChromeClient(this));

        initLoadingHelper(webView);

        // This registration serves prompt() bridge calls. Only the first registration of "bridge"
        // is kept, so later fragments reuse the table already scanned.
        JsBridgeRegistry.register("bridge", BridgeImpl.class);
        // The name must match the "window.simpleJS" call that PageWebViewClient injects.
        webView.addJavascriptInterface(new SimpleJsInterface(), "simpleJS");


        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
    }


    @Override
    public void loadData() {
        if (!TextUtils.isEmpty(url)) {
            // The flag is cleared before each load so that an earlier error does not block the
            // content view. This also covers the reload after a failed binding.
            loadFailed = false;
            webView.loadUrl(url);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        webView.removeJavascriptInterface("simpleJS");
        webView.removeJavascriptInterface("bridge");
    }

    @Override
    protected boolean isWhiteTopBar() {
        return !ChannelConfig.isChannelTwo();
    }

    class SimpleJsInterface {
        // Receives the src of the page's first iframe, which carries the binding result
        @JavascriptInterface
        public void getIframeSrc(String src) {
            MideaApiSkill.ResponseData responseData = parseResponseData(src);
            // The result is null for any iframe that is not a binding callback, and such iframes
            // are ignored.
            if (responseData == null) {
                return;
            }

            // Called on the bridge's thread; the page and the screen are handled on the main thread
            webView.post(() -> {
                // Success needs both code 200 and data.bind equal to 1. Any other result counts as
                // a failure.
                if (responseData.code == 200 && responseData.data.bind == 1) {
                    ToastUtil.showToast("绑定成功！");
                    if (TextUtils.equals("msmart", responseData.data.type)) {
                        // The "msmart" type opens the platform switch screen before this screen
                        // closes.
                        MideaSwitchPlatformFragment.start(activity, activity.getString(SmartHomeStrings.midea_switch_platform));
                    }
                    activity.finish();
                } else {
                    ToastUtil.showToast("绑定失败！");
                    // On failure the original address is reloaded, and loadData resets loadFailed.
                    loadData();
                }
            });
        }
    }

    // Reads the JSON from the "data" query parameter of a binding callback URL
    private MideaApiSkill.ResponseData parseResponseData(String url) {
        // Addresses without the callback prefix or a "data=" part are rejected before any
        // decoding.
        if (TextUtils.isEmpty(url) || !url.startsWith("https://www.bind-callback.example") || !url.contains("data=")) {
            return null;
        }

        // The whole address is decoded first. For example, "?data=%7B%22code%22%3A200%7D" becomes
        // "?data={"code":200}".
        url = URLDecoder.decode(url);

        // When there is no '?', start is -1 and the whole address is treated as the query.
        int start = url.indexOf('?');
        String query = url.substring(start + 1);

        String[] params = query.split("&");
        String data = null;
        for (String param : params) {
            // If "data=" appears more than once, the last one wins.
            if (param.startsWith("data=")) {
                data = param.substring("data=".length());
            }
        }

        if (data == null) {
            return null;
        }

        try {
            Gson gson = new Gson();
            return gson.fromJson(data, MideaApiSkill.ResponseData.class);

        } catch (Throwable exception) {
            return null;
        }
    }

    @Override
    public boolean showPlayer() {
        return false;
    }


}
