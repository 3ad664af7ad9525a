/*
 * Configures a request builder over the event payload type with observation turned off and the
 * request type set to RELEATE; createBuilder only wraps the constructor, so both settings are in
 * place before the caller adds a target or payload.
 */
package com.aliyun.alink.linksdk.tmp.connect.builder;

import com.aliyun.alink.linksdk.tmp.connect.CommonRequestBuilder;
import com.aliyun.alink.linksdk.tmp.device.payload.event.EventRequestPayload;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class TmpCancelSubEventRequestBuilder extends TmpRequestBuilder<TmpCancelSubEventRequestBuilder, EventRequestPayload> {
    public TmpCancelSubEventRequestBuilder() {
        AppMethodBeat.i(59180);
        mObserveFlag = false;
        mRequestTye = CommonRequestBuilder.RequestType.RELEATE;
        AppMethodBeat.o(59180);
    }

    public static TmpCancelSubEventRequestBuilder createBuilder() {
        AppMethodBeat.i(59183);
        TmpCancelSubEventRequestBuilder tmpCancelSubEventRequestBuilder = new TmpCancelSubEventRequestBuilder();
        AppMethodBeat.o(59183);
        return tmpCancelSubEventRequestBuilder;
    }
}
