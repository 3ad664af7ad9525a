// Stand-in for the Tencent COS v4 SDK upload result.
package com.tencent.cos.model;

public class PutObjectResult extends COSResult {
    public String access_url;
}
