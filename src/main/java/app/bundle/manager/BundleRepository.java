/*
 * Looks up a ResourceItem by key and adds one, reporting the outcome as a boolean.
 */
package app.bundle.manager;

import app.cache.model.ResourceItem;

public interface BundleRepository {
    ResourceItem getBundle(String key);

    boolean addBundle(ResourceItem resourceItem);
}
