/*
 * Builds a rediscovery request for one device identified by product key and device name; the
 * payload type is Object because createRequest never reads a payload.
 */
package com.aliyun.alink.linksdk.tmp.connect.builder;

import com.aliyun.alink.linksdk.cmp.manager.discovery.DiscoveryRequest;
import com.aliyun.alink.linksdk.tmp.connect.TmpCommonRequest;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class TmpReDiscoveryRequestBuilder extends TmpRequestBuilder<TmpReDiscoveryRequestBuilder, Object> {

    public static TmpReDiscoveryRequestBuilder createBuilder() {
        AppMethodBeat.i(59276);
        TmpReDiscoveryRequestBuilder tmpReDiscoveryRequestBuilder = new TmpReDiscoveryRequestBuilder();
        AppMethodBeat.o(59276);
        return tmpReDiscoveryRequestBuilder;
    }

    @Override
    public TmpCommonRequest createRequest() {
        // Address, path, method, tag and security are all ignored here, and the result is a plain
        // TmpCommonRequest wrapping a DiscoveryRequest rather than a CpRequest; key and name are
        // set on both objects.
        AppMethodBeat.i(59280);
        DiscoveryRequest discoveryRequest = new DiscoveryRequest();
        discoveryRequest.productKey = getProductKey();
        discoveryRequest.deviceName = getDeviceName();
        TmpCommonRequest tmpCommonRequest = new TmpCommonRequest(discoveryRequest);
        tmpCommonRequest.setProductKey(getProductKey());
        tmpCommonRequest.setDeviceName(getDeviceName());
        AppMethodBeat.o(59280);
        return tmpCommonRequest;
    }
}
