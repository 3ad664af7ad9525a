/*
 * A process-wide singleton keeps one Link per device address. Each Link is both the GATT callback
 * and the holder of that device's pending connect, MTU, notify and write callbacks. GATT events
 * arrive on the Link, which looks up the waiting callback, removes it where only one answer is
 * expected, and posts it through BleHandler. Scanning has its own state: one scan callback at a
 * time, a set of seen addresses and a delayed stop after the scan period. connect must come before
 * setMTU, enableNotifyByUuid and writeByUuid, which look the Link up by address and fail without
 * one.
 */
package com.sylador.ting.android.smartdevice.tws.blelibrary;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import com.sylador.ting.android.smartdevice.tws.blelibrary.callback.BleConnectCallback;
import com.sylador.ting.android.smartdevice.tws.blelibrary.callback.BleMtuCallback;
import com.sylador.ting.android.smartdevice.tws.blelibrary.callback.BleNotifyCallback;
import com.sylador.ting.android.smartdevice.tws.blelibrary.callback.BleScanCallback;
import com.sylador.ting.android.smartdevice.tws.blelibrary.callback.BleStatusCallback;
import com.sylador.ting.android.smartdevice.tws.blelibrary.callback.BleWriteCallback;
import com.sylador.ting.android.smartdevice.tws.blelibrary.model.BleDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The BLE library over Android's Bluetooth LE API: configured once through options()...create(),
 * then scan, connect, MTU, notify and write by service/characteristic UUID. Every callback is
 * delivered on the main thread.
 */
@SuppressLint("MissingPermission")
public class Ble<T extends BleDevice> {

    private static final String TAG = "Ble";
    /** create(): the device has no Bluetooth LE. */
    public static final int NOT_SUPPORT_BLE = 2005;
    /** Scan or connect with Bluetooth off. */
    public static final int BLUETOOTH_NOT_OPEN = 2001;
    /** Write: not connected, or no such service/characteristic. */
    public static final int WRITE_FAILED = 2010;
    /**
     * enableNotifyByUuid writes this descriptor to switch notifications or indications; a
     * characteristic without it is reported as switched at once, with nothing written.
     */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * A single settings object shared by the singleton; options() hands out this same object, and
     * the settings are read at each call, so changes after create() still affect later scans and
     * connects.
     */
    private static final Options sOptions = new Options();
    /**
     * The one instance, which getInstance casts to whatever device type the caller names.
     */
    private static final Ble<BleDevice> sInstance = new Ble<>();

    private Context mContext;
    private BluetoothAdapter mAdapter;
    private BleStatusCallback mStatusCallback;
    private BleScanCallback<T> mScanCallback;
    /**
     * Set by startScan and cleared by stopScan and onScanFailed; results posted after it is
     * cleared are dropped.
     */
    private boolean mScanning;
    /**
     * Addresses already reported in the current scan, used only when ignoreRepeat is set;
     * startScan clears it.
     */
    private final Set<String> mScanned = new HashSet<>();
    /**
     * Links keyed by device address. An entry lives from connect until close, a given-up
     * connection or cancelConnecting, and while it exists a second connect for that address is
     * ignored.
     */
    private final Map<String, Link> mLinks = new ConcurrentHashMap<>();

    /** One GATT link and the callbacks waiting on it. */
    private class Link extends BluetoothGattCallback {
        final T device;
        final BleConnectCallback<T> connectCallback;
        /**
         * Null until open returns, and replaced on each retry.
         */
        BluetoothGatt gatt;
        /**
         * Reconnect attempts already made after failed connects, compared with
         * connectFailedRetryCount.
         */
        int retries;
        /**
         * The answer expected for the last setMTU; a newer request replaces it.
         */
        BleMtuCallback<T> mtuCallback;
        /**
         * One notify callback per characteristic UUID. It stays after enabling so every later
         * change reaches it, and is removed only when a disable is confirmed.
         */
        final Map<UUID, BleNotifyCallback<T>> notifyCallbacks = new ConcurrentHashMap<>();
        /**
         * One pending write callback per characteristic UUID, removed when its write completes.
         */
        final Map<UUID, BleWriteCallback<T>> writeCallbacks = new ConcurrentHashMap<>();
        /**
         * connect posts this for connectTimeout. If the device is still connecting when it fires,
         * the attempt is dropped and reported as a timeout. Retries do not repost it, so all
         * attempts share one window.
         */
        final Runnable timeout = new Runnable() {
            @Override
            public void run() {
                if (device.isConnecting()) {
                    close(Link.this);
                    device.setConnectionState(BluetoothProfile.STATE_DISCONNECTED);
                    connectCallback.onConnectTimeOut(device);
                }
            }
        };

