// Stand-in for Aliyun IoT LinkKit (not on Maven Central): an error of the SDK.
package com.aliyun.alink.linksdk.tools;

public class AError {
    private int code;
    private String msg;
    private int subCode;
    private String subMsg;

    public AError() {
    }

    public AError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public int getSubCode() { return subCode; }
    public void setSubCode(int subCode) { this.subCode = subCode; }
    public String getSubMsg() { return subMsg; }
    public void setSubMsg(String subMsg) { this.subMsg = subMsg; }

    @Override
    public String toString() {
        return "AError{code=" + code + ", msg=" + msg + ", subCode=" + subCode + ", subMsg=" + subMsg + "}";
    }
}
