/*
 * Builds a discovery query sent to a fixed IPv4 multicast group on the "/dev/core/service/dev"
 * path: the constructor disables security, turns observation on and marks the request as
 * MULTIPLE_RESPONSE. createRequest then copies these settings into a CommonRequest and wraps it in
 * a CpRequest.
 */
package com.aliyun.alink.linksdk.tmp.connect.builder;

import android.text.TextUtils;

import com.aliyun.alink.linksdk.cmp.api.CommonRequest;
import com.aliyun.alink.linksdk.tmp.connect.CommonRequestBuilder;
import com.aliyun.alink.linksdk.tmp.connect.TmpCommonRequest;
import com.aliyun.alink.linksdk.tmp.connect.entity.cmp.CpRequest;
import com.aliyun.alink.linksdk.tmp.device.payload.discovery.DiscoveryRequestPayload;
import com.aliyun.alink.linksdk.tmp.utils.GsonUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class TmpDiscoverRequestBuilder extends TmpRequestBuilder<TmpDiscoverRequestBuilder, DiscoveryRequestPayload> {
    protected TmpDiscoverRequestBuilder() {
        AppMethodBeat.i(59202);
        mIsSecure = false;
        this.mAddr = "224.0.1.187";
        this.mPath = "/dev/core/service/dev";
        this.mRequestTye = CommonRequestBuilder.RequestType.MULTIPLE_RESPONSE;
        setObserveFlag(true);
        AppMethodBeat.o(59202);
    }

    public static TmpDiscoverRequestBuilder createBuilder() {
        AppMethodBeat.i(59203);
        TmpDiscoverRequestBuilder tmpDiscoverRequestBuilder = new TmpDiscoverRequestBuilder();
        AppMethodBeat.o(59203);
        return tmpDiscoverRequestBuilder;
    }

    @Override
    public TmpCommonRequest createRequest() {
        AppMethodBeat.i(59204);
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.ip = this.mAddr;
        commonRequest.port = this.mPort;
        commonRequest.topic = this.mPath;
        commonRequest.mothod = getMethod().toCRMethod();
        // A null or empty raw mPayload string falls back to Gson JSON of mPayloadData; any
        // non-empty raw string is sent as given and the payload object is ignored.
        commonRequest.payload = TextUtils.isEmpty(this.mPayload) ? GsonUtils.toJson(this.mPayloadData) : this.mPayload;
        commonRequest.context = this.mTag;
        commonRequest.type = this.mType;
        // Hard-coded to false, so a later change to mIsSecure through the base builder has no
        // effect here; unlike the property and raw-data builders, product key, device name and tag
        // are not copied onto the CpRequest wrapper.
        commonRequest.isSecurity = false;
        CpRequest cpRequest = new CpRequest(commonRequest);
        AppMethodBeat.o(59204);
        return cpRequest;
    }
}
