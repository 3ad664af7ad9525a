/*
 * Builds one shared image loader on a Picasso instance whose downloader is an OkHttp client with
 * its own HTTP disk cache, plus a separate permanent disk cache in DOWNLOAD_CACHE_DIR. Callers get
 * the singleton from from() and then load URLs or local paths into ImageViews, widget or
 * notification RemoteViews, or fetch bitmaps to a DisplayCallback. Each request runs through a
 * RequestCreator that may resize, crop, blur, round corners or apply a caller Transformation.
 * ImageView tags under R.id keys control fading, blur radius and lightness, and a dark overlay.
 * Display requests carry the TAG tag so pause() and resume() act on them together, and release()
 * tears everything down so the next from() rebuilds it.
 */
package com.ximalaya.ting.android.xdeviceframework.manager;

import android.app.ActivityManager;
import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RemoteViews;

import com.squareup.picasso.Callback;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Utils;
import com.ximalaya.ting.android.xmutil.Logger;
import com.ximalaya.ting.android.player.MD5;
import com.ximalaya.ting.android.xdeviceframework.BaseApplication;
import com.ximalaya.ting.android.xdeviceframework.R;
import com.ximalaya.ting.android.xdeviceframework.fragment.BaseFragment;
import com.ximalaya.ting.android.xdeviceframework.util.BaseUtil;
import com.ximalaya.ting.android.xdeviceframework.util.BitmapUtils;
import com.ximalaya.ting.android.xdeviceframework.util.Blur;
import com.ximalaya.ting.android.xdeviceframework.util.StorageUtils;
import com.ximalaya.ting.android.xdeviceframework.view.RoundedImageView;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * Instance methods expect picasso, and reSetForProxy also mOkHttpDownloader, to be set, so they
 * need an instance obtained from from() after any release(); only the two permanent-cache helpers
 * near the end check picasso for null.
 */
public class ImageManager {
    /**
     * Doubles as the Picasso request tag, so pause() and resume() reach every request tagged with
     * it.
     */
    private static final String TAG = "ImageManager2";
    /**
     * Volatile so the double-checked locking in from() sees a fully constructed instance.
     */
    private static volatile ImageManager mImageManager;

    /**
     * Filled by initContext from StorageUtils.getCurImagePath() once a context resolves; it
     * becomes Picasso's permanent disk cache, is created in initOkClient and is emptied by
     * clearSDCardCache.
     */
    public static String DOWNLOAD_CACHE_DIR = "";
    private Picasso picasso;
    private OkHttp3Downloader mOkHttpDownloader;
    /**
     * Holds an application context from initContext, used for the memory cache size, the HTTP
     * cache folder, dp conversion, blur and placeholder drawables.
     */
    private Context myapp;

    /**
     * Only the first caller's context is used; later contexts are ignored until release() clears
     * the instance.
     */
    public static ImageManager from(Context context) {
        if (mImageManager == null) {
            synchronized (ImageManager.class) {
                if (mImageManager == null)
                    mImageManager = new ImageManager(context);
            }
        }
        return mImageManager;
    }

    //clear all downloads
    public static synchronized void release() {
        if (mImageManager != null) {
            mImageManager.myapp = null;
            if (mImageManager.picasso != null) {
                mImageManager.picasso.shutdown();
                mImageManager.picasso = null;
            }

            if (mImageManager.mOkHttpDownloader != null) {
                mImageManager.mOkHttpDownloader.shutdown();
                mImageManager.mOkHttpDownloader = null;
            }

            mImageManager = null;
        }
    }

    /**
     * 分配内存缓存区域大小，这里代表1/10的大小尺寸
     *
     * @param context
     * @return
     */
    static int calculateMemoryCacheSize(Context context) {
        // A null context gives a zero-sized memory cache.
        if (context == null)
            return 0;
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Default memory class when no ActivityManager is returned.
        int memoryClass = 40;
        if (am != null)
            memoryClass = am.getMemoryClass();
        // A 40 MB memory class gives 1024*1024*40/10 = 4,194,304 bytes, and 256 gives 26,843,545;
        // the int product stays in range for classes below 2048.
        return 1024 * 1024 * memoryClass / 10;
    }

