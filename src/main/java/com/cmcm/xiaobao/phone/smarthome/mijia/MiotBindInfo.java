package com.cmcm.xiaobao.phone.smarthome.mijia;

import androidx.annotation.Keep;

/**
 * The cloud's answer to getMiotBindkey: the key and device id handed to the Mijia auth request.
 */
@Keep
public class MiotBindInfo {
    private String bind_key;
    private String device_id;

    public String getBind_key() {
        return this.bind_key;
    }

    public String getDevice_id() {
        return this.device_id;
    }
}
