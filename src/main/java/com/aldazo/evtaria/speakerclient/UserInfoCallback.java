/*
 * Receives the result of a user-info request made from splash. On success the whole profile is
 * saved to AccountManager. Its nickname, avatar URL and VIP flag are also written to their own
 * AccountManager fields, and then the nickname and avatar are copied into XmlyUserInfoManager. A
 * failure is ignored, leaving any stored data as it was.
 */
package com.aldazo.evtaria.speakerclient;

import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.UserInfo;
import com.sylador.ting.android.framework.smartdevice.manager.account.XmlyUserInfoManager;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class UserInfoCallback implements ResultCallback<UserInfo> {
    final SplashActivity activity;

    UserInfoCallback(SplashActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(UserInfo userInfo) {
        AppMethodBeat.i(53803);
        saveUserInfo(userInfo);
        AppMethodBeat.o(53803);
    }

    public void onFail(String errorMsg) {
        //do-nothing
    }

    /**
     * Public, so it can be called outside onSuccess with the same order of writes; userInfo must
     * not be null, because its getters are called after the whole-object save.
     */
    public void saveUserInfo(UserInfo userInfo) {
        AppMethodBeat.i(53800);
        AccountManager.saveUserInfo(userInfo);
        AccountManager.setNickName(userInfo.getNickName());
        AccountManager.setUserAvatar(userInfo.getAvatarUrl());
        AccountManager.setXmlyVip(userInfo.isVip());
        XmlyUserInfoManager.setNickName(userInfo.getNickName());
        XmlyUserInfoManager.setAvatarUrl(userInfo.getAvatarUrl());
        AppMethodBeat.o(53800);
    }
}
