// Stand-in for Aliyun IoT LinkKit: the state of the MQTT connection.
package com.aliyun.alink.linksdk.cmp.core.base;

public enum ConnectState {
    CONNECTING, CONNECTED, DISCONNECTED, CONNECTFAIL
}
