/*
 * Models one row of the response cache and the two request maps kept beside it. fromCursor reads
 * the scalar columns and parses response_headers from a JSON object into a string map. params and
 * headers are not read there; they stay null until setParams and setHeaders copy them in as
 * strings. size gives a rough weight that a memory cache can charge for the entry.
 */
package com.ximalaya.ting.httpclient.internal.cursor;

import android.database.Cursor;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * One cached response: a row of the request table (url, code, body, update time, response headers
 * as JSON) plus the request's params and headers, kept in their own tables.
 */
public class CacheEntry {
    /**
     * These column names match the ones fromCursor reads by name, and update_time is read back as
     * a long.
     */
    public static final String createTable = "CREATE TABLE request (id INTEGER PRIMARY KEY, url TEXT, response_code INTEGER, "
            + "response_body TEXT, update_time INTEGER, response_headers TEXT)";

    /**
     * Row id in the request table; it has a getter but no setter, so only fromCursor sets it.
     */
    private long id;
    private String url;
    private int responseCode;
    private String responseBody;
    private long updateTime;
    /**
     * Not null after fromCursor succeeds: a null header column gives an empty map.
     */
    private Map<String, String> responseHeaders;
    private Map<String, String> params;
    private Map<String, String> headers;

    /** The first row of a request-table cursor, null when there is none; the cursor is closed. */
    public static CacheEntry fromCursor(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        try {
            // An empty cursor gives null; only the first row is read, even if more rows match.
            if (!cursor.moveToFirst()) {
                return null;
            }
            CacheEntry entry = new CacheEntry();
            // Each column is looked up by name, so the query may return the columns in any order.
            entry.id = cursor.getLong(cursor.getColumnIndex("id"));
            entry.url = cursor.getString(cursor.getColumnIndex("url"));
            entry.responseCode = cursor.getInt(cursor.getColumnIndex("response_code"));
            entry.responseBody = cursor.getString(cursor.getColumnIndex("response_body"));
            entry.updateTime = cursor.getLong(cursor.getColumnIndex("update_time"));
            String json = cursor.getString(cursor.getColumnIndex("response_headers"));
            Map<String, String> headers = new HashMap<>();
            if (json != null) {
                // Each header value is read back as a string through optString; text that is not a
                // JSON object throws, and the whole entry is dropped.
                JSONObject object = new JSONObject(json);
                for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    headers.put(key, object.optString(key));
                }
            }
            entry.responseHeaders = headers;
            return entry;
        } catch (Exception e) {
            // Any read or parse failure gives null rather than a partly filled entry.
            e.printStackTrace();
            return null;
        } finally {
            // The cursor is closed on every path after the null check, so callers must not use it
            // afterwards.
            cursor.close();
        }
    }

    /**
     * Returns a new map, so later changes to the caller's map do not reach the entry; a null map
     * stays null.
     */
    private static Map<String, String> strings(Map<String, ?> map) {
        if (map == null) {
            return null;
        }
        Map<String, String> copy = new HashMap<>();
        for (Map.Entry<String, ?> e : map.entrySet()) {
            // Null values stay null and all others become their string form; for example, Integer
            // 5 becomes "5".
            copy.put(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
        }
        return copy;
    }

    /** Rough size in bytes for the memory cache: two per char of the url and body. */
    public int size() {
        // The +64 is a fixed charge per entry. Example: a 40-char url and a 1000-char body give 2
        // * 1040 + 64 = 2144.
        int chars = (url == null ? 0 : url.length()) + (responseBody == null ? 0 : responseBody.length());
        return 2 * chars + 64;
    }

    public long getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseBody() {
        return responseBody;
    }

    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public Map<String, String> getResponseHeaders() {
        return responseHeaders;
    }

    public void setResponseHeaders(Map<String, String> responseHeaders) {
        this.responseHeaders = responseHeaders;
    }

    public Map<String, String> getParams() {
        return params;
    }

    /**
     * Values are turned into strings when they are set, so getParams returns String values
     * whatever type was passed in.
     */
    public void setParams(Map<String, ?> params) {
        this.params = strings(params);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, ?> headers) {
        this.headers = strings(headers);
    }
}
