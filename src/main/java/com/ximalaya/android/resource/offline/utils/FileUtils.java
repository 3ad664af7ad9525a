/*
 * Helpers for the bundle cache: locating its directory, deleting trees, reading text, copying
 * streams and unpacking zips. deleteFile hands directories to the recursive deleteDir, and
 * readFile and unzip reuse copy for their byte transfer.
 */
package com.ximalaya.android.resource.offline.utils;

import android.content.Context;

import app.offline.OfflineManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** File helpers of the offline-resource module. */
public final class FileUtils {
    private FileUtils() {
    }

    /** The directory the resource bundles are unpacked into, null without external cache. */
    public static String getCacheDirPath(Context context) {
        File cache = context.getExternalCacheDir();
        // Only builds the path and does not create the directory.
        return cache == null ? null : new File(cache, OfflineManager.getOfflineResDir()).getAbsolutePath();
    }

    public static boolean deleteDir(File dir) {
        // listFiles gives null for a non-directory or on an I/O error, and then only dir itself is
        // deleted. Child results are ignored, so the return value reports just whether dir went.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDir(child);
                } else {
                    child.delete();
                }
            }
        }
        return dir.delete();
    }

    public static boolean deleteFile(File file) {
        // Null or absent input returns false without touching the disk.
        if (file == null || !file.exists()) {
            return false;
        }
        return file.isDirectory() ? deleteDir(file) : file.delete();
    }

    /** The file's text as UTF-8, null when it can't be read. */
    public static String readFile(String path) {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            OfflineLogger.error("fail to read " + path, e);
            return null;
        }
    }

    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        // With a non-empty buffer, read blocks until at least one byte arrives or returns -1 at
        // end of stream, which ends the loop.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }

    /** Unpacks a zip into dir; an entry that would land outside dir fails the whole unpack. */
    public static void unzip(File zip, File dir) throws IOException {
        // The trailing separator stops a sibling such as "dir2" from passing a prefix test for
        // "dir". Canonical paths resolve "..", so an entry "../x" maps to dir's parent and is
        // rejected.
        String base = dir.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File target = new File(dir, entry.getName());
                if (!target.getCanonicalPath().startsWith(base)) {
                    throw new IOException("zip entry outside target: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // Parent folders are made for each file because a zip need not list its directory
                // entries first.
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    // Here copy reads only the current entry, which ends with -1, and closing out
                    // leaves the zip stream open.
                    copy(in, out);
                }
            }
        }
    }
}
