// Stand-in for Aliyun IoT LinkKit (not on Maven Central): the payload of a property write.
package com.aliyun.alink.linksdk.tmp.device.payload.property;

import com.aliyun.alink.linksdk.tmp.device.payload.CommonRequestPayload;

public class SetPropertyRequestPayload extends CommonRequestPayload {
}
