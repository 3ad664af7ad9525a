/*
 * Stores header names mapped to ordered value lists in a case-insensitive TreeMap, plus the status
 * code of the response they came with. Request code fills it through add and set. The executors
 * fill a fresh instance from HttpURLConnection.getHeaderFields and read Content-Type and
 * Content-Length through getValue.
 */
package com.zalrovo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * HTTP headers: names compare without case, each name keeps its values in order.
 */
public class Headers {

    public static final String HEAD_KEY_CONTENT_TYPE = "Content-Type";
    public static final String HEAD_KEY_CONTENT_LENGTH = "Content-Length";

    /**
     * CASE_INSENSITIVE_ORDER makes "content-type" and "Content-Type" one entry and sorts the names
     * alphabetically for toMap and toString.
     */
    private final Map<String, List<String>> map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    /**
     * Stays 0 unless setResponseCode is called.
     */
    private int responseCode;

    /**
     * The HTTP status of the answer these headers came with.
     */
    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void add(String key, String value) {
        // Null names or values are ignored, so set(key, null) only removes the key.
        if (key == null || value == null) return;
        List<String> list = map.get(key);
        if (list == null) map.put(key, list = new ArrayList<>());
        list.add(value);
    }

    public void set(String key, String value) {
        map.remove(key);
        add(key, value);
    }

    public void addAll(Map<String, List<String>> source) {
        if (source == null) return;
        for (Map.Entry<String, List<String>> e : source.entrySet()) {
            // HttpURLConnection reports the status line under a null key; skipping it keeps only
            // real headers.
            if (e.getKey() == null) continue;
            for (String v : e.getValue()) add(e.getKey(), v);
        }
    }

    public void remove(String key) {
        map.remove(key);
    }

    public String getValue(String key, int index) {
        List<String> list = map.get(key);
        // A missing name or an index past the end gives null rather than an exception.
        return list == null || list.size() <= index ? null : list.get(index);
    }

    public String getContentType() {
        return getValue(HEAD_KEY_CONTENT_TYPE, 0);
    }

    public long getContentLength() {
        String value = getValue(HEAD_KEY_CONTENT_LENGTH, 0);
        try {
            // A missing or non-numeric Content-Length reads as 0, so 0 does not tell an empty body
            // apart from an unknown length.
            return value == null ? 0 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public Map<String, List<String>> toMap() {
        // Returns the live map; AsyncRequestExecutor iterates it to copy request headers onto the
        // connection.
        return map;
    }

    @Override
    public String toString() {
        return map.toString();
    }
}
