/*
 * Reacts to the reply of an unbind call. Success does not finish anything itself: it records the
 * start time and posts mCheckUnbindRunnable right away. Failure hides the progress dialog and
 * shows a fixed failure toast.
 */
package com.cmcm.xiaobao.phone.smarthome.mijia;

import app.support.ToastUtils;

import com.sdk.orion.callback.JsonXYCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class UnbindCallback extends JsonXYCallback<String> {
    final MijiaSkill skill;

    UnbindCallback(MijiaSkill skill) {
        this.skill = skill;
    }

    @Override
    public void onSucceed(String result) {
        AppMethodBeat.i(19566);
        // The time must be stored before posting, because UnbindCheckCallback measures its
        // 10-second limit from mStartUnbindTime. An older value could make it give up on the first
        // still-bound reply.
        this.skill.mStartUnbindTime = System.currentTimeMillis();
        this.skill.mHandler.post(this.skill.mCheckUnbindRunnable);
        AppMethodBeat.o(19566);
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        AppMethodBeat.i(19569);
        if (this.skill.mProgressDialog != null) {
            this.skill.mProgressDialog.hide();
        }
        // This is the same fixed failure text that UnbindCheckCallback shows when it gives up.
        ToastUtils.show("退出登录失败");
        AppMethodBeat.o(19569);
    }

}
