package com.ximalaya.ting.android.xmutil.app;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

/** Small file helpers of the base layer. */
public class FileUtil {

    public static void close(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Creates the file (and its folders) when it is not there; false when it cannot be made. */
    public static boolean createIfNotExist(File file) {
        if (file == null) return false;
        if (file.exists()) return true;
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) return false;
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }
}
