/*
 * Listener contract for component sync, receiving each component's result and download progress as
 * downloaded versus total size.
 */
package com.ximalaya.ting.android.hybridview.a;

import com.ximalaya.ting.android.hybridview.compmanager.sync.SyncResult;

public interface SyncCallbacks {
    public interface SyncListener {
        void onResult(String comp, boolean isSuccess, SyncResult result);
        void onProgress(String comp, int status, long downloadSize, long totalSize);
    }
}
