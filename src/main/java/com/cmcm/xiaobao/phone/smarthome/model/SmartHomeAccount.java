package com.cmcm.xiaobao.phone.smarthome.model;

import androidx.annotation.Keep;

/**
 * Platform account sent to the speaker over the LAN socket for a native login.
 */
@Keep
public class SmartHomeAccount {
    private String account;
    private String password;

    public SmartHomeAccount(String account, String password) {
        this.account = account;
        this.password = password;
    }
}
