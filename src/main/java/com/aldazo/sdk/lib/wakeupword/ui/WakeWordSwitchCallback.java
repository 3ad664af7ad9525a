/*
 * Handles the response to a wake word switch request from WakeWordFragment, and any success first
 * returns the fragment to its content view. On rst_code 0 the txid becomes the fragment's
 * wakeWordId, and wakeWordHelper starts on the shade layout with the expiry in milliseconds and
 * the current time. It then sets switching and shows a toast. BackClickListener reads switching
 * and wakeWordId to offer a rollback dialog instead of closing the screen.
 */
package com.aldazo.sdk.lib.wakeupword.ui;

import com.sdk.orion.bean.WakeWordOperateRspBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import app.resource.StringIds;

class WakeWordSwitchCallback extends JsonXYCallback<WakeWordOperateRspBean> {
    final WakeWordFragment fragment;

    WakeWordSwitchCallback(WakeWordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSucceed(WakeWordOperateRspBean result) {
        AppMethodBeat.i(43097);
        onSwitchResponse((WakeWordOperateRspBean) result);
        AppMethodBeat.o(43097);
    }

    public void onSwitchResponse(WakeWordOperateRspBean result) {
        AppMethodBeat.i(43092);
        fragment.showContentView();
        if (result == null) {
            AppMethodBeat.o(43092);
            return;
        }
        // A nonzero rst_code changes no fragment state and shows no message.
        if (result.getRst_code() == 0) {
            fragment.wakeWordId = result.getTxid();
            long expireIn = result.getExpire_in() * 1000;
            long currentTime = System.currentTimeMillis();
            fragment.wakeWordHelper.start(fragment.shadeLayout, fragment.wakeWordId, expireIn, currentTime);
            fragment.switching = true;
            ToastUtils.showToast(StringIds.orion_sdk_wake_word_switch_ing);
        }
        AppMethodBeat.o(43092);
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        AppMethodBeat.i(43096);
        // Unlike a success, a failure stops the loading indicator and may show the retry view
        // instead of the content view.
        fragment.stopLoad();
        if (!NetUtil.isNetworkConnected()) {
            fragment.showRetryView();
        }
        AppMethodBeat.o(43096);
    }
}