        Link(T device, BleConnectCallback<T> connectCallback) {
            this.device = device;
            this.connectCallback = connectCallback;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            // The work is posted to BleHandler so the connect callbacks run there rather than on
            // the GATT callback thread.
            BleHandler.of().post(() -> {
                // An error status that ends in a disconnect while still connecting is a failed
                // attempt. With connectFailedRetryCount 2, the first failure sees retries 0 and
                // retries, the second sees 1 and retries, and the third sees 2 and gives up, so at
                // most three attempts are made.
                if (status != BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_DISCONNECTED
                        && device.isConnecting()) {
                    // The failed GATT is closed before a new one is opened or the attempt is given
                    // up.
                    g.close();
                    if (retries++ < sOptions.connectFailedRetryCount) {
                        BleLog.w(TAG, "connect error " + status + ", retry " + retries);
                        // The new GATT replaces the old one on the same Link, so the Link stays in
                        // mLinks and keeps its callbacks.
                        gatt = open(Link.this);
                        return;
                    }
                    BleHandler.of().removeCallbacks(timeout);
                    // Removed directly rather than through close, because the GATT was already
                    // closed above.
                    mLinks.remove(device.getBleAddress());
                    device.setConnectionState(BluetoothProfile.STATE_DISCONNECTED);
                    connectCallback.onConnectException(device, status);
                    return;
                }
                // On connect, the timeout is cancelled and the caller told before discovery
                // starts; onReady comes only after discovery succeeds.
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    BleHandler.of().removeCallbacks(timeout);
                    device.setConnectionState(BluetoothProfile.STATE_CONNECTED);
                    connectCallback.onConnectionChanged(device);
                    g.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    BleHandler.of().removeCallbacks(timeout);
                    close(Link.this);
                    device.setConnectionState(BluetoothProfile.STATE_DISCONNECTED);
                    connectCallback.onConnectionChanged(device);
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            BleHandler.of().post(() -> {
                // Failed discovery is reported as a connect exception with the GATT status, and
                // onReady is not called.
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    connectCallback.onServicesDiscovered(device, g);
                    connectCallback.onReady(device);
                } else {
                    connectCallback.onConnectException(device, status);
                }
            });
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            // The callback is taken and cleared before posting, so one request gets one answer; a
            // change with no request waiting is dropped.
            BleMtuCallback<T> callback = mtuCallback;
            mtuCallback = null;
            if (callback != null) {
                BleHandler.of().post(() -> callback.onMtuChanged(device, mtu, status));
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            // Looked up by the descriptor's characteristic, the key enableNotifyByUuid stored it
            // under; failed writes are dropped without a callback.
            BleNotifyCallback<T> callback = notifyCallbacks.get(descriptor.getCharacteristic().getUuid());
            if (callback == null || status != BluetoothGatt.GATT_SUCCESS) {
                return;
            }
            // Any value other than the disable value counts as enabled, whether notification or
            // indication.
            boolean enabled = !java.util.Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            BleHandler.of().post(() -> {
                if (enabled) {
                    callback.onNotifySuccess(device);
                } else {
                    notifyCallbacks.remove(descriptor.getCharacteristic().getUuid());
                    callback.onNotifyCanceled(device);
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            // Changes on characteristics with no registered notify callback are dropped.
            BleNotifyCallback<T> callback = notifyCallbacks.get(characteristic.getUuid());
            if (callback != null) {
                BleHandler.of().post(() -> callback.onChanged(device, characteristic));
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            // Removed rather than just read, so the next write on the same characteristic can
            // register its own callback.
            BleWriteCallback<T> callback = writeCallbacks.remove(characteristic.getUuid());
            if (callback == null) {
                return;
            }
            BleHandler.of().post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    callback.onWriteSuccess(device, characteristic);
                } else {
                    callback.onWriteFailed(device, status);
                }
            });
        }
    }

    /**
     * Results are filtered and wrapped on the scanner's thread, then posted. The posted block
     * checks mScanning again, so results that arrive after stopScan are not delivered.
     */
    private final ScanCallback mLeScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            BluetoothDevice remote = result.getDevice();
            String address = remote.getAddress();
            // With ignoreRepeat, Set.add returns false for an address already seen in this scan,
            // so each device is reported once per scan.
            if (sOptions.ignoreRepeat && !mScanned.add(address)) {
                return;
            }
            // A result without a scan record is reported with an empty array rather than null.
            byte[] record = result.getScanRecord() != null ? result.getScanRecord().getBytes() : new byte[0];
            @SuppressWarnings("unchecked")
            T device = (T) new BleDevice(address, remote.getName());
            // Captured now so the posted block uses the callback that was current when the result
            // arrived.
            BleScanCallback<T> callback = mScanCallback;
            BleHandler.of().post(() -> {
                if (callback != null && mScanning) {
                    callback.onLeScan(device, result.getRssi(), record);
                }
            });
        }

        @Override
        public void onScanFailed(int errorCode) {
            BleScanCallback<T> callback = mScanCallback;
            // A failed scan clears the flag and the pending timeout here; the scanner is not told
            // to stop and onStop is not called.
            BleHandler.of().post(() -> {
                mScanning = false;
                BleHandler.of().removeCallbacks(mScanTimeout);
                if (callback != null) {
                    callback.onScanFailed(errorCode);
                }
            });
        }
    };

