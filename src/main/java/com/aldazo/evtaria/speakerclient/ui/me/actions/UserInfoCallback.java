/*
 * Applies a fetched user profile for MePresenterImpl. On success it caches nickname, avatar and
 * VIP flag in AccountManager and XmlyUserInfoManager, then updates the view. On failure the
 * presenter repaints from AccountManager's cached values instead.
 */
package com.aldazo.evtaria.speakerclient.ui.me.actions;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.sylador.ting.android.framework.smartdevice.manager.account.XmlyUserInfoManager;

class UserInfoCallback implements ResultCallback {
    final MePresenterImpl presenter;

    UserInfoCallback(MePresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(@NonNull Object o) {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(90821);
        // The result is cast to UserInfo without a check, so any other type throws
        // ClassCastException here.
        applyUserInfo((com.aldazo.evtaria.speakerclient.ui.ximalaya.model.UserInfo)o);
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(90821);
    }

    public void applyUserInfo(@NonNull com.aldazo.evtaria.speakerclient.ui.ximalaya.model.UserInfo ui) {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(90816);
        // All caches are written before any view call, so they hold the new profile even where the
        // view is left unchanged below.
        AccountManager.saveUserInfo(ui);
        AccountManager.setNickName(ui.getNickName());
        AccountManager.setUserAvatar(ui.getAvatarUrl());
        AccountManager.setXmlyVip(ui.isVip());
        XmlyUserInfoManager.setNickName(ui.getNickName());
        XmlyUserInfoManager.setAvatarUrl(ui.getAvatarUrl());
        String avatar = ui.getAvatarUrl();
        // An empty avatar or nickname keeps the view's current value.
        if (!TextUtils.isEmpty(avatar)) {
            presenter.getMeView().setAvatar(avatar);
        }
        boolean isVip = ui.isVip();
        // VIP is set unconditionally, so a false here overrides an earlier true on the view.
        presenter.getMeView().setVip(isVip);
        String nickname = ui.getNickName();
        if (!TextUtils.isEmpty(nickname)) {
            presenter.getMeView().setNickname(nickname);
        }

        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(90816);
    }

    @Override
    public void onFail(String errMsg) {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(90818);
        // Falls back to AccountManager's cached values, since nothing new was fetched.
        presenter.updateAccountView();
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(90818);
    }
}
