/*
 * Holds one process-wide pair of DES ciphers keyed by speaker serial number. updateKey rebuilds
 * both ciphers only when the serial changes. The key is KEY with every copy of one character
 * removed, chosen by the serial's first digit, followed by the serial itself. encrypt and decrypt
 * return null until a key is set up, and also when the cipher call fails, so callers must check
 * for null.
 */
package com.cmcm.xiaobao.phone.smarthome.socket.encrypt;

import android.text.TextUtils;

import com.cmcm.xiaobao.phone.commons.log.LogUtil;
import com.cmcm.xiaobao.phone.commons.utils.Singleton;
import com.cmcm.xiaobao.phone.smarthome.sdk.SmartHomeSDK;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class EncryptMgr {

    /**
     * 密钥
     */
    private static final String KEY = "ENCRYPT_KEY_PLACEHOLDER";
    private static Singleton<EncryptMgr> INSTANCE = new Singleton<EncryptMgr>() {
        @Override
        protected EncryptMgr create() {
            return new EncryptMgr();
        }
    };
    /**
     * 当前Key使用的keyValue
     */
    private String mCurSpeakerSn;

    private Cipher mEncryptCipher;
    private Cipher mDecryptCipher;

    public static EncryptMgr getIns() {
        return INSTANCE.get();
    }

    private EncryptMgr() {
    }

    public void updateKey(String speakerSn) {
        if (!TextUtils.equals(this.mCurSpeakerSn, speakerSn)) {
            // The serial is recorded before setup, so a repeat call with the same serial returns
            // at once even if setupCipher failed.
            this.mCurSpeakerSn = speakerSn;
            // 更新加密Key
            String realKey = generateKey(speakerSn);
            if (SmartHomeSDK.DEBUG) {
                LogUtil.d("Socket-Encrypt", "Encrypt Key updated");
            }
            // 拿到密钥开始生成
            setupCipher(realKey);
        }
    }

    private void setupCipher(String realKey) {
        SecureRandom sr = new SecureRandom();
        try {
            // DESKeySpec uses the first 8 bytes of realKey and throws if it has fewer; getBytes
            // uses the platform default charset.
            DESKeySpec dks = new DESKeySpec(realKey.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey key = keyFactory.generateSecret(dks);
            // ECB with PKCS5 padding always adds padding, rounding the length up to the next
            // multiple of 8: 13 bytes encrypt to 16, and 16 bytes to 24.
            mEncryptCipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            mEncryptCipher.init(Cipher.ENCRYPT_MODE, key, sr);
            mDecryptCipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            mDecryptCipher.init(Cipher.DECRYPT_MODE, key, sr);
        } catch (Exception e) {
            LogUtil.e("EncryptManager", "Encrypt Manager Update Key Failed! ", e);
        }
    }

    /**
     * 查找SN中第一个数字，要求该数字为个位数，并返回数值值为这个数字
     *
     * @param key 被查找的Key
     * @return 如果找得到就返回 《= 9的数值，否则返回0
     */
    private int findFirstNumIndex(String key) {
        int returnNum = 0;
        for (int i = 0; i < key.length(); i++) {
            // For "AB7C2" the first digit is 7, so 7 is returned; a serial with no digit gives 0.
            if (key.charAt(i) >= '0' && key.charAt(i) <= '9') { // 找到第一位数字，且数字范围在0~9之间
                returnNum = key.charAt(i) - '0';
                break;
            }
        }
        return returnNum;
    }

    private String generateKey(String speakerSn) {
        int keyOffsetIndex = findFirstNumIndex(speakerSn);
        char deleteIndex = KEY.charAt(keyOffsetIndex);
        // The character is passed to replaceAll as a regular expression, and every match is
        // removed, not only the one at keyOffsetIndex.
        String key = KEY.replaceAll(String.valueOf(deleteIndex), "");
        return key + speakerSn;
    }

    public byte[] encrypt(byte[] bytes) {
        byte[] result = null;
        if (mEncryptCipher != null) {
            try {
                // doFinal finishes and resets the cipher, so each call handles one whole message
                // and the instance is ready for the next.
                result = mEncryptCipher.doFinal(bytes);
            } catch (Exception e) {
                LogUtil.e("EncryptManager", "Encrypt Data Failed! ", e);
            }
        }
        return result;
    }

    public byte[] decrypt(byte[] bytes) {
        byte[] result = null;
        if (mDecryptCipher != null) {
            try {
                result = mDecryptCipher.doFinal(bytes);
            } catch (Exception e) {
                LogUtil.e("EncryptManager", "Decrypt Data Failed! ", e);
            }
        }
        return result;
    }

}
