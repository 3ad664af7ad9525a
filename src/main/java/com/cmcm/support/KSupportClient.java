/*
 * init must succeed before anything is recorded. It keeps the host and callback, creates the cache
 * folder, and picks the record file and a product id. Each report method returns false before init
 * or after uninit. All writes go through the synchronized append, which also counts records and,
 * in debug mode, echoes each line to the callback.
 */
package com.cmcm.support;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the analytics reporting client (its collection server is not rebuilt): records are
 * checked and appended, one line each ("table|publicData&data" or "table|data"), to a cache file
 * under the environment's cache folder in the app's files; events and active pings are recorded
 * the same way. Nothing is uploaded.
 */
public class KSupportClient {
    private ISupportContext context;
    private ISupportCallback callback;
    private File cacheFile;
    private int productId = -1;
    private int recordCount;

    public boolean init(ISupportContext context, ISupportCallback callback) {
        // Fails without touching any state when the host, its context or its environment is
        // missing.
        if (context == null || context.getApplicationContext() == null || context.getEnv() == null) {
            return false;
        }
        this.context = context;
        this.callback = callback;
        Context app = context.getApplicationContext();
        String dir = context.getEnv().getCacheDirectoryName();
        // A null or empty folder name falls back to "ksupport" inside the app's files folder.
        File folder = new File(app.getFilesDir(), dir == null || dir.isEmpty() ? "ksupport" : dir);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            return false;
        }
        cacheFile = new File(folder, "records.txt");
        String prefix = context.getEnv().getClientPrefix();
        // hashCode % 1000 lies in −999..999 and abs brings it to 0..999. A null prefix gives 0;
        // before init the id stays −1.
        productId = prefix == null ? 0 : Math.abs(prefix.hashCode() % 1000);
        return true;
    }

    public void uninit() {
        // Only the host is cleared; that alone makes every report and log call return or do
        // nothing.
        context = null;
    }

    public void updatePublicData() {
        log("public data updated");
    }

    public int getProductId() {
        return productId;
    }

    public synchronized int getRecordCount() {
        return recordCount;
    }

    public boolean report(String data, String tableName) {
        return report(data, tableName, false);
    }

    public boolean report(String data, String tableName, boolean addPublicData) {
        if (context == null || data == null || tableName == null || tableName.isEmpty()) {
            return false;
        }
        // Public data is prefixed only when asked for and non-empty: table "t", public "a=1", data
        // "b=2" gives "t|a=1&b=2".
        String pub = addPublicData ? context.getPublicData() : null;
        return append(tableName + "|" + (pub == null || pub.isEmpty() ? data : pub + "&" + data));
    }

    public boolean saveToCacheSync(String data, String tableName, boolean addPublicData) {
        return report(data, tableName, addPublicData);
    }

    public boolean reportEvent(int eventId, int actionId, String data) {
        // Event 3 with action 7 and empty data gives "event_3|action=7".
        return context != null && append("event_" + eventId + "|action=" + actionId + (data == null || data.isEmpty() ? "" : "&" + data));
    }

    public boolean reportActive(int activeType) {
        return context != null && append("active|type=" + activeType);
    }

    private synchronized boolean append(String line) {
        // The second argument opens the file in append mode, so each record is added after the
        // earlier ones.
        try (FileOutputStream out = new FileOutputStream(cacheFile, true)) {
            out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
            // Counted only after the write succeeded.
            recordCount++;
            log(line);
            return true;
        } catch (IOException e) {
            log("cache write failed: " + e.getMessage());
            return false;
        }
    }

    private void log(String text) {
        // Boolean.TRUE.equals treats a null debug flag as off.
        if (callback != null && context != null && Boolean.TRUE.equals(context.isDebugMode())) {
            callback.onPrintLog(text);
        }
    }
}
