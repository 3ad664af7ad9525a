/*
 * Repository of preload resources that mirrors the h5_comp_info table in memory. The constructor
 * loads stored rows through CacheDao into the inherited map, getBundle reads only that map and
 * never the database, and addBundle writes the row before caching the item.
 */
package app.bundle.manager;

import android.content.Context;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import app.cache.model.PreloadResource;
import app.cache.model.ResourceItem;

import java.util.ArrayList;
import java.util.List;

public final class BundleCache extends BaseCache {
    private CacheDao dao;

    public BundleCache(Context context) {
        AppMethodBeat.i(53213);
        this.dao = new CacheDao(context);
        List<PreloadResource> loadComps = this.dao.loadComps();
        // The copy turns List<PreloadResource> into List<ResourceItem>, which putAll needs because
        // Java generics are invariant.
        List<ResourceItem> arrayList = new ArrayList<>();
        arrayList.addAll(loadComps);
        putAll(arrayList);
        AppMethodBeat.o(53213);
    }

    @Override
    public final ResourceItem getBundle(String key) {
        AppMethodBeat.i(53216);
        ResourceItem findByKey = findByKey(key);
        AppMethodBeat.o(53216);
        return findByKey;
    }

    @Override
    public final boolean addBundle(ResourceItem bundle) {
        AppMethodBeat.i(53223);
        // Other ResourceItem types are neither stored nor cached. The result of saveComp is not
        // checked, so the item is cached even when the row was not written.
        if (bundle instanceof PreloadResource) {
            this.dao.saveComp((PreloadResource) bundle);
            put(bundle);
        }
        AppMethodBeat.o(53223);
        return false;
    }
}
