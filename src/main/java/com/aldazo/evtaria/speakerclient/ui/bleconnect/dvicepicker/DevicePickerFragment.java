/*
 * Shows a dialog with a scan button and an embedded DeviceListFragment, and relays events between
 * the outer listener and that list. BLE scan results arriving through onLeScan go to the list.
 * Picks and aborts from the list come back here and are passed to the outer listener, and a pick
 * also dismisses the dialog. The scanning flag changes only in updateScanButton, so the button
 * label and the flag stay together. onResume starts or stops scanning according to
 * startScanOnResume, and onPause stops scanning and dismisses. bindListFragment must run in
 * onCreateDialog before any call that uses deviceList.
 */
package com.aldazo.evtaria.speakerclient.ui.bleconnect.dvicepicker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.bleconnect.listener.DeviceSelectListener;
import com.aldazo.evtaria.speakerclient.utils.ActivityUtils;

/**
 * A fragment that wraps the DeviceListFragment. This can optionally be
 * displayed in a dialog.
 */
public class DevicePickerFragment extends DialogFragment implements DeviceSelectListener, View.OnClickListener {

    /**
     * The outer receiver of picks, cancels and aborts; it may be null, so every relay checks it
     * first.
     */
    private DeviceSelectListener listener;

    /**
     * Null until bindListFragment runs in onCreateDialog, so scanning, onLeScan or showDevice
     * before then would throw.
     */
    private DeviceListFragment deviceList;

    private Button scanButton;
    /**
     * startScan and stopScan read this flag, so calling either one twice in a row does nothing the
     * second time.
     */
    private boolean scanning;
    /**
     * Decides in onResume whether scanning is started or stopped.
     */
    private boolean startScanOnResume;
    private String title;

    /**
     * Create a new instance of DevicePickerFragment
     */
    public static DevicePickerFragment newInstance(DeviceSelectListener listener, String title, boolean startScanOnResume) {
        // The settings are assigned directly as fields on the new instance rather than passed
        // through a Bundle.
        DevicePickerFragment devicePickerFragment = new DevicePickerFragment();
        devicePickerFragment.title = title;
        devicePickerFragment.listener = listener;
        devicePickerFragment.startScanOnResume = startScanOnResume;

        devicePickerFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogTheme);

        return devicePickerFragment;
    }

    private void bindListFragment() {
        // Finds the list fragment declared in the inflated layout; registering this as its
        // listener routes list clicks and aborts back here.
        deviceList = (DeviceListFragment)getFragmentManager().findFragmentById(R.id.device_picker_id);
        deviceList.setListener(this);
    }

    private void startScan() {
        if (!scanning) {
            updateScanButton(true);
            deviceList.setScanning(true);
        }
    }

    private void stopScan() {
        if (scanning) {
            updateScanButton(false);
            deviceList.setScanning(false);
        }
    }

    @Override
    public void onScanAborted() {
        if (listener != null) {
            listener.onScanAborted();
        }
    }

    /**
     * Handles user scan button clicks by either starting or stopping scanning.
     */
    @Override
    public void onClick(View v) {

        // Scan button was clicked.
        updateScanButton(!scanning);
        // updateScanButton has already flipped the flag, so setScanning receives the new value: if
        // idle, scanning becomes true and a scan starts.
        deviceList.setScanning(scanning);
    }

    @Override
    @SuppressLint("LongLogTag")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = getActivity();
        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflated with no parent because the AlertDialog supplies the container through setView.
        View devicePickerFragmentView =  inflater.inflate(R.layout.devicepicker_layout, null);

        // Initialize the scan button and bind list fragment to the dialog.
        scanButton = (Button)devicePickerFragmentView.findViewById(R.id.scan_button);
        scanButton.setOnClickListener(this);

        // Must follow the inflation, since the list fragment comes from that layout.
        bindListFragment();

        // Initialize dialog.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        // Uses the default title string when newInstance was given null.
        dialogBuilder.setTitle((title == null) ? getActivity().getString(R.string.devicepicker_default_title) : title);
        ActivityUtils.prepareDialog(getActivity());
        dialogBuilder.setView(devicePickerFragmentView);

        return dialogBuilder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // remove the embedded device list fragment
        if (deviceList != null) {
            // Removes the nested list fragment through its own manager, so it does not stay
            // attached after the dialog closes.
            deviceList.getFragmentManager().beginTransaction().remove(deviceList)
                    .commit();
        }

    }

    @Override
    public void onDevicePicked(BluetoothDevice result) {
        if (listener != null) {
            listener.onDevicePicked(result);
        }
        // The listener runs first, then the dialog closes.
        dismiss();
    }

    @Override
    public void onPickerCancelled() {
        if (listener != null) {
            listener.onPickerCancelled();
        }
    }

    @Override
    public void onDeviceFound(BluetoothDevice device, boolean added) {
        // nothing to do, the list fragment handles display
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi,byte[] scanRecord) {
        // Forwards every scan result; the list skips devices whose address is already in its seen
        // set.
        deviceList.onDeviceFound(device, rssi, scanRecord);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the scan before dismissing, so the scanner is not left running once the picker
        // closes.
        stopScan();
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(startScanOnResume) {
            startScan();
        }
        else {
            stopScan();
        }
    }

    @Override
    public void showDevice(BluetoothDevice device) {
        // Has the list update this device's row with fixed values through connectDevice.
        deviceList.connectDevice(device);
    }

    private void updateScanButton(boolean started) {
        if (started) {
            scanButton.setText(R.string.devicepicker_menu_stop);
        } else {
            scanButton.setText(R.string.devicepicker_menu_scan);
        }

        // Set last, after the label has been changed to match.
        scanning = started;
    }
}
