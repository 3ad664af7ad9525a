// Stand-in for Aliyun IoT LinkKit (not on Maven Central): the payload of a property read.
package com.aliyun.alink.linksdk.tmp.device.payload.property;

import com.aliyun.alink.linksdk.tmp.device.payload.CommonRequestPayload;

public class GetPropertyRequestPayload extends CommonRequestPayload {
}
