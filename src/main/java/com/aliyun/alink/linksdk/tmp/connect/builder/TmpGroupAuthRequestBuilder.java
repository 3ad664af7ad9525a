/*
 * Builds an authorization-info request for one device: the constructor fixes product key, device
 * name, the "dev" path prefix and the "core.service.auth_info" path method, and creates a
 * GroupAuthRequestPayload whose own method field carries the same name. The five setters then
 * write data type, group id, op and two free parameters straight into that payload, each returning
 * this so calls can be chained in any order before the request is built.
 */
package com.aliyun.alink.linksdk.tmp.connect.builder;

import com.aliyun.alink.linksdk.tmp.device.payload.permission.GroupAuthRequestPayload;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class TmpGroupAuthRequestBuilder extends TmpRequestBuilder<TmpGroupAuthRequestBuilder, GroupAuthRequestPayload> {

    public TmpGroupAuthRequestBuilder(String productKey, String deviceName) {
        AppMethodBeat.i(59224);
        setProductKey(productKey);
        setDeviceName(deviceName);
        setPathPre("dev");
        setPathMethod("core.service.auth_info");
        this.mPayloadData = new GroupAuthRequestPayload(productKey, deviceName);
        // The method name is set twice, once for the builder path and once inside the payload, so
        // changing one without the other leaves the path and the body naming different methods.
        this.mPayloadData.setMethod("core.service.auth_info");
        AppMethodBeat.o(59224);
    }

    public static TmpGroupAuthRequestBuilder createBuilder(String productKey, String deviceName) {
        AppMethodBeat.i(59220);
        TmpGroupAuthRequestBuilder tmpGroupAuthRequestBuilder = new TmpGroupAuthRequestBuilder(productKey, deviceName);
        AppMethodBeat.o(59220);
        return tmpGroupAuthRequestBuilder;
    }

    public TmpGroupAuthRequestBuilder setDataType(String dataType) {
        AppMethodBeat.i(59230);
        this.mPayloadData.setDataType(dataType);
        AppMethodBeat.o(59230);
        return this;
    }

    public TmpGroupAuthRequestBuilder setGroupId(String groupId) {
        AppMethodBeat.i(59234);
        this.mPayloadData.setGroupId(groupId);
        AppMethodBeat.o(59234);
        return this;
    }

    public TmpGroupAuthRequestBuilder setOp(String op) {
        AppMethodBeat.i(59228);
        this.mPayloadData.setOp(op);
        AppMethodBeat.o(59228);
        return this;
    }

    public TmpGroupAuthRequestBuilder setParam1(String param1) {
        AppMethodBeat.i(59236);
        this.mPayloadData.setParam1(param1);
        AppMethodBeat.o(59236);
        return this;
    }

    public TmpGroupAuthRequestBuilder setParam2(String param2) {
        AppMethodBeat.i(59239);
        this.mPayloadData.setParam2(param2);
        AppMethodBeat.o(59239);
        return this;
    }
}
