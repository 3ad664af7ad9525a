/*
 * Builds a setup request for one device: the constructor stores product key and device name,
 * chooses the PUT method, the "core.service.setup" path method and the "dev" path prefix, and
 * creates a SetupRequestPayload from the same key and name. createBuilder only wraps the
 * constructor, so every one of these settings is in place before the caller adds anything.
 */
package com.aliyun.alink.linksdk.tmp.connect.builder;

import com.aliyun.alink.linksdk.tmp.connect.CommonRequestBuilder;
import com.aliyun.alink.linksdk.tmp.device.payload.setup.SetupRequestPayload;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class TmpSetupRequestBuilder extends TmpRequestBuilder<TmpSetupRequestBuilder, SetupRequestPayload> {

    public TmpSetupRequestBuilder(String productKey, String deviceName) {
        AppMethodBeat.i(59351);
        setProductKey(productKey);
        setDeviceName(deviceName);
        setMethod(CommonRequestBuilder.Method.PUT);
        setPathMethod("core.service.setup");
        setPathPre("dev");
        this.mPayloadData = new SetupRequestPayload(productKey, deviceName);
        AppMethodBeat.o(59351);
    }

    public static TmpSetupRequestBuilder createBuilder(String productKey, String deviceName) {
        AppMethodBeat.i(59355);
        TmpSetupRequestBuilder tmpSetupRequestBuilder = new TmpSetupRequestBuilder(productKey, deviceName);
        AppMethodBeat.o(59355);
        return tmpSetupRequestBuilder;
    }
}
