/*
 * Runs the speaker upgrade screen. startCheck refreshes the speaker list, then getUpdateMsg asks
 * for a pending ROM (OTA) update and, if there is none, an APK update. getUpgradeInfo then fetches
 * version text, and getUpgradeStatus polls download or upgrade progress; each result reaches the
 * view through async callbacks. State that must outlive the screen is kept in SPUtil under keys
 * prefixed by the current speaker device id: "_type" (which update kind to query), "_time" (when
 * upgrading was first seen) and "_has_click" (whether the user started an upgrade). startUpgrade
 * sends a command to the speaker and sets the click flag, and later checks read that flag to
 * decide whether to poll progress.
 */
package com.aldazo.evtaria.speakerclient.ui.setting.speakerupgrade.mvp;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.bean.SpeakerUpgradeBean;
import com.sdk.orion.bean.UpgradeSpeakerBean;
import com.sdk.orion.callback.JsonCallback;
import com.sdk.orion.callback.SpeakerUpgradeCallback;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionInverseControlCallback;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionInverseControlManager;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.ParamsUtils.Slots;
import com.sdk.orion.utils.SPUtil;

import java.util.List;

public class SpeakerUpgradePresenter extends SpeakUpgradeContract.Presenter {

    public SpeakerUpgradePresenter(@NonNull SpeakUpgradeContract.View baseView) {
        super(baseView);
    }

