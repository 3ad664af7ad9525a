/*
 * Loads remote or local images into ImageViews, into notification and widget RemoteViews, or into
 * plain callbacks, through one process-wide Picasso instance whose network layer is an OkHttp
 * client with a 50 MB disk cache. from builds the singleton on first use. Most overloads funnel
 * into a few full-argument methods that set up a RequestCreator (size, scale, placeholder, fade,
 * blur or caller transformation) and hand it a target. All paths share two caches: Picasso's
 * LruCache in memory, keyed by request, and OkHttp's cache on disk, keyed by url, which the lookup
 * methods read back without going to the network. Tags on the ImageView steer the blur, fade and
 * overlay choices, reSetForProxy swaps the OkHttp client under the live Picasso, and release tears
 * the singleton down so the next from starts afresh.
 */
package com.sylador.ting.android.framework.smartdevice.manager;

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

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.sylador.ting.android.framework.BaseApplication;
import com.sylador.ting.android.framework.R;
import com.ximalaya.ting.android.xdeviceframework.fragment.BaseFragment;
import com.sylador.ting.android.framework.smartdevice.util.BaseUtil;
import com.sylador.ting.android.framework.smartdevice.util.BitmapUtils;
import com.sylador.ting.android.framework.smartdevice.util.Blur;
import com.sylador.ting.android.framework.smartdevice.util.MD5;
import com.sylador.ting.android.framework.smartdevice.util.StorageUtils;
import com.ximalaya.ting.android.xdeviceframework.util.ssl.CompatSslUtils;
import com.ximalaya.ting.android.xdeviceframework.view.RoundedImageView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;

import java.io.File;
import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

public class ImageManager {
    /**
     * Serves as the log tag and also as the Picasso request tag that pause and resume act on.
     */
    private static final String TAG = "ImageManager2";

    /**
     * Directory of OkHttp's disk cache, filled by initContext from StorageUtils and emptied by
     * clearSDCardCache; being static, it changes whenever initContext runs again, for instance
     * through reSetForProxy.
     */
    public static String DOWNLOAD_CACHE_DIR = "";

    /**
     * Set in the constructor and set to null only by release; the request-building methods
     * dereference it directly.
     */
    private Picasso picasso;
    private OkHttp3Downloader mOkHttpDownloader;
    // the served Picasso has no permanent disk cache: images stay in OkHttp's cache in DOWNLOAD_CACHE_DIR, read
    // back with FORCE_CACHE; the downloader calls through okClient so reSetForProxy can swap it
    private volatile OkHttpClient okClient;
    /**
     * Kept here so that getFromMemCache, put and clearMemoryCache can reach Picasso's memory
     * cache; its keys are Picasso request keys, not bare urls.
     */
    private com.squareup.picasso.LruCache memoryCache;
    /**
     * Volatile so that the double-checked locking in from never hands out a partly built instance.
     */
    private static volatile ImageManager mImageManager;
    /**
     * Application context used for resources, dp conversion and the blur helper; release sets it
     * to null.
     */
    private Context myapp;

    /**
     * Order matters: initContext sets myapp and DOWNLOAD_CACHE_DIR, which initOkClient and the
     * Picasso builder both read. The memory cache is sized from myapp, which falls back to the
     * application instance when the caller's context is null.
     */
    private ImageManager(Context context) {
        AppMethodBeat.i(25089);
        initContext(context);
        mOkHttpDownloader = null;
        okClient = initOkClient(null);
        // The Call.Factory cast selects the OkHttp3Downloader constructor that takes a factory,
        // and the lambda reads okClient afresh on every request instead of capturing one client.
        mOkHttpDownloader = new OkHttp3Downloader((okhttp3.Call.Factory) request -> okClient.newCall(request));
        // Build the Picasso instance.
        Picasso.Builder builder = new Picasso.Builder(myapp).memoryCache(memoryCache = new com.squareup.picasso.LruCache(calculateMemoryCacheSize(myapp)))
                .downloader(mOkHttpDownloader);
        picasso = builder.build();
        AppMethodBeat.o(25089);
    }


    /**
     * Darkens the shown drawable with a black colour filter whose strength comes from the Integer
     * overlay_radius tag, clamped to 0..100 percent. A tag of 40 gives alpha (int)(0.4 * 255) =
     * 102; a tag of 150 is clamped to 100 and gives 255, solid black. With no tag, a non-Integer
     * tag or no drawable, nothing changes.
     */
    public static void addOverlayIfNeed(ImageView imageView) {
        AppMethodBeat.i(25220);
        if (imageView == null) {
            AppMethodBeat.o(25220);
            return;
        }
        Object radiusObj = imageView.getTag(R.id.overlay_radius);
        if (radiusObj != null && radiusObj instanceof Integer) {
            int radius = (Integer) radiusObj;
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
        }
        AppMethodBeat.o(25220);
    }

