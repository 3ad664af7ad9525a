/*
 * Builds a request that carries a list of user ids for one device: the constructor fixes product
 * key, device name and the "core.service.user" path method and creates the payload from the same
 * key and name, and setUids then writes the id list into that payload.
 */
package com.aliyun.alink.linksdk.tmp.connect.builder;

import com.aliyun.alink.linksdk.tmp.device.payload.permission.DeleteAuthUserRequestPayload;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

public class TmpDeleteAuthUserRequestBuilder extends TmpRequestBuilder<TmpDeleteAuthUserRequestBuilder, DeleteAuthUserRequestPayload> {

    public TmpDeleteAuthUserRequestBuilder(String productKey, String deviceName) {
        AppMethodBeat.i(59190);
        setProductKey(productKey);
        setDeviceName(deviceName);
        setPathMethod("core.service.user");
        this.mPayloadData = new DeleteAuthUserRequestPayload(productKey, deviceName);
        AppMethodBeat.o(59190);
    }

    public static TmpDeleteAuthUserRequestBuilder createBuilder(String productKey, String deviceName) {
        AppMethodBeat.i(59193);
        TmpDeleteAuthUserRequestBuilder tmpDeleteAuthUserRequestBuilder = new TmpDeleteAuthUserRequestBuilder(productKey, deviceName);
        AppMethodBeat.o(59193);
        return tmpDeleteAuthUserRequestBuilder;
    }

    public TmpDeleteAuthUserRequestBuilder setUids(List<String> list) {
        AppMethodBeat.i(59197);
        ((DeleteAuthUserRequestPayload) this.mPayloadData).setIds(list);
        AppMethodBeat.o(59197);
        return this;
    }
}
