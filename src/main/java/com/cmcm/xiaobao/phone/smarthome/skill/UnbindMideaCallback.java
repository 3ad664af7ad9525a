/*
 * Receives the result of the Orion SDK unbind call that follows a successful account remove.
 * Success and failure are only logged, so neither one changes the skill state shown to the user.
 */
package com.cmcm.xiaobao.phone.smarthome.skill;

import android.util.Log;

import com.sdk.orion.callback.ContentCallBack;

class UnbindMideaCallback extends ContentCallBack<String> {
    final MideaApiSkill skill;

    UnbindMideaCallback(MideaApiSkill skill) {
        this.skill = skill;
    }

    @Override
    public void onSucceed(String data) {
        Log.w("MideaApi", "unbindMideaApi Success: ");
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        Log.w("MideaApi", "unbindMideaApi Failed: " + errorCode + " Msg: " + errorMsg);
    }
}
