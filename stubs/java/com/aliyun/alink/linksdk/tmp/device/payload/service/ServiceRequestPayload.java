// Stand-in for Aliyun IoT LinkKit (not on Maven Central): the payload of a service call.
package com.aliyun.alink.linksdk.tmp.device.payload.service;

import com.aliyun.alink.linksdk.tmp.device.payload.CommonRequestPayload;

public class ServiceRequestPayload extends CommonRequestPayload {
}
