// Stand-in for Aliyun IoT LinkKit: base of the requests sent over the connection.
package com.aliyun.alink.linksdk.cmp.core.base;

public class ARequest {
}
