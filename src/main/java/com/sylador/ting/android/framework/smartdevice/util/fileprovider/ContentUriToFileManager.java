package com.sylador.ting.android.framework.smartdevice.util.fileprovider;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.List;

/**
 * Turns a content URI of the framework's FileProvider (content://authority/root/path) back into
 * the file it stands for. The roots are those FileProvider names in its paths file: files, cache,
 * external, external_files, external_cache; an unknown root gives null.
 */
public class ContentUriToFileManager {
    private static final ContentUriToFileManager INSTANCE = new ContentUriToFileManager();

    public static ContentUriToFileManager getInstance() {
        return INSTANCE;
    }

    public String getFilePathFromUrl(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        List<String> segments = uri.getPathSegments();
        if (segments.size() < 2) {
            return null;
        }
        File root = root(context, segments.get(0));
        if (root == null) {
            return null;
        }
        File file = root;
        for (String part : segments.subList(1, segments.size())) {
            if ("..".equals(part)) {
                return null;
            }
            file = new File(file, part);
        }
        return file.getAbsolutePath();
    }

    private static File root(Context context, String name) {
        switch (name) {
            case "files":
                return context.getFilesDir();
            case "cache":
                return context.getCacheDir();
            case "external":
                return Environment.getExternalStorageDirectory();
            case "external_files":
                return context.getExternalFilesDir(null);
            case "external_cache":
                return context.getExternalCacheDir();
            default:
                return null;
        }
    }
}
