package com.aldazo.evtaria.speakerclient.subs.net.local;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The last answers of the speaker cloud's intent calls, by request URL, kept in memory (the most recent 64)
 * so a screen can show them while the new request runs. Stored as JSON and read back as the caller's type.
 */
public class ConnectCache {
    private static final int MAX_ENTRIES = 64;
    private static final ConnectCache INSTANCE = new ConnectCache();

    private final Gson gson = new Gson();
    private final Map<String, String> entries = new LinkedHashMap<String, String>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, String> eldest) {
            return size() > MAX_ENTRIES;
        }
    };

    public static ConnectCache getInstance() {
        return INSTANCE;
    }

    /** Stores data (a JSON text when type is String) for url. */
    public synchronized void put(String url, Object data, Type type) {
        if (url == null || data == null) {
            return;
        }
        entries.put(url, type == String.class ? (String) data : gson.toJson(data, type));
    }

    /** The stored answer for url as type, or null. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T get(String url, Type type) {
        String json = entries.get(url);
        if (json == null) {
            return null;
        }
        try {
            return type == String.class ? (T) json : (T) gson.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
