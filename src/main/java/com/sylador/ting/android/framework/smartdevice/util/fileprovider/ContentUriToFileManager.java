package com.sylador.ting.android.framework.smartdevice.util.fileprovider;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A file path for a content URI of the app's file provider (which hides the real path): the
 * content is copied into the cache ("content_uri_files", under its display name) and that copy's
 * path is given; null when it cannot be read.
 */
public final class ContentUriToFileManager {
    private static final ContentUriToFileManager INSTANCE = new ContentUriToFileManager();

    private ContentUriToFileManager() {
    }

    public static ContentUriToFileManager getInstance() {
        return INSTANCE;
    }

    public String getFilePathFromUrl(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
        }
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        if (name == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "content_uri_files");
        File file = new File(dir, new File(name).getName());
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
