// Stand-in for Aliyun IoT LinkKit (not on Maven Central): the payload of a device setup.
package com.aliyun.alink.linksdk.tmp.device.payload.setup;

import com.aliyun.alink.linksdk.tmp.device.payload.CommonRequestPayload;

public class SetupRequestPayload extends CommonRequestPayload {
    public SetupRequestPayload(String productKey, String deviceName) {
        super(productKey, deviceName);
    }
}
