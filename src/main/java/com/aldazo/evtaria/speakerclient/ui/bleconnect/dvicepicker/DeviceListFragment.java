package com.aldazo.evtaria.speakerclient.ui.bleconnect.dvicepicker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ListFragment;
import android.bluetooth.BluetoothDevice;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.aldazo.evtaria.speakerclient.ui.bleconnect.adapter.DeviceListAdapter;
import com.aldazo.evtaria.speakerclient.ui.bleconnect.listener.DeviceSelectListener;
import com.aldazo.evtaria.speakerclient.ui.bleconnect.scanner.BleScanner;

import java.util.HashSet;

@SuppressLint("LongLogTag")
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
public class DeviceListFragment extends ListFragment {

    DeviceListAdapter adapter;

    /** A callback listener for this fragment to propagate user events. */
    private DeviceSelectListener listener;

    /** True if the user clicked one of the devices in the list. */
    private boolean itemClicked;

    /** MAC addresses of devices that are not added to the list. */
    private final HashSet<String> seenAddresses = new HashSet<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Populate the scan result UI.
        Activity activity = getActivity();
        adapter = new DeviceListAdapter(activity);
        setListAdapter(adapter);
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        BluetoothDevice device = adapter.getDevice(position);
        if (device == null) {
            return;
        }

        if (this.listener != null) {
            try {
                itemClicked = true;
                this.listener.onDevicePicked(device);
            } catch (Throwable th) {
                Log.w("WiFiIntroducer.DevicePickerFragment", "onListItemClick: error calling callback", th);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // No device was selected before leaving.
        if (!itemClicked && listener != null) {
            listener.onScanAborted();
        }
    }

    /**
     * Sets the listener used to propagate user events.
     */
    @SuppressLint("LongLogTag")
    public void setListener(DeviceSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Adds a Bluetooth device to the list unless its address is already known.
     */
    public void onDeviceFound(final BluetoothDevice device, final int rssi,final byte[] scanRecord) {
        if (seenAddresses.size() != 0 && seenAddresses.contains(device.getAddress())) {
            return;
        }

        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.addOrUpdateDevice(device,rssi);
            }
        });
    }

    /**
     * Starts or stops the LE scan and refreshes the options menu.
     */
    @SuppressLint("LongLogTag")
    public void setScanning(boolean scanning) {
        Log.d("WiFiIntroducer.DevicePickerFragment", "startLeScan:" + scanning);

        if (scanning) {
            //启动一个扫描，记录下扫描到的蓝牙设备
            BleScanner.getInstance().setActivity(getActivity());
            BleScanner.getInstance().startScan();
        } else {
            BleScanner.getInstance().stopScan();
        }
        getActivity().invalidateOptionsMenu();
    }

    public void connectDevice(BluetoothDevice device) {
        adapter.updateDevice(device, 0, 2, 1);
    }
}
