/*
 * Runs Bluetooth LE discovery and a single GATT connection as a process-wide singleton. init must
 * be called first: it stores the Activity and BleCallback, builds the GattCallback and, on
 * Lollipop and later, a ScanCallback, and fetches the adapter. startLeScan then sends results to
 * the callback through either that ScanCallback, which filters by service UUID in the scan itself,
 * or the legacy onLeScan path, which filters by parsing the advertisement. connect stops scanning
 * and opens GATT, after which sendBleData writes Wi-Fi details through the GattCallback;
 * disconnect or closeDevice releases the connection.
 */
package com.aldazo.evtaria.speakerclient.ui.bleconnect.manager;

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
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;
import android.os.ParcelUuid;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.widget.Toast;

import com.aldazo.evtaria.speakerclient.ui.bleconnect.callback.BleCallback;
import com.sylador.ting.android.smartdevice.bleconnect.callback.GattCallback;
import com.sylador.ting.android.smartdevice.bleconnect.wifiinfo.Constants;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

/**
 * 管理蓝牙扫描和连接
 */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
public class BleManager implements BluetoothAdapter.LeScanCallback {
    private String TAG = BleManager.class.getSimpleName();
    private BluetoothAdapter mBluetoothAdapter = null;
    private BluetoothLeScanner mLEScanner;
    /**
     * Held as Object and cast where it is used, so a ScanCallback is created only on Lollipop and
     * later; it is null before init and on older releases.
     */
    private Object mScanCallback;
    private Activity mActivity;
    private BleCallback mCallback;
    private BluetoothDevice mPickedDevice;
    /**
     * GATT handle from the last connect; it is null before connect and after closeDevice.
     */
    private BluetoothGatt mPickedDeviceGatt;
    private GattCallback mGattCallback;
    /**
     * Addresses that addDevices skips; an empty set skips nothing.
     */
    private final HashSet<String> mDevicesToExclude = new HashSet<>();

    /**
     * Throws if the holder's instance already exists, so any construction beyond the holder's own
     * fails.
     */
    private BleManager() {
        if (SingletonHolder.instance != null) {
            throw new IllegalStateException();
        }
    }

