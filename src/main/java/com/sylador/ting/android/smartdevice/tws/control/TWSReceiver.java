/*
 * Decodes data coming from a TWS headset over BLE. Advertisement records are checked for the
 * expected vendor value and split into color, capability flags, PID and MAC, while notification
 * frames go through parseReceiveData. Each frame is a four-byte header (flags with messageId,
 * cmdType, frame description, payload length) followed by the payload; frames are filtered by
 * authentication state, OTA mode and message id, and split answers are buffered in mulPacket until
 * the last piece arrives, then optionally AES-decrypted and dispatched by cmdType to one parser.
 * Parsers store results in the TWSDataHelper singleton and report to TWSController callbacks, and
 * the fields isEncrypt, needMergePacket and mulPacket carry state from one frame to the next, so
 * pieces of a split answer must arrive in order.
 */
package com.sylador.ting.android.smartdevice.tws.control;

import com.sylador.ting.android.smartdevice.tws.blelibrary.BleLog;
import com.sylador.ting.android.smartdevice.tws.blelibrary.utils.ByteUtils;
import com.sylador.ting.android.smartdevice.tws.model.HeadsetAbility;
import com.sylador.ting.android.smartdevice.tws.util.TWSByteUtils;
import com.sylador.ting.android.smartdevice.tws.util.TWSEncryptUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

/**
 * BLE数据解包
 */
public class TWSReceiver {
    private static final String TAG = "TWSReceiver";

    /**
     * Set from bit 4 of header byte 0 of the latest frame by parseHeader0 or parseOTAHeader0 and
     * read by parsePayload to choose AES decryption, so a joined split answer is decrypted
     * according to the flag of its last frame.
     */
    private boolean isEncrypt = false;//是否加密数据,默认为不加密
    /**
     * True while the frame just parsed was not the last piece of a split answer; set by
     * parseHeader2 and read on the next frame to skip the message id check and to require the same
     * cmdType.
     */
    private boolean needMergePacket = false;//是否需要合并数据包，默认不需要
    /**
     * Payload bytes of a split answer collected so far, null when no answer is pending; reset to
     * null after the joined payload is dispatched or when a frame of another cmdType interrupts
     * the merge.
     */
    private byte[] mulPacket = null;


    /**
     * 解析广播中的TWS数据
     * @param scanRecord 广播数据
     */
    public boolean parseScanRecord(byte[] scanRecord) {
        // AppMethodBeat.i and AppMethodBeat.o calls bracket each method with the same number, and
        // every early return calls o before leaving, so new return paths should do the same.
        AppMethodBeat.i(81243);
        BleLog.i(TAG, "parseScanRecord-data=" + ByteUtils.toHexString(scanRecord));
        //1. 获取厂商标识，匹配广播数据是否为TWS指令
        byte[] byVendor = new byte[2];
        // Bytes 2 and 3 hold the vendor value; the offsets 2, 4, 5, 6 and 10 read here need a
        // record of at least 16 bytes, otherwise System.arraycopy or the index reads throw.
        System.arraycopy(scanRecord, 2, byVendor, 0, 2);

        int vendor = TWSByteUtils.bytesToInt(byVendor);
        // Only the exact value 0x620 produced by TWSByteUtils.bytesToInt is accepted; the byte
        // order is the one that helper uses.
        boolean bTWSVendor = (vendor == 0x620);
        BleLog.i(TAG, "parseScanRecord-isTWS=" + bTWSVendor);

        if (!bTWSVendor) {
            BleLog.e(TAG, "非WTS广播，断开连接，不进行处理");
            // A record with another vendor value drops the BLE connection before anything is
            // written to TWSDataHelper.
            TWSController.getInstance().disConnectBle();
            AppMethodBeat.o(81243);
            return false;
        }

        //获取耳机颜色信息
        parseEXT(scanRecord[4]);

        //解析广播中的FMASK数据
        parseFMASK(scanRecord[5]);


        //获取PID
        byte[] pid = new byte[4];
        // Bytes 6 to 9 hold the PID.
        System.arraycopy(scanRecord, 6, pid, 0, 4);
        // Integer.toHexString prints no leading zeros and treats a negative int as unsigned, so an
        // int of 0x00012AB0 is stored as "12ab0".
        String s = Integer.toHexString(TWSByteUtils.bytesToInt(pid));
        TWSDataHelper.getInstance().mPIDString = s;
        BleLog.i(TAG, "parseScanRecord-mPID(hex)=" + s);
        BleLog.i(TAG, "parseScanRecord-mPID(Array)=" + Arrays.toString(s.getBytes()));

        byte[] mac = new byte[6];
        // Bytes 10 to 15 are the MAC; it is only logged here.
        System.arraycopy(scanRecord, 10, mac, 0, 6);
        BleLog.i(TAG, "parseScanRecord-Mac(hex)=" + TWSByteUtils.bytesToHexString(mac));

        AppMethodBeat.o(81243);
        return true;
    }

    /**
     * 获取耳机颜色信息
     * @param ext
     */
    private void parseEXT(byte ext) {
        AppMethodBeat.i(81244);
        BleLog.i(TAG, "parseEXT-EXT=" + TWSByteUtils.byteToBit(ext));

        TWSConstants.HeadsetColor color;

        // Mapping: 0x00 white, 0x01 red, 0x03 black, 0x04 purple, 0x05 pink; every other value,
        // including 0x02, falls back to white.
        switch (ext) {
            case 0x00:
                color = TWSConstants.HeadsetColor.WHITE;
                break;
            case 0x01:
                color = TWSConstants.HeadsetColor.RED;
                break;
            case 0x03:
                color = TWSConstants.HeadsetColor.BLACK;
                break;
            case 0x04:
                color = TWSConstants.HeadsetColor.PURPLE;
                break;
            case 0x05:
                color = TWSConstants.HeadsetColor.PINK;
                break;
            default:
                color = TWSConstants.HeadsetColor.WHITE;
                break;
        }
        // Writes into the shared HeadsetAbility, so a later parsePayLoad85 with its iconColor byte
        // overwrites the color taken from the advertisement.
        TWSDataHelper.getInstance().getHeadsetAbility().setHeadsetColor(color);
        AppMethodBeat.o(81244);
    }