    /**
     * startScan posts this for scanPeriod; it ends the scan through stopScan, which also reports
     * onStop.
     */
    private final Runnable mScanTimeout = this::stopScan;

    /**
     * Registered in init, and relays adapter and ACL broadcasts to the callback set by
     * setBleStatusCallback.
     */
    private final BroadcastReceiver mStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BleStatusCallback callback = mStatusCallback;
            if (callback == null || intent.getAction() == null) {
                return;
            }
            switch (intent.getAction()) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                    // Only the final on and off states are reported; the turning-on and
                    // turning-off states are skipped.
                    if (state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_OFF) {
                        callback.onBluetoothStatusChanged(state == BluetoothAdapter.STATE_ON);
                    }
                    break;
                // ACL broadcasts come for any remote device, not only those connected through this
                // library.
                case BluetoothDevice.ACTION_ACL_CONNECTED:
                    callback.onBluetoothConnected();
                    break;
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    callback.onBluetoothDisConnect();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Answer of create(): failed with NOT_SUPPORT_BLE, or success once the status receiver is
     * registered.
     */
    public interface InitCallback {
        void failed(int failCode);

        void success();
    }

    /** The library's settings; create() applies them. */
    public static class Options {
        boolean logBleEnable = true;
        boolean throwBleException = true;
        String logTAG = "BLE";
        /**
         * Passed to connectGatt on every attempt, retries included.
         */
        boolean autoConnect;
        boolean ignoreRepeat;
        boolean parseScanData;
        /**
         * Extra attempts after the first failed connect; 0 means no retry.
         */
        int connectFailedRetryCount;
        /**
         * Milliseconds before a connect still in progress is dropped, one window for all its
         * retries.
         */
        long connectTimeout = 10000L;
        /**
         * Milliseconds a scan runs before stopScan is called.
         */
        long scanPeriod = 10000L;
        int maxConnectNum = 7;
        /**
         * When set, it is the only filter given to the scanner; otherwise the scan is unfiltered.
         */
        ScanFilter scanFilter;
        UUID uuidService;
        UUID uuidWriteCha;
        UUID uuidReadCha;

        public Options setLogBleEnable(boolean enable) {
            logBleEnable = enable;
            return this;
        }

        public Options setThrowBleException(boolean enable) {
            throwBleException = enable;
            return this;
        }

        public Options setLogTAG(String tag) {
            logTAG = tag;
            return this;
        }

        public Options setAutoConnect(boolean enable) {
            autoConnect = enable;
            return this;
        }

        public Options setIgnoreRepeat(boolean enable) {
            ignoreRepeat = enable;
            return this;
        }

        public Options setParseScanData(boolean enable) {
            parseScanData = enable;
            return this;
        }

        public Options setConnectFailedRetryCount(int count) {
            connectFailedRetryCount = count;
            return this;
        }

        public Options setConnectTimeout(long millis) {
            connectTimeout = millis;
            return this;
        }

        public Options setScanPeriod(long millis) {
            scanPeriod = millis;
            return this;
        }

        public Options setMaxConnectNum(int count) {
            maxConnectNum = count;
            return this;
        }

        public Options setScanFilter(ScanFilter filter) {
            scanFilter = filter;
            return this;
        }

        public Options setUuidService(UUID uuid) {
            uuidService = uuid;
            return this;
        }

        public Options setUuidWriteCha(UUID uuid) {
            uuidWriteCha = uuid;
            return this;
        }

        public Options setUuidReadCha(UUID uuid) {
            uuidReadCha = uuid;
            return this;
        }

        /**
         * Returns the shared instance even when init reported failed. With no adapter found, its
         * scan and connect then report BLUETOOTH_NOT_OPEN.
         */
        public <T extends BleDevice> Ble<T> create(Context context, InitCallback callback) {
            Ble<T> ble = Ble.getInstance();
            ble.init(context, callback);
            return ble;
        }
    }

