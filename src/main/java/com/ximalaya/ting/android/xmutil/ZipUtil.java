/*
 * Writes a single file or a whole folder tree into one zip, walking folders recursively through
 * add. With keepDirStructure each entry keeps its path under the source's own name and folders get
 * entries of their own. Without it, every file is stored flat under its bare name.
 */
package com.ximalaya.ting.android.xmutil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Packs a file or a folder into a zip. */
public class ZipUtil {

    public static void toZip(String srcPath, String zipPath, boolean keepDirStructure) throws IOException {
        File src = new File(srcPath);
        File zip = new File(zipPath);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            add(out, src, src.getName(), keepDirStructure, zip);
        }
    }

    private static void add(ZipOutputStream out, File f, String name, boolean keep, File zip) throws IOException {
        // Skips the zip file itself, which matters when the zip is written inside the folder being
        // packed.
        if (f.getAbsolutePath().equals(zip.getAbsolutePath())) return;
        if (f.isDirectory()) {
            File[] children = f.listFiles();
            if (keep) {
                // A directory entry of its own keeps empty folders in the archive.
                out.putNextEntry(new ZipEntry(name + "/"));
                out.closeEntry();
            }
            if (children != null) {
                // Example with keep: a source folder logs holding a/b.txt gives the entries logs/,
                // logs/a/ and logs/a/b.txt; without keep it gives only b.txt.
                for (File c : children) add(out, c, keep ? name + "/" + c.getName() : c.getName(), keep, zip);
            }
            return;
        }
        out.putNextEntry(new ZipEntry(name));
        try (FileInputStream in = new FileInputStream(f)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        }
        out.closeEntry();
    }
}
