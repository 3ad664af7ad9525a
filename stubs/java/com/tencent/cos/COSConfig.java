// Stand-in for Tencent COS v4 (JSON API) SDK client settings; not served on Maven Central.
package com.tencent.cos;

public class COSConfig {
    private String endPoint;

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public String getEndPoint() {
        return endPoint;
    }
}
