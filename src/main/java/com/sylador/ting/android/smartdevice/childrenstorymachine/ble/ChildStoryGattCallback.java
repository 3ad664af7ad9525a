/*
 * Handles the Android GATT callbacks for one BLE connection and runs the setup that follows a
 * connect. A successful connect starts service discovery. A successful discovery reports the
 * connection to BleChildCallback on the UI thread, readies mRequestQueue and, after 1500 ms,
 * either requests a 512-byte MTU or, before Lollipop, goes straight to setup. Setup logs the
 * services, enables notifications on the notify characteristic and queues the serial-number
 * request. Each read, write and descriptor completion passes its success flag to
 * mRequestQueue.orderOption, and incoming notifications go to ChildStoryProtocol on the UI thread.
 */
package com.sylador.ting.android.smartdevice.childrenstorymachine.ble;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.sylador.ting.android.framework.smartdevice.manager.handler.HandlerManager;
import com.sylador.ting.android.framework.smartdevice.util.XYLogger;
import com.sylador.ting.android.smartdevice.bleconnect.wifiinfo.GattUtils;
import com.sylador.ting.android.smartdevice.bleconnect.wifiinfo.Utils;
import com.sylador.ting.android.smartdevice.util.ByteUtil;

import java.util.List;
import java.util.UUID;

public class ChildStoryGattCallback extends BluetoothGattCallback {
    private final String TAG = "BleChildStoryManager";

    /**
     * Set only inside processConnectionStateChanged's UI-thread runnable after a successful
     * discovery, so it stays null before then; the delayed runnables check for null for that
     * reason.
     */
    private BluetoothGatt mBluetoothGatt;


    private final BleChildCallback mBleChildCallback;

    private final Activity mActivity;

    //请求队列，回调中需要
    private final ChildStoryGattUtils.RequestQueue mRequestQueue;


    //mtu 回调
    private final Runnable mMtuRunnable;

    //启动通知
    private final Runnable mEnableNotify;

    /**
     * Set to true on every successful connection and cleared after the first positive
     * client-config read, so the notification re-enable in processDescriptorRead runs at most once
     * per connection.
     */
    private boolean mSyncNotificationSetting;

    public ChildStoryGattCallback(Activity activity, BleChildCallback callback) {
        // One queue serves the whole lifetime of this callback: ready() is called on a successful
        // connection and stop() when connecting or discovery start fails.
        mRequestQueue = ChildStoryGattUtils.createRequestQueue();

        // requestMtu needs API 21; its result arrives in onMtuChanged, which carries on with the
        // rest of setup.
        mMtuRunnable = new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void run() {
                XYLogger.i(TAG, "MtuRunnable run");
                if (mBluetoothGatt != null)
                    mBluetoothGatt.requestMtu(512);
            }
        };

        // Used when MTU negotiation is not available, so the payload size is fixed at 20, the
        // default ATT MTU of 23 minus its 3-byte header; the remaining steps match onMtuChanged.
        mEnableNotify = new Runnable() {
            @Override
            public void run() {
                XYLogger.i(TAG, "EnableNotify run");
                if (mBluetoothGatt != null) {
                    readEverything(mBluetoothGatt);
                    ChildStoryProtocol.INSTANCE.setMtuLength(20);
                    enableNotify(mBluetoothGatt);
                    getDeviceSn(mBluetoothGatt);
                }
            }
        };

