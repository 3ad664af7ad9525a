/*
 * Process-wide singleton that drives the in-app update flow. checkUpdate posts an UpdateCheckTask
 * onto a lazily started "update_manager" HandlerThread; on a positive result it keeps the download
 * URL, versions and hash in fields. download, isUpdatePackageReady and installApk read those
 * fields, so a successful check must come first. download hands off to DownloadTask2, whose
 * UpdateDownloadCallback verifies the APK signature before installing, and checkUpdateOnce gates
 * startup popups on SpeakerApp.hasCheckedUpdate.
 */
package com.aldazo.evtaria.speakerclient.update;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.devicebind.PopupManager;
import com.aldazo.evtaria.speakerclient.devicebind.UpgradePopup;
import com.aldazo.evtaria.speakerclient.diagnostics.AppLogger;
import com.aldazo.evtaria.speakerclient.update.appupdate.ApkPathUtils;
import com.aldazo.evtaria.speakerclient.update.appupdate.AppUpdateCallback;
import com.aldazo.evtaria.speakerclient.download.DownloadTask2;
import com.aldazo.evtaria.speakerclient.install.ApkInstaller;
import com.aldazo.evtaria.speakerclient.utils.ApkSignatureUtils;
import com.aldazo.evtaria.speakerclient.utils.FileUtils2;
import com.aldazo.evtaria.speakerclient.utils.process.ProcessUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.File;

public class UpdateManager {

    @SuppressLint("StaticFieldLeak")
    private static UpdateManager instance;

    /**
     * Application context set by init; it is null until init has run in the main process, and
     * download hands it to DownloadTask2.
     */
    private Context context;

    /**
     * Filled only by a checkUpdate result that reported an upgrade; until then downloadUrl is null
     * and download does nothing.
     */
    private String downloadUrl;
    private String appVersion;
    private String showVersion;
    private String packageHash;

    /**
     * Both are created together on the first postDelayed and then reused, so every update check
     * runs on the same background thread in post order.
     */
    private Handler handler;
    private HandlerThread handlerThread;

    private UpdateManager() {
    }

    // 供同包内的下载回调调用签名检查
    static boolean validateFile(UpdateManager manager, String filePath) {
        AppMethodBeat.i(125971);
        boolean valid = manager.isFileValid(filePath);
        AppMethodBeat.o(125971);
        return valid;
    }

    public static synchronized UpdateManager getInstance() {
        AppMethodBeat.i(125958);
        if (instance == null) {
            instance = new UpdateManager();
        }

        AppMethodBeat.o(125958);
        return instance;
    }

    /**
     * Outside the main process nothing is stored; either way the method returns false.
     */
    public synchronized boolean init(Context context) {
        AppMethodBeat.i(125959);
        if (!ProcessUtils.isMainProcess()) {
            AppMethodBeat.o(125959);
            return false;
        }
        this.context = context.getApplicationContext();
        AppMethodBeat.o(125959);
        return false;
    }

    private boolean isFileValid(String filePath) {

        AppMethodBeat.i(125963);
        File file = new File(filePath);
        if (ApkSignatureUtils.isApkSignatureValid(file)) {
            AppMethodBeat.o(125963);
            return true;
        } else {
            AppMethodBeat.o(125963);
            return false;
        }
    }


    /**
     * 判断是否已经有版本更新包：
     * 如果存在更新包，且签名检查通过，才能返回true；
     * 其他情况均为false；
     */
    public boolean isUpdatePackageReady() {
        // The path comes from the showVersion of the last successful check, so this looks for that
        // version's APK; a file that fails the signature check is deleted before returning false.
        AppMethodBeat.i(125960);
        String filePath = ApkPathUtils.getApkFilePath(showVersion);
        File file = new File(filePath);
        if (!file.exists()) {
            AppMethodBeat.o(125960);
            return false;
        }
        if (!isFileValid(filePath)) {
            FileUtils2.deleteFile(filePath);
            AppMethodBeat.o(125960);
            return false;
        }
        AppMethodBeat.o(125960);
        return true;
    }

    /**
     * showStartPopup 为 true 时，交由 {@link PopupManager} 显示启动弹窗；
     */
    private void notifyUpdateSkipped(boolean showStartPopup) {

        AppMethodBeat.i(125968);
        if (showStartPopup) {
            PopupManager.getInstance().showStartPopupIfNeeded();
        }
        AppMethodBeat.o(125968);
    }