    /**
     * Prefers the application context of the given context and otherwise falls back to
     * BaseApplication's; if both are null, myapp stays null and the cache directory is not
     * updated.
     */
    private void initContext(Context context) {
        if (context != null) {
            myapp = context.getApplicationContext();
        } else {
            myapp = BaseApplication.getMyApplicationContext();
        }
        if (myapp != null)
            DOWNLOAD_CACHE_DIR = StorageUtils.getCurImagePath();
    }

    /**
     * 修改用于下载的client
     *
     * @param context
     * @param proxy   代理 如没有代理，proxy传null
     */
    public void reSetForProxy(Context context, Proxy proxy) {
        // Re-running initContext may change myapp and DOWNLOAD_CACHE_DIR, but the existing Picasso
        // keeps the memory cache and permanent directory it was built with.
        initContext(context);
        OkHttpClient client = initOkClient(proxy);
        // Swaps the client inside the same downloader, so Picasso keeps working without a rebuild;
        // a null proxy leaves OkHttp to its proxy selector.
        mOkHttpDownloader.setHttpClient(client);
    }

    private ImageManager(Context context) {
        // Must run first, because initOkClient and the Picasso builder below both read myapp and
        // DOWNLOAD_CACHE_DIR.
        initContext(context);

        // The downloader wraps the client built here; reSetForProxy later replaces that client in
        // place.
        mOkHttpDownloader = null;
        OkHttpClient client = initOkClient(null);
        mOkHttpDownloader = new OkHttp3Downloader(client);
        // The memory cache is sized from myapp, which falls back to the application context.
        picasso = new Picasso.Builder(myapp)
                .memoryCache(new LruCache(calculateMemoryCacheSize(myapp)))
                .permanentDiskCache(DOWNLOAD_CACHE_DIR)
                .downloader(mOkHttpDownloader)
                .build();
    }

    /**
     * Builds one line with a timestamp, the spid header value, whether a proxy was used, and the
     * Authorization header only as a mask, then writes it to the SD log and the debug log.
     */
    private void logToSD(HttpURLConnection urlConnection) {
        Map<String, List<String>> map = urlConnection.getRequestProperties();
        String msg = "ImageManage.class header头 :";
        // Only the presence of Authorization is recorded, never its value.
        if (map.containsKey("Authorization"))
            msg += "Authorization:" + "***" + "   ";
        if (map.containsKey("spid"))
            msg += "spid:" + map.get("spid") + "   ";
        msg += "是否使用了代理 " + urlConnection.usingProxy();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String time = formatter.format(new Date(System.currentTimeMillis()));
        msg = time + "     " + msg;
        Logger.logToSd(msg);
        Logger.d(TAG, msg);
    }

    /**
     * 网络相关配置
     */
    private OkHttpClient initOkClient(Proxy proxy) {
        // The OkHttp HTTP cache lives in Picasso's default cache folder with Picasso's computed
        // size, apart from the permanent DOWNLOAD_CACHE_DIR.
        File cacheFile = Utils.createDefaultCacheDir(myapp);
        Logger.log("ImageManager : " + proxy);
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cache(new Cache(cacheFile,
                        Utils.calculateDiskCacheSize(cacheFile)));
        builder.proxy(proxy);
        OkHttpClient client = builder.build();

        // Creating the permanent cache folder here means both construction and every proxy reset
        // make sure it exists.
        if (!new File(DOWNLOAD_CACHE_DIR).exists())
            new File(DOWNLOAD_CACHE_DIR).mkdirs();
        return client;
    }

    /**
     * Stores into Picasso's memory cache under the raw key; a null key or bitmap is ignored.
     */
    public void put(String key, Bitmap bitmap) {
        if (key == null || bitmap == null)
            return;
        picasso.cache(key, bitmap);
    }

