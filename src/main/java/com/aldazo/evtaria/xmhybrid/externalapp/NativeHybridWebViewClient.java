/*
 * Routes a hybrid page's WebView events: page lifecycle and errors go to the host callback and,
 * when one is given, to a delegate client, while URL navigation is sorted by scheme and host into
 * in-app handling, external app launches or normal loading. Resource requests are answered in turn
 * by the delegate, by offline bundle resources when the config flag allows, and for plain-http
 * GETs by SonicWebResourceLoader; a null answer lets the WebView fetch normally. loadFailed is
 * shared state: it is cleared when a page starts, set by the legacy error callback, and read when
 * the page finishes to decide whether to show the fragment and notify the share helper. External
 * launches go through launchIntentOrThrow, which may ask the user first based on stored per-app
 * choices.
 */
package com.aldazo.evtaria.xmhybrid.externalapp;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresApi;

import config.center.ConfigCenter;
import app.bundle.api.BundleLookup;
import app.cache.model.ResourceStream;

import com.aldazo.evtaria.xmhybrid.HybridContracts;
import com.aldazo.evtaria.xmhybrid.PageUriChecker;
import com.aldazo.evtaria.xmhybrid.activity.SmartDeviceWebActivity;
import com.aldazo.evtaria.xmhybrid.nativeweb.NativeHybridFragment;
import com.aldazo.evtaria.xmhybrid.util.ToastUtil2;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.sylador.ting.android.framework.opensdk.constants.ConstantsOpenSdk;
import com.sylador.ting.android.framework.opensdk.util.SharedPreferencesUtil;
import com.sylador.ting.android.framework.smartdevice.util.toast.ToastManager;
import com.sylador.ting.android.framework.smartdevice.view.dialog.DialogBuilder;
import com.ximalaya.ting.android.hybridview.HybridView;
import com.ximalaya.ting.android.hybridview.log.HybridLog;
import com.ximalaya.ting.android.pagemonitor.PageMonitor;
import com.ximalaya.ting.android.xmlog.XmLogger;
import com.ximalaya.ting.android.xmtrace.XMTraceApi;
import com.ximalaya.ting.android.xmutil.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

public class NativeHybridWebViewClient extends WebViewClient {
    private NativeHybridFragment fragment;
    /**
     * True once the four-argument onReceivedError has fired for the current page; it is cleared in
     * onPageStarted and gates onShow and the share helper in onPageFinished.
     */
    private boolean loadFailed;
    /**
     * Read once at construction from the config center, defaulting to true; when false, neither
     * shouldInterceptRequest overload consults offline bundles.
     */
    private boolean offlineResourceEnabled;
    HybridContracts.HybridActivityHost callback;
    /**
     * Created on the first plain-http GET that needs it and reused afterwards.
     */
    private SonicWebResourceLoader resourceLoader;
    /**
     * May be null; when set, it is called first for page events and interception, and for URL
     * overriding it decides alone.
     */
    private WebViewClient delegateClient;
    private static final String charsetName = Charset.defaultCharset().name();
    public NativeHybridWebViewClient(NativeHybridFragment fragment,HybridContracts.HybridActivityHost callback,WebViewClient delegateClient){
        this.fragment = fragment;
        this.callback = callback;
        this.delegateClient = delegateClient;
        offlineResourceEnabled = ConfigCenter.getInstance()
                .getBooleanOrDefault("android", "offline_resource_new", true);
    }
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    	// The host hears about every page start, even while inactive; only the delegate and share
    	// helper are skipped when isActive() is false.
    	callback.onPageStarted(url, favicon);
    	// Reset for each page so that an error on the previous page does not block onShow for this
    	// one.
    	loadFailed = false;
    	if(!callback.isActive()) return;
    	
