/*
 * Log event that carries a mutable string-to-string map of extra attributes on top of the base
 * event fields.
 */
package com.ximalaya.evtaria.model;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

/**
 * 可添加动态属性的日志
 *
 */
public class AttributedEvent extends BaseEvent {
    private Map<String, String> attributes;

    public AttributedEvent() {
        AppMethodBeat.i(74908);
        attributes = new HashMap<String, String>();
        AppMethodBeat.o(74908);
    }

    public Map<String, String> getAttributes() {
        // Returns the field itself, so callers add attributes by putting into the returned map.
        return attributes;
    }

}
