/*
 * Receives the result of a battery query for SettingFragment: on success it stores the info on the
 * fragment and in Constant, then asks the fragment to redraw, and on failure it hides the
 * fragment's battery layout.
 */
package com.aldazo.evtaria.speakerclient.ui.setting;

import android.view.View;

import com.sdk.orion.bean.BatteryInfo;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.utils.Constant;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class BatteryInfoCallback extends JsonXYCallback<BatteryInfo> {

    final SettingFragment fragment;

    BatteryInfoCallback (SettingFragment fragment) {
        this.fragment = fragment;
    }

    public void updateBatteryInfo(BatteryInfo batteryStateInfo) {
        AppMethodBeat.i(109144);
        // Both stores come before refreshBattery, so any read of them during the refresh sees the
        // new value.
        fragment.batteryInfo = batteryStateInfo;
        Constant.setBatteryInfo(batteryStateInfo);
        fragment.refreshBattery();
        AppMethodBeat.o(109144);
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        AppMethodBeat.i(109146);
        fragment.batteryLayout.setVisibility(View.GONE);
        AppMethodBeat.o(109146);
    }

    @Override
    public void onSucceed(BatteryInfo object) {
        AppMethodBeat.i(109148);
        updateBatteryInfo((BatteryInfo)object);
        AppMethodBeat.o(109148);
    }
}
