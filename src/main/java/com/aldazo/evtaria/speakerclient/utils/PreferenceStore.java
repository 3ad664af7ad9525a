/*
 * Stores text values as one file per key in a folder under the app's cache directory, shared
 * through a lazily made singleton. putString writes the file and then registers it with DiskCache.
 * DiskCache tracks each file's write time, the file count and a total size, and deletes the oldest
 * files once the count passes MAX_COUNT. getString reads the file back, so values outlive the
 * process until they are evicted or the cache directory is cleared.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Text values kept as files under the app's cache folder (PreferenceStore/), one file a key. The disk cache
 * keeps at most MAX_COUNT files: the least recently written go first.
 */
public class PreferenceStore {
    /**
     * Upper bound on tracked files: the 201st distinct file evicts the least recently written one.
     */
    private static final int MAX_COUNT = 200;
    private static PreferenceStore instance;

    private final DiskCache cache;

    private PreferenceStore(File directory) {
        cache = new DiskCache(directory);
    }

    /**
     * Synchronized so two threads cannot build two stores; the first caller's context fixes the
     * folder.
     */
    public static synchronized PreferenceStore getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceStore(new File(context.getCacheDir(), "PreferenceStore"));
        }
        return instance;
    }

    public void putString(String key, String value) {
        // A write replaces the key's whole file.
        File file = cache.fileOf(key);
        try {
            // A null value is stored as empty text, so getString then returns an empty string, not
            // null.
            Files.write(file.toPath(), (value == null ? "" : value).getBytes(StandardCharsets.UTF_8));
            cache.added(file);
        } catch (IOException e) {
            // After a failed write the file is deleted, so getString returns null rather than
            // partial text.
            file.delete();
        }
    }

    /** The value stored under key, or null. */
    public String getString(String key) {
        File file = cache.fileOf(key);
        // Unknown or evicted keys give null.
        if (!file.exists()) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /** The files of the store with their sizes and write times; counted once in the background at start. */
    static class DiskCache {
        final File directory;
        final Map<File, Long> lastModifiedTimes = Collections.synchronizedMap(new HashMap<File, Long>());
        final AtomicLong totalSize = new AtomicLong();
        final AtomicInteger fileCount = new AtomicInteger();

        DiskCache(File directory) {
            this.directory = directory;
            directory.mkdirs();
            // The scan runs on its own thread, so the constructor returns before the scan ends.
            new Thread(new CacheScanTask(this), "PreferenceStoreScan").start();
        }

        File fileOf(String key) {
            // Files are named by key.hashCode(), so the key "a" is stored as file 97; keys with
            // equal hash codes share one file.
            return new File(directory, String.valueOf(key.hashCode()));
        }

        long calculateSize(File file) {
            return file.length();
        }

        void added(File file) {
            long now = System.currentTimeMillis();
            // The file's own timestamp is set to the same now value that is kept in the map.
            file.setLastModified(now);
            // put returns null only for a file that is not tracked yet, so rewriting a key does
            // not raise the count.
            if (lastModifiedTimes.put(file, now) == null) {
                fileCount.incrementAndGet();
            }
            totalSize.addAndGet(calculateSize(file));
            // Evicts until the count is back to MAX_COUNT; with 201 files, one eviction is enough.
            while (fileCount.get() > MAX_COUNT) {
                removeOldest();
            }
        }

        private void removeOldest() {
            File oldest = null;
            long oldestTime = Long.MAX_VALUE;
            // Iterating a synchronizedMap needs its lock held by hand, or concurrent writes could
            // break the loop.
            synchronized (lastModifiedTimes) {
                for (Map.Entry<File, Long> e : lastModifiedTimes.entrySet()) {
                    if (e.getValue() < oldestTime) {
                        oldestTime = e.getValue();
                        oldest = e.getKey();
                    }
                }
            }
            // With nothing left to track, the count is reset so that the caller's loop ends.
            if (oldest == null) {
                fileCount.set(0);
                return;
            }
            totalSize.addAndGet(-calculateSize(oldest));
            oldest.delete();
            lastModifiedTimes.remove(oldest);
            fileCount.decrementAndGet();
        }
    }
}