        this.mActivity = activity;
        this.mBleChildCallback = callback;
    }

    /**
     * Only logs the cached GATT tree; it issues no read requests.
     */
    private void readEverything(BluetoothGatt gatt) {
        printfAllCharacteristics(gatt);
    }

    /**
     * 启动notify
     *
     * @param gatt
     */
    private void enableNotify(BluetoothGatt gatt) {
        // Two steps are needed: setCharacteristicNotification makes Android deliver changes to
        // onCharacteristicChanged, and the queued write of ENABLE_NOTIFICATION_VALUE to the client
        // config descriptor asks the peripheral to send them. That write's outcome only reaches
        // the queue, through onDescriptorWrite.
        BluetoothGattCharacteristic characteristic = ChildStoryGattUtils.getCharacteristic(gatt,
                ChildStoryConstants.CHILD_DEVICE_SERVICE_UUID,
                ChildStoryConstants.CHILD_DEVICE_NOTIFY_CHARACTERISTIC_UUID);

        BluetoothGattDescriptor clientConfig = ChildStoryGattUtils.getDescriptor(gatt,
                ChildStoryConstants.CHILD_DEVICE_SERVICE_UUID,
                ChildStoryConstants.CHILD_DEVICE_NOTIFY_CHARACTERISTIC_UUID,
                ChildStoryConstants.CLIENT_CONFIG_DESCRIPTOR_UUID);

        gatt.setCharacteristicNotification(characteristic, true);
        clientConfig.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        mRequestQueue.addWriteDescriptor(gatt, clientConfig);
    }

    /**
     * 获取设备SN
     *
     * @param gatt
     */
    public void getDeviceSn(BluetoothGatt gatt) {
        XYLogger.i(TAG, "getDeviceSn");
        // A one-byte command, queued like every other write so it runs in order behind the
        // descriptor write from enableNotify.
        byte[] data = new byte[1];
        data[0] = 2;
        BluetoothGattCharacteristic characteristic = ChildStoryGattUtils.getCharacteristic(gatt,
                ChildStoryConstants.CHILD_DEVICE_SERVICE_UUID,
                ChildStoryConstants.CHILD_DEVICE_GET_SN_CHARACTERISTIC_UUID);

        if (characteristic != null) {
            mRequestQueue.addWriteCharacteristic(gatt, characteristic, data);
        } else {
            XYLogger.e(TAG, "getDeviceSn-当前设备没有获取SN的特征值！");
        }
    }

    /**
     * Walks every service, its characteristics and their descriptors, logging UUIDs, permission
     * and property text, and any cached value decoded as a string.
     */
    private void printfAllCharacteristics(BluetoothGatt gatt) {
        // 遍历获取设备 service 显示
        List<BluetoothGattService> list = gatt.getServices();
        XYLogger.d(TAG, "list.size: " + list.size());

        for (BluetoothGattService service : list) {
            XYLogger.d(TAG, "service uuid: " + service.getUuid().toString().trim().toUpperCase());
            XYLogger.d(TAG, "includedServices size:" + service.getIncludedServices().size());
            List<BluetoothGattCharacteristic> cList = service.getCharacteristics();
            XYLogger.d(TAG, "cList.size: " + cList.size());
            for (BluetoothGattCharacteristic characteristic : cList) {
                XYLogger.d(TAG, "characteristic uuid: " + characteristic.getUuid().toString().trim().toUpperCase());
                XYLogger.d(TAG, "permission: " + Utils.getCharPermission(characteristic.getPermissions()));
                XYLogger.d(TAG, "property: " + Utils.getCharPropertie(characteristic.getProperties()));
                // 获取读取到的数据
                byte[] data = characteristic.getValue();
                if (data != null && data.length > 0) {
                    XYLogger.d(TAG, "data.length:" + data.length);
                    XYLogger.d(TAG, "characteristic.getValue():" + new String(data));
                } else {
                    XYLogger.d(TAG, "characteristic.getValue() == null");
                }
                // 遍历每个Descriptor
                List<BluetoothGattDescriptor> dList = characteristic.getDescriptors();
                XYLogger.d(TAG, "dList.size: " + dList.size());
                for (BluetoothGattDescriptor descriptor : dList) {
                    // 获取特征值的描述
                    XYLogger.d(TAG, "descriptor uuid: " + descriptor.getUuid().toString().trim().toUpperCase());
                }
            }
        }
    }

    @Override
    @SuppressLint("LongLogTag")
    public void onCharacteristicRead(BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, int status) {
        XYLogger.i(TAG, "onCharacteristicRead: address==" + gatt.getDevice().getAddress() + ", status = " + status);
        if (characteristic == null) {
            XYLogger.d(TAG, "characteristic == null");
        }
        // Read results are handled only on success, but orderOption below runs in every case, so a
        // failed read still reports to the queue.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            try {
                processCharacteristicRead(mActivity, characteristic);
            } catch (Throwable e) {
                XYLogger.e(TAG, "error", e);
            }
        }

        mRequestQueue.orderOption(status == BluetoothGatt.GATT_SUCCESS);
    }

    private void processCharacteristicRead(Activity activity, final BluetoothGattCharacteristic characteristic) {
        // 处理读取后的操作
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UUID uuid = characteristic.getUuid();

                XYLogger.i(TAG, "processCharacteristicRead callback uuid: " + uuid);
                if (ChildStoryConstants.CHILD_DEVICE_WRITE_CHARACTERISTIC_UUID.equals(uuid)) {
                    XYLogger.d(TAG, "CHILD_DEVICE_WRITE_CHARACTERISTIC_UUID");
                    // FORMAT_UINT8 at offset 0 reads the first byte as unsigned, e.g. 0xFF logs
                    // 255, not -1.
                    XYLogger.d(TAG, "characteristic.getValue(): " + characteristic.getIntValue(BluetoothGattCharacteristic
                            .FORMAT_UINT8, 0));
                } else if (ChildStoryConstants.DEVICE_NAME_UUID.equals(uuid)) {
                    XYLogger.d(TAG, "DEVICE_NAME_UUID");
                    XYLogger.d(TAG, "characteristic.getValue(): " + characteristic.getStringValue(0));
                }
            }
        });
    }


    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        XYLogger.i(TAG, "onCharacteristicWrite: address==" + gatt.getDevice().getAddress() + ", status = " + status);
        // Logs the payload that was just written; orderOption below again runs whatever the
        // status.
        XYLogger.i(TAG, "onCharacteristicWrite: hexString=" + ByteUtil.bytesToHexString(characteristic.getValue()));
        super.onCharacteristicWrite(gatt, characteristic, status);
        mRequestQueue.orderOption(status == BluetoothGatt.GATT_SUCCESS);
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
        XYLogger.i(TAG, "onCharacteristicChanged: address==" + gatt.getDevice().getAddress());
        // Catching here stops a parsing error from escaping into the Bluetooth callback thread.
        try {
            processCharacteristicNotification(mActivity, characteristic);
        } catch (Throwable e) {
            XYLogger.e(TAG, "error", e);
        }
    }

    private void processCharacteristicNotification(Activity activity, final BluetoothGattCharacteristic characteristic) {
        final byte[] data = characteristic.getValue();
        activity.runOnUiThread(() -> {
            // Runs on the UI thread with the value the characteristic held when the notification
            // arrived.
            ChildStoryProtocol.INSTANCE.parseData(data);
            XYLogger.d(TAG, "收到特征值数据: " + ByteUtil.bytesToHexString(data));
        });
    }

    @Override
    public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        XYLogger.i(TAG, "onDescriptorRead: address==" + gatt.getDevice().getAddress() + ", status = " + status);
        if (status == BluetoothGatt.GATT_SUCCESS) {
            try {
                processDescriptorRead(mActivity, descriptor, gatt);
            } catch (Throwable e) {
                XYLogger.e(TAG, "error", e);
            }
        }
        mRequestQueue.orderOption(status == BluetoothGatt.GATT_SUCCESS);
    }

    private void processDescriptorRead(Activity activity, final BluetoothGattDescriptor descriptor, final BluetoothGatt mPickedDeviceGatt) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UUID uuid = descriptor.getUuid();
                if (ChildStoryConstants.CLIENT_CONFIG_DESCRIPTOR_UUID.equals(uuid)) {
                    // Under the Bluetooth client-config standard, a nonzero value means
                    // notifications or indications are switched on at the peripheral.
                    int notificationState = (int) GattUtils.unsignedBytesToLong(descriptor.getValue(), 2, 0);
                    XYLogger.d(TAG, "notificationState = " + notificationState);

                    // Re-enables the local notification route when the peripheral already has
                    // notifications on, then clears the flag so it happens only once.
                    if (mSyncNotificationSetting && notificationState > 0) {
                        XYLogger.d(TAG, "setCharacteristicNotification true ");
                        mSyncNotificationSetting = false;
                        BluetoothGattCharacteristic characteristic = GattUtils.getCharacteristic(mPickedDeviceGatt,
                                ChildStoryConstants.CHILD_DEVICE_SERVICE_UUID,
                                ChildStoryConstants.CHILD_DEVICE_NOTIFY_CHARACTERISTIC_UUID);
                        mPickedDeviceGatt.setCharacteristicNotification(characteristic, true);
                    }
                }
            }
        });
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        XYLogger.i(TAG, "onDescriptorWrite: address==" + gatt.getDevice().getAddress() + ", status = " + status);
        // The only handling of a descriptor-write result, including the one from enableNotify.
        mRequestQueue.orderOption(status == BluetoothGatt.GATT_SUCCESS);
    }

    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        super.onMtuChanged(gatt, mtu, status);
        XYLogger.i(TAG, "onMtuChanged: mtu=" + mtu + "，status=" + status);
        // Stores the usable payload size, the MTU minus the 3-byte ATT header: a granted 512 gives
        // 509, a granted 185 gives 182. The value is used whatever the status.
        ChildStoryProtocol.INSTANCE.setMtuLength(mtu - 3);
        // Any exception in setup is reported to the callback as a disconnect, on the UI thread.
        try {
            readEverything(gatt);
            enableNotify(gatt);
            getDeviceSn(gatt);
        } catch (Exception e) {
            XYLogger.e(TAG, "gatt处理异常：" + e.getMessage());
            mActivity.runOnUiThread(() -> mBleChildCallback.onConnectState(gatt.getDevice(), false));
        }
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        XYLogger.i(TAG, "onConnectionStateChange(): address==" + gatt.getDevice().getAddress()
                + ", status = " + status + ", state=" + newState);
        boolean isConnected = newState == BluetoothProfile.STATE_CONNECTED;
        boolean isSuccess = status == BluetoothGatt.GATT_SUCCESS;
        // discoverServices returns false only if discovery could not start; its result arrives
        // later in onServicesDiscovered.
        if (isConnected && isSuccess) {
            //启动服务发现
            isSuccess = gatt.discoverServices();
            if (isSuccess) {
                XYLogger.d(TAG, "discoverServices ok");
                return;
            }
        }
        // Covers a failed status, a successful connect whose discovery would not start, and a
        // non-connected state with a failed status. A disconnect reported with GATT_SUCCESS leaves
        // isSuccess true and skips this branch.
        if (!isSuccess) {
            XYLogger.d(TAG, "discoverServices failed");
            gatt.disconnect();
            gatt.close();

            processConnectionStateChanged(mActivity, false, gatt);
            mRequestQueue.stop();
        }
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        XYLogger.i(TAG, "onServicesDiscovered: address==" + gatt.getDevice().getAddress() + ", status = " + status);
        // On failure the client is closed and a disconnect is reported; on success the rest of
        // setup is scheduled in processConnectionStateChanged.
        if (status != BluetoothGatt.GATT_SUCCESS) {
            gatt.close();
            try {
                processConnectionStateChanged(mActivity, false, gatt);
            } catch (Throwable e) {
                XYLogger.e(TAG, "error", e);
            }
        } else {
            try {
                processConnectionStateChanged(mActivity, true, gatt);
            } catch (Throwable e) {
                XYLogger.e(TAG, "error", e);
            }
        }
    }

    private void processConnectionStateChanged(Activity activity, final boolean isConnected, final BluetoothGatt gatt) {
        XYLogger.i(TAG, "processConnectionStateChanged: isConnected=" + isConnected);
        // Running on the UI thread keeps writes to mBluetoothGatt and mSyncNotificationSetting on
        // the same thread as the delayed runnables and processDescriptorRead.
        activity.runOnUiThread(() -> {
            mBleChildCallback.onConnectState(gatt.getDevice(), isConnected);
            if (isConnected) {
                mSyncNotificationSetting = true;
                mBluetoothGatt = gatt;
                mRequestQueue.ready();
                // This API check must match the one in removeMtuCallback so that the runnable
                // posted here is the one later removed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    HandlerManager.postOnUIThreadDelay(mMtuRunnable, 1500);
                } else {
                    HandlerManager.postOnUIThreadDelay(mEnableNotify, 1500);
                }
            }
        });
    }

    /**
     * 移除对应mtu的callback
     */
    public void removeMtuCallback() {
        // Removes the setup runnable only while it is still waiting out its 1500 ms delay; once it
        // has run, removing it does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            HandlerManager.obtainMainHandler().removeCallbacks(mMtuRunnable);
        } else {
            HandlerManager.obtainMainHandler().removeCallbacks(mEnableNotify);
        }
    }

    /**
     * 写数据
     *
     * @param gatt
     */
    public void writeCharacteristicData(BluetoothGatt gatt, byte[] data) {
        XYLogger.i(TAG, "writeData-data=" + ByteUtil.bytesToHexString(data));
        BluetoothGattCharacteristic characteristic = ChildStoryGattUtils.getCharacteristic(gatt,
                ChildStoryConstants.CHILD_DEVICE_SERVICE_UUID,
                ChildStoryConstants.CHILD_DEVICE_WRITE_CHARACTERISTIC_UUID);
        // Goes through the same queue as the other writes, so it runs only in turn.
        mRequestQueue.addWriteCharacteristic(gatt, characteristic, data);
    }

}
