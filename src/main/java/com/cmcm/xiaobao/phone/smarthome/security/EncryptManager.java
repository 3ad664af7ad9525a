/*
 * Holds one pair of DES ciphers that encrypt and decrypt byte arrays with a key derived from a
 * caller-supplied secret. getInstance hands out the instance produced by the package's lazy
 * factory. setKey must succeed before encrypt or decrypt return anything but null. setKey mixes
 * the secret with a fixed seed through deriveKey, then updateKey rebuilds both ciphers in ECB mode
 * with PKCS5 padding. The stored secret and both ciphers are shared state that every later call
 * reads.
 */
package com.cmcm.xiaobao.phone.smarthome.security;

import android.text.TextUtils;

import app.log.LogUtil;
import app.support.LazyValue;

import com.cmcm.xiaobao.phone.smarthome.sdk.SmartHomeSdk;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 使用DES算法作为加解密算法
 */
public class EncryptManager {
    /**
     * Fixed seed that forms the front of every derived key; one of its characters is stripped for
     * each secret.
     */
    private static final String SEED_STRING = "KEY_SEED_PLACEHOLDER";

    private static LazyValue<EncryptManager> factory = new EncryptManagerFactory();

    public static EncryptManager getInstance() {
        // Each method opens with AppMethodBeat.i and calls AppMethodBeat.o with the same id before
        // every return, including the early ones; keep these pairs matched when adding exits.
        AppMethodBeat.i(23107);
        EncryptManager encryptManager = factory.get();
        AppMethodBeat.o(23107);
        return encryptManager;
    }

    /**
     * Returns the value of the first ASCII digit in the string, or 0 when it has none; for "ab7c9"
     * it returns 7. The result, from 0 to 9, is used as an index into the seed.
     */
    private int firstDigit(String digitString) {
        AppMethodBeat.i(23120);
        for (int i = 0; i < digitString.length(); ++i) {
            if (digitString.charAt(i) >= '0' && digitString.charAt(i) <= '9') {
                int i1 = digitString.charAt(i) - '0';
                AppMethodBeat.o(23120);
                return i1;
            }
        }
        AppMethodBeat.o(23120);
        return 0;
    }

    private String deriveKey(String originSecret) {
        AppMethodBeat.i(23123);
        String seedString = SEED_STRING;
        // A secret whose first digit is 7 picks the seed character at index 7, so the seed has to
        // be longer than 9 characters for every secret to index inside it.
        char remove = seedString.charAt(firstDigit(originSecret));
        // Every occurrence of that character is removed, not only the one at the chosen index, and
        // the secret is appended after what remains of the seed.
        String key = seedString.replaceAll(String.valueOf(remove), "");
        key += originSecret;
        AppMethodBeat.o(23123);
        return key;
    }

    public void setKey(String secret) {
        AppMethodBeat.i(23110);
        // An unchanged secret returns early without rebuilding the ciphers, and so does null on
        // the first call, when nothing is stored yet. The secret is stored before derivation, so
        // repeating a value returns early even if the earlier key update failed.
        if (TextUtils.equals(this.secret, secret)) {
            AppMethodBeat.o(23110);
            return;
        }
        this.secret = secret;
        secret = deriveKey(secret);
        if (SmartHomeSdk.sdkEnabled) {
            LogUtil.log("Socket-Encrypt", "Encrypt Key updated");
        }
        updateKey(secret);
        AppMethodBeat.o(23110);
    }

    /**
     * DESKeySpec reads only the first 8 bytes of the key string, encoded in the platform default
     * charset, and throws when fewer are present; any exception is logged and not rethrown.
     */
    private void updateKey(String keyString) {
        AppMethodBeat.i(23118);
        SecureRandom random = new SecureRandom();

        try {
            // 创建一个DESKeySpec对象
            DESKeySpec spec = new DESKeySpec(keyString.getBytes());

            // 利用密钥工厂将DESKeySpec对象转化为一个SecretKey对象
            SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(spec);

            // 创建一个Cipher对象并用相应参数初始化该对象来实际执行加密操作
            encryptCipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            encryptCipher.init(Cipher.ENCRYPT_MODE, key, random);

            // 创建一个Cipher实体并用SecretKey来初始化该对象来实际执行解密操作
            decryptCipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            decryptCipher.init(Cipher.DECRYPT_MODE, key, random);
        } catch (Exception e) {
            LogUtil.logError("EncryptManager", "Encrypt Manager Update Key Failed! ", e);
        }
        AppMethodBeat.o(23118);
    }

    private String secret;
    private Cipher encryptCipher;
    private Cipher decryptCipher;

    /**
     * Package-private, so instances are created inside this package, as EncryptManagerFactory
     * does.
     */
    EncryptManager() {

    }

    /**
     * Returns null before a key is set or when doFinal fails; doFinal also resets the cipher, so
     * the same instance serves the next call.
     */
    public byte[] encrypt(byte[] data) {
        AppMethodBeat.i(23128);
        if (encryptCipher == null) {
            AppMethodBeat.o(23128);
            return null;
        }
        byte[] result;
        try {
            result = encryptCipher.doFinal(data);
            AppMethodBeat.o(23128);
            return result;
        } catch (Exception e) {
            LogUtil.logError("EncryptManager", "Encrypt Data Failed! ", e);
        }
        AppMethodBeat.o(23128);
        return null;
    }

    /**
     * Mirrors encrypt: returns null before a key is set, or when the data is not valid ciphertext
     * for the current key, such as bad padding.
     */
    public byte[] decrypt(byte[] data) {
        AppMethodBeat.i(23135);
        if (decryptCipher == null) {
            AppMethodBeat.o(23135);
            return null;
        }
        byte[] result;
        try {
            result = decryptCipher.doFinal(data);
            AppMethodBeat.o(23135);
            return result;
        } catch (Exception e) {
            LogUtil.logError("EncryptManager", "Decrypt Data Failed! ", e);
        }
        AppMethodBeat.o(23135);
        return null;
    }
}
