/*
 * Each call builds a fresh Cipher from the transformation, a raw AES key and an IV, then processes
 * the whole array in one doFinal. The key must have a length AES accepts (16, 24 or 32 bytes) and
 * the IV must suit the mode. Otherwise the JCE exceptions propagate through throws Exception.
 */
package com.cmcm.support.util;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES with the given key, IV and transformation (e.g. "AES/CBC/PKCS5Padding").
 */
public final class AESCoder {
    private AESCoder() {
    }

    public static byte[] encrypt(byte[] data, byte[] key, byte[] iv, String transformation) throws Exception {
        return run(Cipher.ENCRYPT_MODE, data, key, iv, transformation);
    }

    public static byte[] decrypt(byte[] data, byte[] key, byte[] iv, String transformation) throws Exception {
        return run(Cipher.DECRYPT_MODE, data, key, iv, transformation);
    }

    private static byte[] run(int mode, byte[] data, byte[] key, byte[] iv, String transformation) throws Exception {
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(data);
    }
}
