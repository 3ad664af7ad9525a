/*
 * Runs a single controller for a BLE headset: it scans and connects, drives an authentication
 * handshake, tracks connection and power state, streams firmware updates and sends settings
 * commands. Outgoing commands are built by TWSSender and written through the BluetoothProtocol,
 * while incoming notifications go through onChange to TWSReceiver, and the package-private
 * onReceive handlers react by sending the next command or calling OnManagerListener. The handshake
 * runs in a fixed order: connect, notify success, server random, commands 80, 82, 84, 86 and 88,
 * then a server bind check, and finally authComplete from the caller. Session flags live on this
 * instance, while keys, message ids, MTU and firmware details are shared through the TWSDataHelper
 * singleton, and resetVariate clears both on any disconnect.
 */
package com.sylador.ting.android.smartdevice.tws.control;

import android.bluetooth.BluetoothGatt;

import com.sylador.ting.android.smartdevice.tws.blelibrary.BleLog;
import com.sylador.ting.android.smartdevice.tws.model.HeadsetAbility;
import com.sylador.ting.android.smartdevice.tws.model.RandomKeyInfo;
import com.sylador.ting.android.smartdevice.tws.protocol.BluetoothFactory;
import com.sylador.ting.android.smartdevice.tws.protocol.BluetoothProtocol;
import com.sylador.ting.android.smartdevice.tws.protocol.BluetoothType;
import com.sylador.ting.android.smartdevice.tws.protocol.OnBleReadListener;
import com.sylador.ting.android.smartdevice.tws.protocol.OnBleWriteListener;
import com.sylador.ting.android.smartdevice.tws.protocol.OnConnectedListener;
import com.sylador.ting.android.smartdevice.tws.util.FileUtils;
import com.sylador.ting.android.smartdevice.tws.util.TWSByteUtils;
import com.sylador.ting.android.smartdevice.tws.util.TWSEncryptUtils;
import com.sylador.ting.android.smartdevice.tws.util.TWSVersionUtils;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @Description : 小雅TWS蓝牙耳机控制与消息的发送、接收，数据加密和解密。对外暴露管理接口。
 */
public class TWSController implements OnBleReadListener {

    private static final String TAG = "TWSController";
    /**
     * Chosen once with BluetoothType.BLE; every read, write, scan and connect in this class goes
     * through it.
     */
    private final BluetoothProtocol mBluetoothProtocol;
    private final TWSSender mTwsSender;
    private final TWSReceiver mTwsReceiver;
    /**
     * May be null at any time, so every callback into it is null-checked and silently skipped when
     * absent.
     */
    private OnManagerListener mOnManagerListener;
    /**
     * Gates sendData, sendDataNoResponse and onChange; set by STATE_CONNECTED and onNotifySuccess,
     * cleared on STATE_DISCONNECTED and by resetVariate.
     */
    private boolean isConnectedBle;
    /**
     * Set only by authComplete and cleared by unBindHeadset or resetVariate; nothing in this class
     * reads it except its getter.
     */
    private boolean isAuthCompleted;
    /**
     * Written by both the 89 query reply and the 8A device report; the power handlers compare each
     * report's side against it.
     */
    private boolean isConnectedLeft;
    private boolean isDoubleConnected;
    /**
     * Kept from sendRandomToHeadset so onReceive81 can compare it with the value the headset sends
     * back.
     */
    private String mServerCipher;
    private HeadsetAbility mHeadsetAbility;
    private String mLeftVersion;
    private String mRightVersion;
    /**
     * Allows the transfer to continue on each 95 reply; stopOTA clears it, so the next 95 ends the
     * upgrade.
     */
    private boolean isAllowOTA;
    /**
     * True while a transfer is under way; it is passed to the receiver with every notification,
     * ends the per-packet wait loop when cleared, and makes a passive disconnect report
     * onOTAFailed.
     */
    private boolean isExecutedOTA;
    /**
     * True while a no-response write is pending; the send loop polls it and both write callbacks
     * clear it, except while retries remain.
     */
    private boolean isSendingOtaFlag;
    /**
     * Holds the whole firmware image read by startOTA; each packet is a slice copied from it.
     */
    private byte[] mUpdatePackage;
    /**
     * Highest frame index of the current burst; the send loop runs from 0 to this value inclusive,
     * so 0 means one packet.
     */
    private int mTotalFrame = 0;
    /**
     * Counts consecutive failed writes of the current packet; a successful write resets it to 0.
     */
    private int mOtaRetryTimes = 0;
    /**
     * Number of full upgrade cycles that must end in a successful 97 reply before onOTASucceed
     * fires.
     */
    private int mOtaRemainingTimes = 0;
    /**
     * One worker thread, so OTA bursts run one after another and the blocking wait for each write
     * stays off the caller's thread.
     */
    private final ExecutorService mSingleExecutor = Executors.newSingleThreadExecutor();
    private String mHeadsetMac;
    private String mHeadsetName;


