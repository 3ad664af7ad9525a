/*
 * Builds the byte frames written to the headset. Each frame is a 4-byte header followed by a
 * payload, which is AES-encrypted with the key and IV held in the TWSDataHelper singleton when
 * encryption applies. The class keeps no state and only reads the singleton, so the key, IV and
 * firmware fields must be filled before these methods are called. generate92Payload assembles the
 * firmware description that is then passed on as the source data of an update order.
 */
package com.sylador.ting.android.smartdevice.tws.control;

import com.sylador.ting.android.smartdevice.tws.blelibrary.BleLog;
import com.sylador.ting.android.smartdevice.tws.blelibrary.utils.ByteUtils;
import com.sylador.ting.android.smartdevice.tws.util.TWSByteUtils;
import com.sylador.ting.android.smartdevice.tws.util.TWSEncryptUtils;

public class TWSSender {
    private static final String TAG = "TWSSender";


    /**
     * Header layout: byte 0 is version OR encrypt (the send methods pass the message id here),
     * byte 1 is the type, byte 2 packs responseId in the high nibble and requestId in the low
     * nibble, and byte 3 is the length cut to 8 bits. Example: response 2 and request 5 give 0x25.
     * A length of 300 is stored as 44, so payloads longer than 255 bytes cannot be described
     * exactly.
     */
    private byte[] generateHeader(byte version, int encrypt, byte type,
                              int responseId, int requestId, int length) {
        byte[] header = new byte[]{
                (byte) (version | encrypt),
                type,
                (byte) ((responseId << 4) | requestId),
                (byte) (length)
        };
        return header;
    }

    /**
     * Same layout, except that byte 0 is the control type as given, with nothing ORed in.
     */
    private byte[] generateOTAHeader(byte version,
                              byte type,
                              int responseId, int requestId, int length) {
        byte[] header = new byte[]{
                version,
                type,
                (byte) ((responseId << 4) | requestId),
                (byte) (length)
        };
        return header;
    }

    public byte[] createOTAOrder(byte controlType, byte messageType, int responseId, int requestId,
                                 final byte[] srcData) {
        BleLog.i(TAG, "createOTAOrder-srcData =" + TWSByteUtils.bytesToHexString(srcData));
        // The header length comes from the array actually written, so it matches the encrypted
        // bytes when encryption is applied.
        byte[] encryptData = srcData;
        // control type 16 carries an encrypted payload
        if (controlType == 16) {
            encryptData = TWSEncryptUtils.encryptAES(srcData, TWSDataHelper.getInstance().mEncryptKey,
                    TWSDataHelper.getInstance().mIV);
            BleLog.i(TAG, "createOTAOrder-encryptData =" + TWSByteUtils.bytesToHexString(encryptData));
        }
        byte[] otaHeader = generateOTAHeader(controlType, messageType, responseId, requestId, encryptData.length);
        BleLog.i(TAG, "createOTAOrder-otaHeader =" + TWSByteUtils.bytesToHexString(otaHeader));
        byte[] writeData = new byte[otaHeader.length + encryptData.length];
        System.arraycopy(otaHeader, 0, writeData, 0, otaHeader.length);
        // Offset 4 is the header length, so the payload follows the header directly.
        System.arraycopy(encryptData, 0, writeData, 4, encryptData.length);
        return writeData;
    }

    /**
     * 加密指令
     */
    public byte[] createSingEncrypt(int msgId, byte type, byte[] payload) {
        BleLog.i(TAG, "createSingEncrypt-srcData =" + TWSByteUtils.bytesToHexString(payload));
        byte[] encryptPayload = TWSEncryptUtils.encryptAES(payload, TWSDataHelper.getInstance().mEncryptKey,
                TWSDataHelper.getInstance().mIV);
        BleLog.i(TAG, "createSingEncrypt-encryptPayload =" + TWSByteUtils.bytesToHexString(encryptPayload));
        byte[] header = generateHeader(TWSConstants.VERSION_ENCRYPT,
                msgId,
                type,
                0,
                0,
                encryptPayload.length
        );
        byte[] writeData = new byte[header.length + encryptPayload.length];
        System.arraycopy(header, 0, writeData, 0, header.length);
        System.arraycopy(encryptPayload, 0, writeData, 4, encryptPayload.length);
        return writeData;
    }

    /**
     * 不加密指令
     */
    public byte[] createSingNoEncrypt(int msgId, byte type, byte[] payload) {
        byte[] header = generateHeader(
                TWSConstants.VERSION_NO_ENCRYPT,
                msgId,
                type,
                0,
                0,
                payload.length
        );

        byte[] writeData = new byte[header.length + payload.length];
        System.arraycopy(header, 0, writeData, 0, header.length);
        System.arraycopy(payload, 0, writeData, 4, payload.length);

        return writeData;
    }

    /**
     * Fills a 12-byte layout: byte 0 is zero, bytes 1-4 hold the new version, bytes 5-8 the size,
     * bytes 9-10 the CRC and byte 11 is zero. System.arraycopy throws if any of the singleton
     * arrays has been replaced with a shorter one.
     */
    public byte[] generate92Payload() {
        byte[] srcData = new byte[12];
        srcData[0] = 0;
        //srcData[1-4] 固件版本号
        byte[] firmwareVersion = TWSDataHelper.getInstance().mNewFirmwareVersion;
        //srcData[5-8] 固件大小
        byte[] firmwareSize = TWSDataHelper.getInstance().mFirmwareSize;
        BleLog.i(TAG, "sendOTAOrder92-firmwareVersion=" + TWSByteUtils.bytesToHexString(firmwareVersion));
        BleLog.i(TAG, "sendOTAOrder92-firmwareSize=" + TWSByteUtils.bytesToHexString(firmwareSize));
        System.arraycopy(firmwareVersion, 0, srcData, 1, 4);
        System.arraycopy(firmwareSize, 0, srcData, 5, 4);
        //srcData[9-10] crc校验信息
        byte[] crc16 = TWSDataHelper.getInstance().mCRC16;
        BleLog.i(TAG, "sendOTAOrder92-CRC16=" + ByteUtils.toHexString(crc16));
        System.arraycopy(crc16, 0, srcData, 9, 2);
        srcData[11] = (byte) 0;
        BleLog.i(TAG, "sendOTAOrder92-srcData=" + ByteUtils.toHexString(srcData));
        return srcData;
    }
}