    /**
     * The holder class is initialised on the first call, and JVM class-initialisation rules create
     * the instance exactly once.
     */
    public static BleManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Calling this again rebinds to a new Activity and callback, building a fresh GattCallback and
     * ScanCallback each time; the adapter stays null if no BluetoothManager is available.
     */
    public void init(final Activity activity, final BleCallback callback) {
        this.mActivity = activity;
        this.mCallback = callback;
        mGattCallback = new GattCallback(activity, callback);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mScanCallback = new ScanCallback() {
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void onScanResult(int callbackType, ScanResult result) {
                    super.onScanResult(callbackType, result);
                    if (result != null && mCallback != null) {
                        ScanRecord scanRecord = result.getScanRecord();
                        mCallback.onLeScan(result.getDevice(), result.getRssi(), scanRecord == null ? null : scanRecord.getBytes());
                    }
                }
            };
        }
        final BluetoothManager bluetoothManager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager != null) {
            mBluetoothAdapter = bluetoothManager.getAdapter();
        }
    }

    @Override
    public void onLeScan(final BluetoothDevice bluetoothDevice, final int rssi, final byte[] scanRecord) {
        // On Lollipop and later the scan filter has already matched, so only older releases parse
        // scanRecord here; the callback is always invoked on the main thread.
        if (mCallback != null && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP || isDeviceHasService(scanRecord))) {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                mCallback.onLeScan(bluetoothDevice, rssi, scanRecord);
            } else {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCallback.onLeScan(bluetoothDevice, rssi, scanRecord);
                    }
                });
            }
        }
    }

    /**
     * Walks the advertisement as length-type-data structures, where each length byte counts the
     * type byte plus the data. For example, 02 01 06 has fieldLen 2 and type 0x01, and it ends at
     * index 3, where the next structure begins. A zero length, or a structure running past the
     * array, ends the walk with false. Returns true on the first listed UUID equal to
     * Constants.WIFI_SERVICE_UUID.
     */
    private boolean isDeviceHasService(byte[] scanRecord) {
        if (scanRecord == null) {
            return false;
        }
        for (int i = 0; i < scanRecord.length - 2; ) {
            final int fieldLen = scanRecord[i++] & 0xFF;
            if (fieldLen == 0) {
                return false;
            }
            final int fieldEnd = i + fieldLen;
            if (fieldEnd > scanRecord.length) {
                return false;
            }

            final int type = scanRecord[i++];
            switch (type) {
                case 0x02: // Partial list of 16-bit UUIDs
                case 0x03: // Complete list of 16-bit UUIDs
                    int len = fieldLen - 1;
                    // Each 16-bit UUID is two little-endian bytes placed into the Bluetooth base
                    // UUID. For example, bytes 0F 18 give 0x180F, which becomes
                    // 0000180f-0000-1000-8000-00805f9b34fb.
                    while (len > 1) {
                        final int uuid16 = scanRecord[i++] + (scanRecord[i++] << 8);
                        len -= 2;
                        if (Constants.WIFI_SERVICE_UUID.equals(UUID.fromString(String.format("%08x-0000-1000-8000-00805f9b34fb", uuid16)))) {
                            return true;
                        }
                    }
                    break;
                case 0x06: // Partial list of 128-bit UUIDs
                case 0x07: // Complete list of 128-bit UUIDs
                    int lens = fieldLen;
                    while (lens >= 16) {
                        try {
                            // The 16 bytes are read little-endian, so the first long is the low
                            // half and the second the high half, which is why they enter the UUID
                            // constructor in the opposite order to their names. The i++ here plus
                            // i += 15 in finally steps 16 bytes per entry, even when a read fails.
                            ByteBuffer buffer = ByteBuffer.wrap(scanRecord, i++, 16).order(ByteOrder.LITTLE_ENDIAN);
                            long mostSigBits = buffer.getLong();
                            long leastSigBits = buffer.getLong();
                            if (Constants.WIFI_SERVICE_UUID.equals(new UUID(leastSigBits, mostSigBits))) {
                                return true;
                            }
                        } catch (IndexOutOfBoundsException e) {
                            // truncated entry, skip it
                        } finally {
                            i += 15;
                            lens -= 16;
                        }
                    }
                    break;
                default:
                    i += fieldLen - 1;
                    break;
            }
            // Jumps to the computed end of the structure, however far the case advanced i.
            i = fieldEnd;
        }
        return false;
    }


    /**
     * True if either the GPS or the network location provider is enabled.
     */
    public static boolean isLocationOpen(Context context) {
        LocationManager locationManager
                = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        //gps定位
        boolean isGpsProvider = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        //网络定位
        boolean isNetWorkProvider = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return isGpsProvider || isNetWorkProvider;
    }

    /**
     * Reports each device that the system lists as connected or disconnected on the GATT server
     * profile, except excluded addresses; if init found no adapter, it reports onDevicePickError
     * instead.
     */
    public void addDevices(Activity activity) {
        BluetoothManager mBluetoothManager = null;
        if (mBluetoothAdapter != null) {
            mBluetoothManager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
        }
        if (mBluetoothManager == null) {
            if (mCallback != null) {
                mCallback.onDevicePickError();
            }
        } else {
            List<BluetoothDevice> devices = mBluetoothManager.getDevicesMatchingConnectionStates(BluetoothProfile.GATT_SERVER, new int[]{BluetoothProfile.STATE_CONNECTED, BluetoothProfile.STATE_DISCONNECTED});
            if (devices != null) {
                Log.d(TAG, "addDevices devices.size :" + devices.size());
            }
            for (BluetoothDevice device : devices) {
                if ((mDevicesToExclude.size() == 0) || !mDevicesToExclude.contains(device.getAddress())) {
                    mCallback.onAddDevices(device);
                }
            }
        }
    }

    //发送給硬件wifi給信息
    public void sendBleData(String ssid, String password, String checkData, String hidden) {
        // Uses the handle from the last connect, so GattCallback receives null if no connection is
        // open.
        mGattCallback.writeWifiCharacteristic(ssid, password, checkData, mPickedDeviceGatt, hidden);
    }

    //链接设备
    public void connect(BluetoothDevice mPickedDevice) {
        // Scanning stops first; autoConnect false requests a direct connection attempt, and a null
        // handle shows a failure toast.
        if (mPickedDevice != null) {
            stopLeScan();
            mPickedDeviceGatt = mPickedDevice.connectGatt(mActivity, false, mGattCallback);
            if (mPickedDeviceGatt == null) {
                Toast.makeText(mActivity, "联网失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    public void disconnect() {
        if (mPickedDeviceGatt != null) {
            mPickedDeviceGatt.disconnect();
            // closeDevice follows, so the handle is released and cleared rather than only
            // disconnected.
            closeDevice();
        }
    }

    public void closeDevice() {
        if (mPickedDeviceGatt != null) {
            mPickedDeviceGatt.close();
            // Clearing the handle makes repeated calls do nothing.
            mPickedDeviceGatt = null;
        }
    }

    /**
     * Needs init first, for the adapter and the callbacks; synchronized stops two starts from
     * interleaving on mLEScanner.
     */
    public synchronized void startLeScan() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            boolean startScan = mBluetoothAdapter.startLeScan(this);
            Log.d(TAG, "startLeScan:" + startScan);
        } else {
            //创建一个扫描过滤条件，比如搜索出来的结果中含此uuid的
            ParcelUuid uuid = ParcelUuid.fromString("1B7E8251-2877-41C3-B46E-CF057C562023");
            // Only advertisements listing this service UUID are reported, in low-latency mode with
            // no batching delay.
            ScanFilter scanFilter = new ScanFilter.Builder().setServiceUuid(uuid).build();

            //设置扫描选项
            ScanSettings scanSettings = new ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .setReportDelay(0)
                    .build();

            // Without an adapter or scanner the start is abandoned and onDevicePickError is
            // reported.
            mLEScanner = mBluetoothAdapter == null ? null : mBluetoothAdapter.getBluetoothLeScanner();
            if (mLEScanner == null) {
                if (mCallback != null) {
                    mCallback.onDevicePickError();
                }
                return;
            }
            mLEScanner.startScan(Collections.singletonList(scanFilter), scanSettings, (ScanCallback) mScanCallback);
        }
    }

    public void stopLeScan() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            mBluetoothAdapter.stopLeScan(this);
        } else {
            // Fetches the scanner here if startLeScan never set it; the same ScanCallback object
            // must be passed for the system to stop the matching scan.
            if (mLEScanner == null) {
                mLEScanner = mBluetoothAdapter == null ? null : mBluetoothAdapter.getBluetoothLeScanner();
            }
            if (mLEScanner != null) {
                mLEScanner.stopScan((ScanCallback) mScanCallback);
            }
        }
    }

    /**
     * Holds the lazily created singleton that getInstance returns.
     */
    private static class SingletonHolder {
        private static BleManager instance = new BleManager();
    }
}
