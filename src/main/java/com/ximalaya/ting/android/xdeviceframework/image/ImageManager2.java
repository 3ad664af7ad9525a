/*
 * Wraps one shared Picasso instance to load images from URLs or local files. Picasso is backed by
 * an OkHttp client with a 50 MB disk cache and by an LruCache sized from the device memory class.
 * getInstance builds the manager once, and the constructor runs init first so cacheDir is set
 * before the HTTP client picks its cache folder. Every display overload ends in the eight-argument
 * display, which decodes existing local files itself and otherwise builds a Picasso request shaped
 * by view tags and the target size. fetch2 loads without a view and reports through
 * DisplayCallback, while static helpers clear the disk cache, read the blur tag and tint a view's
 * drawable.
 */
package com.ximalaya.ting.android.xdeviceframework.image;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.LruCache;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.ximalaya.ting.android.xmutil.Logger;
import com.ximalaya.ting.android.xdeviceframework.BaseApplication;
import com.ximalaya.ting.android.xdeviceframework.ResourceIds;
import com.ximalaya.ting.android.xdeviceframework.fragment.BaseFragment;
import com.ximalaya.ting.android.xdeviceframework.util.BitmapUtil;
import com.ximalaya.ting.android.xdeviceframework.util.DownloadPathManager;
import com.ximalaya.ting.android.xdeviceframework.util.ssl.CompatSslUtils;
import com.ximalaya.ting.android.xdeviceframework.view.RoundedImageView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.File;
import java.net.Proxy;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class ImageManager2 {

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * manager.
     */
    private static volatile ImageManager2 instance;
    private Picasso picasso;
    private OkHttp3Downloader downloader;
    /**
     * Holds the application context when one is given, so the passed Activity or view context is
     * not kept alive. It stays null if neither the argument nor BaseApplication supplies one.
     */
    Context context;
    /**
     * Static and shared by all callers: set by init from DownloadPathManager, then read by
     * createHttpClient and clearDiskCache. It is empty until an instance has been built.
     */
    public static String cacheDir = "";
    /**
     * Kept so that clearMemoryCache2 can empty the same cache Picasso uses.
     */
    private LruCache memoryCache;

    /**
     * 获取实例
     *
     * @param context 任意上下文
     * @return ImageManager2
     */
    public static ImageManager2 getInstance(Context context) {
        AppMethodBeat.i(15626);
        // The unsynchronized check skips the lock once the manager exists. The second check stops
        // two threads that both passed the first from each building one. Only the first caller's
        // context is used, and later arguments are ignored.
        if (instance == null) {
            synchronized (ImageManager2.class) {
                if (instance == null) {
                    instance = new ImageManager2(context);
                }
            }
        }
        AppMethodBeat.o(15626);
        return instance;
    }

    private ImageManager2(Context context) {
        AppMethodBeat.i(15641);
        // init must run first, because createHttpClient and getMemoryCacheSize both read the
        // context it sets, and createHttpClient also reads cacheDir.
        init(context);
        downloader = null;
        OkHttpClient client = createHttpClient(null);

        downloader = new OkHttp3Downloader(client);

        // The LruCache is assigned to memoryCache inside the builder call, so the manager keeps a
        // handle on Picasso's memory cache.
        picasso = new Picasso.Builder(this.context)
                .memoryCache(memoryCache = new LruCache(getMemoryCacheSize(this.context)))
                .downloader(downloader).build();
        AppMethodBeat.o(15641);
    }

    private void init(Context context) {
        AppMethodBeat.i(15633);
        // Falls back to BaseApplication.mAppInstance when no context is passed. If that is null
        // too, cacheDir keeps its previous value.
        if (context != null) {
            this.context = context.getApplicationContext();
        } else {
            this.context = BaseApplication.mAppInstance;
        }

        if (this.context == null) {
            AppMethodBeat.o(15633);
            return;
        }


        cacheDir = DownloadPathManager.getImageCachePath();

        AppMethodBeat.o(15633);
    }

    static int getMemoryCacheSize(Context context) {
        AppMethodBeat.i(15631);
        if (context == null) {
            AppMethodBeat.o(15631);
            return 0;
        }

        int memoryCacheSize = 0;
        int memoryClass = 32;
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));

        if (am != null) {
            // Uses a tenth of the per-app heap limit, in megabytes and with integer division. A
            // memory class of 256 gives 25, so 25 * 1024 * 1024 = 26,214,400 bytes. Without an
            // ActivityManager the fallback is 4 MB, and a null context returns 0.
            memoryClass = am.getMemoryClass() / 10;
        } else {
            memoryClass = 4;
        }

        memoryCacheSize = memoryClass * 1024 * 1024;

        AppMethodBeat.o(15631);
        return memoryCacheSize;
    }


    private OkHttpClient createHttpClient(Proxy proxy) {
        AppMethodBeat.i(15652);
        // The local cacheDir below shadows the static field. When the static path is empty, the
        // cache goes to picasso-cache under the app's cache directory.
        OkHttpClient.Builder builder;
        // The OkHttp HTTP cache (the images kept on disk) lives in cacheDir.
        File cacheDir = !TextUtils.isEmpty(ImageManager2.cacheDir) ? new File(ImageManager2.cacheDir) : new File(context.getCacheDir(), "picasso-cache");

        Logger.log("ImageManager : " + proxy);
        // The disk cache is capped at 50L * 1024 * 1024 = 52,428,800 bytes, computed as a long,
        // which is the type Cache takes.
        builder = new OkHttpClient.Builder()
                .cache(new Cache(cacheDir, 50L * 1024 * 1024));
        // A null proxy leaves OkHttp to its default proxy selection.
        builder.proxy(proxy);
        // Hostname checks, the socket factory and the trust manager all come from CompatSslUtils,
        // so every image request uses that TLS setup.
        OkHttpClient client = builder.hostnameVerifier(CompatSslUtils.getHostnameVerifier())
                // OkHttp needs the trust manager with a custom socket factory (it cannot read it out)
                .sslSocketFactory(CompatSslUtils.createSocketFactory(), CompatSslUtils.getTrustManager())
                .build();
        // Creates the static cacheDir folder if it is missing, and mkdirs also creates any missing
        // parent folders.
        if (!new File(ImageManager2.cacheDir).exists()) {
            new File(ImageManager2.cacheDir).mkdirs();
        }

        AppMethodBeat.o(15652);
        return client;
    }

    public static void clearDiskCache() {
        AppMethodBeat.i(15911);
        File file = new File(cacheDir);
        // Removes only the direct entries of cacheDir, one level deep. File.delete does not remove
        // a non-empty folder, and its result is not checked. If listFiles returns null on an I/O
        // error, nothing is deleted.
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                for (File cacheFile : listFiles) {
                    cacheFile.delete();
                }
            }
        }
        AppMethodBeat.o(15911);
    }


    /**
     * 判断给定的ImageView是否是模糊类型
     *
     * @param image 指定的ImageView
     * @return true表示显示模糊图片
     */
    public static boolean isBlurred(ImageView image) {
        AppMethodBeat.i(15913);
        if (image == null) {
            AppMethodBeat.o(15913);
            return false;
        }

        boolean blurred = false;
        Object blurredObj = image.getTag(ResourceIds.blur_image);
        // The blur_image tag must hold a Boolean; a tag of any other type throws
        // ClassCastException at this cast.
        if (blurredObj != null && (boolean) blurredObj) {
            blurred = true;
        }
        AppMethodBeat.o(15913);
        return blurred;
    }

    public void fetch3(String url, DisplayCallback callback, boolean isLoadImmediately) {
        AppMethodBeat.i(15692);
        // No options are passed, so the request gets no resize and no placeholder.
        fetch2(url, null, callback, isLoadImmediately);
        AppMethodBeat.o(15692);
    }

    public void fetch2(String url, DisplayOptions options, DisplayCallback callback, boolean isLoadImmediately) {
        AppMethodBeat.i(15746);
        // A null or empty URL completes at once with a null bitmap and never reaches Picasso.
        if (TextUtils.isEmpty(url)) {
            if (callback != null) {
                callback.onCompleteDisplay(url, null);
            }
            AppMethodBeat.o(15746);
            return;
        }

        RequestCreator requestCreator = picasso.load(url);
        if (options != null) {
            // Resizing needs both sides to be positive, and a placeholder needs usePlaceholder to
            // be true and a positive resource id.
            if (options.width > 0 && options.height > 0) {
                requestCreator.resize(options.width, options.height);
            }

            if (options.usePlaceholder && options.placeholderId > 0) {
                requestCreator.placeholder(options.placeholderId);
            }
        }
        requestCreator.priority(Picasso.Priority.HIGH);
        // Picasso holds Targets only weakly, so adding the target to PENDING keeps it strongly
        // reachable while the load runs.
        ListenerOnlyCallback target = new ListenerOnlyCallback(this, callback, url);
        ListenerOnlyCallback.PENDING.add(target);
        requestCreator.into(target);

        AppMethodBeat.o(15746);
    }


    public void display(ImageView image, String url, int placeId) {
        AppMethodBeat.i(15754);
        display(image, url, placeId, false);
        AppMethodBeat.o(15754);
    }

    public void displayInFragment(BaseFragment fragment, ImageView image, String url, int placeId,
                                  DisplayCallback callback) {
        AppMethodBeat.i(15772);
        // Registers the view in the fragment's recycle list before loading, and a null fragment
        // simply skips that step.
        if (fragment != null) {
            fragment.addImageViewInRecycleList(image, url, placeId);
        }
        display(image, url, placeId, false, callback);
        AppMethodBeat.o(15772);
    }

    public void displayInFragment(BaseFragment fragment, ImageView image, String url, int placeId,
                                  int broadcastType, int broadcastState, DisplayCallback callback) {
        AppMethodBeat.i(15774);
        if (fragment != null) {
            fragment.addImageViewInRecycleList(image, url, placeId);
        }

        display(image, url, placeId, broadcastType, broadcastState, false, callback);
        AppMethodBeat.o(15774);
        return;
    }

    public void display(ImageView image, String url, int placeId, boolean isLoadImmediately) {
        AppMethodBeat.i(15778);
        display(image, url, placeId, isLoadImmediately, null);
        AppMethodBeat.o(15778);
    }


    /**
     * load image
     *
     * @param image              image
     * @param url                url
     * @param placeholderResId   placeholder ID
     * @param isLoadImmediately
     * @param callback
     */
    public void display(ImageView image, String url, int placeholderResId, boolean isLoadImmediately,
                        DisplayCallback callback) {
        AppMethodBeat.i(15784);
        if (image == null) {
            AppMethodBeat.o(15784);
            return;
        }

        // Uses the view's current size as the target. Before layout both sides are 0, so the
        // Picasso path does not resize.
        int maxWidth = image.getWidth();
        int maxHeight = image.getHeight();
        display(image, url, placeholderResId, maxWidth, maxHeight, isLoadImmediately, callback);
        AppMethodBeat.o(15784);
    }

    public void display(ImageView image, String url, int placeholderResId, int targetWidth, int targetHeight, boolean isLoadImmediately, DisplayCallback callback) {
        AppMethodBeat.i(15897);

        display(image, url, placeholderResId, targetWidth, targetHeight, isLoadImmediately, callback, null);
        AppMethodBeat.o(15897);
    }

    /**
     * 显示图片到image中
     *
     * @param image              显示图片的ImageView
     * @param url                图片的url地址
     * @param placeholderResId   图片显示前的占位图
     * @param isLoadImmediately  是否永久保存到磁盘缓存
     * @param callback           加载完成的回调
     * @param targetHeight       图片显示的目标高度
     * @param targetWidth        图片显示的目标宽度
     * @param imageTransform     图片预处理
     */
    public void display(ImageView image, String url, int placeholderResId, int targetWidth, int targetHeight, boolean isLoadImmediately, DisplayCallback callback, ImageTransform imageTransform) {
        AppMethodBeat.i(15905);
        if (image == null) {
            AppMethodBeat.o(15905);
            return;
        }


        // With no URL, the placeholder is set directly. A placeholder of -1 means none, both here
        // and for the Picasso request below.
        if (TextUtils.isEmpty(url)) {
            if (placeholderResId != -1) {
                image.setImageDrawable(context.getResources().getDrawable(placeholderResId));
            }
            AppMethodBeat.o(15905);
            return;
        }

        // If the URL names an existing file, it is decoded here instead of through Picasso. Any
        // exception while checking or decoding is ignored, and the URL then falls through to
        // Picasso.
        try {
            File file = new File(url);
            if (file.exists()) {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inSampleSize = 1;
                // The first pass only fills outWidth and outHeight, with no pixels decoded.
                // calculateInSampleSize weighs those against the target size, and the second pass
                // decodes at that sample size in RGB_565.
                opts.inJustDecodeBounds = true;
                Bitmap tmpBitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
                int outHeight1 = opts.outHeight;
                int outWidth1 = opts.outWidth;
                opts.inSampleSize = BitmapUtil.calculateInSampleSize(opts, targetWidth, targetHeight);
                opts.inPreferredConfig = Bitmap.Config.RGB_565;
                opts.inJustDecodeBounds = false;
                tmpBitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
                // When the full decode returns null, the placeholder resource is shown instead.
                if (tmpBitmap != null) {
                    image.setImageBitmap(tmpBitmap);
                } else {
                    image.setImageResource(placeholderResId);
                }
                AppMethodBeat.o(15905);
                return;
            }
        } catch (Exception e) {

        }

        RequestCreator requestCreator = picasso.load(url);

        // RGB_565 uses two bytes per pixel, half of ARGB_8888, at the cost of dropping alpha.
        requestCreator.config(Bitmap.Config.RGB_565);

        // fade-in stays on unless the view's tag turns it off
        boolean disableFadeIn = false;
        // A tag holding false turns fade-in off, and a tag that is not a Boolean throws
        // ClassCastException.
        if (image.getTag(ResourceIds.img_load_istran) != null) {
            disableFadeIn = !(boolean) image.getTag(ResourceIds.img_load_istran);
        } else {
            disableFadeIn = false;
        }

        // A RoundedImageView never fades, whatever its tag says.
        if (disableFadeIn || image instanceof RoundedImageView) {
            requestCreator.noFade();
        }
        if (placeholderResId != -1) {
            requestCreator.placeholder(placeholderResId);
        }

        // Every request carries the same tag, so Picasso can pause, resume or cancel all of them
        // as a group.
        requestCreator.tag("ImageManager2");
        boolean isBlurred = isBlurred(image);

        // The blur settings are read from view tags, defaulting to lightness -50 and radius 40.
        // Any tag that is present must hold an Integer.
        if (isBlurred) {
            // grey lightness
            int hsl_l = image.getTag(ResourceIds.blur_lightness) == null ? -50 : (int) image.getTag(ResourceIds.blur_lightness);
            // blur radius
            int radius = image.getTag(ResourceIds.blur_radius) == null ? 40 : (int) image.getTag(ResourceIds.blur_radius);
            // The /blur suffix makes the key given to CustomTransformation differ from the plain
            // URL that ChainedTransformation receives.
            String customKey = url + "/blur";
            requestCreator.transform(new CustomTransformation(this, customKey, imageTransform, radius, hsl_l));
        } else {
            // Unblurred loads still go through ChainedTransformation, which receives the optional
            // imageTransform, possibly null, and the URL.
            requestCreator.transform(new ChainedTransformation(this, imageTransform, url));
        }

        // Resizing applies only when both target sides are positive. The crop follows the view's
        // scale type, and onlyScaleDown stops images smaller than the target from being enlarged.
        if (targetWidth > 0 && targetHeight > 0) {
            requestCreator.resize(targetWidth, targetHeight);
            ImageView.ScaleType scaleType = image.getScaleType();
            if (scaleType == ImageView.ScaleType.CENTER_CROP) {
                requestCreator.centerCrop();
            } else if (scaleType == ImageView.ScaleType.CENTER_INSIDE) {
                requestCreator.centerInside();
            }
            requestCreator.onlyScaleDown();
        }

        requestCreator.into(image, new ImageViewCallback(this, image, callback, url));
        AppMethodBeat.o(15905);
    }

    public void clearMemoryCache2() {
        AppMethodBeat.i(15908);
        // Only the in-memory bitmaps are dropped; the files in cacheDir stay until clearDiskCache
        // runs.
        if (memoryCache != null) memoryCache.clear();
        AppMethodBeat.o(15908);
    }


    /**
     * 将蒙层颜色添加到图片
     *
     * @param imageView 被添加蒙层的ImageView
     */
    public static void applyOverlay(ImageView imageView) {
        AppMethodBeat.i(15917);
        if (imageView == null) {
            AppMethodBeat.o(15917);
            return;
        }
        Object tag = imageView.getTag(ResourceIds.overlay_radius);
        // Without an Integer overlay_radius tag, the drawable is left unchanged.
        if (tag == null || !(tag instanceof Integer)) {
            AppMethodBeat.o(15917);
            return;
        }

        int radius = (int) tag;
        // The value is clamped to 0 to 100 and read as a percentage of black. For example, 40
        // gives (int)(0.4 * 255) = 102, a black layer of about 40% opacity drawn over the image.
        if (radius < 0) {
            radius = 0;
        }
        if (radius > 100) {
            radius = 100;
        }
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            drawable.setColorFilter(Color.argb((int) (radius / 100f * 255), 0, 0, 0), PorterDuff.Mode.SRC_OVER);
        }
        AppMethodBeat.o(15917);
    }


    /**
     * Read only by fetch2. A width or height of zero or less means no resize, and placeholderId
     * counts only when usePlaceholder is true.
     */
    public static class DisplayOptions {
        public int width;
        public int height;
        public boolean usePlaceholder;
        public int placeholderId;
    }


    public static interface DisplayCallback {

        /**
         * fetch2 calls this with a null bitmap when it gets an empty URL.
         */
        void onCompleteDisplay(String url, Bitmap bitmap);

    }

    /**
     * 图片预处理
     */
    public interface ImageTransform {

        /**
         * 唯一标识
         *
         * @return
         */
        String key();

        /**
         * 图片转换
         *
         * @param bitmap 源bitmap
         * @return 处理后的bitmap
         */
        Bitmap transfrom(Bitmap bitmap);
    }
}
