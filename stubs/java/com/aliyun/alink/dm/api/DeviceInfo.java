// Stand-in for Aliyun IoT LinkKit: the device triple the connection signs in with.
package com.aliyun.alink.dm.api;

public class DeviceInfo {
    public String productKey;
    public String deviceName;
    public String deviceSecret;
}
