/*
 * Checks for a newer app version and shows either an upgrade prompt or an install dialog for it.
 * setResultCallback runs the update check and stores the version name, release notes and readiness
 * flag, which showConflictDialog then uses to pick the dialog, so the check has to complete first.
 * The static showing flag, read by StartPopup, blocks a second dialog and is cleared when the
 * dialog closes; closing the prompt also lets PopupManager show the start popup. Each download or
 * install runs on a new thread through UpdateManager.
 */
package com.aldazo.evtaria.speakerclient.devicebind;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.push.PopupShowEvent;
import com.aldazo.evtaria.speakerclient.update.UpdateManager;
import com.aldazo.evtaria.speakerclient.update.UpgradeDialog2;
import com.aldazo.evtaria.speakerclient.download.DownloadQuery;
import com.aldazo.evtaria.speakerclient.utils.DialogUtils;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

public class UpgradePopup implements SpeakerCheckView {

    /**
     * Static and read by StartPopup.showConflictDialog, so the start popup stays away while an
     * upgrade dialog is up.
     */
    public static boolean showing = false;
    private static JoinPoint.StaticPart promptJoinPoint = null;
    private static JoinPoint.StaticPart installJoinPoint = null;

    private String versionName;
    private String description;
    /**
     * Set from the update check; true selects the install dialog in showConflictDialog.
     */
    private boolean readyToInstall = false;
    /**
     * Latches to true once a download reports progress below 90 and is never reset in this class.
     */
    private boolean progressing = false;

    static {
        AppMethodBeat.i(60678);
        initJoinPoints();
        AppMethodBeat.o(60678);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(60681);
        Factory aspectFactory = new Factory("UpdatePop.java", UpgradePopup.class);
        promptJoinPoint = aspectFactory.makeSJP("method-call", aspectFactory.makeMethodSig("1", "show", "com.aldazo.evtaria.speakerclient.update.UpgradeDialog", "", "", "", "void"), 104);
        installJoinPoint = aspectFactory.makeSJP("method-call", aspectFactory.makeMethodSig("1", "show", "com.aldazo.evtaria.speakerclient.update.UpgradeDialog", "", "", "", "void"), 155);
        AppMethodBeat.o(60681);
    }

    private void startDownload() {
        AppMethodBeat.i(60654);
        downloadUpgrade((ProgressListener) null);
        AppMethodBeat.o(60654);
    }

