/*
 * Keeps a singleton list of devices reported during a search and merges it with the devices
 * BluetoothConnectManager already holds. startSearch clears that list, registers a state listener
 * with the manager and then starts the manager's search. Each reported device is added once, and
 * the merged list goes to the caller's listener. The merged list is also sent again on every state
 * change. The other public methods only pass their context or command through to the manager.
 */
package com.aldazo.evtaria.speakerclient.ui.connect.manager;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.aldazo.evtaria.speakerclient.ui.connect.b.BluetoothConnectManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Search screen's view of the classic-Bluetooth manager: the speakers already paired plus the ones a
 * discovery finds, handed over as one list each time it grows.
 */
public class BleDeviceManager {

    public interface OnSearchListener {
        void onDevicesFound(List<BluetoothDevice> foundDevices);
    }

    private static final BleDeviceManager INSTANCE = new BleDeviceManager();
    /**
     * Devices reported since the last startSearch. Every read and write holds this list's monitor,
     * so a callback adding a device cannot interleave with getDevices copying it.
     */
    private final List<BluetoothDevice> found = new ArrayList<>();

    public static BleDeviceManager getInstance() {
        return INSTANCE;
    }

    private static BluetoothConnectManager manager() {
        return BluetoothConnectManager.getInstance();
    }

    public void attach(Context context) {
        manager().init(context);
    }

    public void detach(Context context) {
        manager().unregister(context);
    }

    public void registerReceiver(Context context) {
        manager().enableBluetooth(context);
    }

    public void requestEnable(Context context, int command) {
        manager().handleCommand(context, command);
    }

    public List<BluetoothDevice> getDevices() {
        // The manager's devices come first, then the found ones not already present by equals. For
        // example, if the manager has A,B and found holds B,C, the result is A,B,C. A new list is
        // built on each call, so callers never alter found.
        List<BluetoothDevice> devices = new ArrayList<>(manager().getEvtariaDevices());
        synchronized (found) {
            for (BluetoothDevice d : found) {
                if (!devices.contains(d)) {
                    devices.add(d);
                }
            }
        }
        return devices;
    }

    public void startSearch(Context context, final OnSearchListener listener) {
        synchronized (found) {
            // Cleared before the new listener is registered, so devices from an earlier search are
            // dropped before anything is reported.
            found.clear();
        }
        manager().register(context, new BluetoothConnectManager.BluetoothStateListener() {
            @Override
            public void onBltNone(BluetoothDevice device) {
            }

            @Override
            public void onBltIng(BluetoothDevice device) {
            }

            @Override
            public void onBltEnd(BluetoothDevice device) {
            }

            @Override
            public void onBluetoothDevice(BluetoothDevice device) {
                synchronized (found) {
                    // Repeated reports of the same device are ignored, so found holds each device
                    // once.
                    if (!found.contains(device)) {
                        found.add(device);
                    }
                }
                // Runs after leaving the synchronized block, so the listener is called without
                // holding found's lock; getDevices takes that lock again itself.
                listener.onDevicesFound(getDevices());
            }

            @Override
            public void onBltSearchEnd() {
            }

            @Override
            public void onBltStateChanged() {
                // A state change resends the merged list even though no device was added.
                listener.onDevicesFound(getDevices());
            }
        });
        // Called after register, so the listener is already in place when the search is asked to
        // begin.
        manager().startSearch();
    }
}