        if(delegateClient != null){
            delegateClient.onPageStarted(view, url, favicon);
        }
    	if(fragment.getShareHelper() != null){
    		((NativeHybridFragment)fragment).getShareHelper().onPageStarted(view, url);
    	}
    }
    @Override
    public void onPageFinished(WebView view, String url) {
    	super.onPageFinished(view, url);
        Logger.d("WebClient", "onPageFinished");
    	// In firework mode the fragment is shown only if no legacy error arrived since the page
    	// started.
    	if (!loadFailed) {
    	    if (fragment != null && fragment.isFireworkMode()) {
                ((NativeHybridFragment)fragment).onShow();
            }
        }

		// Passes the title and URL to the host on every finish, whether the load failed or not.
		callback.onJsMessage(view.getTitle(),url);
        if(delegateClient != null){
            delegateClient.onPageFinished(view, url);
        }
    	if(fragment.getShareHelper() != null && !loadFailed){
    		((NativeHybridFragment)fragment).getShareHelper().onPageFinished(view, url);
    	}
    }
    @Override
    public void doUpdateVisitedHistory(WebView view, String url,
                                       boolean isReload) {
        super.doUpdateVisitedHistory(view, url, isReload);

    }

    @Override
    public void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // Only this legacy error overload sets loadFailed; the request-based overload and HTTP
        // errors leave it unchanged.
        loadFailed = true;
        if (fragment != null && fragment.isFireworkMode()) {
            ((NativeHybridFragment)fragment).onHide();
        }

        if(delegateClient != null){
            delegateClient.onReceivedError(view, errorCode, description, failingUrl);
        }

        if(callback != null){
            callback.onLegacyError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                    WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        if (fragment != null && fragment.isFireworkMode()) {
            // On API 21 and above, a failing favicon fetch in firework mode returns early, so a
            // 404 on .../favicon.ico neither hides the fragment nor reaches
            // callback.onResourceResponse.
            if (Build.VERSION.SDK_INT >= 21
                    && request.getUrl().toString().endsWith("/favicon.ico")) {
                return;
            }
            ((NativeHybridFragment)fragment).onHide();
        }
        if(callback != null){
            callback.onResourceResponse(view, request, errorResponse);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {


        // With no activity the error is cancelled before the debug check, so even debug builds
        // cancel here.
        Activity activity = (fragment != null) ? fragment.getActivity() :  null;
        if (activity == null) {
            handler.cancel();
            return;
        }

        // Certificate errors are only accepted in debug builds.
        if (ConstantsOpenSdk.isDebug) {
            handler.proceed();
            return;
        }


        handler.cancel();

    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WebResourceResponse shouldInterceptRequest(WebView view,
                                                      WebResourceRequest request) {
        // Three sources are tried in order, each only when the previous one returned null: the
        // delegate, an offline bundle, then the Sonic loader. A final null leaves loading to the
        // WebView.
        WebResourceResponse response = null;
        if(delegateClient != null){
            response = delegateClient.shouldInterceptRequest(view, request);
        }

        if (response == null && offlineResourceEnabled) {
            ResourceStream in = BundleLookup.getBundleInfoWithParams(request.getUrl().toString(),
                    request.getRequestHeaders());
            if (in != null) {
                // Requests carrying an Origin header get an explicit 200 "OK" response with
                // permissive CORS headers; all other requests use the plain mime, encoding and
                // stream constructor.
                if (request.getRequestHeaders() != null && request.getRequestHeaders().containsKey("Origin")) {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("access-control-allow-credentials", "true");
                    headers.put("access-control-allow-methods", "GET, POST, OPTIONS");
                    headers.put("access-control-allow-origin", "*");
                    headers.put("Access-Control-Allow-Headers", "Content-Type");
                    // getName() and getPath() fill the mime-type and encoding slots of the
                    // constructor.
                    response = new WebResourceResponse(in.getName(), in.getPath(), 200, "OK", headers, in.getStream());
                } else {
                    response = new WebResourceResponse(in.getName(), in.getPath(), in.getStream());
                }
            }
        }

        String method = request.getMethod().toLowerCase();
        Uri uri = request.getUrl();
        if (response == null && "get".equals(method)) {
            // Only plain http qualifies: "http" passes, while "https" also starts with "http" and
            // so has to be excluded explicitly.
            if (uri != null && !TextUtils.isEmpty(uri.getScheme()) && uri.getScheme().startsWith("http") && !uri.getScheme().startsWith("https")) {
                // Sonic is opt-in per fragment; if there is no fragment, it counts as disabled.
                boolean isSonicEnable = fragment != null ?  fragment.isSonicEnabled() : false;
                if (isSonicEnable) {
                    if (resourceLoader == null) {
                        resourceLoader = new SonicWebResourceLoader();
                    }
                    response = resourceLoader.loadSonicResponse(request);
                }
            }
        }

        return response;
    }
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        HybridLog.debug("WebClient", "over loading url:" + url);
        // A delegate fully owns URL overriding, and none of the routing below runs.
        if(delegateClient  != null){
            return delegateClient .shouldOverrideUrlLoading(view, url);
        }
        // The host is notified before any routing takes place, including for empty URLs.
        callback.onPageFinished(url);
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();

            // Contact schemes are always handed to an external app and never loaded in the
            // WebView.
            if (url.startsWith("tel:")
                    || url.startsWith("mailto:")
                    || url.startsWith("sms:")) {
                openUrlSafely(view, url);
                return true;
            }
            {
                // Page URIs are consumed here: the WebView does not load them, and only a debug
                // line is logged.
                if(PageUriChecker.isPageUri(url)){
                    Log.d("WebClient","XmUriRouter.route(mParentFragment.getActivity(), url);");
                    return true;
                }
            }



            if (TextUtils.equals(scheme, "iting")) {
                String authority = uri.getHost();
                if (TextUtils.equals(authority, "sync.xmly.ubt")) {
                    String info = uri.getQueryParameter("data");
                    if (!TextUtils.isEmpty(info)) {
                        XMTraceApi.EventBuilder.setH5TrackInfo(info);
                    }
                    return true;
                } else if (TextUtils.equals(authority, "sync.xmly.xlog")) {
                    String info = uri.getQueryParameter("data");
                    if (!TextUtils.isEmpty(info)) {
                        try {
                            // Decode failures are logged and ignored; the URL is still consumed.
                            String decodeInfo = URLDecoder.decode(info, "utf-8");
                            XmLogger.log(decodeInfo);
                        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                } else if (TextUtils.equals(authority, "sync.xmly.ws")) {
                    Logger.i("ViewLoadTimeCheck", url);
                    // The whole raw query string, not a single parameter, is stored on the page
                    // monitor, and only if the fragment, hybrid view and monitor all exist.
                    String ws = uri.getQuery();
                    if (!TextUtils.isEmpty(ws)) {
                        if(fragment != null){
                            HybridView hybridView = fragment.getHybridView();
                            if(hybridView != null){
                                PageMonitor pm = hybridView.getXmPageMonitor();
                                if( pm != null){
                                    pm.putExtraInfo(ws);
                                }
                            }
                        }
                    }
                    return true;
                }else if(TextUtils.equals("component.xm", authority)){
                    return false;
                } else {
                    if (url.contains("msg_type=21")) {
                    }
                    // Any other iting host is passed to the host through setTitle and consumed.
                    callback.setTitle(url);
                    return true;
                }
            }else if (url.startsWith("mbspay:")) {
                // Opens the URL only when a launch intent exists for that one package; either way
                // the URL is consumed and not loaded.
                PackageManager packageManager = fragment.getActivity().getPackageManager();
                Intent localIntent = packageManager.getLaunchIntentForPackage("com.chinamworld.main");
                if (localIntent != null) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    fragment.getActivity().startActivity(intent);
                }
                return true;
            }  else if (url.startsWith("http://m.test.audio-shop.example/pay-cashier-gateway-web/mcashier/ccb/success?")) {
                return true;
            } else if (url.startsWith("https://m.audio-shop.example/cashier2/mcashier/ccb/success?")) {
                return true;
            } else if (url.startsWith("http:") || url.startsWith("https")) {
                return super.shouldOverrideUrlLoading(view, url);
            }else if (url.contains("koudaitong.com") || url.contains("youzan.com") || url.contains("kdt.im")){
                if (callback != null && callback.getActivity() != null) {
                    Intent intent = new Intent(callback.getActivity(), SmartDeviceWebActivity.class);
                    Bundle bundle = callback.getExtras();
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    bundle.putString("extra_url", url);
                    intent.putExtras(bundle);
                    callback.getActivity().startActivity(intent);
                    return true;
                }
            } else if (url.startsWith("file://") || url.contains("component.xm")) {
                return false;
            } else if (callback != null) {
                if (!callback.canGoBack()) {
                    try {
                        openUrlSafely(view, url);
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            HybridLog.error("WebClient", e.getMessage());
                            view.getOriginalUrl();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        ToastUtil2.showToast(e.getMessage());
                    }
                }
                return true;
            }
        }
        // Reached for empty URLs, for the shop-domain case without a host activity, and for
        // unmatched schemes when callback is null.
        return super.shouldOverrideUrlLoading(view, url);
    }

    /**
     * Catches every failure from launchIntentOrThrow: the exception is logged and its message is
     * shown as a toast, so callers always carry on.
     */
    private void openUrlSafely(WebView view, String url) {
        try {
            launchIntentOrThrow(url);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                HybridLog.error("WebClient", e.getMessage());
                view.getOriginalUrl();
            } catch (Exception exception2) {
                exception2.printStackTrace();
            }
            ToastUtil2.showToast(e.getMessage());
        }
    }

    /**
     * Each failed precondition throws with a message that openUrlSafely then shows as a toast. The
     * preconditions are a missing host, a missing activity, a paused fragment, and no activity
     * able to handle the ACTION_VIEW intent.
     */
    private void launchIntentOrThrow(String url) throws Exception {
        if(callback == null) {
            throw new NullPointerException("mParentFragment is Empty");
        }

        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));

        Activity activity = callback.getActivity();
        if (activity == null) {
            throw new NullPointerException("activity is Empty");
        }

        if (fragment != null && fragment.paused) {
            throw new NullPointerException("mNativeHybridFragment is isPaused");
        }

        // Store links get a centred toast before the intent is resolved, even if resolution then
        // fails.
        if (url.startsWith("market://details")) {
            ToastManager.showToastInCenter("跳转到应用商店");
        }

        ComponentName componentName = intent.resolveActivity(activity.getPackageManager());
        if (componentName == null) {
            throw new NullPointerException("componentName is isPaused");
        }

        // A null label, from a failed lookup, makes needsConfirm return false, so the intent
        // starts without a dialog.
        String appName = getAppLabel(activity, componentName.getPackageName());
        // The dialog names the target app when its label is known. Its OK button hands this
        // client, the intent, the label and the activity to OpenAppCallback.
        if (needsConfirm(activity, appName)) {
            String appLabel = "是否跳出示例应用?";
            if (!TextUtils.isEmpty(appName)) {
                appLabel = "\"示例应用\"将要打开\"" + appName + "\"";
            }

            new DialogBuilder(activity)
                    .setMessage(appLabel)
                    .setOkBtn("打开", new OpenAppCallback(this, intent, appName, activity))
                    .showConfirm();
        } else {
            // No confirmation is needed, so the host starts the intent directly.
            callback.startIntent(intent);
        }
    }

    // Asks for confirmation unless a positive value is stored for this app under "open_other_app".
    private static boolean needsConfirm(Context ctx, String name) {
        // A null context or empty name returns false. For example, a stored "5" gives false, while
        // "0", "-1" or "abc" give true, since a parse error leaves time at 0.
        if (ctx != null && !TextUtils.isEmpty(name)) {
            SharedPreferencesUtil util = SharedPreferencesUtil.getInstance(ctx);
            // The map may be absent; an empty map then treats every app as not yet allowed.
            HashMap<String, String> hashMap = util.getHashMapByKey("open_other_app");
            if (hashMap == null) {
                hashMap = new HashMap<>();
            }

            String sp = hashMap.get(name);
            if (TextUtils.isEmpty(sp)) {
                return true;
            } else {
                long time = 0;
                try {
                    time = Long.parseLong(sp);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                if (time > 0) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        return false;
    }
    @SuppressLint("NewApi")
    @Override
    public void onReceivedError(WebView view,
                                WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Request-based errors hide the fragment in firework mode but do not set loadFailed, so
        // onPageFinished may still call onShow afterwards.
        if (fragment != null && fragment.isFireworkMode()) {
            ((NativeHybridFragment)fragment).onHide();
        }
        if(callback != null){
            // The host sees the request first, then the error.
            callback.onRequest(request);
            callback.onResourceError(view, request, error);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // Follows the same delegate-then-offline order as the request overload, but without CORS
        // handling or Sonic. When nothing matches, it returns super's result rather than null.
        WebResourceResponse response = null;
        if(delegateClient != null){
            response = delegateClient.shouldInterceptRequest(view, url);
        }

        if(response == null && offlineResourceEnabled){
            ResourceStream resourceStream = BundleLookup.getBundleInfo(url);
            if(resourceStream != null){
                response = new WebResourceResponse(resourceStream.getName(),resourceStream.getPath(), resourceStream.getStream());
            }
        }
        if (response == null) {
            return super.shouldInterceptRequest(view, url);
        }
        return response;
    }
    /**
     * Returns the app's display label, or null if the package lookup or label read throws.
     */
    private static String getAppLabel(Context context, String packageName) {
        String name = null;
        final PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo app = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            name = pm.getApplicationLabel(app).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }

    public void onPageReady() {

    }
}
