/*
 * Extracts a zip archive entry by entry into a target folder, creating folders as needed and
 * overwriting files that already exist. It stops with an IOException at the first entry whose
 * canonical path leaves that folder, and entries extracted before it stay on disk.
 */
package com.ximalaya.ting.android.hybridview.utils;

import com.ximalaya.ting.android.hybridview.component.io.StreamUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Unpacks a component package. */
public class ZipUtils {

    /** Unpacks zipPath into dir; an entry that would land outside dir is refused. */
    public static void unzip(String zipPath, String dir) throws IOException {
        File root = new File(dir).getCanonicalFile();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipPath))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File target = new File(root, entry.getName()).getCanonicalFile();
                // Canonical paths resolve ".." and links, so an entry like "../x" fails this
                // prefix test. The added separator keeps a sibling such as "/data/comp2" from
                // passing for root "/data/comp". An entry that resolves to root itself also fails.
                if (!target.getPath().startsWith(root.getPath() + File.separator)) {
                    throw new IOException("zip entry outside target: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // Archives may list a file without a separate folder entry for it, so the parent
                // folder is created here.
                target.getParentFile().mkdirs();
                OutputStream out = new FileOutputStream(target);
                try {
                    StreamUtils.copy(in, out);
                } finally {
                    // Only out is closed here. in must stay open because the loop goes on reading
                    // the next entries from it.
                    StreamUtils.closeQuietly(out);
                }
            }
        }
    }
}
