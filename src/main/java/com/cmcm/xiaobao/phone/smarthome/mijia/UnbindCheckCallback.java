/*
 * Evaluates each reply while an unbind is pending. A reply with is_bind 0 ends the wait: the
 * progress dialog is hidden and released, and if the activity is still alive, the stored Mijia
 * device id is cleared before onUnbindSuccess runs. A still-bound reply reposts
 * mCheckUnbindRunnable after 3000 ms, as long as under 10000 ms have passed since UnbindCallback
 * set mStartUnbindTime. Otherwise, or when the request itself fails, the dialog is hidden and a
 * failure toast is shown.
 */
package com.cmcm.xiaobao.phone.smarthome.mijia;

import app.prefs.PrefProxyFactory;
import app.support.ToastUtils;

import com.cmcm.xiaobao.phone.smarthome.model.BindState;
import com.sdk.orion.callback.ContentCallBack;
import com.sdk.orion.utils.GsonSingleton;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class UnbindCheckCallback extends ContentCallBack<String> {
    final MijiaSkill skill;

    UnbindCheckCallback(MijiaSkill skill) {
        this.skill = skill;
    }

    @Override
    public void onSucceed(String result) {
        AppMethodBeat.i(19581);
        // Gson leaves is_bind at 0 when the field is absent, so a reply without it counts as
        // unbound.
        if (GsonSingleton.get().fromJson(result, BindState.class).getIs_bind() == 0) {
            if (this.skill.mProgressDialog != null) {
                this.skill.mProgressDialog.hide();
                this.skill.mProgressDialog = null;
            }
            // With a missing or finishing activity nothing more happens, so the stored device id
            // stays as it was and onUnbindSuccess is not called.
            if (this.skill.mActivity != null && !this.skill.mActivity.isFinishing()) {
                PrefProxyFactory.getKeys().mijiaDeviceId().put("");
                this.skill.onUnbindSuccess(this.skill.mActivity);
            }
        } else if (System.currentTimeMillis() - this.skill.mStartUnbindTime < 10000) {
            // Still bound: poll again until the timeout is reached
            this.skill.mHandler.postDelayed(this.skill.mCheckUnbindRunnable, 3000);
        } else {
            // Example: replies at about 0 s, 3 s, 6 s and 9 s that are all still bound are each
            // under 10000 ms and schedule another check. The next one, near 12 s, fails the test
            // and lands here.
            if (this.skill.mProgressDialog != null) {
                this.skill.mProgressDialog.hide();
            }
            ToastUtils.show("退出登录失败");
        }
        AppMethodBeat.o(19581);
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        AppMethodBeat.i(19583);
        if (this.skill.mProgressDialog != null) {
            this.skill.mProgressDialog.hide();
        }
        ToastUtils.show("退出登录失败");
        AppMethodBeat.o(19583);
    }

}
