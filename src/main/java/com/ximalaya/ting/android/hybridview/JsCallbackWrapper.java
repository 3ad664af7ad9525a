/*
 * Callback handed to an ability for an async call, carrying what a reply needs: the bridge, the
 * weakly held host, the JS-SDK flag and the callback key. The weak reference lets the page be
 * collected while the call is pending.
 */
package com.ximalaya.ting.android.hybridview;

import com.ximalaya.ting.android.hybridview.provider.BaseAbility;

import java.lang.ref.WeakReference;

class JsCallbackWrapper extends BaseAbility.Callback2 {

    final JsBridge bridge;
    final WeakReference callbackRef;
    final boolean isJsSdk;
    final String callbackKey;

    JsCallbackWrapper(JsBridge bridge, WeakReference webContainer,boolean isJsSdk,String callbackKey) {
        super();
        this.bridge = bridge;
        this.callbackRef = webContainer;
        this.isJsSdk = isJsSdk;
        this.callbackKey = callbackKey;
    }

}
