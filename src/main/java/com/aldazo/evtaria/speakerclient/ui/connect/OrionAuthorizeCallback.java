/*
 * Receives the result of an authorization-code request made during Wi-Fi setup and, on success,
 * continues that setup. The constructor stores the network details and token. When the code
 * arrives, it is saved through Constant, logged and copied to AccountManager. It is then passed
 * with the stored details to startSmartConfig2 as an int. A failure only shows a long toast, so no
 * further setup happens from here.
 */
package com.aldazo.evtaria.speakerclient.ui.connect;

import android.widget.Toast;

import com.aldazo.evtaria.speakerclient.diagnostics.AppLogger;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.sdk.orion.bean.XYOpenPlatform.XYAuthorizeBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.utils.Constant;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 获取授权码的回调
 */
class OrionAuthorizeCallback extends JsonXYCallback<XYAuthorizeBean> {

    /**
     * These network settings are captured when the request starts and are forwarded unchanged to
     * startSmartConfig2.
     */
    final String ssid;
    final String password;
    final boolean hidden;
    final int authType;
    final int networkId;
    final String token;
    final WifiConnectActivity activity;

    OrionAuthorizeCallback(WifiConnectActivity activity, String ssid, String password,
                           int authType, int networkId, boolean hidden, String token) {
        this.activity = activity;
        this.ssid = ssid;
        this.password = password;
        this.authType = authType;
        this.networkId = networkId;
        this.hidden = hidden;
        this.token = token;
    }

    @Override
    public void onFailed(int code, String msg) {
        AppMethodBeat.i(81610);
        Toast.makeText(activity, "联网失败", Toast.LENGTH_LONG).show();
        AppMethodBeat.o(81610);
    }

    @Override
    public void onSucceed(XYAuthorizeBean authorizeBean) {
        AppMethodBeat.i(81611);
        onAuthorizeSuccess(authorizeBean);
        AppMethodBeat.o(81611);
    }

    /**
     * 获取授权码成功时回调
     *
     * @param authorizeBean 授权信息
     */
    public void onAuthorizeSuccess(XYAuthorizeBean authorizeBean) {
        AppMethodBeat.i(81609);
        Constant.saveAuthorizeCode(authorizeBean.getDevice_code());
        AppLogger.infoAndRecord("WifiConnectActivity", "getOrionCode success：" + Constant.authorizeCode);
        AccountManager.setOrionCode(Constant.getAuthorizeCode());

        activity.startSmartConfig2(ssid, password, authType, networkId, hidden, token,
                Integer.parseInt(authorizeBean.getDevice_code()));
        AppMethodBeat.o(81609);
    }

}