    public static Options options() {
        return sOptions;
    }

    @SuppressWarnings("unchecked")
    public static <T extends BleDevice> Ble<T> getInstance() {
        // Unchecked cast: all callers share one instance, whatever T they name.
        return (Ble<T>) sInstance;
    }

    private void init(Context context, InitCallback callback) {
        // The application context is kept when there is one, so the singleton and its receiver are
        // tied to the application rather than the caller's component.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        BluetoothManager manager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        mAdapter = manager != null ? manager.getAdapter() : null;
        // With no adapter or no BLE feature, failed(NOT_SUPPORT_BLE) is called and no receiver is
        // registered.
        if (mAdapter == null || !mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            callback.failed(NOT_SUPPORT_BLE);
            return;
        }
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        mContext.registerReceiver(mStatusReceiver, filter);
        callback.success();
    }

    public void setBleStatusCallback(BleStatusCallback callback) {
        mStatusCallback = callback;
    }

    public boolean isScanning() {
        return mScanning;
    }

    public void startScan(BleScanCallback<T> callback) {
        // The scanner is asked for only while the adapter is on. Otherwise the scan fails at once
        // with BLUETOOTH_NOT_OPEN, and a scan already running keeps running.
        BluetoothLeScanner scanner = mAdapter != null && mAdapter.isEnabled() ? mAdapter.getBluetoothLeScanner() : null;
        if (scanner == null) {
            callback.onScanFailed(BLUETOOTH_NOT_OPEN);
            return;
        }
        // A running scan is stopped first, which sends onStop to its callback before the new one
        // is installed.
        if (mScanning) {
            stopScan();
        }
        mScanCallback = callback;
        // Duplicate filtering starts fresh for each scan.
        mScanned.clear();
        mScanning = true;
        List<ScanFilter> filters = sOptions.scanFilter != null ? Collections.singletonList(sOptions.scanFilter) : new ArrayList<>();
        scanner.startScan(filters, new ScanSettings.Builder().build(), mLeScanCallback);
        callback.onStart();
        // The period starts after onStart, and stopScan removes this runnable, so it never fires
        // after a manual stop.
        BleHandler.of().postDelayed(mScanTimeout, sOptions.scanPeriod);
    }

    public void stopScan() {
        // Removed before the scanning check, so a pending timeout is dropped even when no scan is
        // running.
        BleHandler.of().removeCallbacks(mScanTimeout);
        if (!mScanning) {
            return;
        }
        mScanning = false;
        // With the adapter off the scanner is not asked to stop, but the flag is still cleared and
        // onStop still sent.
        BluetoothLeScanner scanner = mAdapter != null && mAdapter.isEnabled() ? mAdapter.getBluetoothLeScanner() : null;
        if (scanner != null) {
            scanner.stopScan(mLeScanCallback);
        }
        BleScanCallback<T> callback = mScanCallback;
        if (callback != null) {
            callback.onStop();
        }
    }

    private BluetoothGatt open(Link link) {
        // getRemoteDevice needs a non-null adapter; open is reached only from connect, which
        // checks it, and from the retry path.
        BluetoothDevice remote = mAdapter.getRemoteDevice(link.device.getBleAddress());
        // The Link is the GATT callback, and TRANSPORT_LE asks for an LE connection.
        return remote.connectGatt(mContext, sOptions.autoConnect, link, BluetoothDevice.TRANSPORT_LE);
    }

    private void close(Link link) {
        // Removal comes first, so a connect for the same address can start a new Link right after.
        mLinks.remove(link.device.getBleAddress());
        if (link.gatt != null) {
            link.gatt.close();
        }
    }

    public void connect(T device, BleConnectCallback<T> callback) {
        if (mAdapter == null || !mAdapter.isEnabled()) {
            callback.onConnectException(device, BLUETOOTH_NOT_OPEN);
            return;
        }
        // A second connect for an address that already has a Link is ignored, with no callback.
        if (mLinks.containsKey(device.getBleAddress())) {
            return;
        }
        Link link = new Link(device, callback);
        // Registered before connectGatt so GATT events and cancelConnecting can find the link.
        mLinks.put(device.getBleAddress(), link);
        // The caller first sees the connecting state, then connected, a timeout or an exception.
        device.setConnectionState(BluetoothProfile.STATE_CONNECTING);
        callback.onConnectionChanged(device);
        link.gatt = open(link);
        BleHandler.of().postDelayed(link.timeout, sOptions.connectTimeout);
    }

