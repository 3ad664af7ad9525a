/*
 * Singleton that holds the bundle stores and reacts to finished downloads. The constructor builds
 * two cache stores from the OfflineManager application plus a ListCache repository, and registers
 * localStore with the ObjectRegistry singleton. When a download completes, it drops the id from
 * localBundles, marks the stored record valid and, unless the record failed, flags that bundle's
 * file records with retryCount 1. On a successful result with status 1 it posts a BundleSyncTask,
 * which copies the record from mainRepository into memoryStore and applies its file list.
 * getBundle reads memoryStore and getLocalBundle reads localStore.
 */
package app.bundle.manager;

import app.callback.ConfigListener;
import app.cache.download.ResourceCacheManager;
import app.cache.model.ResourceFile;
import app.cache.model.ResourceItem;
import app.log3.LogManager;
import app.offline.OfflineManager;
import app.store.ObjectRegistry;

import com.ximalaya.android.resource.offline.core.download.DownloadResult;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class BundleManager implements DownloadListener, ConfigListener {
    private AtomicInteger counter;
    private boolean enabled;
    /**
     * Holds bundles by id; onDownloadComplete removes an entry through BundleList's String
     * matching.
     */
    public BundleList localBundles;
    /**
     * Package-private so BundleSyncTask can read the downloaded record from it.
     */
    BundleRepository mainRepository;
    public BaseCache memoryStore;
    public BaseCache localStore;

    public static final class SingletonHolder {
        private static final BundleManager instance;

        static {
            AppMethodBeat.i(53037);
            // Built during static initialisation of SingletonHolder, so the constructor runs once,
            // on first getInstance.
            instance = new BundleManager();
            AppMethodBeat.o(53037);

        }

        public static BundleManager getInstance() {
            return instance;
        }
    }

    private BundleManager() {
        AppMethodBeat.i(53073);
        this.enabled = true;
        this.counter = new AtomicInteger(0);
        this.localBundles = new BundleList();
        this.memoryStore = new PersistentCache(OfflineManager.getApplication());
        this.mainRepository = new ListCache();
        this.localStore = new BundleCache(OfflineManager.getApplication());
        // From here on, the ObjectRegistry singleton's delegate is the same store that
        // getLocalBundle reads.
        ObjectRegistry.SingletonHolder.getInstance().delegate = localStore;
        AppMethodBeat.o(53073);
    }

    @Override
    public final void onDownloadComplete(String bundleId, boolean success, DownloadResult result) {
        AppMethodBeat.i(53070);
        // Removes only the first entry whose bundle id equals bundleId.
        localBundles.remove(bundleId);
        ResourceItem resourceItem = getBundle(bundleId);
        if (resourceItem != null) {
            resourceItem.valid = true;
            if (!resourceItem.failed) {
                ResourceItem bundle = getBundle(resourceItem.getBundleId());
                if (bundle != null) {
                    // File records are looked up by the record's title here, whereas
                    // findLocalFilePaths looks them up by bundle id.
                    List<ResourceFile> resourceFiles = ResourceCacheManager.InstanceHolder.getInstance().findItems(bundle.getTitle());
                    if (resourceFiles != null && !resourceFiles.isEmpty()) {
                        for (int i = 0; i < resourceFiles.size(); i++) {
                            // With retryCount 1, findLocalFilePaths leaves these files out until
                            // BundleSyncTask saves fresh records with retryCount 0.
                            resourceFiles.get(i).retryCount = 1;
                        }
                        ResourceCacheManager.InstanceHolder.getInstance().saveItems(resourceFiles);
                    }
                }
            }
        }
        // Failed downloads, a null result or any status other than 1 still get the marking above
        // but no sync.
        if (success && result != null && result.status == 1) {
            LogManager.getInstance().log(bundleId + " bundle下载成功");
            // The sync runs on whatever ResourceCacheManager uses to execute posted tasks, not
            // inside this callback.
            ResourceCacheManager.InstanceHolder.getInstance().post(new BundleSyncTask(this, bundleId));
        }
        AppMethodBeat.o(53070);
    }

    public final ResourceItem getBundle(String key) {
        BundleRepository bundleRepository;
        AppMethodBeat.i(53080);
        ResourceItem resourceItem = null;
        // With no memoryStore the lookup returns null.
        if (this.memoryStore != null) {
            bundleRepository = this.memoryStore;
        } else {
            bundleRepository = null;
        }
        if (bundleRepository != null) {
            resourceItem = bundleRepository.getBundle(key);
        }
        AppMethodBeat.o(53080);
        return resourceItem;
    }

    public final ResourceItem getLocalBundle(String key) {
        BundleRepository bundleRepository;
        AppMethodBeat.i(53083);
        ResourceItem resourceItem = null;
        if (this.localStore != null) {
            bundleRepository = this.localStore;
        } else {
            bundleRepository = null;
        }
        if (bundleRepository != null) {
            resourceItem = bundleRepository.getBundle(key);
        }
        AppMethodBeat.o(53083);
        return resourceItem;
    }
}
