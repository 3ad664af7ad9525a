/*
 * Process-wide registry that routes WeChat callbacks to listeners by a string key, which is
 * matched against transaction strings. register stores each listener under its own getKey value,
 * and the dispatch methods look it up when the entry activity receives a request or a response.
 * dispatchResult, dispatchReq and dispatchResp remove the listener as they deliver, so each
 * registration fires at most once through them. dispatchReqByKey leaves the listener registered so
 * it can receive further requests.
 */
package com.ximalaya.ting.android.wxcallback.wxsharelogin;

import androidx.collection.ArrayMap;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class WxCallbackDispatcher {

    private ArrayMap<String ,WxShareLoginListener> listeners;

    public void unregister(WxShareLoginListener listener) {
        AppMethodBeat.i(10063);
        if (listener == null) {
            AppMethodBeat.o(10063);
            return;
        }
        removeListener(listener.getKey());
        AppMethodBeat.o(10063);
    }

    /**
     * The holder class delays creating the single instance until getInstance first touches it,
     * relying on the JVM running class initialization only once.
     */
    private static class InstanceHolder {
        private static WxCallbackDispatcher instance;

        static {
            AppMethodBeat.i(10030);
            instance = new WxCallbackDispatcher();
            AppMethodBeat.o(10030);
        }
    }

    public static WxCallbackDispatcher getInstance() {
        AppMethodBeat.i(10055);
        WxCallbackDispatcher instance = InstanceHolder.instance;
        AppMethodBeat.o(10055);
        return instance;
    }

    private WxCallbackDispatcher() {
        AppMethodBeat.i(10051);
        listeners = new ArrayMap<>();
        AppMethodBeat.o(10051);
    }

    public void register(WxShareLoginListener listener) throws NullPointerException {
        AppMethodBeat.i(10059);
        if (listener == null) {
            NullPointerException exception = new NullPointerException("注册监听器不能为空！");
            AppMethodBeat.o(10059);
            throw exception;
        }
        // A second listener with the same key replaces the first, and the first then receives no
        // callbacks.
        listeners.put(listener.getKey(), listener);
        AppMethodBeat.o(10059);
    }

    public void removeListener (String transaction) {
        AppMethodBeat.i(10071);
        listeners.remove(transaction);
        AppMethodBeat.o(10071);
    }

    public void dispatchResult(String transaction, boolean success, String errorMessage, int errCode) {
        AppMethodBeat.i(10076);
        // Because the listener is removed before it is called, a listener that registers again
        // from inside onResult stays registered.
        WxShareLoginListener listener = listeners.remove(transaction);
        if (listener != null) {
            listener.onResult(success, errorMessage, errCode);
        }
        AppMethodBeat.o(10076);
    }

    public void dispatchReqByKey(String key, BaseReq baseReq) {
        AppMethodBeat.i(10084);
        // Uses get rather than remove, so the listener under this key keeps receiving each such
        // request.
        WxShareLoginListener listener = listeners.get(key);
        if (listener != null) {
            listener.onReq(baseReq);
        }
        AppMethodBeat.o(10084);
    }

    public void dispatchReq(final BaseReq baseReq) {
        AppMethodBeat.i(10091);
        WxShareLoginListener listener = listeners.remove(baseReq.transaction);
        if (listener != null) {
            listener.onReq(baseReq);
        }
        AppMethodBeat.o(10091);
    }

    public void dispatchResp(final BaseResp baseResp) {
        AppMethodBeat.i(10120);
        WxShareLoginListener listener = listeners.remove(baseResp.transaction);
        if (listener != null) {
            listener.onResp(baseResp);
        }
        AppMethodBeat.o(10120);
    }
}
