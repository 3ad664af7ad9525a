/*
 * Property-read request builder that adds nothing to the base class: createBuilder returns a new
 * instance, and target, method and payload are all set through the inherited builder methods.
 */
package com.aliyun.alink.linksdk.tmp.connect.builder;

import com.aliyun.alink.linksdk.tmp.device.payload.property.GetPropertyRequestPayload;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class TmpGetPropertyRequestBuilder extends TmpRequestBuilder<TmpGetPropertyRequestBuilder, GetPropertyRequestPayload> {
    public static TmpGetPropertyRequestBuilder createBuilder() {
        AppMethodBeat.i(59207);
        TmpGetPropertyRequestBuilder tmpGetPropertyRequestBuilder = new TmpGetPropertyRequestBuilder();
        AppMethodBeat.o(59207);
        return tmpGetPropertyRequestBuilder;
    }
}
