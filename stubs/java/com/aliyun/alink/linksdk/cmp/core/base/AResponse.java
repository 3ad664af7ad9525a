// Stand-in for Aliyun IoT LinkKit: the answer to a request.
package com.aliyun.alink.linksdk.cmp.core.base;

public class AResponse {
    public Object data;

    public Object getData() {
        return data;
    }
}
