// Stand-in for Aliyun IoT LinkKit (not on Maven Central): the device-model settings a ConfigHandler is given;
// nothing here reads one.
package com.aliyun.alink.dm.api;

public class DMConfigParams {
}
