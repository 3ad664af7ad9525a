/*
 * Scans for devices that advertise CHILD_DEVICE_SERVICE_UUID, opens a GATT connection to one,
 * writes data through ChildStoryGattCallback, and relays scan, connection and device-list events
 * to one registered BleChildCallback. It implements BleChildCallback itself and passes itself to
 * ChildStoryGattCallback, so GATT events come back through its own onConnectState, where
 * mBLEStatus is updated before the listener is told. init must run first: it stores the activity
 * and listener, builds the scan callback for the running API level and fetches the adapter that
 * startLeScan, connect and addDevices rely on. The state shared between calls is mBLEStatus and
 * the GATT handle, which is held from connect until closeDevice.
 */
package com.sylador.ting.android.smartdevice.childrenstorymachine.ble;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.os.ParcelUuid;
import android.util.Log;

import com.sylador.ting.android.framework.smartdevice.util.XYLogger;
import com.sylador.ting.android.framework.smartdevice.util.toast.ToastManager;
import com.sylador.ting.android.smartdevice.util.BluetoothUtil;
import com.sylador.ting.android.smartdevice.util.ByteUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

public class BleChildStoryManager implements BleChildCallback {

    private static final String TAG = "BleChildStoryManager";

    private static final String TAG_SCAN = "BleChildScan";
    private ChildStoryGattCallback mGattCallback;
    private BleChildCallback mCallback;
    private Activity mActivity;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Scanner stored by startLeScan so stopLeScan can stop that same scan on Android 5.0 and
     * later.
     */
    private BluetoothLeScanner mLEScanner;
    /**
     * GATT handle from the last connectGatt; addBleSendData writes through it, and disconnect or
     * closeDevice release it, after which it is null.
     */
    private BluetoothGatt mPickedDeviceGatt;
    /**
     * Lifecycle state read by isConnected, isConnecting and isInitStatus; written by init, the
     * scan callbacks, connect, disconnect and onConnectState.
     */
    private BLEStatus mBLEStatus;
    /**
     * Addresses that addDevices leaves out when forwarding known devices.
     */
    private final HashSet<String> mDevicesToExclude;
    private ScanCallback mScanCallback;
    private BluetoothAdapter.LeScanCallback mLeScanCallback;

