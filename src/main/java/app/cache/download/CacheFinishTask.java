/*
 * Runnable that stamps a finished resource with the current time and writes it through the
 * manager's CacheDao. A file not marked preload is stamped and saved itself. A preload file
 * instead stamps and saves its parent bundle, but only when that parent is a PreloadResource. A
 * null item, or a preload item whose parent is absent or of another type, writes nothing.
 */
package app.cache.download;

import app.bundle.manager.CacheDao;
import app.cache.model.PreloadResource;
import app.cache.model.ResourceFile;
import app.cache.model.ResourceItem;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 更新最近使用时间并写入缓存库
 */
public final class CacheFinishTask implements Runnable {
    final ResourceCacheManager manager;
    final ResourceFile item;

    public CacheFinishTask(ResourceCacheManager manager, ResourceFile item) {
        this.manager = manager;
        this.item = item;
    }

    @Override
    public final void run() {
        AppMethodBeat.i(54161);
        ResourceCacheManager cacheManager = this.manager;
        ResourceFile file = this.item;
        CacheDao cacheDao = cacheManager.dispatcher;
        if (file != null) {
            if (!file.preload) {
                file.lastTime = System.currentTimeMillis();
                cacheDao.saveResource(file);
                AppMethodBeat.o(54161);
                return;
            } else if (file != null && file.preload) {

                // For preload files the single file is not saved; the bundle's lastUsedTime is
                // what gets persisted, via saveComp.
                ResourceItem parent = file.parent;
                if (parent != null && PreloadResource.class.isInstance(parent)) {
                    PreloadResource res = (PreloadResource) parent;
                    res.lastUsedTime = System.currentTimeMillis();
                    cacheDao.saveComp(res);
                    AppMethodBeat.o(54161);
                    return;
                }
                AppMethodBeat.o(54161);
                return;
            }
            AppMethodBeat.o(54161);
            return;
        }
        AppMethodBeat.o(54161);
    }
}
