/*
 * Specializes the generic download flow for a resource bundle. The base run asks needsDownload,
 * fetches getFileName() with resume allowed, then calls verifyFile and, only if it passes,
 * moveToTarget. The zip's MD5 must equal the item's key, and placing the zip replaces the item's
 * directory with its unpacked content.
 */
package com.ximalaya.android.resource.offline.core.download;

import android.text.TextUtils;

import app.bundle.manager.DownloadListener;
import app.cache.model.ResourceItem;

import com.ximalaya.android.resource.offline.download.DownloadTask2;
import com.ximalaya.android.resource.offline.utils.FileUtils;
import com.ximalaya.android.resource.offline.utils.Md5Utils;
import com.ximalaya.android.resource.offline.utils.OfflineLogger;

import java.io.File;

/**
 * Downloads a bundle's zip (its package url), checks it against the bundle's key (the zip's MD5)
 * and unpacks it into the bundle's directory.
 */
public class ResourceDownloadTask extends DownloadTask2<ResourceItem> {
    public ResourceDownloadTask(ResourceItem item, DownloadListener listener) {
        // Every bundle task runs at priority 1, and PriorityTask orders tasks by this value,
        // higher first.
        super(item, listener, 1);
    }

    @Override
    protected boolean needsDownload() {
        return !item.isDownloaded();
    }

    @Override
    protected String getFileName() {
        return item.getPackageName();
    }

    @Override
    protected boolean isResumable() {
        return true;
    }

    @Override
    protected boolean verifyFile(File file) {
        String md5 = Md5Utils.md5(file);
        // A null digest from an unreadable file, or an empty key, fails the check, so a bundle
        // without a key is never accepted.
        boolean ok = md5 != null && !TextUtils.isEmpty(item.getKey()) && item.getKey().equals(md5);
        if (!ok) {
            OfflineLogger.error("[down] fail to match bundle " + item.getTitle() + " md5, " + md5 + " / " + item.getKey());
        }
        return ok;
    }

    @Override
    protected boolean moveToTarget(File file) {
        File dir = new File(item.getDir());
        // Old content is removed first so files dropped from the new bundle do not linger, and a
        // failed unzip removes the directory again rather than leaving a partial mix.
        FileUtils.deleteFile(dir);
        try {
            FileUtils.unzip(file, dir);
            file.delete();
            return true;
        } catch (Exception e) {
            OfflineLogger.error("[down] fail to unzip bundle " + item.getTitle(), e);
            FileUtils.deleteFile(dir);
            return false;
        }
    }
}
