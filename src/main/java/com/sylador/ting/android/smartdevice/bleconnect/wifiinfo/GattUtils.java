package com.sylador.ting.android.smartdevice.bleconnect.wifiinfo;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import java.util.LinkedList;
import java.util.UUID;

/**
 * GATT helpers: look-ups of a service's characteristics/descriptors, and a queue that runs reads
 * and writes one at a time (Android's BluetoothGatt takes one outstanding operation), moving on
 * when the callback of the previous one calls next().
 */
public class GattUtils {

    public static BluetoothGattCharacteristic getCharacteristic(BluetoothGatt gatt, UUID serviceUuid, UUID characteristicUuid) {
        if (gatt == null) {
            return null;
        }
        BluetoothGattService service = gatt.getService(serviceUuid);
        return service == null ? null : service.getCharacteristic(characteristicUuid);
    }

    public static BluetoothGattDescriptor getDescriptor(BluetoothGatt gatt, UUID serviceUuid, UUID characteristicUuid, UUID descriptorUuid) {
        BluetoothGattCharacteristic characteristic = getCharacteristic(gatt, serviceUuid, characteristicUuid);
        return characteristic == null ? null : characteristic.getDescriptor(descriptorUuid);
    }

    /** Reads len bytes from offset as an unsigned little-endian number (GATT byte order). */
    public static long unsignedBytesToLong(byte[] value, int len, int offset) {
        long result = 0;
        for (int i = 0; i < len && offset + i < value.length; i++) {
            result |= (value[offset + i] & 0xffL) << (8 * i);
        }
        return result;
    }

    public static RequestQueue createRequestQueue() {
        return new RequestQueue();
    }

    public static class RequestQueue {
        private final LinkedList<Runnable> mRequests = new LinkedList<>();
        private boolean mRunning;

        public synchronized void addReadCharacteristic(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            if (characteristic != null) {
                add(() -> gatt.readCharacteristic(characteristic));
            }
        }

        public synchronized void addWriteCharacteristic(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            if (characteristic != null) {
                add(() -> gatt.writeCharacteristic(characteristic));
            }
        }

        public synchronized void addReadDescriptor(BluetoothGatt gatt, BluetoothGattDescriptor descriptor) {
            if (descriptor != null) {
                add(() -> gatt.readDescriptor(descriptor));
            }
        }

        public synchronized void addWriteDescriptor(BluetoothGatt gatt, BluetoothGattDescriptor descriptor) {
            if (descriptor != null) {
                add(() -> gatt.writeDescriptor(descriptor));
            }
        }

        /** One BluetoothGatt call; false when the stack refuses it at once. */
        private interface GattRequest {
            boolean start();
        }

        /** A request the stack refuses at once gets no callback to call next(), so the queue moves on itself. */
        private void add(GattRequest request) {
            mRequests.add(() -> {
                if (!request.start()) {
                    next();
                }
            });
        }

        /** Starts the queue unless a request is already outstanding. */
        public synchronized void execute() {
            if (!mRunning) {
                next();
            }
        }

        /** The previous request has finished: runs the next one, if any. */
        public synchronized void next() {
            Runnable request = mRequests.poll();
            mRunning = request != null;
            if (request != null) {
                request.run();
            }
        }
    }
}
