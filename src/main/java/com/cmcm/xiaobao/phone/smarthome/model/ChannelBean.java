/*
 * Groups a channel number and name with an app id/secret pair and two more client id/secret pairs,
 * all as public mutable fields.
 */
package com.cmcm.xiaobao.phone.smarthome.model;

import androidx.annotation.Keep;

@Keep
public class ChannelBean {
    public int channel;
    public String name;
    public String appId;
    public String secret;
    public String ovsClientId;
    public String ovsClientSecret;
    public String uClientId;
    public String uClientSecret;

    /**
     * Each argument is stored unchanged in the field of the same role, and no value is checked for
     * null.
     */
    public ChannelBean(int channel, String name,
                       String appId, String secret,
                       String ovsClientId, String ovsClientSecret,
                       String uClientId, String uClientSecret) {
        this.channel = channel;
        this.name = name;
        this.appId = appId;
        this.secret = secret;

        this.ovsClientId = ovsClientId;
        this.ovsClientSecret = ovsClientSecret;

        this.uClientId = uClientId;
        this.uClientSecret = uClientSecret;
    }
}
