/*
 * Fragment that opens a URL in a WebView with login cookies, a JS bridge and an extended user
 * agent. initArguments reads the url and display options, initView configures the WebView, and
 * loadData clears session cookies, writes the stored cookies for the URL and loads it. When no
 * cookies are stored yet, loadWithCookies builds them from the login state, saves them and loads
 * again. WebViewFragmentClient also calls it when a prepare-order page starts without a token
 * cookie. loadError is shared with both clients to choose between the retry view and the content.
 */
package com.aldazo.evtaria.speakerclient.ui.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity;
import com.aldazo.evtaria.speakerclient.storage.PreferenceFactory;
import com.aldazo.evtaria.speakerclient.ui.basefw.BaseFragment;
import com.aldazo.evtaria.speakerclient.ui.web.bridge.BridgeImpl;
import com.aldazo.evtaria.speakerclient.ui.web.bridge.JsBridgeDispatcher;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.EvtariaConstants;
import com.sdk.orion.ui.baselibrary.base.CookiesModel;
import com.aldazo.evtaria.speakerclient.utils.ScreenUtils;
import com.aldazo.evtaria.speakerclient.utils.AppInfoUtils;
import com.aldazo.evtaria.xmlogin.account.LoginManager;
import com.ximalaya.ting.android.encryptservice.DeviceTokenUtil;
import com.ximalaya.ting.android.xdeviceframework.util.DeviceInfoUtil;
import com.sylador.ting.android.framework.smartdevice.util.AndroidBug5497Workaround;

public class WebViewFragment extends BaseFragment {
    private WebView webView;
    private String url;
    /**
     * Set by WebViewFragmentClient when a load fails and cleared by loadData; while it is true,
     * progress does not reveal the content.
     */
    boolean loadError;

