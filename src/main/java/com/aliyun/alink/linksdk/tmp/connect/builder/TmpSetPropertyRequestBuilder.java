/*
 * Builds a property-set request whose topic comes from CommonRequestBuilder.formatPath with the
 * product key, device name, path method and path prefix. Besides the usual address, method,
 * payload and security fields, createRequest adds two tracing values: the performance id as
 * traceId and the payload's id as alinkIdForTracker. The result is a CpRequest that carries key,
 * name, tag and security again on the wrapper.
 */
package com.aliyun.alink.linksdk.tmp.connect.builder;

import android.text.TextUtils;

import com.aliyun.alink.linksdk.cmp.api.CommonRequest;
import com.aliyun.alink.linksdk.tmp.connect.CommonRequestBuilder;
import com.aliyun.alink.linksdk.tmp.connect.TmpCommonRequest;
import com.aliyun.alink.linksdk.tmp.connect.entity.cmp.CpRequest;
import com.aliyun.alink.linksdk.tmp.device.payload.property.SetPropertyRequestPayload;
import com.aliyun.alink.linksdk.tmp.utils.GsonUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class TmpSetPropertyRequestBuilder extends TmpRequestBuilder<TmpSetPropertyRequestBuilder, SetPropertyRequestPayload> {
    /**
     * Defaults to 0, so a request built without setPerformanceId carries the trace id "0".
     */
    protected int mPerformanceId = 0;

    public static TmpSetPropertyRequestBuilder createBuilder() {
        AppMethodBeat.i(59340);
        TmpSetPropertyRequestBuilder tmpSetPropertyRequestBuilder = new TmpSetPropertyRequestBuilder();
        AppMethodBeat.o(59340);
        return tmpSetPropertyRequestBuilder;
    }

    @Override
    public TmpCommonRequest createRequest() {
        AppMethodBeat.i(59344);
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.ip = this.mAddr;
        commonRequest.port = this.mPort;
        commonRequest.topic = CommonRequestBuilder.formatPath(getProductKey(), getDeviceName(), getPathMethod(), this.mPathPre);
        commonRequest.mothod = getMethod().toCRMethod();
        // A non-empty raw mPayload wins; otherwise mPayloadData is serialized to JSON with Gson.
        commonRequest.payload = TextUtils.isEmpty(this.mPayload) ? GsonUtils.toJson(this.mPayloadData) : this.mPayload;
        commonRequest.context = this.mTag;
        commonRequest.type = this.mType;
        commonRequest.isSecurity = this.mIsSecure;
        commonRequest.traceId = String.valueOf(this.mPerformanceId);
        Object payloadData = this.mPayloadData;
        // With no payload object the tracker id becomes an empty string instead of a call on null.
        commonRequest.alinkIdForTracker = String.valueOf(payloadData == null ? "" : ((SetPropertyRequestPayload) payloadData).getId());
        TmpCommonRequest cpRequest = new CpRequest(commonRequest);
        cpRequest.setProductKey(getProductKey());
        cpRequest.setDeviceName(getDeviceName());
        cpRequest.setTag(this.mTag);
        cpRequest.setIsSecurity(this.mIsSecure);
        AppMethodBeat.o(59344);
        return cpRequest;
    }

    public TmpSetPropertyRequestBuilder setPerformanceId(int id) {
        this.mPerformanceId = id;
        return mBuilder;
    }
}
