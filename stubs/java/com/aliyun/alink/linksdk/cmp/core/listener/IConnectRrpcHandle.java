// Stand-in for Aliyun IoT LinkKit (not on Maven Central): the handle a device-shadow RRPC request is answered
// through; nothing here answers one.
package com.aliyun.alink.linksdk.cmp.core.listener;

public interface IConnectRrpcHandle {
}