    /**
     * Checks memory only and returns null on a miss.
     */
    public Bitmap getFromMemCache(String key) {
        Bitmap bmap = picasso.quickMemoryCacheCheck(key);
        return bmap;
    }

    /**
     * 从缓存中返回Bitmap
     *
     * @param key
     * @return
     */
    public Bitmap getFromCacheAndDisk(String key) {
        // Memory is tried before the permanent disk cache; a null or empty key returns null
        // without touching Picasso.
        Bitmap bitmap = null;
        if (TextUtils.isEmpty(key))
            return null;

        bitmap = getFromMemCache(key);
        if (bitmap == null) {
            bitmap = picasso.getFromPermanentDiskCache(key);
        }
        return bitmap;
    }

    /**
     * Builds the same request the ImageView displayImage would build for this view and size, never
     * runs it, and only derives its transform key to look up an already cached result; imageView
     * must be non-null.
     */
    public Bitmap getFromCacheAndDisk(final ImageView imageView, final String imgPath, int targetWidth, int targetHeight) {
        Bitmap bitmap = null;
        if (TextUtils.isEmpty(imgPath))
            return null;


        // Creates a request only; nothing is downloaded because neither into nor fetch is called.
        RequestCreator requestCreator = picasso.load(imgPath);

        // Fade stays on unless the img_load_istran tag is Boolean false or the view is a
        // RoundedImageView.
        boolean isTran = true;
        if (imageView.getTag(R.id.img_load_istran) != null)
            isTran = ((Boolean) imageView.getTag(R.id.img_load_istran));
        if (!isTran || imageView instanceof RoundedImageView)
            requestCreator.noFade();

        requestCreator.tag(TAG);

        String transformKey = null;
        if (isBlurImageView(imageView)) {
            // Without a blur_lightness tag the lightness is -50.
            int lightness = 0;
            if (imageView.getTag(R.id.blur_lightness) == null)
                lightness = -50;
            else
                lightness = (Integer) imageView
                        .getTag(R.id.blur_lightness);

            final int lightness_ = lightness;
            // The /blur suffix keeps the blurred result under a different key than the plain image
            // at the same path.
            final String key = imgPath + "/blur";
            transformKey = key;
            requestCreator.transform(new com.squareup.picasso.Transformation() {
                @Override
                public String key() {
                    return key;
                }

                @Override
                public Bitmap transform(Bitmap source) {
                    // Uses radius 40 and maps a lightness of 0 to -50; the source is recycled only
                    // when blur returns a distinct bitmap, otherwise the source itself is
                    // returned.
                    Bitmap b = Blur.fastBlur(myapp, source, 40, lightness_ == 0 ? -50 : lightness_);
                    if (b != null && b != source) {
                        source.recycle();
                    } else {
                        b = source;
                    }
                    return b;
                }
            });

        } else {
            final String key = imgPath;
            transformKey = key;
            // The identity transform is still added so the key contains the path the same way as
            // the display path without blur.
            requestCreator.transform(new com.squareup.picasso.Transformation() {
                @Override
                public String key() {
                    return key;
                }

                @Override
                public Bitmap transform(Bitmap source) {
                    return source;
                }
            });
        }


        // Resizing needs both sizes positive; the scale type then picks crop or inside, and
        // onlyScaleDown keeps smaller images from being enlarged.
        if (targetWidth > 0 && targetHeight > 0) {
            requestCreator.resize(targetWidth, targetHeight);
            ImageView.ScaleType scaleType = imageView.getScaleType();
            if (scaleType == ImageView.ScaleType.CENTER_CROP)
                requestCreator.centerCrop();
            else if (scaleType == ImageView.ScaleType.CENTER_INSIDE)
                requestCreator.centerInside();
            requestCreator.onlyScaleDown();
        }


        // This key is what the matching display request would have cached under, so it is looked
        // up in memory and then on disk.
        transformKey = requestCreator.transformKey(imageView, imgPath);
        bitmap = getFromCacheAndDisk(transformKey);

        return bitmap;
    }

