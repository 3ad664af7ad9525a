/*
 * Reads one DownloadManager row by id and returns its byte counts and status as plain ints. Each
 * query filters on a single download id, reads only the first row of the cursor and closes the
 * cursor in a finally block, even when a read throws. Instance methods use the DownloadManager
 * given at construction. The static check looks up the system service itself and takes its id from
 * preferences. When no row matches, callers get -1 rather than an exception.
 */
package com.aldazo.evtaria.speakerclient.download;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.storage.PreferenceFactory;

import java.lang.reflect.Method;

public class DownloadQuery {
    /**
     * Provider URI whose changes DownloadTask2 observes, with descendants, to learn of progress
     * changes.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://downloads/my_downloads");
    private static boolean initialized = false;
    private static boolean paused = false;
    private static Method bytesMethod = null;
    private static Method statusMethod = null;

    private DownloadManager downloadManager;

    public DownloadQuery(DownloadManager downloadManager) {
        this.downloadManager = downloadManager;
    }

    /**
     * Returns {bytes so far, total bytes, status}. With no matching row the defaults stay {-1, -1,
     * 0}, so callers must treat non-positive sizes as unknown; updateProgress does this by
     * ignoring any value not above zero.
     */
    public int[] queryProgress(long downloadId) {
        int[] values = {-1, -1, 0};
        DownloadManager.Query downloadQuery = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = null;
        try {
            cursor = downloadManager.query(downloadQuery);
            if (cursor != null && cursor.moveToFirst()) {
                values[0] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                values[1] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                values[2] = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return values;
    }

    /**
     * Returns the COLUMN_STATUS value, such as STATUS_RUNNING or STATUS_SUCCESSFUL, or -1 when the
     * id has no row.
     */
    public int getStatus(long downloadId) {
        return queryColumn(downloadId, DownloadManager.COLUMN_STATUS);
    }

    /**
     * Shared single-column read: takes only the first matching row and returns -1 when the cursor
     * is null or empty; the finally block closes the cursor on both return paths.
     */
    private int queryColumn(long downloadId, String column) {

        DownloadManager.Query downloadQuery = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = null;
        try {
            cursor = downloadManager.query(downloadQuery);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(cursor.getColumnIndex(column));
            } else {
                return -1;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns true while the saved download is still running.
     */
    public static boolean isDownloadComplete() {
        // The id comes from preferences, where DownloadTask2.saveDownloadId stores it, so this
        // works without any DownloadTask2 instance.
        long downloadId = PreferenceFactory.getService().downloadId().get();

        int status;
        DownloadManager.Query downloadQuery = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = null;
        try {
            // Looks up the service from the application context because this static method has no
            // injected DownloadManager.
            DownloadManager downloadManager = (DownloadManager) SpeakerApp.getAppContext().getSystemService(Context.DOWNLOAD_SERVICE);
            cursor = downloadManager.query(downloadQuery);
            if (cursor != null && cursor.moveToFirst()) {
                status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            } else {
                // -1 matches no DownloadManager status, so a missing row never reads as running.
                status = -1;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return status == DownloadManager.STATUS_RUNNING;
    }

}
