/*
 * Wraps AESCoder in AES/CBC/PKCS5Padding for both directions, passing the same byte array as both
 * key and initialisation vector. Any exception is printed and turns into a null result, so callers
 * must check for null.
 */
package com.cmcm.support.jni;

import com.cmcm.support.util.AESCoder;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class CryptHandler {

    /**
     * One shared transformation keeps encrypt and decrypt symmetric; changing it breaks decryption
     * of data already stored.
     */
    private static final String CIPHER_ALGORITHM = "AES/CBC/PKCS5Padding";

    //加密
    public static byte[] encrypt(byte[] xiaobaoSerialNoByte,  byte[] dataByte) {
        AppMethodBeat.i(101203);
        byte[] dataEncrypted = null;

        try {
            dataEncrypted = AESCoder.encrypt(dataByte, xiaobaoSerialNoByte, xiaobaoSerialNoByte, CIPHER_ALGORITHM);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(101203);
        return dataEncrypted;
    }

    //解密

    public static byte[] decrypt(byte[] xiaobaoSerialNoByte,  byte[] dataByte) {
        AppMethodBeat.i(101204);
        byte[] dataDecrypted = null;
        try {
            dataDecrypted = AESCoder.decrypt(dataByte, xiaobaoSerialNoByte, xiaobaoSerialNoByte, CIPHER_ALGORITHM);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(101204);
        return dataDecrypted;
    }
}
