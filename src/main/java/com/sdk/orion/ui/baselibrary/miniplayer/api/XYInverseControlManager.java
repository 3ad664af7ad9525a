package com.sdk.orion.ui.baselibrary.miniplayer.api;

import android.content.Context;

import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.ParamsUtils.Slots;

/**
 * Remote control for the speakers that take push commands (cmd code, see
 * InverseControlDomainUtil.getCmd); outcome as in OrionInverseControlManager.
 */
public class XYInverseControlManager {

    public static void inverseControl(Context activity, String actionKey, String action, String cmd,
                                      Slots.InverseControl.ActionValue value, OrionInverseControlCallback callback) {
        OrionClient.getInstance().inverseControl(action, cmd, value, actionKey,
                OrionInverseControlManager.relay(callback));
    }
}
