package com.aldazo.sdk.lib.wakeupword.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a bundled raw resource into a folder so native code can read it by path.
 */
public class FileOperationUtils {

    /**
     * @return the copied file's path, or "" when the copy failed
     */
    public static String copyFilesFromRaw(Context context, int rawId, String fileName, String dirPath) {
        File dir = new File(dirPath);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return "";
        }
        File file = new File(dir, fileName);
        try (InputStream in = context.getResources().openRawResource(rawId);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            return "";
        }
        return file.getAbsolutePath();
    }
}
