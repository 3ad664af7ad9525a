package com.cmcm.xiaobao.phone.smarthome.socket.protocol;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.TimeUnit;

/** 封装后的数据协议 */
public interface ISocketCommon {
    /* Defaults */
    long DEFAULT_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(3);

    /* Socket */
    @Retention(RetentionPolicy.SOURCE)
    @interface S_CMD {
    }
}
