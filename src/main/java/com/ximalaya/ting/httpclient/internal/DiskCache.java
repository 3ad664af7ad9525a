/*
 * Stores cache entries on disk through the app's content provider, in three tables: one request
 * row per URL, plus name/value rows in param and header that point to it by request_id. readEntry
 * builds an entry from three queries while holding the read lock. writeEntry, under the write
 * lock, inserts or updates the request row, replaces its child rows and then calls trim. trim
 * compares the database file's size with maxSizeBytes and deletes the oldest requests.
 * Provider.initUris must have run first, since every query uses its static URIs.
 */
package com.ximalaya.ting.httpclient.internal;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.ximalaya.ting.httpclient.internal.cursor.CacheEntry;
import com.ximalaya.ting.httpclient.internal.cursor.CursorMapHelper;
import com.ximalaya.ting.httpclient.internal.cursor.CursorMapper;

import java.io.File;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONObject;

public class DiskCache {

    private File cacheFile;
    private int maxSizeBytes;

    private ContentResolver resolver;

    private ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    private ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
    private ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();

    public DiskCache(Context context, int maxSizeBytes) {
        resolver = context.getContentResolver();
        // Same name as the database opened by Provider.DatabaseHelper, so cacheFile.length()
        // measures the file the provider writes to.
        cacheFile = context.getDatabasePath("http_client_cache");
        this.maxSizeBytes = maxSizeBytes;
    }

    public CacheEntry readEntry(String url) {
        readLock.lock();
        try {
            // Lookup is by exact URL string. If fromCursor yields null, no param or header queries
            // run and null is returned.
            Cursor requestCursor = resolver.query(Provider.requestUri, null,
                    "url = ? ",
                    new String[]{url}, null);
            CacheEntry entry = CacheEntry.fromCursor(requestCursor);
            if (entry == null) {
                return null;
            }

            // Child rows are joined to the request row only through its id, so params and headers
            // must be read after the request row.
            Cursor paramsCursor = resolver.query(Provider.paramUri, null,
                    "request_id = ? ",
                    new String[]{String.valueOf(entry.getId())},
                    null);
            Map<String, String> params = CursorMapHelper.readMap(paramsCursor);
            entry.setParams(params);

            Cursor headerCursor = resolver.query(Provider.headerUri, null,
                    "request_id = ? ",
                    new String[]{String.valueOf(entry.getId())},
                    null);
            Map<String, String> headers = CursorMapper.readMap(headerCursor);
            entry.setHeaders(headers);

            return entry;
        } finally {
            readLock.unlock();
        }
    }

    public void writeEntry(CacheEntry entry) {
        writeLock.lock();
        try {
            ContentValues values = new ContentValues();
            values.put("url", entry.getUrl());
            values.put("response_code", entry.getResponseCode());
            values.put("response_body", entry.getResponseBody());
            values.put("update_time", entry.getUpdateTime());
            // Response headers go into one column as JSON text. The request headers, by contrast,
            // go into the header table below.
            values.put("response_headers", new JSONObject(entry.getResponseHeaders()).toString());

            Uri requestUri;
            long reqId = 0;
            Cursor cursor = resolver.query(Provider.requestUri, null,
                    "url = ? ",
                    new String[]{entry.getUrl()}, null);
            // An existing row for the URL keeps its id. Its old param and header rows are deleted
            // first, so the loops below leave only the entry's current maps. The request row is
            // then updated in place instead of duplicated.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                reqId = id;
                resolver.delete(Provider.paramUri, "request_id = ?", new String[]{String.valueOf(id)});
                resolver.delete(Provider.headerUri, "request_id = ?", new String[]{String.valueOf(id)});
                requestUri = Provider.requestUri;
                resolver.update(requestUri, values, "id = ?", new String[]{String.valueOf(id)});
            } else {
                requestUri = resolver.insert(Provider.requestUri, values);
                // Provider.insert appends the new row id to the URI, e.g. .../request/42 parses to
                // 42, which the child rows then reference.
                reqId = ContentUris.parseId(requestUri);
            }
            cursor.close();

            Map<String, String> params = entry.getParams();
            // A null map writes no child rows for this request.
            if (params != null) {
                for (Map.Entry<String, String> mapEntry : params.entrySet()) {
                    ContentValues paramValues = new ContentValues();
                    paramValues.put("request_id", reqId);
                    paramValues.put("name", mapEntry.getKey());
                    paramValues.put("value", mapEntry.getValue());
                    resolver.insert(Provider.paramUri, paramValues);
                }
            }

            Map<String, String> headers = entry.getHeaders();
            if (headers != null) {
                for (Map.Entry<String, String> mapEntry : headers.entrySet()) {
                    ContentValues headerValue = new ContentValues();
                    headerValue.put("request_id", reqId);
                    headerValue.put("name", mapEntry.getKey());
                    headerValue.put("value", mapEntry.getValue());
                    resolver.insert(Provider.headerUri, headerValue);
                }
            }

            // Called while the write lock is still held, so eviction cannot interleave with
            // another write.
            trim();
        } finally {
            writeLock.unlock();
        }
    }

    // Evicts the least recently updated requests while the database file exceeds the limit.
    public void trim() {
        // The limit is on file bytes, not row count. The loop stops when the file is within the
        // limit or when no request rows are left to delete.
        while (cacheFile.length() > maxSizeBytes) {
            // Sorted ascending by update_time, so the first row is the least recently stored
            // request.
            Cursor cursor = resolver.query(Provider.requestUri, null, null, null, "update_time");
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                cursor.close();
                // The request row and its child rows are deleted by the same id, because the
                // schema does not link the tables itself.
                resolver.delete(Provider.requestUri, "id = ?", new String[]{String.valueOf(id)});
                resolver.delete(Provider.paramUri, "request_id = ?", new String[]{String.valueOf(id)});
                resolver.delete(Provider.headerUri, "request_id = ?", new String[]{String.valueOf(id)});
            } else {
                cursor.close();
                break;
            }
        }
    }
}
