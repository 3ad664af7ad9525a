/*
 * Runs a BLE link to one headset: scanning for the advertiser whose payload carries a given MAC,
 * connecting to it, then setting up MTU and notifications. startScanHeadset must find the device
 * before connectBle can run. After onReady, a timer triggers requestMtu, which then enables
 * notifications. A single send thread started in onReady drains queued writes one at a time, gated
 * by isSending. Any disconnect, cancel, timeout, exception or manual disconnect calls
 * resetVariate, which clears the shared device, target address, queues and thread.
 */
package com.sylador.ting.android.smartdevice.tws.protocol;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Build;
import android.text.TextUtils;

import com.sylador.ting.android.smartdevice.tws.blelibrary.Ble;
import com.sylador.ting.android.smartdevice.tws.blelibrary.BleLog;
import com.sylador.ting.android.smartdevice.tws.blelibrary.callback.BleConnectCallback;
import com.sylador.ting.android.smartdevice.tws.blelibrary.callback.BleMtuCallback;
import com.sylador.ting.android.smartdevice.tws.blelibrary.callback.BleNotifyCallback;
import com.sylador.ting.android.smartdevice.tws.blelibrary.callback.BleScanCallback;
import com.sylador.ting.android.smartdevice.tws.blelibrary.callback.BleStatusCallback;
import com.sylador.ting.android.smartdevice.tws.blelibrary.callback.BleWriteCallback;
import com.sylador.ting.android.smartdevice.tws.blelibrary.model.BleDevice;
import com.sylador.ting.android.smartdevice.tws.blelibrary.model.ScanRecord;
import com.sylador.ting.android.smartdevice.tws.blelibrary.utils.ByteUtils;
import com.sylador.ting.android.smartdevice.tws.control.TWSConstants;
import com.sylador.ting.android.smartdevice.tws.control.TWSDataHelper;
import com.sylador.ting.android.smartdevice.tws.control.TWSListeners;
import com.sylador.ting.android.smartdevice.tws.util.TWSByteUtils;

import java.util.LinkedList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 低功耗蓝牙
 */
class BleProtocol implements BluetoothProtocol{

    private static final String TAG = "BleProtocol";
    private final Ble<BleDevice> mBleInstance = Ble.getInstance();
    /**  当前耳机的mac地址 */
    private String mCurMacAddress;
    /**
     * Set only when an advertisement matches mCurMacAddress; connectBle, the writes and the MTU
     * request all act on it, and resetVariate clears it.
     */
    private BleDevice mCurBleDevice;//扫描到的目标BleDevice
    private OnBleReadListener mOnBleReadListener;
    private OnConnectedListener mOnConnectedListener;
    private TWSListeners.OnScanDeviceListener mScanDeviceListener;

