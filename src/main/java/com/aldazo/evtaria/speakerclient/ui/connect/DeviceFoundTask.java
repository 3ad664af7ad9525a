/*
 * Runs on the UI thread for each discovered device. New unbonded devices whose name has the prefix
 * are added to the search activity's list and asked to bond, and then the adapter is refreshed.
 */
package com.aldazo.evtaria.speakerclient.ui.connect;

import android.bluetooth.BluetoothDevice;
import android.os.Build;
import android.util.Log;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 发现设备的任务.
 *
 */
class DeviceFoundTask implements Runnable {
    // CHECKSTYLE IGNORE 3 LINE
    final BluetoothSearchListener owner;
    final BluetoothDevice device;

    DeviceFoundTask(BluetoothSearchListener owner, BluetoothDevice device) {
        this.owner = owner;
        this.device = device;
    }

    @Override
    public void run() {
        AppMethodBeat.i(81482);
        String deviceName = device.getName();
        // A null list skips the add, but the adapter below is still notified.
        if (owner.activity.devices != null) {
            if (deviceName != null && deviceName.startsWith("小雅-")
                    && !owner.activity.devices.contains(device)) {
                if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
                    owner.activity.devices.add(device);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        device.createBond();
                    }
                    Log.d("BluetoothSearchActivity", "find device:" + device.getName());
                }
            }
        }

        // The adapter is notified on every discovery, even when nothing was added.
        if (owner.activity.deviceAdapter != null) {
            owner.activity.deviceAdapter.notifyDataSetChanged();
        }

        AppMethodBeat.o(81482);
    }

}
