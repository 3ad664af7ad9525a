/*
 * Computes an MD5 signature over a SocketBean's fields, prefixed by a shared sign key, and stores
 * it back into the bean.
 */
package com.cmcm.xiaobao.phone.smarthome.socket.encrypt;

import com.cmcm.xiaobao.phone.smarthome.socket.transmission.SocketBean;
import com.sdk.orion.utils.Md5Util;

import java.util.Locale;

/**
 * 签名的规则
 * <p>
 * 现在的规则：KEY+"cmd:数值_id:数值_data:数值_time:数值_code:数值_type:数值"
 */
public class SignUtils {

    private static String sSignKey;

    /**
     * Call before updateBeanSign; with no key set, String.format writes "null" as the prefix.
     */
    public static void setSignKey(String signKey) {
        SignUtils.sSignKey = signKey;
    }

    /**
     * 生成签名
     */
    private static String generateSign(SocketBean bean) {
        // Locale.CHINA fixes number formatting so the signed string does not vary with the device
        // locale; the sign field itself is not part of the input.
        String needSignStr = String.format(Locale.CHINA,
                "%scmd:%d_id:%d_data:%s_time:%d_code:%d_type:%d",
                sSignKey,
                bean.getCmd(), bean.getId(), bean.getData(), bean.getTime(), bean.getErrcode(), bean.getType());
        return Md5Util.getStringMd5(needSignStr);
    }

    public static void updateBeanSign(SocketBean bean) {
        String sign = generateSign(bean);
        bean.setSign(sign);
    }
}
