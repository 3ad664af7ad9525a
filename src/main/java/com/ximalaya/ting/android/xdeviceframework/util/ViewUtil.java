package com.ximalaya.ting.android.xdeviceframework.util;

import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

/** Dialog-showing state shared by the framework's dialogs, and view/bitmap helpers. */
public class ViewUtil {
    public static volatile boolean haveDialogShow;
    public static volatile boolean isDialogShowing;

    public static void setDialogShowing(boolean showing) {
        isDialogShowing = showing;
    }

    /**
     * Posts an empty message to the looper whenever it goes idle, so a dismissed dialog's last
     * message (holding its listeners) does not stay referenced from a waiting thread.
     */
    public static void flushStackLocalLeaks(Looper looper) {
        final Handler handler = new Handler(looper);
        handler.post(() -> Looper.myQueue().addIdleHandler(() -> {
            handler.sendMessageAtFrontOfQueue(handler.obtainMessage());
            return true;
        }));
    }

    /** Rotation (0, 90, 180, 270) recorded in a JPEG's EXIF data. */
    public static int getBitmapDegree(String path) {
        try {
            int o = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (o) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }
}
