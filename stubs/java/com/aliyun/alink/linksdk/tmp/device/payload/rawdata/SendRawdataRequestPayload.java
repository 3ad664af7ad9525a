// Stand-in for Aliyun IoT LinkKit (not on Maven Central): raw bytes sent up to the thing model.
package com.aliyun.alink.linksdk.tmp.device.payload.rawdata;

import com.aliyun.alink.linksdk.tmp.device.payload.CommonRequestPayload;

public class SendRawdataRequestPayload extends CommonRequestPayload {
    private byte[] data;

    public byte[] getData() { return data; }
    public void setData(byte[] data) { this.data = data; }
}
