package com.ximalaya.android.resource.offline.core.download;

import app.bundle.manager.DownloadListener;
import app.cache.model.PreloadResource;

/** Download task of a preload (component) package: unpacked into the package's own directory. */
public class DomainStore extends ResourceDownloadTask {
    public DomainStore(PreloadResource item, DownloadListener listener) {
        super(item, listener);
    }
}