    /**
     * 解析广播数据FMASK
     *
     * @param data fmsk
     */
    private void parseFMASK(byte data) {
        AppMethodBeat.i(81246);
        BleLog.i(TAG, "parseFMASK-data-" + TWSByteUtils.byteToBit(data));

        // FMASK bits: 0-1 Bluetooth version, 2 OTA support, 3 encryption, 4 encryption type, 5
        // network configuration. Example 0x2D (0010 1101) gives version 1, OTA 1, encrypt 1, type
        // 0, config net 1.
        byte bluetoothVersion = (byte) (data & 0x3);
        byte supportOTA = (byte) (data >> 2 & 0x1);
        byte encrypt = (byte) (data >> 3 & 0x1);
        byte encryptType = (byte) (data >> 4 & 0x1);
        byte isConfigNet = (byte) (data >> 5 & 0x1);

        BleLog.i(TAG, "parseFMASK-bluetoothVersion=" + TWSByteUtils.byteToHexString(bluetoothVersion));
        BleLog.i(TAG, "parseFMASK-supportOTA=" + TWSByteUtils.byteToHexString(supportOTA));
        BleLog.i(TAG, "parseFMASK-encrypt=" + TWSByteUtils.byteToHexString(encrypt));
        BleLog.i(TAG, "parseFMASK-encryptType=" + TWSByteUtils.byteToHexString(encryptType));
        BleLog.i(TAG, "parseFMASK-isConfigNet=" + TWSByteUtils.byteToHexString(isConfigNet));

        HeadsetAbility ability = TWSDataHelper.getInstance().getHeadsetAbility();
        ability.setBluetoothVersion(bluetoothVersion);
        ability.setSupportOTA(supportOTA == 1);
        ability.setEncrypt(encrypt == 1);
        ability.setConfigNet(isConfigNet == 1);

        TWSDataHelper.getInstance().mHeadsetAbility = ability;
        AppMethodBeat.o(81246);
    }

    /**
     * 是否是鉴权流程命令
     *
     * @param data cmdType
     * @return
     */
    private boolean isAuthCmdType(byte data) {
        // Command types accepted before TWSController reports authentication complete;
        // parseReceiveData drops all others until then. 0x89 and 0x8A also appear in the special
        // list, so battery and status reports pass both gates.
        return data == (byte) 0x81 ||
                data == (byte) 0x83 ||
                data == (byte) 0x85 ||
                data == (byte) 0x87 ||
                data == (byte) 0x89 ||
                data == (byte) 0x8A;
    }

    /**
     * 特殊指令，不需进行messageID的比较
     *
     * @param data cmdType
     * @return
     */
    private boolean isSpecialCmdType(byte data) {
        // Command types listed here are dispatched without comparing their messageId through
        // TWSDataHelper.isEqualMsgId.
        return data == (byte) 0x89 ||  //耳机电量
                data == (byte) 0x8A ||  //耳机状态
                data == 0x70 ||    //一键续播
                data == 0x61;
    }

    /**
     * 是否是OTA命令
     *
     * @param data cmdType
     * @return true or false
     */
    private boolean isOTACmdType(byte data) {
        // OTA responses: the only types accepted while isOTA is true; for them only the encryption
        // bit of header byte 0 is read, and both the messageId check and the split-answer cmdType
        // check are skipped.
        return data == (byte) 0x91 ||
                data == (byte) 0x93 ||
                data == (byte) 0x95 ||
                data == (byte) 0x97;
    }

    /**
     * 解析接收的数据
     *
     * @param receiverData 接收的byte数据
     */
    public synchronized void parseReceiveData(byte[] receiverData, boolean isOTA) {
        AppMethodBeat.i(81217);
        BleLog.d(TAG, "parseReceiveData receiverData.Length = " + receiverData.length);
        BleLog.i(TAG, "parseReceiveData(0x) = " + ByteUtils.bytes2HexStr(receiverData));

        // Arrays.copyOf pads with zeros, so a frame shorter than four bytes yields zero header
        // fields instead of an exception, and a zero length byte means an empty payload.
        byte[] header = Arrays.copyOf(receiverData, 4);
        byte splitHeader0 = header[0];

        //获取cmdType，如果cmdType不同且非特殊情况下，则不处理
        byte cmdType = header[1];
        BleLog.i(TAG, "parseReceiveData-cmdType=" + TWSByteUtils.bytesToHexString(new byte[]{cmdType}));
        // The authentication gate runs first: until the handshake finishes only the six auth
        // command types are processed, whatever isOTA says.
        if (!TWSController.getInstance().isAuthCompleted() && !isAuthCmdType(cmdType)) {
            BleLog.e(TAG, "鉴权流程未完成，不处理非鉴权指令！");
            AppMethodBeat.o(81217);
            return;
        }

        // While an OTA transfer runs the caller passes isOTA true and every non-OTA frame,
        // including battery and status reports, is dropped.
        if (isOTA && !isOTACmdType(cmdType)) {
            BleLog.e(TAG, "OTA进行中，不处理非OTA相关指令！");
            AppMethodBeat.o(81217);
            return;
        }

        int messageId;
        if (isOTACmdType(cmdType)) {
            // OTA frames take only the encryption flag from byte 0; no messageId is read for them.
            parseOTAHeader0(splitHeader0);
        } else {
            //解析第一个字节，获取加密标志和messageId
            messageId = parseHeader0(splitHeader0);

            // the id was matched (and let go) with the first packet of a split answer
            if (!isSpecialCmdType(cmdType) && !needMergePacket && !TWSDataHelper.getInstance().isEqualMsgId(cmdType, messageId)) {
                BleLog.e(TAG, "parseReceiveData-messageId 不同，不处理该指令。");
                AppMethodBeat.o(81217);
                return;
            }


            // Both this test and the messageId test above read needMergePacket left by the
            // previous frame, because parseHeader2 for this frame runs later. A frame of another
            // cmdType during a merge discards the buffered pieces and is ignored itself, returning
            // before parseHeader2, so needMergePacket keeps its value.
            if (needMergePacket && TWSDataHelper.getInstance().mReceiveCmdType != cmdType) {
                BleLog.e(TAG, "parseReceiveData-分包数据处理阶段，CmdType不同！！");
                mulPacket = null;
                AppMethodBeat.o(81217);
                return;
            }
        }
        // Stored for every accepted frame so that the next continuation frame can be compared
        // against it.
        TWSDataHelper.getInstance().mReceiveCmdType = cmdType;

        byte splitHeader2 = header[2];
        // Must run before the buffering decision below, since it sets needMergePacket for this
        // frame.
        parseHeader2(splitHeader2);


        byte payloadLength = header[3];
        BleLog.i(TAG, "parseReceiveData-payloadLength=" + payloadLength);

        // The length byte is unsigned: 0xC8 gives a 200-byte payload. If the frame carries fewer
        // bytes the copy stops at the frame end and the rest stays zero; bytes beyond the stated
        // length are ignored.
        byte[] payloadData = new byte[payloadLength & 0xFF];
        if (payloadData.length > 0 && receiverData.length > 4) {
            System.arraycopy(receiverData, 4, payloadData, 0, Math.min(receiverData.length - 4, payloadData.length));//源数据不足时只复制实际长度，多出的部分保持为0
        }

        BleLog.i(TAG, "parseReceiveData-payloadData=" + TWSByteUtils.bytesToHexString(payloadData));

        // A non-final piece is only appended to the buffer; the final piece is joined to the
        // buffer, dispatched as one payload and the buffer cleared. A single-frame answer with
        // description 0x11 or 0x00 goes straight to parsePayload.
        if (needMergePacket) {
            //如果为分包，先缓存
            if (mulPacket != null) {
                mulPacket = TWSByteUtils.byteMerger(mulPacket, payloadData);
            } else {
                mulPacket = payloadData;
            }
        } else {
            if (mulPacket != null) {
                byte[] dataAll = TWSByteUtils.byteMerger(mulPacket, payloadData);
                parsePayload(cmdType, dataAll);
                // Clearing after dispatch makes the next answer start with an empty buffer.
                mulPacket = null;
            } else {
                parsePayload(cmdType, payloadData);
            }
        }
        AppMethodBeat.o(81217);
    }