    /**
     * Size fields take effect only when both are positive; placeholder is applied only by the
     * downloadBitmap overload that takes a callback and savePermanent flag.
     */
    public static class Options {
        public int targetWidth;
        public int targetHeight;
        public boolean noPlaceholder = false;
        public int placeholder;
        public int errorResId;
        public boolean fadeAlways;
    }

    /**
     * In the ImageView display path without blur, key() replaces the image path as the transform
     * key, so it should identify the image as well as the transformation.
     */
    public interface Transformation {
        public Bitmap transfrom(Bitmap photo);

        public String key();
    }

    // 下载图片接口
    public interface DisplayCallback {
        public void onCompleteDisplay(String imgPath, Bitmap bitmap);
    }

    /**
     * Chains through the overloads with no options and no callback and ends with savePermanent
     * true.
     */
    public void downLoadBitmap(String imgPath) {
        downloadBitmap(imgPath, null);
    }

    public void downloadBitmap(String imgPath, DisplayCallback callback) {
        downloadBitmap(imgPath, null, callback);
    }

    /**
     * Same as the full fetch with no options.
     */
    public void downloadBitmap(String imagePath, DisplayCallback callback, boolean savePermanent) {
        downloadBitmap(imagePath, null, callback, savePermanent);
    }

    /**
     * Fetches with savePermanent true.
     */
    public void downloadBitmap(final String imgPath, Options options, DisplayCallback callback) {
        downloadBitmap(imgPath, options, callback, true);
    }

