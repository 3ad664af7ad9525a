/*
 * Download listener that clears a resource file's failure counter when its download reports
 * success.
 */
package app.cache.download;

import app.bundle.manager.DownloadListener;
import app.cache.model.ResourceFile;

import com.ximalaya.android.resource.offline.core.download.DownloadResult;

public final class ResetFailCountCallback implements DownloadListener {
    final ResourceCacheManager manager;
    final ResourceFile item;

    public ResetFailCountCallback(ResourceCacheManager manager, ResourceFile item) {
        this.manager = manager;
        this.item = item;
    }

    @Override
    public final void onDownloadComplete(String name, boolean success, DownloadResult result) {
        // A failed download leaves failCount as it was; only success sets it back to zero.
        if (success) {
            this.item.failCount = 0;
        }
    }
}
