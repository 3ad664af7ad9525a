/*
 * Static helpers that convert, scale, crop, round, encode and save Android bitmaps and drawables.
 * The compressImage and compressImages paths each start a new thread that first decodes only the
 * bounds to pick a sample size, then fully decodes the image. They rotate it by the degree from
 * ViewUtil.getBitmapDegree and hand it to writeBitmapToFile, writing either over the source or
 * into a _copy file from genCopyFile, and report the result through the callback interfaces.
 * Static state is shared by every caller: the dp pixel sizes that processChatBitmap fills lazily,
 * and the public mCompressQuality that writeBitmapToFile reads on each write.
 */
package com.sylador.ting.android.framework.smartdevice.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.net.URI;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BitmapUtils {
    /**
     * Buffer size in bytes (4096) for the buffered file streams opened by bitmapToFile and
     * writeBitmapToFile.
     */
    private static final int IO_BUFFER_SIZE = 4 * 1024;
    /**
     * Pixel sizes that processChatBitmap computes once, from the first context it receives; _150dp
     * still being zero is the sign that none has been computed yet.
     */
    private static int _150dp;
    private static int _200dp;
    private static int _300dp;
    private static int _600dp;
    private static int _100dp;
    private static android.graphics.Bitmap.CompressFormat mCompressFormatJPG = android.graphics.Bitmap.CompressFormat.JPEG;
    private static android.graphics.Bitmap.CompressFormat mCompressFormatPNG = android.graphics.Bitmap.CompressFormat.PNG;
    /**
     * Public and static, and read by writeBitmapToFile on every call, so changing it affects all
     * later writes, including those on compression threads that are already running.
     */
    public static int mCompressQuality = 70;

    /**
     * A null bitmap yields null rather than an empty drawable; otherwise the bitmap is wrapped
     * against the given resources.
     */
    public static Drawable bitmap2drawable(Resources resources, Bitmap bitmap) {
        AppMethodBeat.i(32227);
        if (bitmap == null) {
            AppMethodBeat.o(32227);
            return null;
        }
        BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, bitmap);
        AppMethodBeat.o(32227);
        return bitmapDrawable;
    }

    /**
     * Saves the bitmap at full quality (100) and turns every Exception into false, so callers see
     * only true or false; Errors are rethrown after the stream is closed.
     */
    public static boolean bitmapToFile(Context context, String filePath, Bitmap bitmap, String fileName) {
        AppMethodBeat.i(32392);
        if (bitmap == null) {
            AppMethodBeat.o(32392);
            return false;
        }
        BufferedOutputStream bufferedOutputStream = null;
        try {
            // Opening creates or truncates the file before anything is written, so a compress that
            // fails later can leave an empty or partial file. An open failure, such as a missing
            // directory, lands in the outer catch with no stream to close and returns false.
            BufferedOutputStream openedStream = new BufferedOutputStream(new FileOutputStream(new File(filePath)), IO_BUFFER_SIZE);
            try {
                boolean compressed;
                if (bitmap == null || TextUtils.isEmpty(filePath)) {
                    try {
                        openedStream.close();
                        AppMethodBeat.o(32392);
                        return false;
                    } catch (IOException e) {
                        e.printStackTrace();
                        AppMethodBeat.o(32392);
                        return false;
                    }
                } else if (fileName.contains(".png")) {
                    compressed = bitmap.compress(mCompressFormatPNG, 100, openedStream);
                    try {
                        openedStream.close();
                        AppMethodBeat.o(32392);
                        return compressed;
                    } catch (IOException e) {
                        e.printStackTrace();
                        AppMethodBeat.o(32392);
                        return compressed;
                    }
                } else {
                    compressed = bitmap.compress(mCompressFormatJPG, 100, openedStream);
                    try {
                        openedStream.close();
                        AppMethodBeat.o(32392);
                        return compressed;
                    } catch (IOException e) {
                        e.printStackTrace();
                        AppMethodBeat.o(32392);
                        return compressed;
                    }
                }
            } catch (Exception exception) {
                bufferedOutputStream = openedStream;
                try {
                    exception.printStackTrace();
                    if (bufferedOutputStream != null) {
                        try {
                            bufferedOutputStream.close();
                        } catch (IOException closeException) {
                            closeException.printStackTrace();
                        }
                    }
                    AppMethodBeat.o(32392);
                    return false;
                } catch (Throwable throwable) {
                    if (bufferedOutputStream != null) {
                        try {
                            bufferedOutputStream.close();
                        } catch (IOException closeException) {
                            closeException.printStackTrace();
                        }
                    }
                    AppMethodBeat.o(32392);
                    throw throwable;
                }
            } catch (Throwable throwable) {
                bufferedOutputStream = openedStream;
                if (bufferedOutputStream != null) {
                    try {
                        bufferedOutputStream.close();
                    } catch (IOException closeException) {
                        closeException.printStackTrace();
                    }
                }
                AppMethodBeat.o(32392);
                throw throwable;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }
            AppMethodBeat.o(32392);
            return false;
        }
    }

    /**
     * Works from the bounds in options, so the caller must first decode with inJustDecodeBounds.
     * Both sides are halved once, and the factor then doubles while both halved sides, divided by
     * it, still exceed the request. For 4000x3000 with a request of 1000x1000, the halves are
     * 2000x1500; 2000/1 and 1500/1 are both larger, so the factor becomes 2; then 2000/2 = 1000 is
     * not larger, so the result is 2. For 1200x800 the loop never runs, and the result stays 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            height /= 2;
            width /= 2;
            while (height / inSampleSize > reqHeight && width / inSampleSize > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * The copy is always mutable and keeps the source config, so callers can draw on it without
     * touching the original.
     */
    public static Bitmap clone(Bitmap bitmap) {
        AppMethodBeat.i(32228);
        if (bitmap == null) {
            AppMethodBeat.o(32228);
            return null;
        }
        bitmap = bitmap.copy(bitmap.getConfig(), true);
        AppMethodBeat.o(32228);
        return bitmap;
    }

    /**
     * Returns at once; a null uri returns without ever calling the callback. Every other outcome,
     * including a missing file, reaches callback.onFinished, called from the worker thread.
     */
    public static void compressImage(final Uri uri, final boolean override, final CompressCallback callback) {
        AppMethodBeat.i(32394);
        if (uri == null) {
            AppMethodBeat.o(32394);
            return;
        }
        // Everything below runs on a new thread, so the callback must not assume it is on the
        // caller's thread.
        new Thread() {
            public void run() {
                AppMethodBeat.i(30851);
                File file;
                // An absolute uri must be a file URI that File can accept; a relative one is used
                // as a plain path string.
                if (uri.isAbsolute()) {
                    file = new File(URI.create(uri.toString()));
                } else {
                    file = new File(uri.toString());
                }
                if (file.exists()) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 1;
                    // This first pass reads only the dimensions, with no pixel memory, so the
                    // sample size can be chosen before the real decode.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                    // Estimates four bytes per pixel. For 4000x3000, byteCount is 48,000,000,
                    // which is above 4,800,000, so inSampleSize = (int)
                    // sqrt(48,000,000/4/1000/1000) = (int) sqrt(12) = 3, which the decoder rounds
                    // down to a power of two. For 1100x1100 the integer divisions give 1, so the
                    // sample size stays 1 despite being above the threshold.
                    int byteCount = (options.outHeight * options.outWidth) * 4;
                    if (byteCount > 4800000) {
                        options.inSampleSize = (int) Math.sqrt(byteCount / 4 / 1000 / 1000);
                    }
                    options.inJustDecodeBounds = false;
                    Bitmap decodedBitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                    // When writing over the source, an undecodable file is reported as (null,
                    // false) and the source is left unwritten.
                    if (override && decodedBitmap == null) {
                        if (callback != null) {
                            callback.onFinished(null, false);
                        }
                        AppMethodBeat.o(30851);
                        return;
                    }
                    // A non-zero degree rotates the pixels so the saved file no longer depends on
                    // that degree. The last argument of createBitmap filters the result.
                    int bitmapDegree = ViewUtil.getBitmapDegree(file.getAbsolutePath());
                    Bitmap rotatedBitmap;
                    if (bitmapDegree != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate((float) bitmapDegree);
                        try {
                            rotatedBitmap = Bitmap.createBitmap(decodedBitmap, 0, 0, decodedBitmap.getWidth(), decodedBitmap.getHeight(), matrix, true);
                        } catch (OutOfMemoryError e) {
                            rotatedBitmap = null;
                        }
                    } else {
                        rotatedBitmap = null;
                    }
                    try {
                        String copyPath;
                        boolean copied;
                        boolean written;
                        if (override) {
                            // The source path doubles as the fileName, so the output format
                            // follows the source's own extension. The file is replaced in place at
                            // mCompressQuality.
                            written = BitmapUtils.writeBitmapToFile(rotatedBitmap != null ? rotatedBitmap : decodedBitmap, file.getAbsolutePath(), file.getAbsolutePath());
                            copyPath = null;
                            copied = false;
                        } else {
                            copied = true;
                            // Creates or reuses the _copy sibling of the source, leaving the
                            // original file as it was.
                            copyPath = BitmapUtils.genCopyFile(file.getAbsolutePath());
                            if (rotatedBitmap == null) {
                                rotatedBitmap = decodedBitmap;
                            }
                            written = BitmapUtils.writeBitmapToFile(rotatedBitmap, copyPath, copyPath);
                        }
                        if (callback != null) {
                            // With override the caller gets back its own uri and copied is false.
                            // Otherwise it gets a file uri for the _copy file. A failed write gives
                            // null and false.
                            callback.onFinished(written ? (override ? uri : Uri.fromFile(new File(copyPath))) : null, written && copied);
                        }
                    } catch (FileNotFoundException e) {
                        Logger.e("ImageManager2.compressImage", "找不到指定文件", e);
                        if (callback != null) {
                            callback.onFinished(null, false);
                        }
                    } catch (IOException e) {
                        Logger.e("ImageManager2.compressImage", "写入文件发生错误", e);
                        if (callback != null) {
                            callback.onFinished(null, false);
                        }
                    } finally {
                        AppMethodBeat.o(30851);
                    }
                } else if (callback != null) {
                    callback.onFinished(null, false);
                    AppMethodBeat.o(30851);
                } else {
                    AppMethodBeat.o(30851);
                }
            }
        }.start();
        AppMethodBeat.o(32394);
    }

    /**
     * Processes every path in turn on one worker thread and calls the callback exactly once at the
     * end. filePathList and callback are used without null checks, so both must be non-null.
     */
    public static void compressImages(final List<String> filePathList, final boolean override, final CompressImagesCallback callback) {
        AppMethodBeat.i(32397);
        new Thread() {
            public void run() {
                AppMethodBeat.i(30863);
                // Insertion order keeps results in the order of the input list. A duplicate path
                // keeps its first position, and its value is overwritten by later successes.
                Map<String, Uri> uriMap = new LinkedHashMap<>();
                boolean copied = false;
                for (String filePath : filePathList) {
                    if (!TextUtils.isEmpty(filePath)) {
                        File file = new File(filePath);
                        if (file.exists()) {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inSampleSize = 1;
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                            int byteCount = (options.outHeight * options.outWidth) * 4;
                            // Estimates four bytes per pixel but divides by 2 rather than 4. For
                            // 4000x3000, 48,000,000/2/1000/1000 = 24, so inSampleSize = (int)
                            // sqrt(24) = 4. For 1000x600, 2,400,000 is above 2,097,152 but reduces
                            // to 1.
                            if (byteCount > 2097152) {
                                options.inSampleSize = (int) Math.sqrt(byteCount / 2 / 1000 / 1000);
                            }
                            options.inJustDecodeBounds = false;
                            Bitmap decodedBitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                            // Failures are skipped silently, so the map simply lacks that path;
                            // this holds for decode failure here and for a false write below.
                            if (override && decodedBitmap == null) {
                                continue;
                            }
                            int bitmapDegree = ViewUtil.getBitmapDegree(file.getAbsolutePath());
                            Bitmap rotatedBitmap;
                            if (bitmapDegree != 0) {
                                Matrix matrix = new Matrix();
                                matrix.postRotate((float) bitmapDegree);
                                try {
                                    rotatedBitmap = Bitmap.createBitmap(decodedBitmap, 0, 0, decodedBitmap.getWidth(), decodedBitmap.getHeight(), matrix, true);
                                } catch (OutOfMemoryError e) {
                                    rotatedBitmap = null;
                                }
                            } else {
                                rotatedBitmap = null;
                            }
                            try {
                                try {
                                    String copyPath;
                                    if (override) {
                                        if (!BitmapUtils.writeBitmapToFile(rotatedBitmap != null ? rotatedBitmap : decodedBitmap, file.getAbsolutePath(), file.getAbsolutePath())) {
                                            continue;
                                        }
                                        copyPath = null;
                                    } else {
                                        copyPath = BitmapUtils.genCopyFile(file.getAbsolutePath());
                                        if (rotatedBitmap == null) {
                                            rotatedBitmap = decodedBitmap;
                                        }
                                        if (!BitmapUtils.writeBitmapToFile(rotatedBitmap, copyPath, copyPath)) {
                                            continue;
                                        }
                                        copied = true;
                                    }
                                    // The key is always the original input string. The value
                                    // points to the overwritten source or to the _copy file.
                                    uriMap.put(filePath, override ? Uri.fromFile(new File(filePath)) : Uri.fromFile(new File(copyPath)));
                                } catch (FileNotFoundException e) {
                                    Logger.e("ImageManager2.compressImage", "找不到指定文件", e);
                                } catch (IOException e) {
                                    Logger.e("ImageManager2.compressImage", "写入文件发生错误", e);
                                }
                            } catch (Throwable throwable) {
                                AppMethodBeat.o(30863);
                                throw throwable;
                            }
                        }
                    }
                }
                // copied is true if at least one _copy file was written during the run, even when
                // other entries wrote over their sources.
                callback.onFinished(uriMap, copied);
                AppMethodBeat.o(30863);
            }
        }.start();
        AppMethodBeat.o(32397);
    }

    /**
     * Renders the drawable at its intrinsic size into a fresh bitmap. setBounds is needed because
     * a drawable draws into its bounds, not its intrinsic size.
     */
    public static Bitmap drawable2bitmap(Drawable drawable) {
        AppMethodBeat.i(32232);
        if (drawable == null) {
            AppMethodBeat.o(32232);
            return null;
        }
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        // The config comes from comparing getOpacity() with -1: that value gets RGB_565, which has
        // no alpha, and every other value gets ARGB_8888.
        Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, drawable.getOpacity() != -1 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        drawable.draw(canvas);
        AppMethodBeat.o(32232);
        return bitmap;
    }

    /**
     * A target side of 0 is derived from the other side to keep the aspect ratio; both sides 0
     * returns the input unchanged.
     */
    public static Bitmap extractBitmap(Bitmap bitmap, int targetWidth, int targetHeight) {
        AppMethodBeat.i(32371);
        if (bitmap == null) {
            AppMethodBeat.o(32371);
            return bitmap;
        } else if (targetWidth == 0 && targetHeight == 0) {
            AppMethodBeat.o(32371);
            return bitmap;
        } else {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // For a 400x200 bitmap with target (0, 100), targetWidth becomes (int) (100 * 2.0) =
            // 200, so both scales are 0.5. Giving both sides, such as (100, 100), scales each axis
            // on its own (0.25 and 0.5) and distorts the image.
            if (targetWidth == 0) {
                targetWidth = (int) (((float) targetHeight) * (((float) width) / ((float) height)));
            } else if (targetHeight == 0) {
                targetHeight = (int) (((float) targetWidth) * (((float) height) / ((float) width)));
            }
            float scaleX = ((float) targetWidth) / ((float) width);
            float scaleY = ((float) targetHeight) / ((float) height);
            Matrix matrix = new Matrix();
            matrix.postScale(scaleX, scaleY);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
            AppMethodBeat.o(32371);
            return bitmap;
        }
    }

    /**
     * Builds the path of the _copy sibling and makes sure the file exists. An IOException from
     * createNewFile, for example when the parent directory is missing, propagates to the compress
     * callers.
     */
    private static String genCopyFile(String path) throws IOException {
        AppMethodBeat.i(32404);
        // When the last '.' is not after the last separator, the suffix goes at the end of the path.
        // /sdcard/a/photo.jpg becomes /sdcard/a/photo_copy.jpg. An existing copy is reused and
        // then overwritten.
        int lastIndexOf = path.lastIndexOf(".");
        if (lastIndexOf <= path.lastIndexOf(File.separator)) {
            lastIndexOf = path.length();
        }
        path.substring(path.lastIndexOf(File.separator), lastIndexOf);
        String extension = path.substring(lastIndexOf, path.length());
        String copyPath = path.substring(0, lastIndexOf) + "_copy".concat(extension);
        File file = new File(copyPath);
        // When the copy can be neither found nor created, the original path is returned, so the
        // caller then writes over the source file.
        if (file.exists() || file.createNewFile()) {
            AppMethodBeat.o(32404);
            return copyPath;
        }
        AppMethodBeat.o(32404);
        return path;
    }

    /**
     * Scales the drawable's bitmap to exactly targetWidth by targetHeight; the drawable must be a
     * BitmapDrawable, or the cast throws ClassCastException.
     */
    public static Bitmap getBitmap(Drawable drawable, int targetWidth, int targetHeight) {
        AppMethodBeat.i(32375);
        if (drawable == null) {
            AppMethodBeat.o(32375);
            return null;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // If either target is negative, both fall back to the source size, so (-1, 50) keeps the
        // original dimensions.
        if (targetWidth < 0 || targetHeight < 0) {
            targetWidth = width;
            targetHeight = height;
        }
        float scaleY = ((float) targetHeight) / ((float) height);
        float scaleX = ((float) targetWidth) / ((float) width);
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        AppMethodBeat.o(32375);
        return bitmap;
    }

    /**
     * Encodes as PNG at quality 100, which is lossless, into memory; a null bitmap returns null.
     */
    public static byte[] getBitmapByte(Bitmap bitmap) {
        AppMethodBeat.i(32379);
        if (bitmap == null) {
            AppMethodBeat.o(32379);
            return null;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        try {
            byteArrayOutputStream.flush();
            byteArrayOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Closing a ByteArrayOutputStream has no effect, so the bytes are still readable after the
        // close above.
        byte[] bytes = byteArrayOutputStream.toByteArray();
        AppMethodBeat.o(32379);
        return bytes;
    }

    /**
     * Decodes the whole array; null input returns null, and undecodable bytes also give null from
     * BitmapFactory.
     */
    public static Bitmap getBitmapFromByte(byte[] data) {
        AppMethodBeat.i(32382);
        if (data != null) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            AppMethodBeat.o(32382);
            return bitmap;
        }
        AppMethodBeat.o(32382);
        return null;
    }

    /**
     * Returns a new ARGB_8888 bitmap of the same size, with corners of the given radius made
     * transparent; the source bitmap is not changed.
     */
    public static Bitmap getRoundCornerBitmap(Bitmap bitmap, float radius) {
        AppMethodBeat.i(32386);
        if (bitmap == null) {
            AppMethodBeat.o(32386);
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, width, height);
        RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        // The rounded rectangle is a mask drawn with the default opaque paint onto the fully
        // transparent canvas.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // SRC_IN keeps the source pixels only where the mask has alpha, so everything outside the
        // rounded rectangle stays transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        AppMethodBeat.o(32386);
        return output;
    }

    /**
     * Center-crops the shorter side into a square, scales it to size pixels per side and wraps it
     * as a rounded drawable. A null bitmap throws here.
     */
    public static RoundedBitmapDrawable getRoundedDrawable(Context context, Bitmap bitmap, int size) {
        AppMethodBeat.i(32410);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float targetSize = (float) size;
        Matrix matrix = new Matrix();
        float scale = targetSize / ((float) Math.min(width, height));
        matrix.postScale(scale, scale);
        Bitmap croppedBitmap;
        // For 300x200 with size 100, the scale is 100/200 = 0.5. The crop is the 200x200 square
        // starting at x = 150 - 100 = 50, and it comes out 100x100.
        if (bitmap.getWidth() >= bitmap.getHeight()) {
            croppedBitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() / 2) - (bitmap.getHeight() / 2), 0, bitmap.getHeight(), bitmap.getHeight(), matrix, true);
        } else {
            croppedBitmap = Bitmap.createBitmap(bitmap, 0, (bitmap.getHeight() / 2) - (bitmap.getWidth() / 2), bitmap.getWidth(), bitmap.getWidth(), matrix, true);
        }
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), croppedBitmap);
        // The corner radius equals the full side of the cropped square.
        drawable.setCornerRadius((float) croppedBitmap.getWidth());
        drawable.setAntiAlias(true);
        AppMethodBeat.o(32410);
        return drawable;
    }

    /**
     * Shrinks encoded image bytes to a center-cropped 150x150 JPEG at quality 70. Null or empty
     * input is returned as is.
     */
    public static byte[] imageZoom32(byte[] data) {
        AppMethodBeat.i(32413);
        if (data == null || data.length == 0) {
            AppMethodBeat.o(32413);
            return data;
        }
        try {
            // Any exception on the way is swallowed. Because data is reassigned only after
            // compress succeeds, a failure returns the input array unchanged.
            Bitmap thumbnail = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeByteArray(data, 0, data.length), 150, 150, 2);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            thumbnail.compress(android.graphics.Bitmap.CompressFormat.JPEG, 70, byteArrayOutputStream);
            data = byteArrayOutputStream.toByteArray();
            StringBuilder stringBuilder = new StringBuilder("压缩后图片大小bitmap.compress：");
            // The logged size is in whole kilobytes, using integer division.
            stringBuilder.append(data.length / 1024);
            Logger.log(stringBuilder.toString());
            byteArrayOutputStream.close();
        } catch (Exception ignored) {
        }
        AppMethodBeat.o(32413);
        return data;
    }

    /**
     * Scales a bitmap to a fixed width chosen from its aspect ratio, keeping the ratio, and
     * recycles the input whenever a new bitmap is returned. Callers must therefore use only the
     * returned bitmap.
     */
    public static Bitmap processChatBitmap(Context context, Bitmap bitmap) {
        AppMethodBeat.i(32432);
        if (bitmap == null) {
            AppMethodBeat.o(32432);
            return bitmap;
        }
        // Runs once per process. Later calls reuse these pixel sizes even if they pass a context
        // with a different density.
        if (_150dp == 0) {
            _100dp = BaseUtil.dp2px(context, 100.0f);
            _150dp = BaseUtil.dp2px(context, 150.0f);
            _200dp = BaseUtil.dp2px(context, 200.0f);
            _300dp = BaseUtil.dp2px(context, 300.0f);
            _600dp = BaseUtil.dp2px(context, 600.0f);
        }
        int width = bitmap.getWidth();
        float height = (float) bitmap.getHeight();
        float ratio = height / ((float) width);
        // The ratio is height over width. Up to 1.0 uses _200dp, up to 1.5 uses _150dp, and any
        // taller shape uses _100dp. For a 1000x1200 bitmap the ratio is 1.2, so the width is
        // _150dp and the height is _150dp * 1.2.
        int targetWidth = ratio <= 1.0f ? _200dp : ratio <= 1.5f ? _150dp : ratio <= 3.0f ? _100dp : _100dp;
        int targetHeight = (int) ((((float) targetWidth) / ((float) width)) * height);
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
        // Recycling only when a distinct bitmap came back avoids freeing the bitmap being
        // returned.
        if (!(scaledBitmap == null || bitmap == scaledBitmap)) {
            bitmap.recycle();
            AppMethodBeat.o(32432);
            return scaledBitmap;
        }
        AppMethodBeat.o(32432);
        return bitmap;
    }

    /**
     * Unlike bitmapToFile, this uses mCompressQuality and lets IO exceptions reach the caller. The
     * format is picked from fileName while the bytes go to filePath, so the two can differ.
     */
    public static boolean writeBitmapToFile(Bitmap bitmap, String filePath, String fileName) throws IOException, FileNotFoundException {
        AppMethodBeat.i(32388);
        FilterOutputStream bufferedOutputStream = null;
        boolean compressed;
        try {
            // The file is created or truncated before the checks, so a null bitmap returns false
            // and leaves an empty file at filePath.
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(filePath), IO_BUFFER_SIZE);
            if (bitmap == null || TextUtils.isEmpty(filePath)) {
                compressed = false;
            } else if (fileName.contains(".png")) {
                compressed = bitmap.compress(mCompressFormatPNG, mCompressQuality, bufferedOutputStream);
            } else {
                compressed = bitmap.compress(mCompressFormatJPG, mCompressQuality, bufferedOutputStream);
            }
        } catch (Throwable throwable) {
            if (bufferedOutputStream != null) {
                bufferedOutputStream.close();
            }
            AppMethodBeat.o(32388);
            throw throwable;
        }
        bufferedOutputStream.close();
        AppMethodBeat.o(32388);
        return compressed;
    }

    /**
     * Produces a new drawable instance from the shared constant state, using the given resources;
     * a null drawable yields null.
     */
    public static Drawable clone(Resources resources, Drawable drawable) {
        AppMethodBeat.i(32229);
        if (drawable == null) {
            AppMethodBeat.o(32229);
            return null;
        }
        drawable = drawable.getConstantState().newDrawable(resources);
        AppMethodBeat.o(32229);
        return drawable;
    }

    /**
     * A null resources object or a resId of 0 returns null. Otherwise it delegates to
     * getBitmap(Drawable, int, int), so the resource must load as a BitmapDrawable.
     */
    public static Bitmap getBitmap(Resources resources, int resId, int targetWidth, int targetHeight) {
        AppMethodBeat.i(32377);
        if (resources == null || resId == 0) {
            AppMethodBeat.o(32377);
            return null;
        }
        Bitmap bitmap = getBitmap(resources.getDrawable(resId), targetWidth, targetHeight);
        AppMethodBeat.o(32377);
        return bitmap;
    }

    /**
     * Encodes as JPEG at quality 100 and, if the result exceeds 32 KB, rescales so the area
     * shrinks by that excess before encoding once more. The result is not guaranteed to be under
     * 32 KB.
     */
    public static byte[] imageZoom32(Bitmap bitmap) {
        AppMethodBeat.i(32423);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] bytes = byteArrayOutputStream.toByteArray();
        // Integer division comes before the widening, so an encoding of 32.9 KB counts as 32 and
        // is returned without scaling.
        double d = (double) (bytes.length / 1024);
        // Each side is divided by sqrt(size / 32), which divides the area by size / 32. A 128 KB
        // encoding gives d = 4 and a divisor of 2, so 800x600 becomes 400x300 with scales of 0.5.
        if (d > 32.0d) {
            d /= 32.0d;
            double width = (double) bitmap.getWidth();
            double sqrt = Math.sqrt(d);
            width /= sqrt;
            double height = (double) ((float) bitmap.getHeight());
            double sqrt2 = Math.sqrt(d);
            height /= sqrt2;
            float width2 = (float) bitmap.getWidth();
            float height2 = (float) bitmap.getHeight();
            Matrix matrix = new Matrix();
            matrix.postScale(((float) width) / width2, ((float) height) / height2);
            // The scaled result replaces the local reference only; the caller's bitmap is neither
            // changed nor recycled.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width2, (int) height2, matrix, true);
            // drop the first encoding so only the scaled image is returned
            byteArrayOutputStream.reset();
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            bytes = byteArrayOutputStream.toByteArray();
            try {
                byteArrayOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            StringBuilder stringBuilder = new StringBuilder("压缩后图片大小bitmap.compress：");
            // This log reports raw bytes, unlike the kilobyte figure logged by the byte-array
            // overload.
            stringBuilder.append(bytes.length);
            Logger.log(stringBuilder.toString());
        } else {
            try {
                byteArrayOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(32423);
        return bytes;
    }

    /**
     * Receives compressImage's outcome on the worker thread. A null uri always comes with copied
     * false.
     */
    public interface CompressCallback {
        void onFinished(Uri uri, boolean copied);
    }

    /**
     * uriMap holds only the inputs that were written successfully, in input order. copied is true
     * if any _copy file was produced.
     */
    public interface CompressImagesCallback {
        void onFinished(Map<String, Uri> uriMap, boolean copied);
    }
}
