/*
 * Handles the response to a token refresh request. When the returned list is non-empty, the first
 * entry's third-party access token and open ID are saved through Constant. A null or empty list,
 * or a failure, leaves the stored values unchanged.
 */
package com.aldazo.evtaria.speakerclient.ui.menu;

import com.sdk.orion.bean.XYOpenPlatform.XYRefreshXmlyToken;
import com.sdk.orion.callback.XYRefreshXmlyTokenCallBack;
import com.sdk.orion.utils.Constant;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class XmlyTokenRefreshCallback extends XYRefreshXmlyTokenCallBack {

    final NewSkillFragment skillFragment;
    XmlyTokenRefreshCallback(NewSkillFragment fragment) {
        super();
        this.skillFragment = fragment;
    }

    @Override
    public void onResponse(XYRefreshXmlyToken bean) {
        AppMethodBeat.i(92507);
        if (bean.getList() != null && !bean.getList().isEmpty()) {
            Constant.saveOrionToken(bean.getList().get(0).getThirdAccessToken());
            Constant.saveOpenID(bean.getList().get(0).getThirdOpenId());
        }
        AppMethodBeat.o(92507);
    }

    @Override
    public void onFailed(int code, String msg) {
    }
}