    /**
     * Returns the one instance that the holder class builds lazily on first use; the public
     * constructor can still create separate instances that do not share its state.
     */
    public static BleChildStoryManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final BleChildStoryManager INSTANCE = new BleChildStoryManager();
    }

    public BleChildStoryManager() {
        mDevicesToExclude = new HashSet<>();
    }

    /**
     * Walks the raw advertisement as length-prefixed structures (length byte, type byte, then
     * length-1 data bytes) and returns true as soon as a listed 16-bit or 128-bit service UUID
     * equals CHILD_DEVICE_SERVICE_UUID; returns false when the walk ends without a match.
     */
    private boolean isDeviceHasService(byte[] scanRecord) {
        int index = 0;
        // Stops when fewer than three bytes remain, so a length byte, a type byte and at least one
        // data byte are readable.
        while (index < scanRecord.length - 2) {
            int length = scanRecord[index++] & 0xFF;
            // A zero length marks the padding after the last structure.
            if (0 == length) {
                break;
            }
            // A structure that claims more bytes than remain is truncated, so parsing ends there.
            if (index + length > scanRecord.length) {
                break;
            }
            int type = scanRecord[index++];
            switch (type) {
                // Types 0x02 and 0x03 list 16-bit UUIDs; length still counts the type byte, so
                // each pass takes two data bytes while more than the type byte is left.
                case 0x02:
                case 0x03:
                    while (length > 2) {
                        // Two bytes little-endian: 0x34 then 0x12 gives 0x1234, which is expanded
                        // to 00001234-0000-1000-8000-00805f9b34fb before the comparison.
                        int uuidValue = scanRecord[index++] & 0xFF;
                        uuidValue += (scanRecord[index++] & 0xFF) << 8;
                        length -= 2;
                        if (ChildStoryConstants.CHILD_DEVICE_SERVICE_UUID.equals(UUID.fromString(String.format(
                                "%08x-0000-1000-8000-00805f9b34fb", uuidValue)))) {
                            return true;
                        }

                    }
                    break;
                case 0x06:
                case 0x07:
                    // 128-bit UUIDs are stored little-endian in the advertisement data.
                    while (length >= 16) {
                        try {
                            // wrap starts the view at index, and index++ plus the index += 15
                            // below advance exactly 16 bytes per UUID; the little-endian reads
                            // yield the low 64 bits first, so the UUID is rebuilt as (high, low).
                            // A structure of length 17 holds one UUID and leaves length 1 after
                            // the pass, which ends the loop.
                            ByteBuffer buffer = ByteBuffer.wrap(scanRecord,
                                    index++,
                                    16).order(ByteOrder.LITTLE_ENDIAN);
                            long lowLong = buffer.getLong();
                            long highLong = buffer.getLong();
                            if (ChildStoryConstants.CHILD_DEVICE_SERVICE_UUID.equals(new UUID(highLong, lowLong))) {
                                return true;
                            }
                        } catch (IndexOutOfBoundsException e) {
                            // truncated entry, skip it
                        }
                        index += 15;
                        length -= 16;
                    }
                    break;
                default:
                    // The type byte is already consumed, so only the length-1 data bytes are
                    // skipped.
                    index += length - 1;
                    break;
            }
        }
        return false;
    }

    /**
     * Passes this manager to ChildStoryGattCallback so GATT events arrive through onConnectState
     * here, and picks the scan callback by API level.
     */
    public void init(Activity activity, BleChildCallback callback) {
        mActivity = activity;
        mCallback = callback;
        mBLEStatus = BLEStatus.STATUS_INIT;
        mGattCallback = new ChildStoryGattCallback(activity, this);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {//低于安卓5.0使用mLeScanCallback回调
            // The legacy scan has no filter, so each advertisement is parsed here and only matches
            // are forwarded, on the UI thread; status becomes STATUS_SCAN for every advertisement
            // received, matching or not.
            mLeScanCallback = (device, rssi, scanRecord) -> {
                mBLEStatus = BLEStatus.STATUS_SCAN;
                if (mCallback != null) {
                    if (isDeviceHasService(scanRecord)) {
                        if (Looper.getMainLooper() == Looper.myLooper()) {
                            mCallback.onLeScan(device, rssi, scanRecord);
                        } else {
                            mActivity.runOnUiThread(() -> mCallback.onLeScan(device, rssi, scanRecord));
                        }
                    }
                }
            };
        } else {
            // On 5.0 and later startLeScan installs a service-UUID ScanFilter, so results are
            // forwarded without parsing; a missing scan record is passed on as null bytes.
            mScanCallback = new ScanCallback() {
                @Override
                public void onScanResult(int callbackType, ScanResult result) {
                    super.onScanResult(callbackType, result);
                    mBLEStatus = BLEStatus.STATUS_SCAN;
                    if (result != null && mCallback != null) {
                        ScanRecord scanRecord = result.getScanRecord();
                        mCallback.onLeScan(result.getDevice(),
                                result.getRssi(),
                                scanRecord == null ? null : scanRecord.getBytes());
                        XYLogger.e(TAG_SCAN, "onScanResult:" + result.getDevice().getName());
                    }
                }

                @Override
                public void onBatchScanResults(List<ScanResult> results) {
                    super.onBatchScanResults(results);
                    // startLeScan requests a report delay of 0, so results are expected through
                    // onScanResult; batches are only logged.
                    XYLogger.e(TAG_SCAN, "onBatchScanResults:" + results);
                }

                @Override
                public void onScanFailed(int errorCode) {
                    super.onScanFailed(errorCode);
                    XYLogger.e(TAG_SCAN, "onScanFailed:" + errorCode);
                }
            };
        }
        // Without a BluetoothManager the adapter stays null, and addDevices and connect then
        // return early.
        BluetoothManager bluetoothManager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager != null) {
            mBluetoothAdapter = bluetoothManager.getAdapter();
        }
    }

    /**
     * Hands the bytes to ChildStoryGattCallback with the current GATT handle, which is null before
     * connect or after closeDevice; nothing is passed on when init has not run.
     */
    public void addBleSendData(byte[] sendData) {
        XYLogger.i(TAG, "addBleSendData-sendData=" + ByteUtil.bytesToHexString(sendData));
        if (mGattCallback != null) {
            mGattCallback.writeCharacteristicData(mPickedDeviceGatt, sendData);
        }
    }

    /**
     * Reports the devices the system lists under the GATT_SERVER profile as connected or
     * disconnected, skipping excluded addresses; does nothing when init found no adapter.
     */
    public void addDevices(Activity activity) {
        final BluetoothManager bluetoothManager;
        if (mBluetoothAdapter != null) {
            bluetoothManager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
        } else {
            bluetoothManager = null;
        }
        if (bluetoothManager == null) {
            return;
        }
        List<BluetoothDevice> devices = bluetoothManager.getDevicesMatchingConnectionStates(BluetoothProfile.GATT_SERVER,
                new int[]{BluetoothProfile.STATE_CONNECTED, BluetoothProfile.STATE_DISCONNECTED});
        if (devices != null) {
            Log.d(TAG, "addDevices devices.size :" + devices.size());
            for (BluetoothDevice device : devices) {
                // The size check is only a shortcut: with an empty set, every device is forwarded
                // either way.
                if (mDevicesToExclude.size() != 0) {
                    if (!mDevicesToExclude.contains(device.getAddress())) {
                        onAddDevices(device);
                    }
                } else {
                    onAddDevices(device);
                }
            }
        }
    }

    /**
     * Releases the GATT handle without changing mBLEStatus; disconnect calls this right after
     * asking the device to disconnect.
     */
    public void closeDevice() {
        if (mPickedDeviceGatt != null) {
            mPickedDeviceGatt.close();
            mPickedDeviceGatt = null;
        }
    }

    /**
     * Status becomes STATUS_CONNECTING at once, and the outcome arrives later when
     * ChildStoryGattCallback calls onConnectState; a null device resets the status to STATUS_INIT.
     */
    public void connect(final BluetoothDevice device) {
        mBLEStatus = BLEStatus.STATUS_CONNECTING;
        if (device == null) {
            mBLEStatus = BLEStatus.STATUS_INIT;
            return;

        }
        // Scanning is stopped before the GATT connection is opened.
        stopLeScan();
        String deviceAddress = device.getAddress();
        if (mBluetoothAdapter == null) {
            XYLogger.e(TAG, "bluetoothAdapter not available");
            if (mCallback != null) {
                mCallback.onConnectState(device, false);
            }
            return;
        }
        // Looks the device up again by address on this manager's adapter before connecting.
        BluetoothDevice bluetoothDevice = mBluetoothAdapter.getRemoteDevice(deviceAddress);
        if (bluetoothDevice == null) {
            XYLogger.e(TAG, "no device");
            mCallback.onConnectState(device, false);
            return;
        }
        // On Android 6.0 and later, dual-mode devices get TRANSPORT_LE explicitly so the GATT link
        // uses LE; autoConnect is false, so a direct connection is attempted.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (bluetoothDevice.getType() == BluetoothDevice.DEVICE_TYPE_DUAL)) {
            mPickedDeviceGatt = bluetoothDevice.connectGatt(mActivity, false, mGattCallback, BluetoothDevice.TRANSPORT_LE);
        } else {
            mPickedDeviceGatt = bluetoothDevice.connectGatt(mActivity, false, mGattCallback);
        }
        if (mPickedDeviceGatt == null) {
            // Only a toast is shown here; onConnectState is not called in this case.
            ToastManager.showToastInCenter("联网失败");
        }
    }

    /**
     * Acts only while a GATT handle is held: it requests a disconnect, closes the handle at once,
     * resets the status to STATUS_INIT and clears the MTU callback.
     */
    public void disconnect() {
        if (mPickedDeviceGatt != null) {
            mPickedDeviceGatt.disconnect();
            closeDevice();
            mBLEStatus = BLEStatus.STATUS_INIT;
            removeMtuCallback();
        }
    }

    /**
     * STATUS_CONNECTED is set only by onConnectState with isConnect true.
     */
    public boolean isConnected() {
        return mBLEStatus == BLEStatus.STATUS_CONNECTED;
    }

    public boolean isConnecting() {
        return mBLEStatus == BLEStatus.STATUS_CONNECTING;
    }

    public boolean isInitStatus() {
        return mBLEStatus == BLEStatus.STATUS_INIT;
    }

    /**
     * Forwards to the listener given to init, and drops the event when none is set.
     */
    @Override
    public void onAddDevices(BluetoothDevice bluetoothDevice) {
        if (mCallback != null) {
            mCallback.onAddDevices(bluetoothDevice);
        }
    }

    /**
     * Entry point for ChildStoryGattCallback: the status is updated before the listener hears of
     * the change, so isConnected already shows the new state inside the listener; a disconnect
     * also drops the MTU callback.
     */
    @Override
    public void onConnectState(BluetoothDevice bluetoothDevice, boolean isConnect) {
        Log.i(TAG, "onConnectState: isConnect=" + isConnect);
        if (isConnect) {
            mBLEStatus = BLEStatus.STATUS_CONNECTED;
        } else {
            mBLEStatus = BLEStatus.STATUS_INIT;
            removeMtuCallback();
        }
        if (mCallback != null) {
            mCallback.onConnectState(bluetoothDevice, isConnect);
        }
    }

    @Override
    public void onLeScan(BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord) {
        if (mCallback != null) {
            mCallback.onLeScan(bluetoothDevice, rssi, scanRecord);
        }
    }

    /**
     * Delegates to ChildStoryGattCallback; does nothing before init.
     */
    public void removeMtuCallback() {
        if (mGattCallback != null) {
            mGattCallback.removeMtuCallback();
        }
    }

    /**
     * ble 扫描操作：安卓5.0以上按服务UUID过滤扫描
     */
    public synchronized void startLeScan() {
        // Needs init to have found an adapter, because mBluetoothAdapter is used here without a
        // null check; status is set to STATUS_SCAN before the scan starts.
        mBLEStatus = BLEStatus.STATUS_SCAN;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            boolean result = mBluetoothAdapter.startLeScan(mLeScanCallback);
            XYLogger.d(TAG, "startLeScan:" + result);
        } else {
            // Filters on the service UUID in low-latency mode with a report delay of 0, so each
            // match is delivered at once to mScanCallback.
            ParcelUuid parcelUuid = new ParcelUuid(ChildStoryConstants.CHILD_DEVICE_SERVICE_UUID);
            ScanFilter scanFilter = new ScanFilter.Builder().setServiceUuid(parcelUuid).build();
            ScanSettings scanSettings =
                    new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).setReportDelay(0).build();
            // getBluetoothLeScanner returns null while Bluetooth is off, in which case no scan
            // starts.
            mLEScanner = mBluetoothAdapter.getBluetoothLeScanner();
            if (mLEScanner != null) {
                mLEScanner.startScan(Collections.singletonList(scanFilter), scanSettings, mScanCallback);
            }
        }
    }

    public void stopLeScan() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            if (mBluetoothAdapter != null) {
                mBluetoothAdapter.stopLeScan(mLeScanCallback);
            }
        } else {
            // If no scanner has been stored yet, this call only fetches one and stops nothing;
            // otherwise stopScan runs only while BluetoothUtil reports Bluetooth as enabled.
            if (mBluetoothAdapter != null && mLEScanner == null) {
                mLEScanner = mBluetoothAdapter.getBluetoothLeScanner();
            } else {
                if (BluetoothUtil.isEnabled()) {
                    if (mLEScanner != null) {
                        mLEScanner.stopScan(mScanCallback);
                    }
                }
            }
        }
    }

}
