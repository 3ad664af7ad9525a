/*
 * Builds a device notification sent to a fixed IPv4 multicast group on the
 * "/dev/core/service/notify" path with security off, and asks for multi-threaded callbacks through
 * setIsMulThreadCallback. The constructor creates an empty DevNotifyRequestPayload up front, so
 * setDeviceModel can write into it right away.
 */
package com.aliyun.alink.linksdk.tmp.connect.builder;

import com.aliyun.alink.linksdk.tmp.device.payload.discovery.DevNotifyRequestPayload;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class TmpNotifyRequestBuilder extends TmpRequestBuilder<TmpNotifyRequestBuilder, DevNotifyRequestPayload> {
    protected TmpNotifyRequestBuilder() {
        AppMethodBeat.i(59249);
        mIsSecure = false;
        this.mAddr = "224.0.1.187";
        this.mPath = "/dev/core/service/notify";
        setIsMulThreadCallback(true);
        this.mPayloadData = new DevNotifyRequestPayload();
        AppMethodBeat.o(59249);
    }

    public static TmpNotifyRequestBuilder createBuilder() {
        AppMethodBeat.i(59251);
        TmpNotifyRequestBuilder tmpNotifyRequestBuilder = new TmpNotifyRequestBuilder();
        AppMethodBeat.o(59251);
        return tmpNotifyRequestBuilder;
    }

    /**
     * The only value this class lets the caller fill; every other notify setting is fixed by the
     * constructor.
     */
    public TmpNotifyRequestBuilder setDeviceModel(String deviceModel) {
        AppMethodBeat.i(59254);
        this.mPayloadData.setDeviceModel(deviceModel);
        AppMethodBeat.o(59254);
        return this;
    }
}
