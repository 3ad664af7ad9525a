// Stand-in for Aliyun IoT LinkKit: the outcome of init() (the MQTT connection).
package com.aliyun.alink.linkkit.api;

import com.aliyun.alink.linksdk.tools.AError;

public interface ILinkKitConnectListener {
    void onError(AError error);

    void onInitDone(Object data);
}