    /**
     * 解析header0
     *
     * @param header0 header
     * @return
     */
    private int parseHeader0(byte header0) {
        AppMethodBeat.i(81220);
        BleLog.i(TAG, "splitHeader0=" + TWSByteUtils.byteToBit(header0));
        // Byte 0 layout: bits 5-7 version, bit 4 encryption, bits 0-3 messageId. Example 0x35
        // (0011 0101) gives version 1, encrypt 1, messageId 5, so messageId always lies in 0 to
        // 15.
        byte version = (byte) (header0 >> 5);//版本
        BleLog.i(TAG, "splitHeader0-version=" + version);

        byte encrypt = (byte) (header0 >> 4 & 0x1);
        BleLog.i(TAG, "splitHeader0-encrypt=" + encrypt);
        // Side effect: sets the flag that parsePayload uses for this frame's payload.
        isEncrypt = encrypt == 0x01;

        byte messageId = (byte) (header0 & 0xf);
        BleLog.i(TAG, "splitHeader0-messageId=" + messageId);

        AppMethodBeat.o(81220);
        return messageId;
    }

    /**
     * 是否合并分包数据
     *
     * @param header1
     */
    private void parseHeader2(byte header1) {
        AppMethodBeat.i(81222);
        BleLog.i(TAG, "splitHeader2=" + TWSByteUtils.byteToBit(header1));
        // Example: description 0x32 gives totalFrame 3 and seqFrame 2, so needMergePacket becomes
        // true and more pieces follow; 0x33 is the last of three and ends the merge.
        int totalFrame = (header1 >> 4) & 0x0F;
        BleLog.i(TAG, "splitHeader2-totalFrame=" + totalFrame);

        int seqFrame = header1 & 0x0F;
        BleLog.i(TAG, "splitHeader2-seqFrame=" + seqFrame);

        /*
        frame desc：分包标识位，高四位指明总包数量，低四位指明当前包为第几包，例如，0x33表示一共有3包，当前为第三包。
         */
        needMergePacket = totalFrame > seqFrame;

        AppMethodBeat.o(81222);
    }

    /**
     * 解析OTA流程的header0
     *
     * @param header
     */
    private void parseOTAHeader0(byte header) {
        AppMethodBeat.i(81221);
        // Same bit 4 as in parseHeader0: 0x10 sets isEncrypt true, 0x00 false.
        boolean isNeedEncrypt = (byte) (header >> 4 & 0x1) == 1;
        isEncrypt = isNeedEncrypt;
        BleLog.i(TAG, "splitOTAHeader0-isEncrypt=" + isEncrypt);
        AppMethodBeat.o(81221);
    }

    /**
     * 根据CmdType类型不同分别处理Payload
     *
     * @param payloadData
     */
    private void parsePayload(byte cmdType, byte[] payloadData) {
        AppMethodBeat.i(81223);
        // isEncrypt reflects the header of the last frame received, so for a joined split answer
        // the whole buffer is decrypted or passed through as one unit.
        if (isEncrypt) {
            //需要数据解密
            BleLog.i(TAG, "parsePayload payloadData data=" + ByteUtils.toHexString(payloadData));
            // Decryption uses the key and IV held in TWSDataHelper, which must be set before the
            // first encrypted frame arrives; the decrypted array, not the raw one, is dispatched.
            byte[] decrypt = TWSEncryptUtils.decryptAES(payloadData, TWSDataHelper.getInstance().mEncryptKey, TWSDataHelper.getInstance().mIV);
            BleLog.i(TAG, "parsePayload decrypt.length=" + decrypt.length);
            BleLog.i(TAG, "parsePayload decrypt data=" + ByteUtils.toHexString(decrypt));

            splitPayload(cmdType, decrypt);
        } else {
            //无需解密
            BleLog.i(TAG, "parsePayload noEncrypt=" + ByteUtils.toHexString(payloadData));
            splitPayload(cmdType, payloadData);
        }

        AppMethodBeat.o(81223);
    }

