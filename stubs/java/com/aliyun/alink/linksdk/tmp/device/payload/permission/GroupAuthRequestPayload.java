// Stand-in for Aliyun IoT LinkKit (not on Maven Central): the payload of a group authorisation.
package com.aliyun.alink.linksdk.tmp.device.payload.permission;

import com.aliyun.alink.linksdk.tmp.device.payload.CommonRequestPayload;

public class GroupAuthRequestPayload extends CommonRequestPayload {
    public GroupAuthRequestPayload(String productKey, String deviceName) {
        super(productKey, deviceName);
    }

    private String dataType;
    private String groupId;
    private String op;
    private String param1;
    private String param2;

    public void setDataType(String dataType) { this.dataType = dataType; }
    public void setGroupId(String groupId) { this.groupId = groupId; }
    public void setOp(String op) { this.op = op; }
    public void setParam1(String param1) { this.param1 = param1; }
    public void setParam2(String param2) { this.param2 = param2; }
}
