package com.aldazo.evtaria.speakerclient.update.download;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.storage.PreferenceFactory;

/** Reads the progress and state of one system DownloadManager download (the app update package). */
public class DownloadManagerPro {
    /** The system downloads table, observed for progress. */
    public static final Uri CONTENT_URI = Uri.parse("content://downloads/my_downloads");

    private final DownloadManager downloadManager;

    public DownloadManagerPro(DownloadManager downloadManager) {
        this.downloadManager = downloadManager;
    }

    /** Whether the update package whose id the app stored is downloading now. */
    public static boolean isRunning() {
        Context context = SpeakerApp.getAppContext();
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Long id = PreferenceFactory.getService().downloadId().get();
        return dm != null && id != null
                && new DownloadManagerPro(dm).getStatusById(id) == DownloadManager.STATUS_RUNNING;
    }

    /** {bytes downloaded so far, total bytes, status}; -1 where unknown. */
    public int[] getBytesAndStatus(long downloadId) {
        int[] result = {-1, -1, 0};
        Cursor c = null;
        try {
            c = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
            if (c != null && c.moveToFirst()) {
                result[0] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                result[1] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                result[2] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return result;
    }

    /** DownloadManager.STATUS_* of the download, or -1 when it is unknown. */
    public int getStatusById(long downloadId) {
        int status = getBytesAndStatus(downloadId)[2];
        return status == 0 ? -1 : status;
    }
}
