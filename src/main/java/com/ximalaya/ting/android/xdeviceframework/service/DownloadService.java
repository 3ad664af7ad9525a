/*
 * Downloads APK files over HTTP as an Android started service, using ranged requests to resume,
 * progress notifications, delayed retries and download history kept in shared preferences.
 * onStartCommand either handles an action intent (pause, cancel, resume, notification tap) or
 * builds a DownloadTask2 from the extras and starts a DownloadThread. That thread calls
 * downloadFile, turns its return value into a message code and posts it to DownloadHandler on the
 * main thread. The handler passes the outcome to each DownloadStatusCallback in callbacks, posts a
 * final notification and, on success, records the finished file. The main thread and the download
 * threads share tasks, progressMap and each task's volatile downloading flag; pause and cancel
 * clear that flag, and the read loop checks it before each chunk.
 */
package com.ximalaya.ting.android.xdeviceframework.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.ximalaya.ting.android.opensdk.model.advertis.Advertis;
import com.ximalaya.ting.android.opensdk.player.appnotification.XmNotificationCreater;
import com.ximalaya.ting.android.opensdk.util.BaseSharedPreferencesUtil;
import com.ximalaya.ting.android.xmutil.Logger;
import com.ximalaya.ting.android.xmutil.NetworkType;
import com.ximalaya.ting.android.opensdk.util.SharedPreferencesUtil;
import com.ximalaya.ting.android.xdeviceframework.util.DensityUtil2;
import com.ximalaya.ting.android.xdeviceframework.util.DownloadPathManager;
import com.ximalaya.ting.android.xdeviceframework.util.StorageUtil;
import com.ximalaya.ting.android.xdeviceframework.download.DownloadCancelCallback;
import com.ximalaya.ting.android.xdeviceframework.download.DownloadStatusCallback;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadService extends Service {

    private static final String TAG = DownloadService.class.getCanonicalName();
    /**
     * Intent extra read by createTaskFromIntent, defaulting to true; it controls the progress
     * notification, the start toast and whether non-retry result messages are posted at all.
     */
    public static String SHOW_IN_NOTIFICATION_KEY = "showInNotification";
    /**
     * 标记是不是游戏下载apk
     */
    public static String IS_GAME_APK_KEY = "is_game_apk";

    /**
     * When this extra is present it holds an Advertis as JSON, whose link URL and name become the
     * task's url and fileName; the plain download extras are then ignored.
     */
    public static String AD_KEY = "AppAd";

    /**
     * Intent extra copied into task.notifyType; 0, the default, gives the progress notification a
     * tap action back into this service, and any other value gives it none.
     */
    public static String DOWNLOAD_TYPE_KEY = "download_type";

    /**
     * Names a preference key that DownloadThread sets to true once the download succeeds.
     */
    public static String KEEP_DOWNLOAD_RESULT_KEY = "keepDownResultKey";

    public static String OPEN_APP_ACTION_KEY = "openAppAction";

    /**
     * Message codes sent from DownloadThread to DownloadHandler; RETRY is sent with a delay, the
     * others are sent at once and only when showInNotification is set.
     */
    private static final int MSG_DOWNLOAD_OK = 3;
    private static final int MSG_DOWNLOAD_ERROR = 4;
    private static final int MSG_DOWNLOAD_TIMEOUT = 5;
    private static final int MSG_DOWNLOAD_RETRY = 6;
    private static final int MSG_DOWNLOAD_PAUSE = 7;
    private static final int MSG_DOWNLOAD_REMOVE = 10;

    /**
     * Service-wide rather than per task: each new task intent overwrites it, so the latest start
     * request decides it for every running thread.
     */
    private boolean showInNotification = true;

    private NotificationManager notificationManager;
    private int completedSize = 0;

    /**
     * Active in-memory tasks; DownloadTask2 equality is by url, so onStartCommand keeps one entry
     * per url, and the copy-on-write list lets threads iterate while another thread removes a
     * finished or cancelled task.
     */
    private List<DownloadTask2> tasks = new CopyOnWriteArrayList<>();
    /**
     * Maps url to the last whole-number percent reported; entries are removed on pause, cancel,
     * success and read failure, so a missing key means the url is not actively downloading.
     */
    public Map<String, Integer> progressMap = new HashMap<>();
    /**
     * Keyed by notificationId; holds the last progress value passed to updateNotificationProgress
     * so that a later call with -1 can reuse it.
     */
    private Map<Long, Integer> notifyProgressMap = new HashMap<>();

    private Handler handler;
    private Binder binder;
    private List<DownloadStatusCallback> callbacks = new CopyOnWriteArrayList<>();
    /**
     * Told about a cancel action before cancelDownload runs; the shown code only reads this field.
     */
    private DownloadCancelCallback currentTask;
    /**
     * Time of the last start toast, shared by all tasks, so at most one start toast appears in any
     * 3000 ms window.
     */
    private long lastStartTipTime;

    /**
     * Returned by onBind; it adds no methods, so a bound client gets only a connection and must
     * drive downloads through start intents.
     */
    public class Binder extends android.os.Binder {
    }

    public DownloadService() {
        super();
    }


    /**
     * Each handle* method loops over callbacks; handlePause is called from the main-thread handler
     * and also directly from downloadFile on a download thread, so listeners can run on either
     * thread.
     */
    private void handlePause(String url) {
        for (DownloadStatusCallback callback : callbacks) {
            callback.onPauseCallBack(url);
        }
        Logger.d(TAG, "handlePause   " + url);
    }

    /**
     * Called for error and timeout messages, and again for every scheduled retry.
     */
    private void handleError(String url) {
        for (DownloadStatusCallback callback : callbacks) {
            callback.onDownloadErrorCallBack(url);
        }
        Logger.d(TAG, "handleError   " + url);
    }

    private void handleRemove(String url) {
        for (DownloadStatusCallback callback : callbacks) {
            callback.onRemoveCallBack(url);
        }
        Logger.d(TAG, "handleRemove   " + url);
    }

    /**
     * The path given here has no ".apk" suffix, although the file on disk and the recorded entry
     * do.
     */
    private void handleDownloadOk(String url, String path) {
        for (DownloadStatusCallback callback : callbacks) {
            callback.onDownloadSuccessCallBack(url, path);
        }
        Logger.d(TAG, "handleDownloadOK   " + url + "    " + path);
    }

    final void handleStart(String url) {
        for (DownloadStatusCallback callback : callbacks) {
            callback.onStartCallBack(url);
        }
        Logger.d(TAG, "handleStart   " + url);
    }

    /**
     * 写到本地
     *
     * @param task
     */
    private synchronized void saveTaskHistory(DownloadTask2 task) {

        // Reads the JSON list stored under "download_task_his", returns without writing if an
        // entry already has this url so that each url is stored once, otherwise appends the task
        // and writes the whole list back.
        if (task == null || TextUtils.isEmpty(task.url))
            return;
        BaseSharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(DownloadService.this);
        List<DownloadTask2> tasks = null;
        String tasksJson = sp.getString("download_task_his");
        if (!TextUtils.isEmpty(tasksJson)) {
            // Gson needs the full generic list type to rebuild DownloadTask2 elements rather than
            // plain maps.
            Type type = new TaskListType(this).getType();
            Gson gson = new Gson();
            tasks = gson.fromJson(tasksJson, type);
            // A stored string that parses to null or to an empty list is treated as no history.
            if (tasks == null || tasks.isEmpty()) {
                tasks = new ArrayList<>();
            } else {
                for (DownloadTask2 existingTask : tasks) {
                    if (task.url.equals(existingTask.url)) {
                        return;
                    }
                }
            }
        }
        if (tasks == null) {
            tasks = new ArrayList<>();
        }
        tasks.add(task);
        // A failure while serializing is swallowed, and the stored history stays as it was.
        try {
            Gson gson = new Gson();
            tasksJson = gson.toJson(tasks);
            sp.saveString("download_task_his", tasksJson);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 写到本地 已经下载完毕的列表
     *
     * @param task
     */
    private void saveDownloadedRecord(DownloadTask2 task) {

        // Moves a finished task out of the pending history and into the "downloaded_already" map
        // of url to final path, then notifies listeners. For example, savePath "/d/files/update"
        // and fileName "a" store "/d/files/update/a.apk".
        if (task == null)
            return;
        // Removed first so that a url is not listed as pending and downloaded at once.
        removeTaskHistory(task.url);
        BaseSharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(DownloadService.this);
        Map<String, String> downloadedMap = null;
        String downloadedMapJson = sp.getString("downloaded_already");
        if (!TextUtils.isEmpty(downloadedMapJson)) {
            Type type = new DownloadedMapType(this).getType();
            Gson gson = new Gson();
            downloadedMap = gson.fromJson(downloadedMapJson, type);
        }
        if (downloadedMap == null) {
            downloadedMap = new HashMap<>();
        }
        // Downloading the same url again overwrites its earlier entry.
        downloadedMap.put(task.url, task.getFilePath() + ".apk");
        Gson gson = new Gson();
        downloadedMapJson = gson.toJson(downloadedMap);
        sp.saveString("downloaded_already", downloadedMapJson);
        handleDownloadOk(task.url, task.getFilePath());
    }

    /**
     * 删除
     *
     * @param url
     */
    private void removeTaskHistory(String url) {
        // Deletes the first stored history entry whose url matches and rewrites the list; if
        // nothing matches, preferences are left untouched.
        if (TextUtils.isEmpty(url))
            return;
        BaseSharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(DownloadService.this);
        String tasksJson = sp.getString("download_task_his");
        if (!TextUtils.isEmpty(tasksJson)) {
            Type type = new DownloadTaskListType(this).getType();
            Gson gson = new Gson();
            List<DownloadTask2> tasks = gson.fromJson(tasksJson, type);
            if (tasks != null && !tasks.isEmpty()) {
                for (DownloadTask2 task : tasks) {
                    if (url.equals(task.url)) {
                        // Removing inside the for-each is only safe because the loop breaks right
                        // after; continuing would throw ConcurrentModificationException.
                        tasks.remove(task);
                        tasksJson = gson.toJson(tasks);
                        sp.saveString("download_task_his", tasksJson);
                        break;
                    }
                }
            }
        }
    }

    public DownloadTask2 findTask(String url) {
        // Linear scan that returns the first task with an equal url, or null for an empty url or
        // no match.
        if (tasks == null || TextUtils.isEmpty(url))
            return null;
        for (int i = 0; i < tasks.size(); i++) {
            if (url.equals(tasks.get(i).url)) {
                return tasks.get(i);
            }
        }
        return null;
    }


    /**
     * 取消通知
     *
     * @param id
     */
    private void cancelNotification(long id) {
        // Notification ids are millisecond timestamps cast to int; this cast must match the one
        // used in notify so that the same notification is cancelled.
        NotificationManager manager = (NotificationManager) getSystemService(
                Context.NOTIFICATION_SERVICE);
        manager.cancel((int) id);
    }

    public void showNotification(DownloadTask2 task) {
        NotificationCompat.Builder builder;
        // For notifyType 0 the tap intent goes back to this service with action "fromNotification"
        // and the gameId in the "downloadUrl" extra, which onStartCommand uses to open a detail
        // page; the other branch is the same notification with no tap action.
        if (task.notifyType == 0) {
            Intent intentPause = new Intent(this, DownloadService.class);
            intentPause.putExtra("actionName", "fromNotification");
            intentPause.putExtra("downloadUrl", task.gameId);
            // The request code adds the url hash to the action hash, so each task gets its own
            // PendingIntent instead of sharing one whose extras would belong to another task.
            PendingIntent contentIntent = PendingIntent.getService(this, task.url.hashCode() + "fromNotification".hashCode(), intentPause, 0);

            builder = XmNotificationCreater.setSmallIcon(this, new NotificationCompat.Builder(this))
                    .setWhen(System.currentTimeMillis()).setContentTitle(task.fileName)
                    .setProgress(100, (int) task.progressPercent, false).setContentText("正在下载... ")
                    .setContentInfo(DensityUtil2.formatSpeed(task.speed))
                    .setTicker(task.fileName + "正在下载中")
                    .setContentIntent(contentIntent)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setAutoCancel(false);
            // The builder is kept on the task because updateNotificationProgress reuses it; until
            // this runs, progress updates post nothing.
            task.notification = builder.build();
            task.notificationBuilder = builder;
            notificationManager.notify((int) task.notificationId, task.notification);
        } else {
            builder = XmNotificationCreater.setSmallIcon(this, new NotificationCompat.Builder(this))
                    .setWhen(System.currentTimeMillis()).setContentTitle(task.fileName)
                    .setProgress(100, (int) task.progressPercent, false).setContentText("正在下载... ")
                    .setContentInfo(DensityUtil2.formatSpeed(task.speed))
                    .setTicker(task.fileName + "正在下载中")
                    .setContentIntent(null)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setAutoCancel(false);
            task.notification = builder.build();
            task.notificationBuilder = builder;
            notificationManager.notify((int) task.notificationId, task.notification);
        }
    }

    /**
     * Returns null when the intent is null, or when it has no ad extra and an empty
     * "download_url". Besides building the task it overwrites showInNotification as a side effect.
     */
    private DownloadTask2 createTaskFromIntent(Intent intent) {
        DownloadTask2 task = null;
        if (intent == null)
            return null;
        showInNotification = intent.getBooleanExtra(SHOW_IN_NOTIFICATION_KEY, true);
        boolean isGameApk = intent.getBooleanExtra(IS_GAME_APK_KEY, false);
        String keepDownloadResultKey = intent.getStringExtra(KEEP_DOWNLOAD_RESULT_KEY);
        if (intent.hasExtra(AD_KEY)) {
            String adJson = intent.getStringExtra(AD_KEY);
            Advertis advertis = new Gson().fromJson(adJson, Advertis.class);
            task = new DownloadTask2();
            task.keepResultKey = keepDownloadResultKey;
            // The creation time doubles as the notification id and the notifyProgressMap key; it
            // is cast to int wherever a notification is posted.
            task.notificationId = System.currentTimeMillis();
            task.url = advertis.getLinkUrl();
            task.fileName = advertis.getName();
            task.autoNotifyInstall = advertis.getIsAutoNotifyInstall();
            task.isGameApk = isGameApk;
            Logger.e(TAG, "isAutoNotifyInstall(appad):" + task.autoNotifyInstall);
        } else {

            String isAutoNotifyId = intent.getStringExtra("game_id");
            String mFileName = intent.getStringExtra("file_name");
            String mDownloadUrl = intent.getStringExtra("download_url");
            String savePath = intent.getStringExtra("save_path");
            int notifyType = intent.getIntExtra(DOWNLOAD_TYPE_KEY, 0);
            boolean isAutoNotifyInstall = intent.getBooleanExtra("isAutoNotifyInstall", false);
            Logger.e(TAG, "isAutoNotifyInstall:" + isAutoNotifyInstall);
            Logger.e(TAG, "mFileName:" + mFileName);
            Logger.e(TAG, "mDownloadUrl:" + mDownloadUrl);
            if (!TextUtils.isEmpty(mDownloadUrl)) {
                task = new DownloadTask2();
                task.gameId = isAutoNotifyId;
                task.notificationId = System.currentTimeMillis();
                task.url = mDownloadUrl;
                task.fileName = mFileName;
                task.savePath = savePath;
                task.notifyType = notifyType;
                // Resume state written by downloadFile: url + "fileSize" holds the total length,
                // and the bare url holds the bytes saved so far.
                long fileSize = SharedPreferencesUtil.getInstance(DownloadService.this).getLong(task.url + "fileSize");
                long saved = SharedPreferencesUtil.getInstance(DownloadService.this).getLong(task.url);
                // Both values must be positive to resume; otherwise the task starts from zero. For
                // example, fileSize 2000 and saved 500 give totalSize 2000, downloadedSize 500 and
                // progressPercent 25.
                if (fileSize > 0 && saved > 0) {
                    task.totalSize = fileSize;
                    task.downloadedSize = saved;
                    task.progressPercent = (saved * 100) / fileSize;
                }
                task.keepResultKey = keepDownloadResultKey;
                task.autoNotifyInstall = isAutoNotifyInstall;
                task.isGameApk = isGameApk;
            }
        }

        return task;
    }

    /**
     * Builds an intent back to this service carrying the action and url; summing the two hashes as
     * the request code keeps, for example, pause and resume for the same url apart.
     */
    private PendingIntent createPendingIntent(String actionName, String url) {
        Intent intentPause = new Intent(this, DownloadService.class);
        intentPause.putExtra("actionName", actionName);
        intentPause.putExtra("downloadUrl", url);
        Logger.d(TAG, "createPauseOrCanclePendingIntent " + actionName);
        return PendingIntent.getService(this, url.hashCode() + actionName.hashCode(), intentPause, 0);
    }

    /**
     * 更新通知栏的下载进度，progress为-1时沿用上次记录的进度
     */
    private void updateNotificationProgress(DownloadTask2 task, int progress) {
        // The progress argument only updates notifyProgressMap; the bar itself is drawn from
        // task.progressPercent, and the text switches between downloading with speed and paused,
        // based on task.downloading.
        if (task == null)
            return;
        if (notifyProgressMap == null) {
            notifyProgressMap = new HashMap<>();
        }
        if (progress == -1) {
            Integer lastProgress = notifyProgressMap.get(task.notificationId);
            if (lastProgress != null) {
                progress = lastProgress;
            }
        }
        // With -1 and nothing stored, 0 is stored; with -1 and a stored 40, 40 is stored again.
        int currentProgress = progress == -1 ? 0 : progress;
        notifyProgressMap.put(task.notificationId, currentProgress);
        Notification notification = task.notification;
        // Only redraws when showNotification has already run for this task.
        if (notification != null && task.notificationBuilder != null) {
            task.notificationBuilder.setProgress(100, (int) task.progressPercent, false);
            if (task.downloading) {
                task.notificationBuilder.setContentText("正在下载... ")
                        .setContentInfo(DensityUtil2.formatSpeed(task.speed));
            } else {
                task.notificationBuilder.setContentText("下载暂停中").setContentInfo("");
            }
            notificationManager.notify((int) task.notificationId, task.notificationBuilder.build());
        }
    }

    /**
     * One-off notification for final states; unlike showNotification it has no progress bar and
     * keeps no builder.
     */
    private Notification buildNotification(String title, String content, String ticker, PendingIntent pendingIntent, boolean autoCancel) {
        Notification notification = XmNotificationCreater.setSmallIcon(this, new NotificationCompat.Builder(this)).setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent).setTicker(ticker)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(autoCancel)
                .build();
        return notification;
    }

    /**
     * Download threads call this, so the toast is posted to the main-thread handler rather than
     * shown directly.
     */
    private void showToast(String msg) {
        handler.post(new ToastRunnable(this, msg));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The handler is built in onCreate, on the main thread, so it binds to the main looper; it
        // must exist before any download thread posts to it.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        handler = new DownloadHandler();
        binder = new Binder();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Action intents come from notification PendingIntents, are handled here and return early,
        // and never create a task.
        if (intent != null && intent.hasExtra("actionName")) {

            String actionName = intent.getStringExtra("actionName");
            String mDownloadUrl = intent.getStringExtra("downloadUrl");
            Logger.d(TAG, "onStartCommand " + actionName);
            if ("pauseAction".equals(actionName)) {
                pauseDownload(mDownloadUrl);
            } else if ("cancleAction".equals(actionName)) {
                // Progress is cleared and the cancel callback is told before cancelDownload stops
                // the thread and removes the task.
                progressMap.remove(mDownloadUrl);
                if (currentTask != null) {
                    currentTask.downloadCancel(mDownloadUrl);
                }
                cancelDownload(mDownloadUrl);
            } else if ("resumeAction".equals(actionName)) {
                resumeDownload(mDownloadUrl);
            } else if ("fromNotification".equals(actionName)) {  //从通知栏点击进入游戏详情页
                // For this action the "downloadUrl" extra holds the task's gameId, as set in
                // showNotification; it is appended to a detail-page address opened through a VIEW
                // intent, and a failure to start the activity is only printed.
                try {
                    Uri uri = Uri.parse("iting://open");
                    Intent openIntent = new Intent(Intent.ACTION_VIEW);
                    openIntent.setData(uri);
                    openIntent.putExtra("fra_className", DownloadService.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_url", "https://game.vendor.example/games-operation/v1/games/detail/id/" + mDownloadUrl);
                    openIntent.putExtra("fra_bundle", bundle);
                    openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(openIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return super.onStartCommand(intent, flags, startId);
        }
        // A plain start request; an intent with no usable url yields null and is ignored.
        DownloadTask2 task = createTaskFromIntent(intent);
        if (task != null) {
            boolean found = false;
            // Same url as an existing task: only a task in DOWNLOAD_ERROR is restarted, with its
            // retry count reset, while a downloading or paused task is left as it is.
            for (DownloadTask2 existingTask : tasks) {
                if (task.equals(existingTask)) {
                    if (existingTask.status == DownloadTask2.DOWNLOAD_ERROR) {
                        DownloadThread thread = new DownloadThread(existingTask);
                        existingTask.retryCount = 0;
                        thread.start();
                    }
                    found = true;
                    break;
                }
            }
            if (!found) {
                // A new url gets its own thread; retryCount 0 makes it eligible for the start
                // toast.
                tasks.add(task);
                DownloadThread thread = new DownloadThread(task);
                task.retryCount = 0;
                thread.start();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 取消下载
     *
     * @param url
     */
    public void cancelDownload(String url) {
        // Clearing downloading stops any running read loop at its next chunk; the task, its
        // history entry and its ".temp" file are then removed, listeners are told, and its
        // notification is cancelled.
        DownloadTask2 task = findTask(url);
        if (task != null) {
            task.status = DownloadTask2.DOWNLOAD_CANCEL;
            task.downloading = false;
            tasks.remove(task);
            //清除头次的下载缓存
            removeTaskHistory(url);
            //删除文件
            StorageUtil.deleteFile(task.getFilePath() + ".temp");
            handleRemove(url);
            //关闭当前通知
            cancelNotification(task.notificationId);
        }
    }

    /**
     * 重新开始下载
     *
     * @param url
     */
    public void resumeDownload(String url) {
        // Does nothing for an unknown url. A new thread starts only when the status is not
        // DOWNLOADING, so two threads never write the same temp file; the thread resumes from
        // task.downloadedSize.
        DownloadTask2 task = findTask(url);
        if (task == null)
            return;
        progressMap.put(url, (int) task.progressPercent);
        if (task != null) {
            task.downloading = true;
            if (task.status != DownloadTask2.DOWNLOADING) {
                task.status = DownloadTask2.DOWNLOADING;
                DownloadThread thread = new DownloadThread(task);
                task.retryCount = 0;
                task.downloading = true;
                thread.start();

            }
            updateNotificationProgress(task, -1);
        }

    }

    /**
     * 暂停下载
     *
     * @param url
     */
    public void pauseDownload(String url) {
        // Only clears the flag and sets the status; the running thread notices before its next
        // read, and the bytes so far remain in task.downloadedSize, so a resume sends a Range
        // request.
        progressMap.remove(url);
        DownloadTask2 task = findTask(url);
        if (task != null) {
            task.downloading = false;
            task.status = DownloadTask2.DOWNLOAD_PAUSE;
            updateNotificationProgress(task, -1);
        }
    }


    /**
     * Runs on the main thread; every message carries its DownloadTask2 in obj, and only the error,
     * timeout and success cases build a notification that replaces the progress one.
     */
    @SuppressLint("HandlerLeak")
    private class DownloadHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            DownloadTask2 task = (DownloadTask2) msg.obj;
            if (task == null) {
                return;
            }
            Notification notification = null;
            // Falls back to the url when the task has no file name yet.
            String title = TextUtils.isEmpty(task.fileName) ? task.url : task.fileName;
            switch (msg.what) {
                case MSG_DOWNLOAD_PAUSE:
                    handlePause(task.url);
                    break;
                case MSG_DOWNLOAD_ERROR:
                case MSG_DOWNLOAD_TIMEOUT:
                    handleError(task.url);
                    // The notification's tap action sends resumeAction for this url back to the
                    // service.
                    notification = buildNotification(title, "下载中断，点击继续", null, createPendingIntent("resumeAction", task.url), false);
                    break;
                case MSG_DOWNLOAD_RETRY:
                    // Listeners hear an error on each retry; a new thread starts only if the
                    // status is still DOWNLOAD_ERROR, so a pause, cancel or resume during the
                    // delay drops the retry.
                    handleError(task.url);
                    if (task.status == DownloadTask2.DOWNLOAD_ERROR) {
                        task.retryCount++;
                        DownloadThread thread = new DownloadThread(task);
                        thread.start();
                    }
                    break;
                case MSG_DOWNLOAD_OK:
                    // downloadFile renames the temp file to fileName + ".apk", so this is the
                    // finished file.
                    File file = new File(task.getFilePath() + ".apk");
                    String extension = file.getName().toUpperCase();
                    if (TextUtils.isEmpty(extension) || !extension.endsWith(".APK")) {
                        // Returning here skips both the success notification and the downloaded
                        // record.
                        return;
                    }
                    //Android 7.0及以上需要通过FileProvider获取uri
                    try {
                        Uri uri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            uri = FileProvider.getUriForFile(DownloadService.this, "com.ximalaya.ting.android.fileprovider", file);
                        } else {
                            uri = Uri.fromFile(file);
                        }
                        // If no MIME type is found for the extension, the intent gets no data and
                        // no install prompt is launched.
                        String mineType = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(mineType);

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (!TextUtils.isEmpty(type)) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            }
                            intent.setDataAndType(uri, type);
                            // When the task asks for it, the installer is started at once, but
                            // only if some activity can handle the intent.
                            if (task.autoNotifyInstall) {
                                Intent mIntent = new Intent(Intent.ACTION_VIEW);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    mIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                }
                                mIntent.setDataAndType(uri, type);
                                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                PackageManager manager = getPackageManager();
                                if (mIntent.resolveActivity(manager) != null) {
                                    startActivity(mIntent);
                                }
                            }

                        }
                        PendingIntent pi = PendingIntent.getActivity(DownloadService.this, 0,
                                intent, 0);
                        notification = buildNotification(task.fileName, "下载成功 ,点击打开", task.fileName + "下载完成", pi, false);
                        // The record is saved only on this path; an exception above skips it and
                        // leaves just a log line.
                        saveDownloadedRecord(task);
                    } catch (Exception throwable) {
                        Logger.d(TAG, "The selected file can't be shared: " + extension);
                    }
                    break;
                case MSG_DOWNLOAD_REMOVE:
                    handleRemove(task.url);
                    break;
            }
            if (notification == null)
                return;
            // Cancelling first and then notifying with the same id replaces the progress
            // notification with the final one.
            cancelNotification(task.notificationId);
            notificationManager.notify((int) task.notificationId, notification);
        }
    }

    /**
     * 下载线程
     */
    private class DownloadThread extends Thread {

        /**
         * One thread runs one downloadFile attempt; retries and resumes each build a new
         * DownloadThread for the same task.
         */
        private DownloadTask2 task;

        /**
         * The constructor runs on the caller's thread, so the history entry exists before the
         * download starts.
         */
        public DownloadThread(DownloadTask2 task) {
            this.task = task;
            saveTaskHistory(task);
        }

        @Override
        public void run() {
            Logger.d("mydownload", "start" + task.fileName + "@" + task.retryCount);
            Message msg = null;
            try {

                // The toast is for first attempts only, not retries, and is also limited by the
                // shared 3000 ms throttle.
                if (showInNotification && task.retryCount <= 0) {
                    if (showInNotification && task.retryCount <= 0) {
                        if (System.currentTimeMillis() - lastStartTipTime > 3000) {
                            showToast("开始下载" + (TextUtils.isEmpty(task.fileName) ? "" : task.fileName));
                            lastStartTipTime = System.currentTimeMillis();
                        }

                    }
                }

                // When external storage is unavailable no message is built, so nothing is posted
                // and the status is left unchanged.
                if (StorageUtil.isExternalStorageAvailable()) {
                    long downloadCoutn = downloadFile(task);
                    // downloadFile returns Integer.MAX_VALUE for pause, cancel or restart, a
                    // positive size for success, and 0 or -1 for failure.
                    if (downloadCoutn == Integer.MAX_VALUE) {
                        msg = Message.obtain();
                        // A cancelled task reports a removal; any other stop is recorded as a
                        // pause.
                        if (task.status == DownloadTask2.DOWNLOAD_CANCEL) {
                            msg.what = MSG_DOWNLOAD_REMOVE;
                        } else {
                            msg.what = MSG_DOWNLOAD_PAUSE;
                            task.status = DownloadTask2.DOWNLOAD_PAUSE;
                        }
                        msg.obj = task;
                    } else if (downloadCoutn > 0) {
                        msg = Message.obtain();
                        msg.what = MSG_DOWNLOAD_OK;
                        msg.obj = task;
                        task.status = DownloadTask2.DOWNLOAD_OK;
                        progressMap.remove(task.url);
                        if (!TextUtils.isEmpty(task.keepResultKey))
                            SharedPreferencesUtil.getInstance(getApplicationContext()).saveBoolean(task.keepResultKey, true);
                    } //等于5是超时失败，需要再次尝试，等于4时shi出现异常失败，也需要尝试
                    else {
                        // Failures may be turned into a retry by checkWifiStatus.
                        task.status = DownloadTask2.DOWNLOAD_ERROR;
                        msg = Message.obtain();
                        msg.what = checkWifiStatus(task, MSG_DOWNLOAD_ERROR);
                        msg.obj = task;
                        Logger.d("mydownload", "downloadCoutn" + downloadCoutn);
                    }

                }
            } catch (SocketTimeoutException e) {
                msg = Message.obtain();
                msg.what = checkWifiStatus(task, MSG_DOWNLOAD_TIMEOUT);
                msg.obj = task;
                task.status = DownloadTask2.DOWNLOAD_ERROR;
            } catch (IOException e) {
                msg = Message.obtain();
                msg.what = checkWifiStatus(task, MSG_DOWNLOAD_ERROR);
                msg.obj = task;
                task.status = DownloadTask2.DOWNLOAD_ERROR;
            } finally {
                Logger.d("mydownload", task.retryCount + ":finally" + (msg != null ? msg.what : "null"));
                if (msg != null && handler != null) {

                    // Retries wait 3000 ms up to retryCount 10, then 3000 * 2^(retryCount - 10);
                    // for example, retryCount 12 waits 12000 ms and retryCount 19 waits 1,536,000
                    // ms.
                    if (msg.what == MSG_DOWNLOAD_RETRY) {
                        int delayTime = 3000;
                        if (task.retryCount > 10) {
                            double exponent = task.retryCount - 10;
                            double delay = Math.pow(2, exponent);
                            delayTime = (int) (delayTime * delay);
                        }
                        handler.sendMessageDelayed(msg, delayTime);
                    } else {
                        // Non-retry results are dropped entirely when showInNotification is false,
                        // so listeners also hear nothing.
                        if (showInNotification) {
                            handler.sendMessage(msg);
                        }
                    }
                }
                // A finished task leaves the list, so a later start intent for the same url
                // creates a fresh task.
                if (task.status == DownloadTask2.DOWNLOAD_OK) {
                    tasks.remove(task);
                }
            }
        }
    }

    /**
     * 判断是否再次尝试下载
     *
     * @param task
     * @param defaultRestulr
     * @return
     */
    private int checkWifiStatus(DownloadTask2 task, int defaultRestulr) {

        // Only game APKs on Wi-Fi are retried, and only while retryCount is below 20; since the
        // handler increments the count before each retry, a task gets at most 20 automatic retries
        // after its first attempt.
        if (task.isGameApk && NetworkType.isConnectToWifi(getApplicationContext())) {
            if (task.retryCount < 20)
                return MSG_DOWNLOAD_RETRY;
        }
        return defaultRestulr;
    }

    /**
     * 1.文件大小合法性检查
     * 1.5继续之前暂停的下载
     * 2.文件存的地址
     * 3.文件名合法性检查
     * 4.处理下载中断
     *
     * @param task
     * @return 成功时返回文件大小，暂停或重新下载时返回Integer.MAX_VALUE，失败返回0或-1
     */
    public long downloadFile(DownloadTask2 task) throws IOException {
        // The bytes already downloaded form the starting point of the first speed sample.
        long initDownloadsize = task.downloadedSize;

        HttpURLConnection conn = null;
        RandomAccessFile file = null;
        BufferedInputStream bis = null;
        long downloadsize = 0;
        long downloadResult = 0;
        // A task paused before this thread ran returns without touching the network.
        if (!task.downloading) {
            handlePause(task.url);
            return Integer.MAX_VALUE;
        }
        task.status = DownloadTask2.DOWNLOADING;
        new Handler(getMainLooper()).post(new UpdateRunnable(this, task));
        downloadsize = task.downloadedSize;
        try {
            URL url = new URL(task.url);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");

            conn.setRequestProperty(
                    "User-Agent",
                    "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/38.0.2125.111 Safari/537.36");
            conn.setRequestProperty(
                    "Accept",
                    "image/gif, image/jpeg, image/pjpeg, image/pjpeg, application/x-shockwave-flash, application/xaml+xml, application/vnd.ms-xpsdocument, application/x-ms-xbap, application/x-ms-application, application/vnd.ms-excel, application/vnd.ms-powerpoint, application/msword, */*");
            conn.setRequestProperty("Accept-Language", "zh-CN");
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setInstanceFollowRedirects(true);
            //设置连接超时为20秒
            conn.setConnectTimeout(20000);

            //如果以前下载过
            if (task.downloadedSize > 0) {
                if (task.downloadedSize > 0 && task.downloadedSize < task.totalSize) {
                    conn.setRequestProperty("Range",
                            String.format("bytes=%d-%d", downloadsize, task.totalSize - 1));
                } else {
                    task.downloadedSize = 0;
                }

            }
            int code = conn.getResponseCode();
            // 200 is a full response, 206 is a partial response to the Range request.
            if (code == HttpURLConnection.HTTP_OK
                    || code == HttpURLConnection.HTTP_PARTIAL) {

                String headerCD = conn.getHeaderField("Content-Disposition");
                String contentLength = conn.getHeaderField("Content-length");
                //文件大小合法检测
                String contentRange = conn.getHeaderField("Content-Range");
                // For "bytes 500-1999/2000" the text after the last '/' gives 2000, the full size;
                // without Content-Range, Content-Length is used. A missing or non-numeric value
                // makes Long.valueOf throw, which the outer catch turns into a return of 0.
                String rangeLength = TextUtils.isEmpty(contentRange) ? contentLength : contentRange.substring(contentRange.lastIndexOf('/') + 1);
                long length = Long.valueOf(rangeLength);
                // A fresh download stores the total so it can resume later; a resumed one must
                // report the same total, otherwise the exception leads to a failure result.
                if (task.downloadedSize <= 0) {
                    task.totalSize = length;
                    BaseSharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(DownloadService.this);
                    sp.saveLong(task.url + "fileSize", task.totalSize);
                } else {
                    //检查下载下来的文件大小是不是对的
                    if (length != task.totalSize) {
                        throw new Exception("file size error!try!");
                    }
                }

                // 获取文件名
                if (TextUtils.isEmpty(task.fileName)) {
                    // Takes the last segment of the final URL after redirects and decodes it; the
                    // second substring drops anything before a '/' produced by decoding, so
                    // "pkg%2Fapp" becomes "app".
                    String filename = conn.getURL().toString();
                    task.fileName = URLDecoder.decode(filename.substring(filename
                            .lastIndexOf("/") + 1, filename.length()), "utf-8");
                    task.fileName = task.fileName.substring(task.fileName.lastIndexOf("/") + 1, task.fileName.length());
                }
                //文件地址合法性判断
                if (TextUtils.isEmpty(task.savePath)) {
                    // Default directory: the first DownloadPathManager dir, otherwise the app's
                    // external files dir, otherwise internal storage if external storage is not
                    // mounted; "/files/update" is appended in every case.
                    String root = null;
                    List<String> fileDirs = DownloadPathManager.getDownloadDirs();
                    if (fileDirs != null && fileDirs.size() > 0) {
                        root = fileDirs.get(0);
                    }
                    if (TextUtils.isEmpty(root)) {
                        root = getExternalFilesDir("").getAbsolutePath();
                        if (TextUtils.isEmpty(root) || !Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                            root = getFilesDir().getAbsolutePath();
                        }
                    }
                    task.savePath = root + "/files/update";
                    Logger.d(TAG, "保存的地址是   " + task.savePath);
                }
                File dir = new File(task.savePath);
                boolean mckdirs = true;
                if (!dir.exists()) {
                    mckdirs = dir.mkdirs();
                }
                // A directory that cannot be created counts as a failure (0).
                if (!mckdirs) {
                    return 0;
                }
                if (dir.isDirectory()) {
                    //清除以前的文件
                    if (!task.isGameApk) { //只清除APP的apk包
                        // For non-game downloads this deletes only an entry named exactly
                        // fileName, not the ".temp" or ".apk" files.
                        File[] files = dir.listFiles();
                        if (files != null && files.length > 0) {
                            for (File file2 : files) {
                                if (task.fileName.equals(file2.getName())) {
                                    file2.delete();
                                }
                            }
                        }
                    }
                }
                //显示第一次通知
                if (showInNotification) {
                    showNotification(task);
                }

                // 获得文件名称
                String fileName = task.fileName;
                String savePath = task.savePath;
                File tempFile = new File(savePath, fileName + ".temp");
                // fileName can come from the server URL, so both the temp and final files must
                // resolve directly inside savePath; a name such as "../x" fails the check and
                // throws, which leads to a failure result.
                if (!isDirectChild(dir, tempFile) || !isDirectChild(dir, new File(savePath, fileName + ".apk"))) {
                    throw new Exception("file name error!");
                }

                byte[] buffer = new byte[4096];
                int offset = 0;
                // 获得输入流
                bis = new BufferedInputStream(conn.getInputStream());
                // "rw" mode keeps existing bytes, and the seek makes a resumed download continue
                // writing at the saved offset.
                file = new RandomAccessFile(tempFile, "rw");

                // 将输出流指针移动到指定位置，开始写入数据
                file.seek(downloadsize);
                long total = initDownloadsize;
                long startTime = 0;
                int percentFirst = 0;
                progressMap.put(task.url, (int) task.progressPercent);
                try {
                    // 通知栏显示当前进度
                    while (task.downloading && (offset = bis.read(buffer, 0, buffer.length)) > 0) {
                        file.write(buffer, 0, offset);// 写入数据
                        downloadsize += offset;
                        task.downloadedSize = downloadsize;
                        // Whole-number percent of the total; for example, 1,000,000 of 4,000,000
                        // bytes gives 25.
                        long percent = downloadsize * 100 / task.totalSize;
                        if (!showInNotification) {
                            continue;
                        }
                        //只有进度改变时才更新
                        if (percentFirst == 0 || (percent - 1 >= percentFirst)) {
                            percentFirst++;
                            if (percentFirst > task.progressPercent) {
                                task.progressPercent = percentFirst;
                                progressMap.put(task.url, percentFirst);
                            }
                        }

                        long currentTime = System.currentTimeMillis();
                        // Roughly once per second this computes the speed in bytes per second
                        // since the last sample, redraws the notification and saves the offset, so
                        // after a restart the download resumes from the last saved offset and
                        // rewrites any bytes after it. startTime begins at 0, so the first chunk
                        // always takes a sample.
                        if (currentTime - startTime > 1000) {
                            task.speed = (downloadsize - total) * 1000 / (currentTime - startTime);
                            updateNotificationProgress(task, percentFirst);
                            SharedPreferencesUtil.getInstance(DownloadService.this).saveLong(task.url, task.downloadedSize);
                            startTime = currentTime;
                            total = downloadsize;
                        }
                    }
                } catch (Exception e) {
                    // A read or write failure returns -1, a failure, and clears the progress
                    // entry.
                    progressMap.remove(task.url);
                    return -1;
                }

                // The loop stopped because the flag was cleared; Integer.MAX_VALUE tells run() to
                // report a stop rather than a success or a failure.
                if (!task.downloading) {
                    updateNotificationProgress(task, percentFirst);
                    task.status = DownloadTask2.DOWNLOAD_OK;
                    return Integer.MAX_VALUE;
                }
                // A complete download clears the resume keys, renames the temp file to ".apk" and
                // returns the total size, a positive success value.
                if (task.totalSize == task.downloadedSize && task.totalSize != 0) {
                    SharedPreferencesUtil.getInstance(DownloadService.this).removeByKey(task.url);
                    SharedPreferencesUtil.getInstance(DownloadService.this).removeByKey(task.url + "fileSize");
                    tempFile.renameTo(new File(task.savePath, fileName + ".apk"));
                    downloadResult = task.totalSize;
                    task.downloadedSize = 0;
                    task.totalSize = 0;
                    task.downloading = false;
                    progressMap.remove(task.url);
                } else {

                    //下载文件大小纠错等
                    progressMap.remove(task.url);
                    task.downloadedSize = 0;
                    task.totalSize = 0;
                    task.downloading = false;
                    SharedPreferencesUtil.getInstance(DownloadService.this).removeByKey(task.url);
                    SharedPreferencesUtil.getInstance(DownloadService.this).removeByKey(task.url + "fileSize");
                    File[] files = dir.listFiles();
                    if (files != null && files.length > 0) {
                        for (File file1 : files) {
                            if ((task.fileName + ".temp").equals(file1.getName())) {
                                file1.delete();
                            }
                        }
                    }
                    task.status = DownloadTask2.DOWNLOAD_WAIT;
                    resumeDownload(task.url);
                    return Integer.MAX_VALUE;
                }

            } else {
                // HttpURLConnection follows redirects only within the same protocol, so a 301, 302
                // or 303 reaching this point was not followed; every thrown exception here ends in
                // the catch below.
                if (301 == code || 303 == code || 302 == code) {
                    throw new Exception("download url change!");
                }
                throw new Exception("network error!");
            }


        } catch (Exception e) {
            // Every exception on the request path, including the size and name checks, is printed,
            // and the method then returns downloadResult, which is still 0 unless the success
            // branch set it.
            e.printStackTrace();
        } finally {
            // Streams and the connection are closed on every exit path, including the early
            // returns inside the try.
            try {
                if (bis != null)
                    bis.close();
                if (file != null)
                    file.close();
                if (conn != null)
                    conn.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return downloadResult;
    }

    private static boolean isDirectChild(File dir, File file) throws IOException {
        // Canonical paths resolve ".." and symbolic links. For example, dir "/d/update" and file
        // "/d/update/../x.apk" give parent "/d", so the result is false.
        String base = dir.getCanonicalPath();
        String parent = file.getCanonicalFile().getParent();
        return base.equals(parent);
    }

    /**
     * Inner class holding one download's state, shared between the main thread and its download
     * thread; equality and hashing use url only, which the list lookups and the history
     * deduplication rely on.
     */
    public class DownloadTask2 {
        public String gameId;  //游戏id
        public String fileName;//文件名
        public String url;
        public long notificationId;//通知id
        public long totalSize;//Apk  文件 大小
        public long downloadedSize;//已经下载的大小
        /**
         * The status values are not contiguous (0-3, 8, 9); the code compares only against these
         * constants.
         */
        public int status = DOWNLOAD_WAIT;
        public final static int DOWNLOAD_OK = 0;//下载好的
        public final static int DOWNLOADING = 1;//正在下载
        public final static int DOWNLOAD_ERROR = 2;//下载出错
        public final static int DOWNLOAD_WAIT = 3;//开始下载
        public final static int DOWNLOAD_PAUSE = 8;//暂停下载
        public final static int DOWNLOAD_CANCEL = 9;//取消下载
        /**
         * Zero marks a first attempt; the handler increments it for each retry, which drives the
         * toast check and the backoff delay.
         */
        public int retryCount = 0;
        public String savePath;  //保存地址，已经下载好的文件地址
        /**
         * Whole-number percent from 0 to 100, restored from preferences when resuming.
         */
        public long progressPercent = 0;//进度百分比
        public double speed = 0;//下载速度
        /**
         * Gson skips transient fields by default, so the stored history JSON carries no
         * notification objects.
         */
        public transient Notification notification;
        public transient NotificationCompat.Builder notificationBuilder;
        /**
         * Written by the main thread on pause, cancel or resume and read by the download loop;
         * volatile makes the change visible to the loop without locking.
         */
        public volatile boolean downloading = true;
        public String keepResultKey;
        public boolean autoNotifyInstall; //是否自动提示安装
        public boolean isGameApk;
        //0为游戏
        public int notifyType = 0;


        /**
         * Returns the path without an extension; callers add ".temp" for the partial file and
         * ".apk" for the finished one.
         */
        public String getFilePath() {
            return savePath + File.separator + fileName;
        }

        @Override
        public boolean equals(Object o) {

            // A task with a null url equals no task, not even itself.
            if (o != null && o instanceof DownloadService.DownloadTask2) {
                DownloadTask2 task = (DownloadTask2) o;
                return url != null && task.url != null && this.url.equals(task.url);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Hashes only the url, matching equals.
            final int prime = 31;
            int result = 1;
            result = prime * result + ((url == null) ? 0 : url.hashCode());
            return result;
        }
    }

}
