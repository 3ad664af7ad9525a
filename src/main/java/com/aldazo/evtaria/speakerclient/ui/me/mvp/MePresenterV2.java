/*
 * Presents the "me" screen: the user's profile, VIP state, logout and the list of speakers. init
 * registers this presenter with the default EventBus, so a BecomeVipEvent marks the user VIP on
 * the main thread; onDestroy unregisters it, and the two calls must be paired. loadData shows the
 * avatar and VIP flag from a profile fetched by uid, and the nickname from the AccountManager
 * cache or a GET_USER_INFO request. getSpeakerList gives the view a speaker list from OrionClient
 * when online. When offline, or when the request fails, it gives the cached list instead. Each
 * fresh list is cached in AccountManager for those fallbacks.
 */
package com.aldazo.evtaria.speakerclient.ui.me.mvp;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.m.account.AccountInfo;
import com.aldazo.evtaria.speakerclient.m.data.net.Slots;
import com.aldazo.evtaria.speakerclient.m.data.net.bean.IntentActions;
import com.aldazo.evtaria.speakerclient.subs.net.source.BaseLoadDataCallback;
import com.aldazo.evtaria.speakerclient.subs.net.source.ConnectRepositoryImpl;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.Callback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.DataFetcher;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.BecomeVipEvent;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.UserInfo;
import com.aldazo.evtaria.speakerclient.utils.DeviceUtils;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.callback.JsonCallback;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.sharedpref.SimpleSharedPref;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.ximalaya.ting.android.opensdk.datatrasfer.AccessTokenManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MePresenterV2 extends MeContract.AbstractPresenter {

    public MePresenterV2(@NonNull MeContract.AbstractView baseView) {
        super(baseView);
    }
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void init() {
        EventBus.getDefault().register(this);
    }


    /**
     * MAIN delivery keeps this view call on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BecomeVipEvent event){
        getView().setIsVip(true);
    }

    @Override
    public void loadData() {
        loadUserData();
    }

    @Override
    public void logout() {
        // The logout request carries the stored mobile id and this device's id in a MobileDeviceId
        // slot.
        ConnectRepositoryImpl.getInstance().invoke(new BaseLoadDataCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
            }
            @Override
            public void onError(int err, String msg) {
            }
        }, IntentActions.ACCOUNT_LOGOUT,new Slots.MobileDeviceId(AccountManager.getMobileId(), DeviceUtils.getDeviceId()));
    }

    @Override
    public void getSpeakerList() {
        // When offline, no request is made, and the view gets the last list cached by a successful
        // fetch.
        if (!NetUtil.isNetworkConnected()){
            getView().getSpeakerListSuccess(AccountManager.getSpeakerList());
        } else {
            OrionClient.getInstance().getSpeakerList(new JsonCallback<List<SpeakerInfo>>() {
                @Override
                public void onSucceed(List<SpeakerInfo> speakerList) {
                    // The fresh list is checked before it is cached and displayed.
                    getView().onCheckSpeakerPop(speakerList);
                    // 存储音箱列表
                    AccountManager.setSpeakerList(speakerList);
                    if (speakerList != null && speakerList.isEmpty()){
                    }
                    // The same list that was cached is displayed, so the screen and the cache
                    // agree.
                    getView().getSpeakerListSuccess(speakerList);
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    //防止数据异常 仍然取缓存数据
                    getView().getSpeakerListSuccess(AccountManager.getSpeakerList());
                }
            });
        }
    }

    private void loadUserData() {
        String uid = AccessTokenManager.getInstanse().getUid();
        // An empty uid skips the profile fetch, leaving the avatar and VIP state as they are.
        if (!TextUtils.isEmpty(uid)) {
            DataFetcher.getUserProfile(SpeakerApp.mAppInstance.getApplicationContext(), uid, new Callback<UserInfo>() {
                @Override
                public void onSuccess(@NonNull UserInfo info) {
                    // The profile is cached in AccountManager before the view is touched.
                    AccountManager.setUserInfo(info);
                    String url = info.getAvatarUrl();
                    // An empty avatar URL leaves the current avatar in place.
                    if (!TextUtils.isEmpty(url)) {
                        getView().setAvatar(url);
                    }
                    boolean isVip = info.isVip();
                    // This may set VIP to false, while BecomeVipEvent only ever sets it to true.
                    getView().setIsVip(isVip);
                }

                @Override
                public void onFail(String error) {
                }
            });
        }
        // The nickname path runs right after the profile request starts, without waiting for it.
        String nickname = AccountManager.getNickName();
        if (!TextUtils.isEmpty(nickname)) {
            getView().setNickname(nickname);
        } else {
            // A successful fetch both displays and caches the nickname, so later loads use the
            // cache.
            ConnectRepositoryImpl.getInstance().invoke(new BaseLoadDataCallback<AccountInfo>() {
                @Override
                public void onSuccess(AccountInfo accountInfo) {
                    getView().setNickname(accountInfo.nickname);
                    AccountManager.saveNickName(accountInfo.nickname);
                    AccountManager.saveSex(accountInfo.sex);
                    // An empty userId is skipped, so a uid already in shared preferences stays in
                    // place.
                    if(!TextUtils.isEmpty(accountInfo.userId)){
                        SimpleSharedPref.getService().uid().put(accountInfo.userId);
                    }
                }

                @Override
                public void onError(int err, String msg) {
                }
            }, IntentActions.GET_USER_INFO);
        }

    }



}
