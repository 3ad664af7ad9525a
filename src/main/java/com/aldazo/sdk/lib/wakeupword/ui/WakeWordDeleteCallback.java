/*
 * Handles the response to a delete request from WakeWordPreviewActivity, and dismisses the loading
 * dialog on every outcome. On rst_code 0 the txid is stored in wakeWordIndex, and wakeWordHelper
 * is started on the shade layout with that id, the expiry in milliseconds and the current time. It
 * then sets modified and shows a deleting toast. A nonzero code shows rst_msg in a prompt dialog,
 * and a failure shows a toast only when offline.
 */
package com.aldazo.sdk.lib.wakeupword.ui;

import com.sdk.orion.bean.WakeWordOperateRspBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import app.resource.StringIds;
import ui.dialog.DialogHelper;

class WakeWordDeleteCallback extends JsonXYCallback<WakeWordOperateRspBean> {
    final WakeWordPreviewActivity activity;

    WakeWordDeleteCallback(WakeWordPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(WakeWordOperateRspBean result) {
        AppMethodBeat.i(43268);
        onDeleteResponse((WakeWordOperateRspBean) result);
        AppMethodBeat.o(43268);
    }

    public void onDeleteResponse(WakeWordOperateRspBean result) {
        AppMethodBeat.i(43264);
        activity.loadingDialog.dismiss();
        if (result == null) {
            AppMethodBeat.o(43264);
            return;
        }
        if (result.getRst_code() == 0) {
            activity.wakeWordIndex = result.getTxid();
            // For example, an expire_in of 60 gives 60000 ms, which is passed along with the
            // current time read on the next line.
            long expireIn = result.getExpire_in() * 1000;
            long currentTime = System.currentTimeMillis();
            activity.wakeWordHelper.start(activity.shadeLayout, activity.wakeWordIndex, expireIn, currentTime);
            // modified is raised only after the server has accepted the delete, not when the
            // request was sent.
            activity.modified = true;
            ToastUtils.showToast(StringIds.orion_sdk_wake_word_delete_ing);
        } else {
            DialogHelper.showPromptDialog(activity, result.getRst_msg());
        }
        AppMethodBeat.o(43264);
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        AppMethodBeat.i(43266);
        activity.loadingDialog.dismiss();
        if (!NetUtil.isNetworkConnected()) {
            ToastUtils.showToast(StringIds.orion_sdk_network_not_good);
        }
        AppMethodBeat.o(43266);
    }
}
