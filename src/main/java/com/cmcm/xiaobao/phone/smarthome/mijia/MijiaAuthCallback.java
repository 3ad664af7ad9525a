package com.cmcm.xiaobao.phone.smarthome.mijia;

import android.os.Bundle;

import app.log.LogUtil;

import com.xiaomi.smarthome.authlib.b_2;

/**
 * Result of the Mijia auth request: the first call says the Mijia app took the request (the bind
 * state is checked when the page resumes), the second carries the result and checks it at once.
 */
class MijiaAuthCallback implements b_2 {
    final MijiaAuthFragment fragment;

    MijiaAuthCallback(MijiaAuthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(int code, Bundle bundle) {
        LogUtil.log("XPhoneSocket", "MijiaAuth request taken, code: " + code);
        fragment.pendingCheck = true;
    }

    @Override
    public void b(int code, Bundle bundle) {
        LogUtil.log("XPhoneSocket", "MijiaAuth result code: " + (bundle == null ? code : bundle.getInt("extra_result_code", code)));
        fragment.pendingCheck = false;
        fragment.checkBindStatus();
    }
}
