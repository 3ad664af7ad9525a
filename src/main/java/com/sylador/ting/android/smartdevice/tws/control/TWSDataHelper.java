/*
 * Process-wide singleton holding the mutable state of one headset session: the rolling message id
 * and the id expected back for each command type, the AES key and IV, firmware update fields, box
 * power and the headset ability. TWSSender reads the key, IV and firmware fields from here when it
 * builds frames. resetData restores the counters, the id map, the firmware types, the ability and
 * the PID string. It leaves the key, IV, CRC, size, version and box power fields as they are.
 */
package com.sylador.ting.android.smartdevice.tws.control;

import com.sylador.ting.android.smartdevice.tws.blelibrary.BleLog;
import com.sylador.ting.android.smartdevice.tws.model.HeadsetAbility;

import java.util.HashMap;

/**
 * desc:双耳数据的帮助类
 */
public final class TWSDataHelper {

    private static final String TAG = "TWSDataHelper";

    /**
     * Default of 20, which resetData restores.
     */
    public int mMtuCount = 20;
    public int mSendMsgId = 0;
    /**
     * Maps a command type that an answer is awaited for to the id sent with it. A later send for
     * the same type overwrites the earlier id.
     */
    private HashMap<Byte, Integer> mMsgIdMap = new HashMap<>();

    /**
     * Both are 16 bytes and are passed to TWSEncryptUtils.encryptAES by TWSSender.
     */
    public byte[] mEncryptKey = new byte[16];
    public byte[] mIV = new byte[16];

    //待接收的命令
    public byte mReceiveCmdType = 0x00;
    //当前下载的固件长度
    public int mFirmwareLength = 0;
    public byte mLeftFirmwareType = 0x00;
    public byte mRightFirmwareType = 0x00;

    /**
     * These three arrays are copied into the 12-byte payload by TWSSender.generate92Payload, so
     * each must keep at least its allocated length.
     */
    public byte[] mCRC16 = new byte[2];
    public byte[] mFirmwareSize = new byte[4];
    public byte[] mNewFirmwareVersion = new byte[4];
    public String mPIDString;

    public byte boxPower = 0;
    public byte boxPowerState = 0;

    public HeadsetAbility mHeadsetAbility;


    private TWSDataHelper() {
    }

    public static TWSDataHelper getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Ids cycle 1..15 and then wrap, for example 14 -> 15 -> 1. Zero is seen only after resetData
     * or before the first send. The new id is recorded against the command type for isEqualMsgId.
     */
    public void addSendMessageId(byte receiveCMDType) {
        if (mSendMsgId >= 0x0F) {
            mSendMsgId = 0x01;
        }
        else {
            mSendMsgId += 1;
        }
        BleLog.i(TAG, String.format("addSendMessageId-receiveCmdType=%x,currentMsgId=%s", receiveCMDType, mSendMsgId));
        mMsgIdMap.put(receiveCMDType, mSendMsgId);
    }

    /**
     * Advances the same 1..15 cycle but records nothing, so a reply to this send cannot be matched
     * by isEqualMsgId.
     */
    public void addSendMessageId() {
        if (mSendMsgId >= 0x0F) {
            mSendMsgId = 0x01;
        }
        else {
            mSendMsgId += 1;
        }
    }

    /**
     * Created lazily and dropped by resetData, so the first call after a reset returns a fresh
     * instance.
     */
    public HeadsetAbility getHeadsetAbility() {
        if (mHeadsetAbility == null) {
            mHeadsetAbility = new HeadsetAbility();
        }
        return mHeadsetAbility;
    }

    public int getSendMsgId() {
        return mSendMsgId;
    }

    /**
     * Example: if addSendMessageId(0x05) produced id 3, isEqualMsgId(0x05, 3) returns true, and
     * calling it again returns false because the entry is gone.
     */
    public boolean isEqualMsgId(byte receiveCmdType, int compareMsgId) {
        BleLog.i(TAG, String.format("isEqualMsgId-receiveCmdType=%x", receiveCmdType));
        // An answer nothing was sent for does not match. The entry is removed, so each
        // recorded id can be matched only once.
        Integer sendMsgId = mMsgIdMap.remove(receiveCmdType);
        BleLog.i(TAG, String.format("isEqualMsgId=sendMsgId=%s,receiveMsgId=%s", sendMsgId, compareMsgId));
        return sendMsgId != null && compareMsgId == sendMsgId.intValue();
    }


    public void resetData() {
        mMtuCount = 20;
        mSendMsgId = 0x00;
        mMsgIdMap.clear();
        mFirmwareLength = 0;
        mReceiveCmdType = 0x00;
        mLeftFirmwareType = 0x00;
        mRightFirmwareType = 0x00;
        mHeadsetAbility = null;
        mPIDString = null;
    }

    /**
     * The instance is created once, when getInstance first loads this holder class.
     */
    private static class Holder {
        private static final TWSDataHelper INSTANCE = new TWSDataHelper();
    }

}
