/*
 * Passes the mime type and response headers straight through from the base response, wrapping each
 * getter in a paired AppMethodBeat.i/o call with the same id.
 */
package com.aldazo.evtaria.xmhybrid.externalapp;

import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.InputStream;
import java.util.Map;

class StreamWebResourceResponse extends WebResourceResponse {

    StreamWebResourceResponse(String mimeType, String encoding, InputStream data) {
        super(mimeType, encoding, data);
    }

    @Override
    public String getMimeType() {
        // The i and o calls stay paired around the super call, and each getter uses its own id.
        AppMethodBeat.i(107589);
        String mimeType = super.getMimeType();
        AppMethodBeat.o(107589);
        return mimeType;
    }

    @Override
    public Map<String, String> getResponseHeaders() {
        AppMethodBeat.i(107591);
        Map<String, String> headers = super.getResponseHeaders();
        AppMethodBeat.o(107591);
        return headers;
    }
}
