/*
 * Singleton that drives classic Bluetooth for the speaker client. It looks up the adapter, runs
 * discovery and bonding, connects either an RFCOMM socket on the SPP UUID or the A2DP profile, and
 * writes newline-ended text commands to the socket. Callers first call init with a context, then
 * register for broadcast callbacks through BluetoothBroadcastReceiver, and call requestA2dpProxy
 * so ProfileServiceListener can fill in a2dp; until init finds an adapter, many methods return
 * early. Failed socket connects retry on new threads through RetryConnectTask, while failed A2DP
 * connects retry on the UI thread after 3 seconds, each with its own counter, and results go to
 * connectionListener.
 */
package com.aldazo.evtaria.speakerclient.ui.connect.b;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.aldazo.evtaria.xmlogin.loginflow.handler.UiThreadHandler;
import com.sylador.ting.android.smartdevice.util.BluetoothUtil;
import com.ximalaya.ting.android.xdeviceframework.BaseApplication;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * 经典蓝牙连接管理器
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2) public class BluetoothConnectManager {

    /**
     * Shared with the receiver and the profile listener so that all Bluetooth log lines use one
     * tag.
     */
    static final String TAG = "BltManager";

    /**
     * Standard Serial Port Profile UUID; both connect paths create RFCOMM sockets with it, so the
     * remote device must publish that service record.
     */
    public static UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private BluetoothManager bluetoothManager; // 蓝牙管理器
    private BluetoothAdapter adapter; // 蓝牙适配器
    /**
     * Replaced by every connectSocket and connect2 call after the previous socket is closed;
     * connectSocket keeps it only when it is still connected to the same address and name.
     */
    private BluetoothSocket socket; // 当前连接的socket

    /**
     * Set and cleared only by ProfileServiceListener; while it is null, connect2 logs and makes no
     * connection attempt.
     */
    BluetoothA2dp a2dp; // 经典蓝牙连接profile

    /**
     * Cleared by unregister; the receiver checks it for null before each call.
     */
    BluetoothStateListener eventListener; // 蓝牙搜索事件回调
    ConnectListener connectionListener; // 蓝牙连接事件回调

    /**
     * socketRetries counts connectSocket failures and resets on success or after giving up. bltRetries counts
     * connect2 failures and resets on success or after giving up.
     */
    private int socketRetries = 0;
    private int bltRetries = 0;

    /**
     * 蓝牙广播接收者
     */
    private final BroadcastReceiver receiver = new BluetoothBroadcastReceiver(this);

    /**
     * 单例
     */
    private static class SingletonHolder {
        /**
         * Created on the first getInstance call, through the holder class's lazy and thread-safe
         * class initialization.
         */
        private final static BluetoothConnectManager instance;

        static {
            AppMethodBeat.i(84177);
            instance = new BluetoothConnectManager();
            AppMethodBeat.o(84177);
        }
    }

    /**
     * 获取蓝牙连接管理者实例
     *
     * @return
     */
    public static BluetoothConnectManager getInstance() {
        AppMethodBeat.i(84260);
        BluetoothConnectManager instance = SingletonHolder.instance;
        AppMethodBeat.o(84260);
        return instance;
    }

    /**
     * 初始化蓝牙管理器和蓝牙适配器
     */
    public void init(Context context) {
        AppMethodBeat.i(84264);
        // Runs only once: after a successful lookup, later calls return at once, even with a
        // different context. With a null context or no Bluetooth service, both fields stay null,
        // and a later call can try again.
        if (bluetoothManager != null) {
            AppMethodBeat.o(84264);
            return;
        }

        // 蓝牙管理器
        if (context != null) {
            bluetoothManager =
                    (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        }
        if (bluetoothManager != null) {
            // 蓝牙适配器
            adapter = bluetoothManager.getAdapter();
        }
        AppMethodBeat.o(84264);
    }

    /**
     * 注册蓝牙广播接收器等
     *
     * @param context               context
     * @param bluetoothStateListener 蓝牙扫描搜索事件回调
     */
    public void register(Context context, BluetoothStateListener bluetoothStateListener) {
        AppMethodBeat.i(84268);
        // 设置事件回调
        this.eventListener = bluetoothStateListener;

        // 设置广播信息过滤
        IntentFilter intentFilter = new IntentFilter();
        // 配对蓝牙设备
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        // Scan mode changes and discovery start are in the filter, but the receiver has no branch
        // for them, so those broadcasts are only logged.
        intentFilter.addAction(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED);
        // 蓝牙设备发现
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        // 连接蓝牙设备
        intentFilter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        // 注册广播接收者
        context.registerReceiver(receiver, intentFilter);

        AppMethodBeat.o(84268);
    }

    /**
     * 注销蓝牙广播接收器等
     *
     * @param context
     */
    public void unregister(Context context) {
        AppMethodBeat.i(84276);
        // The platform throws IllegalArgumentException if the receiver is not registered with this
        // context, for example when unregister is called twice without a register in between.
        context.unregisterReceiver(receiver); // 取消注册的蓝牙广播器
        if (eventListener != null) {
            eventListener = null;
        }
        AppMethodBeat.o(84276);
    }

    /**
     * 订阅传统蓝牙proxy
     */
    public void requestA2dpProxy() {
        AppMethodBeat.i(84270);
        if (adapter != null) {
            // The proxy arrives later in ProfileServiceListener.onServiceConnected, so a2dp can
            // still be null right after this returns.
            adapter.getProfileProxy(BaseApplication.mAppInstance, profileListener,
                    BluetoothProfile.A2DP);
        }
        AppMethodBeat.o(84270);
    }

    /**
     * profileListener
     */
    private final BluetoothProfile.ServiceListener profileListener = new ProfileServiceListener(this);

    /**
     * 返回当前蓝牙连接的socket
     *
     * @return
     */
    public BluetoothSocket getSocket() {
        return socket;
    }

    /**
     * 返回是否搜索设备中
     *
     * @return
     */
    public synchronized boolean isSearching() {
        AppMethodBeat.i(84313);
        if (adapter == null) {
            AppMethodBeat.o(84313);
            return false;
        }
        boolean discovering = adapter.isDiscovering(); // 是否搜索设备中
        AppMethodBeat.o(84313);
        return discovering;
    }

    /**
     * 开始搜索蓝牙
     */
    public synchronized void startSearch() {
        AppMethodBeat.i(84314);
        Log.i(TAG, "startSearchBltDevice()");
        // Does nothing when there is no adapter or when BluetoothUtil.isEnabled reports that
        // Bluetooth is off.
        if (adapter == null || !BluetoothUtil.isEnabled()) {
            AppMethodBeat.o(84314);
            return;
        }
        // 如果当前正在搜索，取消搜索
        if (adapter.isDiscovering()) {
            // A running discovery is cancelled first, so the scan starts over.
            stopSearch();
        }
        Log.i(TAG, "本机蓝牙地址：" + adapter.getAddress());
        // Results arrive later as ACTION_FOUND broadcasts, and the scan ends with
        // ACTION_DISCOVERY_FINISHED; BluetoothBroadcastReceiver handles both.
        adapter.startDiscovery(); // 开始搜索蓝牙
        AppMethodBeat.o(84314);
    }

    /**
     * 停止搜索蓝牙
     */
    public void stopSearch() {
        AppMethodBeat.i(84316);
        Log.i(TAG, "stopSearchBltDevice()");
        if (adapter == null) {
            AppMethodBeat.o(84316);
            return;
        }
        if (adapter.isDiscovering()) {
            boolean cancelDiscovery = adapter.cancelDiscovery(); // 停止搜索
            Log.i(TAG, "stopSearchBltDevice cancelFlag = " + cancelDiscovery);
        }
        AppMethodBeat.o(84316);
    }

    private BluetoothConnectManager() {
        AppMethodBeat.i(84258);
        AppMethodBeat.o(84258);
    }

    /**
     * 重试连接设备
     *
     * @param address
     */
    private void retryConnect(String address) {
        AppMethodBeat.i(84307);
        Log.i(TAG, "retryConnectBlt()");
        bltRetries++;

        // The third failure gives up: bltRetries goes to 1 and then 2, each with a delayed retry,
        // and at 3 it resets to 0 and reports onConnectFailed. connect2 therefore runs at most
        // three times for an address that keeps failing.
        if (bltRetries >= 3) {
            bltRetries = 0;
            Log.e(TAG, "该蓝牙已连接失败超过3次，直接回调连接失败");
            if (connectionListener != null) {
                connectionListener.onConnectFailed(address);
            }
            AppMethodBeat.o(84307);
            return;
        }

        // 3秒后再次请求连接
        Log.e(TAG, "该蓝牙连接失败，3秒后重试，当前重连次数：" + bltRetries);
        // The retry runs on the UI thread after 3000 ms; nothing here cancels it once it is
        // posted.
        UiThreadHandler.postDelayed(() -> {
            AppMethodBeat.i(84336);
            connect2(address);
            AppMethodBeat.o(84336);
        }, 3000L);
        AppMethodBeat.o(84307);
    }

    /**
     * 初始化蓝牙设备进行连接，保存socket
     *
     * @param device  蓝牙设备
     * @param handler 消息处理
     */
    final void connectSocket(BluetoothDevice device, Handler handler) {
        AppMethodBeat.i(84289);
        try {
            // An open socket to a device with the same address and name is kept and reported as
            // connected; any other existing socket is closed before a new one is created.
            if (socket != null) {
                BluetoothDevice connectedDevice = socket.getRemoteDevice();
                if (socket.isConnected() &&
                        connectedDevice.getAddress().equals(device.getAddress()) &&
                        connectedDevice.getName().equals(device.getName())) {
                    Log.i(TAG, "Socket 已经连接");
                    Message msg = new Message();
                    // Message what 4 with the device as obj is the success signal; this method
                    // sends it on both the reuse path and the fresh-connect path.
                    msg.what = 4;
                    msg.obj = device;
                    handler.sendMessage(msg);
                    socketRetries = 0;
                    AppMethodBeat.o(84289);
                    return;
                } else {
                    socket.close();
                }
            }

            socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
            if (socket == null) {
                AppMethodBeat.o(84289);
                return;
            }
            // With a null handler, the new socket is created but never connected, and no retry
            // starts.
            if (handler != null) {
                //链接之前，先停止搜索
                Log.d(TAG, "开始连接...");
                // Discovery is stopped before the socket connect begins.
                if (adapter.isDiscovering()) {
                    adapter.cancelDiscovery();
                }
                if (!getSocket().isConnected()) {
                    //调用connect方法，进行链接
                    getSocket().connect();
                } else {
                    Log.d(TAG, "已经链接");
                }
                Message msg = new Message();
                msg.what = 4;
                msg.obj = device;
                handler.sendMessage(msg);
                socketRetries = 0;
            }
        } catch (Exception e) {
            Log.d(TAG, "...链接失败");
            retryConnectSocket(device, handler);
            e.printStackTrace();
        }
        AppMethodBeat.o(84289);
    }

    /**
     * 重试连接socket
     *
     * @param device
     * @param handler
     */
    private void retryConnectSocket(BluetoothDevice device, Handler handler) {
        AppMethodBeat.i(84292);
        socketRetries++;
        // 最多三次连接机会
        if (socketRetries > 3) {
            socketRetries = 0;
            if (connectionListener != null) {
                connectionListener.onConnectFailed(device.getAddress());
            }
            AppMethodBeat.o(84292);
            return;
        }

        // 尝试进行再次连接
        new Thread(new RetryConnectTask(this, device, handler)).start();
        AppMethodBeat.o(84292);
    }

    /**
     * 设置连接事件回调
     *
     * @param connectionListener
     */
    public void setConnectionListener(ConnectListener connectionListener) {
        this.connectionListener = connectionListener;
    }

    /**
     * 获取已配对的蓝牙
     *
     * @return
     */
    public List<BluetoothDevice> getBondedDevices() {
        AppMethodBeat.i(84283);
        if (adapter == null) {
            AppMethodBeat.o(84283);
            // Returns null when there is no adapter. getEvtariaDevices turns that into an empty
            // list.
            return null;
        }

        ArrayList<BluetoothDevice> remoteDevices = new ArrayList<>();
        Set<BluetoothDevice> bondDevices = adapter.getBondedDevices();
        // Copied into a new ArrayList, so callers can change the returned list without affecting
        // the adapter's set.
        remoteDevices.addAll(bondDevices);
        AppMethodBeat.o(84283);
        return remoteDevices;
    }

    /**
     * 通过a2dp代理连接指定地址的设备，失败时重试
     */
    public void connect2(String address) {
        AppMethodBeat.i(84303);
        Log.i(TAG, "startConnect: removeAddress=" + address);

        if (adapter == null) {
            AppMethodBeat.o(84303);
            return;
        }

        try {
            // getRemoteDevice throws IllegalArgumentException for a malformed address, which lands
            // in the catch below and counts as a failed attempt.
            BluetoothDevice remoteDevice = adapter.getRemoteDevice(address);
            if (socket != null) {
                socket.close();
            }
            // The socket is only created here, not connected; the connection attempt in this
            // method goes through the A2DP proxy.
            socket = remoteDevice.createRfcommSocketToServiceRecord(SPP_UUID);
            if (a2dp != null) {
                Log.i(TAG, "startConnect,通过代理的方式去连接");
                boolean b = BluetoothUtil.connectA2dp(remoteDevice, a2dp);
                // A true result resets bltRetries; a false result counts as a failure in the same
                // way an exception does.
                if (b) {
                    Log.i(TAG, "经典蓝牙已经连接成功，等待蓝牙广播回调...");
                    bltRetries = 0;
                } else {
                    Log.i(TAG, "经典蓝牙连接失败，尝试重试");
                    retryConnect(address);
                }
            } else {
                // Without the A2DP proxy, no attempt or retry is made and no listener is told.
                Log.e(TAG, "无法连接经典蓝牙，请用户手动连接");
            }
        } catch (Exception e) {
            Log.e(TAG, "当前蓝牙连接失败，errorMsg=" + e.getMessage());
            retryConnect(address);
        }
        AppMethodBeat.o(84303);
    }

    /**
     * 配对指定的蓝牙设备
     *
     * @param device  蓝牙设备
     * @param handler handler
     */
    public void createBond(BluetoothDevice device, Handler handler) {
        AppMethodBeat.i(84294);
        Log.i(TAG, "createBond: deviceName=" + device.getName());
        // adapter is used here without a null check, so init must already have found an adapter.
        if (adapter.isDiscovering()) {
            //配对更新在没有搜索更新前，清理搜索
            stopSearch();
        }
        // An unbonded device only starts bonding; the result comes back as a bond-state broadcast,
        // and this method does not connect afterwards. A device that is already bonding matches
        // neither branch and is left alone.
        if (device.getBondState() == BluetoothDevice.BOND_NONE) {
            //此时可以调用此方法，动态进行配对
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                device.createBond();
            }
        } else if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
            BluetoothDevice adapterRemoteDevice = adapter.getRemoteDevice(device.getAddress());
            // The device is looked up again through the adapter by address, then connected on the
            // caller's thread.
            connectSocket(adapterRemoteDevice, handler);
        }
        AppMethodBeat.o(84294);
    }

    public List<BluetoothDevice> getEvtariaDevices() {
        AppMethodBeat.i(84287);
        List<BluetoothDevice> bondedDevices = getBondedDevices();
        List<BluetoothDevice> devices = new ArrayList<>();
        if (bondedDevices == null) {
            AppMethodBeat.o(84287);
            return devices;
        }

        for (BluetoothDevice device : bondedDevices) {
            String name = device.getName();
            // Devices with a null or empty name are skipped, because the prefix check below needs
            // a name.
            if (TextUtils.isEmpty(name)) {
                continue;
            }

            // 小雅- 开头的才是
            if (name.startsWith("小雅-")) {
                devices.add(device);
            }
        }
        AppMethodBeat.o(84287);
        return devices;
    }

    /**
     * 处理前端可控制选项
     */
    public void handleCommand(Context context, int which) {
        AppMethodBeat.i(84309);
        // Each code maps to one action: 400 enables and 401 disables the adapter, 402 starts
        // discovery, 403 asks the user to make this phone discoverable, and 404 closes the socket.
        // Any other value does nothing.
        switch (which) {
            case 400:
                if (adapter != null) {
                    adapter.enable();
                }
                break;
            case 401:
                if (adapter != null) {
                    adapter.disable();
                }
                break;
            case 402:
                startSearch();
                break;
            case 403:
                Intent discoverableIntent =
                        new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
                discoverableIntent
                        .putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 300);
                context.startActivity(discoverableIntent);
                break;
            case 404:
                try {
                    if (getSocket() != null) {
                        // Closing leaves the field set, so getSocket still returns the closed
                        // socket afterwards.
                        getSocket().close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
        AppMethodBeat.o(84309);
    }

    /**
     * 向已连接的对象发送指令
     */
    public void sendMessage(String order) {
        AppMethodBeat.i(84324);
        // A null socket or empty text sends nothing. Each command gets a trailing newline and is
        // written as UTF-8; for example, "vol" goes out as the four bytes v, o, l and \n.
        if (getSocket() == null || TextUtils.isEmpty(order)) {
            AppMethodBeat.o(84324);
            return;
        }
        try {
            order += "\n";
            OutputStream outputStream = socket.getOutputStream();
            outputStream.write(order.getBytes("utf-8"));
            outputStream.flush();
            Log.d(TAG, "send  success:");
        } catch (IOException e) {
            // Write failures are caught and printed here, so the caller gets no signal that the
            // command was lost.
            e.printStackTrace();
        }
        AppMethodBeat.o(84324);
    }

    public void enableBluetooth(Context context) {
        AppMethodBeat.i(84311);
        if (adapter != null) {
            // The system enable dialog is shown only when the adapter is off;
            // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start it.
            if (!adapter.isEnabled()) {
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } else {
            Log.i(TAG, "该手机不支持蓝牙");
        }
        AppMethodBeat.o(84311);
    }

    /**
     * Called by BluetoothBroadcastReceiver for bond state none, bonding and bonded, each device
     * found, the end of discovery, and adapter state changes.
     */
    public interface BluetoothStateListener {
        void onBltNone(BluetoothDevice device);

        void onBltIng(BluetoothDevice device);

        void onBltEnd(BluetoothDevice device);

        void onBluetoothDevice(BluetoothDevice device);

        void onBltSearchEnd();

        void onBltStateChanged();
    }

    public interface ConnectListener {
        /**
         * blueConnectState is the raw connection-state extra from the broadcast; onConnectFailed
         * receives the address after either retry loop gives up.
         */
        void onConnectionStateChanged(BluetoothDevice device, int blueConnectState);

        void onConnectFailed(String address);
    }
}
