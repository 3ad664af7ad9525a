/*
 * Takes the profile result from the login flow and saves the whole UserInfo, plus its nickname,
 * avatar and VIP flag, in AccountManager. It also copies the nickname and avatar into
 * XmlyUserInfoManager. A failure response is left unhandled.
 */
package com.aldazo.evtaria.speakerclient.ui.account;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.UserInfo;
import com.sylador.ting.android.framework.smartdevice.manager.account.XmlyUserInfoManager;

class XYUserInfoListener implements ResultCallback {
    final XYLoginFragment fragment;

    XYUserInfoListener(XYLoginFragment outer) {
        fragment = outer;
    }

    public void saveUserInfo(@NonNull UserInfo userInfo) {
        AccountManager.saveUserInfo(userInfo);

        AccountManager.setNickName(userInfo.getNickName());
        AccountManager.setUserAvatar(userInfo.getAvatarUrl());
        AccountManager.setXmlyVip(userInfo.isVip());

        XmlyUserInfoManager.setNickName(userInfo.getNickName());
        XmlyUserInfoManager.setAvatarUrl(userInfo.getAvatarUrl());
    }

    @Override
    public void onSuccess(@NonNull Object object) {
        // The success object must be a UserInfo; any other type throws ClassCastException here.
        saveUserInfo((UserInfo) object);
    }

    @Override
    public void onFail(String response) {

    }
}
