/*
 * Rebuilds a disk cache's totals by scanning its directory. For every entry it adds the size from
 * the cache's calculateSize, counts the entry and records its modification time in the cache's
 * map. Only then does it store the total size and the count.
 */
package com.aldazo.evtaria.speakerclient.utils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.File;

class CacheScanTask implements Runnable {
    final PreferenceStore.DiskCache cache;

    CacheScanTask(PreferenceStore.DiskCache diskCache) {
        this.cache = diskCache;
    }

    @Override
    public void run() {
        AppMethodBeat.i(126779);
        File[] listFiles = this.cache.directory.listFiles();
        // listFiles returns null when the directory is missing or cannot be read. In that case the
        // stored totals keep their previous values.
        if (listFiles == null) {
            AppMethodBeat.o(126779);
            return;
        }
        int size = 0;
        int count = 0;
        for (File file : listFiles) {
            // The running total is widened to long for the addition and narrowed back to int on
            // each step.
            size = (int) (((long) size) + this.cache.calculateSize(file));
            count++;
            this.cache.lastModifiedTimes.put(file, file.lastModified());
        }
        // Both totals are written once, after the whole listing has been processed.
        this.cache.totalSize.set(size);
        this.cache.fileCount.set(count);
        AppMethodBeat.o(126779);
    }
}