    private void splitPayload(byte cmdType, byte[] payloadData) {
        AppMethodBeat.i(81224);
        // Each parser reads fixed offsets, so a payload shorter than its layout throws an index
        // exception from that parser, except 0x89 and 0x8A which check length; a cmdType with no
        // case is dropped silently.
        switch (cmdType) {
            case (byte) 0x81:
                parsePayLoad81(payloadData);
                break;
            case (byte) 0x83:
                parsePayLoad83(payloadData);
                break;
            case (byte) 0x85:
                //Payload格式
                /*| Ability1(2B)   | codecFormat(1B) |  ProtocolVersion(2B) | mac(6B) |
                | leftEarSN(19B) |  rightEarSN(19B)  | iconColor(1B) |*/
                parsePayLoad85(payloadData);
                break;
            case (byte) 0x91:
                //Payload格式
                /*| leftFirmwareType(1B) |  leftFirmwareVersion(4B) | rightFirmwareType(1B) | rightFirmwareVersion (4B)|
                */
                parsePayLoad91(payloadData);
                break;
            case (byte) 0x93:
                //Payload格式
                /*| allowOTA(1B) |  lastTransBytes(4B) | isSupportSynergy(1B) |
                allowOTA：是否允许OTA升级。0为不允许，1为允许升级。
                lastTransBytes：上次传输的字节数。
                isSupportSynergy：1为支持。
                */
                parsePayLoad93(payloadData);
                break;
            case (byte) 0x95:
                //Payload格式
                /*| frame desc（1B） | length（4B）|
                frame desc：结构也为1字节，其中低4位为当前包序号，高4位为总包数目。
                length：起始位置。
                */
                parsePayLoad95(payloadData);
                break;
            case (byte) 0x97:
                //Payload格式
                /*| result(1B) |
                result：1为校验成功，其他为校验失败。*/
                parsePayLoad97(payloadData);
                break;
            case 0x61:
                parsePayload61(payloadData);
                break;
            case 0x70:
                //收到一键续播指令
                parsePayload70(payloadData);
                break;
            case 0x73:
                //Payload格式
                /*| length的值（1B）| 待读取的参数 (1B)| 是否操作这个功能（1B）|*/
                parsePayload73(payloadData);
                break;
            case (byte) 0x87:
                parsePayload87(payloadData);
                break;
            case (byte) 0x89:
                parsePayload89(payloadData);
                break;
            case (byte) 0x8A:
                //Payload格式
                /*| 类型(1B) | length(1B)| 状态(不定长度)|
                * 0x00是左耳机电量，0x01是右耳机电量，0x02是充电盒电量;
                0x03 是主从切换，数据包中的值为1表示主从角色切换结束;
                0x04 是左右耳机连接状态，数据包中的值的第一位为1时，表示左右耳都连上,为0时，表示只连上一个耳机;
                * 第五位为0时，表示左耳机是主耳机，为1时，表示右耳机是主耳机*/
                parsePayload8A(payloadData);
                break;
            default:
                break;
        }
        AppMethodBeat.o(81224);
    }

    private void parsePayload61(byte[] payloadData) {
        AppMethodBeat.i(81225);
        //Payload格式
        /*| type(1B) | length(1B) | value(1B) |*/
        byte type = payloadData[0];
        BleLog.d(TAG, "parsePayload61-type=" + TWSByteUtils.byteToHexString(type));
        byte lenth = payloadData[1];
        BleLog.d(TAG, "parsePayload61-Length=" + lenth);
        byte value = payloadData[2];
        BleLog.d(TAG, "parsePayload61-Value=" + TWSByteUtils.byteToHexString(value));

        boolean isTaken = false;
        // A value byte of 0x00 is reported as taken; any other value, e.g. 0x01, as not taken. The
        // payload needs at least three bytes.
        if (value == 0x00) {
            isTaken = true;
        }
        // The type byte is forwarded unchanged for TWSController to interpret.
        TWSController.getInstance().onReceive61(type, isTaken);
        AppMethodBeat.o(81225);
    }

    private void parsePayload70(byte[] payloadData) {
        AppMethodBeat.i(81238);
        BleLog.i(TAG, "parsePayload70=" + TWSByteUtils.bytesToHexString(payloadData));
        BleLog.i(TAG, "parsePayload70-收到一键续播指令");
        // The payload is only logged; receiving the command is itself the signal.
        TWSController.getInstance().onReceive70();
        AppMethodBeat.o(81238);
    }

    private void parsePayload73(byte[] payloadData) {
        AppMethodBeat.i(81239);
        BleLog.i(TAG, "parsePayload73=" + TWSByteUtils.bytesToHexString(payloadData));

        // Only the third byte is read and 0x00 is logged as true; nothing is stored or forwarded.
        byte res = payloadData[2];
        BleLog.i(TAG, "parsePayload73-TTS是否操作功能:" + (res == 0x00));
        AppMethodBeat.o(81239);
    }

    /**
     * 处理设置TLV的响应
     * @param payLoadData
     */
    private void parsePayload87(byte[] payLoadData) {
        AppMethodBeat.i(81229);
        BleLog.i(TAG, "parseTLVPayload87-TlV-type=" + TWSByteUtils.byteToHexString(payLoadData[0]));
        BleLog.i(TAG, "parseTLVPayload87-TlV-Length=" + payLoadData[1]);
        // TLV layout is type, length, value; only the first value byte is forwarded whatever the
        // length byte says, so at least three bytes are required.
        byte mValue = payLoadData[2];
        BleLog.i(TAG, "parseTLVPayload87-TlV-mValue=" + TWSByteUtils.byteToHexString(mValue));

        TWSController.getInstance().onReceive87(mValue);
        AppMethodBeat.o(81229);
    }

