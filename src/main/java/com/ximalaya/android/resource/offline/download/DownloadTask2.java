package com.ximalaya.android.resource.offline.download;

import app.bundle.manager.DownloadListener;

import com.ximalaya.android.resource.offline.core.download.DownloadResult;
import com.ximalaya.android.resource.offline.utils.FileUtils;
import com.ximalaya.android.resource.offline.utils.OfflineLogger;

import java.io.File;

/**
 * Downloads one item: skips it when it is already in place, else fetches getFileName() (resuming
 * when allowed), checks the file and moves it to its target; the listener hears the outcome under
 * the item's name.
 */
public abstract class DownloadTask2<T extends DownloadSource> extends PriorityTask {
    protected final T item;
    protected final DownloadListener listener;

    protected DownloadTask2(T item, DownloadListener listener, int priority) {
        super(priority);
        this.item = item;
        this.listener = listener;
    }

    protected abstract boolean needsDownload();

    protected abstract String getFileName();

    protected abstract boolean isResumable();

    protected abstract boolean verifyFile(File file) throws Exception;

    protected abstract boolean moveToTarget(File file);

    @Override
    public void run() {
        boolean success = false;
        int status = 0;
        try {
            if (!needsDownload()) {
                success = true;
            } else {
                File file = new ResourceDownloader().download(getFileName(), !isResumable());
                if (file != null) {
                    if (verifyFile(file) && moveToTarget(file)) {
                        success = true;
                        status = 1;
                    } else {
                        // a bad or unplaced file is dropped so the next try starts from zero
                        FileUtils.deleteFile(file);
                    }
                }
            }
        } catch (Exception e) {
            OfflineLogger.error("[down] task failed: " + getFileName(), e);
        }
        if (listener != null) {
            listener.onDownloadComplete(item.getName(), success, new DownloadResult(status));
        }
    }
}
