package com.ximalaya.android.resource.offline.utils;

import app.offline.OfflineManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Library files (minified scripts such as "vendor.min.js") get a second copy in a library folder
 * beside the bundles, keyed by their name; in debug mode the interceptor serves that copy, which a
 * developer may replace.
 */
public final class LibraryFileUtils {
    private LibraryFileUtils() {
    }

    public static boolean isLibraryFile(String name) {
        return name != null && name.endsWith(".min.js");
    }

    /** Null without external cache. */
    public static File getLibraryFile(File file) {
        File cache = OfflineManager.getApplication().getExternalCacheDir();
        if (cache == null) {
            return null;
        }
        return new File(new File(cache, OfflineManager.getOfflineResDir() + "_lib"), file.getName());
    }

    public static void processLibraryFile(File file) throws IOException {
        File copy = getLibraryFile(file);
        if (copy == null) {
            return;
        }
        copy.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(copy)) {
            FileUtils.copy(in, out);
        }
    }
}
