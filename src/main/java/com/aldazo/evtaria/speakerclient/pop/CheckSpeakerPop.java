/*
 * Decides whether to warn that the selected speaker is no longer on the account, and shows that
 * warning dialog. checkShow skips the first home visit, then fetches the account speaker list and
 * reports whether the selected speaker id is missing from it, keeping that id for show().
 * checkSpeakerList runs the same test against the SDK device list and shows the dialog itself.
 * Both paths store the fetched list in AccountManager and cache names by speaker id, and showPop
 * reads that cache to label the dialog.
 */
package com.aldazo.evtaria.speakerclient.pop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.aldazo.evtaria.speakerclient.m.data.net.bean.IntentActions;
import com.aldazo.evtaria.speakerclient.sharedpref.SimpleSharedPref;
import com.aldazo.evtaria.speakerclient.subs.net.source.BaseLoadDataCallback;
import com.aldazo.evtaria.speakerclient.subs.net.source.ConnectRepositoryImpl;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.ui.bleconnect.AddDevicesActivity;
import com.aldazo.evtaria.speakerclient.utils.DialogUtil;
import com.aldazo.evtaria.speakerclient.widget.CommonDialog;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.callback.XYDeviceListCallBack;
import com.sdk.orion.orion.OrionClient;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CheckSpeakerPop implements IPop {

    /**
     * Set in checkShow and read by show; it stays empty if checkShow returned at the first-home
     * check.
     */
    private String mSelectSpeakerId = "";
    @Override
    public void checkShow(@NonNull ICheck iCheck) {
        // The first-home flag is used once: it is cleared here, and that check reports no dialog.
        boolean isFirstHome = SimpleSharedPref.getService().homeFrom().get();

        if (isFirstHome) {
            SimpleSharedPref.getService().homeFrom().put(false);
            iCheck.canShow(false);
            return;
        }
        mSelectSpeakerId = AccountManager.getSelectedSpeakerId();
        ConnectRepositoryImpl.getInstance().invoke(new BaseLoadDataCallback<List<SpeakerInfo>>() {
            @Override
            public void onSuccess(List<SpeakerInfo> lists) {
                // A null or empty list counts as the selected speaker being gone, so the dialog is
                // allowed.
                if (lists == null || lists.isEmpty()) {
                    iCheck.canShow(true);
                } else {
                    AccountManager.setSpeakerList(lists);
                    // Names are cached only for speakers up to and including the match, since the
                    // loop stops there.
                    boolean notContain = true;
                    for (SpeakerInfo info : lists) {
                        SimpleSharedPref.getService().deviceName().setKey(info.speakerId).put(info.name);
                        if (info.speakerId.equals(mSelectSpeakerId)) {
                            notContain = false;
                            break;
                        }
                    }

                    iCheck.canShow(notContain);
                }
            }

            @Override
            public void onError(int errorCode, String errMsg) {
                // A failed list request never shows the dialog.
                iCheck.canShow(false);
            }
        }, IntentActions.ACCOUNT_SPEAKER_LIST);
    }

    @Override
    public void show(Context context) {
        showPop(context, mSelectSpeakerId);
    }

    public void checkSpeakerList(Activity activity) {
        if (activity != null) {
            // The failure callback is empty, so no dialog appears when this request fails.
            OrionClient.getInstance().getDeviceList(new XYDeviceListCallBack() {
                @Override
                public void onResponse(List<SpeakerInfo> speakerInfos) {
                    checkSpeakerEqual(speakerInfos, activity);
                }

                @Override
                public void onFailed(int errorCode, String errMsg) {

                }
            });
        }
    }

    /**
     * Unlike checkShow, this expects a non-null list; an empty list leaves notContain true and
     * shows the dialog for the old id.
     */
    public void checkSpeakerEqual(List<SpeakerInfo> speakers, Activity activity) {
        String oldSpeakerId = AccountManager.getSelectedSpeakerId();
        AccountManager.setSpeakerList(speakers);
        boolean notContain = true;
        for (SpeakerInfo info : speakers) {
            SimpleSharedPref.getService().deviceName().setKey(info.speakerId).put(info.name);
            if (info.speakerId.equals(oldSpeakerId)) {
                notContain = false;
                break;
            }
        }

        if (notContain) {
            showPop(activity, oldSpeakerId);
        }

    }

    public void showPop(Context context, String speakerId) {
        // The label is the name cached under this id, or a fixed fallback string when none is
        // stored.
        String deviceName = SimpleSharedPref.getService().deviceName().setKey(speakerId).get();
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = "\u5c0f\u96c5\u97f3\u7bb1";
        }
        String content = String.format("\u60a8\u7684\"%s\"\u5df2\u88ab\u5176\u4ed6\u7528\u6237\u7ed1\u5b9a\uff0c\u5982\u9700\u91cd\u65b0\u7ed1\u5b9a\u60a8\u7684\u8d26\u53f7\uff0c\u8bf7\u957f\u6309\u97f3\u7bb1\u9876\u90e8\u6309\u94ae\u91cd\u65b0\u914d\u5bf9", deviceName);
        CommonDialog reConnectBtn =
                DialogUtil.createAlertDialog(context, "\u63d0\u793a",
                        content, "\u91cd\u65b0\u914d\u5bf9",
                        (dialog, which) -> {
                            Intent intent = new Intent(context, AddDevicesActivity.class);
                            context.startActivity(intent);
                        },
                        "\u5220\u9664\u8fd9\u4e2a\u8bbe\u5907", (dialog, which) -> {
                            // Second button: with no speakers left, it opens pairing and finishes
                            // the current screen, which needs context to be an Activity; otherwise
                            // it selects the last speaker in the list and posts it on the default
                            // EventBus.
                            List<SpeakerInfo> speakerInfos = AccountManager.getSpeakerList();
                            if (speakerInfos == null || speakerInfos.isEmpty()) {
                                Intent intent = new Intent(context, AddDevicesActivity.class);
                                context.startActivity(intent);
                                ((Activity)context).finish();
                            } else {
                                AccountManager.saveSelectedSpeaker(speakerInfos.get(speakerInfos.size() -1));
                                EventBus.getDefault().post(speakerInfos.get(speakerInfos.size() -1));
                            }
                        }, 3);
        // The dialog can only be closed through its buttons.
        reConnectBtn.setCancelable(false);
        reConnectBtn.setCanceledOnTouchOutside(false);
        // Any exception from show() is printed and swallowed, so a failed show leaves no dialog
        // and reports nothing to the caller.
        try {
            reConnectBtn.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
