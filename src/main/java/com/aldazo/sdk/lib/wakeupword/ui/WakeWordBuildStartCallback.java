/*
 * Handles the response that starts a wake word build. On rst_code 0 it stores the txid in the
 * activity's selectedIndex and starts wakeWordChecker with that id, the expiry in milliseconds and
 * the current time. It then marks pinyinPending and shows a progress toast. A nonzero code shows
 * rst_msg in a prompt dialog, and a null result is ignored.
 */
package com.aldazo.sdk.lib.wakeupword.ui;

import com.sdk.orion.bean.WakeWordOperateRspBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import app.resource.StringIds;
import ui.dialog.DialogHelper;

class WakeWordBuildStartCallback extends JsonXYCallback<WakeWordOperateRspBean> {
    final WakeWordBuildActivity activity;

    WakeWordBuildStartCallback(WakeWordBuildActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(WakeWordOperateRspBean result) {
        AppMethodBeat.i(42753);
        onBuildResponse((WakeWordOperateRspBean) result);
        AppMethodBeat.o(42753);
    }

    public void onBuildResponse(WakeWordOperateRspBean result) {
        AppMethodBeat.i(42739);
        // The early return still makes the closing AppMethodBeat call, so each i call stays paired
        // with its o call.
        if (result == null) {
            AppMethodBeat.o(42739);
            return;
        }
        if (result.getRst_code() == 0) {
            activity.selectedIndex = result.getTxid();
            // expire_in is given in seconds and scaled to milliseconds, e.g. 30 becomes 30000, and
            // it is passed with the time read just before the start call.
            long expireIn = result.getExpire_in() * 1000;
            long currentTime = System.currentTimeMillis();
            activity.wakeWordChecker.start(activity.shadeLayout, activity.selectedIndex, expireIn, currentTime);
            activity.pinyinPending = true;
            ToastUtils.showToast(StringIds.orion_sdk_wake_word_build_ing);
        } else {
            DialogHelper.showPromptDialog(activity, result.getRst_msg());
        }
        AppMethodBeat.o(42739);
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        AppMethodBeat.i(42750);
        // While connected, a failure shows nothing to the user.
        if (!NetUtil.isNetworkConnected()) {
            ToastUtils.showToast(StringIds.orion_sdk_network_not_good);
        }
        AppMethodBeat.o(42750);
    }
}
