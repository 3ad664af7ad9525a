/*
 * Small UTF-8 text file helpers. writeStr2File first calls fileIsExistCreate to make sure the path
 * and its folders exist, then writes; readStrFromFile reads the text back. Failures never throw to
 * the caller: they show up as a null result or as no write.
 */
package com.ximalaya.ting.android.player;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/** Small file helpers of the player: make a file, write or read it as UTF-8 text. */
public class PlayerUtil {

    /** The file at path, made (with its folders) when missing; null when it cannot be made. */
    public static File fileIsExistCreate(String path) {
        if (path == null) return null;
        File file = new File(path);
        try {
            File parent = file.getParentFile();
            // The result of mkdirs is not checked; if the folders cannot be made, createNewFile
            // throws IOException and null is returned.
            if (parent != null && !parent.exists()) parent.mkdirs();
            // An existing file is returned as it is; only a missing one is created.
            if (!file.exists() && !file.createNewFile()) return null;
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    public static void writeStr2File(String data, String file) {
        File f = fileIsExistCreate(file);
        if (f == null || data == null) return;
        // FileOutputStream without append truncates the file, so afterwards it holds only data; a
        // write error is ignored and can leave a partial file.
        try (Writer w = new OutputStreamWriter(new FileOutputStream(f), StandardCharsets.UTF_8)) {
            w.write(data);
        } catch (IOException ignored) {
        }
    }

    public static String readStrFromFile(String file) {
        if (file == null || !new File(file).isFile()) return null;
        StringBuilder sb = new StringBuilder();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            String line;
            while ((line = r.readLine()) != null) {
                // Lines are joined with '\n', so "\r\n" endings become "\n" and a final newline is
                // dropped: "a\nb\n" reads back as "a\nb", and an empty file reads as "".
                if (sb.length() > 0) sb.append('\n');
                sb.append(line);
            }
        } catch (IOException e) {
            return null;
        }
        return sb.toString();
    }
}
