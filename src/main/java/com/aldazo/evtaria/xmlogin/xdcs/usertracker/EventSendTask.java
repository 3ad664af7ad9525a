/*
 * Builds and queues one tracking event from a builder's properties after XdcsEventBuilder.dispatch
 * posts it. It adds appName, serviceId and the non-empty TrackingParams values, then the builder's
 * props. It then stamps the time and hands the event to the XdcsEventDispatcher singleton.
 */
package com.aldazo.evtaria.xmlogin.xdcs.usertracker;

import android.text.TextUtils;

import com.aldazo.evtaria.xmlogin.session.TrackingParams;
import com.ximalaya.ting.android.opensdk.model.xdcs.XdcsEvent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class EventSendTask implements Runnable {
    final String appName;
    final String serviceId;
    final XdcsEventBuilder tracker;

    EventSendTask(XdcsEventBuilder xdcsEventBuilder, String appName, String serviceId) {
        this.tracker = xdcsEventBuilder;
        this.appName = appName;
        this.serviceId = serviceId;
    }

    @Override
    public void run() {
        AppMethodBeat.i(34585);
        // props is read when the task runs, not when it was posted, so builder changes made in
        // between are included.
        if (this.tracker.props == null) {
            AppMethodBeat.o(34585);
            return;
        }
        XdcsEvent xdcsEvent = new XdcsEvent();
        String key = "appName";
        if (!TextUtils.isEmpty(this.appName)) {
            xdcsEvent.getProps().put(key, this.appName);
        }
        key = "serviceId";
        if (!TextUtils.isEmpty(this.serviceId)) {
            xdcsEvent.getProps().put(key, this.serviceId);
        }
        String trackingKey = "x_xmly_resource";
        if (!TextUtils.isEmpty(TrackingParams.getInstance().buildQueryString())) {
            xdcsEvent.getProps().put(trackingKey, TrackingParams.getInstance().buildQueryString());
        }
        trackingKey = "x_xmly_tid";
        if (!TextUtils.isEmpty(TrackingParams.getInstance().getSuffix())) {
            xdcsEvent.getProps().put(trackingKey, TrackingParams.getInstance().getSuffix());
        }
        trackingKey = "x_xmly_traffic";
        if (!TextUtils.isEmpty(TrackingParams.getInstance().getPlaySource())) {
            xdcsEvent.getProps().put(trackingKey, TrackingParams.getInstance().getPlaySource());
        }
        // Copied last, so a builder entry with a key already set above replaces that value.
        if (!this.tracker.props.isEmpty()) {
            xdcsEvent.getProps().putAll(this.tracker.props);
        }
        // The timestamp is the time the task runs; XdcsEventDispatcher compares it against the
        // arrival time of its first queued event.
        xdcsEvent.setTs(System.currentTimeMillis());
        XdcsEventDispatcher.getInstance().addEvent(xdcsEvent);
        AppMethodBeat.o(34585);
    }
}
