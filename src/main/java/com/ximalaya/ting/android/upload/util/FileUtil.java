package com.ximalaya.ting.android.upload.util;

/** File name helpers of the uploader. */
public final class FileUtil {
    private static final String[] VIDEO_EXTENSIONS = {"mp4", "3gp", "mov", "avi", "flv", "mkv", "wmv", "m4v", "mpg", "mpeg", "ts", "webm"};

    /** The text after the last dot of the name, without the dot; "" when there is none. */
    public static String getFileExtension(String path) {
        if (path == null) {
            return "";
        }
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        return dot > slash ? path.substring(dot + 1) : "";
    }

    public static boolean isVideo(String path) {
        String extension = getFileExtension(path).toLowerCase();
        for (String video : VIDEO_EXTENSIONS) {
            if (video.equals(extension)) {
                return true;
            }
        }
        return false;
    }
}
