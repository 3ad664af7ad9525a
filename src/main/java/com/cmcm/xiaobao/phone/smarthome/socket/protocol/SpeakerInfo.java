package com.cmcm.xiaobao.phone.smarthome.socket.protocol;

import com.google.gson.annotations.SerializedName;

/**
 * The speaker's LAN address and socket sign key, from the cloud's /Speaker/getSpeakerInfo.
 */
public class SpeakerInfo {
    private String ip;
    @SerializedName(value = "secret_key", alternate = {"secretKey"})
    private String secretKey;

    public String getIp() {
        return ip;
    }

    public String getSecretKey() {
        return secretKey;
    }
}
