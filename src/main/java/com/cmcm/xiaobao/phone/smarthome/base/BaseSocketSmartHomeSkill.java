/*
 * Adds a speaker socket connection to the account skill. Every resume runs the parent's bind-state
 * request and then SocketManager.connect(). Connecting a device goes on to the guide-info request
 * only when the socket is already connected; otherwise it only shows a toast. Login opens
 * SmartHomeLoginFragment with this skill.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import android.app.Activity;

import com.cmcm.xiaobao.phone.smarthome.SmartHomeLoginFragment;
import com.cmcm.xiaobao.phone.smarthome.SmartHomeStrings;
import com.cmcm.xiaobao.phone.smarthome.net.SocketManager;

import app.support.ToastUtils;

public abstract class BaseSocketSmartHomeSkill extends BaseSmartHomeSkill {

    @Override
    protected void connectDevice(Activity activity) {
        if (SocketManager.getInstance().isConnected()) {
            super.connectDevice(activity);
        } else {
            ToastUtils.show(SmartHomeStrings.cant_connect_speaker);
        }
    }

    @Override
    protected void goLogin(Activity activity) {
        SmartHomeLoginFragment.start(activity, activity.getString(SmartHomeStrings.midea_login), mSkill);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        SocketManager.getInstance().connect();
    }
}
