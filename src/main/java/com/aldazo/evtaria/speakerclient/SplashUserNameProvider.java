/*
 * Gives the video-call library a user name taken from the account nickname, falling back to the
 * fixed text 未知用户 when the nickname is null or empty. A nickname made only of spaces is returned
 * unchanged, because TextUtils.isEmpty checks only for null and zero length.
 */
package com.aldazo.evtaria.speakerclient;

import android.text.TextUtils;

import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.tencent.liteav.trtcvideocalldemo.provider.DataProvider;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SplashUserNameProvider implements DataProvider {
    final SplashActivity activity;

    SplashUserNameProvider(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getUserName() {
        AppMethodBeat.i(53815);
        String nickName = AccountManager.getNickName();
        String userName = nickName;
        if (TextUtils.isEmpty(nickName)) {
            userName = "未知用户";
        }
        AppMethodBeat.o(53815);
        return userName;
    }
}
