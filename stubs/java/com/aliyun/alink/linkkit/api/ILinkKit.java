// Stand-in for Aliyun IoT LinkKit: the device-side IoT connection.
package com.aliyun.alink.linkkit.api;

import android.content.Context;

import com.aliyun.alink.linksdk.cmp.connect.channel.MqttPublishRequest;
import com.aliyun.alink.linksdk.cmp.connect.channel.MqttSubscribeRequest;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectNotifyListener;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectSendListener;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectSubscribeListener;

/**
 * Declares the six calls the app makes on its device connection; LinkKit implements them.
 */
public interface ILinkKit {
    void init(Context context, LinkKitInitParams params, ILinkKitConnectListener listener);

    void registerOnPushListener(IConnectNotifyListener listener);

    void unRegisterOnPushListener(IConnectNotifyListener listener);

    void subscribe(MqttSubscribeRequest request, IConnectSubscribeListener listener);

    void publish(MqttPublishRequest request, IConnectSendListener listener);

    void deinit();
}