    /**
     * 获取耳机电量
     * @param tlvPayload
     */
    private void parsePayload89(byte[] tlvPayload) {
        AppMethodBeat.i(81230);
        BleLog.i(TAG, "parsePayload89-tlvPayload=" + TWSByteUtils.bytesToHexString(tlvPayload));

        // Fewer than two bytes cannot hold type and length, so the report is ignored.
        if (tlvPayload == null || tlvPayload.length < 2) {
            AppMethodBeat.o(81230);
            return;
        }

        byte type1 = tlvPayload[0];//类型
        BleLog.i(TAG, "parsePayload89-type=" + type1);
        byte length1 = tlvPayload[1];//长度
        BleLog.i(TAG, "parsePayload89-valueLength=" + length1);
        //获取具体值
        int valueLength1 = Math.max(0, Math.min(length1, tlvPayload.length - 2));
        byte[] bValue1 = new byte[Math.max(valueLength1, 3)];//源数据不足时只复制实际长度，多出的部分保持为0
        System.arraycopy(tlvPayload, 2, bValue1, 0, valueLength1);
        BleLog.i(TAG, "parsePayload89-value=" + TWSByteUtils.bytesToHexString(bValue1));

        // Type 0x00 (left) and 0x01 (right) battery go to onReceive89Power with a left flag, 0x02
        // stores box values in TWSDataHelper only, 0x04 reports connection state, and 0x03 and
        // unknown types do nothing.
        switch (type1) {
            case 0x01:
                //右耳机电量
                byte bPower = bValue1[0];
                byte bPowerState = bValue1[1];
                byte bConnectState = bValue1[2];
                BleLog.i(TAG, String.format("右耳电量：%s，电源状态：%x,连接状态:%x", bPower, bPowerState, bConnectState));
                // Only the power byte is forwarded; power state and connect state are just logged.
                TWSController.getInstance().onReceive89Power(false, bPower);
                break;
            case 0x02:
                byte boxPower = bValue1[0];
                byte boxPowerState = bValue1[1];
                TWSDataHelper.getInstance().boxPower = boxPower;
                TWSDataHelper.getInstance().boxPowerState = boxPowerState;
                break;
            case 0x03:
                //暂无
                break;
            case 0x04:
                //左右耳机连接状态
                byte double1 = bValue1[0];
                BleLog.i(TAG, "parsePayload89-connectState=" + TWSByteUtils.byteToBit(double1));
                // Bit 0 tells whether both earbuds are connected and bit 4 which one is primary.
                // Example 0x11: both connected, right primary; 0x01: both connected, left primary;
                // 0x10: one earbud, right.
                byte doubleConnect1 = (byte) (double1 & 0x1);
                BleLog.i(TAG, "parsePayload89-doubleConnect=" + doubleConnect1);
                byte leftOrRight1 = (byte) (double1 >> 4 & 0x1);
                BleLog.i(TAG, "parsePayload89-leftOrRight=" + leftOrRight1);
                boolean bLeft = leftOrRight1 == 0;//如果为0，则左耳机为主耳机；为1，则右耳机为主耳机
                BleLog.i(TAG, "parsePayload89-isConnectedLeft=" + bLeft);
                if (doubleConnect1 == 1) {
                    //都连接上了
                    BleLog.i(TAG, "parsePayload89-左右两耳机都连接了！当前连接主耳的是：" + (bLeft ? "左耳" : "右耳"));

                    TWSController.getInstance().onReceive89Connected(true, bLeft);
                } else {
                    BleLog.i(TAG, "parsePayload89-只连接了一个耳机! 连接的是：" + (bLeft ? "左耳" : "右耳"));

                    //具体连上耳朵的信息
                    TWSController.getInstance().onReceive89Connected(false, bLeft);
                }

                break;
            case 0x00:
                //左耳机电量
                byte lPower = bValue1[0];
                byte lPowerState = bValue1[1];
                byte lConnectState = bValue1[2];
                BleLog.i(TAG, String.format("左耳电量：%s，电源状态：%x,连接状态:%x", lPower, lPowerState, lConnectState));
                TWSController.getInstance().onReceive89Power(true, lPower);
                break;
        }
        AppMethodBeat.o(81230);
    }

    /**
     * 获取耳机状态
     * @param tlvPayload
     */
    private void parsePayload8A(byte[] tlvPayload) {
        AppMethodBeat.i(81237);
        BleLog.i(TAG, "parsePayload8A-tlvPayload=" + TWSByteUtils.bytesToHexString(tlvPayload));

        if (tlvPayload == null || tlvPayload.length < 2) {
            AppMethodBeat.o(81237);
            return;
        }

        //| 类型(1B) | length(1B)| 状态(不定长度)|
        byte type = tlvPayload[0];//类型
        BleLog.i(TAG, "parsePayload8A-type=" + type);
        byte length = tlvPayload[1];//长度
        BleLog.i(TAG, "parsePayload8A-valueLength=" + length);
        //获取具体值
        int valueLength = Math.max(0, Math.min(length, tlvPayload.length - 2));
        byte[] bValue = new byte[Math.max(valueLength, 3)];//源数据不足时只复制实际长度，多出的部分保持为0
        System.arraycopy(tlvPayload, 2, bValue, 0, valueLength);
        BleLog.i(TAG, "parsePayload8A-value=" + TWSByteUtils.bytesToHexString(bValue));


        // Differs from parsePayload89 in the callbacks it reaches (onReceive8APower,
        // onReceive8AConnected) and in type 0x03, which drives the next OTA step.
        switch (type) {
            case 0x00:
                //左耳电量
                byte lPower = bValue[0];
                byte lPowerState = bValue[1];
                byte lConnectState = bValue[2];
                BleLog.i(TAG, String.format("左耳电量：%s，电源状态：%x,连接状态:%x", lPower, lPowerState, lConnectState));
                TWSController.getInstance().onReceive8APower(true, lPower);

                break;
            case 0x01:
                //右耳电量
                byte bPower = bValue[0];
                byte bPowerState = bValue[1];
                byte bConnectState = bValue[2];
                BleLog.i(TAG, String.format("右耳电量：%s，电源状态：%x,连接状态:%x", bPower, bPowerState, bConnectState));
                TWSController.getInstance().onReceive8APower(false, bPower);

                break;
            case 0x02:
                byte bBoxPower = bValue[0];
                byte bBoxPowerState = bValue[1];
                TWSDataHelper.getInstance().boxPower = bBoxPower;
                TWSDataHelper.getInstance().boxPowerState = bBoxPowerState;

                break;
            case 0x03:
                //主从切换，数据包中的值为1表示主从角色切换结束
                boolean isChange = bValue[0] == 1;

                // A value of 1 after a role switch starts the next OTA command through
                // sendOTAOrder92; any other value, including the zero padding of an empty value,
                // stops here.
                if (isChange) {
                    //可以升级
                    BleLog.i(TAG, "parsePayload8A-主从切换，准备升级副耳");
                    TWSController.getInstance().sendOTAOrder92();
                } else {
                    BleLog.i(TAG, "parsePayload8A-不可继续升级");
                }
                break;
            case 0x04:
                //左右耳机连接状态
                byte double1 = bValue[0];
                BleLog.i(TAG, "parsePayload8A-connectState=" + TWSByteUtils.byteToBit(double1));
                // Same bits as in parsePayload89: bit 0 set means both connected, bit 4 set means
                // the right earbud is primary.
                byte doubleConnect1 = (byte) (double1 & 0x1);
                BleLog.i(TAG, "parsePayload8A-isConnect=" + doubleConnect1);
                byte leftOrRight1 = (byte) (double1 >> 4 & 0x1);
                BleLog.i(TAG, "parsePayload8A-leftOrRight=" + leftOrRight1);
                boolean bLeft = leftOrRight1 == 0;//如果为0，则左耳机为主耳机；为1，则右耳机为主耳机
                BleLog.i(TAG, "parsePayload8A-isConnectedLeft=" + bLeft);
                if (doubleConnect1 == 1) {
                    //都连接上了
                    BleLog.i(TAG, "parsePayload8A-左右两耳机都连接了！当前连接主耳的是：" + (bLeft ? "左耳" : "右耳"));

                    TWSController.getInstance().onReceive8AConnected(true, bLeft);
                } else {
                    BleLog.i(TAG, "parsePayload8A-只连接了一个耳机! 连接的是：" + (bLeft ? "左耳" : "右耳"));

                    TWSController.getInstance().onReceive8AConnected(false, bLeft);
                }

                break;
        }
        AppMethodBeat.o(81237);
    }

