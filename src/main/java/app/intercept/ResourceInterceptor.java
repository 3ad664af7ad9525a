/*
 * Serves a local file in place of a URL request. The URL is looked up in the resource cache map
 * and checked against the configured PathChecker and its bundle. When a local file exists and a
 * MIME type is set, it is returned as a ResourceStream over that file. Every other outcome,
 * including any exception, yields null. Along the way a CacheFinishTask is posted for each found
 * entry, hits and misses go to ApmMonitor, and a missing file triggers a fresh download.
 */
package app.intercept;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;

import app.bundle.manager.BundleManager;
import app.cache.download.CacheFinishTask;
import app.cache.download.ResetFailCountCallback;
import app.cache.download.ResourceCacheManager;
import app.cache.model.ResourceFile;
import app.cache.model.ResourceItem;
import app.cache.model.ResourceStream;
import app.log3.LogManager;
import app.offline.OfflineManager;
import app.bundle.api.PathChecker;

import com.ximalaya.android.resource.offline.apm.ApmMonitor;
import com.ximalaya.android.resource.offline.apm.HitReporter;
import com.ximalaya.android.resource.offline.download.DownloadManager;
import com.ximalaya.android.resource.offline.utils.LibraryFileUtils;
import com.ximalaya.android.resource.offline.utils.OfflineLogger;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.File;
import java.io.FileInputStream;

public class ResourceInterceptor {
    private static final String TAG;

    static {
        AppMethodBeat.i(54135);
        TAG = ResourceInterceptor.class.getSimpleName();
        AppMethodBeat.o(54135);
    }

    /**
     * Rejects null or empty URLs before any lookup. The result is either null or an open stream
     * that the caller must close.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static ResourceStream intercept(String url) {
        AppMethodBeat.i(54131);
        ResourceStream stream = null;
        if (!TextUtils.isEmpty(url)) {
            stream = doIntercept(url);
        }

        AppMethodBeat.o(54131);
        return stream;
    }

    public static ResourceStream doIntercept(String url) {
        AppMethodBeat.i(54134);

        try {
            if (!TextUtils.isEmpty(url)) {
                LogManager.getInstance().log("开始拦截：" + url);
                PathChecker checker = OfflineManager.getLogger();
                ResourceFile resourceFile = null;
                // With no PathChecker configured, the cache is not consulted at all: resourceFile
                // stays null and the URL is not intercepted.
                if (checker != null) {
                    resourceFile = ResourceCacheManager.InstanceHolder.getInstance().cacheMap.get(url);
                    if (resourceFile == null) {
                        // The lookup uses the full URL string as its key, so any difference in the
                        // URL text is a miss, reported with code 1.
                        ApmMonitor.getInstance().reportMiss(1, url);
                    } else if (!resourceFile.preload && !checker.check(url)) {
                        resourceFile = null;
                    } else {
                        ResourceItem bundle;
                        // Preloaded files resolve their bundle through getLocalBundle and others
                        // through getBundle, both keyed by the parent directory name.
                        if (resourceFile.preload) {
                            bundle = BundleManager.SingletonHolder.getInstance().getLocalBundle(resourceFile.parent.getName());
                        } else {
                            bundle = BundleManager.SingletonHolder.getInstance().getBundle(resourceFile.parent.getName());
                        }

                        ResourceCacheManager cacheManager = ResourceCacheManager.InstanceHolder.getInstance();
                        // Posted for each cache hit before bundle validity is known, so it runs
                        // even when the request ends up not intercepted.
                        cacheManager.post(new CacheFinishTask(cacheManager, resourceFile));
                        if (bundle != null && bundle.valid) {
                            String filePath = resourceFile.getFilePath();
                            boolean fileExists;
                            if (!TextUtils.isEmpty(filePath) && (new File(filePath)).exists()) {
                                fileExists = true;
                            } else {
                                fileExists = false;
                            }

                            if (fileExists) {
                                ApmMonitor monitor = ApmMonitor.getInstance();
                                String dirName = bundle.getDirName();
                                monitor.handler.post(new HitReporter(monitor, url, dirName));
                            } else {
                                // Local file is missing: report the miss and download it again
                                ApmMonitor.getInstance().reportMiss(2, url);
                                ResourceCacheManager downloadCacheManager = ResourceCacheManager.InstanceHolder.getInstance();
                                // The callback gets the same cache manager and file. Clearing
                                // resourceFile makes this request fall through to a null result.
                                DownloadManager.getInstance().download(resourceFile, new ResetFailCountCallback(downloadCacheManager, resourceFile));
                                resourceFile = null;
                            }
                        } else {
                            resourceFile = null;
                        }
                    }
                }

                // An entry without a MIME type is never served. The path is checked again below
                // and must name a regular file, not just any existing path.
                if (resourceFile != null && !TextUtils.isEmpty(resourceFile.mimeType)) {
                    String filePath = resourceFile.getFilePath();
                    File file = null;
                    if (!TextUtils.isEmpty(filePath)) {
                        File localFile = new File(filePath);
                        if (localFile.exists() && localFile.isFile()) {
                            file = localFile;
                            // In debug mode a library copy of the file is preferred when it exists
                            if (OfflineManager.isDebugMode() && LibraryFileUtils.isLibraryFile(resourceFile.filePath)) {
                                file = new File(filePath);
                                File libraryFile = LibraryFileUtils.getLibraryFile(file);
                                if (libraryFile != null && libraryFile.exists()) {
                                    file = libraryFile;
                                }
                            }
                        }
                    }

                    if (file != null && file.exists()) {
                        LogManager.getInstance().log(url + " 拦截成功,本地文件：" + file.getAbsolutePath());
                        // The stream is always labelled UTF-8, whatever the file holds. The open
                        // FileInputStream passes to the caller inside ResourceStream, and a
                        // FileNotFoundException here lands in the catch and yields null.
                        ResourceStream stream = new ResourceStream(resourceFile.mimeType, "UTF-8", new FileInputStream(file));
                        AppMethodBeat.o(54134);
                        return stream;
                    }

                    OfflineLogger.log("intercept failed!, file is not exist");
                }
            }

            LogManager.getInstance().log("未命中拦截：" + url);
        } catch (Exception e) {
            e.printStackTrace();
            AppMethodBeat.o(54134);
            return null;
        }

        AppMethodBeat.o(54134);
        return null;
    }
}