    public void cancelConnecting(T device) {
        Link link = mLinks.get(device.getBleAddress());
        // Only a link that is still connecting can be cancelled; a connected device goes through
        // disconnect instead.
        if (link == null || !device.isConnecting()) {
            return;
        }
        BleHandler.of().removeCallbacks(link.timeout);
        if (link.gatt != null) {
            // The link is closed and marked disconnected here rather than waiting for a GATT
            // event, and the caller gets onConnectCancel.
            link.gatt.disconnect();
        }
        close(link);
        device.setConnectionState(BluetoothProfile.STATE_DISCONNECTED);
        link.connectCallback.onConnectCancel(device);
    }

    /** The link's onConnectionChanged reports the disconnection. */
    public void disconnect(T device) {
        Link link = mLinks.get(device.getBleAddress());
        if (link != null && link.gatt != null) {
            link.gatt.disconnect();
        }
    }

    public boolean setMTU(String address, int mtu, BleMtuCallback<T> callback) {
        // Returns false when there is no link, otherwise requestMtu's own answer; the callback is
        // stored first so the reply finds it.
        Link link = address != null ? mLinks.get(address) : null;
        if (link == null || link.gatt == null) {
            return false;
        }
        link.mtuCallback = callback;
        return link.gatt.requestMtu(mtu);
    }

    /**
     * Null when there is no link or GATT, or when the service or characteristic is not on the
     * GATT.
     */
    private BluetoothGattCharacteristic characteristic(Link link, UUID serviceUuid, UUID characteristicUuid) {
        if (link == null || link.gatt == null) {
            return null;
        }
        BluetoothGattService service = link.gatt.getService(serviceUuid);
        return service != null ? service.getCharacteristic(characteristicUuid) : null;
    }

    public void enableNotifyByUuid(T device, boolean enable, UUID serviceUuid, UUID characteristicUuid, BleNotifyCallback<T> callback) {
        Link link = device != null ? mLinks.get(device.getBleAddress()) : null;
        BluetoothGattCharacteristic characteristic = characteristic(link, serviceUuid, characteristicUuid);
        // Without the characteristic no callback is called; the failure only goes to the log.
        if (characteristic == null) {
            BleLog.e(TAG, "enableNotifyByUuid: no characteristic " + characteristicUuid);
            return;
        }
        // Stored before the descriptor write so onDescriptorWrite and onCharacteristicChanged find
        // it; a later call for the same characteristic replaces it.
        link.notifyCallbacks.put(characteristicUuid, callback);
        // Turns local delivery of changes on or off; the remote side is switched by the descriptor
        // write below.
        link.gatt.setCharacteristicNotification(characteristic, enable);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG);
        // Without the descriptor there is nothing to write, so success or cancel is posted at
        // once.
        if (descriptor == null) {
            BleHandler.of().post(() -> {
                if (enable) callback.onNotifySuccess(device); else callback.onNotifyCanceled(device);
            });
            return;
        }
        // Indication is chosen whenever the characteristic supports it, even when it also supports
        // notification.
        boolean indicate = (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0;
        descriptor.setValue(!enable ? BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
                : indicate ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        // The outcome reaches the callback only through onDescriptorWrite.
        link.gatt.writeDescriptor(descriptor);
    }

    public boolean writeByUuid(T device, byte[] data, UUID serviceUuid, UUID characteristicUuid, BleWriteCallback<T> callback) {
        Link link = device != null ? mLinks.get(device.getBleAddress()) : null;
        BluetoothGattCharacteristic characteristic = characteristic(link, serviceUuid, characteristicUuid);
        // A missing link or characteristic fails twice over: through a posted callback and through
        // the false return.
        if (characteristic == null) {
            BleHandler.of().post(() -> callback.onWriteFailed(device, WRITE_FAILED));
            return false;
        }
        // One pending callback per characteristic: the new one replaces any earlier write's
        // callback until this write is accepted.
        BleWriteCallback<T> previous = link.writeCallbacks.put(characteristicUuid, callback);
        characteristic.setValue(data);
        // If the write is refused, the previous callback is put back so an earlier write still in
        // flight keeps its answer, and this one fails with WRITE_FAILED.
        if (!link.gatt.writeCharacteristic(characteristic)) {
            if (previous != null) {
                link.writeCallbacks.put(characteristicUuid, previous);
            } else {
                link.writeCallbacks.remove(characteristicUuid);
            }
            BleHandler.of().post(() -> callback.onWriteFailed(device, WRITE_FAILED));
            return false;
        }
        // True only means the write was accepted; the outcome arrives in onCharacteristicWrite.
        return true;
    }
}