    //连接监听
    private final OnConnectedListener mOnConnectedListener = new OnConnectedListener() {

        // Only two callbacks change state, a state change and a notify success; the others only
        // log.
        @Override
        public void onConnectCancel() {
            BleLog.i(TAG, "onConnectCancel() ");
        }

        @Override
        public void onConnectException(int errorCode) {
            BleLog.i(TAG, "onConnectException  errorCode=" + errorCode);
        }

        @Override
        public void onConnectStateChanged(int state) {
            BleLog.d(TAG, "onConnectStateChanged: " + state);
            // Only CONNECTED and DISCONNECTED change state; the connecting and disconnecting
            // states are ignored.
            switch (state) {
                case BluetoothGatt.STATE_CONNECTING:
                    break;
                case BluetoothGatt.STATE_CONNECTED:
                    isConnectedBle = true;
                    break;
                case BluetoothGatt.STATE_DISCONNECTING:
                    break;
                case BluetoothGatt.STATE_DISCONNECTED:
                    isConnectedBle = false;
                    // Reports the drop to the listener and then resets every session field,
                    // including the shared helper data.
                    passiveDisConnectBle();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onConnectTimeOut() {
            BleLog.i(TAG, "onConnectTimeOut() ");
        }

        @Override
        public void onNotifySuccess() {
            BleLog.i(TAG, "onNotifySuccess() ");
            // Set again here because notify success comes after the link is up. The read listener
            // is registered before the server random is requested, so the headset's first reply
            // already has a route to onChange.
            isConnectedBle = true;
            //B、设置Gatt连接的Read的监听
            mBluetoothProtocol.setOnReceivedListener(TWSController.this);
            //C、请求服务器的随机数
            if (mOnManagerListener != null) {
                // The handshake only continues when the caller answers with sendRandomToHeadset;
                // no code in this class calls it.
                mOnManagerListener.requestRandomByServer();
            }
        }

        @Override
        public void onServicesDiscovered() {
            BleLog.i(TAG, "onServicesDiscovered() ");
        }
    };

    /**
     * Holder-class idiom: the instance is created lazily and thread-safely when getInstance first
     * loads Holder.
     */
    private static class Holder {
        private static final TWSController INSTANCE = new TWSController();
    }

    public static TWSController getInstance() {
        return Holder.INSTANCE;
    }

    private TWSController() {
        mBluetoothProtocol = BluetoothFactory.getBluetoothProtocol(BluetoothType.BLE);
        mTwsSender = new TWSSender();
        mTwsReceiver = new TWSReceiver();
    }


    /************************ 初始化和入参的设置  ******************************/

    public void setOnBluetoothStatusListener(TWSListeners.OnBluetoothStatusListener onBluetoothStatusListener) {
        // Passed straight through to the protocol and not stored here.
        mBluetoothProtocol.setOnBluetoothStatusListener(onBluetoothStatusListener);
    }

    public void setOnManagerListener(OnManagerListener onManagerListener) {
        mOnManagerListener = onManagerListener;
    }

    /**
     * Clears all per-session flags, versions, identity, cipher and OTA counters, plus the shared
     * TWSDataHelper data. The listener, the firmware bytes and the executor are left as they are.
     */
    private void resetVariate() {
        BleLog.e(TAG, "resetVariate");
        isConnectedBle = false;
        isAuthCompleted = false;
        isConnectedLeft = false;
        isDoubleConnected = false;
        isAllowOTA = false;
        isExecutedOTA = false;
        isSendingOtaFlag = false;
        mLeftVersion = "";
        mRightVersion = "";
        mHeadsetMac = "";
        mHeadsetName = "";
        mServerCipher = "";
        mHeadsetAbility = null;
        mTotalFrame = 0;
        mOtaRetryTimes = 0;
        mOtaRemainingTimes = 0;
        TWSDataHelper.getInstance().resetData();
    }


    /**************************************************
     *              【蓝牙数据的发送功能】                                  *
     ***********************************************************/
    private synchronized void sendData(byte[] data) {
        //A、开始发送指令
        if (isConnectedBle) {
            // Synchronized, so concurrent callers write one command at a time; when not connected
            // the data is dropped with only a log, and the caller gets no error.
            mBluetoothProtocol.writeData(data);
        } else {
            BleLog.e(TAG, "非连接状态，不可以发送数据！");
        }
    }

    /**
     * 发送 OTA 固件升级时的数据
     */
    private void sendDataNoResponse(byte[] packageBytes) {
        // Returns before the sending flag is set, so an OTA loop that calls this while
        // disconnected does not wait for a callback.
        if (!isConnectedBle) {
            BleLog.e(TAG, "非连接状态，不可以发送数据！");
            return;
        }
        // Set before the write starts so the polling loop in sendOTAPackage waits until a callback
        // clears it.
        isSendingOtaFlag = true;
        mBluetoothProtocol.writeDataNoResponse(packageBytes, new OnBleWriteListener() {
            @Override
            public void onWriteFailed(int statusCode) {
                mOtaRetryTimes += 1;
                BleLog.e(TAG, "sendDataNoResponse-升级指令发送失败，当前失败次数：" + mOtaRetryTimes);
                // Resends the same bytes from inside the failure callback: failures 1 to 5 each
                // trigger another write, and the sixth failure (count 6) stops retrying, so a
                // packet gets at most six attempts.
                if (mOtaRetryTimes <= 5) {
                    sendDataNoResponse(packageBytes);
                } else {
                    isSendingOtaFlag = false;
                }
            }

            @Override
            public void onWriteSuccess() {
                isSendingOtaFlag = false;
                // Resetting here makes the retry limit apply per packet rather than across the
                // whole transfer.
                mOtaRetryTimes = 0;
                BleLog.i(TAG, "sendDataNoResponse-写入成功");
            }
        });


    }

    /************************ 【释放资源】     ******************************/


    /**
     * 断开蓝牙连接
     */
    public void disConnectBle() {
        BleLog.w(TAG, "");
        // State is cleared before the protocol disconnects, so if a DISCONNECTED state follows,
        // isExecutedOTA is already false and no OTA failure is reported.
        resetVariate();
        mBluetoothProtocol.disConnectBle();
    }

    /************************ 【权限认证过程】     ******************************/

    /**
     * 服务端发随机数给设备
     */
    public void sendRandomToHeadset(RandomKeyInfo randomKeyInfo) {
        BleLog.i(TAG, "sendRandomToHeadset()");
        // 本地分片的加解密密钥
        TWSDataHelper.getInstance().mEncryptKey = TWSByteUtils.hexStringToBytes(randomKeyInfo.getKeyHex());
        TWSDataHelper.getInstance().mIV = TWSByteUtils.hexStringToBytes(randomKeyInfo.getIv());
        mServerCipher = randomKeyInfo.getCipherHex();
        // The random string is turned into bytes with the platform default charset, since the
        // no-argument getBytes is used.
        sendAuth80(randomKeyInfo.getRandom().getBytes());
    }


    /**
     * 设备校验Cipher的有效性
     *
     * @param cipherHex 设备返回的Cipher，与服务端下发的一致才继续鉴权
     */
    void onReceive81(String cipherHex) {
        // A plain, case-sensitive string comparison, so the hex the headset returns must match the
        // server's letter for letter; null or a mismatch ends the connection.
        if (cipherHex != null && cipherHex.equals(mServerCipher)) {
            BleLog.i(TAG, "Cipher校验成功！！");
            sendAuth82();
        } else {
            BleLog.e(TAG, "");
            disConnectBle();
        }

    }


    /**
     * 处理设备对82指令的回复
     *
     * @param result 0 成功，其他值失败
     */
    void onReceive83(byte result) {
        // Zero continues with 84; any other value disconnects and resets the session.
        if (result == 0) {
            sendAuth84();
        } else {
            BleLog.e(TAG, "");
            disConnectBle();
        }
    }


    /**
     * 获取设备的SN号（如果没SN则断开连接）
     */
    void onReceive85(HeadsetAbility headsetAbility, String leftSn, String rightSn) {
        // Disconnects only when both serials are null, so one side's serial is enough to go on.
        if (leftSn == null && rightSn == null) {
            BleLog.e(TAG, "");
            disConnectBle();
            return;
        }
        // The ability is stored and 86 is sent before the serial numbers reach the listener, so
        // the handshake moves on even when no listener is set.
        mHeadsetAbility = headsetAbility;  // 将连接设备的类型保存起来
        sendAuth86();

        if (mOnManagerListener != null) {
            mOnManagerListener.onGetHeadsetSn(leftSn, rightSn); //向外抛出耳机的SN号
        }

    }


    /**
     * 处理设备对86指令的回复
     *
     * @param result 0 成功，其他值失败
     */
    void onReceive87(byte result) {
        if (result == 0) {
            //查询耳机的连接状态
            sendAuth88((byte) 0x04);
        } else {
            BleLog.e(TAG, "");
            // getInstance() returns this same singleton, so this matches the plain disconnectBle
            // calls in the other handlers.
            getInstance().disConnectBle();
        }

    }


    /**
     * 获取设备连接状态
     */
    void onReceive89Connected(boolean isDoubleConnected, boolean isConnectedLeft) {
        BleLog.i(TAG, String.format("onReceive89Connected isDoubleConnected=%s,isConnectedLeft=%s", isDoubleConnected, isConnectedLeft));

        // This class's part of the handshake ends here; it sends nothing more until the caller,
        // after its server check, calls authComplete or disconnects.
        this.isDoubleConnected = isDoubleConnected;
        this.isConnectedLeft = isConnectedLeft;

        //交由外部向服务端校验绑定状态
        if (mOnManagerListener != null) {
            mOnManagerListener.checkBindStateByServer(isDoubleConnected, isConnectedLeft);
        }
    }

    /**
     * 鉴权流程完成
     */
    public void authComplete() {
        BleLog.i(TAG, "authComplete 鉴权流程完成(服务端已绑定耳机)，并已建好连接！");
        // Only sets the flag; no command is sent to the headset.
        isAuthCompleted = true;
    }


    /**************************************************
     *              【设备指定信息的获取】                                  *
     *              【设备指定信息的设置】                                  *
     ***********************************************************/

    /**
     * 获取设备电量信息
     */
    void onReceive89Power(boolean isLeft, int powerNum) {
        BleLog.i(TAG, String.format("onReceive89Power isLeft=%s,powerNum=%s", isLeft, powerNum));
        if (mOnManagerListener != null) {
            // Maps the second argument: always true when both buds are connected; otherwise false
            // for values over 100, else whether the reported side is the connected one. Example:
            // with only the left bud connected, (left, 80) gives true, (right, 80) gives false,
            // and (left, 120) gives false.
            if (isDoubleConnected) {
                mOnManagerListener.onGetPowerInfo(isLeft, true, powerNum);
            } else {
                if (powerNum > 100) {
                    mOnManagerListener.onGetPowerInfo(isLeft, false, powerNum);
                } else {
                    //是否是当前连接的设备
                    mOnManagerListener.onGetPowerInfo(isLeft, isLeft == isConnectedLeft, powerNum);
                }
            }
        }

    }


    /**
     * 设备主动上报的左右耳连接状态
     */
    void onReceive8AConnected(boolean isConnected, boolean isConnectedLeft) {
        BleLog.i(TAG, String.format("onReceive8A isConnected=%s,isConnectedLeft=%s", isConnected, isConnectedLeft));
        // Overwrites the same fields as the 89 reply, then asks for both sides' power so the
        // listener gets fresh levels for the new pairing.
        this.isDoubleConnected = isConnected;
        this.isConnectedLeft = isConnectedLeft;
        if (mOnManagerListener != null) {
            mOnManagerListener.onLeftRightConnected(isConnected, isConnectedLeft);
        }
        //获取耳机电量
        getHeadsetPower();
    }

    /**
     * 设备主动上报的电量变化
     *
     * @param powerNum 电量
     */
    void onReceive8APower(boolean isLeft, int powerNum) {
        BleLog.i(TAG, String.format("onReceive8APower %s,powerNum=%s", isLeft ? "" : "", powerNum));
        if (mOnManagerListener != null) {
            // Same mapping as onReceive89Power, but reported through onChangePower as a
            // device-initiated change.
            if (isDoubleConnected) {
                mOnManagerListener.onChangePower(isLeft, true, powerNum);
            } else {
                if (powerNum > 100) {
                    mOnManagerListener.onChangePower(isLeft, false, powerNum);
                } else {
                    mOnManagerListener.onChangePower(isLeft, isLeft == isConnectedLeft, powerNum);
                }
            }
        }
    }


    /************************ 【OTA 升级 】    ******************************/

    /**
     * 执行 固件的版本查询
     */
    void sendOTAOrder90() {
        BleLog.i(TAG, "sendOTAOrder90-start");
        // OTA commands are built with createOTAOrder and, unlike the handshake commands, take no
        // message id from the helper.
        sendData(mTwsSender.createOTAOrder((byte) 0x10, (byte) 0x90, 0, 0, new byte[]{0x00}));
    }

    /**
     * 向耳机设备发送 90指令 后的接收数据处理
     */
    void onReceiveOTAOrder91(String leftVersion, String rightVersion) {
        BleLog.i(TAG, String.format("onFirmwareVersion leftVersion=%s,rightVersion=%s", leftVersion, rightVersion));
        mLeftVersion = leftVersion;
        mRightVersion = rightVersion;
        if (mOnManagerListener != null) {
            mOnManagerListener.onFirmwareVersion(leftVersion, rightVersion);
        }
    }

    /**
     * 执行 访问升级模式
     */
    public void sendOTAOrder92() {
        BleLog.i(TAG, "sendOTAOrder92-start");
        // Set before sending, so the receiver already parses the reply to 92 with the OTA flag on.
        isExecutedOTA = true;
        sendData(mTwsSender.createOTAOrder((byte) 0x10, (byte) 0x92, 0, 0, mTwsSender.generate92Payload()));
    }

    /**
     * 向耳机设备发送 92指令 后的接收数据处理
     */
    void onReceiveOTAOrder93(boolean isSucceed, boolean isNeedRetry, int startPointer) {
        if (isSucceed) {
            // The reply decides whether a burst of frames or a single frame is sent, and from
            // which byte offset.
            sendOTAPackage(isNeedRetry, startPointer);
        } else {
            //升级指令拒绝的情况下，停止升级
            isExecutedOTA = false;
            if (mOnManagerListener != null) {
                mOnManagerListener.onOTAFailed();
            }
        }
    }

    /**
     * 发送 OTA 固件数据包
     *
     * @param isNeedRetry  是否连续发送多帧，否则只发送一帧
     * @param startPointer 当前传送OTA包指向游标
     */
    void sendOTAPackage(boolean isNeedRetry, int startPointer) {
        BleLog.i(TAG, "开始进行OTA升级包传输，startPointer=" + startPointer);
        // Set again because the 95 path enters here directly, after a 97 or a failure may have
        // cleared it.
        isExecutedOTA = true;
        mSingleExecutor.execute(() -> {
            // A local cursor that advances per packet; the device's offset, not this value,
            // decides where the next burst starts.
            int pointer = startPointer; //游标句柄指向

            //1、固件的总大小
            int mFirmwareLength = TWSDataHelper.getInstance().mFirmwareLength;
            BleLog.i(TAG, "sendOTAPackage，mFirmwareLength=" + mFirmwareLength);
            //A、更新固件升级进度
            if (mOnManagerListener != null) {
                // Progress is reported before the completion check, so the last call reports a
                // pointer at or past the firmware length.
                mOnManagerListener.onOTAProgress(mOtaRemainingTimes, pointer);
            }

            //B、固件升级包已经全部传送完成，直接执行第96条指令通知设备
            if (pointer >= mFirmwareLength) {
                BleLog.i(TAG, "sendOTAPackage，已经发完了直接跳转");
                sendOTAOrder96();
                return;
            }

            //2、根据MTU确定单包大小
            int mtuCount = TWSDataHelper.getInstance().mMtuCount;
            // Packet size from MTU: 243 or more gives 243, 201 to 242 gives 200, 101 to 200 keeps
            // 100, and 100 or less gives 20. Minus 4 header bytes, that leaves 239, 196, 96 or 16
            // bytes of firmware per packet.
            int dataLength = 100;
            if (mtuCount >= 243) {
                dataLength = 243;
            } else if (TWSDataHelper.getInstance().mMtuCount > 200) {
                dataLength = 200;
            } else if (TWSDataHelper.getInstance().mMtuCount <= 100) {
                dataLength = 20;
            }
            //减去4个字节，剩下的是单包可携带的固件数据
            int payloadLength = dataLength - 4;

            //3、多帧发送时，根据剩余长度和单包大小算出总帧数
            if (!isNeedRetry) {
                mTotalFrame = 0;
            } else {
                //算出传输完需要的次数
                int needTime = (int) Math.ceil(((mFirmwareLength - pointer) / (double) payloadLength));
                BleLog.i(TAG, "sendOTAPackage needTime=" + needTime);
                if (dataLength == 243) {
                    mTotalFrame = Math.min(needTime, 1);
                } else {
                    mTotalFrame = Math.min(needTime, 7);
                }

            }
            BleLog.i(TAG, "sendOTAPackage mTotalFrame=" + mTotalFrame);
            //4、按总帧数循环发送数据包
            for (int i = 0; i <= mTotalFrame; i++) {
                //已无数据可发，跳出循环，等待设备发来95指令
                if (pointer >= mFirmwareLength) {
                    BleLog.i(TAG, "sendOTAPackage，循环中已经发完了直接跳出循环，等待95自动发过来");
                    break;
                }
                //4.1、计算所需数据包的大小，当前如果不满一包，直接取剩余的字节数
                int remainingLength = mFirmwareLength - pointer;
                // The last packet carries only what is left; for example, 40 bytes remaining with
                // a 96-byte payload sends 40 bytes.
                int length = Math.min(remainingLength, payloadLength); //本包发送的字节数
                BleLog.i(TAG, "sendOTAPackage remainingLength=" + remainingLength);
                BleLog.i(TAG, "sendOTAPackage dataLength=" + length);
                byte[] dataBytes = new byte[length];
                //4.2、拷贝需要发送的数据
                System.arraycopy(mUpdatePackage, pointer, dataBytes, 0, length);
                //4.3、前面已经取出了包体，因此先把指针往后移动
                pointer += payloadLength;
                //4.4、封装数据包，包头带总帧数和当前帧序号
                byte[] packageBytes = mTwsSender.createOTAOrder((byte) 0x00, (byte) 0x94, mTotalFrame, i, dataBytes);
                try {
                    //4.5、发送数据包
                    sendDataNoResponse(packageBytes);
                    //4.6、等待写入的结果
                    while (isExecutedOTA && isSendingOtaFlag) {
                        Thread.sleep(10L);
                    }
                    //4.7、发送当前数据失败超过5次，则直接终止更新
                    if (mOtaRetryTimes > 5) {
                        BleLog.i(TAG, "");
                        isExecutedOTA = false;
                        if (mOnManagerListener != null) {
                            mOnManagerListener.onOTAFailed();
                        }
                        break;
                    }


                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * 向耳机设备发送 95指令 后的接收数据处理
     *
     * @param remainingLength 剩余还需要从多少处开始发送数据
     */
    void onReceiveOTAOrder95(int remainingLength) {
        BleLog.w(TAG, "onReceiveOTAOrder95-lastLength=" + remainingLength + ",mOtaRemainingTimes=" + mOtaRemainingTimes);
        // The device's reported offset becomes the start pointer of the next burst, always in
        // multi-frame mode.
        if (isAllowOTA) {
            sendOTAPackage(true, remainingLength);
        } else {
            BleLog.e(TAG, "已停止OTA升级！");
        }
    }

    public void sendOTAOrder96() {
        BleLog.i(TAG, "sendOTAOrder96 升级固件已经发送完毕！");
        // Sent either when sendOTAPackage finds the offset at or past the end, or directly by a
        // caller.
        sendData(mTwsSender.createOTAOrder((byte) 0x10, (byte) 0x96, 0, 0, new byte[]{0x01}));
    }

    /**
     * 向耳机设备发送 96指令 后的接收数据处理
     */
    void onReceiveOTAOrder97(boolean isSucceed) {
        BleLog.i(TAG, "onReceiveOTAOrder97-isSucceed=" + isSucceed + "，remainingOTATimes=" + mOtaRemainingTimes);
        // Cleared on both outcomes; this handler sends nothing, so another cycle needs a new call
        // to start it.
        isExecutedOTA = false;
        if (isSucceed) {
            //剩余升级次数减一
            mOtaRemainingTimes--;
            //全部升级完成后回调成功
            if (mOtaRemainingTimes == 0) {
                if (mOnManagerListener != null) {
                    mOnManagerListener.onOTASucceed();
                }
            }
        } else {
            if (mOnManagerListener != null) {
                mOnManagerListener.onOTAFailed();
            }
        }
    }

    //升级固件
    public void startOTA(String filePath, String newVersion, int needOTATimes) {
        BleLog.i(TAG, String.format("startOTA-newVersion=%s,needOTATimes=%s", newVersion, needOTATimes));
        try {
            // Flags and the cycle count are set before the file is read; on an IOException only
            // isExecutedOTA is cleared and isAllowOTA stays true.
            isAllowOTA = true;
            isExecutedOTA = true;
            mOtaRemainingTimes = needOTATimes;
            //1、读取指定文件为字节流
            mUpdatePackage = FileUtils.toByteArray(filePath);
            //2、需要传输的数据包大小,int转换
            int firmwareLength = mUpdatePackage.length;
            // The shared helper receives the length, size bytes, version bytes and CRC before
            // sendOTAOrder92 builds its payload with generate92Payload, so this order has to be
            // kept.
            TWSDataHelper.getInstance().mFirmwareLength = firmwareLength;
            //设置固件大小的字节
            TWSDataHelper.getInstance().mFirmwareSize = TWSByteUtils.intTOBtyes(firmwareLength);
            //3、设置固件版本的字节
            TWSDataHelper.getInstance().mNewFirmwareVersion = TWSVersionUtils.getVersionBytes(newVersion);
            //4、设置 CRC16的字节
            int crc16 = TWSEncryptUtils.CRC16_CCITT_FALSE(mUpdatePackage);
            BleLog.i(TAG, crc16 + "");
            TWSDataHelper.getInstance().mCRC16 = TWSByteUtils.intTOBtyes(crc16);
            BleLog.i(TAG, firmwareLength + "" + TWSByteUtils.bytesToHexString(TWSDataHelper.getInstance().mFirmwareSize));
            //A、对外回调  固件的总大小
            if (mOnManagerListener != null) {
                mOnManagerListener.onOTAStart(firmwareLength);
            }

            sendOTAOrder92();
        } catch (IOException e) {
            BleLog.e(TAG, e.getMessage() + "");
            isExecutedOTA = false;
            if (mOnManagerListener != null) {
                mOnManagerListener.onOTAFailed();
            }
        }
    }

    /**
     * 停止OTA升级
     */
    public void stopOTA() {
        BleLog.w(TAG, "");
        // Sends nothing to the headset: clearing isExecutedOTA releases any packet wait in the
        // running burst, and clearing isAllowOTA makes the next 95 reply stop the transfer.
        isAllowOTA = false;
        isExecutedOTA = false;
        mTotalFrame = 0;
        mOtaRetryTimes = 0;
        mOtaRemainingTimes = 0;
    }

    /**
     * 获取耳机固件版本
     */
    public void getHeadsetVersion() {
        BleLog.i(TAG, "getHeadsetVersion");
        sendOTAOrder90();
    }


    /************************ 【获取耳机指定信息】     ******************************/

    /**
     * 获取左、右耳机电量
     */
    public void getHeadsetPower() {
        BleLog.i(TAG, "getHeadsetPower");
        // Two separate 88 queries, each with a new message id; the replies arrive through
        // onReceive89Power.
        sendAuth88((byte) 0x00);
        sendAuth88((byte) 0x01);
    }


    /**************************************************
     *                 重新设置耳机                                    *
     ***********************************************************/

    /**
     * 正式断开与服务端的绑定关系，进入正式的未连接状态
     */
    public void unBindHeadset() {
        // Only clears the local flag; the connection stays up and no command is sent.
        isAuthCompleted = false;
    }

    void sendAuth80(byte[] payload) {
        BleLog.i(TAG, "sendAuth80()");
        // Each handshake command first registers a message id, given the opcode of its matching
        // onReceive handler, and then reads mSendMsgId right away, so the two calls must stay in
        // this order.
        TWSDataHelper.getInstance().addSendMessageId((byte) 0x81);
        byte[] dataBytes = mTwsSender.createSingNoEncrypt(TWSDataHelper.getInstance().mSendMsgId, (byte) 0x80, payload);
        sendData(dataBytes);

    }


    /**
     * 发送鉴权指令82（不加密）
     */
    void sendAuth82() {
        BleLog.i(TAG, "sendAuth82()");
        TWSDataHelper.getInstance().addSendMessageId((byte) 0x83);
        sendData(mTwsSender.createSingNoEncrypt(TWSDataHelper.getInstance().mSendMsgId, (byte) 0x82, new byte[]{0x00}));
    }

    /**
     * 发送鉴权指令84（加密）
     */
    void sendAuth84() {
        BleLog.i(TAG, "sendAuth84()");
        TWSDataHelper.getInstance().addSendMessageId((byte) 0x85);
        sendData(mTwsSender.createSingEncrypt(TWSDataHelper.getInstance().mSendMsgId, (byte) 0x84, new byte[]{}));
    }

    /**
     * 发送鉴权指令86（加密）
     */
    void sendAuth86() {
        BleLog.i(TAG, "sendAuth86()");
        TWSDataHelper.getInstance().addSendMessageId((byte) 0x87);
        sendData(mTwsSender.createSingEncrypt(TWSDataHelper.getInstance().mSendMsgId, (byte) 0x86, new byte[]{}));
    }


    /**
     * 查询耳机的电量或连接状态
     *
     * @param code 查询类型
     */
    void sendAuth88(byte code) {
        BleLog.i(TAG, String.format("sendAuth88Power msgType=%x", code));
        // Uses the no-argument overload, so no reply opcode is passed, unlike the handshake steps.
        TWSDataHelper.getInstance().addSendMessageId();
        sendData(mTwsSender.createSingEncrypt(TWSDataHelper.getInstance().mSendMsgId, (byte) 0x88, new byte[]{code, 0x00}));
    }


    void sendOrder60(byte type, byte length, byte[] sceneMode) {
        // Payload layout is [type, length, data...]. The length byte is signed and sized the
        // array, which works for the values 124 and 1 that the callers pass. sceneMode must hold
        // at least length bytes.
        byte[] payload = new byte[2 + length];
        payload[0] = type;
        payload[1] = length;
        System.arraycopy(sceneMode, 0, payload, 2, length);
        TWSDataHelper.getInstance().addSendMessageId();
        byte[] dataBytes = mTwsSender.createSingEncrypt(TWSDataHelper.getInstance().mSendMsgId, (byte) 0x60, payload);
        sendData(dataBytes);
    }


    /**************************************************
     *                蓝牙断开、异常回调情况处理                                 *
     ***********************************************************/

    //设备被动断开的回调
    void passiveDisConnectBle() {
        BleLog.w(TAG, "passiveDisConnectBle 被动断开Ble连接！");
        // Callbacks run before resetVariate, so the OTA-failure check still sees the old
        // isExecutedOTA value.
        if (mOnManagerListener != null) {
            mOnManagerListener.disConnectBle();
            if (isExecutedOTA) {
                mOnManagerListener.onOTAFailed();
            }
        } else {
            BleLog.e(TAG, "mOnManagerListener 为空！");
        }
        resetVariate();
    }

    /**************************************************
     *              接收到蓝牙数据结果          *
     ***********************************************************/
    @Override
    public void onChange(byte[] value) {
        if (isConnectedBle) {
            // The OTA flag tells the receiver how to parse this notification; data arriving while
            // disconnected is dropped.
            mTwsReceiver.parseReceiveData(value, isExecutedOTA);
        } else {
            BleLog.e(TAG, "非连接状态，不可以接收数据！");
        }
    }


    /************************ 【对外暴露的接口】 基础API  ******************************/

    /**
     * 客户端执行 开始扫描和连接设备
     */
    public void startScanConnectHeadset(String deviceMac) {
        BleLog.d(TAG, "startScanConnectHeadset mac=" + deviceMac);
        //A、开始扫描连接小雅风格的TWS蓝牙耳机
        mBluetoothProtocol.startScanHeadset(deviceMac, new TWSListeners.OnScanDeviceListener() {

            @Override
            public void onScanSucceed(byte[] scanRecord, String headsetName, String headsetMac) {
                BleLog.d(TAG, "onScanSucceed 扫描小雅设备成功，解析广播");
                //B、解析广播的内容
                if (mTwsReceiver.parseScanRecord(scanRecord)) {
                    mHeadsetName = headsetName;
                    mHeadsetMac = headsetMac;
                    //C、开始连接指定设备
                    mBluetoothProtocol.connectBle(mOnConnectedListener);
                } else {
                    BleLog.e(TAG, "当前广播异常，非小雅TWS耳机");
                    if (mOnManagerListener != null) {
                        mOnManagerListener.onScanFailed(2046);
                    }
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
                BleLog.e(TAG, "onScanFailed 扫描小雅设备失败");
                if (mOnManagerListener != null) {
                    mOnManagerListener.onScanFailed(errorCode);
                }
            }
        });

    }


    /**
     * 对外获取设备的PID
     */
    public String getPID() {
        return TWSDataHelper.getInstance().mPIDString;
    }

    public boolean isConnectedBle() {
        return isConnectedBle;
    }

    public boolean isAuthCompleted() {
        return isAuthCompleted;
    }

    public boolean isDoubleConnected() {
        return isDoubleConnected;
    }

    public boolean isConnectedLeft() {
        return isConnectedLeft;
    }

    public String getLeftVersion() {
        return mLeftVersion;
    }

    public String getRightVersion() {
        return mRightVersion;
    }

    public String getHeadsetMac() {
        return mHeadsetMac;
    }

    public String getHeadsetName() {
        return mHeadsetName;
    }

    /**
     * 客户端设置 智能音效的效果
     */
    public void setSceneMode(byte[] sceneMode) {
        // Settings are blocked only while both OTA flags are true; after a rejected 92 or a 97
        // reply, isExecutedOTA is false and settings are allowed again.
        if (isAllowOTA && isExecutedOTA) {
            BleLog.w(TAG, "OTA进行中，不可设置智能音效");
            return;
        }
        int dataLength = sceneMode.length;
        BleLog.i(TAG, "setSceneMode——dataLength=" + dataLength);
        // Only a 124-byte array is sent; any other length is reported to the listener as a failure
        // right away, and a null array throws at the length read.
        if (dataLength == 124) {
            sendOrder60((byte) 0x01, (byte) dataLength, sceneMode);
        } else {
            if (mOnManagerListener != null) {
                mOnManagerListener.onSetSceneModeResult(false);
            }
        }
    }

    /**
     * 客户端 入耳即听设置
     */
    public void setListeningMode(boolean isOpen) {
        BleLog.i(TAG, "setListeningMode(） isOpen=" + isOpen);
        if (isAllowOTA && isExecutedOTA) {
            BleLog.w(TAG, "OTA进行中，不可设置入耳即听");
            return;
        }

        sendOrder60((byte) 0x00, (byte) 0x01, new byte[]{(byte) (isOpen ? 0x01 : 0x00)});
    }


    /**
     * 设备向客户端回复 返回值
     */
    void onReceive61(byte code, boolean isSuccess) {
        BleLog.i(TAG, String.format("onReceive61 type=%x,isSetSucceed=%s", code, isSuccess));
        // Codes 0 and 1 match the type bytes sent by setListeningMode and setSceneMode; other
        // codes are logged and ignored.
        switch (code) {
            case 0:
                //入耳即听的状态回调
                if (mOnManagerListener != null) {
                    mOnManagerListener.onSetListeningResult(isSuccess);
                }
                break;
            case 1:
                //智能音效
                if (mOnManagerListener != null) {
                    mOnManagerListener.onSetSceneModeResult(isSuccess);
                }
                break;
        }
    }


    /**
     * 自动继续播放的操作
     */
    void onReceive70() {
        BleLog.i(TAG, "onReceive70");
        if (mOnManagerListener != null) {
            mOnManagerListener.onAutoContinuePlay();
        }
    }

    /**
     * 回复自动播放状态
     *
     * @param isPlayOn 当前是否正在「播放」
     */
    public void sendOrder71(boolean isPlayOn) {
        BleLog.i(TAG, "sendOrder71，isPlaySuccess=" + isPlayOn);
        // isPlayOn is only logged; the payload is empty, and the current mSendMsgId is used
        // without registering a new one.
        sendData(mTwsSender.createSingEncrypt(TWSDataHelper.getInstance().mSendMsgId, (byte) 0x71, new byte[]{}));
    }

    /**
     * 发送 手机状态歌曲及音量上报
     */
    public void sendOrder72() {
        BleLog.i(TAG, "sendOrder72");
        // Registers 0x73 before reading mSendMsgId, the same pattern as the handshake commands.
        TWSDataHelper.getInstance().addSendMessageId((byte) 0x73);
        sendData(mTwsSender.createSingEncrypt(TWSDataHelper.getInstance().mSendMsgId, (byte) 0x72, new byte[]{}));
    }


}
