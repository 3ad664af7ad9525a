/*
 * Handles the result of checking wake word candidates for WakeWordBuildActivity. Success and
 * failure both first dismiss the activity's loading dialog, so that dialog must already exist when
 * the request is sent. A SUCC result passes its list to showCandidates, other results show
 * rst_msg, and a failure shows a network toast only when offline.
 */
package com.aldazo.sdk.lib.wakeupword.ui;

import com.sdk.orion.bean.WakeWordCheckBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import app.resource.StringIds;
import ui.dialog.DialogHelper;

class WakeWordCheckCallback extends JsonXYCallback<WakeWordCheckBean> {
    final WakeWordBuildActivity activity;

    WakeWordCheckCallback(WakeWordBuildActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(WakeWordCheckBean result) {
        AppMethodBeat.i(42731);
        onCheckResult((WakeWordCheckBean) result);
        AppMethodBeat.o(42731);
    }

    public void onCheckResult(WakeWordCheckBean result) {
        AppMethodBeat.i(42726);
        activity.loadingDialog.dismiss();
        // The dialog is dismissed before the null check, so a null response still clears the
        // loading state.
        if (result == null) {
            AppMethodBeat.o(42726);
            return;
        }
        if (result.getRst().equals("SUCC")) {
            activity.showCandidates(result.getList());
        } else {
            DialogHelper.showPromptDialog(activity, result.getRst_msg());
        }
        AppMethodBeat.o(42726);
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        AppMethodBeat.i(42730);
        activity.loadingDialog.dismiss();
        if (!NetUtil.isNetworkConnected()) {
            ToastUtils.showToast(StringIds.orion_sdk_network_not_good);
        }
        AppMethodBeat.o(42730);
    }
}
