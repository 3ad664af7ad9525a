/*
 * Small wrapper over a String-to-Object map that supports chained puts, lookups, and visiting each
 * entry through a callback.
 */
package com.ximalaya.ting.android.upload.util;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public final class ParamMap {
    private Map<String, Object> map;

    public ParamMap() {
        this(new HashMap<>());
        AppMethodBeat.i(86035);
        AppMethodBeat.o(86035);
    }

    /**
     * Returns this so calls can be chained; putting a key again replaces its earlier value.
     */
    public ParamMap put(String key, Object value) {
        AppMethodBeat.i(86038);
        this.map.put(key, value);
        AppMethodBeat.o(86038);
        return this;
    }

    /**
     * Keeps the given map itself, so entries put here are also seen by any other holder of that
     * map.
     */
    public ParamMap(Map<String, Object> map) {
        this.map = map;
    }

    /**
     * Visits entries in the wrapped map's iteration order, which is unspecified for the default
     * HashMap.
     */
    public void forEachEntry(ParamMap.EntryConsumer consumer) {
        AppMethodBeat.i(86057);
        for (Map.Entry<String, Object> entry : this.map.entrySet()) {
            consumer.accept(entry.getKey(), entry.getValue());
        }
        AppMethodBeat.o(86057);
    }


    public Object get(String key) {
        AppMethodBeat.i(86062);
        Object value = this.map.get(key);
        AppMethodBeat.o(86062);
        return value;
    }


    public interface EntryConsumer {
        void accept(String key, Object value);
    }
}
