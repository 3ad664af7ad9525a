/*
 * Handles the Android BLE GATT callbacks for one connection and drives a sequence of reads and
 * writes against the device's Wi-Fi setup service and standard information services. A successful
 * connect starts service discovery. Once discovery succeeds, the connection is reported to
 * BleCallback, every service is logged, and a device-name read is queued. Read, write and
 * descriptor callbacks hand their results to process helpers, which post the work to the
 * Activity's UI thread, and then advance the shared request queue. Outgoing operations are built
 * by the read methods and writeWifiCharacteristic, which add to mRequestQueue and then call
 * execute(). mSyncNotificationSetting is set when a connection is reported and cleared by the
 * first client-config descriptor read that shows notifications enabled.
 */
package com.sylador.ting.android.smartdevice.bleconnect.callback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.text.TextUtils;
import android.util.Log;

import com.sylador.ting.android.smartdevice.bleconnect.wifiinfo.Constants;
import com.sylador.ting.android.smartdevice.bleconnect.wifiinfo.GattUtils;
import com.sylador.ting.android.smartdevice.bleconnect.wifiinfo.Utils;

import java.util.List;
import java.util.UUID;

import static android.bluetooth.BluetoothGatt.GATT_SUCCESS;
import static com.sylador.ting.android.smartdevice.bleconnect.wifiinfo.Constants.*;

/**
 * One instance serves one connection's callbacks and owns its request queue, so reads and writes
 * issued through it are serialized with the callbacks that finish them.
 */
public class GattCallback extends BluetoothGattCallback {

    /**
     * GATT requests are queued in mRequestQueue and run one at a time;
     * each read and write callback moves the queue along with next().
     */

    private final GattUtils.RequestQueue mRequestQueue = GattUtils.createRequestQueue();
    private String TAG = "BleManager";

    /**
     * Used only to post result processing onto its UI thread through runOnUiThread, so it must be
     * non-null before any callback arrives.
     */
    private Activity mActivity;

    /**
     * Written and read only inside runnables posted to the UI thread: set in
     * processConnectionStateChanged and consumed once in processDescriptorRead.
     */
    private boolean mSyncNotificationSetting;

    /**
     * Receives onConnectState with the device and a connected flag each time a connection change
     * is reported.
     */
    private BleCallback mBleCallback;

    public GattCallback(Activity activity, BleCallback bleCallback) {
        mActivity = activity;
        mBleCallback = bleCallback;
    }


    @SuppressLint("LongLogTag")
    @Override
    public void onServicesDiscovered(final BluetoothGatt gatt, int status) {
        Log.d(TAG, "onServicesDiscovered: address==" + gatt.getDevice().getAddress() + ", status = " + status);
        // Only a successful discovery is reported as connected, so readEverything never runs
        // against a GATT whose service list failed to load.
        if (status != GATT_SUCCESS) {
            // service discovery failed
            gatt.close();
            try {
                // Reported as disconnected with hasError true, so mSyncNotificationSetting stays
                // unset and no reads are queued.
                processConnectionStateChanged(mActivity, false, true, gatt);
            } catch (Throwable t) {
                Log.e(TAG, "error", t);
            }
        } else {
            try {
                // The only call that passes isConnected true. It arms mSyncNotificationSetting
                // and, through readEverything, logs the services and queues the device-name read.
                processConnectionStateChanged(mActivity, true, false, gatt);
            } catch (Throwable t) {
                Log.e(TAG, "error", t);
            }
        }

    }

