/*
 * Handles the feedback submission result: success shows a confirmation toast and closes the
 * activity, while failure only shows a toast, leaving the screen open.
 */
package com.cmcm.xiaobao.phone.smarthome;

import com.sdk.orion.callback.ContentCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SmartHomeFeedbackCallback extends ContentCallBack<String> {

    final SmartHomeFeedbackFragment fragment;

    SmartHomeFeedbackCallback(SmartHomeFeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSucceed(String result) {
        AppMethodBeat.i(6107);
        fragment.showToast("反馈成功");
        fragment.activity.finish();
        AppMethodBeat.o(6107);
    }

    @Override
    public void onFailed(int code, String message) {
        AppMethodBeat.i(6111);
        fragment.showToast("反馈失败");
        AppMethodBeat.o(6111);
    }
}
