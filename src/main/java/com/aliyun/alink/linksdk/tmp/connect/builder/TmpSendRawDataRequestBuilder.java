/*
 * Builds an uplink raw-data request for one device: the constructor records product key and device
 * name and creates an empty SendRawdataRequestPayload, setData stores the bytes in it, and
 * createRequest assembles the topic from the path prefix, key and name, copies the transport
 * settings, and wraps the result in a CpRequest.
 */
package com.aliyun.alink.linksdk.tmp.connect.builder;

import com.aliyun.alink.linksdk.cmp.api.CommonRequest;
import com.aliyun.alink.linksdk.tmp.connect.TmpCommonRequest;
import com.aliyun.alink.linksdk.tmp.connect.entity.cmp.CpRequest;
import com.aliyun.alink.linksdk.tmp.device.payload.rawdata.SendRawdataRequestPayload;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class TmpSendRawDataRequestBuilder extends TmpRequestBuilder<TmpSendRawDataRequestBuilder, SendRawdataRequestPayload> {

    protected TmpSendRawDataRequestBuilder(String productKey, String deviceName) {
        AppMethodBeat.i(59313);
        setProductKey(productKey);
        setDeviceName(deviceName);
        this.mPayloadData = new SendRawdataRequestPayload();
        AppMethodBeat.o(59313);
    }

    public static TmpSendRawDataRequestBuilder createBuilder(String productKey, String deviceName) {
        AppMethodBeat.i(59328);
        TmpSendRawDataRequestBuilder tmpSendRawDataRequestBuilder = new TmpSendRawDataRequestBuilder(productKey, deviceName);
        AppMethodBeat.o(59328);
        return tmpSendRawDataRequestBuilder;
    }

    @Override
    public TmpCommonRequest createRequest() {
        AppMethodBeat.i(59332);
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.ip = this.mAddr;
        commonRequest.port = this.mPort;
        // The topic is built by hand instead of through CommonRequestBuilder.formatPath; for
        // example prefix sys, key a1 and name d1 give /sys/a1/d1/thing/model/up_raw.
        commonRequest.topic = "/" + this.mPathPre + "/" + this.mProductKey + "/" + this.mDeviceName + "/thing/model/up_raw";
        commonRequest.mothod = getMethod().toCRMethod();
        // The body comes from the payload's getData rather than Gson JSON, and the raw mPayload
        // string is never consulted here.
        commonRequest.payload = this.mPayloadData.getData();
        commonRequest.context = this.mTag;
        commonRequest.type = this.mType;
        commonRequest.isSecurity = this.mIsSecure;
        TmpCommonRequest cpRequest = new CpRequest(commonRequest);
        // Key, name, tag and security are copied onto the wrapper as well as into the
        // CommonRequest.
        cpRequest.setProductKey(getProductKey());
        cpRequest.setDeviceName(getDeviceName());
        cpRequest.setTag(this.mTag);
        cpRequest.setIsSecurity(this.mIsSecure);
        AppMethodBeat.o(59332);
        return cpRequest;
    }

    public TmpSendRawDataRequestBuilder setData(byte[] data) {
        AppMethodBeat.i(59315);
        this.mPayloadData.setData(data);
        AppMethodBeat.o(59315);
        return this;
    }
}
