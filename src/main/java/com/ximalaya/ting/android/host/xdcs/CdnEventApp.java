/*
 * Holds one CDN event record as a plain bean: a CdnUserAppInfo of device and external-app details,
 * plus type, trace and span identifiers. All of these are set through setters with no validation,
 * and the class adds them to whatever EventRecordApp declares.
 */
package com.ximalaya.ting.android.host.xdcs;

import androidx.annotation.Keep;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

@Keep
public class CdnEventApp extends EventRecordApp {

    private CdnUserAppInfo props;
    private String type;
    private String traceId;
    private String spanId;

    public CdnUserAppInfo getProps() {
        return props;
    }

    public String getSpanId() {
        return spanId;
    }

    public String getTraceId() {
        return traceId;
    }

    public String getType() {
        return type;
    }

    public void setProps(CdnUserAppInfo props) {
        this.props = props;
    }

    public void setSpanId(String spanId) {
        this.spanId = spanId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(64213);
        // Concatenation prints null fields as the text null and embeds props through its own
        // toString.
        String description="CdnEventApp [props=" + props + ", type=" + type
                + ", traceId=" + traceId + ", spanId=" + spanId + "]";
        AppMethodBeat.o(64213);
        return description;
    }
}
