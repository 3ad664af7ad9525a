/*
 * Supplies the display name that the video-call library asks for, taken from the account's
 * nickname. When the nickname is null or empty, the fixed placeholder 未知用户 is returned instead, so
 * callers never get an empty name.
 */
package com.aldazo.evtaria.speakerclient;

import android.text.TextUtils;

import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.tencent.liteav.trtcvideocalldemo.provider.DataProvider;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class AppUserNameProvider implements DataProvider {
    final SpeakerApp app;

    AppUserNameProvider(SpeakerApp app) {
        this.app = app;
    }

    @Override
    public String getUserName() {
        AppMethodBeat.i(53685);
        String nickName = AccountManager.getNickName();
        String userName = nickName;
        if (TextUtils.isEmpty(nickName)) {
            userName = "未知用户";
        }
        AppMethodBeat.o(53685);
        return userName;
    }
}