    /**
     * Provide a reasonable default cache size for the given context. If available, a tenth of the
     * application's memory class is used, otherwise 4 MB.
     * The Unit is Bytes.
     *
     * @param context The application context.
     * @return The calculated cache size.
     */
    static int calculateMemoryCacheSize(Context context) {
        // A null context yields 0 bytes. The 1024L makes the product a long, so it cannot overflow
        // before the division; the int cast then truncates, so a 128 MB class gives 13,421,772
        // bytes.
        AppMethodBeat.i(25080);
        if (context == null) {
            AppMethodBeat.o(25080);
            return 0;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(
                Context.ACTIVITY_SERVICE);
        // Kept only when no ActivityManager is available. Otherwise a tenth of the memory class,
        // computed in bytes: a 256 MB memory class gives 26,843,545 bytes.
        int maxSize = 4 * 1024 * 1024;
        if (am != null) {
            maxSize = (int) (am.getMemoryClass() * 1024L * 1024 / 10);
        }
        AppMethodBeat.o(25080);
        return maxSize;
    }

    /**
     * Deletes each direct entry of DOWNLOAD_CACHE_DIR, the folder holding OkHttp's response cache;
     * File.delete leaves non-empty subdirectories in place, and failures are ignored. Bitmaps
     * already in the memory cache stay until clearMemoryCache runs.
     */
    public static void clearSDCardCache() {
        AppMethodBeat.i(25216);
        File curimg = new File(DOWNLOAD_CACHE_DIR);
        if (curimg.isDirectory()) {
            File[] files = curimg.listFiles();
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
        }
        AppMethodBeat.o(25216);
    }

    /**
     * Builds the singleton lazily with double-checked locking. The context matters only on the
     * first call, or on the first call after release; later calls ignore it. The try/catch only
     * closes the AppMethodBeat section before rethrowing any Throwable.
     */
    public static ImageManager from(Context context) {
        try {
            AppMethodBeat.i(25074);
            if (mImageManager == null) {
                synchronized (ImageManager.class) {
                    if (mImageManager == null) {
                        mImageManager = new ImageManager(context);
                    }
                }
            }
            ImageManager imageManager = mImageManager;
            AppMethodBeat.o(25074);
            return imageManager;
        } catch (Throwable th) {
            AppMethodBeat.o(25074);
            throw th;
        }
    }

    /**
     * Stores the application context rather than the given one, so the singleton does not keep an
     * Activity alive. When both the argument and BaseApplication.mAppInstance are null, it returns
     * early and DOWNLOAD_CACHE_DIR keeps its previous value.
     */
    private void initContext(Context mcontext) {
        AppMethodBeat.i(25082);
        if (mcontext != null) {
            myapp = mcontext.getApplicationContext();
        } else {
            myapp = BaseApplication.mAppInstance;
        }
        if (myapp == null) {
            AppMethodBeat.o(25082);
            return;
        }
        DOWNLOAD_CACHE_DIR = StorageUtils.getCurImagePath();
        AppMethodBeat.o(25082);
    }

    /**
     * Builds a new OkHttp client each time it is called. The client gets a 50 MB cache in
     * DOWNLOAD_CACHE_DIR, or in picasso-cache under the app cache dir when that path is empty,
     * plus the given proxy and the hostname verifier, socket factory and trust manager from
     * CompatSslUtils.
     */
    private OkHttpClient initOkClient(java.net.Proxy proxy) {
        AppMethodBeat.i(25100);
        File cacheDir = !TextUtils.isEmpty(DOWNLOAD_CACHE_DIR) ? new File(DOWNLOAD_CACHE_DIR) : new File(myapp.getCacheDir(), "picasso-cache");
        Logger.log("ImageManager : " + proxy);
        // Build an OkHttp Client.
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder()
                .cache(new okhttp3.Cache(cacheDir, 50L * 1024 * 1024));
        // A null proxy leaves OkHttp to its default ProxySelector; only reSetForProxy passes a
        // real one.
        okHttpBuilder.proxy(proxy);
        OkHttpClient mOkHttpClient = okHttpBuilder.hostnameVerifier(CompatSslUtils.getHostnameVerifier())
                .sslSocketFactory(CompatSslUtils.createSocketFactory(), CompatSslUtils.getTrustManager())
                .build();
        File local_file = new File(DOWNLOAD_CACHE_DIR);
        if (!local_file.exists()) {
            local_file.mkdirs();
        }
        AppMethodBeat.o(25100);
        return mOkHttpClient;
    }


    /**
     * Returns true only when the blur_image tag is Boolean.TRUE. A missing tag means false, and a
     * tag of any other type throws ClassCastException at the cast. displayImage and
     * getFromCacheAndDisk(ImageView, ...) both branch on this, so their keys stay in step.
     */
    public static boolean isBlurImageView(ImageView imageView) {
        AppMethodBeat.i(25218);
        if (imageView == null) {
            AppMethodBeat.o(25218);
            return false;
        }
        Object blurTag = imageView.getTag(R.id.blur_image);
        boolean isBlur;
        if (blurTag == null || !((Boolean) blurTag).booleanValue()) {
            isBlur = false;
        } else {
            isBlur = true;
        }
        AppMethodBeat.o(25218);
        return isBlur;
    }

    private void logToSD(HttpURLConnection httpURLConnection) {
        AppMethodBeat.i(25093);
        Map<String, List<String>> header = httpURLConnection.getRequestProperties();
        String info = "ImageManage.class header头 :";
        if (header.containsKey("Authorization")) {
            // the credential itself is not written to the log
            info = info + "Authorization:" + "***" + "   ";
        }
        if (header.containsKey("spid")) {
            info = info + "spid:" + header.get("spid") + "   ";
        }
        info = info + "是否使用了代理 " + httpURLConnection.usingProxy();//是否使用了代理
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String printInfo = format.format(new java.util.Date(System.currentTimeMillis())) + "     " + info;
        Logger.logToSd(printInfo);
        Logger.d(TAG, printInfo);
        AppMethodBeat.o(25093);
    }

    /**
     * Being static synchronized, it holds the same ImageManager.class monitor as the creation
     * block in from, so the two cannot interleave. It shuts down Picasso and the downloader, drops
     * the context and clears the singleton, so the next from builds a new instance with an empty
     * memory cache and a new OkHttp client.
     */
    public static synchronized void release() {
        AppMethodBeat.i(25078);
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
        AppMethodBeat.o(25078);
    }

    /**
     * Empties only Picasso's memory cache. OkHttp's disk cache is untouched, so a later display of
     * the same url may still be served from disk.
     */
    public void clearMemoryCache() {
        AppMethodBeat.i(25213);
        if (memoryCache != null) memoryCache.clear();
        AppMethodBeat.o(25213);
    }

    /**
     * Evicts a url from both cache layers. picasso.invalidate drops the memory entries whose keys
     * begin with this url; then the walk over okClient.cache().urls() removes, through
     * Iterator.remove, each disk entry whose stored url string equals it exactly. An IOException
     * from the cache ends the walk silently, and nothing is done once release has cleared picasso.
     */
    public void deleteBitmapFromDownloadCache(String url) {
        AppMethodBeat.i(25229);
        if (picasso != null) {
            picasso.invalidate(url);
            try {
                for (java.util.Iterator<String> it = okClient.cache().urls(); it.hasNext(); ) if (url.equals(it.next())) it.remove();
            } catch (java.io.IOException ignored) {
            }
        }
        AppMethodBeat.o(25229);
    }

    /**
     * Shortest ImageView overload: it passes no callback, and the view's current width and height
     * set the size.
     */
    public void displayImage(ImageView imageView, String url, int defalutResId) {
        AppMethodBeat.i(25168);
        displayImage(imageView, url, defalutResId, false);
        AppMethodBeat.o(25168);
    }

    /**
     * Prefetches with no options and no callback, so its only effect is to fill the caches.
     */
    public void downLoadBitmap(String url) {
        AppMethodBeat.i(25117);
        downloadBitmap(url, null);
        AppMethodBeat.o(25117);
    }

    public void downloadBitmap(String url, DisplayCallback displayCallback) {
        AppMethodBeat.i(25120);
        downloadBitmap(url, null, displayCallback);
        AppMethodBeat.o(25120);
    }

    /**
     * Looks in the memory cache under the key exactly as given, which matches entries stored with
     * put or keys built the way Picasso builds them. On a miss it asks OkHttp's disk cache,
     * treating the key as a url. It runs synchronously and returns null for an empty key or when
     * both caches miss.
     */
    public Bitmap getFromCacheAndDisk(String key) {
        AppMethodBeat.i(25108);
        if (TextUtils.isEmpty(key)) {
            AppMethodBeat.o(25108);
            return null;
        }
        Bitmap bitmap = getFromMemCache(key);
        if (bitmap == null) {
            bitmap = getFromPermanentDiskCache(key);
        }
        AppMethodBeat.o(25108);
        return bitmap;
    }

    /**
     * Memory only, with no disk or network access; the key must be the exact string the bitmap was
     * stored under.
     */
    public Bitmap getFromMemCache(String key) {
        AppMethodBeat.i(25105);
        Bitmap bitmap = memoryCache == null ? null : memoryCache.get(key);
        AppMethodBeat.o(25105);
        return bitmap;
    }

    /**
     * Disk-only lookup through getFromPermanentDiskCache. It returns null for an empty url, and
     * also once release has cleared picasso, even though the lookup itself only uses okClient.
     */
    public Bitmap loadBitmapFromDownLoadCache(String url) {
        AppMethodBeat.i(25226);
        if (TextUtils.isEmpty(url)) {
            AppMethodBeat.o(25226);
            return null;
        }
        if (picasso != null) {
            Bitmap bitmap = getFromPermanentDiskCache(url);
            AppMethodBeat.o(25226);
            return bitmap;
        }
        AppMethodBeat.o(25226);
        return null;
    }

    /** An image that OkHttp's cache holds for this url, without going to the network; null if none. */
    private Bitmap getFromPermanentDiskCache(String url) {
        // With FORCE_CACHE, OkHttp answers from its cache or with an unsuccessful 504, never from
        // the network, so a miss becomes null. The call blocks the caller's thread, and
        // try-with-resources closes the response after decoding. A malformed url makes
        // Request.Builder throw IllegalArgumentException, which the catch also turns into null.
        try (okhttp3.Response response = okClient.newCall(new okhttp3.Request.Builder().url(url)
                .cacheControl(okhttp3.CacheControl.FORCE_CACHE).build()).execute()) {
            return response.isSuccessful() && response.body() != null ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 暂停tag为ImageManager2的Task
     */
    public void pause() {
        AppMethodBeat.i(25222);
        // Only requests built with creator.tag(TAG) are held, which means the ImageView and
        // RemoteViews display paths; downloadBitmap requests carry no tag and keep running.
        picasso.pauseTag(TAG);
        AppMethodBeat.o(25222);
    }

    /**
     * Stores the bitmap under the caller's key in the shared LruCache. The entry counts against
     * the byte limit derived from the memory class, and Picasso's own loads can evict it.
     */
    public void put(String key, Bitmap bitmap) {
        AppMethodBeat.i(25103);
        if (key == null || bitmap == null) {
            AppMethodBeat.o(25103);
            return;
        }
        memoryCache.set(key, bitmap);
        AppMethodBeat.o(25103);
    }

    /**
     * Re-runs initContext, which may change DOWNLOAD_CACHE_DIR, and then installs a new client
     * that uses the proxy. Picasso, its memory cache and calls already made on the old client stay
     * as they are; only later downloads go through the new client.
     */
    public void reSetForProxy(Context myapp, java.net.Proxy proxy) {
        AppMethodBeat.i(25083);
        initContext(myapp);
        okClient = initOkClient(proxy);
        AppMethodBeat.o(25083);
    }


    /**
     * 恢复tag为ImageManager2的Task
     */
    public void resume() {
        AppMethodBeat.i(25223);
        // Until this runs, newly submitted requests tagged TAG also wait.
        picasso.resumeTag(TAG);
        AppMethodBeat.o(25223);
    }

    /**
     * Joins the result of MD5.md5(url) with whatever follows the url's last dot, leaving out the
     * dot: a url ending in "/cover.jpg" gives the hash followed by "jpg". A url with no dot gives
     * null.
     */
    public String urlToFileName(String url) {
        AppMethodBeat.i(25233);
        int n = url.lastIndexOf('.');
        if (n == -1) {
            AppMethodBeat.o(25233);
            return null;
        }
        String newName = MD5.md5(url) + url.substring(n + 1);
        AppMethodBeat.o(25233);
        return newName;
    }

    /**
     * Registers the view with the fragment through addImageViewInRecycleList before loading; a
     * null fragment skips only that step.
     */
    public void displayImage(BaseFragment fg, ImageView imageView, String url, int defaultResId) {
        AppMethodBeat.i(25171);
        if (fg != null) {
            fg.addImageViewInRecycleList(imageView, url, defaultResId);
        }
        displayImage(imageView, url, defaultResId, false);
        AppMethodBeat.o(25171);
    }

    /**
     * Passes savePermanent through to the four-argument downloadBitmap, with no Options.
     */
    public void downloadBitmap(String url, DisplayCallback displayCallback, boolean savePermanent) {
        AppMethodBeat.i(25122);
        downloadBitmap(url, null, displayCallback, savePermanent);
        AppMethodBeat.o(25122);
    }

    /**
     * Sets the trailing flag to true before delegating.
     */
    public void downloadBitmap(String url, Options opt, DisplayCallback displayCallback) {
        AppMethodBeat.i(25128);
        downloadBitmap(url, opt, displayCallback, true);
        AppMethodBeat.o(25128);
    }

    /**
     * Works like the fragment overload above, but also puts filePath in the view's content
     * description; the image still loads from url. imageView must be non-null here, since its
     * content description is set before any check.
     */
    public void displayImage(BaseFragment fg, String filePath, ImageView imageView, String url, int defaultResId) {
        AppMethodBeat.i(25173);
        if (fg != null) {
            fg.addImageViewInRecycleList(imageView, url, defaultResId);
        }
        imageView.setContentDescription(filePath);
        displayImage(imageView, url, defaultResId, false);
        AppMethodBeat.o(25173);
    }

    /**
     * Rebuilds the request displayImage would make and looks its bitmap up in the memory cache
     * under the key Picasso gives that request: the url, the size, the crop and the transform
     * key, each ended by a newline. Any change to blur key, resize or scale handling there must
     * be mirrored here. OkHttp's disk cache keeps the download under the bare url. imageView
     * must be non-null.
     */
    public Bitmap getFromCacheAndDisk(ImageView imageView, final String url, final int width, final int height) {
        AppMethodBeat.i(25115);
        if (TextUtils.isEmpty(url)) {
            AppMethodBeat.o(25115);
            return null;
        }
        // Builds the same RequestCreator that displayImage would but never submits it; the noFade
        // and tag calls do not affect the key.
        RequestCreator creator = picasso.load(url);
        if (imageView.getTag(R.id.img_load_istran) != null) {
            boolean isUseFedefault = (boolean) (imageView.getTag(R.id.img_load_istran));
            if (!isUseFedefault) {
                creator.noFade();
            }
        }
        if (imageView instanceof RoundedImageView) {
            creator.noFade();
        }
        creator.tag(TAG);
        String transformKey = url;
        //针对模糊图片的加载
        if (isBlurImageView(imageView)) {
            // The lightness and the fixed radius only feed a transform that never runs here. Only
            // key() reaches the cache key, and it matches displayImage's url + "/blur" whatever
            // blur_radius tag is set.
            int lightness = imageView.getTag(R.id.blur_lightness) == null ? -50 : (int) (imageView.getTag(R.id.blur_lightness));
            final int int_radius = 40;
            final String key = url + "/blur";
            transformKey = key;
            creator.transform(new com.squareup.picasso.Transformation() {
                @Override
                public String key() {
                    return key;
                }

                @Override
                public Bitmap transform(Bitmap source) {
                    AppMethodBeat.i(24840);
                    Bitmap blurBitmap = Blur.fastBlur(myapp, source, int_radius, lightness == 0 ? -50 : lightness);
                    if (blurBitmap != null && blurBitmap != source) {
                        source.recycle();
                        AppMethodBeat.o(24840);
                        return blurBitmap;
                    } else {
                        AppMethodBeat.o(24840);
                        return source;
                    }
                }
            });
        } else {
            // Mirrors displayImage's non-blur branch for calls without a caller Transformation.
            // When displayImage was given one, it keyed by that Transformation's key() instead, so
            // this lookup misses.
            creator.transform(new com.squareup.picasso.Transformation() {
                @Override
                public String key() {
                    return url;
                }

                @Override
                public Bitmap transform(Bitmap source) {
                    return source;
                }
            });
        }
        // For url u, a size of 200x100 and CENTER_CROP without blur, the key is
        // "u\nresize:200x100\ncenterCrop:17\nu\n", where 17 is Gravity.CENTER; with no positive
        // size it is just "u\nu\n".
        StringBuilder requestKey = new StringBuilder(url).append('\n');
        if (width > 0 && height > 0) {
            creator.resize(width, height);
            requestKey.append("resize:").append(width).append('x').append(height).append('\n');
            ImageView.ScaleType scaleType = imageView.getScaleType();
            if (scaleType == ImageView.ScaleType.CENTER_CROP) {
                creator.centerCrop();
                requestKey.append("centerCrop:").append(android.view.Gravity.CENTER).append('\n');
            } else if (scaleType == ImageView.ScaleType.CENTER_INSIDE) {
                creator.centerInside();
                requestKey.append("centerInside").append('\n');
            }
            creator.onlyScaleDown();
        }
        requestKey.append(transformKey).append('\n');
        Bitmap bitmap = getFromMemCache(requestKey.toString());
        if (bitmap == null) {
            // On a memory miss, OkHttp's copy under the bare url is decoded without resize, crop
            // or blur, so it can differ from what displayImage showed.
            bitmap = getFromPermanentDiskCache(url);
        }
        AppMethodBeat.o(25115);
        return bitmap;
    }

    /**
     * Loads into a callback target at HIGH priority. displayCallback gets the bitmap on success
     * and null on error; for an empty url it gets null at once, before any request. Options resize
     * only when both sizes are positive, and their placeholder applies when noPlaceholder is false
     * and the id is positive. No TAG is set, so pause does not hold these requests.
     */
    public void downloadBitmap(final String url, Options opt, final DisplayCallback displayCallback, boolean sava_s) {
        AppMethodBeat.i(25160);
        if (TextUtils.isEmpty(url)) {
            if (displayCallback != null) {
                displayCallback.onCompleteDisplay(url, null);
            }
            AppMethodBeat.o(25160);
            return;
        }
        RequestCreator creator = picasso.load(url);
        if (opt != null) {
            if (opt.targetWidth > 0 && opt.targetHeight > 0) {
                creator.resize(opt.targetWidth, opt.targetHeight);
            }
            if (!opt.noPlaceholder && opt.placeholder > 0) {
                creator.placeholder(opt.placeholder);
            }
        }
        creator.priority(Picasso.Priority.HIGH).into(ImageCallback.keep(
                new ImageCallback() {
                    @Override
                    public void onError() {
                        AppMethodBeat.i(24862);
                        if (displayCallback != null) {
                            displayCallback.onCompleteDisplay(url, null);
                        }
                        AppMethodBeat.o(24862);
                    }

                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        AppMethodBeat.i(24861);
                        if (displayCallback != null) {
                            displayCallback.onCompleteDisplay(url, bitmap);
                        }
                        AppMethodBeat.o(24861);
                    }
                }));
        AppMethodBeat.o(25160);
    }

    /**
     * Passes no savePermanent flag, and the view's own size sets the size.
     */
    public void displayImage(ImageView imageView, String url, int defalutResId, DisplayCallback displayCallback) {
        AppMethodBeat.i(25174);
        displayImage(imageView, url, defalutResId, false, displayCallback);
        AppMethodBeat.o(25174);
    }

    /**
     * Here filePath is the load source and reaches displayImage as its url.
     */
    public void displayImage(BaseFragment fg, ImageView imageView, String filePath, int defaultResId, DisplayCallback displayCallback) {
        AppMethodBeat.i(25176);
        if (fg != null) {
            fg.addImageViewInRecycleList(imageView, filePath, defaultResId);
        }
        displayImage(imageView, filePath, defaultResId, false, displayCallback);
        AppMethodBeat.o(25176);
    }

    /**
     * Explicit width and height replace the view's measured size, both for Picasso resizing and
     * for sampling local files.
     */
    public void displayImage(BaseFragment baseFragment, ImageView imageView, String filePath, int defaultResId, int width, int height, DisplayCallback displayCallback) {
        AppMethodBeat.i(25178);
        if (baseFragment != null) {
            baseFragment.addImageViewInRecycleList(imageView, filePath, defaultResId);
        }
        displayImage(imageView, filePath, defaultResId, width, height, false, displayCallback);
        AppMethodBeat.o(25178);
    }

    /**
     * Passes a null callback, so nothing is reported when loading ends.
     */
    public void displayImage(ImageView imageView, String filePath, int defalutResId, boolean savePermanent) {
        AppMethodBeat.i(25180);
        displayImage(imageView, filePath, defalutResId, savePermanent, (DisplayCallback) null);
        AppMethodBeat.o(25180);
    }

    /**
     * Delegates to the Transformation overload, whose empty-url case returns without calling
     * displayCallback.
     */
    public void downloadBitmap(String url, Options opt, DisplayCallback displayCallback, Transformation transformation) {
        AppMethodBeat.i(25163);
        downloadBitmap(url, opt, true, displayCallback, transformation);
        AppMethodBeat.o(25163);
    }

    /**
     * Registers with the fragment, as the other fragment overloads do, and then loads with no
     * callback.
     */
    public void displayImage(BaseFragment fg, ImageView imageView, String filePath, int defalutResId, boolean savePermanent) {
        AppMethodBeat.i(25195);
        if (fg != null) {
            fg.addImageViewInRecycleList(imageView, filePath, defalutResId);
        }
        displayImage(imageView, filePath, defalutResId, savePermanent, (DisplayCallback) null);
        AppMethodBeat.o(25195);
    }

    /**
     * Wraps the caller's Transformation in a Picasso one, so its key() becomes part of the
     * memory-cache key and two transformations with the same key share cached output. The request
     * uses default priority, no TAG and no placeholder, and an empty url returns without any
     * callback.
     */
    public void downloadBitmap(final String url, Options opt, boolean sava_s, final DisplayCallback displayCallback, final Transformation transformation) {
        AppMethodBeat.i(25166);
        if (TextUtils.isEmpty(url)) {
            AppMethodBeat.o(25166);
            return;
        }

        RequestCreator creator = picasso.load(url);
        if (opt != null && opt.targetWidth > 0 && opt.targetHeight > 0) {
            creator.resize(opt.targetWidth, opt.targetHeight);
        }
        if (transformation != null) {
            creator.transform(new com.squareup.picasso.Transformation() {
                @Override
                public String key() {
                    AppMethodBeat.i(24868);
                    String key = transformation.key();
                    AppMethodBeat.o(24868);
                    return key;
                }

                @Override
                public Bitmap transform(Bitmap source) {
                    AppMethodBeat.i(24865);
                    Bitmap bt = transformation.transfrom(source);
                    AppMethodBeat.o(24865);
                    return bt;
                }
            });
        }
        creator.into(ImageCallback.keep(
                new ImageCallback() {
                    @Override
                    public void onError() {
                        AppMethodBeat.i(24986);
                        if (displayCallback != null) {
                            displayCallback.onCompleteDisplay(url, null);
                        }
                        AppMethodBeat.o(24986);
                    }

                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        AppMethodBeat.i(24981);
                        if (displayCallback != null) {
                            displayCallback.onCompleteDisplay(url, bitmap);
                        }
                        AppMethodBeat.o(24981);
                    }
                }));
        AppMethodBeat.o(25166);
    }

    /**
     * Takes the size from the view's current getWidth and getHeight; before layout both are 0,
     * which turns off resizing in the full overload.
     */
    public void displayImage(ImageView imageView, String url, int defalutResId, boolean savePermanent, DisplayCallback displayCallback) {
        AppMethodBeat.i(25197);
        if (imageView == null) {
            AppMethodBeat.o(25197);
            return;
        }
        displayImage(imageView, url, defalutResId, imageView.getWidth(), imageView.getHeight(), savePermanent, displayCallback);
        AppMethodBeat.o(25197);
    }

    /**
     * Explicit size, with no callback and no Transformation.
     */
    public void displayImage(ImageView imageView, String url, int defalutResId, int width, int height) {
        AppMethodBeat.i(25200);
        displayImage(imageView, url, defalutResId, width, height, false);
        AppMethodBeat.o(25200);
    }

    public void displayImage(RoundedImageView imageView,String url, int defalutResId, int width){

    }

    /**
     * The caller's Transformation runs alone, or before the blur when the view is tagged for blur,
     * and its key replaces the url in the transform key.
     */
    public void displayImage(ImageView imageView, String url, int defalutResId, int width, int height, DisplayCallback displayCallback, Transformation transformation) {
        AppMethodBeat.i(25202);
        displayImage(imageView, url, defalutResId, width, height, false, displayCallback, transformation);
        AppMethodBeat.o(25202);
    }

    /**
     * Loads into a RemoteViews image for app widgets: Picasso sets the result on viewId and
     * updates the widgets listed in imageViewId. An empty url sets defalutResId directly when it
     * is non-zero, and there is no placeholder while loading.
     */
    public void displayImage(RemoteViews mContentView, int viewId, String url, int defalutResId, final int width, final int height, final int radius, int[] imageViewId) {
        AppMethodBeat.i(25203);
        if (mContentView == null) {
            AppMethodBeat.o(25203);
            return;
        }
        if (TextUtils.isEmpty(url)) {
            if (defalutResId != 0) {
                mContentView.setImageViewResource(viewId, defalutResId);
            }
            AppMethodBeat.o(25203);
            return;
        }
        RequestCreator creator = picasso.load(url);
        if (width > 0 && height > 0) {
            creator.resize(width, height);
        } else {
            // Without a positive width and height the bitmap is sized to 120dp square.
            creator.resize(BaseUtil.dp2px(myapp, 120), BaseUtil.dp2px(myapp, 120));
        }
        creator.tag(TAG);
        if (0 != radius) {
            // A non-zero radius rounds the corners through BitmapUtils, with the url alone as the
            // transform key.
            creator.transform(new com.squareup.picasso.Transformation() {
                @Override
                public Bitmap transform(Bitmap source) {
                    AppMethodBeat.i(24998);
                    Bitmap blurBitmap = BitmapUtils.getRoundCornerBitmap(source, radius);
                    // Picasso requires a transformation that returns a new bitmap to recycle its
                    // source. When the helper returns the source itself or null, the source is
                    // passed on unchanged.
                    if (blurBitmap != null && blurBitmap != source) {
                        source.recycle();
                        AppMethodBeat.o(24998);
                        return blurBitmap;
                    } else {
                        AppMethodBeat.o(24998);
                        return source;
                    }
                }

                @Override
                public String key() {
                    return url == null ? "" : url;
                }
            });
        }
        creator.into(mContentView, viewId, imageViewId);
        AppMethodBeat.o(25203);
    }

    /**
     * Notification variant: it applies no resize, so the full decoded image goes into the
     * RemoteViews, and once the image is loaded Picasso re-posts notification under
     * notificationId.
     */
    public void displayImage(RemoteViews mContentView, int viewId, String url, int defalutResId, final int radius, final int notificationId, Notification notification) {
        AppMethodBeat.i(25204);
        if (mContentView == null) {
            AppMethodBeat.o(25204);
            return;
        }
        if (TextUtils.isEmpty(url)) {
            if (defalutResId != 0) {
                mContentView.setImageViewResource(viewId, defalutResId);
            }
            AppMethodBeat.o(25204);
            return;
        }
        RequestCreator creator = picasso.load(url);
        creator.tag(TAG);
        if (0 != radius) {
            creator.transform(new com.squareup.picasso.Transformation() {
                @Override
                public Bitmap transform(Bitmap source) {
                    AppMethodBeat.i(25012);
                    Bitmap blurBitmap = BitmapUtils.getRoundCornerBitmap(source, radius);
                    if (blurBitmap != null && blurBitmap != source) {
                        source.recycle();
                        AppMethodBeat.o(25012);
                        return blurBitmap;
                    } else {
                        AppMethodBeat.o(25012);
                        return source;
                    }
                }

                @Override
                public String key() {
                    return url == null ? "" : url;
                }
            });
        }
        creator.into(mContentView, viewId, notificationId, notification);
        AppMethodBeat.o(25204);
    }

    /**
     * Passes no radius and a zero size, so the image is resized to 120dp square.
     */
    public void displayImage(RemoteViews mContentView, int viewId, String url, int defalutResId, int[] imageViewId) {
        AppMethodBeat.i(25205);
        displayImage(mContentView, viewId, url, defalutResId, 0, 0, 0, imageViewId);
        AppMethodBeat.o(25205);
    }

    public void displayImage(ImageView imageView, String url, int defalutResId, int width, int height, boolean savePermanent) {
        AppMethodBeat.i(25206);
        displayImage(imageView, url, defalutResId, width, height, savePermanent, (DisplayCallback) null);
        AppMethodBeat.o(25206);
    }

    /**
     * Passes a null Transformation to the full overload below.
     */
    public void displayImage(ImageView imageView, String url, int defalutResId, int width, int height, boolean savePermanent, DisplayCallback displayCallback) {
        AppMethodBeat.i(25208);
        displayImage(imageView, url, defalutResId, width, height, savePermanent, displayCallback, null);
        AppMethodBeat.o(25208);
    }

    public void displayImage(final ImageView imageView, final String url, final int defalutResId, final
    int width, final int height, final boolean savePermanent, final DisplayCallback displayCallback, final Transformation transformation) {
        AppMethodBeat.i(25211);
        if (imageView == null) {
            AppMethodBeat.o(25211);
            return;
        }
        // An empty url shows defalutResId at once, with -1 meaning none, and no callback fires.
        if (TextUtils.isEmpty(url)) {
            if (defalutResId != -1) {
                imageView.setImageDrawable(myapp.getResources().getDrawable(defalutResId));
            }
            AppMethodBeat.o(25211);
            return;
        }
        try {
            // A url that names an existing file is decoded here without Picasso: first for bounds
            // only, then with inSampleSize from BitmapUtils for the requested size and with
            // RGB_565. This path applies no blur, transformation or overlay and never calls
            // displayCallback; a failed decode shows defalutResId.
            File file = new File(url);
            if (file.exists()) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 1;// 图片长、宽各缩小的倍数
                options.inJustDecodeBounds = true;
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                options.inSampleSize = BitmapUtils.calculateInSampleSize(options, width, height);
                int originalHeight = options.outHeight;
                int originalWidth = options.outWidth;
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                options.inJustDecodeBounds = false;
                bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                } else {
                    imageView.setImageResource(defalutResId);
                }
                AppMethodBeat.o(25211);
                return;
            }
        } catch (Exception e) {
            // fall back to loading through Picasso
        }
        RequestCreator creator = picasso.load(url);
        // RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888, halving memory, and drops
        // alpha.
        creator.config(Bitmap.Config.RGB_565);
        boolean isUseFedefault = true;
        // The img_load_istran tag must be a Boolean, and false turns the fade-in off; a
        // RoundedImageView never fades.
        if (imageView.getTag(R.id.img_load_istran) != null) {
            isUseFedefault = (boolean) (imageView.getTag(R.id.img_load_istran));
        }
        if (!isUseFedefault) {
            creator.noFade();
        }

