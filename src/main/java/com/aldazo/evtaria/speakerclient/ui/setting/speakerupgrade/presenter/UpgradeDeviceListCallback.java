/*
 * Refreshes the speaker list before an upgrade check. A non-empty response is saved to
 * AccountManager, and each entry whose speakerId equals the current Constant speaker id is saved
 * as the current speaker info; the view then refreshes the device info. Success and failure both
 * go on to detectUpgrade with the same isManual flag, so the check runs even when the list cannot
 * be loaded.
 */
package com.aldazo.evtaria.speakerclient.ui.setting.speakerupgrade.presenter;

import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.callback.XYDeviceListCallBack;
import com.sdk.orion.utils.Constant;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

class UpgradeDeviceListCallback extends XYDeviceListCallBack {

    final UpgradePresenterImpl presenter;
    final boolean isManual;

    UpgradeDeviceListCallback(UpgradePresenterImpl presenter, boolean isManual) {
        this.presenter = presenter;
        this.isManual = isManual;
    }

    @Override
    public void onResponse(List<SpeakerInfo> list) {
        AppMethodBeat.i(109369);
        if (list != null && list.size() >= 1) {
            AccountManager.setSpeakerList(list);
            for (SpeakerInfo speakerInfo : list) {
                if (speakerInfo != null && Constant.getSpeakerId().equals(speakerInfo.speakerId)) {
                    Constant.saveTempSpeakerInfo(speakerInfo);
                    Constant.saveSpeakerInfo();
                }
            }
        }
        ((UpgradeView)presenter.view).refreshDeviceInfo();
        presenter.detectUpgrade(isManual);
        AppMethodBeat.o(109369);
    }

    @Override
    public void onFailed(int errorId, String message) {
        AppMethodBeat.i(109370);
        presenter.detectUpgrade(isManual);
        AppMethodBeat.o(109370);
    }
}
