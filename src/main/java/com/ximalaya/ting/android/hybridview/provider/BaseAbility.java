/*
 * Base class for one native action that tracks the callbacks registered from each host and
 * deactivates them when that host detaches. register subscribes the ability to the host's
 * lifecycle events and appends the callback to that host's list. onWebViewAttached drops the list
 * without deactivating anything. onWebViewDetached removes the list and deactivates each callback.
 * Overrides must call super, as marked by @CallSuper.
 */
package com.ximalaya.ting.android.hybridview.provider;

import androidx.annotation.CallSuper;

import com.ximalaya.ting.android.hybridview.HybridHost;
import com.ximalaya.ting.android.hybridview.JsonSerializable;
import com.ximalaya.ting.android.hybridview.LifeCycleListener;
import com.ximalaya.ting.android.hybridview.NativeResponse;
import com.ximalaya.ting.android.hybridview.model.JsCmdArgs;

import java.util.LinkedList;
import java.util.WeakHashMap;

import org.json.JSONObject;

public abstract class BaseAbility extends LifeCycleListener.LifeCycleListenerAdapter implements JsonSerializable {

    /**
     * Weak keys let a host that is otherwise unreferenced be collected together with its callback
     * list.
     */
    private WeakHashMap<HybridHost, LinkedList<Callback2>> callbacksByView = new WeakHashMap<>();

    @CallSuper
    public void register(HybridHost hybridWebView, JSONObject jsonObject, Callback2 callback, String callBackKey) {
        // The JSON args and callback key are not used by this base version. Subclasses that
        // override register receive them.
        hybridWebView.addLifeCycleListener(this);
        LinkedList<Callback2> callbacks = callbacksByView.get(hybridWebView);
        if (callbacks == null) {
            callbacks = new LinkedList<>();
            callbacksByView.put(hybridWebView, callbacks);
        }
        callbacks.add(callback);
    }

    @Override
    @CallSuper
    public void onWebViewAttached(HybridHost hybridWebView) {
        callbacksByView.remove(hybridWebView);
    }

    @Override
    @CallSuper
    public void onWebViewDetached(HybridHost hybridWebView) {
        LinkedList<Callback2> callbacks = callbacksByView.remove(hybridWebView);
        // Null entries were accepted by register, so they are skipped here.
        if (callbacks != null && callbacks.size() > 0) {
            for (Callback2 callback : callbacks) {
                if (callback != null)
                    callback.deactivate();
            }
        }
    }

    /**
     * The base version always returns a failure response. Subclasses override it to support the
     * legacy synchronous path.
     */
    @Deprecated
    public NativeResponse invokeLegacy(HybridHost hybridWebView, JsCmdArgs jsCmdArgs, String callBackKey) {
        return NativeResponse.fail();
    }

    public static abstract class Callback2 {
        /**
         * Starts true. deactivate only ever sets it to false, and nothing here sets it back.
         */
        private boolean active = true;

        protected void deactivate() {
            active = false;
        }
    }
}
