// Stand-in for Aliyun IoT LinkKit (not on Maven Central): the base of the thing-model request builders: the device,
// where the request goes (address, CoAP port 5683, path or pre + method), its method, kind and payload;
// createRequest() makes the connection-layer request (the path, else the device's method path; the raw
// payload, else the payload object as JSON).
package com.aliyun.alink.linksdk.tmp.connect.builder;

import android.text.TextUtils;

import com.aliyun.alink.linksdk.cmp.api.CommonRequest;
import com.aliyun.alink.linksdk.tmp.connect.CommonRequestBuilder;
import com.aliyun.alink.linksdk.tmp.connect.TmpCommonRequest;
import com.aliyun.alink.linksdk.tmp.connect.entity.cmp.CpRequest;
import com.aliyun.alink.linksdk.tmp.utils.GsonUtils;

@SuppressWarnings("unchecked")
public class TmpRequestBuilder<B extends TmpRequestBuilder<B, P>, P> {
    protected final B mBuilder = (B) this;
    protected P mPayloadData;
    protected String mPayload;
    protected Object mTag;
    protected String mAddr;
    protected int mPort = 5683;
    protected String mPath;
    protected String mPathPre = "sys";
    protected String mPathMethod;
    protected String mProductKey;
    protected String mDeviceName;
    protected boolean mIsSecure = true;
    protected int mType;
    protected boolean mObserveFlag;
    protected boolean mIsMulThreadCallback;
    protected CommonRequestBuilder.RequestType mRequestTye = CommonRequestBuilder.RequestType.NORMAL;
    protected CommonRequestBuilder.Method mMethod = CommonRequestBuilder.Method.POST;

    public B setProductKey(String productKey) { mProductKey = productKey; return mBuilder; }
    public String getProductKey() { return mProductKey; }
    public B setDeviceName(String deviceName) { mDeviceName = deviceName; return mBuilder; }
    public String getDeviceName() { return mDeviceName; }
    public B setPathPre(String pathPre) { mPathPre = pathPre; return mBuilder; }
    public B setPathMethod(String pathMethod) { mPathMethod = pathMethod; return mBuilder; }
    public String getPathMethod() { return mPathMethod; }
    public B setMethod(CommonRequestBuilder.Method method) { mMethod = method; return mBuilder; }
    public CommonRequestBuilder.Method getMethod() { return mMethod; }
    public B setObserveFlag(boolean observe) { mObserveFlag = observe; return mBuilder; }
    public B setIsMulThreadCallback(boolean multiThread) { mIsMulThreadCallback = multiThread; return mBuilder; }

    public TmpCommonRequest createRequest() {
        CommonRequest request = new CommonRequest();
        request.ip = mAddr;
        request.port = mPort;
        request.topic = mPath != null ? mPath : CommonRequestBuilder.formatPath(mProductKey, mDeviceName, mPathMethod, mPathPre);
        request.mothod = mMethod.toCRMethod();
        request.payload = TextUtils.isEmpty(mPayload) ? GsonUtils.toJson(mPayloadData) : mPayload;
        request.context = mTag;
        request.type = mType;
        request.isSecurity = mIsSecure;
        TmpCommonRequest tmpRequest = new CpRequest(request);
        tmpRequest.setProductKey(mProductKey);
        tmpRequest.setDeviceName(mDeviceName);
        tmpRequest.setTag(mTag);
        tmpRequest.setIsSecurity(mIsSecure);
        return tmpRequest;
    }
}