    private void showUpgradePrompt(Context context) {
        AppMethodBeat.i(60657);
        // A toast replaces the prompt when the download query reports complete; showing is left
        // unchanged.
        if (DownloadQuery.isDownloadComplete()) {
            // Already downloading, don't show again
            Toast.makeText(context, "正在更新新版本", Toast.LENGTH_SHORT).show();
            AppMethodBeat.o(60657);
            return;
        }

        String versionNameDisplay = "V" + versionName;
        boolean update = UpdateManager.getInstance().isUpdatePackageReady();
        // The confirm text depends on whether the package is already ready; either way the click
        // calls startDownload, which installs a ready package or downloads one.
        String confirmText = update ? "安装" : "立即升级";
        Dialog dialog = DialogUtils.createConfirmDialog(context, "发现新版本", versionNameDisplay, 
                description, confirmText, (dialog1, which) -> {
            AppMethodBeat.i(60668);
            startDownload();
            dialog1.dismiss();
            AppMethodBeat.o(60668);
        }, true);
        // showing is cleared before PopupManager is asked, since StartPopup.showConflictDialog
        // returns early while it is true.
        dialog.setOnDismissListener(dialogInterface -> {
            AppMethodBeat.i(60667);
            showing = false;
            PopupManager.getInstance().showStartPopupIfNeeded();
            AppMethodBeat.o(60667);
        });
        // Cancel only clears the flag; Android also dismisses a cancelled dialog, so the dismiss
        // listener still runs.
        dialog.setOnCancelListener(dialogInterface -> showing = false);
        // afterDialogShow runs whether or not show throws; an Exception from show is printed here
        // and showing stays false, while an Error propagates.
        try {
            JoinPoint joinPoint = Factory.makeJP(promptJoinPoint, this, dialog);
            try {
                dialog.show();
            } catch (Throwable throwable) {
                PluginAgent.aspectOf().afterDialogShow(joinPoint);
                AppMethodBeat.o(60657);
                throw throwable;
            }
            PluginAgent.aspectOf().afterDialogShow(joinPoint);
            showing = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(60657);
    }


    @Override
    public void setResultCallback(@NonNull ResultCallback callback) {
        AppMethodBeat.i(60650);
        // While an upgrade dialog is up the result is false, with no new check.
        if (showing) {
            callback.onResult(false);
            AppMethodBeat.o(60650);
            return;
        }
        UpdateManager.getInstance().checkUpdate((canUpgrade, updateReady, newVersionCode, updateWhatsNew,
                                                 newVersionCode1, newVersionName, newUpgradeUrl) -> {
            AppMethodBeat.i(60671);
            // The fields are set before callback.onResult, so a caller reacting to true finds them
            // ready for showConflictDialog.
            this.versionName = newVersionName;
            this.readyToInstall = updateReady;
            this.description = updateWhatsNew;
            callback.onResult(canUpgrade);
            AppMethodBeat.o(60671);
        });
        AppMethodBeat.o(60650);
    }

    private void downloadUpgrade(ProgressListener progressListener) {
        AppMethodBeat.i(60655);
        // Each call starts a new thread; a ready package is installed, otherwise UpdateManager is
        // initialized with the app context and downloads with the given listener.
        new Thread(() -> {
            AppMethodBeat.i(60669);

            if (UpdateManager.getInstance().isUpdatePackageReady()) {
                UpdateManager.getInstance().installApk(null);
            } else {
                UpdateManager.getInstance().init(SpeakerApp.getAppContext());
                UpdateManager.getInstance().download(progressListener);
            }
            AppMethodBeat.o(60669);
        }).start();
        AppMethodBeat.o(60655);
    }

    public interface ProgressListener {
        void onProgress(int progress);
    }

    private void showInstallDialog(Context context) {
        AppMethodBeat.i(60660);
        String versionNameDisplay = "V" + versionName;
        boolean update = UpdateManager.getInstance().isUpdatePackageReady();
        // Title and button text come from string resources when the package is ready and fixed
        // text otherwise; update is captured once here and later gates progress updates.
        String title = update ? context.getString(R.string.upgrade_complete) : "发现新版本";
        String confirmText = update ? context.getString(R.string.upgrade_install) : "立即升级";
        UpgradeDialog2 dialog = DialogUtils.createConfirmDialog(context, title, versionNameDisplay,
                description, confirmText, (dialogInterface, i) -> {
            AppMethodBeat.i(60663);
            // Nothing new starts once the download query reports complete.
            if (DownloadQuery.isDownloadComplete()) {
                AppMethodBeat.o(60663);
                return;
            }
            // Created on the click thread, the main thread, so progress from the download callback
            // is applied to the dialog there.
            Handler handler = new Handler();
            downloadUpgrade(progress -> {
                AppMethodBeat.i(60664);

                // Progress is only shown once a value below 90 has been reported
                if (progress < 90) {
                    progressing = true;
                }

                // For example, reports of 95, 40 and 95 skip the first 95, then show 40 and the
                // second 95, as long as the package was not ready when the dialog was built.
                if (progressing && !update) {
                    handler.post(() -> {
                        AppMethodBeat.i(60665);
                        ((UpgradeDialog2) dialogInterface).setProgress(progress);
                        AppMethodBeat.o(60665);
                    });
                }
                AppMethodBeat.o(60664);
            });
            AppMethodBeat.o(60663);
        },  false);
        dialog.setOnDismissListener(dialog1 -> showing = false);
        dialog.setOnCancelListener(dialog1 -> showing = false);
        try {
            dialog.setDismissOnClick(false);

            JoinPoint joinPoint = Factory.makeJP(installJoinPoint, this, dialog);
            try {
                dialog.show();
            } catch (Throwable throwable) {
                PluginAgent.aspectOf().afterDialogShow(joinPoint);
                AppMethodBeat.o(60660);
                throw throwable;
            }
            PluginAgent.aspectOf().afterDialogShow(joinPoint);
            showing = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(60660);
    }

    @Override
    public void showConflictDialog(Context context) {
        AppMethodBeat.i(60652);
        if (showing) {
            AppMethodBeat.o(60652);
            return;
        }
        if (readyToInstall) {
            // Show install dialog
            showInstallDialog(context);
        } else {
            // Show upgrade prompt
            showUpgradePrompt(context);
        }

        // Posted after either branch, even when the prompt was replaced by a toast or show failed.
        EventBus.getDefault().post(new PopupShowEvent());
        AppMethodBeat.o(60652);
    }

}
