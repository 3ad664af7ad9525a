// Stand-in for Aliyun IoT LinkKit (not on Maven Central): the payload that authorises a user on a device.
package com.aliyun.alink.linksdk.tmp.device.payload.permission;

import com.aliyun.alink.linksdk.tmp.device.payload.CommonRequestPayload;

public class PutAuthUserRequestPayload extends CommonRequestPayload {
    public PutAuthUserRequestPayload(String productKey, String deviceName) {
        super(productKey, deviceName);
    }

    private String token;
    private String authId;

    public void setToken(String token) { this.token = token; }
    public void setAuthId(String authId) { this.authId = authId; }
}
