package com.sylador.ting.android.smartdevice.util;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import java.util.List;

/**
 * Classic Bluetooth helpers of the speaker setup: adapter state, the speaker's name, and the A2DP
 * link.
 */
public class BluetoothUtil {

    /** Answers with the A2DP device that is connected now, or that there is none. */
    public interface ConnectedCallback {
        void connected(BluetoothDevice device);

        void noConnectDevice();
    }

    public static boolean isEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /** The speaker shows itself over classic Bluetooth under a name that starts with "小雅-". */
    public static boolean isDaYaDevice(String name) {
        return name != null && name.startsWith("小雅-");
    }

    public static boolean isConnectedA2dp() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled()
                && adapter.getProfileConnectionState(BluetoothProfile.A2DP) == BluetoothProfile.STATE_CONNECTED;
    }

    /** BluetoothA2dp.connect is hidden API, so it is called by reflection; false if that fails. */
    public static boolean connectA2dp(BluetoothDevice device, BluetoothA2dp a2dp) {
        try {
            Object result = BluetoothA2dp.class.getMethod("connect", BluetoothDevice.class).invoke(a2dp, device);
            return Boolean.TRUE.equals(result);
        } catch (Exception e) {
            return false;
        }
    }

    public static void getConnectedA2dpDevice(Context context, final ConnectedCallback callback) {
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            callback.noConnectDevice();
            return;
        }
        boolean asked = adapter.getProfileProxy(context, new BluetoothProfile.ServiceListener() {
            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {
                List<BluetoothDevice> devices = proxy.getConnectedDevices();
                adapter.closeProfileProxy(profile, proxy);
                if (devices == null || devices.isEmpty()) {
                    callback.noConnectDevice();
                } else {
                    callback.connected(devices.get(0));
                }
            }

            @Override
            public void onServiceDisconnected(int profile) {
            }
        }, BluetoothProfile.A2DP);
        if (!asked) {
            callback.noConnectDevice();
        }
    }
}
