/*
 * Answers the IUserCenterListener queries for the Xmly token and uid by reading both from
 * AccessTokenManager. The uid falls back to Constant.getXmlyUid() when AccessTokenManager gives
 * null or an empty string, as TextUtils.isEmpty tests it. The token is returned as read, with no
 * fallback.
 */
package com.aldazo.evtaria.speakerclient.account;

import android.text.TextUtils;

import com.sdk.orion.ui.baselibrary.listener.account.IUserCenterListener;
import com.sdk.orion.utils.Constant;
import com.ximalaya.ting.android.opensdk.datatrasfer.AccessTokenManager;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class XmlyAccountProvider implements IUserCenterListener {

    @Override
    public String getXmlyToken() {
        AppMethodBeat.i(54319);
        String token = AccessTokenManager.getInstanse().getAccessToken();
        AppMethodBeat.o(54319);
        return token;
    }

    @Override
    public String getXmlyUid() {
        AppMethodBeat.i(54322);
        String uid = AccessTokenManager.getInstanse().getUid();
        if (TextUtils.isEmpty(uid)) {
            uid = Constant.getXmlyUid();
        }
        AppMethodBeat.o(54322);
        return uid;
    }
}
