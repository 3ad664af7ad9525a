/*
 * Gathers string parameters for one tracking event through chained calls. send then builds an
 * AttributedEvent from service, name, the TrackerContext's source, trace and traffic values, and
 * these parameters. It timestamps the event and queues it on the EventBatcher. The named setters
 * skip null or empty text, while the numeric setters and putParam store any value. init sets the
 * URL mode from DebugConfig and gives CommonRequest2 the Context.
 */
package com.ximalaya.xiaoya.usertracker;

import android.content.Context;
import android.text.TextUtils;

import com.ximalaya.evtaria.UrlConstants.UrlEnvSwitch;
import com.ximalaya.evtaria.model.AttributedEvent;

import evtaria.debug.DebugConfig;
import evtaria.commonrequest.CommonRequest2;

import java.util.HashMap;

public class TrackBuilder {
    private HashMap<String, String> params = new HashMap<>();

    public TrackBuilder() {
    }

    public static void init(Context context){
        UrlEnvSwitch.setUrlMode(DebugConfig.urlMode);
        CommonRequest2.getInstance().setContext(context);
    }

    /**
     * Empty arguments are skipped both here and in the setters, so either one may be null.
     */
    public TrackBuilder(String srcPage, String item) {
        if (!TextUtils.isEmpty(srcPage)) {
            withSrcPage(srcPage);
        }
        if (!TextUtils.isEmpty(item)) {
            withItem(item);
        }
    }

    public TrackBuilder withSrcPage(String srcPage) {
        if (params != null && !TextUtils.isEmpty(srcPage)) {
            params.put("srcPage", srcPage);
        }
        return this;
    }

    public TrackBuilder withSrcModule(String srcModule) {
        if (params != null && !TextUtils.isEmpty(srcModule)) {
            params.put("srcModule", srcModule);
        }
        return this;
    }

    /**
     * Numbers are stored as decimal text; for example, position 3 becomes "3".
     */
    public TrackBuilder withSrcPosition(int srcPosition) {
        if (params != null) {
            params.put("srcPosition", "" + srcPosition);
        }
        return this;
    }

    public TrackBuilder withItem(String item) {
        if (params != null && !TextUtils.isEmpty(item)) {
            params.put("item", item);
        }
        return this;
    }

    public TrackBuilder withItemId(long itemId) {
        if (params != null) {
            params.put("itemId", "" + itemId);
        }
        return this;
    }

    /**
     * Unlike the other setters, this stores the key and value as given, including empty or null
     * text, and creates the map if it is missing.
     */
    public TrackBuilder putParam(String key,String value) {
        if (params == null){
            params = new HashMap<>();
        }
        params.put(key, value);
        return this;
    }

    public TrackBuilder withCategory(String category) {
        if (params != null && !TextUtils.isEmpty(category)) {
            params.put("category", category);
        }
        return this;
    }

    public void send(String service, String name) {
        if (params == null) return;
        final AttributedEvent event = new AttributedEvent();
        if (!TextUtils.isEmpty(service)) {
            event.getAttributes().put("appName", service);
        }
        if (!TextUtils.isEmpty(name)) {
            event.getAttributes().put("serviceId", name);
        }
        // buildSourceParam recomputes its string on each call, so the test and the stored value
        // are built separately.
        if (!TextUtils.isEmpty(TrackerContext.getInstance().buildSourceParam())) {
            event.getAttributes().put("x_xmly_resource", TrackerContext.getInstance().buildSourceParam());
        }
        if (!TextUtils.isEmpty(TrackerContext.getInstance().getTraceId())) {
            event.getAttributes().put("x_xmly_tid", TrackerContext.getInstance().getTraceId());
        }
        if (!TextUtils.isEmpty(TrackerContext.getInstance().getTraffic())) {
            event.getAttributes().put("x_xmly_traffic", TrackerContext.getInstance().getTraffic());
        }
        // params are copied last, so a key such as "appName" added through putParam replaces the
        // service value written above.
        if (!params.isEmpty()) {
            event.getAttributes().putAll(params);
        }
        // EventBatcher compares this timestamp against its batch start when it decides on the
        // ten-minute flush.
        event.setTs(System.currentTimeMillis());
        EventBatcher.getInstance().addEvent(event);
    }
}
