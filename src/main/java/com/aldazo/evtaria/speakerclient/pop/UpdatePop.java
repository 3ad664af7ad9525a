/*
 * Decides whether an app-update popup may appear and then shows it. `checkShow` answers false at
 * once while the static flag says a popup is up; otherwise it asks `UpdateManager` asynchronously
 * and keeps the version, force flag and description for `show`, so `show` must follow a positive
 * `canShow`. `show` builds either a normal or a forced dialog, posts a `StartPopUp` event and
 * reports "1". Either dialog's button starts install work on a background thread. The forced
 * dialog also feeds download progress back to the dialog through a handler.
 */
package com.aldazo.evtaria.speakerclient.pop;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.infoc.UpdateReport;
import com.aldazo.evtaria.speakerclient.push.EventTag;
import com.aldazo.evtaria.speakerclient.update.UpdateManager;
import com.aldazo.evtaria.speakerclient.update.UpgradeDialog;
import com.aldazo.evtaria.speakerclient.update.appupdate.ICheckUpdateCallBack;
import com.aldazo.evtaria.speakerclient.update.download.DownloadManagerPro;
import com.aldazo.evtaria.speakerclient.utils.DialogUtil;

import org.greenrobot.eventbus.EventBus;

public class UpdatePop implements IPop {

    /**
     * A progress value below 90 marks the download as started. For example, reports of 95 then 10
     * then 95 leave the bar unchanged for the first 95 and update it for 10 and the second 95.
     */
    private static final int MAX_PROGRESS = 90;
    /**
     * Static, so it is shared by every instance. It is set only after a dialog's `show()` returns
     * without throwing, and cleared by dismiss or cancel.
     */
    public static boolean hasUpdatePopShowing;

    private String mUpdateDesc;
    private String mVer;
    private boolean mForce = false;
    /**
     * Set only to true in this class and never cleared, so the first low report enables updates
     * for every later one.
     */
    private boolean mHasStart = false;

    @Override
    public void checkShow(@NonNull final ICheck check) {
        // The update check is skipped entirely while a dialog is up.
        if (hasUpdatePopShowing) {
            check.canShow(false);
        } else {
            UpdateManager.getInstance().asyncCheckUpdate(new ICheckUpdateCallBack() {
                @Override
                public void onCheckComplete(boolean isNeedUpdate, boolean bIsForce, String pkgUrl,
                                            String updateDesc, String updateVer, String showVer, String hashCode) {
                    // These fields are written in the callback and read later by `show`, so `show`
                    // must not run before the callback has arrived.
                    mVer = showVer;
                    mForce = bIsForce;
                    mUpdateDesc = updateDesc;
                    check.canShow(isNeedUpdate);
                }
            });
        }
    }

    @Override
    public void show(Context context) {
        // Checked again, because the flag can change between the check and this call.
        if (!hasUpdatePopShowing) {
            if (mForce) {
                showForcePop(context);
            } else {
                showNormalPop(context);
            }
            // The event and report "1" are sent even when the normal path only shows a toast.
            EventBus.getDefault().post(new EventTag.StartPopUp());
            UpdateReport.report("1");
        }
    }

    private void install() {
        install(null);
    }

    /**
     * Without a callback, no progress is delivered. A new thread keeps the `UpdateManager` calls
     * off the caller's thread.
     */
    private void install(final DialogCallBack callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // An already downloaded package is installed directly. Otherwise the manager is
                // initialized with the application context and a download is started, and the
                // callback is passed along to it.
                if (UpdateManager.getInstance().HadUpdateApk()) {
                    UpdateManager.getInstance().Install(null);
                } else {
                    UpdateManager.getInstance().initialize(SpeakerApp.getAppContext());
                    UpdateManager.getInstance().startUpdate(callBack);
                }
            }
        }).start();
    }

    private void showNormalPop(Context context) {
        // While a download is running, only a toast appears: no dialog is shown and the flag stays
        // false.
        if (DownloadManagerPro.isRunning()) {
            Toast.makeText(context, "正在更新新版本", Toast.LENGTH_SHORT).show();
        } else {
            String title = "发现新版本";
            String subTitle = "V" + mVer;
            String positiveText = "立即升级";
            boolean hadUpdateApk = UpdateManager.getInstance().HadUpdateApk();
            if (hadUpdateApk) {
                positiveText = "安装";
            }
            UpgradeDialog upgradeDialog = DialogUtil.createUpgradeDialog(context,
                    title,
                    subTitle,
                    mUpdateDesc,
                    positiveText,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            UpdateReport.report("2");
                            install();
                            dialog.dismiss();
                        }
                    },
                    true);
            // Dismissing this dialog clears the flag and asks `PopManager` to show its start
            // popup. Cancelling only clears the flag.
            upgradeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    hasUpdatePopShowing = false;
                    PopManager.getInstance().showStartPop();
                }
            });

            upgradeDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    hasUpdatePopShowing = false;
                }
            });
            // The flag is set only if `show()` did not throw, so a failed show leaves later checks
            // free to try again.
            try {
                upgradeDialog.show();
                hasUpdatePopShowing = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void showForcePop(final Context context) {
        String title = "发现新版本";
        String subTitle = "V" + mVer;
        String positiveText = "立即升级";
        // Captured as a final value when the dialog is built, so the click and progress callbacks
        // see that snapshot.
        final boolean hadUpdateApk = UpdateManager.getInstance().HadUpdateApk();
        if (hadUpdateApk) {
            title = context.getString(R.string.upgrade_complete);
            positiveText = context.getString(R.string.upgrade_install);
        }
        UpgradeDialog dialog = DialogUtil.createUpgradeDialog(context,
                title,
                subTitle,
                mUpdateDesc,
                positiveText,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {
                        UpdateReport.report("2");
                        //正在下载，需要屏蔽点击事件
                        if (!DownloadManagerPro.isRunning()) {
                            // The no-argument `Handler` binds to the looper of the clicking
                            // thread. Progress updates are therefore posted back to that thread
                            // instead of touching the dialog from the caller of
                            // `onDownLoadProgress`.
                            final Handler handler = new Handler();
                            install(new DialogCallBack() {
                                @Override
                                public void onDownLoadProgress(final int progress) {
                                    {
                                        if (progress < MAX_PROGRESS) {
                                            mHasStart = true;
                                        }
                                        // When a package already existed, the click installs it
                                        // instead of downloading, so no progress bar is driven.
                                        if (mHasStart && !hadUpdateApk) {
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ((UpgradeDialog) dialog).updateProgress(progress);
                                                }
                                            });
                                        }
                                    }
                                }
                            });
                        }
                    }
                },
                false);
        // Unlike the normal dialog, dismissing this one does not trigger the start popup.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                hasUpdatePopShowing = false;
            }
        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                hasUpdatePopShowing = false;
            }
        });
        try {
            dialog.setAutoClose(false);
            dialog.show();
            hasUpdatePopShowing = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives download progress values. In this class it is supplied only by the forced dialog.
     */
    public interface DialogCallBack {
        void onDownLoadProgress(int progress);
    }

}
