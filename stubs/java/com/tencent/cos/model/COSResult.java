// Stand-in for the Tencent COS v4 SDK result base: code 0 is success.
package com.tencent.cos.model;

public class COSResult {
    public int code;
    public String msg;
}
