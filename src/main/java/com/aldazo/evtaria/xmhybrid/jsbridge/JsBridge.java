/*
 * Exposes native actions to page JavaScript through @JavascriptInterface methods and returns
 * results by posting a JsCallbackTask to the host's WebView. The actual work goes to two modules,
 * JSAppModule and NativeModule, each created lazily and held by a SoftReference so it is rebuilt
 * whenever that reference has been cleared. The constructor reads the context and activity from
 * the host at once. release() nulls the host and the module references, after which callbacks and
 * URL loads that check the host are dropped.
 */
package com.aldazo.evtaria.xmhybrid.jsbridge;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import config.center.ConfigCenter;

import com.aldazo.evtaria.xmhybrid.HybridContracts.HybridHost;
import com.aldazo.evtaria.xmhybrid.util.ToastUtil2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;
import com.ximalaya.ting.android.xmutil.SystemServiceManager;

import java.io.UnsupportedEncodingException;
import java.lang.ref.SoftReference;
import java.net.URLDecoder;

/**
 * 本地代码和前端代码交互的桥梁。
 */

public class JsBridge {

    /**
     * Also used by JsCallbackTask as its log tag.
     */
    static final String TAG;

    static {
        AppMethodBeat.i(93712);
        TAG = JsBridge.class.getSimpleName();
        AppMethodBeat.o(93712);
    }

    private final Context context;
    /**
     * JS与Native交互行为，打开浏览器相关模块具体实现
     */
    private SoftReference<JSAppModule> browseModuleRef;
    /**
     * JS与Native交互行为，原生控件相关具体实现
     */
    private SoftReference<NativeModule> nativeModuleRef;
    private Activity activity;
    /**
     * Starts true and is replaced in the constructor by a remote config boolean, with true as the
     * fallback.
     */
    private boolean safeCallEnabled = true;

    HybridHost host;


    /**
     * 初始化桥接相关变量
     */
    public JsBridge(HybridHost host) {
        AppMethodBeat.i(93662);
        this.host = host;
        // The host is dereferenced here, so constructing with null throws NullPointerException.
        this.context = this.host.getContext();
        this.activity = this.host.getActivity();
        this.safeCallEnabled = ConfigCenter.getInstance().getBooleanOrDefault("android", "item_safe_js_call_open", safeCallEnabled);
        AppMethodBeat.o(93662);
    }

