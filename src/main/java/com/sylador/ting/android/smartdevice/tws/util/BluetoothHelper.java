package com.sylador.ting.android.smartdevice.tws.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.location.LocationManager;

import java.util.List;

/** The phone's classic Bluetooth headset link and location switch, as the TWS detection asks them. */
public final class BluetoothHelper {

    /** Hears the address of the connected headset ("AA:BB:CC:DD:EE:FF"). */
    public interface OnHeadsetAddressListener {
        void onAddress(String address);
    }

    private BluetoothHelper() {
    }

    /** Whether a headset (hands-free or A2DP profile) is connected to the phone now. */
    public static boolean isConnectedHeadSet() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            return false;
        }
        try {
            return adapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED
                    || adapter.getProfileConnectionState(BluetoothProfile.A2DP) == BluetoothProfile.STATE_CONNECTED;
        } catch (SecurityException e) {
            return false;
        }
    }

    /** Asks the headset profile for its connected device; the listener hears its address, if any. */
    public static void getConnectHeadSetAddress(Context context, OnHeadsetAddressListener listener) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return;
        }
        adapter.getProfileProxy(context.getApplicationContext(), new BluetoothProfile.ServiceListener() {
            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {
                try {
                    List<BluetoothDevice> devices = proxy.getConnectedDevices();
                    if (devices != null && !devices.isEmpty() && listener != null) {
                        listener.onAddress(devices.get(0).getAddress());
                    }
                } catch (SecurityException ignored) {
                } finally {
                    adapter.closeProfileProxy(profile, proxy);
                }
            }

            @Override
            public void onServiceDisconnected(int profile) {
            }
        }, BluetoothProfile.HEADSET);
    }

    /** BLE scans find nothing with location off (API 23+): whether GPS or network location is on. */
    public static boolean isOpenLocation(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
