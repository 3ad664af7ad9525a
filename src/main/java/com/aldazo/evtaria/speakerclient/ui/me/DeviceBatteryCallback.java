/*
 * Receives battery polls for a DeviceCardFragment and drives that fragment's battery layout, view
 * and text fields directly. A result is cached through Constant.setBatteryInfo and shown only
 * while the fragment is resumed and its speaker status reports the network as up; otherwise, or
 * when the request fails, the battery layout is hidden.
 */
package com.aldazo.evtaria.speakerclient.ui.me;

import android.view.View;

import com.aldazo.evtaria.speakerclient.diagnostics.AppLogger;
import com.sdk.orion.bean.BatteryInfo;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.utils.Constant;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class DeviceBatteryCallback extends JsonXYCallback<BatteryInfo> {

    final DeviceCardFragment fragment;

    DeviceBatteryCallback(DeviceCardFragment fragment) {
        this.fragment = fragment;
    }

    public void updateBatteryInfo(BatteryInfo batteryInfo) {
        AppMethodBeat.i(89156);
        // Returning before the cache call means results arriving while the fragment is not resumed
        // are dropped entirely, not stored for later.
        if (!fragment.resumed || batteryInfo == null) {
            AppMethodBeat.o(89156);
            return;
        }
        Constant.setBatteryInfo(batteryInfo);
        int batteryStatus = batteryInfo.getBattery_status();
        int batteryCapacity = batteryInfo.getBattery_capacity();
        AppLogger.debug("DeviceInfoFragment", "电池轮询：状态：" + batteryStatus + "，电量：" + batteryCapacity);

        if (fragment.speakerStatus != null && fragment.speakerStatus.isNetworOk()) {
            // A value of -1 in either field leaves nothing to display, so the whole battery layout
            // is hidden.
            if ((batteryCapacity == -1) || (batteryStatus == -1)) {
                fragment.batteryLayout.setVisibility(View.GONE);
            } else {
                fragment.batteryLayout.setVisibility(View.VISIBLE);
                fragment.batteryView.setCharging(batteryStatus != 0);
                // Capacity is a percentage: 75 becomes a 0.75 progress and the text "75%", and any
                // non-zero status draws the charging state.
                fragment.batteryView.setProcess((float) batteryCapacity / 100);
                fragment.batteryText.setText(String.format("%s%%", String.valueOf(batteryCapacity)));
            }
        } else {
            fragment.batteryLayout.setVisibility(View.GONE);
        }
        AppMethodBeat.o(89156);
    }

    @Override
    public void onSucceed(BatteryInfo data) {
        AppMethodBeat.i(89161);
        updateBatteryInfo((BatteryInfo) data);
        AppMethodBeat.o(89161);
    }

    @Override
    public void onFailed(int errorCode, String errorMessage) {
        AppMethodBeat.i(89157);
        fragment.batteryLayout.setVisibility(View.GONE);
        AppMethodBeat.o(89157);
    }
}
