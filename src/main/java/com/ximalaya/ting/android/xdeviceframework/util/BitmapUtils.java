/*
 * Converts, scales, crops, rounds and re-encodes Android bitmaps, and writes them to files or byte
 * arrays. The scaling helpers build a Matrix scale and pass it to Bitmap.createBitmap. The
 * compress methods decode a file with a sample size chosen from its pixel count and rotate it by
 * ViewUtil.getBitmapDegree. They then save it through writeBitmapToFile, either over the source or
 * into a path made by genCopyFile, on a new background thread that reports through a callback. The
 * static quality and format fields are shared by every file write that goes through
 * writeBitmapToFile.
 */
package com.ximalaya.ting.android.xdeviceframework.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;

import com.ximalaya.ting.android.xmutil.Logger;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BitmapUtils {

    /**
     * Buffer size for the BufferedOutputStream used by both file-writing methods.
     */
    private static final int IO_BUFFER_SIZE = 4 * 1024;
    private static Bitmap.CompressFormat mCompressFormatJPG = Bitmap.CompressFormat.JPEG;
    private static Bitmap.CompressFormat mCompressFormatPNG = Bitmap.CompressFormat.PNG;
    /**
     * Public and mutable, and used only by writeBitmapToFile, so changing it affects later
     * compressImage and compressImages output; bitmapToFile always encodes at 100.
     */
    public static int mCompressQuality = 70;

    public static Drawable bitmap2drawable(Resources res, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Returns null for a null bitmap, so callers can chain this without their own check.
        return new BitmapDrawable(res, bitmap);
    }

    public static Bitmap clone(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Produces a mutable copy in the source's own config, so the result can be drawn on while
        // the source stays unchanged.
        return bitmap.copy(bitmap.getConfig(), true);
    }

    public static Drawable clone(Resources res, Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // The new drawable is built from the source's constant state, so it may share that state
        // (such as the bitmap) rather than duplicate it.
        return drawable.getConstantState().newDrawable(res);
    }

    public static Bitmap drawable2bitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // Uses the intrinsic size, so the drawable must report positive dimensions; a drawable
        // without one returns -1 here and Bitmap.createBitmap rejects it.
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // A drawable that is not fully opaque needs an alpha channel, so it gets ARGB_8888; opaque
        // ones use the smaller RGB_565.
        Bitmap bitmap = Bitmap.createBitmap(w, h,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // Overwrites the drawable's bounds as a side effect, so a drawable that is also shown
        // elsewhere keeps the new bounds.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    public static Bitmap extractBitmap(Bitmap bmp, int width, int height) {
        // When both target sizes are 0, nothing is scaled and the same bitmap comes back.
        if (null != bmp && (width != 0 || height != 0)) {
            int sourceWidth = bmp.getWidth();
            int sourceHeight = bmp.getHeight();
            // A zero side is derived from the other to keep the aspect ratio: for a 400x200 source
            // with width 100 and height 0, height becomes 100 * (200/400) = 50, and both scales
            // are 0.25.
            if (width == 0) {
                width = (int) (height * ((float) sourceWidth / (float) sourceHeight));
            } else if (height == 0) {
                height = (int) (width * ((float) sourceHeight / (float) sourceWidth));
            }
            float wScale = width / (float) sourceWidth;
            float hScale = height / (float) sourceHeight;
            Matrix matrix = new Matrix();
            matrix.postScale(wScale, hScale);
            bmp = Bitmap.createBitmap(bmp, 0, 0, sourceWidth, sourceHeight, matrix, true);
        }
        return bmp;
    }

    public static Bitmap getBitmap(Drawable d, int width, int height) {
        Bitmap b = null;
        if (d != null) {
            // d must be a BitmapDrawable, or this cast throws ClassCastException.
            b = ((BitmapDrawable) d).getBitmap();
            // 得到图片的宽，高
            int b_width = b.getWidth();
            int b_height = b.getHeight();
            // A negative width or height keeps the original size, so the result is a scale-1 copy
            // of the drawable's bitmap.
            if (width < 0 || height < 0) {
                width = b_width;
                height = b_height;
            }
            // Each axis is scaled on its own, so a target with a different aspect ratio stretches
            // the image.
            float height_scale = (float) height / b_height;
            float width_scale = (float) width / b_width;
            Matrix matrix = new Matrix();
            matrix.postScale(width_scale, height_scale);
            // 产生缩放后的Bitmap对象
            b = Bitmap.createBitmap(b, 0, 0, b_width, b_height, matrix, true);
        }
        return b;
    }

    public static Bitmap getBitmap(Resources r, int id, int width, int height) {
        Bitmap b = null;
        // A null Resources or an id of 0 gives null without loading anything.
        if (r != null && id != 0) {
            Drawable d = r.getDrawable(id);
            b = getBitmap(d, width, height);
        }
        return b;
    }

    public static byte[] getBitmapByte(Bitmap b1) {
        if (b1 == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the bytes produced.
        b1.compress(Bitmap.CompressFormat.PNG, 100, baos);
        try {
            baos.flush();
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // ByteArrayOutputStream keeps its data after close, so reading the bytes here still works.
        return baos.toByteArray();
    }

    public static Bitmap getBitmapFromByte(byte[] temp) {
        if (temp != null) {
            return BitmapFactory.decodeByteArray(temp, 0, temp.length);
        } else {
            return null;
        }
    }

    public static Bitmap getRoundCornerBitmap(Bitmap bitmap, float roundPx) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // ARGB_8888 is needed so the cut-away corners can be transparent.
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, width, height);
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        // Starts from a fully transparent canvas, so only the rounded rectangle drawn next is
        // opaque.
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // With SRC_IN, the source bitmap keeps only the pixels that fall inside the
        // rounded-rectangle mask drawn before it.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    public static boolean writeBitmapToFile(Bitmap bitmap, String path, String url)
            throws IOException, FileNotFoundException {
        OutputStream out = null;
        try {
            out = new BufferedOutputStream(new FileOutputStream(path), IO_BUFFER_SIZE);
            if (bitmap != null && !TextUtils.isEmpty(path)) {
                // The format is chosen only by whether url contains ".png" anywhere; anything else
                // is saved as JPEG.
                if (url.contains(".png")) {
                    return bitmap.compress(mCompressFormatPNG, mCompressQuality, out);
                } else {
                    return bitmap.compress(mCompressFormatJPG, mCompressQuality, out);
                }
            }
            return false;
        } finally {
            // The stream is closed in finally, so the file handle is released whether compress
            // succeeds, fails or throws.
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * All exceptions are caught and printed, so failure shows only as a false return.
     */
    public static boolean bitmapToFile(Context context, String path, Bitmap bitmap, String url) {
        boolean flag = false;
        if (bitmap != null) {
            OutputStream out = null;
            try {
                out = new BufferedOutputStream(new FileOutputStream(new File(path)), IO_BUFFER_SIZE);
                if (bitmap != null && !TextUtils.isEmpty(path)) {
                    if (url.contains(".png")) {
                        // Always encodes at quality 100 rather than mCompressQuality.
                        flag = bitmap.compress(mCompressFormatPNG, 100, out);
                    } else {
                        flag = bitmap.compress(mCompressFormatJPG, 100, out);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return flag;
    }

    public interface CompressCallback {
        public void onFinished(Uri uri, boolean isPrivateUri);
    }

    /**
     * Returns at once and does the work on a new thread, so the callback runs on that background
     * thread and not the caller's; a null uri does nothing and never calls the callback.
     */
    public static void compressImage(final Uri uri, final boolean override, final CompressCallback callback) {
        if (uri != null) {
            Thread compressThread = new Thread() {
                public void run() {
                    File sourceImageFile;
                    // A uri with a scheme goes through java.net.URI to a File, and a relative one
                    // is used as a plain path string.
                    if(uri.isAbsolute()) {
                        sourceImageFile = new File(URI.create(uri.toString()));
                    } else {
                        sourceImageFile = new File(uri.toString());
                    }
                    // A missing source file ends with onFinished(null, false).
                    if (!sourceImageFile.exists()) {
                        if (callback != null) {
                            callback.onFinished(null, false);
                        }
                        return;
                    }

                    Bitmap returnBmp = null;
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    opts.inSampleSize = 1;
                    // This first pass reads only the image dimensions into opts without allocating
                    // pixels.
                    opts.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(sourceImageFile.getAbsolutePath(), opts);

                    // 计算bitmap像素的内存占用
                    int bytePerPixel = 4;	// 设定为ARGB
                    // Estimates decoded memory at 4 bytes per pixel, in int arithmetic.
                    int textureMemorySize = opts.outHeight * opts.outWidth * bytePerPixel;

                    /**
                     * 计算压缩比例,默认是1:1压缩.压缩比例按照opts.inSampleSize参数; 1MB = 1000KB; 1KB = 1000B;
                     */
                    int MAX_TEXTURE_MEMORY_SIZE = 4800000; // 4.8M
                    if (textureMemorySize > MAX_TEXTURE_MEMORY_SIZE) {
                        // For 3000x2000 the estimate is 24,000,000 bytes, over 4,800,000;
                        // 24,000,000 / 4 / 1000 / 1000 = 6 by integer division, and sqrt(6)
                        // truncates to 2, so inSampleSize is 2.
                        int compressRatio = (int) Math.sqrt(textureMemorySize / bytePerPixel / 1000 / 1000);
                        opts.inSampleSize = compressRatio;
                    }
                    opts.inJustDecodeBounds = false;
                    // The second pass decodes the pixels using the sample size chosen above.
                    Bitmap tBitmap = BitmapFactory.decodeFile(sourceImageFile.getAbsolutePath(), opts);
                    if (tBitmap == null) {
                        if (callback != null) {
                            callback.onFinished(null, false);
                        }
                        return;
                    }

                    int degree = ViewUtil.getBitmapDegree(sourceImageFile.getAbsolutePath());
                    // Rotation is applied only when ViewUtil.getBitmapDegree reports a nonzero
                    // angle for the path.
                    if (degree != 0) {
                        // 旋转图片
                        Matrix m = new Matrix();
                        m.postRotate(degree);
                        try {
                            // If the rotated copy runs out of memory, returnBmp stays null and the
                            // unrotated bitmap is written instead.
                            returnBmp = Bitmap.createBitmap(tBitmap, 0, 0, tBitmap.getWidth(), tBitmap.getHeight(), m, true);
                        } catch (OutOfMemoryError e) {

                        }
                    }

                    String outputPath = null;

                    try {
                        boolean written;
                        if (override) {
                            outputPath = sourceImageFile.getAbsolutePath();
                            // The source path is also passed as the url argument, so its extension
                            // picks PNG or JPEG.
                            written = writeBitmapToFile(returnBmp != null ? returnBmp : tBitmap, sourceImageFile.getAbsolutePath(), sourceImageFile.getAbsolutePath());
                        } else {
                            // genCopyFile may fall back to the source path, in which case this
                            // branch also writes over the original.
                            outputPath = genCopyFile(sourceImageFile.getAbsolutePath());
                            written = writeBitmapToFile(returnBmp != null ? returnBmp : tBitmap, outputPath, outputPath);
                        }
                        if (callback != null) {
                            // On success, with override the caller gets its own uri and false;
                            // otherwise the copy's file uri and true. A failed write gives null
                            // and false.
                            Uri result = override ? uri : Uri.fromFile(new File(outputPath));
                            callback.onFinished(written ? result : null, written && !override);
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
                    }
                }
            };
            compressThread.start();
        }
    }

    public interface CompressCallback2 {
        public void onFinished(Map<String, Uri> fileNameList, boolean isPrivateUri);
    }

    /**
     * Processes the paths one by one on a single new thread; filePathList and callback must be
     * non-null, since both are used without a check.
     */
    public static void compressImages(final List<String> filePathList, final boolean override, final CompressCallback2 callback) {
        new Thread() {
            @Override
            public void run() {
                // LinkedHashMap keeps results in input order, keyed by the original path, so a
                // path listed twice leaves one entry.
                Map<String, Uri> resultUriList = new LinkedHashMap<String, Uri>();
                // Set to true once any copy is written, and passed to the callback as isPrivateUri
                // for the whole batch.
                boolean needDelOld = false;
                for (String filePath : filePathList) {
                    // Empty or missing paths are skipped and simply absent from the result map.
                    if (TextUtils.isEmpty(filePath)) {
                        continue;
                    }

                    File sourceImageFile = new File(filePath);

                    if (!sourceImageFile.exists()) {
                        continue;
                    }

                    Bitmap returnBmp = null;
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    opts.inSampleSize = 1;
                    opts.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(sourceImageFile.getAbsolutePath(), opts);

                    // 计算bitmap像素的内存占用
                    int bytePerPixel = 4;	// 设定为ARGB
                    int textureMemorySize = opts.outHeight * opts.outWidth * bytePerPixel;

                    /**
                     * 计算压缩比例,默认是1:1压缩.压缩比例按照opts.inSampleSize参数; 1MB = 1000KB; 1KB = 1000B;
                     */
                    int MAX_TEXTURE_MEMORY_SIZE = 2 * 1024 * 1024;
                    if (textureMemorySize > MAX_TEXTURE_MEMORY_SIZE) {
                        // This branch uses a 2,097,152-byte threshold and divides by 2: for
                        // 3000x2000 (24,000,000 bytes) the steps give 12, and sqrt(12) truncates
                        // to 3.
                        int compressRatio = (int) Math.sqrt(textureMemorySize / 2 / 1000 / 1000);
                        opts.inSampleSize = compressRatio;
                    }
                    opts.inJustDecodeBounds = false;
                    Bitmap tBitmap = BitmapFactory.decodeFile(sourceImageFile.getAbsolutePath(), opts);
                    // A failed decode is skipped only when overriding; without override the loop
                    // continues with a null bitmap.
                    if (override && tBitmap == null) {
                        continue;
                    }

                    int degree = ViewUtil.getBitmapDegree(sourceImageFile.getAbsolutePath());
                    if (degree != 0) {
                        // 旋转图片
                        Matrix m = new Matrix();
                        m.postRotate(degree);
                        try {
                            returnBmp = Bitmap.createBitmap(tBitmap, 0, 0, tBitmap.getWidth(), tBitmap.getHeight(), m, true);
                        } catch (OutOfMemoryError e) {

                        }
                    }

                    String outputPath = null;

                    try {
                        if (override) {
                            outputPath = sourceImageFile.getAbsolutePath();
                            // A failed write skips this file, so it gets no entry in the result
                            // map.
                            if (!writeBitmapToFile(returnBmp != null ? returnBmp : tBitmap, sourceImageFile.getAbsolutePath(), sourceImageFile.getAbsolutePath())) {
                                continue;
                            }
                        } else {
                            outputPath = genCopyFile(sourceImageFile.getAbsolutePath());
                            if (!writeBitmapToFile(returnBmp != null ? returnBmp : tBitmap, outputPath, outputPath)) {
                                continue;
                            }
                            needDelOld = true;
                        }
                        // With override the uri points back at the original path; otherwise it
                        // points at the _copy file.
                        Uri resultUri = override ? Uri.fromFile(new File(filePath)) : Uri.fromFile(new File(outputPath));
                        resultUriList.put(filePath, resultUri);
                    } catch (FileNotFoundException e) {
                        // A file that throws is logged and left out, and the loop goes on to the
                        // next path.
                        Logger.e("ImageManager2.compressImage", "找不到指定文件", e);
                    } catch (IOException e) {
                        Logger.e("ImageManager2.compressImage", "写入文件发生错误", e);
                    }
                }
                // Called once after the whole list, even if the map is empty.
                callback.onFinished(resultUriList, needDelOld);
            }
        }.start();
    }

    /**
     * Inserts "_copy" before the last dot, so /a/b/photo.jpg becomes /a/b/photo_copy.jpg. Without a
     * dot after the last separator it goes at the end. An existing copy is reused and later
     * overwritten.
     */
    private static String genCopyFile(String sourceFilePath) throws IOException {
        int dotIndex = sourceFilePath.lastIndexOf(".");
        int nameIndex = sourceFilePath.lastIndexOf(File.separator);
        // A dot at or before the last separator belongs to a directory name, so the suffix goes at
        // the end of the path.
        if (dotIndex <= nameIndex) {
            dotIndex = sourceFilePath.length();
        }
        String fileName = sourceFilePath.substring(nameIndex, dotIndex);
        String type = sourceFilePath.substring(dotIndex, sourceFilePath.length());

        String outputPath = sourceFilePath.substring(0, dotIndex) + "_copy" + type;
        File destFile = new File(outputPath);
        // If the copy can be neither found nor created, the source path is returned, and the
        // caller then writes over the original.
        if (destFile.exists() || destFile.createNewFile()) {
            return outputPath;
        } else {
            return sourceFilePath;
        }
    }

    /**
     * The centered square crop is scaled to squarePx. For a 400x200 source and squarePx 100, the
     * 200x200 crop at x=100 scales to 100x100.
     */
    public static RoundedBitmapDrawable getRoundedDrawable(Context ctx, Bitmap src, int squarePx) {
        int sourceWidth = src.getWidth();
        int sourceHeight = src.getHeight();
        // Scales by the shorter side, so the square crop taken from the center comes out exactly
        // squarePx wide.
        float scale = squarePx / (float) Math.min(sourceWidth, sourceHeight);
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap resizedBitmap;
        if (src.getWidth() >= src.getHeight()) {
            resizedBitmap = Bitmap.createBitmap(src, src.getWidth() / 2 - src.getHeight() / 2, 0, src.getHeight(), src.getHeight(),
                    matrix, true);
        } else {
            resizedBitmap = Bitmap.createBitmap(src, 0, src.getHeight() / 2 - src.getWidth() / 2, src.getWidth(), src.getWidth(), matrix,
                    true);
        }
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(ctx.getResources(), resizedBitmap);
        // Sets the corner radius equal to the square's side length.
        drawable.setCornerRadius(resizedBitmap.getWidth());
        drawable.setAntiAlias(true);
        return drawable;
    }

    public static byte[] imageZoom32(byte[] b) {
        // Null or empty input is returned unchanged.
        if (null != b && b.length != 0) {
            try {
                ByteArrayOutputStream baos = null;

                Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);

                // Center-crops and scales to a 150x150 thumbnail; OPTIONS_RECYCLE_INPUT lets
                // ThumbnailUtils recycle the full-size decoded bitmap.
                bitmap = ThumbnailUtils.extractThumbnail(bitmap, 150, 150, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);
                b = baos.toByteArray();
                Logger.log("压缩后图片大小bitmap.compress：" + b.length / 1024);
                baos.close();
            } catch (Exception e) {
            }
        }

        return b;
    }

    public static byte[] imageZoom32(Bitmap bitmap) {
        double maxSize = 32;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] b = baos.toByteArray();
        // The size is computed in whole KB by integer division before conversion, so 32.9 KB
        // counts as 32 and is not scaled.
        double mid = b.length / 1024;
        if (mid > maxSize) {
            // Scaling each side by 1/sqrt(i) divides the pixel count by i: a 128 KB encode gives i
            // = 4, so both sides are halved.
            double i = mid / maxSize;
            float newWidth = (float) (bitmap.getWidth() / Math.sqrt(i));
            float newHeight = (float) (bitmap.getHeight() / Math.sqrt(i));

            float width = bitmap.getWidth();
            float height = bitmap.getHeight();

            Matrix matrix = new Matrix();
            float scaleWidht = (newWidth / width);
            float scaleHeight = (newHeight / height);
            matrix.postScale(scaleWidht, scaleHeight);
            Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
            // drop the uncompressed result before writing the scaled one
            baos.reset();
            // The scaled image is encoded once at quality 100, with no further check against 32
            // KB.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            b = baos.toByteArray();
            try {
                baos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Logger.log("压缩后图片大小bitmap.compress：" + b.length);
        } else {
            try {
                baos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return b;
    }

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Images already within both requested sizes keep a sample size of 1.
        if (height > reqHeight || width > reqWidth) {

            final int heightRatio = height / 2;
            final int widthRatio = width / 2;

            // Largest power of 2 that keeps both half dimensions larger than
            // the requested height and width.
            while ((heightRatio / inSampleSize) > reqHeight && (widthRatio / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Pixel sizes cached in static fields from the first context passed in, and reused by every
     * later call.
     */
    private static int _100dp, _150dp, _200dp, _300dp, _600dp;

    public static Bitmap processChatBitmap(Context activity, Bitmap bitmap) {
        if (bitmap != null) {
            // _150dp doubles as the "not yet computed" marker; all five values are filled
            // together.
            if (_150dp == 0) {
                _100dp = BaseUtil.dp2px(activity, 100);
                _150dp = BaseUtil.dp2px(activity, 150);
                _200dp = BaseUtil.dp2px(activity, 200);
                _300dp = BaseUtil.dp2px(activity, 300);
                _600dp = BaseUtil.dp2px(activity, 600);
            }

            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            // Height-to-width ratio: at most 1 gets a 200dp width, at most 1.5 gets 150dp, and
            // anything taller gets 100dp.
            float wh = (float) h / w;

            int scale;
            if (wh <= 1) {
                scale = _200dp;
            } else if (wh <= 1.5) {
                scale = _150dp;
            } else if (wh <= 3) {
                scale = _100dp;
            } else {
                scale = _100dp;
            }

            int width = scale;
            // Height keeps the aspect ratio: a 400x600 source uses 150dp width and 1.5 times that
            // as height.
            int height = (int) ((float) width / w * h);

            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
            // When a new bitmap is produced the input is recycled, so the caller must use only the
            // returned bitmap afterwards.
            if (scaled != null && bitmap != scaled) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        return bitmap;
    }

}
