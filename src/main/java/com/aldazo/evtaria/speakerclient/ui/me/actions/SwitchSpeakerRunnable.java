/*
 * Applies a speaker switch for MeViewV2 at its current page. It announces the device index on the
 * EventBus, tells the adapter to change speaker and refreshes the second item.
 */
package com.aldazo.evtaria.speakerclient.ui.me.actions;

import com.aldazo.evtaria.speakerclient.push.DeviceHolder;
import com.sylador.ting.android.framework.smartdevice.util.XYLogger;

import org.greenrobot.eventbus.EventBus;

class SwitchSpeakerRunnable implements Runnable {
    final MeViewV2 pager;

    SwitchSpeakerRunnable(MeViewV2 pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(90991);
        XYLogger.i("MeViewV2", "SwitchRunnable mCurSpeakerPos = " + pager.curSpeakerPos);
        // Page positions are one ahead of device indexes. Position 0 posts nothing, and position 3
        // posts DeviceHolder(2). The adapter below still gets the raw position.
        if (pager.curSpeakerPos > 0) {
            EventBus.getDefault().post(new DeviceHolder(pager.curSpeakerPos - 1));
        }
        pager.deviceListAdapter.changeSpeaker(pager.curSpeakerPos);
        pager.refreshSecondItem();
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(90991);
    }
}
