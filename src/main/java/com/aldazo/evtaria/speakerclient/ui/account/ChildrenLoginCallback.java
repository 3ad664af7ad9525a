/*
 * Handles the result of a children-mode login. A non-null response sets the logged-in tip and
 * shows the fragment's pendingValue with the flag true; a null response or a failure only shows a
 * toast.
 */
package com.aldazo.evtaria.speakerclient.ui.account;

import com.aldazo.evtaria.speakerclient.R;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.utils.ToastUtil;

class ChildrenLoginCallback extends JsonXYCallback<String> {
    final XmChildrenFragment fragment;

    ChildrenLoginCallback(XmChildrenFragment outer) {
        fragment = outer;
    }

    public void onFailed(int errorCode, String errMsg) {
        ToastUtil.showToast("");
    }

    public void onSucceed(String response) {
        if (response != null) {
            ToastUtil.showToast("");
            fragment.tipsView.setText(fragment.getString(R.string.menu_xm_children_logined));
            // pendingValue is the mobile number stored earlier by ChildrenStatusCallback or
            // ChildrenSyncCallback.
            fragment.showStatus(fragment.pendingValue, true);
        } else {
            ToastUtil.showToast("");
        }
    }
}
