/*
 * Sends a Wi-Fi configuration, turned into JSON, to a nearby speaker over a Bluetooth RFCOMM
 * socket. startConnect first gives the known devices (the bonded ones gathered in the constructor)
 * to a background ConnectRunnable and starts its thread. It then registers the broadcast receiver
 * and begins discovery; found devices collect in the shared mBluetoothDevices set and are pushed
 * into the runnable's own copy when discovery finishes. The runnable keeps cycling through its
 * copy, trying a handshake on each device, until one succeeds or stopConnect raises its flag, then
 * reports the outcome through the callback on its own thread. Without a Bluetooth adapter the
 * constructor stops early and both public methods return doing nothing.
 */
package com.aldazo.evtaria.speakerclient.m.smartconfig.connect;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.diagnostics.AppLogger;
import com.aldazo.evtaria.speakerclient.m.smartconfig.data.WifiConfig;
import com.aldazo.evtaria.speakerclient.m.smartconfig.processor.IAction;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class BluetoothConnect implements ISmartConfigConnect {

    private static final String TAG = "BluetoothConnect";

    /**
     * Set by stopConnect and cleared by startConnect; while it is set, the receiver ignores every
     * broadcast.
     */
    private boolean isDestroy;

    private BluetoothAdapter mBluetoothAdapter;

    /**
     * Bonded devices plus discovered unbonded devices whose name starts with EVTARIA; being a
     * HashSet, a device reported twice is kept once. The receiver adds to it, and the connect
     * thread only ever sees copies made through setBluetoothDevices.
     */
    private Set<BluetoothDevice> mBluetoothDevices;

    private IntentFilter mIntentFilter;

    /**
     * Guards safeUnregisterReceiver so unregisterReceiver, which throws for a receiver that is not
     * registered, runs at most once per registration.
     */
    private boolean isRegisterBluetoothReceiver;

    /**
     * True once discovery has finished and the receiver has already unregistered itself, so
     * stopConnect does not unregister it again.
     */
    private boolean isFoundCompleted;

    private final Context mContext;

    private BluetoothClient mBluetoothClient;

    /**
     * Handles the three actions set up in initBluetoothStateFilter: it collects matching devices,
     * forwards the set to the connect thread when discovery ends, and restarts discovery once the
     * adapter reports it is on.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AppMethodBeat.i(60094);
            if (isDestroy) {
                AppMethodBeat.o(60094);
                return;
            }
            String action = intent.getAction();

            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                //从Intent里面获取发现的蓝牙设备
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                String deviceName = device.getName();
                AppLogger.debug(TAG, String.format("found bluetooth devices: device name = %s, address = %s",
                        deviceName, device.getAddress()));
                // Bonded devices are already in the set from initAlreadyBoundDevices, so only
                // unbonded ones whose name starts with EVTARIA are added; a device without a name
                // is skipped.
                if (device.getBondState() != BluetoothDevice.BOND_BONDED &&
                        deviceName != null &&
                        deviceName.startsWith("EVTARIA")) {
                    AppLogger.info(TAG, String.format(
                            "found bluetooth devices: device name = %s, address = %s",
                            deviceName, device.getAddress()));
                    mBluetoothDevices.add(device);
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                AppLogger.debug( TAG, "discovery finished,start connect bluetooth server");
                // 当搜索结束的时候，关闭蓝牙的搜索
                mBluetoothAdapter.cancelDiscovery();
                // Passes the whole set, bonded and newly found, so the connect loop's next pass
                // also tries the new devices.
                updateDevices(mBluetoothDevices);

                isFoundCompleted = true;
                // The receiver is removed after one discovery round; no further devices are
                // collected until startConnect runs again.
                safeUnregisterReceiver();
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // 蓝牙开启完成后再开始搜索
                if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR) == BluetoothAdapter.STATE_ON) {
                    // discoveryDevices may call enable() and startDiscovery() back to back while
                    // the adapter is still turning on, so discovery is started again once the
                    // adapter actually reports STATE_ON.
                    mBluetoothAdapter.startDiscovery();
                }
            }
            AppMethodBeat.o(60094);
        }
    };

    public BluetoothConnect(Context context) {
        AppMethodBeat.i(60203);
        mContext = context;
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter(); // 获取本地蓝牙适配器，即蓝牙设备
        // A null adapter means no Bluetooth hardware; every other field then stays null, which is
        // why startConnect and stopConnect check the adapter before using them.
        if (mBluetoothAdapter == null) {
            AppLogger.error(TAG, "current devices not support Bluetooth,BluetoothConnect initPage failed !");
            AppMethodBeat.o(60203);
            return;
        }

        mBluetoothClient = new BluetoothClient();
        mBluetoothDevices = new HashSet<>();
        initAlreadyBoundDevices();
        initBluetoothStateFilter();
        AppMethodBeat.o(60203);
    }

    /*
     * 获取已经配对的蓝牙
     */
    private void initAlreadyBoundDevices() {
        AppMethodBeat.i(60206);
        Set<BluetoothDevice> devices = mBluetoothAdapter.getBondedDevices();
        mBluetoothDevices.addAll(devices);
        AppLogger.info(TAG, "mBluetoothDevices =  " + mBluetoothDevices.toString());
        AppMethodBeat.o(60206);
    }

    /**
     * 设置广播信息过滤
     */
    private void initBluetoothStateFilter() {
        AppMethodBeat.i(60209);
        mIntentFilter = new IntentFilter(BluetoothDevice.ACTION_FOUND); //搜索发现设备
        mIntentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED); //扫描结束
        mIntentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED); //蓝牙状态变化
        AppMethodBeat.o(60209);
    }

    @Override
    public void startConnect(@NonNull WifiConfig smartConfigInfo, IAction.IAction1<Boolean> callback) {
        AppMethodBeat.i(60212);
        AppLogger.debug(TAG, "startConnect");

        if (mBluetoothAdapter == null) {
            AppLogger.error(TAG, "BluetoothConnect not initPage");
            AppMethodBeat.o(60212);
            return;
        }

        // Cleared so the receiver reacts to broadcasts again after an earlier stopConnect.
        isDestroy = false;

        // The config travels as its Gson JSON string, and that string is exactly what the runnable
        // writes to the socket.
        String smartConfigInfoJson = new Gson().toJson(smartConfigInfo);
        AppLogger.info(TAG, "smartConfigInfo = " + smartConfigInfo);

        // Order matters: the thread starts at once with the bonded devices, and discovery only
        // later adds found ones through updateDevices.
        connect(smartConfigInfoJson, callback);
        discoveryDevices();
        AppMethodBeat.o(60212);
    }

    @Override
    public void stopConnect() {
        AppMethodBeat.i(60215);
        AppLogger.debug(TAG, "stopConnect");

        if (mBluetoothAdapter == null) {
            AppLogger.error(TAG, "BluetoothConnect not initPage");
            AppMethodBeat.o(60215);
            return;
        }

        isDestroy = true;

        // If discovery already finished, the receiver unregistered itself; otherwise it is removed
        // here.
        if (!isFoundCompleted) {
            safeUnregisterReceiver();
        }

        // Only raises the runnable's flag; the thread sees it at its next check after the current
        // socket attempt returns, waits its 4 s pause and then calls the callback.
        mBluetoothClient.destroy();
        AppMethodBeat.o(60215);
    }

    private void discoveryDevices() {
        AppMethodBeat.i(60219);
        //判断蓝牙是否开启
        if (!mBluetoothAdapter.isEnabled()) {
            //开启蓝牙
            AppLogger.info(TAG, "enable bluetooth ");
            mBluetoothAdapter.enable();
        }

        AppLogger.info(TAG, "start discoveryDevices");

        // 注册广播
        mContext.registerReceiver(mReceiver, mIntentFilter);
        // Both flags are set right after registering so that stopConnect or the discovery-finished
        // branch knows the receiver must still be removed.
        isRegisterBluetoothReceiver = true;
        isFoundCompleted = false;
        // 开始搜索蓝牙，是异步操作
        mBluetoothAdapter.startDiscovery();
        AppMethodBeat.o(60219);
    }

    private void connect(String smartConfigInfo, IAction.IAction1<Boolean> callback) {
        AppMethodBeat.i(60223);
        AppLogger.debug(TAG, "connect");
        // Passes the shared set; setBluetoothDevices copies it, so devices the receiver adds later
        // reach the thread only through updateDevices.
        mBluetoothClient.start(mBluetoothDevices, smartConfigInfo, callback);
        AppMethodBeat.o(60223);
    }

    private void safeUnregisterReceiver() {
        AppMethodBeat.i(60221);
        if (isRegisterBluetoothReceiver) {
            mContext.unregisterReceiver(mReceiver);
            isRegisterBluetoothReceiver = false;
        }
        AppMethodBeat.o(60221);
    }

    private void updateDevices(Set<BluetoothDevice> bluetoothDevices) {
        AppMethodBeat.i(60225);
        AppLogger.info(TAG, "updateDevices bluetoothDevices =  " + bluetoothDevices.toString());
        mBluetoothClient.updateBluetoothDevices(bluetoothDevices);
        AppMethodBeat.o(60225);
    }

    /**
     * Owns one ConnectRunnable for its whole life; each start call resets the runnable's fields
     * and starts a new Thread on it.
     */
    private static class BluetoothClient {

        /**
         * Service record UUID the speaker must be listening on for
         * createRfcommSocketToServiceRecord to connect.
         */
        private static final UUID UUID_ASSISTED_CONNECTION = UUID
                .fromString("CFFE7361-A146-47EC-BD4E-914863638FBF");

        /**
         * Marks the end of a message in both directions: reading stops at this line, and it is
         * written after the config.
         */
        private static final String EXIT_STREAM_SYMBOL = "#exit_smartconfig#";

        private ConnectRunnable mConnectRunnable;

        private static class ConnectRunnable implements Runnable {
            /**
             * Guarded by synchronizing on itself, because the main thread replaces its contents
             * while run copies it before each pass.
             */
            private Set<BluetoothDevice> mBluetoothDeviceSet;
            private String mWifiInfo;
            /**
             * Written from the caller's thread and read by the connect thread, hence volatile.
             */
            private volatile boolean hasDestroy;
            private IAction.IAction1<Boolean> mCallback;

            private ConnectRunnable() {
                AppMethodBeat.i(60109);
                mBluetoothDeviceSet = new HashSet<>();
                AppMethodBeat.o(60109);
            }

            /**
             * Each pass tries every device in a snapshot, waiting 2 s after each failure, then
             * waits 4 s before the next pass; three unreachable devices give 3 × 2 s + 4 s = 10 s
             * of sleeping per pass, plus connect time.
             */
            @Override
            public void run() {
                AppMethodBeat.i(60125);
                boolean hasConnectSucceed = false;
                do {
                    Set<BluetoothDevice> devices;
                    synchronized (mBluetoothDeviceSet) {
                        // Copying under the lock lets updateBluetoothDevices replace the set
                        // mid-pass without disturbing this iteration.
                        devices = new HashSet<>(mBluetoothDeviceSet);
                    }
                    for (BluetoothDevice device : devices) {
                        hasConnectSucceed = communication(device);
                        AppLogger.info(TAG, String.format("hasConnectSucceed = %b,hasDestroy = %b",
                                hasConnectSucceed, hasDestroy));
                        if (hasDestroy || hasConnectSucceed) {
                            break;
                        }
                        SystemClock.sleep(2000);
                    }
                    SystemClock.sleep(4000);
                } while (!hasDestroy && !hasConnectSucceed);
                // Runs on the connect thread and gets true only if some device passed the
                // handshake and received the config.
                if (mCallback != null) {
                    mCallback.call(hasConnectSucceed);
                }
                AppMethodBeat.o(60125);
            }

            /**
             * Returns true only when the device sends exactly the greeting and the config and end
             * marker are written without an IOException; a failed connect, read or write gives
             * false.
             */
            private boolean communication(BluetoothDevice device) {
                AppMethodBeat.i(60144);
                boolean result = true;
                BluetoothSocket socket = null;
                BufferedReader reader = null;
                BufferedWriter writer = null;
                try {
                    AppLogger.info(TAG, "start connect bluetooth ,device = " + device.toString());
                    socket = device.createRfcommSocketToServiceRecord(UUID_ASSISTED_CONNECTION);
                    socket.connect();

                    // 读消息
                    StringBuilder allContent = new StringBuilder();
                    reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                    String tMsg;
                    // Lines are joined without separators until the stream ends or the end marker
                    // arrives; lines "#box say hi#" then "#exit_smartconfig#" give verifyMsg "#box
                    // say hi#".
                    while ((tMsg = reader.readLine()) != null && !tMsg.equals(EXIT_STREAM_SYMBOL)) {
                        AppLogger.info(TAG, "line = " + tMsg);
                        allContent.append(tMsg);
                    }
                    String verifyMsg = allContent.toString();
                    AppLogger.warn(TAG, "all content = " + verifyMsg);
                    // Any other content fails, including an empty string when the stream closed
                    // before sending anything.
                    if (!"#box say hi#".equals(verifyMsg)) {
                        AppLogger.error(TAG, String.format(
                                "device [name = %s,address = %s] verify failed,verifyMsg = %s",
                                device.getName(), device.getAddress(), verifyMsg));
                        // 校验失败，直接返回
                        return false;
                    }
                    AppLogger.info(TAG, String.format(
                            "device [name = %s,address = %s] verify succeed,verifyMsg = %s",
                            device.getName(), device.getAddress(), verifyMsg));

                    writer = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream()));
                    AppLogger.info(TAG, "send msg : " + mWifiInfo);
                    writer.write(mWifiInfo);
                    writer.flush();

                    // %n puts the marker on its own line after the JSON, so a reader working line
                    // by line sees it separately.
                    writer.write(String.format("%n%s%n", EXIT_STREAM_SYMBOL));
                    writer.flush();
                    AppLogger.info(TAG, "send exit symbol");

                } catch (IOException e) {
                    AppLogger.error(TAG, "unable to close(),socket during connection failure", e);
                    result = false;
                } finally {
                    // The socket is closed first; exceptions from every close are swallowed, so
                    // they never change result.
                    safeClose(socket);
                    if (writer != null) {
                        try {
                            writer.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    AppMethodBeat.o(60144);
                }
                return result;
            }

            /**
             * Replaces rather than merges, so the caller's set must already hold every device to
             * try.
             */
            private void setBluetoothDevices(@NonNull Set<BluetoothDevice> bluetoothDevices) {
                AppMethodBeat.i(60112);
                synchronized (mBluetoothDeviceSet) {
                    mBluetoothDeviceSet.clear();
                    mBluetoothDeviceSet.addAll(bluetoothDevices);
                }
                AppMethodBeat.o(60112);
            }

            private void setWifiInfo(String wifiInfo) {
                mWifiInfo = wifiInfo;
            }

            private void setHasDestroy(boolean hasDestroy) {
                this.hasDestroy = hasDestroy;
            }

            private void setCallback(IAction.IAction1<Boolean> callback) {
                mCallback = callback;
            }

            private void safeClose(Closeable closeable) {
                AppMethodBeat.i(60148);
                if (closeable != null) {
                    AppLogger.debug(TAG, "safeClose");
                    try {
                        closeable.close();
                    } catch (IOException e) {
                        AppLogger.debug(TAG, String.format("%s close() failed", closeable), e);
                    }
                }
                AppMethodBeat.o(60148);
            }
        }

        private BluetoothClient() {
            AppMethodBeat.i(60169);
            mConnectRunnable = new ConnectRunnable();
            AppMethodBeat.o(60169);
        }

        private void destroy() {
            AppMethodBeat.i(60171);
            mConnectRunnable.setHasDestroy(true);
            AppMethodBeat.o(60171);
        }

        /**
         * The flag is reset before the thread starts, so a run following destroy is not ended at
         * once.
         */
        private void start(@NonNull Set<BluetoothDevice> bluetoothDevices, @NonNull String smartConfigInfo, @NonNull IAction.IAction1<Boolean> callback) {
            AppMethodBeat.i(60175);
            AppLogger.info(TAG, "start -> wifiInfo = " + smartConfigInfo);
            mConnectRunnable.setBluetoothDevices(bluetoothDevices);
            mConnectRunnable.setWifiInfo(smartConfigInfo);
            mConnectRunnable.setHasDestroy(false);
            mConnectRunnable.setCallback(callback);
            new Thread(mConnectRunnable).start();
            AppMethodBeat.o(60175);
        }

        private void updateBluetoothDevices(Set<BluetoothDevice> bluetoothDevices) {
            AppMethodBeat.i(60180);
            mConnectRunnable.setBluetoothDevices(bluetoothDevices);
            AppMethodBeat.o(60180);
        }
    }
}
