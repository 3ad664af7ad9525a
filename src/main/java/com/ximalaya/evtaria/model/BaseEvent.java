/*
 * Base log event holding view, span, trace and sequence identifiers, a timestamp and a type; only
 * the timestamp has accessors, and toString renders all seven fields.
 */
package com.ximalaya.evtaria.model;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 基本日志单元
 *
 */
public class BaseEvent {
    private String viewId;
    private String parentSpanId;// 父事件的spanId
    private int seqId;
    private String spanId;
    private String traceId;
    private long ts;// 事件产生时的timestamp
    private String type;// 事件类型

    public long getTs() {
        return ts;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(74885);
        // Unset string fields print as "null" and unset numbers as 0, so an untouched event shows
        // seqId=0 and ts=0.
        String ret = "BaseEvent [viewId=" + viewId + ", parentSpanId="
                + parentSpanId + ", seqId=" + seqId + ", spanId=" + spanId
                + ", traceId=" + traceId + ", ts=" + ts + ", type=" + type + "]";
        AppMethodBeat.o(74885);
        return ret;
    }


}