    // 升级
    public void download(UpgradePopup.ProgressListener listener) {
        // Requires a prior successful check: with no URL or an empty showVersion, nothing is
        // started and the listener gets no calls.
        AppMethodBeat.i(125961);
        if (downloadUrl != null && !downloadUrl.isEmpty() && !showVersion.isEmpty()) {
            DownloadTask2 task = new DownloadTask2(context);
            task.register();
            // On this early return the task is unregistered here. Otherwise unregistering happens
            // in UpdateDownloadCallback.onResult.
            if (task.isDownloadSuccessful()) {
                task.unregister();
                AppLogger.debug("startUpdate", "isRunning");
                AppMethodBeat.o(125961);
                return;
            }
            task.start(downloadUrl, showVersion, new UpdateDownloadCallback(this, task, listener));
        }

        AppMethodBeat.o(125961);
    }

    // 安装
    public void installApk(String filPath) {

        AppMethodBeat.i(125962);

        // An empty path falls back to the APK path for the stored showVersion, such as a package
        // that isUpdatePackageReady has already found.
        if (TextUtils.isEmpty(filPath)) {
            ApkInstaller.installApk(SpeakerApp.getAppContext(), ApkPathUtils.getApkFilePath(showVersion));
        } else {
            ApkInstaller.installApk(SpeakerApp.getAppContext(), filPath);
        }

        AppMethodBeat.o(125962);
    }


    // 检测升级
    public void checkUpdate(AppUpdateCallback callback) {

        AppMethodBeat.i(125964);
        // Outside the main process the callback is never called.
        if (!ProcessUtils.isMainProcess()) {
            AppMethodBeat.o(125964);
            return;
        }

        // Runs on the update_manager thread. The fields are updated only when an upgrade is
        // needed, then the caller's callback receives the raw result on that same thread.
        UpdateCheckTask task = new UpdateCheckTask((isSuccess, useForcibly, url, log, appVersion, showVersion, hash) -> {

            AppMethodBeat.i(125970);
            if (isSuccess) {
                this.downloadUrl = url;
                this.appVersion = appVersion;
                this.showVersion = showVersion;
                this.packageHash = hash;
            }
            callback.onUpdateResult(isSuccess, useForcibly, url, log, appVersion, showVersion, hash);
            AppMethodBeat.o(125970);
        });
        postCheck(task);

        AppMethodBeat.o(125964);
    }

    private boolean postCheck(UpdateCheckTask run) {

        AppMethodBeat.i(125965);
        postDelayed(run, 0);
        AppMethodBeat.o(125965);
        return true;
    }

    private synchronized void postDelayed(Runnable run, long delay) {

        AppMethodBeat.i(125966);
        // Synchronized so that two first callers cannot each start a HandlerThread.
        if (handlerThread == null) {
            handlerThread = new HandlerThread("update_manager");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }
        handler.postDelayed(run, delay);
        AppMethodBeat.o(125966);
    }

    public void checkUpdateOnce(boolean showStartPopup) {

        AppMethodBeat.i(125967);
        AppLogger.debug("test_pop", "SpeakerApp.hasCheckedUpdate:" + SpeakerApp.hasCheckedUpdate);
        // Only a call made while SpeakerApp.hasCheckedUpdate is false takes this branch; setting
        // the flag first sends every later call straight to notifyUpdateSkipped.
        if (!SpeakerApp.hasCheckedUpdate) {
            SpeakerApp.hasCheckedUpdate = true;
            PopupManager.getInstance().showPopups((popupConfig, callStartPopup) -> {

                AppMethodBeat.i(125969);
                // False hands over to notifyUpdateSkipped, which shows the start popup only when
                // showStartPopup is true. True clears PopupManager's store and shows popupConfig's
                // conflict dialog, which is skipped when no activity is current.
                if (callStartPopup == false) {
                    notifyUpdateSkipped(showStartPopup);
                } else {
                    // 清除弹窗信息
                    PopupManager.getInstance().clearStore();
                    Activity activity = SpeakerApp.getSpeakerApp().getCurrentActivity();
                    if (activity != null) {
                        popupConfig.showConflictDialog(activity);
                    }
                }
                AppMethodBeat.o(125969);
            });
        } else {
            notifyUpdateSkipped(showStartPopup);
        }

        AppMethodBeat.o(125967);
    }

}
