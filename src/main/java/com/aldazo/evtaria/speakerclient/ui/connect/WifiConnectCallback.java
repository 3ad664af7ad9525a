/*
 * Continues Wi-Fi setup in WifiConnectActivity after a token refresh. Both outcomes read the
 * password from the activity's input, derive an auth type from the WifiConfiguration, report the
 * start through NetworkReporter and call requestDeviceCode. They differ only in the token passed
 * on: success uses the first list entry's third-party access token, and failure uses
 * Constant.getOrionToken().
 */
package com.aldazo.evtaria.speakerclient.ui.connect;

import android.net.wifi.WifiConfiguration;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.m.smartconfig.WifiUtils;
import com.aldazo.evtaria.speakerclient.report.event.NetworkReporter;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.sdk.orion.bean.XYOpenPlatform.XYRefreshXmlyToken;
import com.sdk.orion.utils.Constant;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 刷新喜马拉雅令牌的回调，成功时使用新令牌、失败时使用Orion令牌继续配网
 */
class WifiConnectCallback implements ResultCallback {

    final WifiConnectActivity activity;
    final WifiConfiguration configuration;
    final String ssid;
    final boolean hidden;
    final int connectMode;

    WifiConnectCallback(WifiConnectActivity activity, WifiConfiguration configuration, String naviSSID, boolean hiddenSSID, int netType) {
        this.activity = activity;
        this.configuration = configuration;
        this.ssid = naviSSID;
        this.hidden = hiddenSSID;
        this.connectMode = netType;
    }

    @Override
    public void onSuccess(@NonNull Object result) {
        AppMethodBeat.i(81603);
        // The result is cast to XYRefreshXmlyToken, so any other type throws ClassCastException.
        connectWithXmlyToken((XYRefreshXmlyToken) result);
        AppMethodBeat.o(81603);
    }

    @Override
    public void onFail(String msg) {
        AppMethodBeat.i(81602);
        String password = activity.getEditStr(activity.passwordInput);
        // Null or empty input becomes "", so the report and requestDeviceCode never receive null.
        if (TextUtils.isEmpty(password)) {
            password = "";
        }
        int authType = WifiUtils.getAuthType(configuration);
        if (authType == 0 && !TextUtils.isEmpty(password)) {
            authType = 1;
        }
        NetworkReporter.reportNetworkStart(ssid, password, hidden);
        activity.requestDeviceCode(ssid, password, authType, connectMode, hidden, Constant.getOrionToken());
        AppMethodBeat.o(81602);
    }

    public void connectWithXmlyToken(@NonNull XYRefreshXmlyToken token) {
        AppMethodBeat.i(81598);
        String password = activity.getEditStr(activity.passwordInput);
        if (TextUtils.isEmpty(password)) {
            password = "";
        }

        int authType = WifiUtils.getAuthType(configuration);
        // An auth type of 0 with a non-empty password is raised to 1. For example, getAuthType
        // returning 0 with password "abc" gives 1, while an empty password keeps 0 and any
        // non-zero type is kept as it is.
        if (authType == 0 && !TextUtils.isEmpty(password)) {
            authType = 1;
        }

        NetworkReporter.reportNetworkStart(ssid, password, hidden);
        activity.requestDeviceCode(ssid, password, authType, connectMode, hidden,
                ((XYRefreshXmlyToken.ListBean) token.getList().get(0)).getThirdAccessToken());
        AppMethodBeat.o(81598);
    }
}
