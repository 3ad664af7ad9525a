/*
 * Builds a user-authorization request for one device under the "core.service.user" path method,
 * the same one the delete builder uses; the constructor stores product key and device name on both
 * the builder and a new PutAuthUserRequestPayload. setToken and setUid then fill that payload,
 * each returning this for chaining.
 */
package com.aliyun.alink.linksdk.tmp.connect.builder;

import com.aliyun.alink.linksdk.tmp.device.payload.permission.PutAuthUserRequestPayload;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class TmpPutAuthUserReqeustBuilder extends TmpRequestBuilder<TmpPutAuthUserReqeustBuilder, PutAuthUserRequestPayload> {

    public TmpPutAuthUserReqeustBuilder(String productKey, String deviceName) {
        AppMethodBeat.i(59260);
        setProductKey(productKey);
        setDeviceName(deviceName);
        setPathMethod("core.service.user");
        this.mPayloadData = new PutAuthUserRequestPayload(productKey, deviceName);
        AppMethodBeat.o(59260);
    }

    public static TmpPutAuthUserReqeustBuilder createBuilder(String productKey, String deviceName) {
        AppMethodBeat.i(59264);
        TmpPutAuthUserReqeustBuilder tmpPutAuthUserReqeustBuilder = new TmpPutAuthUserReqeustBuilder(productKey, deviceName);
        AppMethodBeat.o(59264);
        return tmpPutAuthUserReqeustBuilder;
    }

    public TmpPutAuthUserReqeustBuilder setToken(String token) {
        AppMethodBeat.i(59271);
        this.mPayloadData.setToken(token);
        AppMethodBeat.o(59271);
        return this;
    }

    public TmpPutAuthUserReqeustBuilder setUid(String uid) {
        AppMethodBeat.i(59268);
        // The uid argument is stored under the payload's authId field, not a field named uid.
        this.mPayloadData.setAuthId(uid);
        AppMethodBeat.o(59268);
        return this;
    }
}
