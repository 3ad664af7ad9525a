/*
 * Static lookups of offline resource bundles. Two methods pass an id to ResourceInterceptor.
 * findLocalFilePaths checks the bundle record held by the BundleManager singleton against a
 * requested version, then collects file paths from ResourceCacheManager's records for that bundle.
 * Each method brackets its work with AppMethodBeat.i and AppMethodBeat.o using one number, and
 * every return path makes the closing call first.
 */
package app.bundle.api;

import android.text.TextUtils;

import app.bundle.manager.BundleManager;
import app.cache.download.ResourceCacheManager;
import app.cache.model.ResourceFile;
import app.cache.model.ResourceItem;
import app.cache.model.ResourceStream;
import app.intercept.ResourceInterceptor;
import app.log3.LogManager;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 本地资源管理
 */
public class BundleLookup {

    /**
     * 获取资源包信息
     */
    public static ResourceStream getBundleInfo(String bundleId) {
        AppMethodBeat.i(52812);
        ResourceStream bundleInfo = ResourceInterceptor.doIntercept(bundleId);
        AppMethodBeat.o(52812);
        return bundleInfo;
    }

    /**
     * 获取资源包信息
     */
    public static ResourceStream getBundleInfoWithParams(String bundleId, Map<String, String> extraParams) {
        AppMethodBeat.i(52809);
        // Calls ResourceInterceptor.intercept, while getBundleInfo calls doIntercept.
        ResourceStream bundleInfo = ResourceInterceptor.intercept(bundleId);
        AppMethodBeat.o(52809);
        return bundleInfo;
    }

    /**
     * 查询本地bundle文件
     */
    public static List<String> findLocalFilePaths(String bundleId, String version) {
        AppMethodBeat.i(52850);
        LogManager.getInstance().log("查询本地bundle：bundleId:" + bundleId + " version:" + version);
        ResourceItem localBundle = BundleManager.SingletonHolder.getInstance().getBundle(bundleId);
        if (localBundle != null) {
            // TextUtils.isEmpty also covers a null version, so the equals call below never runs on
            // null; a record without a version yields null.
            if (TextUtils.isEmpty(localBundle.getVersion())) {
                AppMethodBeat.o(52850);
                return null;
            }
            LogManager.getInstance().log("查询到本地bundle:" + localBundle.getDirName() + " 本地bundleId:" + bundleId + " 本地version:" + localBundle.getVersion());
            // Only an exact string match goes on; for example, stored "1" against requested "2"
            // falls through to the null return at the end.
            if (localBundle.getVersion().equals(version)) {
                LogManager.getInstance().log("查询到本地bundle匹配成功！！！");
                List<String> result = new ArrayList<>();
                List<ResourceFile> resourceFiles = ResourceCacheManager.InstanceHolder.getInstance().findItems(bundleId);
                // A matching version with no file records gives null, not an empty list.
                if (resourceFiles == null || resourceFiles.isEmpty()) {
                    AppMethodBeat.o(52850);
                    return null;
                }
                for (ResourceFile localFile : resourceFiles) {
                    // retryCount 1 is what BundleSyncTask gives files marked for deletion (op 0)
                    // and what onDownloadComplete sets on a bundle's records, so those paths are
                    // left out.
                    if (localFile.retryCount == 1) {
                        continue;
                    }
                    String key = localFile.url;
                    if (!TextUtils.isEmpty(key)) {
                        // The returned stream is discarded; only the doIntercept call for each
                        // non-empty url takes effect.
                        getBundleInfo(key);
                    }
                    LogManager.getInstance().log("查询到本地bundle:" + localBundle.getDirName() + " 本地bundleId:" + bundleId + " filePath:" + localFile.getFilePath());
                    // The path is added even when the file's url is empty.
                    result.add(localFile.getFilePath());
                }
                AppMethodBeat.o(52850);
                return result;
            }
        }
        AppMethodBeat.o(52850);
        return null;
    }

}
