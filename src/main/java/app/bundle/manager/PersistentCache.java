/*
 * Bundle repository backed by the h5_bundle_info table. The constructor loads every stored bundle
 * into the inherited map, getBundle reads only memory, and addBundle writes the row before caching
 * the item.
 */
package app.bundle.manager;

import android.content.Context;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import app.cache.model.ResourceItem;

public final class PersistentCache extends BaseCache {
    private Context context;
    private CacheDao dao;

    public PersistentCache(Context context) {
        AppMethodBeat.i(53188);
        this.context = context;
        this.dao = new CacheDao(context);
        putAll(this.dao.loadBundles());
        AppMethodBeat.o(53188);
    }

    @Override
    public final ResourceItem getBundle(String key) {
        AppMethodBeat.i(53194);
        ResourceItem findByKey = findByKey(key);
        AppMethodBeat.o(53194);
        return findByKey;
    }

    @Override
    public final boolean addBundle(ResourceItem bundle) {
        AppMethodBeat.i(53197);
        // The result of saveBundle is ignored, so the item is cached even when the row is
        // rejected, for example for an empty title; a null bundle is skipped by both calls.
        this.dao.saveBundle(bundle);
        put(bundle);
        AppMethodBeat.o(53197);
        return false;
    }
}
