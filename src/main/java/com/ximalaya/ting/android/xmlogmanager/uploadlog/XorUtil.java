/*
 * XORs a byte array in place with the UTF-8 bytes of a key, repeating the key across the data.
 */
package com.ximalaya.ting.android.xmlogmanager.uploadlog;

import android.text.TextUtils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.UnsupportedEncodingException;

public class XorUtil {
    static byte[] xorEncode(byte[] sBT, String key) {
        AppMethodBeat.i(51625);
        String srcPwd;
        if (TextUtils.isEmpty(key))
            srcPwd = "";
        else
            srcPwd = key;
        try {
            byte[] pBT = srcPwd.getBytes("UTF-8");
            // 空密钥时不做异或，避免对0取模
            if (pBT.length > 0) {
                // Data byte i uses key byte i % keyLength, so a 3-byte key covers bytes 0, 1 and 2
                // and then wraps at 3; the input array itself is modified and returned, and
                // applying the same key again restores it.
                for (int i = 0, len = sBT.length; i < len; i++) {
                    sBT[i] = (byte) (sBT[i] ^ pBT[i % pBT.length]);
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(51625);
        return sBT;
    }
}