    @SuppressLint("LongLogTag")
    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        // A null characteristic is only logged. Processing still goes ahead on a successful
        // status.
        if (characteristic == null) {
            Log.d(TAG, "characteristic == null");
        }
        // A failed read skips processing but still falls through to next().
        if (status == GATT_SUCCESS) {
            try {
                processCharacteristicRead(mActivity, characteristic);
            } catch (Throwable t) {
                Log.e(TAG, "error", t);
            }
        }
        // Runs whatever the status, so a failed read does not hold back the requests queued behind
        // it.
        mRequestQueue.next();
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
        //this is basically like a read
        try {
            // No mRequestQueue.next() here, because a notification is not the answer to a queued
            // request.
            processCharacteristicNotification(mActivity, characteristic);
        } catch (Throwable t) {
            Log.e(TAG, "error", t);
        }
    }


    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt,
                                      BluetoothGattCharacteristic characteristic,
                                      final int status) {
        Log.d(TAG, "onCharacteristicWrite: address==" + gatt.getDevice().getAddress() + ", status = " + status);
        super.onCharacteristicWrite(gatt, characteristic, status);
        // As with reads, only a successful write is processed, while the queue moves on
        // regardless.
        if (status == GATT_SUCCESS) {
            try {
                processCharacteristicWrite(mActivity, characteristic);
            } catch (Throwable t) {
                Log.e(TAG, "error", t);
            }
        }
        mRequestQueue.next();
    }

    @Override
    public void onDescriptorRead(BluetoothGatt gatt, final BluetoothGattDescriptor descriptor, int status) {
        if (status == GATT_SUCCESS) {
            try {
                // The gatt is passed along so processDescriptorRead can turn on local notification
                // delivery on this same connection.
                processDescriptorRead(mActivity, descriptor, gatt);
            } catch (Throwable t) {
                Log.e(TAG, "error", t);
            }
        }
        // Descriptor reads are queued requests too, so the queue is advanced here just like after
        // characteristic reads.
        mRequestQueue.next();
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        Log.d(TAG, "onDescriptorWrite: address==" + gatt.getDevice().getAddress() + ", status = " + status);
        // A descriptor write is how writeWifiCharacteristic's last queued request, the
        // notification enable, finishes.
        if (status == GATT_SUCCESS) {
            try {
                processDescriptorWrite(mActivity, descriptor);
            } catch (Throwable t) {
                Log.e(TAG, "error", t);
            }
        }
        // Advancing after the last queued request presumably lets the queue go idle.
        mRequestQueue.next();
    }


    @SuppressLint("LongLogTag")
    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        Log.d(TAG, "onConnectionStateChange(): address==" + gatt.getDevice().getAddress() + ", status = " + status + ", state=" + newState);
        // The four outcomes trace as follows. Connected with success calls discoverServices and
        // returns early if that succeeds. Connected with success but a false discoverServices
        // closes and reports an error. Disconnected with GATT_SUCCESS leaves success true, so
        // nothing is closed and the report is false/false. Any failed status closes and reports an
        // error.
        boolean stateConnected = (newState == BluetoothProfile.STATE_CONNECTED);
        boolean success = (status == GATT_SUCCESS);
        if (stateConnected && success) {
            // success is reused to hold whether discovery could be started, so a false here flows
            // into the close-and-report branch below.
            success = gatt.discoverServices();
            if (success) {
                Log.d(TAG, "discoverServices ok");
                // Returning here means the connection is reported later, from
                // onServicesDiscovered, not now.
                return;
            }
        }

        if (!success) {
            Log.d(TAG, "discoverServices failed");
            gatt.close();
        }

        // Here isConnected is false in every case. hasError is true when the status failed or
        // discovery could not start, and false for a clean disconnect.
        processConnectionStateChanged(mActivity, false, !success, gatt);
    }


    // //////////////////////////////////////////////////////////////////////////////////////
    //
    // Helper methods
    //
    // //////////////////////////////////////////////////////////////////////////////////////

    /**
     * prints all available services and characteristics to the log
     */
    private void printfAllCharacteristics(BluetoothGatt gatt) {
        // The service list is filled by discovery. This is called from readEverything, which runs
        // only after onServicesDiscovered succeeds.
        List<BluetoothGattService> list =  gatt.getServices();
        Log.d(TAG, "list.size: " + list.size());
        for (BluetoothGattService service : list) {
            Log.d(TAG, "service uuid: " + service.getUuid().toString().trim().toUpperCase());
            Log.d(TAG, "includedServices size:" + service.getIncludedServices().size());

            List<BluetoothGattCharacteristic> cList = service.getCharacteristics();
            Log.d(TAG, "cList.size: " + cList.size());
            for (BluetoothGattCharacteristic characteristic : cList) {
                Log.d(TAG, "characteristic uuid: " + characteristic.getUuid().toString().trim().toUpperCase());

                int permission = characteristic.getPermissions();
                Log.d(TAG, "permission: " + Utils.getCharPermission(permission));

                int property = characteristic.getProperties();
                Log.d(TAG, "property: " + Utils.getCharPropertie(property));

                // getValue holds the last read or notified value. Before any read it can be null
                // or empty, hence the branch.
                byte[] data = characteristic.getValue();
                if (data != null && data.length > 0) {
                    Log.d(TAG, "data.length:" + data.length);
                    // The bytes are decoded with the platform default charset, so binary values
                    // may print as unreadable text.
                    Log.d(TAG, "characteristic.getValue():" + new String(data));
                } else {
                    Log.d(TAG, "characteristic.getValue() == null");
                }

                List<BluetoothGattDescriptor> dList = characteristic.getDescriptors();
                Log.d(TAG, "dList.size: " + dList.size());
                for (BluetoothGattDescriptor descriptor : dList) {
                    Log.d(TAG, "descriptor uuid: " + descriptor.getUuid().toString().trim().toUpperCase());
                }
            }
        }
    }

    // //////////////////////////////////////////////////////////////////////////////////////
    //
    // Read Gatt Commands
    //
    // //////////////////////////////////////////////////////////////////////////////////////

    /**
     * queues up read DEVICE_NAME_UUID
     */
    private void readDeviceNameCharacteristics(BluetoothGatt gatt) {
        Log.d(TAG, "readDeviceNameCharacteristics");
        // Reads the name from the GAP service. The result is logged by the DEVICE_NAME_UUID branch
        // of processCharacteristicRead.
        BluetoothGattCharacteristic mBGAChar = GattUtils.getCharacteristic(
                gatt, GAP_SERVICE_UUID, DEVICE_NAME_UUID);
        mRequestQueue.addReadCharacteristic(gatt, mBGAChar);
        // execute() after adding starts processing. Each completion then calls next() from the
        // matching callback.
        mRequestQueue.execute();
    }


    /**
     * queues up read of the CLIENT_CONFIG_DESCRIPTOR_UUID descriptor of WiFiIntroducerConfigCharNotifyValueUUID,
     * and of WiFiIntroducerConfigNWSecurityUUID, WiFiIntroducerConfigNWSSIDUUID,
     * WiFiIntroducerConfigNWPassphraseUUID, WiFiIntroducerConfigCheckDataUUID
     */

    private void readWifiSetupNetCharacteristics(BluetoothGatt gatt) {
        Log.d(TAG, "readWifiSetupNetCharacteristics");
        // The client-config descriptor is queued first, so its read, which can re-enable local
        // notifications in processDescriptorRead, completes before the four characteristic reads.
        BluetoothGattDescriptor mDescriptor = GattUtils.getDescriptor(gatt,
                WIFI_SERVICE_UUID, WiFiIntroducerConfigCharNotifyValueUUID, CLIENT_CONFIG_DESCRIPTOR_UUID);
        mRequestQueue.addReadDescriptor(gatt, mDescriptor);

        BluetoothGattCharacteristic mCharacteristic1 = GattUtils.getCharacteristic(
                gatt, WIFI_SERVICE_UUID, WiFiIntroducerConfigNWSecurityUUID);
        mRequestQueue.addReadCharacteristic(gatt, mCharacteristic1);

        BluetoothGattCharacteristic mCharacteristic2 = GattUtils.getCharacteristic(
                gatt, WIFI_SERVICE_UUID, WiFiIntroducerConfigNWSSIDUUID);
        mRequestQueue.addReadCharacteristic(gatt, mCharacteristic2);

        BluetoothGattCharacteristic mCharacteristic3 = GattUtils.getCharacteristic(
                gatt, WIFI_SERVICE_UUID, WiFiIntroducerConfigNWPassphraseUUID);
        mRequestQueue.addReadCharacteristic(gatt, mCharacteristic3);

        BluetoothGattCharacteristic mCharacteristic4 = GattUtils.getCharacteristic(
                gatt, WIFI_SERVICE_UUID, WiFiIntroducerConfigCheckDataUUID);
        mRequestQueue.addReadCharacteristic(gatt, mCharacteristic4);

        // The five requests run one at a time in the order they were added, with each read
        // callback moving to the next.
        mRequestQueue.execute();
    }


    /**
     * queues up read actions for Device Information Service
     */
    private void readDeviceInfoCharacteristics(BluetoothGatt gatt) {

        // The model number, manufacturer and system ID are queued in this order.
        // processCharacteristicRead logs the first two as strings and formats the system ID as two
        // hex parts.
        BluetoothGattCharacteristic mModelChar = GattUtils.getCharacteristic(
                gatt, DEVICE_INFO_SERVICE_UUID, MODEL_NUMBER_UUID);
        mRequestQueue.addReadCharacteristic(gatt, mModelChar);

        BluetoothGattCharacteristic mManufacturerChar = GattUtils.getCharacteristic(
                gatt,
                DEVICE_INFO_SERVICE_UUID, MANUFACTURER_NAME_UUID);
        mRequestQueue.addReadCharacteristic(gatt, mManufacturerChar);

        BluetoothGattCharacteristic mSystemId = GattUtils.getCharacteristic(
                gatt,
                DEVICE_INFO_SERVICE_UUID, SYSTEM_ID_UUID);
        mRequestQueue.addReadCharacteristic(gatt, mSystemId);

        mRequestQueue.execute();
    }

    private void readBatteryCharacteristic(BluetoothGatt gatt) {

        // The result is decoded in processCharacteristicRead as one unsigned byte at offset 0,
        // giving a value from 0 to 255.
        BluetoothGattCharacteristic mBatteryChar = GattUtils
                .getCharacteristic(gatt, BATTERY_SERVICE_UUID,
                        BATTERY_LEVEL_UUID);
        mRequestQueue.addReadCharacteristic(gatt, mBatteryChar);
        mRequestQueue.execute();
    }

    /**
     * Logs all services and characteristics, then queues a read of the device name.
     */
    private void readEverything(BluetoothGatt gatt) {
        // Logging is synchronous and happens before the read is queued, so the dump shows cached
        // values from before the device-name read.
        printfAllCharacteristics(gatt);
        readDeviceNameCharacteristics(gatt);
    }

    /*
     * Queues writes of the SSID, passphrase, hidden flag, encryption and check data,
     * then enables notifications on WiFiIntroducerConfigCharNotifyValueUUID.
     */
    public void writeWifiCharacteristic(String SSID, String passWord, String checkData, BluetoothGatt gatt, String hiddenFlag) {
        Log.d(TAG, "ssid: " + SSID);

        // Only this lookup is checked for null. If the SSID characteristic is missing, the method
        // returns before anything is queued or executed.
        BluetoothGattCharacteristic mBGAChar2 = GattUtils.getCharacteristic(gatt,
                WIFI_SERVICE_UUID, WiFiIntroducerConfigNWSSIDUUID);
        if (null == mBGAChar2) {
            return;
        }
        // getBytes uses the platform default charset, so the bytes the device receives depend on
        // that charset for non-ASCII SSIDs.
        mBGAChar2.setValue(SSID.getBytes());
        mRequestQueue.addWriteCharacteristic(gatt, mBGAChar2);

        // The password is masked in the log, and only whether it is empty is shown.
        Log.d(TAG, "password: " + (TextUtils.isEmpty(passWord) ? "" : "***"));
        // The queue order depends on the password. With "abc", the order is SSID, passphrase,
        // hidden flag, "WPA-PSK", check data, notify descriptor. With an empty password, it is
        // SSID, hidden flag, "NONE", check data, empty passphrase, notify descriptor.
        if (!TextUtils.isEmpty(passWord)) {
            BluetoothGattCharacteristic mBGAChar3 = GattUtils.getCharacteristic(gatt,
                    WIFI_SERVICE_UUID, WiFiIntroducerConfigNWPassphraseUUID);
            mBGAChar3.setValue(passWord.getBytes());
            mRequestQueue.addWriteCharacteristic(gatt, mBGAChar3);
        }

        BluetoothGattCharacteristic mBGAChar5 = GattUtils.getCharacteristic(gatt,
                WIFI_SERVICE_UUID, WiFiIntroducerConfigHideCharUUID);
        // hiddenFlag is sent as the bytes of the string given, with no conversion to a number.
        mBGAChar5.setValue(hiddenFlag.getBytes());
        mRequestQueue.addWriteCharacteristic(gatt, mBGAChar5);

        // The encryption choice depends only on whether a password is given. An empty or null
        // password selects "NONE", anything else selects "WPA-PSK".
        String encryption = TextUtils.isEmpty(passWord) ? "NONE" : "WPA-PSK";

        BluetoothGattCharacteristic mBGAChar4 = GattUtils.getCharacteristic(gatt,
                WIFI_SERVICE_UUID, WiFiIntroducerConfigWifiEncryptionUUID);
        mBGAChar4.setValue(encryption.getBytes());
        mRequestQueue.addWriteCharacteristic(gatt, mBGAChar4);

        Log.d(TAG, "checkdata: " + checkData);
        BluetoothGattCharacteristic mBGAChar17 = GattUtils.getCharacteristic(gatt,
                WIFI_SERVICE_UUID, WiFiIntroducerConfigCheckDataUUID);
        mBGAChar17.setValue(checkData.getBytes());
        mRequestQueue.addWriteCharacteristic(gatt, mBGAChar17);

        // For an open network the passphrase is still written, as zero bytes, and only after the
        // check data.
        if (TextUtils.isEmpty(passWord)) {
            BluetoothGattCharacteristic mBGAChar18 = GattUtils.getCharacteristic(gatt,
                    WIFI_SERVICE_UUID, WiFiIntroducerConfigNWPassphraseUUID);
            mBGAChar18.setValue(new byte[0]);
            mRequestQueue.addWriteCharacteristic(gatt, mBGAChar18);
        }
        BluetoothGattCharacteristic bgaCheck = GattUtils.getCharacteristic(gatt,
                WIFI_SERVICE_UUID, WiFiIntroducerConfigCharNotifyValueUUID);
        BluetoothGattDescriptor descriptor = GattUtils.getDescriptor(gatt, WIFI_SERVICE_UUID,
                WiFiIntroducerConfigCharNotifyValueUUID, CLIENT_CONFIG_DESCRIPTOR_UUID);

        // Turns on delivery to onCharacteristicChanged on this side at once. The queued descriptor
        // write then asks the device itself to send notifications.
        gatt.setCharacteristicNotification(bgaCheck, true);
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        // The notification enable is queued last, so it is written after all the network fields.
        mRequestQueue.addWriteDescriptor(gatt, descriptor);
        // Nothing is sent until execute(), so every write above reaches the device in the order it
        // was added.
        mRequestQueue.execute();

    }


    // //////////////////////////////////////////////////////////////////////////////////////
    //
    // Process read and write commands
    //
    // //////////////////////////////////////////////////////////////////////////////////////

    private void processCharacteristicRead(
            final Activity context, final BluetoothGattCharacteristic characteristic) {

        // The callback's characteristic is read later on the UI thread. Its value is whatever the
        // object holds when the runnable runs.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each branch is chosen by UUID. A UUID with no branch is logged as received and
                // otherwise ignored.
                UUID uuid = characteristic.getUuid();
                Log.d(TAG, "read callback uuid: " + uuid);
                if (MANUFACTURER_NAME_UUID.equals(uuid)) {
                    Log.d(TAG, "MANUFACTURER_NAME_UUID");
                    String value = characteristic.getStringValue(0);
                    Log.d(TAG, value);
                } else if (MODEL_NUMBER_UUID.equals(uuid)) {
                    Log.d(TAG, "MODEL_NUMBER_UUID");
                    String value = characteristic.getStringValue(0);
                    Log.d(TAG, value);
                } else if (SYSTEM_ID_UUID.equals(uuid)) {
                    Log.d(TAG, "SYSTEM_ID_UUID");
                    //value char[] 0 - 7
                    byte[] data = characteristic.getValue();
                    if (data != null && data.length > 0) {
                        // Each branch gets its value from GattUtils, which builds a long from up
                        // to eight bytes starting at offset 0.
                        long systemId = GattUtils.unsignedBytesToLong(data, 8,
                                0);
                        // The low 40 bits form the second part and bits 40 to 63 form the first.
                        // For example, 0x0011223344556677 gives an OUI of 0x001122 and a low part
                        // of 0x3344556677, which prints as "001122 3344556677".
                        long macAddr = (systemId & 0xffffffffffL);
                        StringBuilder fmtMac = new StringBuilder();
                        long oui = ((systemId >> 40) & 0xffffff);
                        // %06X and %010X left-pad with zeros, so the two parts are always 6 and 10
                        // hex digits long.
                        fmtMac.append(String.format("%06X", oui));
                        fmtMac.append(" ").append(String.format("%010X", macAddr));
                        Log.d(TAG, fmtMac.toString());
                    }
                } else if (BATTERY_LEVEL_UUID.equals(uuid)) {
                    Log.d(TAG, "BATTERY_LEVEL_UUID");
                    int batteryLevel = characteristic.getIntValue(
                            BluetoothGattCharacteristic.FORMAT_UINT8, 0);
                    Log.d(TAG, String.valueOf(batteryLevel));
                } else if (WiFiIntroducerConfigCharNotifyValueUUID.equals(uuid)) {
                    Log.d(TAG, "WiFiIntroducerConfigCharNotifyValueUUID");
                    // The notify value and the security value are both decoded as one unsigned
                    // byte at offset 0.
                    int value = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
                    Log.d(TAG, "characteristic.getValue(): " + value);
                } else if (WiFiIntroducerConfigNWSecurityUUID.equals(uuid)) {
                    Log.d(TAG, "WiFiIntroducerConfigNWSecurityUUID");
                    int value = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
                    Log.d(TAG, "characteristic.getValue(): " + value);
                } else if (WiFiIntroducerConfigNWSSIDUUID.equals(uuid)) {
                    Log.d(TAG, "WiFiIntroducerConfigNWSSIDUUID");
                    String value = characteristic.getStringValue(0);
                    Log.d(TAG, "characteristic.getValue(): " + value);
                } else if (WiFiIntroducerConfigNWPassphraseUUID.equals(uuid)) {
                    Log.d(TAG, "WiFiIntroducerConfigNWPassphraseUUID");
                    String value = characteristic.getStringValue(0);
                    // Like the password in writeWifiCharacteristic, the passphrase is masked and
                    // only its emptiness is logged.
                    Log.d(TAG, "characteristic.getValue(): " + (TextUtils.isEmpty(value) ? "" : "***"));
                } else if (WiFiIntroducerConfigCheckDataUUID.equals(uuid)) {
                    Log.d(TAG, "WiFiIntroducerConfigCheckDataUUID");
                    String value = characteristic.getStringValue(0);
                    Log.d(TAG, "characteristic.getValue(): " + value);
                } else if (DEVICE_NAME_UUID.equals(uuid)) {
                    Log.d(TAG, "DEVICE_NAME_UUID");
                    String value = characteristic.getStringValue(0);
                    Log.d(TAG, "characteristic.getValue(): " + value);
                }
            }
        });
    }

    private void processCharacteristicWrite(Activity context,
                                            final BluetoothGattCharacteristic characteristic) {

        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });

    }

    private void processDescriptorRead(Activity context,
                                       final BluetoothGattDescriptor descriptor, final BluetoothGatt mPickedDeviceGatt) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UUID uuid = descriptor.getUuid();
                // Only the client-config descriptor is acted on. Other descriptor reads are
                // ignored.
                if (CLIENT_CONFIG_DESCRIPTOR_UUID.equals(uuid)) {
                    // The value is read as two bytes. ENABLE_NOTIFICATION_VALUE (0x01 0x00) is
                    // nonzero in either byte order and passes the > 0 test, while 0x00 0x00 does
                    // not.
                    long value = GattUtils.unsignedBytesToLong(
                            descriptor.getValue(), 2, 0);
                    int notificationState = (int) value;
                    Log.d(TAG, "notificationState = " + notificationState);
                    // Acts only while the flag armed at connect is set, so at most one such read
                    // per connection report turns notifications on.
                    if (mSyncNotificationSetting && notificationState > 0) {
                        Log.d(TAG, "setCharacteristicNotification true ");
                        // The flag is cleared before the call below, so a later descriptor read
                        // will not repeat it.
                        mSyncNotificationSetting = false;
                        BluetoothGattCharacteristic characteristic =
                                GattUtils.getCharacteristic(mPickedDeviceGatt,
                                        Constants.WIFI_SERVICE_UUID, Constants.WiFiIntroducerConfigCharNotifyValueUUID);
                        // The descriptor shows the device already sends notifications. This call
                        // turns on delivery in this BluetoothGatt so onCharacteristicChanged
                        // fires.
                        mPickedDeviceGatt.setCharacteristicNotification(
                                characteristic, true);
                    }
                }
            }
        });
    }

    private void processDescriptorWrite(Activity context,
                                        BluetoothGattDescriptor descriptor) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    /**
     * Characteristic notification: logs the string value of the changed characteristic on the UI thread.
     */
    private void processCharacteristicNotification(
            Activity context, final BluetoothGattCharacteristic characteristic) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Notifications are decoded as a string from offset 0, whatever the
                // characteristic.
                String value = characteristic.getStringValue(0);
                Log.d(TAG, "processCharacteristicNotification: " + value);
            }
        });
    }

    private void processConnectionStateChanged(Activity context,
                                               final boolean isConnected, final boolean hasError, final BluetoothGatt gatt) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                boolean down = hasError;
                // The listener is called on the UI thread with the device and the flag, both for a
                // new connection and for every disconnect or error.
                mBleCallback.onConnectState(gatt.getDevice(), isConnected);
                if (isConnected) {
                    // Arming happens before readEverything queues any request, so a later
                    // client-config descriptor read on this connection already sees the flag set.
                    mSyncNotificationSetting = true;
                    readEverything(gatt);
                }
            }
        });
    }
}
