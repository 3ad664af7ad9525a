package com.cmcm.xiaobao.phone.smarthome.mijia;

import app.support.ToastUtils;

import com.cmcm.xiaobao.phone.smarthome.model.BindState;
import com.sdk.orion.callback.ContentCallBack;
import com.sdk.orion.utils.GsonSingleton;

/**
 * Bind state read after the Mijia auth: bound stores the device id and closes the page; unbound or
 * a failed request shows the retry view.
 */
class BindStateCallback extends ContentCallBack<String> {
    final MijiaAuthFragment fragment;

    BindStateCallback(MijiaAuthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSucceed(String result) {
        BindState state = result == null ? null : GsonSingleton.get().fromJson(result, BindState.class);
        if (state != null && state.getIs_bind() == 1) {
            fragment.recordBindState(state);
            ToastUtils.show("米家账号绑定成功");
            if (fragment.getActivity() != null) {
                fragment.getActivity().finish();
            }
        } else {
            fragment.showRetryView();
        }
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        ToastUtils.show(errorMsg);
        fragment.showRetryView();
    }
}
