package com.sylador.ting.android.smartdevice.tws.blelibrary.model;

import android.util.SparseArray;

import java.util.Arrays;

/**
 * An advertisement split into its AD structures (length, type, data): the local name and the
 * manufacturer-specific data by company id.
 */
public class ScanRecord {

    private static final int TYPE_SHORT_NAME = 0x08;
    private static final int TYPE_COMPLETE_NAME = 0x09;
    private static final int TYPE_MANUFACTURER_DATA = 0xFF;

    private final byte[] mBytes;
    private final String mDeviceName;
    private final SparseArray<byte[]> mManufacturerData;

    private ScanRecord(byte[] bytes, String deviceName, SparseArray<byte[]> manufacturerData) {
        mBytes = bytes;
        mDeviceName = deviceName;
        mManufacturerData = manufacturerData;
    }

    /** Null for null bytes; a malformed tail ends the parse with what was read so far. */
    public static ScanRecord parseFromBytes(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        String name = null;
        SparseArray<byte[]> manufacturer = new SparseArray<>();
        int pos = 0;
        while (pos < bytes.length) {
            int length = bytes[pos++] & 0xFF;
            if (length == 0 || pos + length > bytes.length) {
                break;
            }
            int type = bytes[pos] & 0xFF;
            int dataStart = pos + 1;
            int dataLength = length - 1;
            if (type == TYPE_SHORT_NAME || type == TYPE_COMPLETE_NAME) {
                name = new String(bytes, dataStart, dataLength);
            } else if (type == TYPE_MANUFACTURER_DATA && dataLength >= 2) {
                int company = ((bytes[dataStart + 1] & 0xFF) << 8) | (bytes[dataStart] & 0xFF);
                manufacturer.put(company, Arrays.copyOfRange(bytes, dataStart + 2, dataStart + dataLength));
            }
            pos += length;
        }
        return new ScanRecord(bytes, name, manufacturer);
    }

    public byte[] getBytes() {
        return mBytes;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public byte[] getManufacturerSpecificData(int manufacturerId) {
        return mManufacturerData.get(manufacturerId);
    }
}