    private void parsePayLoad81(byte[] payload) {
        AppMethodBeat.i(81226);
        // The whole payload, already decrypted if needed, goes to TWSController as a hex string
        // for the authentication step.
        String cipher = TWSByteUtils.bytesToHexString(payload);
        BleLog.i(TAG, "parsePayLoad81-mCipher=" + cipher);
        TWSController.getInstance().onReceive81(cipher);
        AppMethodBeat.o(81226);
    }

    private void parsePayLoad83(byte[] payload) {
        AppMethodBeat.i(81227);
        BleLog.i(TAG, "parsePayLoad83-payLoad=" + TWSByteUtils.bytesToHexString(payload));

        // Only the first byte is the state; an empty payload throws here.
        byte state = payload[0];
        BleLog.i(TAG, "parsePayLoad83-State=" + TWSByteUtils.byteToHexString(state));

        TWSController.getInstance().onReceive83(state);
        AppMethodBeat.o(81227);
    }

    private void parsePayLoad85(byte[] payLoadData) {
        AppMethodBeat.i(81228);
        //Payload格式
        /*| data |
        data格式如下：
        | Ability1(2B)   | codecFormat(1B) |  ProtocolVersion(2B) | mac(6B) |
        | leftEarSN(19B) |  rightEarSN(19B)  | iconColor(1B) |
         */

        BleLog.i(TAG, "parsePayLoad85-payload=" + TWSByteUtils.bytesToHexString(payLoadData));
        //解析设备支持特性
        byte[] bytesAbility = Arrays.copyOf(payLoadData, 2);
        // Offsets of the layout: ability 0-1, codec 2, protocol version 3-4, MAC 5-10, left SN
        // 11-29, right SN 30-48, iconColor 49, so the payload needs at least 50 bytes.
        parsingDeviceAbility(bytesAbility);

        //解析设备编码格式
        byte codecFormat = payLoadData[2];
        parsingCodeFormat(codecFormat);

        //协议版本号 2字节
        byte[] bProtocolVersion = new byte[2];
        // The protocol version and MAC are only logged here.
        System.arraycopy(payLoadData, 3, bProtocolVersion, 0, 2);
        BleLog.i(TAG, "parsePayLoad85-ProtocolVersion=" + TWSByteUtils.bytesToHexString(bProtocolVersion));

        //mac地址 6字节
        byte[] mac = new byte[6];
        System.arraycopy(payLoadData, 5, mac, 0, 6);
        BleLog.i(TAG, "parsePayLoad85-Mac=" + TWSByteUtils.bytesToHexString(mac));

        //解析左耳SN号
        String leftEarSn = null;
        String rightEarSn = null;

        byte[] leftEarSnbyte = new byte[19];
        byte[] rightEarSnbyte = new byte[19];

        // Each SN is a fixed 19-byte field decoded as UTF-8, so padding bytes such as zeros stay
        // in the resulting string.
        System.arraycopy(payLoadData, 11, leftEarSnbyte, 0, leftEarSnbyte.length);
        System.arraycopy(payLoadData, 30, rightEarSnbyte, 0, rightEarSnbyte.length);

        try {
            leftEarSn = new String(leftEarSnbyte, "UTF-8");
            BleLog.i(TAG, "parsePayLoad85-leftEarSn=" + leftEarSn);
            BleLog.i(TAG, "parsePayLoad85-leftEarSnHex=" + ByteUtils.bytes2HexStr(leftEarSnbyte));
            //判断左耳SN完整性
            boolean bLeftCorrect = isCorrectSn(leftEarSn);
            if (!bLeftCorrect) {
                BleLog.i(TAG, "左耳SN为异常SN");
                leftEarSn = null;
            }
            BleLog.i(TAG, "parsePayLoad85-newLeftSn=" + leftEarSn);

            rightEarSn = new String(rightEarSnbyte, "UTF-8");
            BleLog.i(TAG, "parsePayLoad85-rightEarSn=" + rightEarSn);
            BleLog.i(TAG, "parsePayLoad85-rightEarSnHex=" + ByteUtils.bytes2HexStr(rightEarSnbyte));
            //判断右耳SN完整性
            boolean bRightCorrect = isCorrectSn(rightEarSn);
            if (!bRightCorrect) {
                BleLog.i(TAG, "右耳SN为异常SN");
                rightEarSn = null;
            }
            BleLog.i(TAG, "parsePayLoad85-newRight=" + rightEarSn);
        } catch (UnsupportedEncodingException e) {
            BleLog.e(TAG, "parsePayLoad85-获取SN异常：" + e.getMessage());
        }

        // Both SNs reach onReceive85 as non-null strings: a null from a rejected SN or from the
        // encoding exception becomes an empty string.
        leftEarSn = leftEarSn == null ? "" : leftEarSn;
        rightEarSn = rightEarSn == null ? "" : rightEarSn;

        //iconColor，推测为耳机颜色
        byte iconColor = payLoadData[49];
        BleLog.i(TAG, "parsePayLoad85-earPhoneColor=" + TWSByteUtils.byteToHexString(iconColor));
        // Overrides the color taken from the advertisement EXT byte, with the same mapping and
        // white as fallback.
        parseEXT(iconColor);


        HeadsetAbility ability = TWSDataHelper.getInstance().getHeadsetAbility();

        // Passes the shared HeadsetAbility after parsingDeviceAbility, parsingCodeFormat and
        // parseEXT have updated it, so those calls must stay before this one.
        TWSController.getInstance().onReceive85(ability, leftEarSn, rightEarSn);
        AppMethodBeat.o(81228);
    }

