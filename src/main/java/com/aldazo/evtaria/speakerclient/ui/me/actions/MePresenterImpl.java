/*
 * Presenter behind the Me page. It fetches the user profile on start, loads the speaker list from
 * the network or the stored copy, and issues logout. It also marks the view as VIP on
 * BecomeVipEvent. The work is done by callback classes in this package, which reach the view
 * through getMeView and write account data to AccountManager. onEvent receives BecomeVipEvent only
 * while this presenter is registered with the default EventBus, and stop() removes that
 * registration.
 */
package com.aldazo.evtaria.speakerclient.ui.me.actions;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.DataFetcher;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.BecomeVipEvent;
import com.aldazo.evtaria.speakerclient.utils.DeviceUtils2;
import com.aldazo.evtaria.xmlogin.account.LoginManager;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MePresenterImpl extends MePresenter {


    public MePresenterImpl(@NonNull MeView view) {
        super(view);
    }

    // Lets the callbacks in this package reach the view held by the base presenter.
    MeView getMeView() {
        return getView();
    }

    @Override
    protected void stop() {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(90827);
        EventBus.getDefault().unregister(this);
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(90827);
    }

    /**
     * A uid of 0 skips the fetch entirely. Then neither UserInfoCallback nor its fallback
     * updateAccountView runs, and the view keeps whatever it showed.
     */
    private void loadUserInfo() {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(90835);
        long uid = LoginManager.getUid2();
        if (uid != 0) {
            // The uid is sent as a decimal string, so 12345L becomes "12345".
            DataFetcher.fetchUserInfo(SpeakerApp.mAppInstance.getApplicationContext(), String.valueOf(uid), new UserInfoCallback(this));
        }
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(90835);
    }

    /**
     * Delivered on the main thread, so the view can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BecomeVipEvent event) {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(90830);
        getView().setVip(true);
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(90830);
    }

    /**
     * Fallback that repaints the account header from AccountManager's cached values. VIP is always
     * set, but an empty avatar or nickname leaves the current one in place rather than blanking
     * it.
     */
    final void updateAccountView() {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(90882);
        String avatar = AccountManager.getUserAvatar();
        String nickname = AccountManager.getNickName();
        boolean isVip = AccountManager.isXmlyVip();
        getView().setVip(isVip);
        if (!TextUtils.isEmpty(avatar)) {
            getView().setAvatar(avatar);
        }
        if (!TextUtils.isEmpty(nickname)) {
            getView().setNickname(nickname);
        }
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(90882);
    }

    @Override
    public void loadDevices() {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(90833);
        // Offline: the stored list is shown at once and no request is made. Online: the list
        // arrives later through DeviceListCallback.
        if (!NetUtil.isNetworkConnected()) {
            getView().showDevices(AccountManager.getSpeakerList2());
            com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(90833);
        } else {
            (OrionClient.getInstance()).getDeviceList(new DeviceListCallback(this));
            com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(90833);
        }
    }

    @Override
    public void unregister() {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(90829);
        EventBus.getDefault().register(this);
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(90829);
    }

    @Override
    public void logout() {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(90832);
        // The request carries the account's mobile id and the app's device id, and the reply goes
        // to LogoutCallback.
        OrionClient.getInstance().logoutXY(AccountManager.getMobileId(), DeviceUtils2.getDeviceIdOfApp(), new LogoutCallback(this));
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(90832);
    }

    @Override
    public void start() {
        // start only triggers the profile fetch. The header is painted by UserInfoCallback on
        // success or by updateAccountView on failure.
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(90831);
        loadUserInfo();
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(90831);
    }
}
