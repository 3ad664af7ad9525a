/*
 * Keyed in-memory store shared by repository subclasses, which fill it through put or putAll and
 * read it through findByKey; each item is keyed by its getResourceKey value.
 */
package app.bundle.manager;

import app.cache.model.ResourceItem;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class BaseCache implements BundleRepository {
    /**
     * Null until the first put creates a ConcurrentHashMap; a later put with the same key replaces
     * the earlier item.
     */
    public Map<String, ResourceItem> entries;

    protected final void putAll(List<ResourceItem> list) {
        if (list != null && !list.isEmpty()) {
            for (ResourceItem item : list) {
                put(item);
            }
        }
    }

    protected final ResourceItem findByKey(String key) {
        Map<String, ResourceItem> map = this.entries;
        if (map == null) {
            return null;
        }
        // Once the map exists, a null key makes ConcurrentHashMap throw NullPointerException here;
        // before that, any key gives null.
        return map.get(key);
    }

    protected final void put(ResourceItem bundle) {
        if (bundle != null) {
            if (this.entries == null) {
                this.entries = new ConcurrentHashMap<>();
            }
            this.entries.put(bundle.getResourceKey(), bundle);
        }
    }
}