        if (imageView instanceof RoundedImageView) {
            creator.noFade();
        }
        if (defalutResId != -1) {
            creator.placeholder(defalutResId);
        }
        // The tag lets pause and resume hold or release this request.
        creator.tag(TAG);
        //针对模糊图片的加载
        if (isBlurImageView(imageView)) {
            // The tag defaults are lightness -50 and radius 40, and a lightness of 0 is also
            // replaced by -50 inside transform. The key ignores radius, lightness and the caller's
            // Transformation, and getFromCacheAndDisk relies on it staying url + "/blur".
            int lightness = imageView.getTag(R.id.blur_lightness) == null ? -50 : (int) (imageView.getTag(R.id.blur_lightness));
            int radius = imageView.getTag(R.id.blur_radius) == null ? 40 : (int) (imageView.getTag(R.id.blur_radius));
            final int int_radius = radius;
            final int int_lightness = lightness;
            final String key = url + "/blur";
            creator.transform(new com.squareup.picasso.Transformation() {
                @Override
                public String key() {
                    return key;
                }

                @Override
                public Bitmap transform(Bitmap source) {
                    AppMethodBeat.i(25027);
                    // The caller's Transformation runs first, so the blur is applied to its
                    // output.
                    if (transformation != null) {
                        source = transformation.transfrom(source);
                    }
                    Bitmap blurBitmap = Blur.fastBlur(myapp, source, int_radius, int_lightness == 0 ? -50 : int_lightness);
                    if (blurBitmap != null && blurBitmap != source) {
                        source.recycle();
                        AppMethodBeat.o(25027);
                        return blurBitmap;
                    }
                    AppMethodBeat.o(25027);
                    return source;
                }
            });
        } else {
            // A transform is always added, even without a caller Transformation, so the request
            // key always ends with a transform line; getFromCacheAndDisk builds its key on that.
            creator.transform(new com.squareup.picasso.Transformation() {
                @Override
                public String key() {
                    AppMethodBeat.i(25035);
                    String key = url;
                    if (transformation != null) {
                        key = transformation.key();
                    }
                    AppMethodBeat.o(25035);
                    return key;
                }

                @Override
                public Bitmap transform(Bitmap source) {
                    AppMethodBeat.i(25033);
                    Bitmap result = source;
                    if (transformation != null) {
                        result = transformation.transfrom(source);
                    }
                    AppMethodBeat.o(25033);
                    return result;
                }
            });
        }

