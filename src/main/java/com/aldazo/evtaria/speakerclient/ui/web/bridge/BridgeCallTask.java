/*
 * Runs one call from the page against a native handler looked up by name in JsMethodRegistry. The
 * handler's first generic interface supplies the parameter type, Gson turns paramsJson into that
 * type, and the handler gets the fragment's WebView plus the callback and request ids.
 */
package com.aldazo.evtaria.speakerclient.ui.web.bridge;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.aldazo.evtaria.speakerclient.ui.web.jsbridge.JsMethodHandler;
import com.aldazo.evtaria.speakerclient.ui.web.jsbridge.JsMethodRegistry;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.OrionSpeakerMode;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

class BridgeCallTask implements Runnable{
    final String handlerName;
    final String paramsJson;
    final String callbackId;
    final String requestId;
    final BaseWebViewFragment owner;

    BridgeCallTask(BaseWebViewFragment owner, String handlerName, String paramJson, String callbackId, String requetId){
        this.owner = owner;
        this.handlerName = handlerName;
        this.paramsJson = paramJson;
        this.callbackId = callbackId;
        this.requestId = requetId;
    }

    @Override
    public void run() {
        AppMethodBeat.i(114567);
        JsMethodHandler bridgeHandler = JsMethodRegistry.getInstance().getHandler(handlerName);
        // An unknown handler name is dropped silently; the AppMethodBeat.o call keeps the trace
        // pair balanced on this early exit.
        if (null == bridgeHandler) {
            AppMethodBeat.o(114567);
            return;
        }
        // Only interfaces the handler class declares itself are seen, so the handler runs only
        // when its first declared interface is parameterized. For example, a class implementing
        // JsMethodHandler<Foo> gets paramsJson parsed into a Foo.
        Type[] genericInterfaces = bridgeHandler.getClass().getGenericInterfaces();
        if (genericInterfaces.length > 0) {
            Type type = genericInterfaces[0];
            if (type instanceof ParameterizedType) {
                Type[] arguments = ((ParameterizedType)type).getActualTypeArguments();
                try {
                    // On a screen-mode speaker with child mode on, the call is replaced by the
                    // fragment's child-mode dialog and the handler is never invoked.
                    if(OrionSpeakerMode.isModeScreen() && Constant.getChildModel(Constant.getSpeakerSn())){
                        owner.showChildModelDialog();
                    }else{
                        bridgeHandler.handle(owner.webView, new Gson().fromJson(paramsJson, arguments[0]), callbackId, requestId);
                    }
                } catch (JsonSyntaxException e) {
                    // Malformed paramsJson is only printed; the handler is not called and the page
                    // gets no reply from this task.
                    e.printStackTrace();
                }
            }
        }
        AppMethodBeat.o(114567);
    }
}
