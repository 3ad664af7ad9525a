/*
 * Process-wide singleton holding a ConcurrentHashMap from resource URL to ResourceFile, a CacheDao
 * store and an executor named db_executor. saveItems updates the map, keeping the higher-priority
 * file for each URL, and then hands the whole list to the store. findItems reads from the store by
 * URL without consulting the map. post passes runnables, such as CacheFinishTask, to the executor.
 */
package app.cache.download;

import android.text.TextUtils;

import app.offline.OfflineManager;
import app.bundle.manager.CacheDao;
import app.cache.model.ResourceFile;

import com.ximalaya.android.resource.offline.utils.ExecutorUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

/**
 * Cache 管理类
 */
public final class ResourceCacheManager {
    public Map<String, ResourceFile> cacheMap;
    public CacheDao dispatcher;
    private ExecutorService executor;

    /**
     * Holder idiom: the instance is built when InstanceHolder is first loaded, which the JVM does
     * once and thread-safely.
     */
    public static final class InstanceHolder {
        private static final ResourceCacheManager INSTANCE;

        static {
            AppMethodBeat.i(54173);
            ResourceCacheManager singleInstance = new ResourceCacheManager();
            INSTANCE = singleInstance;
            AppMethodBeat.o(54173);
        }

        public static ResourceCacheManager getInstance() {
            return INSTANCE;
        }
    }

    private ResourceCacheManager() {
        AppMethodBeat.i(54181);
        this.cacheMap = new ConcurrentHashMap<>();
        this.dispatcher = new CacheDao(OfflineManager.getApplication());
        this.executor = ExecutorUtils.newExecutor("db_executor");
        AppMethodBeat.o(54181);
    }

    /**
     * Replaces only on strictly greater priority, so ties keep the existing entry: with an
     * existing priority of 2, a new 2 is ignored and a new 3 replaces it.
     */
    private void putIfNewer(ResourceFile res, String key, ResourceFile existing) {
        AppMethodBeat.i(54187);
        if (existing == null) {
            this.cacheMap.put(key, res);
        } else if (res.priority > existing.priority) {
            this.cacheMap.put(key, res);
        }
        AppMethodBeat.o(54187);
    }

    public final List<ResourceFile> findItems(String url) {
        AppMethodBeat.i(54204);
        List<ResourceFile> resourceFiles = this.dispatcher.loadResources(url);
        AppMethodBeat.o(54204);
        return resourceFiles;
    }

    public final void post(Runnable runnable) {
        AppMethodBeat.i(54206);
        if (this.executor != null) {
            this.executor.execute(runnable);
        }
        AppMethodBeat.o(54206);
    }

    /**
     * Null or empty lists return without a store call. Null entries and entries with an empty url
     * are skipped for the map, but the list passed to saveResources still contains them.
     */
    public final void saveItems(List<ResourceFile> resList) {
        AppMethodBeat.i(54199);
        if (resList == null || resList.isEmpty()) {
            AppMethodBeat.o(54199);
            return;
        }
        for (ResourceFile res : resList) {
            if (!(res == null || TextUtils.isEmpty(res.url))) {
                putIfNewer(res, res.url, this.cacheMap.get(res.url));
            }
        }
        this.dispatcher.saveResources(resList);
        AppMethodBeat.o(54199);
    }
}
