// Stand-in for Aliyun IoT LinkKit (not on Maven Central): the payload of a device's LAN notice.
package com.aliyun.alink.linksdk.tmp.device.payload.discovery;

import com.aliyun.alink.linksdk.tmp.device.payload.CommonRequestPayload;

public class DevNotifyRequestPayload extends CommonRequestPayload {
    private String deviceModel;

    public void setDeviceModel(String deviceModel) { this.deviceModel = deviceModel; }
}
