/*
 * ResourceItem variant for preload bundles that adds expiry and last-used timestamps and a preload
 * flag. It replaces the parent's directory layout, identity rule, name and download task. Its
 * directory sits under the offline component directory, keyed by id and then key. Two items match
 * on id and key, and its name is the numeric id. Downloads go through a DomainStore.
 */
package app.cache.model;

import com.ximalaya.android.resource.offline.core.download.DomainStore;
import com.ximalaya.android.resource.offline.download.DownloadTask2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import app.bundle.manager.DownloadListener;

import java.io.File;

import app.offline.OfflineManager;

/**
 * 预加载资源包
 */
public class PreloadResource extends ResourceItem {
    public long expireTime;
    public long lastUsedTime;
    /**
     * The constructor overwrites this default with its preload argument.
     */
    public boolean needsPreload = true;

    public PreloadResource(long id, String title, String dirName, String version, String packageName,
                           String key, int order, int type, boolean preload, long expire, long used) {
        super(id, title, dirName, version, packageName, key, order, type);
        this.needsPreload = preload;
        this.expireTime = expire;
        this.lastUsedTime = used;
    }

    /**
     * 获取 Preload 的缓存目录路径
     */
    @Override
    public final String getDir() {
        AppMethodBeat.i(54345);
        // Built once and cached in the inherited field. For id 42 and key k it yields
        // externalCacheDir/compDir/42/k/, and the trailing separator lets ResourceFile append its
        // relative path directly.
        if (this.cachedDir == null) {
            this.cachedDir = OfflineManager.getApplication().getExternalCacheDir() + File.separator +
                    OfflineManager.getOfflineCompDir() + File.separator +
                    String.valueOf(this.id) + File.separator +
                    this.key + File.separator;
        }
        String id = this.cachedDir;
        AppMethodBeat.o(54345);
        return id;
    }

    /**
     * 是否是同一个 Item
     */
    @Override
    public final boolean isSameItem(ResourceItem other) {
        AppMethodBeat.i(54349);
        if (other == null) {
            AppMethodBeat.o(54349);
            return false;
        } else if (this.id != other.id || !this.key.equals(other.key)) {
            AppMethodBeat.o(54349);
            return false;
        } else {
            AppMethodBeat.o(54349);
            return true;
        }
    }

    @Override
    public final String getName() {
        AppMethodBeat.i(54352);
        String id = String.valueOf(this.id);
        AppMethodBeat.o(54352);
        return id;
    }

    @Override
    public final DownloadTask2 createTask(DownloadListener callback) {
        AppMethodBeat.i(54356);
        DomainStore store = new DomainStore(this, callback);
        AppMethodBeat.o(54356);
        return store;
    }
}
