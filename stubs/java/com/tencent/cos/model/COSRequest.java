// Stand-in for the Tencent COS v4 SDK request base.
package com.tencent.cos.model;

import com.tencent.cos.task.listener.IUploadTaskListener;

public class COSRequest {
    private String bucket;
    private String cosPath;
    private String sign;
    private IUploadTaskListener listener;

    public void setBucket(String bucket) { this.bucket = bucket; }
    public String getBucket() { return bucket; }
    public void setCosPath(String cosPath) { this.cosPath = cosPath; }
    public String getCosPath() { return cosPath; }
    public void setSign(String sign) { this.sign = sign; }
    public String getSign() { return sign; }
    public void setListener(IUploadTaskListener listener) { this.listener = listener; }
    public IUploadTaskListener getListener() { return listener; }
}
