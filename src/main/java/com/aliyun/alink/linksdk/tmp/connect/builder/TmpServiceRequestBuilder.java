/*
 * Service-call request builder with no settings of its own: createBuilder returns a new instance,
 * and target, method and payload are all set through the inherited builder methods.
 */
package com.aliyun.alink.linksdk.tmp.connect.builder;

import com.aliyun.alink.linksdk.tmp.device.payload.service.ServiceRequestPayload;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class TmpServiceRequestBuilder extends TmpRequestBuilder<TmpServiceRequestBuilder, ServiceRequestPayload> {

    public static TmpServiceRequestBuilder createBuilder() {
        AppMethodBeat.i(59336);
        TmpServiceRequestBuilder tmpServiceRequestBuilder = new TmpServiceRequestBuilder();
        AppMethodBeat.o(59336);
        return tmpServiceRequestBuilder;
    }
}
