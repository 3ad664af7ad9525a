/*
 * Handles a refreshed speaker list on the settings screen. A response is saved to AccountManager
 * and to the fragment's adapter. If no speakers remain, the Bluetooth switch is disabled, the name
 * and Wi-Fi labels are cleared, and HomeActivity is started with the connect_wifi extra. The
 * finishActivity flag, fixed at construction, decides whether either outcome closes the hosting
 * activity or only updates the fragment's view, and a DeviceListUpdateEvent is posted after a
 * response only.
 */
package com.aldazo.evtaria.speakerclient.ui.setting;

import android.content.Intent;

import com.aldazo.evtaria.speakerclient.push.DeviceListUpdateEvent;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.callback.XYDeviceListCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

class SettingDeviceListCallback extends XYDeviceListCallBack {

    final SettingFragment fragment;
    final boolean finishActivity;

    SettingDeviceListCallback(SettingFragment fragment, boolean finishActivity) {
        this.fragment = fragment;
        this.finishActivity = finishActivity;
    }

    @Override
    public void onResponse(List<SpeakerInfo> list) {
        AppMethodBeat.i(109164);
        AccountManager.setSpeakerList(list);
        fragment.speakerListAdapter.updateSpeakers(list);
        // A null list and an empty list take the same path.
        if (list == null || list.isEmpty()) {
            fragment.bluetoothCheckBox.setEnabled(false);
            fragment.speakerNameView.setText(null);
            fragment.wifiSsidView.setText(null);

            Intent intent = HomeActivity.getStartIntent(fragment.activity);
            intent.putExtra("connect_wifi", true);
            fragment.startActivity(intent);
        }

        if (finishActivity) {
            fragment.activity.finish();
        } else {
            fragment.showContentView();
        }
        EventBus.getDefault().post(new DeviceListUpdateEvent());
        AppMethodBeat.o(109164);
    }

    @Override
    public void onFailed(int errorId, String message) {
        AppMethodBeat.i(109168);
        // On failure nothing is stored and no event is posted; the flag chooses between closing
        // the activity and showing the retry view.
        if (finishActivity) {
            fragment.activity.finish();
        } else {
            fragment.showRetryView();

        }
        AppMethodBeat.o(109168);
    }
}
