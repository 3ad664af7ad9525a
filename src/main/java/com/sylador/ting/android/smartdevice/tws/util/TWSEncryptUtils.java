package com.sylador.ting.android.smartdevice.tws.util;

import com.sylador.ting.android.smartdevice.tws.blelibrary.BleLog;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The headset's payload cipher (AES-128/CBC/PKCS5 with the key and IV the cloud hands out for
 * each session) and the firmware checksum (CRC-16/CCITT-FALSE).
 */
public final class TWSEncryptUtils {
    private static final String TAG = "TWSEncryptUtils";

    private TWSEncryptUtils() {
    }

    public static byte[] encryptAES(byte[] data, byte[] key, byte[] iv) {
        return aes(Cipher.ENCRYPT_MODE, data, key, iv);
    }

    /** The plain bytes, or an empty array when the data does not decrypt under key/iv. */
    public static byte[] decryptAES(byte[] data, byte[] key, byte[] iv) {
        return aes(Cipher.DECRYPT_MODE, data, key, iv);
    }

    private static byte[] aes(int mode, byte[] data, byte[] key, byte[] iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (Exception e) {
            BleLog.e(TAG, "aes failed: " + e);
            return new byte[0];
        }
    }

    /** CRC-16/CCITT-FALSE: polynomial 0x1021, start 0xFFFF, no reflection, no final xor. */
    public static int CRC16_CCITT_FALSE(byte[] bytes) {
        int crc = 0xFFFF;
        for (byte b : bytes) {
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return crc & 0xFFFF;
    }
}
