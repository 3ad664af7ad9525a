/*
 * Receives the server's answer to a wake word build operation for WakeWordBuildActivity. onSucceed
 * only forwards to handleBuildResult, which can also be called directly with a result. A SUCC
 * result makes the activity add its current wake word, using the spelling and speaker of the
 * candidate bean captured at construction. Any other result shows rst_msg in a prompt dialog.
 */
package com.aldazo.sdk.lib.wakeupword.ui;

import com.sdk.orion.bean.WakeWordCheckBean;
import com.sdk.orion.bean.WakeWordOperateStatusBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import app.resource.StringIds;
import ui.dialog.DialogHelper;

class WakeWordBuildCallback extends JsonXYCallback<WakeWordOperateStatusBean> {
    final WakeWordBuildActivity activity;
    /**
     * The candidate chosen for building; its spelling and speaker are read only after a successful
     * result.
     */
    final WakeWordCheckBean.WakeWordBean wakeWordBean;

    WakeWordBuildCallback(WakeWordBuildActivity activity, WakeWordCheckBean.WakeWordBean wakeWordBean) {
        this.activity = activity;
        this.wakeWordBean = wakeWordBean;
    }

    @Override
    public void onSucceed(WakeWordOperateStatusBean result) {
        AppMethodBeat.i(42706);
        handleBuildResult((WakeWordOperateStatusBean) result);
        AppMethodBeat.o(42706);
    }

    public void handleBuildResult(WakeWordOperateStatusBean result) {
        AppMethodBeat.i(42635);
        // Because the comparison starts from the literal, a null rst goes to the dialog branch
        // instead of throwing.
        if ("SUCC".equals(result.getRst())) {
            activity.addWakeWord2(activity.wakeWord, wakeWordBean.getWake_word_spelling(), wakeWordBean.getWake_word_speaker());
        } else {
            DialogHelper.showPromptDialog(activity, result.getRst_msg());
        }
        AppMethodBeat.o(42635);
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        AppMethodBeat.i(42704);
        // A lost connection shows a toast. Other failures show the error message in a prompt dialog.
        if (!NetUtil.isNetworkConnected()) {
            ToastUtils.showToast(StringIds.orion_sdk_network_not_good);
        } else {
            DialogHelper.showPromptDialog(activity, errorMsg);
        }
        AppMethodBeat.o(42704);
    }
}
