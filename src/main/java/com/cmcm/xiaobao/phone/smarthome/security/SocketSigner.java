/*
 * Signs socket messages by setting an MD5 of their fields, preceded by a static prefix, onto the
 * bean. setSignPrefix has to be called first, because an unset prefix is formatted as the text
 * "null".
 */
package com.cmcm.xiaobao.phone.smarthome.security;

import com.cmcm.xiaobao.phone.smarthome.socket.transmission.SocketBean;
import com.sdk.orion.utils.Md5Util;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Locale;

public class SocketSigner {
    private static String signPrefix;

    public static void setSignPrefix(String sp) {
        signPrefix = sp;
    }

    /**
     * sign = md5
     * (signPrefix + "cmd:%d_id:%d_data:%s_time:%d_code:%d_type:%d");
     */
    private static String computeSign(SocketBean bean) {
        AppMethodBeat.i(23162);
        // Example: prefix "p", cmd 1, id 2, data "x", time 100, code 0 and type 3 hash the string
        // "pcmd:1_id:2_data:x_time:100_code:0_type:3"; any change to field order or separators
        // changes every signature.
        String result = Md5Util.getStringMd5(String.format(Locale.CHINA,
                "%scmd:%d_id:%d_data:%s_time:%d_code:%d_type:%d", signPrefix, bean.getCmd(),
                bean.getId(), bean.getData(), bean.getTime(),
                bean.getErrcode(), bean.getType()));
        AppMethodBeat.o(23162);
        return result;
    }

    public static void sign(SocketBean bean) {
        AppMethodBeat.i(23165);
        bean.setSign(computeSign(bean));
        AppMethodBeat.o(23165);
    }
}
