/*
 * Implements the auth library's callback interface for a MijiaSkill. a() only logs the code it
 * receives. b() reads the result code, message and user id from the Bundle, logs them, and shows
 * the message as a toast.
 */
package com.cmcm.xiaobao.phone.smarthome.mijia;

import android.os.Bundle;

import app.log.LogUtil;
import app.support.ToastUtils;

import com.xiaomi.smarthome.authlib.b_2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class MijiaAuthListener implements b_2 {
    final MijiaSkill skill;

    MijiaAuthListener(MijiaSkill skill) {
        this.skill = skill;
    }

    @Override
    public void a(int i, Bundle bundle) {
        AppMethodBeat.i(19548);
        LogUtil.log("MiJiaSkill", "Bind Success! Code: " + i);
        AppMethodBeat.o(19548);
    }

    @Override
    public void b(int i, Bundle bundle) {
        AppMethodBeat.i(19557);
        // The token itself is masked so it never reaches the log
        LogUtil.log("MiJiaSkill", "CallAuth:" + ("结果：\nresultCode：" + bundle.getInt("extra_result_code", -1) + "\nresultMsg：" + bundle.getString("extra_result_msg", "") + "\ntoken：***" + "\nuser_id" + bundle.getString("extra_user_id")));
        // A missing extra_result_msg falls back to an empty string, so the toast gets empty text
        // instead of null, and a missing extra_result_code is logged as -1.
        ToastUtils.show(bundle.getString("extra_result_msg", ""));
        AppMethodBeat.o(19557);
    }
}
