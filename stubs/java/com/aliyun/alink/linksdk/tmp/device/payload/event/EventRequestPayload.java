// Stand-in for Aliyun IoT LinkKit (not on Maven Central): the payload of an event (un)subscription.
package com.aliyun.alink.linksdk.tmp.device.payload.event;

import com.aliyun.alink.linksdk.tmp.device.payload.CommonRequestPayload;

public class EventRequestPayload extends CommonRequestPayload {
}