    /**
     * Fetches without a target at HIGH priority; an empty path calls back at once with a null
     * bitmap, and a failed fetch also calls back with null.
     */
    public void downloadBitmap(final String imgPath, Options options, final DisplayCallback callback, boolean savePermanent) {
        if (TextUtils.isEmpty(imgPath)) {
            if (callback != null)
                callback.onCompleteDisplay(imgPath, null);
            return;
        }

        RequestCreator requestCreator = picasso.load(imgPath);
        if (options != null) {
            if (options.targetWidth > 0 && options.targetHeight > 0)
                requestCreator.resize(options.targetWidth, options.targetHeight);
            // The placeholder is applied only when noPlaceholder is false and placeholder is
            // positive.
            if (!options.noPlaceholder) {
                if (options.placeholder > 0) {
                    requestCreator.placeholder(options.placeholder);
                }
            }
        }

        requestCreator.priority(Picasso.Priority.HIGH);
        requestCreator.savePermanent(savePermanent)
                .fetch(new Callback() {

                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        if (callback != null)
                            callback.onCompleteDisplay(imgPath, bitmap);
                    }

                    @Override
                    public void onError() {
                        if (callback != null)
                            callback.onCompleteDisplay(imgPath, null);
                    }
                });

    }

    /**
     * Fetches with savePermanent true.
     */
    public void downloadBitmap(final String imagePath, Options options, final DisplayCallback callback, Transformation transformation) {
        downloadBitmap(imagePath, options, true, callback, transformation);
    }

    /**
     * 下载图片的相关接口
     *
     * @param imagePath
     * @param options
     * @param savePermanent
     * @param callback
     * @param transfomation
     */
    public void downloadBitmap(final String imagePath, Options options, boolean savePermanent, final DisplayCallback callback, final Transformation transfomation) {
        // An empty path returns without any callback, and onError is empty, so the callback fires
        // only on success.
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }

        RequestCreator requestCreator = picasso.load(imagePath);
        if (options != null && (options.targetWidth > 0 && options.targetHeight > 0))
            requestCreator.resize(options.targetWidth, options.targetHeight);
        // Adapts the local Transformation to Picasso's interface, so the caller's key joins the
        // cache key.
        if (transfomation != null) {
            requestCreator.transform(new com.squareup.picasso.Transformation() {

                @Override
                public Bitmap transform(Bitmap source) {
                    return transfomation.transfrom(source);
                }

                @Override
                public String key() {
                    return transfomation.key();
                }
            });
        }
        requestCreator.savePermanent(savePermanent)
                .fetch(new Callback() {

                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        if (callback != null)
                            callback.onCompleteDisplay(imagePath, bitmap);
                    }

                    @Override
                    public void onError() {
                    }
                });

    }

    /**
     * Loads at the view's current size without keeping a permanent copy.
     */
    public void displayImage(ImageView imageView, String url, int placeholder) {
        displayImage(imageView, url, placeholder, false);
    }

    /**
     * Registers the view with the fragment's recycle list before loading; a null fragment skips
     * that.
     */
    public void displayImage(BaseFragment activity, ImageView imageView, String url, int placeholder) {
        if (activity != null)
            activity.addImageViewInRecycleList(imageView, url, placeholder);
        displayImage(imageView, url, placeholder, false);
    }

    /**
     * Also sets the accessibility description; imageView must be non-null here.
     */
    public void displayImage(BaseFragment activity, String desc, ImageView imageView, String url, int placeholder) {
        if (activity != null)
            activity.addImageViewInRecycleList(imageView, url, placeholder);
        imageView.setContentDescription(desc);
        displayImage(imageView, url, placeholder, false);
    }

    /**
     * 从该处默认使用imageView的控件大小,会根据该状态进行缩放或居中，如不需要，直接调用displayImage(ImageView imageView, String url, int
     * placeholder, int width, int height, boolean savePermanent)函数
     *
     * @param imageView
     * @param url
     * @param placeholder
     * @param callback
     */
    public void displayImage(ImageView imageView, String url, int placeholder, final DisplayCallback callback) {
        // Uses the view's current size and savePermanent false.
        displayImage(imageView, url, placeholder, false, callback);
    }

    /**
     * Registers with the fragment, then loads at the view's current size.
     */
    public void displayImage(BaseFragment activity, ImageView imageView, String url, int placeholder, final DisplayCallback callback) {
        if (activity != null)
            activity.addImageViewInRecycleList(imageView, url, placeholder);
        displayImage(imageView, url, placeholder, false, callback);
    }

    public void displayImage(ImageView imageView, String url, int placeholder, boolean savePermanent) {
        displayImage(imageView, url, placeholder, savePermanent, null);
    }

    public void displayImage(BaseFragment activity, ImageView imageView, String url, int placeholder, boolean savePermanent) {
        if (activity != null)
            activity.addImageViewInRecycleList(imageView, url, placeholder);
        displayImage(imageView, url, placeholder, savePermanent, null);
    }

    /**
     * 从该处默认使用imageView的控件大小,会根据该状态进行缩放或居中，如不需要，直接调用displayImage(ImageView imageView, String url, int
     * placeholder, int width, int height, boolean savePermanent)函数
     *
     * @param imageView
     * @param url
     * @param placeholder
     * @param savePermanent
     * @param callback
     */
    public void displayImage(ImageView imageView, String url, int placeholder, boolean savePermanent, final DisplayCallback callback) {
        // Before layout getWidth and getHeight return 0, so no resize is requested and the full
        // image is loaded.
        if (imageView != null) {
            displayImage(imageView, url, placeholder, imageView.getWidth(), imageView.getHeight(), savePermanent, callback);
        }

    }

    public void displayImage(ImageView imageView, String url, int placeholder, int targetWidth, int targetHeight) {
        displayImage(imageView, url, placeholder, targetWidth, targetHeight, false);
    }

    public void displayImage(ImageView imageView, String url, int placeholder, int targetWidth, int targetHeight, final DisplayCallback callback,
                             final Transformation transformation) {
        displayImage(imageView, url, placeholder, targetWidth, targetHeight, false, callback, transformation);
    }

    /**
     * Loads into a widget view: an empty url only sets the placeholder when it is non-zero,
     * missing sizes default to a 120 dp square, and a non-zero radius rounds the corners.
     */
    public void displayImage(RemoteViews rv, int viewId, String url, int placeHolder, int destWidth, int destHeight, int radius, int[] appWidgetIds) {
        if (rv == null)
            return;
        if (TextUtils.isEmpty(url)) {
            if (placeHolder != 0)
                rv.setImageViewResource(viewId, placeHolder);
            return;
        }
        RequestCreator load = picasso.load(url);
        if (destWidth > 0 && destHeight > 0)
            load.resize(destWidth, destHeight);
        else
            load.resize(BaseUtil.dp2px(myapp, 120), BaseUtil.dp2px(myapp, 120));
        load.tag(TAG);

        final int roundRadius = radius;
        final String urlStr = url;
        if (radius != 0) {
            load.transform(new com.squareup.picasso.Transformation() {
                @Override
                public Bitmap transform(Bitmap source) {
                    // The source is recycled only when rounding returns a new bitmap; a null
                    // result falls back to the source.
                    Bitmap b = BitmapUtils.getRoundCornerBitmap(source, roundRadius);
                    if (b != null && b != source) {
                        source.recycle();
                    } else {
                        b = source;
                    }
                    return b;
                }

                @Override
                public String key() {
                    return urlStr == null ? "" : urlStr;
                }
            });
        }
        load.into(rv, viewId, appWidgetIds);
    }

    /**
     * Notification variant of the same flow without any resize.
     */
    public void displayImage(RemoteViews rv, int viewId, String url, int placeHolder, int radius, int notificationId, Notification notification) {
        if (rv == null)
            return;
        if (TextUtils.isEmpty(url)) {
            if (placeHolder != 0)
                rv.setImageViewResource(viewId, placeHolder);
            return;
        }
        RequestCreator load = picasso.load(url);
        load.tag(TAG);
        final int roundRadius = radius;
        final String urlStr = url;
        if (radius != 0) {

            load.transform(new com.squareup.picasso.Transformation() {
                @Override
                public Bitmap transform(Bitmap source) {
                    Bitmap b = BitmapUtils.getRoundCornerBitmap(source, roundRadius);
                    if (b != null && b != source)
                        source.recycle();
                    else
                        b = source;
                    return b;
                }

                @Override
                public String key() {
                    return urlStr == null ? "" : urlStr;
                }
            });

        }
        load.into(rv, viewId, notificationId, notification);
    }

    /**
     * Passes zero sizes and radius, so the image is a 120 dp square without rounding.
     */
    public void displayImage(RemoteViews rv, int viewId, String url, int palceHolder, int[] appWidgetIds) {
        displayImage(rv, viewId, url, palceHolder, 0, 0, 0, appWidgetIds);
    }

    /**
     * Display with no callback.
     */
    public void displayImage(final ImageView imageView, final String imgPath, int placeholder, int targetWidth, int targetHeight, boolean savePermanent) {
        displayImage(imageView, imgPath, placeholder, targetWidth, targetHeight, savePermanent, null);
    }

    /**
     * Display with no caller transformation.
     */
    public void displayImage(final ImageView imageView, final String imgPath, int placeholder, int targetWidth, int targetHeight, boolean savePermanent, final DisplayCallback callback) {
        displayImage(imageView, imgPath, placeholder, targetWidth, targetHeight, savePermanent, callback, null);
    }

    public void displayImage(final ImageView imageView, final String imgPath, int placeholder, int targetWidth, int targetHeight, boolean savePermanent, final DisplayCallback callback,
                             final Transformation transformation) {
        // Flow: return on null view, placeholder for an empty path, direct decode for an existing
        // local file, otherwise a Picasso request into the view.
        if (imageView == null)
            return;

        if (TextUtils.isEmpty(imgPath)) {

            // -1 means no placeholder.
            if (placeholder != -1)
                imageView.setImageDrawable(
                        myapp.getResources().getDrawable(placeholder));

            return;
        }

        try {
            // 本地文件直接解码显示
            File cacheFile = new File(imgPath);
            // A path naming an existing file is decoded here and never goes through Picasso, so no
            // blur, transformation, overlay or callback applies.
            if (cacheFile.exists()) {
                BitmapFactory.Options opt = new BitmapFactory.Options();
                opt.inSampleSize = 1;
                // With inJustDecodeBounds only outWidth and outHeight are filled, so the sample
                // size is chosen without allocating pixels.
                opt.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(cacheFile.getAbsolutePath(), opt);
                int n = opt.outHeight * opt.outWidth * 4;
                // 首先设定分辨率
                int sampleSize = BitmapUtils.calculateInSampleSize(opt,
                        targetWidth, targetHeight);
                opt.inSampleSize = sampleSize;
                // The second decode uses the chosen sample size and returns real pixels.
                opt.inJustDecodeBounds = false;
                Bitmap bitmap = BitmapFactory.decodeFile(cacheFile.getAbsolutePath(), opt);
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                    return;
                }
                // A file that fails to decode shows the placeholder resource.
                imageView.setImageResource(placeholder);
                return;
            }
        } catch (Exception e) {
        }

        // Any exception above falls through to this network-style load of the same path.
        RequestCreator requestCreator = picasso.load(imgPath);

        boolean isTran = true;
        if (imageView.getTag(R.id.img_load_istran) != null)
            isTran = ((Boolean) imageView.getTag(R.id.img_load_istran));
        // Fade is skipped when the img_load_istran tag is Boolean false or the view is a
        // RoundedImageView.
        if (!isTran || imageView instanceof RoundedImageView) {
            requestCreator.noFade();
        }

        // -1 means no placeholder.
        if (placeholder != -1)
            requestCreator.placeholder(placeholder);
        requestCreator.tag(TAG);
        // When true, the result is also kept in the permanent cache read by
        // loadBitmapFromDownLoadCache.
        requestCreator.savePermanent(savePermanent);
        // Blur settings come from tags: blur_radius defaults to 40 and blur_lightness to -50, and
        // a lightness of 0 also becomes -50.
        if (isBlurImageView(imageView)) {
            int lightness_ = 0;
            if (imageView.getTag(R.id.blur_lightness) == null)
                lightness_ = -50;
            else
                lightness_ = (Integer) imageView
                        .getTag(R.id.blur_lightness);

            int blur_radius = 0;
            if (imageView.getTag(R.id.blur_radius) == null)
                blur_radius = 40;
            else
                blur_radius = (Integer) imageView
                        .getTag(R.id.blur_radius);
            final int radius = blur_radius;
            final int lightness = lightness_;
            final String key = imgPath + "/blur";
            requestCreator.transform(new com.squareup.picasso.Transformation() {

                @Override
                public String key() {
                    return key;
                }

                @Override
                public Bitmap transform(Bitmap source) {
                    // The caller's transformation runs before the blur, but the key stays path
                    // plus /blur and ignores the caller's key.
                    if (transformation != null)
                        source = transformation.transfrom(source);
                    Bitmap b = Blur.fastBlur(myapp, source, radius, lightness == 0 ? -50 : lightness);
                    // The recycled source is the bitmap handed to the blur, which is the caller's
                    // output when a transformation ran.
                    if (b != null && b != source) {
                        source.recycle();
                    } else {
                        b = source;
                    }
                    return b;
                }
            });

        } else {
            final String key = imgPath;
            requestCreator.transform(new com.squareup.picasso.Transformation() {
                @Override
                public String key() {
                    // Without a caller transformation the key is the path itself.
                    return transformation != null ? transformation.key() : key;
                }

                @Override
                public Bitmap transform(Bitmap source) {
                    return transformation != null ? transformation.transfrom(source) : source;
                }
            });
        }

        // A 300 by 200 CENTER_CROP view gives resize(300, 200).centerCrop(); other scale types
        // only resize.
        if (targetWidth > 0 && targetHeight > 0) {
            requestCreator.resize(targetWidth, targetHeight);
            ImageView.ScaleType scaleType = imageView.getScaleType();
            if (scaleType == ImageView.ScaleType.CENTER_CROP)
                requestCreator.centerCrop();
            else if (scaleType == ImageView.ScaleType.CENTER_INSIDE)
                requestCreator.centerInside();
            requestCreator.onlyScaleDown();
        }
        final String urlStr = imgPath;
        requestCreator
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        // The overlay is applied only after a successful load, and failures reach
                        // neither the overlay nor the callback.
                        ImageManager.addOverlayIfNeed(imageView);
                        if (callback != null)
                            callback.onCompleteDisplay(urlStr, bitmap);
                    }

                    @Override
                    public void onError() {
                    }
                });
    }

    /**
     * 清除内存缓存，主动接口
     */
    public void clearMemoryCache() {
        // Empties Picasso's memory cache; disk caches are untouched.
        picasso.clearMemoryCache();
    }

    /**
     * Static, so it works without an instance; only direct children are deleted, and File.delete
     * leaves non-empty subfolders in place.
     */
    public static void clearSDCardCache() {
        File download_dir = new File(DOWNLOAD_CACHE_DIR);
        if (download_dir != null && download_dir.isDirectory()) {
            File[] files = download_dir.listFiles();
            if (files != null)
                for (File f : files) {
                    f.delete();
                }
        }
    }

    /**
     * True only when the blur_image tag is a Boolean true; a null view gives false.
     */
    public static boolean isBlurImageView(ImageView iv) {
        if (iv != null) {
            Object isBlur = iv.getTag(R.id.blur_image);
            if (isBlur != null && ((Boolean) isBlur)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The overlay_radius tag must be an Integer percent, clamped to 0..100; 40 gives alpha
     * (int)(0.4*255) = 102 of black drawn over the current drawable.
     */
    public static void addOverlayIfNeed(ImageView iv) {
        if (iv != null) {
            Object radius = iv.getTag(R.id.overlay_radius);

            if (radius != null && radius instanceof Integer) {
                int value = ((Integer) radius);

                if (value < 0)
                    value = 0;
                if (value > 100)
                    value = 100;
                Drawable d = iv.getDrawable();
                if (d != null) {
                    float per = value / 100f;
                    //argb(int alpha, int red, int green, int blue) 所有颜色的取值范围为0到255。
                    int filter = Color.argb((int) (per * 255f), 0, 0, 0);
                    // The filter is set on the drawable after the load, so a view with no drawable
                    // gets no overlay.
                    d.setColorFilter(filter, PorterDuff.Mode.SRC_OVER);
                }
            }
        }
    }

    /**
     * Pauses every request tagged with TAG until resume() is called.
     */
    public void pause() {
        picasso.pauseTag(TAG);
    }

    public void resume() {
        picasso.resumeTag(TAG);
    }

    /**
     * 从全局下载文件夹读取经过缓存处理的bitmap 失败返回null
     *
     * @param key
     * @return
     */
    public Bitmap loadBitmapFromDownLoadCache(String key) {
        // Returns null for an empty key or after release() has cleared picasso.
        if (!TextUtils.isEmpty(key) && picasso != null)
            return picasso.getFromPermanentDiskCache(key);
        else
            return null;
    }

    /**
     * 从 全局下载文件夹文件夹中删除磁盘缓存
     *
     * @param key
     */
    public void deleteBitmapFromDownloadCache(String key) {
        // Skipped after release(); the key is passed on unchecked.
        if (picasso != null) {
            picasso.removePermanentDiskCache(key);
        }
    }

    /**
     * Returns null when character code 46 is absent; otherwise the MD5 of the whole url is
     * followed by the text after its last occurrence, so a match at index 10 in a 14-character url
     * appends the final 3 characters.
     */
    public String urlToFileName(String url) {
        int lastPoint = url.lastIndexOf(46);
        if (lastPoint == -1)
            return null;

        StringBuilder sb = new StringBuilder();
        sb.append(MD5.md5(url)).append(url.substring(lastPoint + 1));
        String fileName = sb.toString();
        return fileName;
    }

}