    /**
     * Holds the page_from argument, or "" when the argument is absent; the value content_page
     * hides the player.
     */
    private String pageFrom;
    /**
     * Defaults to true when the extra is absent, so only startWebViewFragmentForResult can set it
     * to false.
     */
    private boolean payerShow = true;
    /**
     * When true, the mini player margin becomes 55 dp instead of the base class value.
     */
    private boolean showMiniPlayerBottomMargin;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webview;
    }

    /**
     * When true, onResume attaches AndroidBug5497Workaround to the activity and onPause releases
     * it.
     */
    protected boolean fixKeyboard = false;

    @Override
    protected void initArguments(Bundle arguments) {
        url = arguments.getString("url");
        pageFrom = arguments.getString("page_from", "");
        payerShow = arguments.getBoolean("payer_show", true);
        showMiniPlayerBottomMargin = arguments.getBoolean("mini_player_bottom_margin");
        // A substring check, so the flag counts wherever it appears in the URL.
        if (url.contains("_fix_keyboard=1")) {
            fixKeyboard = true;
        }
    }

    @Override
    protected void initView() {
        webView = (WebView) rootView.findViewById(R.id.web_webview);
        initData();
    }

    @Override
    public void loadData() {
        if (!TextUtils.isEmpty(url)) {
            loadError = false;
            // Removing session cookies first means the page gets the currently stored login
            // cookies rather than ones left from an earlier page.
            clearCookies();
            // For the pay API address, cookies are also written for the prepare-order page, whose
            // start WebViewFragmentClient checks for a _token cookie.
            if (url.startsWith("https://api.ximalaya.com/iot/openapi-smart-device-pay-api/pay")) {
                setCookies("m.ximalaya.com/trade/prepareorder");
            }
            setCookies(url);
            webView.loadUrl(url);
        }

        // No stored main site cookies yet: build them from the login state and reload
        String cookies = (String) PreferenceFactory.getService().mainSiteCookie().get();
        // With nothing stored, the page is loaded a second time through loadWithCookies, which
        // stores cookies only when the user is logged in.
        if (TextUtils.isEmpty(cookies) && !TextUtils.isEmpty(url)) {
            loadWithCookies();
        }
    }


    private void clearCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(null);
            cookieManager.flush();
        } else {
            cookieManager.removeSessionCookie();
            CookieSyncManager.getInstance().sync();
        }
    }

    /**
     * When logged in, stores a fresh CookiesModel, then repeats loadData's clear, write and load
     * steps. Each key is EvtariaConstants.defaultValue joined with & to a cookie name. The device
     * value joins android, the device token and the app version, so token T and version 1.2 give
     * android&T&1.2. The token value comes from LoginManager.getUidAndToken().
     */
    final void loadWithCookies() {
        if (LoginManager.isLoggedIn()) {
            String deviceToken = DeviceTokenUtil.getDeviceToken(SpeakerApp.getAppContext());
            String versionName = DeviceInfoUtil.getVersionName(SpeakerApp.getAppContext());
            CookiesModel cookiesModel = new CookiesModel();
            cookiesModel.setDevice_key(EvtariaConstants.defaultValue + "&_device");
            cookiesModel.setDevice_value("android" + "&" + deviceToken + "&" + versionName);
            cookiesModel.setPath("/");
            cookiesModel.setDomain("ximalaya");
            cookiesModel.setRemeber_me_key(EvtariaConstants.defaultValue + "&remember_me");
            cookiesModel.setRemeber_me_value("y");
            cookiesModel.setToken_key(EvtariaConstants.defaultValue + "&_token");
            cookiesModel.setToken_value(LoginManager.getUidAndToken());
            String cookiesJson = new Gson().toJson(cookiesModel);
            PreferenceFactory.getService().mainSiteCookie().put(cookiesJson);
        }
        // Runs even when not logged in; setCookies then writes whatever was stored before, or
        // nothing.
        clearCookies();
        if (url.startsWith("https://api.ximalaya.com/iot/openapi-smart-device-pay-api/pay")) {
            setCookies("m.ximalaya.com/trade/prepareorder");
        }
        setCookies(url);
        webView.loadUrl(url);

    }


    private void initData() {
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSaveFormData(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // Remote debugging of web contents is on only when the application is flagged debuggable.
        WebView.setWebContentsDebuggingEnabled((SpeakerApp.getAppContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.setWebViewClient(new WebViewFragmentClient(this));
        webView.setWebChromeClient(new WebViewFragmentChromeClient(this));
        initLoadingHelper(webView);
        // Registers BridgeImpl under the name bridge with the dispatcher that
        // PromptWebChromeClient forwards JS prompt messages to.
        JsBridgeDispatcher.register("bridge", BridgeImpl.class);
        // The user agent is extended twice: first with " evtaria", then with a client tag, the app
        // version and ";android_1", so the final string ends with the app version followed by
        // ";android_1".
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " evtaria");
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() +";xmly(xiaoya);"+ AppInfoUtils.getAppVersion((getContext()))+";android_1");
    }

    @Override
    public void onDestroy() {
        // webView is null if initView never ran; removeAllViews detaches child views before the
        // WebView is destroyed.
        if (null != webView) {
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != webView) {
            webView.onPause();
        }

        // The keyboard workaround is released on pause and attached again in onResume, only for
        // URLs flagged with _fix_keyboard=1.
        if (fixKeyboard) {
            if (getActivity() != null) {
                AndroidBug5497Workaround.releaseActivity(getActivity());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != webView) {
            webView.onResume();
            // Gives the page input focus again after resuming.
            webView.requestFocus();
        }

        if (fixKeyboard) {
            FragmentActivity fa = getActivity();
            if (null != fa) {
                AndroidBug5497Workaround.assistActivity(fa);
            }
        }
    }

    /**
     * For example, page_from "" with payer_show true shows the player, while content_page or
     * payer_show false hides it.
     */
    @Override
    public boolean showPlayer() {
        //内容部分不展示播放器
        return !"content_page".equals(pageFrom) && payerShow;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK allows starting from a non-activity context; payer_show and the
     * margin flag keep their defaults of true and false.
     */
    public static void startWebViewFragment(Context context, String title, String url, String pageFrom) {
        Intent intent = ContainsFragmentActivity.getStartIntent(context, WebViewFragment.class, title);
        intent.putExtra("url", url);
        intent.putExtra("page_from", pageFrom);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * page_from is not passed, so it reads as "" and showPlayer depends on payerShow alone; the
     * result comes back under requestCode.
     */
    public static void startWebViewFragmentForResult(Activity activity, String title, String url, boolean payerShow, int requestCode, boolean showMiniPlayerBottomMargin) {
        Intent intent = ContainsFragmentActivity.getStartIntent(activity, WebViewFragment.class, title);
        intent.putExtra("url", url);
        intent.putExtra("payer_show", payerShow);
        intent.putExtra("mini_player_bottom_margin", showMiniPlayerBottomMargin);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Writes the stored cookies for url without clearing first; when nothing is stored, Gson
     * yields null and the cookies are left unchanged.
     */
    private void setCookies(String url) {
        String cookiesModelJson = (String) PreferenceFactory.getService().mainSiteCookie().get();
        CookiesModel cookiesModel = new Gson().fromJson(cookiesModelJson, CookiesModel.class);
        if (cookiesModel != null) {
            String _device = cookiesModel.getDevice_key() + "=" + cookiesModel.getDevice_value();
            String remember_me = cookiesModel.getRemeber_me_key() + "=" + cookiesModel.getRemeber_me_value();
            String domain = "domain=" + cookiesModel.getDomain();
            String _token = cookiesModel.getToken_key() + "=" + cookiesModel.getToken_value() + ";path=" + "/";
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setCookie(url, _device);
            cookieManager.setCookie(url, remember_me);
            cookieManager.setCookie(url, domain);
            cookieManager.setCookie(url, _token);
        }

    }

    @Override
    public int getMiniPlayerBottomMargin() {
        if (showMiniPlayerBottomMargin) {
            // 55 dp converted to pixels for the current screen density.
            return ScreenUtils.dpToPx(55.0F);
        } else {
            return super.getMiniPlayerBottomMargin();
        }
    }
}
