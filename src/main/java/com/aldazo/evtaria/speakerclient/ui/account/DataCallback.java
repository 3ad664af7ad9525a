/*
 * Receives the token-exchange reply for XYLoginFragment. Both onSuccess and onDataReceived route
 * through onDataReceived, so a null body counts as a failure, just like onError.
 */
package com.aldazo.evtaria.speakerclient.ui.account;

import androidx.annotation.Nullable;

import com.aldazo.evtaria.speakerclient.diagnostics.AppLogger;
import com.sylador.ting.android.framework.opensdk.datatrasfer.IDataCallBack;
import com.sdk.orion.bean.XYOpenPlatform.XMResponseBean;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Handles the token exchange reply for the login fragment. Every outcome ends in registerXYDevice
 * or onLoginFailed.
 */
class DataCallback implements IDataCallBack<XMResponseBean.ResponseBean.DataBean> {
    /**
     * Login fragment this callback reports back to. It is set once in the constructor.
     */
    final XYLoginFragment fragment;

    DataCallback(XYLoginFragment loginFragment) {
        fragment = loginFragment;
    }

    @Override
    public void onSuccess(@Nullable XMResponseBean.ResponseBean.DataBean dataBean) {
        AppMethodBeat.i(71639);
        onDataReceived(dataBean);
        AppMethodBeat.o(71639);
    }

    @Override
    public void onError(int code, String message) {
        AppMethodBeat.i(71635);
        // Code and message are joined with no separator, so code 500 with "timeout" logs as
        // "500timeout" after the prefix.
        AppLogger.infoAndRecord("XYLoginFragment", "调用失败" + code + message);
        fragment.onLoginFailed();
        AppMethodBeat.o(71635);
    }

    public void onDataReceived(@Nullable XMResponseBean.ResponseBean.DataBean dataBean) {
        AppMethodBeat.i(71630);
        // A null DataBean from a successful call is treated like an error and goes to
        // onLoginFailed.
        if (dataBean != null) {
            // Tokens are saved first, so they are already stored when registerXYDevice runs.
            AccountManager.saveTokens(dataBean);
            fragment.registerXYDevice();
        } else {
            fragment.onLoginFailed();
        }
        AppMethodBeat.o(71630);
    }
}
