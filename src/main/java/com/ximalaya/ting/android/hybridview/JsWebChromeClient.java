/*
 * Turns JavaScript prompt() calls from the page into native bridge commands. onJsPrompt parses the
 * prompt message and default value into command arguments and runs two security checks. It then
 * hands the command to the JsBridge singleton and answers the prompt with the response JSON. A
 * missing service, a missing action, a rejected JS SDK and any other Throwable are each mapped to
 * a NativeResponse code. These go through JsBridge.handleResult instead of being thrown back to
 * the WebView.
 */
package com.ximalaya.ting.android.hybridview;

import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.ximalaya.ting.android.hybridview.exceptions.ActionNotExistException;
import com.ximalaya.ting.android.hybridview.exceptions.JsCallArgsException;
import com.ximalaya.ting.android.hybridview.exceptions.OldJsSdkForbidException;
import com.ximalaya.ting.android.hybridview.exceptions.ServiceNotExistException;
import com.ximalaya.ting.android.hybridview.model.JsCmdArgs;
import com.ximalaya.ting.android.hybridview.utils.JsSecurityHelper;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class JsWebChromeClient extends WebChromeClient {

    /**
     * Host passed to both security checks and to every bridge invocation.
     */
    private HybridHost hybridView;


    public JsWebChromeClient(HybridHost hybridView) {
        this.hybridView = hybridView;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                              JsPromptResult result) {
        AppMethodBeat.i(9356);
        JsCmdArgs args;
        try {
            args = JsCmdArgs.parse(message, defaultValue);
        } catch (JsCallArgsException e) {
            e.printStackTrace();
            AppMethodBeat.o(9356);
            return false;
        }

        String viewUrl = null;
        // view may be null; viewUrl then stays null and is still passed to isUrlForbidden.
        if (view != null) {
            viewUrl = view.getUrl();
        }
        HybridLogger.d("JsSdkWebChromeClient", "onJsPrompt url:" + url + ",WebView url:" + viewUrl);

        // A denied call still returns true after confirming the shared failure JSON, so the page
        // receives ret -1 instead of a prompt dialog.
        if (!JsSecurityHelper.isAccessAllowed(hybridView)) {
            result.confirm(NativeResponse.failJson());
            AppMethodBeat.o(9356);
            return true;
        }

        if (JsSecurityHelper.isUrlForbidden(url, viewUrl)) {
            result.confirm(NativeResponse.failJson());
            AppMethodBeat.o(9356);
            return true;
        }
        HybridLogger.d("JsSdkWebChromeClient", "callNative args:" + args.toString());
        String responseStr = null;
        try {
            NativeResponse response = JsBridge.getInstance()
                    .invokeCommand(hybridView, url, args);
            // The response is serialized once, and that string is used for both the confirm and
            // the log line.
            responseStr = response.toString();
            result.confirm(responseStr);
            HybridLogger.d("JsSdkWebChromeClient", "callNative result:" + responseStr);
        } catch (ServiceNotExistException e) {
            HybridLogger.e("JsSdkWebChromeClient", "callNative error:" + e.toString());
            NativeResponse response = NativeResponse
                    .withCode(NativeResponse.CODE_ERROR_SERVICE_NOT_EXIST, e.getMessage());
            // On error the prompt result is handed to handleResult together with the coded
            // response, instead of being confirmed directly here.
            JsBridge.getInstance().handleResult(hybridView, args, result, response);
        } catch (ActionNotExistException e) {
            HybridLogger.e("JsSdkWebChromeClient", "callNative error:" + e.toString());
            NativeResponse response = NativeResponse
                    .withCode(NativeResponse.CODE_ERROR_ACTION_NOT_EXIST, e.getMessage());
            JsBridge.getInstance().handleResult(hybridView, args, result, response);
        } catch (OldJsSdkForbidException e) {
            HybridLogger.e("JsSdkWebChromeClient", "callNative error:" + e.toString());
            NativeResponse response = NativeResponse
                    .withCode(NativeResponse.CODE_ERROR_JS_SDK_VERSION, e.getMessage());
            JsBridge.getInstance().handleResult(hybridView, args, result, response);
        } catch (Throwable e) {
            HybridLogger.e("JsSdkWebChromeClient", "callNative error:" + e.toString());
            NativeResponse response = NativeResponse.withCode(NativeResponse.CODE_ERROR, e.getMessage());
            JsBridge.getInstance().handleResult(hybridView, args, result, response);
        }
        AppMethodBeat.o(9356);
        // Every path that gets past parsing consumes the prompt.
        return true;
    }


}
