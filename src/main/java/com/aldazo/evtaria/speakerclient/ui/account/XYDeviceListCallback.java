/*
 * Last step of the login chain, started after the client secret is saved. A failure logs and
 * clears loginInProgress on the fragment. A response starts speaker status polling, then sends a
 * user with no speakers to the add-device screen and closes the login activity; with speakers, it
 * stores the list and dispatches the guide.
 */
package com.aldazo.evtaria.speakerclient.ui.account;

import com.aldazo.evtaria.speakerclient.diagnostics.AppLogger;
import com.aldazo.evtaria.speakerclient.ui.bleconnect.AddDevicesActivity;
import com.aldazo.evtaria.speakerclient.ui.newguide.GuideLauncher;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.callback.XYDeviceListCallBack;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionSpeakerStatusManager;

import java.util.List;

class XYDeviceListCallback extends XYDeviceListCallBack {
    final XYLoginFragment fragment;

    XYDeviceListCallback(XYLoginFragment outer) {
        fragment = outer;
    }

    @Override
    public void onFailed(int errorCode, String errMsg) {
        AppLogger.infoAndRecord("XYLoginFragment", "" + errMsg);
        fragment.loginInProgress = false;
    }

    @Override
    public void onResponse(List<SpeakerInfo> list) {
        // Polling starts before the list is checked, so it runs in both branches, including the
        // empty one.
        OrionSpeakerStatusManager.getInstance().startLoopSpeakerStatus();

        // A null list is treated the same as an empty list.
        if (list == null || list.isEmpty()) {
            AppLogger.infoAndRecord("XYLoginFragment", "检查音响设备列表成功但list为空");
            AddDevicesActivity.startIntent(fragment.activity, "", false);
            // The login activity is finished once the add-device screen has been started.
            fragment.activity.finish();
        } else {
            AppLogger.infoAndRecord("XYLoginFragment", "检查音响设备列表成功且list不为空");
            AccountManager.setSpeakerList(list);
            (new GuideLauncher()).dispatchGuide(fragment.activity);
        }
    }
}
