package com.sylador.ting.android.smartdevice.tws.control;

import com.sylador.ting.android.smartdevice.tws.blelibrary.utils.UuidUtils;

import java.util.UUID;

/**
 * Fixed values of the headset protocol. The GATT service and the write/notify characteristics are
 * the ones SmartDeviceApplication gives the BLE library (AA62, AAD5, AAD6); AAD7 is the
 * write-without-response characteristic of the firmware upload.
 */
public final class TWSConstants {

    public static final UUID SERVIE_UUID = UUID.fromString(UuidUtils.uuid16To128("AA62"));
    public static final UUID WRITE_CHARACTERISTIC_UUID = UUID.fromString(UuidUtils.uuid16To128("AAD5"));
    public static final UUID INDICATE_CHARACTERISTIC_UUID = UUID.fromString(UuidUtils.uuid16To128("AAD6"));
    public static final UUID WRITE_WITHNORSP_CHARACTERISTICS_UUID = UUID.fromString(UuidUtils.uuid16To128("AAD7"));

    /** First header byte: version 1 in the top three bits, bit 4 set when the payload is encrypted, message id in the low four. */
    public static final byte VERSION_NO_ENCRYPT = 0x20;
    public static final byte VERSION_ENCRYPT = 0x30;

    /** The protocol version the 0x85 answer is checked against (two bytes). */
    public static final byte[] PROTOCOL_VERSION = {0x00, 0x01};

    /** The colour in the advertisement's EXT byte. */
    public enum HeadsetColor {
        WHITE, RED, BLACK, PURPLE, PINK
    }

    private TWSConstants() {
    }
}
