// Stand-in for Aliyun IoT LinkKit (not on Maven Central): the payload that removes users from a device.
package com.aliyun.alink.linksdk.tmp.device.payload.permission;

import com.aliyun.alink.linksdk.tmp.device.payload.CommonRequestPayload;

import java.util.List;

public class DeleteAuthUserRequestPayload extends CommonRequestPayload {
    public DeleteAuthUserRequestPayload(String productKey, String deviceName) {
        super(productKey, deviceName);
    }

    private List<String> ids;

    public void setIds(List<String> ids) { this.ids = ids; }
}
