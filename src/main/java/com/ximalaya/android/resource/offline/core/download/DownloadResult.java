package com.ximalaya.android.resource.offline.core.download;

/** Outcome of a download task: status 1 when new content was fetched and put in place, else 0. */
public class DownloadResult {
    public final int status;

    public DownloadResult(int status) {
        this.status = status;
    }
}