        // Resizing happens only when both sides are positive. CENTER_CROP and CENTER_INSIDE keep
        // the aspect ratio, while any other scale type stretches to exactly width x height.
        // onlyScaleDown keeps images already smaller than the target at their own size.
        if (width > 0 && height > 0) {
            creator.resize(width, height);
            ImageView.ScaleType scaleType = imageView.getScaleType();
            if (scaleType == ImageView.ScaleType.CENTER_CROP) {
                creator.centerCrop();
            } else if (scaleType == ImageView.ScaleType.CENTER_INSIDE) {
                creator.centerInside();
            }
            creator.onlyScaleDown();
        }
        // onSuccess applies the overlay tag to the freshly set drawable before reporting; onError
        // reports a null bitmap.
        creator.into(imageView, new ImageCallback(imageView) {
            @Override
            public void onSuccess(Bitmap bitmap) {
                AppMethodBeat.i(24853);
                addOverlayIfNeed(imageView);
                if (displayCallback != null) {
                    displayCallback.onCompleteDisplay(url, bitmap);
                }
                AppMethodBeat.o(24853);
            }

            @Override
            public void onError() {
                AppMethodBeat.i(24855);
                if (displayCallback != null) {
                    displayCallback.onCompleteDisplay(url, null);
                }
                AppMethodBeat.o(24855);
            }
        });
        AppMethodBeat.o(25211);
    }

    /**
     * Receives the requested url with the bitmap, or with null on failure. For an empty url it is
     * called only by the four-argument downloadBitmap.
     */
    public interface DisplayCallback {
        void onCompleteDisplay(String url, Bitmap bitmap);
    }

    /**
     * A caller-supplied bitmap step. key() goes into Picasso's memory-cache key, so it must differ
     * whenever the output of transfrom would; in the display paths it runs before the blur.
     */
    public interface Transformation {
        Bitmap transfrom(Bitmap bitmap);

        String key();
    }

    /**
     * Sizing and placeholder settings read by downloadBitmap. targetWidth and targetHeight apply
     * only when both are positive, and placeholder applies only in the overload without a
     * Transformation, only when it is positive and noPlaceholder is false.
     */
    public static class Options {
        public int targetWidth;
        public int targetHeight;
        public int placeholder;
        public int errorResId;
        public boolean fadeAlways;
        public boolean noPlaceholder = false;
    }
}