    private boolean isCorrectSn(String sn) {
        return true;
    }

    /**
     * 解析设备编码格式
     *
     * @param codecFormat 1字节，目前0表示Opus编码， 1表示ADPCM编码
     */
    private void parsingCodeFormat(byte codecFormat) {
        AppMethodBeat.i(81241);
        BleLog.i(TAG, "receive-codecFormat=" + TWSByteUtils.byteToHexString(codecFormat));
        String format;
        // 0 maps to Opus, 1 to ADPCM and any other byte to the unknown-type label, stored as the
        // format string.
        if (codecFormat == 0) {
            format = "Opus";
        } else if (codecFormat == 1) {
            format = "ADPCM";
        } else {
            format = "未知类型";
        }
        TWSDataHelper.getInstance().getHeadsetAbility().setDeviceCodeFormat(format);
        AppMethodBeat.o(81241);
    }

    /**
     * 解析设备支持特性
     *
     * @param deviceAbility 2字节，bit0表示支持唤醒词，为1则支持。bit1表示支持VAD，为1则支持。
     *                      bit2表示支持回声消除，为1则支持。bit3表示支持降噪，为1则支持。
     *                      bit4表示支持外部播放器，为1则支持。
     *                      bit5表示支持HFP机型，为1则支持。
     */
    private void parsingDeviceAbility(byte[] deviceAbility) {
        AppMethodBeat.i(81240);
        BleLog.i(TAG, "parsingDeviceAbility-deviceAbility=" + TWSByteUtils.bytesToHexString(deviceAbility));

        // The two bytes go through bytesToInt and back through intTOBtyes and only element 0 of
        // the result is decoded; which input byte lands there depends on those helpers' byte
        // order.
        int ability = TWSByteUtils.bytesToInt(deviceAbility);
        byte[] bytes = TWSByteUtils.intTOBtyes(ability);
        BleLog.i(TAG, "parsingDeviceAbility-bytes=" + TWSByteUtils.bytesToHexString(bytes));

        byte splitAbility = bytes[0];
        BleLog.i(TAG, "parsingDeviceAbility-ability=" + TWSByteUtils.byteToBit(splitAbility));
        // Example: 0x2B (0010 1011) gives wake words 1, VAD 1, AEC 0, low noise 1, external play
        // 0, HFP 1; bits 6 and 7 are ignored.
        byte supportWakeWords = (byte) (splitAbility & 0x1);
        byte supportVAD = (byte) (splitAbility >> 1 & 0x1);
        byte supportAEC = (byte) (splitAbility >> 2 & 0x1);
        byte supportLowNoise = (byte) (splitAbility >> 3 & 0x1);
        byte supportExternalPlay = (byte) (splitAbility >> 4 & 0x1);
        byte supportHFP = (byte) (splitAbility >> 5 & 0x1);

        BleLog.i(TAG, "supportWakeWords=" + supportWakeWords);
        BleLog.i(TAG, "supportVAD=" + supportVAD);
        BleLog.i(TAG, "supportAEC=" + supportAEC);
        BleLog.i(TAG, "supportLowNoise=" + supportLowNoise);
        BleLog.i(TAG, "supportExternalPlay=" + supportExternalPlay);
        BleLog.i(TAG, "supportHFP=" + supportHFP);

        HeadsetAbility headsetAbility = TWSDataHelper.getInstance().getHeadsetAbility();
        headsetAbility.setSupportWakeWords(supportWakeWords == 1);
        headsetAbility.setSupportVAD(supportVAD == 1);
        headsetAbility.setSupportAEC(supportAEC == 1);
        headsetAbility.setSupportLowNoise(supportLowNoise == 1);
        headsetAbility.setSupportExternalPlay(supportExternalPlay == 1);
        headsetAbility.setSupportHFP(supportHFP == 1);
        TWSDataHelper.getInstance().mHeadsetAbility = headsetAbility;
        AppMethodBeat.o(81240);
    }

    /**
     * 校验接收的协议版本号，与PROTOCOL_VERSION相同时断开连接
     *
     * @param recVersion 2字节，协议版本号
     */
    private void parsingProtocolVersion(byte[] recVersion) {
        AppMethodBeat.i(81242);
        BleLog.i(TAG, "receive-ProtocolVersion=" + TWSByteUtils.bytesToHexString(recVersion));
        // Arrays.equals compares length and each byte, so an array of another length never counts
        // as equal.
        boolean isSame = Arrays.equals(recVersion, TWSConstants.PROTOCOL_VERSION);
        if (isSame) {
            BleLog.i(TAG, "协议版本号不同，断开蓝牙连接！");
            TWSController.getInstance().disConnectBle();
        }
        AppMethodBeat.o(81242);
    }

