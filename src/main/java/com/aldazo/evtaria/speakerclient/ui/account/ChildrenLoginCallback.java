package com.aldazo.evtaria.speakerclient.ui.account;

import com.aldazo.evtaria.speakerclient.R;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.utils.ToastUtil;

class ChildrenLoginCallback extends JsonXYCallback {
    final XmChildrenFragment fragment;

    ChildrenLoginCallback(XmChildrenFragment outer) {
        fragment = outer;
    }

    public void onFailed(int i, String s) {
        ToastUtil.showToast("");
    }

    @Override
    public void onSucceed(Object object) {
        onSucceed((String) object);
    }

    public void onSucceed(String response) {
        if (response != null) {
            ToastUtil.showToast("");
            fragment.tipsView.setText(fragment.getString(R.string.menu_xm_children_logined));
            fragment.showStatus(fragment.pendingValue, true);
        } else {
            ToastUtil.showToast("");
        }
    }
}
