/*
 * Downloads an update APK through the system DownloadManager and reports progress and completion
 * to an ICallBack. init must run first: it restores the last download ID from shared preferences,
 * creates the DownloadManagerPro helper, and registers a content observer and a completion
 * receiver, which unInit removes. startDownload enqueues the request and stores its ID. Both
 * listeners then call updateView, which turns byte counts into a percent, and the receiver reports
 * the final path or a failure. Because the ID is persisted, a completion that arrives after this
 * object is recreated still matches.
 */
package com.aldazo.evtaria.speakerclient.update.download;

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
import android.provider.Settings;
import android.util.Log;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.sharedpref.SimpleSharedPref;
import com.aldazo.evtaria.speakerclient.update.appupdate.UpdateConfig;

import java.io.File;

public class PkgDownloadWrapper {

    public static final String SP_UPDATE_DOWNLOADID ="update_downloadid";
    public interface ICallBack
    {
        void onDownLoadProgress(int iValue);
        void onDownLoadComplete(boolean bOK,String strPath);
    }
    private static final String DOWNLOAD_MANAGER_PACKAGE_NAME = "com.android.providers.downloads";

    private DownloadManager downloadManager;
    private DownloadManagerPro downloadManagerPro;
    private DownloadChangeObserver downloadObserver;
    /**
     * Stays 0 until init loads the stored ID; each completion broadcast is compared against it.
     */
    private long downloadId = 0;
    private Context mContext;
    private CompleteReceiver completeReceiver;
    private ICallBack mCallBack;
    private String strUpdateVer;
    public PkgDownloadWrapper(Context context) {
        mContext = context;
    }

    public void unInit() {
        //取消下载的广播监听
        mContext.unregisterReceiver(completeReceiver);
        //取消下载内容改变的监听
        mContext.getContentResolver().unregisterContentObserver(downloadObserver);
    }




    private long GetDownloadID() {

        return SimpleSharedPref.getService().downloadId().get();

    }
    private void SetDownloadID(long lDownloaid) {
        SimpleSharedPref.getService().downloadId().put(lDownloaid);

    }

    public void init( ) {
        downloadId = GetDownloadID();

        // 初始化DownloadManager
        try {
            downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        downloadManagerPro = new DownloadManagerPro(downloadManager);

        // 注册下载内容改变的监听
        downloadObserver = new DownloadChangeObserver();

        //注册下载完成的广播监听
        completeReceiver = new CompleteReceiver();
        // Passing true also reports changes to child URIs, so a change to any single download row
        // triggers updateView.
        mContext.getContentResolver().registerContentObserver
                (DownloadManagerPro.CONTENT_URI, true, downloadObserver);
        mContext.registerReceiver(completeReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * A null callback keeps the previous one. Setup failures return without calling back: a
     * missing folder just stops, and a disabled download provider opens its settings screen
     * instead of enqueuing, so the caller has to start again.
     */
    public void startDownload(String downloadApk,String apkVer,ICallBack callBack)
    {
        if(null != callBack)
        {
            mCallBack = callBack;
        }

        strUpdateVer = apkVer;
        if(!initFolder())
        {
            return;
        }
        if (!resolveEnable(mContext)) {
            enableDownloadManager(mContext);
            return;
        }

        // Removes a leftover file of the same name so the download lands at exactly the path
        // getDownloadPath reports; if deletion fails, this is only logged and the download goes
        // ahead.
        File oldApk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                UpdateConfig.getApkName(strUpdateVer));
        if (oldApk.exists() && !oldApk.delete()) {
            Log.e("startDownload", "cannot delete " + oldApk.getPath());
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadApk));
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                UpdateConfig.getApkName(strUpdateVer));
        request.setTitle(mContext.getString(R.string.download_notification_title));
        // 通知栏显示下载进度
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setVisibleInDownloadsUi(false);
        request.setMimeType("application/cn.trinea.download.file");

        downloadId = downloadManager.enqueue(request);
        // Persisting the ID lets a later instance match the completion broadcast and answer
        // isRunning.
        SetDownloadID(downloadId);

        long nowSeconds = System.currentTimeMillis() / 1000;
    }
    private static void enableDownloadManager(Context context) {
        try {
            // 跳转到应用详情
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + DOWNLOAD_MANAGER_PACKAGE_NAME));
            // Needed because the given context may not be an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
            // Fallback when the details screen for that package cannot be opened: the general app
            // list.
            Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            context.startActivity(intent);
        }
    }

    private static boolean resolveEnable(Context context) {
        boolean resolve = true;

        int state = context.getPackageManager().getApplicationEnabledSetting(DOWNLOAD_MANAGER_PACKAGE_NAME);

        // DISABLED_UNTIL_USED is only checked above API 18; any other state, including the
        // default, counts as usable.
        if (Build.VERSION.SDK_INT > 18) {
            if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER) {
                resolve = false;
            }

        } else {
            if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER) {
                resolve = false;
            }
        }
        return resolve;
    }



    /**
     * Returns true when the Downloads folder already exists as a directory or mkdirs creates it; a
     * failed mkdirs or any exception returns false.
     */
    private boolean initFolder(){
        boolean bOK = false;
        try{
            File folder = new File(UpdateConfig.getApkRootPath());
            if (!folder.exists() || !folder.isDirectory()){
                bOK = folder.mkdirs();
                if (!bOK){
                    return bOK;
                }
            }
            bOK = true;
        } catch(Exception ex){
            Log.e("initFolder", ex.toString());
            bOK = false;
        }
        return bOK;
    }


    private void updateView() {
        int[] bytesAndStatus = downloadManagerPro.getBytesAndStatus(downloadId);

        // Both counts must be positive, because a zero or unknown total would mean dividing by
        // zero. With 512 of 2048 bytes, 512*100/2048 reports 25.
        if(null != mCallBack && bytesAndStatus[0]>0 && bytesAndStatus[1]>0)
        {
            // The 100L keeps the multiplication in long, so large byte counts do not overflow int
            // before the division.
            mCallBack.onDownLoadProgress((int) (bytesAndStatus[0]*100L / bytesAndStatus[1]));
        }

    }

    /**
     * Uses the stored ID rather than the field, so it answers for the last download enqueued by
     * any instance.
     */
    public boolean isRunning()
    {
        return (downloadManagerPro.getStatusById(GetDownloadID()) == DownloadManager.STATUS_RUNNING);

    }
    // 广播监听下载完成
    class CompleteReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Yields -1 when the extra is absent; broadcasts whose ID differs from the current
            // download are ignored.
            long completeDownloadId = intent.getLongExtra(
                    DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (completeDownloadId == downloadId) {
                updateView();
                // Any final status other than successful reports false with an empty path.
                if (downloadManagerPro.getStatusById(downloadId) == DownloadManager.STATUS_SUCCESSFUL) {
                    if(mCallBack != null)
                    {
                        mCallBack.onDownLoadComplete(true,UpdateConfig.getDownloadPath(strUpdateVer));
                    }
                }
                else
                {
                    if(mCallBack != null)
                    {
                        mCallBack.onDownLoadComplete(false,"");
                    }
                }

            }
        }
    }
    // 监听下载内容改变
    private class DownloadChangeObserver extends ContentObserver {

        /**
         * With a null Handler, onChange runs on a binder thread, so progress callbacks may arrive
         * off the main thread.
         */
        DownloadChangeObserver() {
            super( null);
        }

        @Override
        public void onChange(boolean selfChange) {
            updateView();
        }
    }

}
