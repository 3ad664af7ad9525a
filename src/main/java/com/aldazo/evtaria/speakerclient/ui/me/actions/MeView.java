package com.aldazo.evtaria.speakerclient.ui.me.actions;

import android.view.View;

import com.aldazo.evtaria.speakerclient.ui.base.BaseView2;
import com.aldazo.evtaria.speakerclient.ui.me.MeFragment;
import com.sdk.orion.bean.SpeakerInfo;

import java.util.List;

/**
 * View contract driven by the presenter. checkSpeakerList and showDevices take the speaker list
 * exactly as received, which may be null or empty.
 */
public abstract class MeView extends BaseView2<MePresenter> {

    public abstract void setVip(boolean vip);
    public abstract void setNickname(String nickname);
    public abstract void setAvatar(String avatar);
    public abstract void refresh();

    public abstract void showEmpty();
    public abstract void showLogin();
    public abstract void checkSpeakerList(List<SpeakerInfo> speakerList);
    public abstract void showDevices(List<SpeakerInfo> speakerList);

    public abstract void attachFragment(MeFragment fragment, View view);

}