    /**
     * 解析耳机固件类型和版本号
     * @param payload
     */
    private void parsePayLoad91(byte[] payload) {
        AppMethodBeat.i(81232);
        BleLog.i(TAG, "parsePayLoad91-payload(0x)=" + TWSByteUtils.bytesToHexString(payload));

        // Left firmware type is byte 0 and right is byte 5; the layout needs at least ten bytes.
        byte leftFirmwareType = payload[0];
        byte rightFirmwareType = payload[5];

        // 0xFF on either side means an unsupported firmware type: the link is dropped and no
        // version callback is sent.
        if (leftFirmwareType != (byte) 0xFF && rightFirmwareType != (byte) 0xFF) {
            //左右耳固件类型有效
        } else {
            BleLog.i(TAG, String.format("parsePayLoad91——leftFirmwareType=%x,rightFirmwareType=%x", leftFirmwareType, rightFirmwareType));
            BleLog.e(TAG, "当前固件类型不支持，断开Ble连接");
            TWSController.getInstance().disConnectBle();
            AppMethodBeat.o(81232);
            return;
        }

        byte[] leftFirmwareVersion = new byte[4];
        byte[] rightFirmwareVersion = new byte[4];
        System.arraycopy(payload, 1, leftFirmwareVersion, 0, 4);
        System.arraycopy(payload, 6, rightFirmwareVersion, 0, 4);

        String leftString = TWSByteUtils.bytesToHexString(leftFirmwareVersion);
        String rightString = TWSByteUtils.bytesToHexString(rightFirmwareVersion);
        BleLog.i(TAG, "parsePayLoad91-leftVersionHex=" + leftString);
        BleLog.i(TAG, "parsePayLoad91-rightVersionHex=" + rightString);

        //判断是否是无效的版本号
        String leftVersion = null;
        String rightVersion = null;
        // An all-0xFF version field leaves that side null in the callback; any other value is
        // turned into a dotted string by parseHeadsetVersion.
        if ("ffffffff".equalsIgnoreCase(leftString)) {
            BleLog.e(TAG, "左耳为无效版本号！");
        } else {
            leftVersion = parseHeadsetVersion(leftFirmwareVersion);
        }
        String versionHexStr = TWSByteUtils.bytesToHexString(rightFirmwareVersion);
        if ("ffffffff".equals(versionHexStr)) {
            BleLog.e(TAG, "右耳为无效版本号！");
        } else {
            rightVersion = parseHeadsetVersion(rightFirmwareVersion);
        }

        // Either argument may be null.
        TWSController.getInstance().onReceiveOTAOrder91(leftVersion, rightVersion);
        AppMethodBeat.o(81232);
    }

    /**
     * 解析耳机的版本号
     *
     * @param HeadsetVersion
     */
    private String parseHeadsetVersion(byte[] HeadsetVersion) {
        AppMethodBeat.i(81233);
        byte one = HeadsetVersion[0];
        byte two = HeadsetVersion[1];
        byte three = HeadsetVersion[2];
        byte four = HeadsetVersion[3];

        // Bytes print as signed decimals in the order 2.1.0, e.g. {0x05, 0x02, 0x01, 0x00} gives
        // "1.2.5"; byte 3 is not part of the string.
        String version = three + "." + two + "." + one;
        BleLog.i(TAG, "parsePayLoad91-parseHeadsetVersion=" + version);
        AppMethodBeat.o(81233);
        return version;
    }

    /**
     * 固件升级响应
     * @param payload
     */
    private void parsePayLoad93(byte[] payload) {
        AppMethodBeat.i(81234);
        BleLog.i(TAG, "parsePayLoad93-payload(0x)=" + TWSByteUtils.bytesToHexString(payload));
        //allowOTA：是否允许OTA升级
        byte genForceUpgrade = payload[0];
        // Only exactly 0x01 allows the upgrade.
        boolean b = genForceUpgrade == 0x01;
        BleLog.i(TAG, "parsePayLoad93-是否允许OTA=" + b);
        if (b) {
            //lastTransBytes：上次传输字节数
            byte[] lastTrans = new byte[4];
            // Bytes 1-4 become the count of bytes transferred last time, handed to
            // onReceiveOTAOrder93, and byte 5 equal to 0x01 means synergy is supported.
            System.arraycopy(payload, 1, lastTrans, 0, 4);

            int bytesToInt = TWSByteUtils.bytesToInt(lastTrans);
            BleLog.i(TAG, "parsePayLoad93-lastTransBytes(上次传输字节数)=" + bytesToInt);

            boolean isSupportSynergy = payload[5] == 0x01;
            BleLog.i(TAG, "parsePayLoad93-isSupportSynergy=" + isSupportSynergy);
            TWSController.getInstance().onReceiveOTAOrder93(true, isSupportSynergy, bytesToInt);
        } else {
            BleLog.e(TAG, "不可用OTA升级！");
            // A refusal reports false, no synergy and zero bytes, and the rest of the payload is
            // not read.
            TWSController.getInstance().onReceiveOTAOrder93(false, false, 0);
        }
        AppMethodBeat.o(81234);
    }

    /**
     * OTA 计数包开始发送指令
     * @param payload
     */
    private void parsePayLoad95(byte[] payload) {
        AppMethodBeat.i(81235);
        BleLog.i(TAG, "parsePayLoad95-payload(0x)=" + TWSByteUtils.bytesToHexString(payload));

        byte desc = payload[0];
        BleLog.i(TAG, "parsePayLoad95-frameDesc=" + TWSByteUtils.byteToBit(desc));
        // The frame description nibbles are only logged; 0x21 logs total 2 and sequence 1.
        BleLog.i(TAG, "parsePayLoad95-totalFrame=" + (desc >> 4 & 0x0F));
        BleLog.i(TAG, "parsePayLoad95-seqFrame=" + (desc & 0x0F));

        byte[] length = new byte[4];
        System.arraycopy(payload, 1, length, 0, 4);
        BleLog.i(TAG, "parsePayLoad95-receiveDataLength=" + ByteUtils.toHexString(length));
        // Bytes 1-4 are converted by bytesToInt into the start position passed to TWSController.
        int bytesToInt = TWSByteUtils.bytesToInt(length);
        BleLog.i(TAG, "parsePayLoad95-startPointer=" + bytesToInt);

        TWSController.getInstance().onReceiveOTAOrder95(bytesToInt);
        AppMethodBeat.o(81235);
    }

    /**
     * OTA校验结果
     * @param payload
     */
    private void parsePayLoad97(byte[] payload) {
        AppMethodBeat.i(81236);
        BleLog.i(TAG, "parsePayLoad97-payload(0x)=" + TWSByteUtils.bytesToHexString(payload));
        // Only 0x01 counts as a successful check.
        boolean result = payload[0] == 0x01;
        if (result) {
            BleLog.i(TAG, "固件校验成功！");
            // The send message id counter is reset to 0 before the controller is notified of
            // success.
            TWSDataHelper.getInstance().mSendMsgId = 0;
            TWSController.getInstance().onReceiveOTAOrder97(true);
        } else {
            BleLog.e(TAG, "固件校验失败！");
            TWSController.getInstance().onReceiveOTAOrder97(false);
        }
        AppMethodBeat.o(81236);
    }
}