    /**
     * 复制内容
     */
    @JavascriptInterface
    public void copy(String content) {

        AppMethodBeat.i(93690);

        String realContent;
        ClipboardManager cm;
        try {
            // Content arrives URL-encoded: '+' decodes to a space and %XX sequences as UTF-8, so
            // "a%20b+c" becomes "a b c".
            realContent = URLDecoder.decode(content, "UTF-8");
            cm = (ClipboardManager) SystemServiceManager.getSystemService(context, Context.CLIPBOARD_SERVICE);
            // Leading and trailing whitespace is trimmed before writing, and the toast only
            // follows a successful write.
            cm.setText(realContent.trim());

            showToast("已复制到剪贴板");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(93690);
    }

    /**
     * 获取App内部自定义属性
     */
    @JavascriptInterface
    public String appReady() {
        AppMethodBeat.i(93673);

        // Before the host is attached, or after release, the page gets an empty string rather than
        // device info.
        if (host == null || !host.isAttached()) {
            AppMethodBeat.o(93673);
            return "";
        }
        String result = getBrowseModule().getDeviceInfo();
        AppMethodBeat.o(93673);
        return result;
    }

    /**
     * The context field stays set, and each later call that checks the host sees null.
     */
    public void release() {
        browseModuleRef = null;
        nativeModuleRef = null;
        host = null;
        activity = null;
    }

    /**
     * js开启新的页面
     */
    @JavascriptInterface
    public void browse(String jsonParams) {
        AppMethodBeat.i(93675);

        Logger.d(TAG, "browse IN");
        getBrowseModule().openBrowser(jsonParams);
        Logger.d(TAG, "browse OUT");
        AppMethodBeat.o(93675);
    }

    /**
     * 获取通用JS交互逻辑处理类
     */
    public JSAppModule getBrowseModule() {
        AppMethodBeat.i(93666);

        // The collector may clear a SoftReference under memory pressure; a fresh module is then
        // built from the same context and host, so module state does not survive such a clear.
        if (browseModuleRef == null || browseModuleRef.get() == null) {
            browseModuleRef = new SoftReference<>(new JSAppModule(context, host));
        }

        JSAppModule jsAppModule = browseModuleRef.get();
        AppMethodBeat.o(93666);
        return jsAppModule;
    }

    @JavascriptInterface
    public void chooseImage(String callback) {
        AppMethodBeat.i(93688);

        // Request code 1 is handed to host.runJsCallback, and the listener turns the returned data
        // into a string, or "no result" for null, before routing it through doJsCallback.
        host.runJsCallback(1, data -> {
            AppMethodBeat.i(93703);
            if (data != null) {
                doJsCallback(data.toString(), callback);
            } else {
                doJsCallback("no result", callback);
            }
            AppMethodBeat.o(93703);
        });
        AppMethodBeat.o(93688);
    }


    /**
     * 配置接口，目前统一回调不支持
     */

    @JavascriptInterface
    public void config(String callback, String whether) {
        AppMethodBeat.i(93686);
        // Always replies with ret -1 and msg NotSupport; the second argument does not change the
        // reply.
        getNativeModule().reportNotSupported(callback, whether);
        AppMethodBeat.o(93686);
    }
    /**
     * 原生对外JS的入口
     */
    public NativeModule getNativeModule() {
        AppMethodBeat.i(93669);
        // Same lazy SoftReference rebuild as getBrowseModule.
        if (nativeModuleRef == null || nativeModuleRef.get() == null) {
            nativeModuleRef = new SoftReference<>(new NativeModule(context, host));
        }
        NativeModule nativeModule = nativeModuleRef.get();
        AppMethodBeat.o(93669);
        return nativeModule;
    }

    /**
     * 获取网络连接状态
     */
    @JavascriptInterface
    public void getNetworkStatus(String callback) {
        AppMethodBeat.i(93678);

        Logger.d(TAG, "getNetworkStatus IN");
        getBrowseModule().getNetworkType(callback);
        Logger.d(TAG, "getNetworkStatus OUT");
        AppMethodBeat.o(93678);
    }


    @JavascriptInterface
    public void addRecordPaper(String paper) {
        AppMethodBeat.i(93684);
        try {
            String realContent = URLDecoder.decode(paper, "UTF-8");
            // Only http and https schemes, compared case-insensitively, are loaded. A decoded
            // value with a javascript or file scheme is dropped, and a value with no scheme gives
            // null, which fails both checks.
            String scheme = Uri.parse(realContent).getScheme();
            if (host != null && ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
                host.loadUrl(realContent);
            }
        } catch (Exception e) {
            Logger.e(TAG, "addRecordPaper failed: " + e);
        }
        AppMethodBeat.o(93684);
    }

    @JavascriptInterface
    public void addRecordText(String tag, String content) {
        AppMethodBeat.i(93682);

        String realContent = null;
        try {
            // The decoded content goes straight to host.loadUrl; the tag argument does not affect
            // the result.
            realContent = URLDecoder.decode(content, "UTF-8");
            if (host != null) {
                host.loadUrl(realContent);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(93682);
    }
    /**
     * 保存图片到本地
     */
    @JavascriptInterface
    public void saveImage(String url) {
        AppMethodBeat.i(93681);
        // Bridge methods are invoked off the main thread, so saving is posted to the activity's UI
        // thread via SaveImageTask; with no host or no activity the request is dropped.
        runOnUiThread2(new SaveImageTask(this, url));
        AppMethodBeat.o(93681);
    }

    private void runOnUiThread2(Runnable runnable) {
        AppMethodBeat.i(93692);

        if (host != null && host.getActivity() != null) {
            host.getActivity().runOnUiThread(runnable);
        }
        AppMethodBeat.o(93692);
    }

    public void showToast(String toast) {
        AppMethodBeat.i(93693);
        // Null or empty text shows nothing.
        if (!TextUtils.isEmpty(toast)) {
            ToastUtil2.showToast(toast);
        }
        AppMethodBeat.o(93693);
    }

    public void doJsCallback(String result, String callback) {
        AppMethodBeat.i(93694);
        Logger.d(TAG, "doJsCallback IN");
        // An empty name, or the literal "undefined" that a page sends for an unset JS variable,
        // means no reply is wanted.
        if (TextUtils.isEmpty(callback) || "undefined".equals(callback)) {
            AppMethodBeat.o(93694);
            return;
        }
        // JsCallbackTask splices the name into a javascript: URL, so only identifier-shaped names
        // pass: "onDone" or "$cb1" are accepted, while "a.b", "x();y" or "1cb" are logged and
        // rejected.
        if (!isValidCallbackName(callback)) {
            Logger.e(TAG, "invalid callback name: " + callback);
            AppMethodBeat.o(93694);
            return;
        }
        // Posting to the WebView moves the load onto the UI thread, because the bridge call itself
        // runs on a background thread.
        if (host != null && host.getWebView() != null) {
            host.getWebView().post(new JsCallbackTask(this, callback, result));
        }
        Logger.d(TAG, "doJsCallback OUT");
        AppMethodBeat.o(93694);
    }

    private static boolean isValidCallbackName(String callback) {
        // The whole string must match: a letter, underscore or dollar sign first, then any
        // letters, digits, underscores or dollar signs.
        return callback.matches("[A-Za-z_$][A-Za-z0-9_$]*");
    }
}
