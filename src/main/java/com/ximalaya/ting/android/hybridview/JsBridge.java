/*
 * Singleton entry point for calls from page JavaScript into native abilities, and for sending
 * results back. invokeCommand validates the parsed JsCmdArgs, ensures the provider is built and
 * finds an AbilityRouter, then either returns a sync result or starts an async call with a
 * JsCallbackWrapper. handleResult confirms the prompt and, for async calls with a callback key,
 * passes the response to callSdkSync or callSdkAsync. Those serialize it on AsyncTask's executor
 * and post a callback task to mainHandler; loadJavascript likewise posts script loads to the main
 * thread.
 */
package com.ximalaya.ting.android.hybridview;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.ximalaya.ting.android.hybridview.exceptions.JsCallArgsException;
import com.ximalaya.ting.android.hybridview.exceptions.OldJsSdkForbidException;
import com.ximalaya.ting.android.hybridview.exceptions.ServiceNotExistException;
import com.ximalaya.ting.android.hybridview.utils.JsSecurityHelper;
import com.ximalaya.ting.android.hybridview.utils.ThreadUtils;
import com.ximalaya.ting.android.hybridview.model.JsCmdArgs;
import com.ximalaya.ting.android.hybridview.provider.AbilityRegistry;
import com.ximalaya.ting.android.hybridview.provider.AbilityRouter;
import com.ximalaya.ting.android.hybridview.provider.BaseAbility;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class JsBridge {

    /**
     * Bound to the main Looper, so every callback and script task posted here runs on the main
     * thread.
     */
    Handler mainHandler;//主线程Handler
    /**
     * Public and mutable; when it is false, invokeCommand rejects any args not marked as JS-SDK
     * calls.
     */
    public static boolean enableOldSdk = true;

    private JsBridge() {
        AppMethodBeat.i(9238);
        mainHandler = new Handler(Looper.getMainLooper());
        AppMethodBeat.o(9238);
    }

    public static JsBridge getInstance() {
        AppMethodBeat.i(9239);
        JsBridge jsBridge = InstanceHolder.instance;
        AppMethodBeat.o(9239);
        return jsBridge;
    }

    /**
     * 功能实现方法，具体调用逻辑在这里处理
     *
     * @param module   模块
     * @param service  方法
     * @param params   参数
     * @param callback 回调
     */
    public void invokeService(HybridHost host, String module,
                              String service, JSONObject params, BaseAbility.Callback2 callback) throws Throwable {
        AppMethodBeat.i(9242);
        // Lookup is by module name only, and the router receives the host's current WebView URL
        // along with the call.
        AbilityRouter abilityRouter = AbilityRegistry.getInstance().findAbility(module);
        if (abilityRouter == null) {
            ServiceNotExistException serviceNotExistException = new ServiceNotExistException(module);
            AppMethodBeat.o(9242);
            throw serviceNotExistException;
        }
        abilityRouter.callAction(host, service, params, host.getWebView().getUrl(), callback);
        AppMethodBeat.o(9242);
    }

    public NativeResponse invokeCommand(HybridHost host, String url, JsCmdArgs jsCmdArgs) throws Throwable {
        AppMethodBeat.i(9246);
        // Missing args are reported as a JsCallArgsException wrapping a plain Exception.
        if (jsCmdArgs == null) {
            JsCallArgsException jsCallArgsException = new JsCallArgsException(new Exception("no js cmd args"));
            AppMethodBeat.o(9246);
            throw jsCallArgsException;
        }
        if (HybridLogger.debugEnabled) {
            HybridLogger.d("JsSdkBridge", "jsCmdArgs:" + jsCmdArgs.toString());
        }
            if (!jsCmdArgs.isJsSdkArgs && !JsBridge.enableOldSdk) { //如果禁用旧版使用
                OldJsSdkForbidException forbidException = new OldJsSdkForbidException();
                AppMethodBeat.o(9246);
                throw forbidException;
            }

        // Runs before every lookup; once a provider has been built, it only checks the flag.
        HybridManager.getInstance().initProvider();//检查Provider是否加载成功

        AbilityRouter abilityRouter = AbilityRegistry.getInstance().findAbilityByArgs(jsCmdArgs);
        if (abilityRouter == null) {
            ServiceNotExistException serviceNotExistException = new ServiceNotExistException(jsCmdArgs.service);
            AppMethodBeat.o(9246);
            throw serviceNotExistException;
        }
        // Sync calls return the ability's own response, which handleResult then only confirms to
        // the prompt.
        if (jsCmdArgs.isSync) {
            NativeResponse nativeResponse = abilityRouter.invokeSync(host, jsCmdArgs, url);
            AppMethodBeat.o(9246);
            return nativeResponse;
        }
        NativeResponse result;
        try {
            // The host is held weakly so a pending async call does not keep the page reachable.
            WeakReference webContainer = new WeakReference<>(host);
            String callbackKey = jsCmdArgs.callBackKey;
            boolean isSdk = jsCmdArgs.isJsSdkArgs;
            abilityRouter.callWithArgs(host, jsCmdArgs, url, new JsCallbackWrapper(this, webContainer, isSdk, callbackKey));
            // This success only acknowledges that the call started; the async result is delivered
            // separately, not through this return value.
            result = NativeResponse.success();
        } catch (Exception e) {
            AppMethodBeat.o(9246);
            throw e;
        }
        AppMethodBeat.o(9246);
        return result;
    }

    /**
     * Queues a DispatchSdkResultTask on AsyncTask's executor, so the result reaches
     * _xmJsBridge.callH5 asynchronously; a null host or result is ignored.
     */
    public void callSdkSync(HybridHost webContainer, NativeResponse result, String callbackKey) {
        AppMethodBeat.i(9248);
        if (webContainer == null || result == null) {
            AppMethodBeat.o(9248);
            return;
        }
        //异步执行，返回jsMessage,分发Task
        AsyncTask.execute(new DispatchSdkResultTask(this, result, webContainer, callbackKey));
        AppMethodBeat.o(9248);
    }

    /**
     * Same path for non-SDK calls, ending in YA.callH5 through DispatchResultTask and
     * CallbackJsTask.
     */
    public void callSdkAsync(HybridHost webContainer, NativeResponse result, String callbackKey) {
        AppMethodBeat.i(9247);
        if (webContainer == null || result == null) {
            AppMethodBeat.o(9247);
            return;
        }
        //异步执行，返回jsMessage,分发Task
        AsyncTask.execute(new DispatchResultTask(this, result, webContainer, callbackKey));
        AppMethodBeat.o(9247);
    }

    /**
     * 执行JS代码,在主线程上
     *
     * @param url 可能为JS脚本，具体看参考{@link android.webkit.WebView#loadUrl(String)}规则
     */
    public void loadJavascript(HybridHost webContainer, String url) {
        AppMethodBeat.i(9252);
        if (HybridLogger.debugEnabled) {
            HybridLogger.d("JsSdkBridge", "loadJavascript:" + url);
        }
        // A null script or an inaccessible WebView drops the script with a warning instead of
        // throwing.
        if (url == null || !JsSecurityHelper.isWebViewAccessible(webContainer)) {
            HybridLogger.w("JsSdkBridge", "loadJavascript:cannot access WebView now, probably already destroyed..");
            AppMethodBeat.o(9252);
            return;
        }
        // Text not starting with "javascript" gets "javascript:" prepended, e.g. "foo()" becomes
        // "javascript:foo()".
        if (!url.startsWith("javascript")) {
            url = "javascript:" + url;
        }
        // Loading happens on the main thread in LoadJavascriptTask, which checks the WebView again
        // when it runs.
        ThreadUtils.runOnHandler(new LoadJavascriptTask(this, webContainer, url), mainHandler);
        AppMethodBeat.o(9252);
    }

    /**
     * 确认prompt结果，异步调用时再把结果回调给JS
     *
     * @param result JS prompt 的结果
     */
    public boolean handleResult(HybridHost webContainer, JsCmdArgs jsCmdArgs, JsPromptResult result, NativeResponse response) {
        AppMethodBeat.i(9256);
        // Returns false only when there is no response; the prompt is then left unconfirmed.
        if (response == null) {
            AppMethodBeat.o(9256);
            return false;
        }
        if (result != null) {
            // Whenever a prompt result exists, it gets the response text, for sync and async calls
            // alike.
            result.confirm(response.toString());
        }
        // Sync calls, missing args or an empty callback key stop here. For example, async JS-SDK
        // args with key cb_1 continue and later load _xmJsBridge.callH5('cb_1', json).
        if (jsCmdArgs == null || jsCmdArgs.isSync || TextUtils.isEmpty(jsCmdArgs.callBackKey)) {
            AppMethodBeat.o(9256);
            return true;
        }
        if (jsCmdArgs.isJsSdkArgs) {
            callSdkSync(webContainer, response, jsCmdArgs.callBackKey);
        } else {
            callSdkAsync(webContainer, response, jsCmdArgs.callBackKey);
        }
        AppMethodBeat.o(9256);
        return true;
    }

    /**
     * JVM lazy class initialization creates the single JsBridge on the first getInstance call
     * without locking.
     */
    private static class InstanceHolder {

        static {
            AppMethodBeat.i(9234);
            instance = new JsBridge();
            AppMethodBeat.o(9234);
        }

        private static JsBridge instance;
    }

}
