/*
 * Gives the risk verification config the identity of the device and account: a device token, the
 * current uid, and a cookie string built for a given URL by the common request manager. The
 * context passed in is kept and used only for the device token.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.content.Context;
import android.net.Uri;

import com.aldazo.evtaria.xmlogin.account.LoginManager;
import com.aldazo.evtaria.xmlogin.util.DeviceInfoUtil;
import com.aldazo.evtaria.xmlogin.manager.request.CommonRequestM;
import com.aldazo.evtaria.xmlogin.opensdk.httputil.XimalayaException;
import com.ximalaya.ting.android.tool.risk.RiskVerifyConfig;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class LoginRiskCallback implements RiskVerifyConfig.DeviceClientProxy {
    final Context context;

    LoginRiskCallback(Context context) {
        this.context = context;
    }

    @Override
    public String getDeviceId() {
        AppMethodBeat.i(127273);
        String token = DeviceInfoUtil.getDeviceToken(context);
        AppMethodBeat.o(127273);
        return token;
    }

    @Override
    public long getUid() {
        AppMethodBeat.i(127275);
        // Logged-out users are reported as uid -1.
        long uid = LoginManager.isLoggedIn() ? LoginManager.getUid2() : -1;
        AppMethodBeat.o(127275);
        return uid;
    }

    @Override
    public String getDeviceIdFor(String url) {
        AppMethodBeat.i(127276);
        try {
            // Builds the cookie string that CommonRequestM would send for this URL.
            String result = CommonRequestM.getInstance().buildCookie(Uri.parse(url));
            AppMethodBeat.o(127276);
            return result;
        } catch (XimalayaException e) {
            // When the request layer throws, the trace is printed and "" is returned instead.
            e.printStackTrace();
            AppMethodBeat.o(127276);
            return "";
        }
    }

}
