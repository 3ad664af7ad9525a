package com.sylador.ting.android.smartdevice.childrenstorymachine.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import com.sylador.ting.android.smartdevice.bleconnect.wifiinfo.GattUtils;

import java.util.LinkedList;
import java.util.UUID;

/**
 * GATT look-ups (those of the Wi-Fi setup's GattUtils) and the story machine's request queue:
 * one GATT read/write outstanding at a time, the next sent when the callback reports the last;
 * requests wait while the link is not up.
 */
public final class ChildStoryGattUtils {

    private ChildStoryGattUtils() {
    }

    public static BluetoothGattCharacteristic getCharacteristic(BluetoothGatt gatt, UUID serviceUuid, UUID characteristicUuid) {
        return GattUtils.getCharacteristic(gatt, serviceUuid, characteristicUuid);
    }

    public static BluetoothGattDescriptor getDescriptor(BluetoothGatt gatt, UUID serviceUuid, UUID characteristicUuid, UUID descriptorUuid) {
        return GattUtils.getDescriptor(gatt, serviceUuid, characteristicUuid, descriptorUuid);
    }

    public static RequestQueue createRequestQueue() {
        return new RequestQueue();
    }

    public static class RequestQueue {
        private final LinkedList<Runnable> mRequests = new LinkedList<>();
        private boolean mRunning;
        private boolean mStopped = true;

        public synchronized void addWriteCharacteristic(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] data) {
            add(() -> {
                characteristic.setValue(data);
                if (!gatt.writeCharacteristic(characteristic)) {
                    orderOption(false);
                }
            });
        }

        public synchronized void addWriteDescriptor(BluetoothGatt gatt, BluetoothGattDescriptor descriptor) {
            add(() -> {
                if (!gatt.writeDescriptor(descriptor)) {
                    orderOption(false);
                }
            });
        }

        private void add(Runnable request) {
            mRequests.add(request);
            if (!mRunning && !mStopped) {
                next();
            }
        }

        /** The outstanding request finished (well or not): sends the next one, if any. */
        public synchronized void orderOption(boolean success) {
            if (!mStopped) {
                next();
            }
        }

        /** The link is up: requests go out (those queued before, first). */
        public synchronized void ready() {
            mStopped = false;
            if (!mRunning) {
                next();
            }
        }

        /** Drops what is still queued and holds new requests until ready() (the link went down). */
        public synchronized void stop() {
            mRequests.clear();
            mRunning = false;
            mStopped = true;
        }

        private void next() {
            Runnable request = mRequests.poll();
            mRunning = request != null;
            if (request != null) {
                request.run();
            }
        }
    }
}
