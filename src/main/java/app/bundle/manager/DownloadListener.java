package app.bundle.manager;

import com.ximalaya.android.resource.offline.core.download.DownloadResult;

/**
 * Called once the download of the item called name (a bundle or resource) ends, whether or not it succeeded.
 */
public interface DownloadListener {
    void onDownloadComplete(String name, boolean success, DownloadResult result);
}
