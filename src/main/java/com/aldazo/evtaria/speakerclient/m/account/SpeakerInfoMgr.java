/*
 * Process-wide holder of the selected speaker, kept as an index into the list from
 * AccountManager.getSpeakerList2. The list is fetched again on every getSelectInfo call, so the
 * index refers to the list's current order. Changing the selection broadcasts three events on the
 * default EventBus.
 */
package com.aldazo.evtaria.speakerclient.m.account;

import com.aldazo.evtaria.speakerclient.push.PushMarkerE;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.SpeakerChangeEvent;
import com.sdk.orion.ui.baselibrary.event.SDKEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SpeakerInfoMgr {

    /**
     * Index into the speaker list; starts at 0 and is not range-checked when set, so getSelectInfo
     * does the bounds check.
     */
    private int mSelect;

    public static SpeakerInfoMgr getInstance(){
        return InstanceHolder.INSTANCE;
    }

    public com.sdk.orion.bean.SpeakerInfo getSelectInfo(){
        List<com.sdk.orion.bean.SpeakerInfo> list = AccountManager.getSpeakerList2();
        // Returns null for a null list or an index outside it, for example mSelect 2 on a list of
        // two.
        if (list == null || mSelect < 0 || mSelect >= list.size()) {
            return null;
        }

        com.sdk.orion.bean.SpeakerInfo speakerInfo = list.get(mSelect);
        return speakerInfo;
    }

    /**
     * Holder class: the JVM creates INSTANCE when getInstance first touches it, which gives lazy,
     * once-only creation without locks.
     */
    private static class InstanceHolder {
        private static final SpeakerInfoMgr INSTANCE = new SpeakerInfoMgr();
    }

    private SpeakerInfoMgr(){
    }

    public void init() {
        // The returned list is discarded.
        AccountManager.getSpeakerList2();
    }

    public void updateSelect(int position) {
        // Assigned before posting, so subscribers that call getSelectInfo see the new speaker.
        mSelect = position;


        EventBus.getDefault().post(new SpeakerChangeEvent());
        EventBus.getDefault().post(new PushMarkerE());
        SDKEvent.ChangeSpeaker changeSpeakerEvent = new SDKEvent.ChangeSpeaker();
        EventBus.getDefault().post(changeSpeakerEvent);
    }
}
