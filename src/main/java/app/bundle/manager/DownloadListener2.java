package app.bundle.manager;

import com.ximalaya.android.resource.offline.core.download.DownloadResult;

/**
 * Called once a download of bundle str ends, whether or not it succeeded.
 */
public interface DownloadListener2 {
    void onDownloadComplete(String str, boolean z, DownloadResult result);
}