    /**
     * Keeps the loop in mSendDataRunnable alive; set true in onReady and false by resetVariate.
     */
    private boolean mRunFlag = false;//发送线程运行标志
    /**
     * True while one queued write awaits its callback, so the send loop never starts a second
     * write before the first succeeds or fails.
     */
    private boolean isSending = false;//初始发送默认为false
    /**
     * Addresses already rejected by isSameHeadset, so each is checked once per scan; cleared when
     * the target is found, the scan stops or fails, or on reset.
     */
    private final LinkedList<String> mScanBleList = new LinkedList<>();//扫描到的蓝牙列表
    private final ConcurrentLinkedQueue<byte[]> mLinkedQueue = new ConcurrentLinkedQueue<>();//发送队列
    private ExecutorService mSingleExecutor;//发送队列线程
    /*------------------扫描BLE数据回调------------------*/
    private final BleScanCallback<BleDevice> bleScanCallback = new BleScanCallback<BleDevice>() {
        @Override
        public void onStop() {
            super.onStop();
            BleLog.i(TAG, "onStop()");

            // Failure is reported only if the scan ended without a match; after a match
            // mCurBleDevice is already set.
            if (mCurBleDevice == null && mScanDeviceListener != null) {
                mScanBleList.clear();
                mScanDeviceListener.onScanFailed(2009);//扫描结束仍未找到设备
            }
        }

        @Override
        public void onStart() {
            super.onStart();
            BleLog.i(TAG, "onStart()");

        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            BleLog.e(TAG, "onScanFailed: " + errorCode);
            if (mScanDeviceListener != null) {
                mScanBleList.clear();
                mScanDeviceListener.onScanFailed(errorCode);
            } else {
                BleLog.e(TAG, "回调异常，请检测代码！！");
            }
        }

        @Override
        public void onLeScan(BleDevice bleDevice, int rssi, byte[] scanRecord) {
            BleLog.i(TAG, "onLeScan()");
            String bleName = bleDevice.getBleName();
            // Advertisers with no name are ignored before any address check.
            if (TextUtils.isEmpty(bleName)) {
                return;
            }
            String macAddress = bleDevice.getBleAddress();
            if (mScanBleList.contains(macAddress)) {//列表中存在mac地址，直接返回
                return;
            }
            boolean isSame = isSameHeadset(scanRecord, mCurMacAddress);
            if (isSame) {//广播包中解析出的mac与目标mac相同
                //记录广播包
                bleDevice.setScanRecord(ScanRecord.parseFromBytes(scanRecord));
                mCurBleDevice = bleDevice;
                BleLog.w(TAG, "设备已找到，停止扫描!");
                // mCurBleDevice is set before stopScan, so if onStop then runs it sees a found
                // device and reports no failure.
                mBleInstance.stopScan();
                mScanBleList.clear();
                if (mScanDeviceListener != null) {
                    mScanDeviceListener.onScanSucceed(scanRecord, bleName, macAddress);
                }
            } else {
                mScanBleList.add(macAddress);
            }
        }

        /**
         * 判断广播包中携带的mac地址是否一致
         * @param scanRecord 蓝牙广播包数据
         * @param sppMacStr spp的mac地址
         * @return true：一致 false：不一致
         */
        private boolean isSameHeadset(byte[] scanRecord, String sppMacStr) {

            // With no target address, as after resetVariate, no advertisement can match.
            if (TextUtils.isEmpty(sppMacStr)) {
                return false;
            }
            // For example "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF", the form compared with the
            // upper-cased hex of the six advertised bytes.
            String replaceMac = sppMacStr.replace(":", "");
            BleLog.i(TAG,"连接的经典蓝牙设备sppMacStr："+replaceMac);
            //广播包第10个字节起的6个字节为小端序mac地址
            byte[] macBytes = new byte[6];
            // scanRecord must hold at least 16 bytes, or arraycopy throws
            // ArrayIndexOutOfBoundsException.
            System.arraycopy(scanRecord, 10, macBytes, 0, 6);
            String bleMacStr = TWSByteUtils.bytesToHexStringLittle(macBytes).toUpperCase();
            BleLog.i(TAG,"解析出广播的mac地址-bleMacStr="+bleMacStr);
            return replaceMac.equals(bleMacStr);
        }

    };

