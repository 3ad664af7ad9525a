/*
 * Forwards a remote-control action through OrionClient to the speaker whose id Constant holds. The
 * caller's callback is wrapped with relay, which splits the cloud's answer three ways: success,
 * not supported, or failure.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.api;

import android.content.Context;

import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.ParamsUtils.Slots;

/**
 * Sends a remote-control action (play, pause, next, volume...) to the current speaker.
 * The cloud's "unsupported" answer (NOT_SUPPORT) goes to onNotSupport.
 */
public class OrionInverseControlManager {

    /**
     * Error code the cloud returns when the speaker can't perform the action; relay routes it to
     * onNotSupport instead of onFailed.
     */
    public static final int NOT_SUPPORT = 400004;

    /**
     * The target device id is not passed in; it is read from Constant at call time.
     */
    public static void inverseControl(Context activity, String actionKey, String action,
                                      Slots.InverseControlAction.ActionValue value, OrionInverseControlCallback callback) {
        OrionClient.getInstance().inverseControlAction(actionKey, Constant.getSpeakerDeviceId(), action, value,
                relay(callback));
    }

    static JsonXYCallback<String> relay(final OrionInverseControlCallback callback) {
        return new JsonXYCallback<String>() {
            @Override
            public void onSucceed(String result) {
                // Success always reports code 0, with the raw result string as the message.
                if (callback != null) callback.onSuccess(0, result);
            }

            @Override
            public void onFailed(int code, String msg) {
                // A null callback makes both outcomes silent. Example: code 400004 calls only
                // onNotSupport, while any other code, say 500, calls onFailed(500, msg).
                if (callback == null) return;
                if (code == NOT_SUPPORT) callback.onNotSupport();
                else callback.onFailed(code, msg);
            }
        };
    }
}
