/*
 * Enqueues a file download through the system DownloadManager and reports its percentage and final
 * outcome to a ProgressListener. register must run first: it restores the last download id from
 * preferences, gets the DownloadManager, and hooks up a ContentObserver on the downloads provider
 * for progress and a receiver for ACTION_DOWNLOAD_COMPLETE. unregister removes both. start checks
 * the target folder and that the downloads provider is enabled, then enqueues the download and
 * persists the new id. Progress and completion both read the row through DownloadQuery and match
 * it against the single current downloadId.
 */
package com.aldazo.evtaria.speakerclient.download;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.storage.PreferenceFactory;
import com.aldazo.evtaria.speakerclient.update.appupdate.ApkPathUtils;

import java.io.File;

public class DownloadTask2 {

    private Context context;
    private DownloadManager downloadManager;
    private DownloadQuery query;
    private ProgressObserver progressObserver;
    private DownloadCompleteReceiver completeReceiver;
    /**
     * Id of the download this task follows; 0 until register loads the saved id or start enqueues
     * a new one. Completion broadcasts for any other id are ignored.
     */
    private long downloadId = 0L;
    private ProgressListener progressListener;
    private String savedFileName;

    public DownloadTask2(Context context) {
        this.context = context;
    }

    /**
     * Converts the row into a percentage. The multiply is done in long so large byte counts don't
     * overflow int: 30,000,000 of 60,000,000 bytes gives 3,000,000,000 / 60,000,000 = 50. Nothing
     * is reported while either count is 0 or -1, which covers both a missing row and an unknown
     * total.
     */
    private void updateProgress() {

        int values[] = query.queryProgress(downloadId);
        if (progressListener != null && values[0] > 0 && values[1] > 0) {
            progressListener.onProgress((int) ((long) values[0] * 100 / values[1]));
        }
    }

    /**
     * Persisted so that register and DownloadQuery.isDownloadComplete can find the download again
     * after this object is gone.
     */
    private void saveDownloadId(long id) {
        PreferenceFactory.getService().downloadId().put(id);
    }

    /**
     * 获取系统的DownloadManager可能处于禁用状态
     */
    private static boolean isDownloadManagerEnabled(Context context) {
        boolean enable = false;
        int code = context.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");

        // On releases above JELLY_BEAN_MR2 the disabled-until-used state also counts as off;
        // earlier releases check only the two disabled states.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            enable = !(code == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    || code == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    || code == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED);
        } else {
            enable = !(code == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    || code == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER);
        }
        return enable;

    }

    private long getSavedDownloadId() {
        return PreferenceFactory.getService().downloadId().get();
    }

    /**
     * 下载前的准备工作，如创建存储目录
     */
    private boolean prepareFolder() {
        boolean isOk = false;

        try {
            File downloadFile = new File(ApkPathUtils.getDownloadDir());
            // An existing directory is accepted as is; otherwise mkdirs must succeed, so a plain
            // file at that path yields false. Any exception is logged and also yields false.
            if (downloadFile.exists() && downloadFile.isDirectory()) {
                isOk = true;
            } else if (downloadFile.mkdirs()) {
                isOk = true;
            }
        } catch (Exception e) {
            Log.e("initFolder", e.toString());
            return false;
        }

        return isOk;
    }

    private class ProgressObserver extends ContentObserver {

        ProgressObserver() {
            // No Handler is passed, so onChange is not posted to a chosen looper, and the
            // listener's onProgress may run off the main thread.
            super(null);
        }

        @Override
        public void onChange(boolean selfChange) {
            // Any change under the observed URI triggers a fresh query; the query itself filters
            // by downloadId.
            updateProgress();
        }
    }

    /**
     * Removes both callbacks added by register, so it needs register to have created them first.
     */
    public void unregister() {
        context.unregisterReceiver(completeReceiver);
        context.getContentResolver().unregisterContentObserver(progressObserver);
    }

    public void register() {
        // Restores the id saved by an earlier start, so a download begun before this object
        // existed still matches its completion broadcast.
        downloadId = getSavedDownloadId();
        try {
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // query, the observer and the receiver are created only here, so start,
        // isDownloadSuccessful and the receiver all depend on register having run.
        query = new DownloadQuery(downloadManager);
        progressObserver = new ProgressObserver();
        completeReceiver = new DownloadCompleteReceiver();
        // notifyForDescendants is true, so changes to any row under CONTENT_URI reach the
        // observer.
        context.getContentResolver().registerContentObserver(DownloadQuery.CONTENT_URI, true, progressObserver);
        context.registerReceiver(completeReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Returns true while the saved download is still running.
     */
    public boolean isDownloadSuccessful() {
        int status = query.getStatus(getSavedDownloadId());
        return status == DownloadManager.STATUS_RUNNING;
    }

    /**
     * 开始新的下载前进行相关的检查
     */
    public void start(String url, String fileName, ProgressListener listener) {
        // A null listener keeps whichever listener an earlier start set.
        if (listener != null) {
            progressListener = listener;
        }
        // Kept for the completion receiver, which builds the result path from it.
        savedFileName = fileName;

        if (!prepareFolder()) {
            return;
        }

        // When the downloads provider is disabled, opens its settings screen instead and returns
        // without enqueuing.
        if (!isDownloadManagerEnabled(context)) {
            openAppSettings(context);
            return;
        }

        String mimeString = "application/cn.trinea.download.file";
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // The file goes into the app's external files Downloads folder, under the name
        // ApkPathUtils derives from fileName.
        request.setDestinationInExternalFilesDir(SpeakerApp.getAppContext(), Environment.DIRECTORY_DOWNLOADS, ApkPathUtils.getApkFileName(savedFileName));
        request.setTitle(context.getString(R.string.download_notification_title));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setVisibleInDownloadsUi(false);
        request.setMimeType(mimeString);

        // enqueue returns the new id, which replaces downloadId at once so the receiver matches
        // this download and not an earlier one.
        downloadId = downloadManager.enqueue(request);
        long time = System.currentTimeMillis()/1000;
        saveDownloadId(downloadId);

    }

    /**
     * Tries the app-details screen of the downloads provider package and falls back to the general
     * application list when that activity cannot be found. FLAG_ACTIVITY_NEW_TASK lets the details
     * screen start from a non-Activity context.
     */
    private static void openAppSettings(Context context) {
        try {
            final Intent intent;
            intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:com.android.providers.downloads"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            final Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            context.startActivity(intent);
        }
    }


    class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // A broadcast without the extra reads as -1; any id other than downloadId is dropped.
            long bdownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

            if (bdownloadId != downloadId) {
                return;
            }
            // Pushes a last progress value before the result.
            updateProgress();
            // Only STATUS_SUCCESSFUL counts as success; any other status, including -1 for a
            // missing row, reports false with an empty path.
            if (query.getStatus(downloadId) == DownloadManager.STATUS_SUCCESSFUL) {
                if (progressListener != null) {
                    progressListener.onResult(true, ApkPathUtils.getApkFilePath(savedFileName));
                }
            } else {
                if (progressListener != null) {
                    progressListener.onResult(false, "");
                }
            }
        }
    }

    /**
     * Receives percentages from updateProgress and one final result from the completion receiver;
     * filePath is empty when result is false.
     */
    public interface ProgressListener {

        void onProgress(int progress);

        void onResult(boolean result, String filePath);

    }
}