    /**
     * 连接状态回调
     */
    private final BleConnectCallback<BleDevice> bleConnectCallback = new BleConnectCallback<BleDevice>() {
        @Override
        public void onConnectionChanged(BleDevice device) {
            BleLog.d(TAG, "onConnectionChanged: " + device.getConnectionState());
            if (device.isConnected()) {
                BleLog.d(TAG, "已连接该设备：" + device.getBleAddress());
            } else if (device.isConnecting()) {
                BleLog.d(TAG, "正在连接中：" + device.getBleAddress());
            } else if (device.isDisconnected()) {//断开后重置变量
                BleLog.d(TAG, "断开Ble连接！" + device.getBleAddress());
                // resetVariate nulls mCurBleDevice first, so the check below holds whenever a scan
                // listener is set, and each disconnect then reports 2033 to it.
                resetVariate();
                if (mCurBleDevice == null && mScanDeviceListener != null) {
                    mScanBleList.clear();
                    mScanDeviceListener.onScanFailed(2033);
                }
            }

            // Every state change, including those handled above, is forwarded with the device's
            // raw connection state.
            if (mOnConnectedListener != null) {
                mOnConnectedListener.onConnectStateChanged(device.getConnectionState());
            }
        }

        @Override
        public void onConnectCancel(BleDevice device) {
            BleLog.e(TAG, "onConnectCancel");
            resetVariate();
            if (mOnConnectedListener != null) {
                mOnConnectedListener.onConnectCancel();
            }
        }

        @Override
        public void onConnectTimeOut(BleDevice device) {
            BleLog.e(TAG, "onConnectTimeOut");
            resetVariate();
            if (mOnConnectedListener != null) {
                mOnConnectedListener.onConnectTimeOut();
            }
            // As on disconnect, resetVariate has already nulled mCurBleDevice, so a set scan
            // listener always receives 2044 here.
            if (mCurBleDevice == null && mScanDeviceListener != null) {
                mScanBleList.clear();
                mScanDeviceListener.onScanFailed(2044);
            }
        }

        @Override
        public void onConnectException(BleDevice device, int errorCode) {
            BleLog.e(TAG, "onConnectException-异常状态码:" + errorCode);
            resetVariate();
            if (mOnConnectedListener != null) {
                mOnConnectedListener.onConnectException(errorCode);
            }
        }

        @Override
        public void onServicesDiscovered(BleDevice device, BluetoothGatt gatt) {
            BleLog.i(TAG, "onServicesDiscovered-发现服务: " + device.getBleName());
            if (mOnConnectedListener != null) {
                mOnConnectedListener.onServicesDiscovered();
            }
        }

        @Override
        public void onReady(BleDevice device) {
            BleLog.i(TAG, "onReady");
            //延迟200ms获取mtu数据
            mRequestMtuTimer = new Timer();
            // The one-shot timer is cancelled by requestMtu or its MTU callback, which lets the
            // timer's thread end.
            mRequestMtuTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    requestMtu();
                }
            }, 200);
            // The send thread starts at once, so queued writes can go out before the MTU and
            // notification steps finish.
            mRunFlag = true;//发送线程开始执行标志
            mSingleExecutor = Executors.newSingleThreadExecutor();
            mSingleExecutor.execute(mSendDataRunnable);
        }

    };

    /**
     * Subscribes to the indicate characteristic on mCurBleDevice as the last setup step after
     * requestMtu; success is passed on through onNotifySuccess.
     */
    private void enableNotifyByUuid() {
        // 开启通知
        Ble.getInstance().enableNotifyByUuid(mCurBleDevice, true, TWSConstants.SERVIE_UUID, TWSConstants.INDICATE_CHARACTERISTIC_UUID,
                new BleNotifyCallback<BleDevice>() {
                    @Override
                    public void onChanged(BleDevice device, BluetoothGattCharacteristic characteristic) { //接收数据
                        if (mOnBleReadListener != null) {
                            // The raw characteristic bytes go to the read listener unparsed.
                            mOnBleReadListener.onChange(characteristic.getValue());
                        }

                    }

                    @Override
                    public void onNotifySuccess(BleDevice device) {
                        super.onNotifySuccess(device);
                        BleLog.i(TAG, "通知设置成功");
                        if (mOnConnectedListener != null) {//通知连接设备连接成功
                            mOnConnectedListener.onNotifySuccess();
                        }
                    }

                    @Override
                    public void onNotifyCanceled(BleDevice device) {
                        super.onNotifyCanceled(device);
                        BleLog.i(TAG, "通知已移除");

                    }
                });
    }

    private void requestMtu() {
        if (Build.VERSION.SDK_INT >= 21) {//5.0以上支持设置mtu
            // Without a device the method returns before enabling notifications and leaves the
            // timer uncancelled.
            if (mCurBleDevice == null || mCurBleDevice.getBleAddress() == null) {
                return;
            }
            // Asks for an MTU of 500; the value the callback grants is what gets stored.
            Ble.getInstance().setMTU(mCurBleDevice.getBleAddress(), 500, new BleMtuCallback<BleDevice>() {
                @Override
                public void onMtuChanged(BleDevice device, int mtu, int status) {
                    // The granted MTU is stored only after a result with GATT_SUCCESS. Notifications
                    // are enabled whatever the status.
                    mRequestMtuTimer.cancel();
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        TWSDataHelper.getInstance().mMtuCount = mtu;
                        BleLog.i(TAG, "最大支持MTU：" + mtu);
                    } else {
                        BleLog.i(TAG, "Mtu设置异常，请排查ble连接状态");
                    }
                    enableNotifyByUuid();
                }
            });

        } else {//不支持设置mtu请求
            // On older SDKs the MTU step is skipped and notifications are enabled at once, on the
            // timer's thread.
            mRequestMtuTimer.cancel();
            BleLog.i(TAG, "设备不支持设置MTU");
            enableNotifyByUuid();
        }
    }

    /**
     * 重置变量
     */
    private void resetVariate() {
        // Clearing mCurMacAddress means startScanHeadset must run again before any advertisement
        // can match.
        BleLog.e(TAG, "resetVariate");
        mRunFlag = false;
        isSending = false;
        mCurMacAddress = null;
        mCurBleDevice = null;
        mLinkedQueue.clear();
        mScanBleList.clear();
        if (mSingleExecutor != null && !mSingleExecutor.isShutdown()) {
            // shutdownNow interrupts the send thread, so a sleep in progress throws and the loop
            // ends without waiting for its next mRunFlag check.
            mSingleExecutor.shutdownNow();
        }
        mSingleExecutor = null;
    }

    /**
     * Polls the queue every 100 ms and starts at most one write per pass, only while no write is
     * pending.
     */
    private final Runnable mSendDataRunnable = () -> {
        try {
            while (mRunFlag) {
                //peek()取队首数据，写入成功后再从队列移除
                byte[] data = mLinkedQueue.peek();
                if (data != null && !isSending) {
                    //写入特征,取到数据才写入
                    writeDataChar(data);
                }
                Thread.sleep(100);//设置100ms
            }

        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    };

    /**
     * 写入一条队列中的数据给耳机
     */
    private void writeDataChar(byte[] data) {
        // Set before the write call so the send loop skips its passes until a callback clears it.
        isSending = true;
        Ble.getInstance().writeByUuid(mCurBleDevice, data, TWSConstants.SERVIE_UUID, TWSConstants.WRITE_CHARACTERISTIC_UUID,
                new BleWriteCallback<BleDevice>() {
                    @Override
                    public void onWriteSuccess(BleDevice device, BluetoothGattCharacteristic characteristic) {
                        BleLog.d(TAG, "writeData 写入特征成功：" + ByteUtils.bytes2HexStr(characteristic.getValue()));
                        mLinkedQueue.remove(characteristic.getValue());
                        isSending = false;
                    }

                    @Override
                    public void onWriteFailed(BleDevice device, int failType) {
                        BleLog.e(TAG, "写入特征失败:" + failType);
                        // The data is not removed on failure, so it stays at the head and the send
                        // loop tries it again.
                        isSending = false;
                    }
                });
    }

    private Timer mRequestMtuTimer = null;//请求MTU的定时器


/*----------------------BluetoothProtocol继承接口----------------------*/

    @Override
    public void setOnBluetoothStatusListener(TWSListeners.OnBluetoothStatusListener listener) {
        BleLog.d(TAG, "setOnBluetoothStatusListener");
        // Replaces the library's status callback with one forwarding each event to listener, which
        // must be non-null when events arrive.
        mBleInstance.setBleStatusCallback(new BleStatusCallback() {
            /**
             * 蓝牙状态变化的回调方法
             */
            @Override
            public void onBluetoothStatusChanged(boolean isOn) {
                listener.onBluetoothStatusChanged(isOn);
            }

            @Override
            public void onBluetoothConnected() {
                listener.onBluetoothConnected();
            }

            @Override
            public void onBluetoothDisConnect() {
                listener.onBluetoothDisConnect();
            }
        });
    }

    @Override
    public void setOnReceivedListener(OnBleReadListener listener) {
        mOnBleReadListener = listener;
    }

    @Override
    public boolean startScanHeadset(String bleName, TWSListeners.OnScanDeviceListener listener) {
        BleLog.d(TAG, "startScanHeadset mac=" + bleName);
        // bleName is stored as the target address that isSameHeadset compares with each
        // advertisement.
        mCurMacAddress = bleName;
        mScanDeviceListener = listener;
        // A running scan is stopped first so the new callback and target take over; the method
        // always returns true.
        if (mBleInstance.isScanning()) {
            mBleInstance.stopScan();
        }
        mBleInstance.startScan(bleScanCallback);
        return true;
    }

    @Override
    public void connectBle(OnConnectedListener connectedListener) {

        BleLog.d(TAG, "connectBle");
        // startScanHeadset must have found a device first; otherwise the call only logs and
        // returns.
        if (mCurBleDevice == null) {
            BleLog.e(TAG, "逻辑异常，请排查代码！");
            return;
        }
        mOnConnectedListener = connectedListener;
        mBleInstance.connect(mCurBleDevice, bleConnectCallback);
    }

    @Override
    public void writeData(byte[] bytes) {
        BleLog.d(TAG, "writeData-发送指令 bytes.length ="
                + bytes.length + "，writeChar=" + TWSByteUtils.bytesToHexString(bytes));
        // Only enqueues; the send thread, running only between onReady and resetVariate, does the
        // write, and resetVariate drops anything still queued.
        mLinkedQueue.add(bytes);//添加到队列
    }

    /**
     * 使用无回值方式写特征
     */
    @Override
    public void writeDataNoResponse(byte[] bytes, OnBleWriteListener bleWriteListener) {
        BleLog.d(TAG, "writeDataNoResponse-发送指令 bytes.length ="
                + bytes.length + "，writeChar=" + ByteUtils.bytes2HexStr(bytes));

        // Skips the queue and isSending, writing straight to the no-response characteristic;
        // bleWriteListener is called without a null check.
        Ble.getInstance().writeByUuid(mCurBleDevice, bytes, TWSConstants.SERVIE_UUID, TWSConstants.WRITE_WITHNORSP_CHARACTERISTICS_UUID,
                new BleWriteCallback<BleDevice>() {
                    @Override
                    public void onWriteSuccess(BleDevice device, BluetoothGattCharacteristic characteristic) {
                        // 发送数据到设备成功
                        BleLog.d(TAG, "writeDataNoResponse 写入特征成功:" + ByteUtils.bytes2HexStr(characteristic.getValue()));
                        bleWriteListener.onWriteSuccess();
                    }

                    @Override
                    public void onWriteFailed(BleDevice device, int failType) {
                        BleLog.e(TAG, "写入特征失败:" + failType);
                        bleWriteListener.onWriteFailed(failType);
                    }

                });
    }

    @Override
    public void disConnectBle() {
        BleLog.w(TAG, "disConnectBle 主动断开");
        if (mCurBleDevice != null) {
            // Cancels a pending connection or drops an open one; in any other state only the local
            // reset runs.
            if (mCurBleDevice.isConnecting()) {
                Ble.getInstance().cancelConnecting(mCurBleDevice);
            } else if (mCurBleDevice.isConnected()) {
                Ble.getInstance().disconnect(mCurBleDevice);
            }
        }
        // Runs even when no device was set, so transfer state is cleared in every case.
        resetVariate();
    }

}