    @Override
    public void init() {

    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onDestroy() {

    }

    /**
     * The flag is passed on to getUpdateMsg. Success and failure of the list request both continue
     * to the version check, so a failed list fetch only skips the cache refresh and the
     * upgradeSpeaker call.
     */
    @Override
    public void startCheck(boolean fromUser) {
        mView.showLoading();

        OrionClient.getInstance().getSpeakerList(new JsonCallback<List<SpeakerInfo>>() {
            @Override
            public void onSucceed(List<SpeakerInfo> speakerInfosList) {
                // Only a non-empty list replaces the cached one, and only the entry whose
                // speakerId matches the current speaker is saved, e.g. a list of three with one
                // match saves that one.
                if (speakerInfosList != null && speakerInfosList.size() >= 1){
                    AccountManager.setSpeakerList(speakerInfosList);
                    for (SpeakerInfo speakerInfo : speakerInfosList){
                        if (speakerInfo != null) {
                            if (Constant.getSpeakerId().equals(speakerInfo.speakerId)) {
                                Constant.saveTempSpeakerInfo(speakerInfo);
                                Constant.saveSpeakerInfo();
                            }
                        }
                    }
                }

                mView.upgradeSpeaker();
                getUpdateMsg(fromUser);
            }

            @Override
            public void onFailed(int errorcode, String s) {
                getUpdateMsg(fromUser);
            }
        });
    }

    /**
     * The ROM is checked first and the APK only when the ROM has no os_version. saveType stores
     * "2" on the ROM path and "1" on the APK path, and getUpgradeInfo later reads it back as its
     * query type.
     */
    private void getUpdateMsg(final boolean fromUser) {  //ota
        OrionClient.getInstance().getXySpeakerUpgradeRom(new SpeakerUpgradeCallback<SpeakerUpgradeBean>() {
            @Override
            public void onSucceed(SpeakerUpgradeBean upgradeInfo) {
                if (upgradeInfo == null) {
                    mView.findVersionInfoError(fromUser, false, false);
                    return;
                }
                if (!TextUtils.isEmpty(upgradeInfo.getOs_version())) {   //ota不为空时，展现新版本信息
                    mView.showNewVersion(upgradeInfo.getUpdate_desc());

                    // A version with an empty description triggers a separate info request with
                    // hasNewVersion true. If a description is present and the user already started
                    // an upgrade, progress is polled instead.
                    if (TextUtils.isEmpty(upgradeInfo.getUpdate_desc())) {
                        saveType("2");
                        getUpgradeInfo(fromUser, true);
                    } else if (getUserHasClick()) {
                        getUpgradeStatus();
                    }
                } else {
                    saveType("1");
                    OrionClient.getInstance().getXySpeakerUpgradeApk(new SpeakerUpgradeCallback<SpeakerUpgradeBean>() {
                        @Override
                        public void onSucceed(SpeakerUpgradeBean upgradeInfo) {
                            if (upgradeInfo == null) {
                                mView.findVersionInfoError(fromUser, false, false);
                                return;
                            }
                            if (!TextUtils.isEmpty(upgradeInfo.getApp_version())) {
                                mView.showNewVersion(upgradeInfo.getUpdate_desc());

                                if (TextUtils.isEmpty(upgradeInfo.getUpdate_desc())) {
                                    getUpgradeInfo(fromUser, true);
                                }  else if (getUserHasClick()) {
                                    getUpgradeStatus();
                                }
                            } else {
                                // Neither ROM nor APK has a new version, so the click flag and the
                                // start time are cleared; a later check then cannot show a stale
                                // upgrade. Info is then fetched with hasNewVersion false.
                                saveUserHasClick(false);
                                saveTime("0");
                                getUpgradeInfo(fromUser, false);
                            }
                        }

                        @Override
                        public void onFailed(int errorcode, String s) {
                            ToastUtils.showToast(s);
                            mView.findVersionInfoError(fromUser, false, false);
                        }
                    });
                }
            }

            @Override
            public void onFailed(int errorcode, String s) {
                ToastUtils.showToast(s);
                mView.findVersionInfoError(fromUser, false, false);
            }
        });
    }

    /**
     * Maps the speaker's progress mark to view text. A null response, "downloading" or any unknown
     * mark shows the downloading text, and only "upgrading" applies the timeout check.
     */
    private void getUpgradeStatus() {
        OrionClient.getInstance().getUpgradeProgress(new JsonCallback<UpgradeSpeakerBean>() {
            @Override
            public void onSucceed(UpgradeSpeakerBean data) {
                if (data == null) {
                    mView.showUpgreading(R.string.speaker_downloading);
                } else if ("downloading".equals(data.getMark())) {
                    mView.showUpgreading(R.string.speaker_downloading);
                } else if ("upgrading".equals(data.getMark())) {
                    // If the stored time cannot be parsed, it stays 0 and is handled as the first
                    // time upgrading is seen.
                    long time = 0;
                    try {
                        time = Long.parseLong(getTime());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    long newTime = System.currentTimeMillis();
                    // The first sighting stores the current time as the start of the upgrade
                    // window.
                    if (time == 0) {
                        saveTime(String.valueOf(newTime));
                        mView.showUpgreading(R.string.speaker_upgradeing);
                    } else {
                        // The limit is 5*60*1000 = 300000 ms. For a start at 1000000 and a current
                        // time of 1400000, the gap is 400000, so the upgrade is shown as failed
                        // and the flag and time are reset. Both remaining branches show the same
                        // upgrading text.
                        if (newTime - time > 5 * 60 * 1000) {
                            mView.showUpgreadFailed();
                            saveUserHasClick(false);
                            saveTime("0");
                        } else if (newTime - time > 0) {
                            mView.showUpgreading(R.string.speaker_upgradeing);
                        } else {
                            mView.showUpgreading(R.string.speaker_upgradeing);
                        }
                    }
                } else {
                    mView.showUpgreading(R.string.speaker_downloading);
                }
            }

            // A failed progress request leaves the view unchanged.
            @Override
            public void onFailed(int errorcode, String s) {

            }
        },"");
    }

    /**
     * Queries with the type saved by getUpdateMsg. Both success branches poll progress when the
     * user has clicked, but the failure branch does not.
     */
    private void getUpgradeInfo(final boolean fromUser, final boolean hasNewVersion) {
        OrionClient.getInstance().getXySpeakerUpgradeInfo(new SpeakerUpgradeCallback<SpeakerUpgradeBean>(){
            @Override
            public void onSucceed(SpeakerUpgradeBean s) {
                if (s == null) {
                    mView.findVersionInfoError(fromUser, fromUser, hasNewVersion);
                    if (getUserHasClick()) {
                        getUpgradeStatus();
                    }
                } else {
                    mView.showVersionMsg(fromUser, false, s.getUpdate_desc(),hasNewVersion);
                    if (getUserHasClick()) {
                        getUpgradeStatus();
                    }
                }
            }

            @Override
            public void onFailed(int errorcode, String s) {
                mView.findVersionInfoError(fromUser, false, hasNewVersion);
                ToastUtils.showToast(s);
            }
        }, getType());
    }

    @Override
    public void initFailed() {
    }

    /**
     * Shows loading, then sends an inverse-control command whose request id is the current time in
     * milliseconds. Every callback checks mView for null before touching the view.
     */
    @Override
    public void startUpgrade(Context context, final boolean isFailed) {
        if (mView != null) {
            mView.showLoading();
        }

        Slots.InverseControlAction.ActionValue av = new Slots.InverseControlAction.ActionValue(
                "general_command",
                "app_key_update");
        av.domain = "general_command";
        av.intent = "app_key_update";

        OrionInverseControlManager.inverseControl(context, String.valueOf(System.currentTimeMillis()),
                "19", av,
                new OrionInverseControlCallback() {
                    @Override
                    public void onSuccess(int code, String message) {
                        if (mView != null) {
                            mView.hideLoading();
                            // A retry after failure goes straight to the upgrading text and resets
                            // the start time to now, so the five-minute window in getUpgradeStatus
                            // starts again. A first start shows the downloading text.
                            mView.showUpgreading(isFailed ? R.string.speaker_upgradeing : R.string.speaker_downloading);
                            // Setting this flag makes later version checks poll progress instead
                            // of only showing version text.
                            saveUserHasClick(true);
                            if (isFailed) {
                                saveTime(String.valueOf(System.currentTimeMillis()));
                            }
                        }
                    }

                    @Override
                    public void onFailed(int errCode, String errMessage) {
                        if (mView != null) {
                            mView.hideLoading();
                            ToastUtils.showToast(errMessage);
                        }
                    }

                    @Override
                    public void onNotSupport() {
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void dealWithUpgradeMsg(Context context, boolean isFailed) {
        startUpgrade(context, isFailed);
    }

    private void saveType(String time) {
        SPUtil.saveString(Constant.getSpeakerDeviceId() + "_type", time);
    }

    /**
     * When no type has been saved, "1" (the APK kind) is used.
     */
    private String getType() {
        String time = SPUtil.getString(Constant.getSpeakerDeviceId() + "_type");
        if (TextUtils.isEmpty(time)) {
            time = "1";
        }
        return time;
    }

    private static void saveTime(String time) {
        SPUtil.saveString(Constant.getSpeakerDeviceId() + "_time", time);
    }

    /**
     * Returns "0" when nothing is stored; getUpgradeStatus reads 0 as no recorded start time.
     */
    private String getTime() {
        String time = SPUtil.getString(Constant.getSpeakerDeviceId() + "_time");
        if (TextUtils.isEmpty(time)) {
            time = "0";
        }
        return time;
    }

    /**
     * This is static and keyed by the current device id, so it can be called without a presenter.
     * Unlike the speakerId overload, clearing the flag here does not reset the time.
     */
    public static void saveUserHasClick(boolean hasClick) {
        Log.e("saveUserHasClick","saveUserHasClick: "+ hasClick);
        SPUtil.saveBoolean(Constant.getSpeakerDeviceId() + "_has_click", hasClick);
    }

    public static boolean getUserHasClick() {
         return SPUtil.getBoolean(Constant.getSpeakerDeviceId() + "_has_click");
    }

    /**
     * The click flag and the time are both keyed by the given speakerId.
     */
    public static void saveUserHasClick(String speakerId, boolean hasClick) {
        Log.e("saveUserHasClick","saveUserHasClick: "+ hasClick);
        SPUtil.saveBoolean(speakerId + "_has_click", hasClick);
        // Clearing the flag also resets that speaker's time to "0", so its next upgrading status
        // starts a fresh window.
        if (!hasClick) {
            SPUtil.saveString(speakerId + "_time", "0");
        }
    }
}
