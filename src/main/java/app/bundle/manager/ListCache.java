/*
 * List-backed repository that keeps items in insertion order and finds them by a linear scan on
 * getResourceKey. Nothing is persisted, and items with duplicate keys are all kept, the first one
 * added winning lookups.
 */
package app.bundle.manager;

import android.text.TextUtils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import app.cache.model.ResourceItem;

import java.util.List;

public final class ListCache implements BundleRepository {
    private List<ResourceItem> items;

    /**
     * Linear scan returning the first item whose resource key equals key. An empty key or a null
     * list gives null.
     */
    @Override
    public final ResourceItem getBundle(String key) {
        AppMethodBeat.i(53359);
        if (!TextUtils.isEmpty(key) && this.items != null) {
            for (ResourceItem resourceItem : this.items) {
                if (key.equals(resourceItem.getResourceKey())) {
                    AppMethodBeat.o(53359);
                    return resourceItem;
                }
            }
        }
        AppMethodBeat.o(53359);
        return null;
    }

    @Override
    public final boolean addBundle(ResourceItem resourceItem) {
        // The list is created on the first add. As a CopyOnWriteArrayList, each add copies the
        // array and a getBundle scan iterates a snapshot, so adds from other threads do not raise
        // ConcurrentModificationException.
        if (this.items == null) {
            this.items = new java.util.concurrent.CopyOnWriteArrayList<>();
        }
        return this.items.add(resourceItem);
    }
}
