/*
 * Drives the speaker firmware check and upgrade start for the upgrade screen. startCheck refreshes
 * the account's speaker list, then getUpdateMsg asks for the ROM version, which either shows a new
 * version or goes on to getUpgradeInfo for the version text. When the user has pressed update
 * earlier, getUpgradeStatus polls progress. startUpgrade sends an inverse control command to the
 * speaker. State shared across calls lives in SPUtil under keys prefixed by the speaker device id:
 * a type, a start time in milliseconds and a has-clicked flag.
 */
package com.aldazo.evtaria.speakerclient.ui.setting.speakerupgrade.yamiupgrade.mvp;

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

    @Override
    public void startCheck(final boolean fromUser) {
        mView.showLoading();
        // The speaker list request runs first so the saved speaker info is fresh; on either
        // outcome the flow continues to the version check with the same fromUser flag.
        OrionClient.getInstance().getSpeakerList(new JsonCallback<List<SpeakerInfo>>() {
            @Override
            public void onSucceed(List<SpeakerInfo> data) {
                // A null or empty list leaves the stored list and speaker info as they were, but
                // the version check still follows.
                if (data != null && data.size() >= 1) {
                    AccountManager.setSpeakerList(data);
                    for (SpeakerInfo speakerInfo : data) {
                        // Each entry whose id matches the current speaker is saved as temporary
                        // info and then committed with saveSpeakerInfo.
                        if (speakerInfo != null && Constant.getSpeakerId().equals(speakerInfo.speakerId)) {
                            Constant.saveTempSpeakerInfo(speakerInfo);
                            Constant.saveSpeakerInfo();
                        }
                    }
                }
                mView.upgradeSpeaker();
                getUpdateMsg(fromUser);
            }

            @Override
            public void onFailed(int errorCode, String message) {
                getUpdateMsg(fromUser);
            }
        });
    }

    private void getUpdateMsg(final boolean fromUser) {
        OrionClient.getInstance().getYaMiSpeakerUpgradeRom(new SpeakerUpgradeCallback<SpeakerUpgradeBean>() {
            @Override
            public void onSucceed(SpeakerUpgradeBean bean) {
                // A null bean shows the error view with every flag false, whatever fromUser is.
                if (bean == null) {
                    mView.findVersionInfoError(false, false, false);
                } else {
                    // A non-empty os_version means a newer ROM exists. If its update_desc is
                    // empty, type becomes "2" and the version text is fetched with hasUpgrade
                    // true; otherwise progress is polled only when the user has pressed update.
                    if (!TextUtils.isEmpty(bean.getOs_version())) {
                        mView.showNewVersion(bean.getUpdate_desc());
                        if (TextUtils.isEmpty(bean.getUpdate_desc())) {
                            saveType("2");
                            getUpgradeInfo(fromUser, true);
                        } else {
                            if (getUserHasClick()) {
                                getUpgradeStatus();
                            }
                        }
                    } else {
                        // No newer ROM: type "1" is stored and the click flag and start time are
                        // reset, so an earlier upgrade attempt is not polled or timed any more.
                        saveType("1");
                        saveUserHasClick(false);
                        saveTime("0");
                        getUpgradeInfo(fromUser, false);
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Unlike the null case, a failure passes fromUser as the first flag and shows the
                // server message.
                ToastUtils.showToast(msg);
                mView.findVersionInfoError(fromUser, false, false);
            }
        });
    }

    /**
     * Maps the speaker's reported mark to a status. A null reply, "downloading" or any other mark
     * shows downloading; only "upgrading" consults the stored start time. A failed request changes
     * nothing.
     */
    private void getUpgradeStatus() {
        OrionClient.getInstance().getUpgradeProgress(new JsonCallback<UpgradeSpeakerBean>() {
            @Override
            public void onSucceed(UpgradeSpeakerBean data) {
                if (data == null) {
                    mView.showUpgreading(R.string.speaker_downloading);
                } else if ("downloading".equals(data.getMark())) {
                    // 下载中
                    mView.showUpgreading(R.string.speaker_downloading);
                } else if ("upgrading".equals(data.getMark())) {
                    // 升级中
                    long time = 0;
                    // getTime returns "0" when nothing is stored, and a string that fails to parse
                    // also leaves time at 0, so both count as the first upgrading report.
                    try {
                        time = Long.parseLong(getTime());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    long newTime = System.currentTimeMillis();
                    // On the first upgrading report the current time is stored, which starts a
                    // five-minute window.
                    if (time == 0) {
                        saveTime(String.valueOf(newTime));
                        mView.showUpgreading(R.string.speaker_upgradeing);
                    } else {
                        // 5 * 60 * 1000 = 300000 ms. Example: a stored start of 1000000 and a now
                        // of 1400000 give 400000 > 300000, so the upgrade shows as failed, and the
                        // click flag and time are reset so later checks stop polling.
                        if (newTime - time > 5 * 60 * 1000) {
                            // 升级失败
                            mView.showUpgreadFailed();
                            saveUserHasClick(false);
                            saveTime("0");
                        } else if (newTime - time > 0) {
                            mView.showUpgreading(R.string.speaker_upgradeing);
                        } else {
                            // A negative elapsed time, as when the device clock is behind the
                            // stored start, is also shown as still upgrading.
                            mView.showUpgreading(R.string.speaker_upgradeing);
                        }
                    }
                } else {
                    mView.showUpgreading(R.string.speaker_downloading);
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
            }
        }, "");
    }

    /**
     * Fetches the version text; hasUpgrade carries whether getUpdateMsg saw a newer ROM with no
     * description. On success, with or without a bean, progress is polled only if the user has
     * pressed update.
     */
    private void getUpgradeInfo(final boolean fromUser, final boolean hasUpgrade) {
        OrionClient.getInstance().getYaMiSpeakerUpgradeInfo(new SpeakerUpgradeCallback<SpeakerUpgradeBean>() {
            @Override
            public void onSucceed(SpeakerUpgradeBean bean) {
                if (bean == null) {
                    // A null bean passes fromUser as both the first and second flags.
                    mView.findVersionInfoError(fromUser, fromUser, hasUpgrade);
                    if (getUserHasClick()) {
                        getUpgradeStatus();
                    }
                } else {
                    // isLocalData is false on this call.
                    mView.showVersionMsg(fromUser, false, bean.getUpdate_desc(), hasUpgrade);
                    if (getUserHasClick()) {
                        getUpgradeStatus();
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // On failure no progress poll is made.
                mView.findVersionInfoError(fromUser, false, hasUpgrade);
                ToastUtils.showToast(msg);
            }
        });
    }

    @Override
    public void initFailed() {

    }

    /**
     * Asks the speaker to update by sending a general_command / app_key_update action, with the
     * current time in milliseconds as the request id. Each callback null-checks the view before
     * touching it.
     */
    @Override
    public void startUpgrade(Context context, boolean isUpgrade) {
        if (mView != null) {
            mView.showLoading();
        }
        Slots.InverseControlAction.ActionValue actionValue = new Slots.InverseControlAction.ActionValue(
                "general_command", "app_key_update");
        actionValue.domain = "general_command";
        actionValue.intent = "app_key_update";
        OrionInverseControlManager.inverseControl(context, String.valueOf(System.currentTimeMillis()), "19",
                actionValue, new OrionInverseControlCallback() {
                    @Override
                    public void onSuccess(int code, String actionKey) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.showUpgreading(isUpgrade ? R.string.speaker_upgradeing : R.string.speaker_downloading);
                            // Marking the click makes later checks poll progress. For an upgrade
                            // the start time is stored now, so the five-minute window runs from
                            // the command. For a download the time is left as is. Both are saved
                            // only while the view is non-null.
                            saveUserHasClick(true);
                            if (isUpgrade) {
                                saveTime(String.valueOf(System.currentTimeMillis()));
                            }
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // A failure only hides loading and shows the message; stored flags are
                        // untouched.
                        if (mView != null) {
                            mView.hideLoading();
                            ToastUtils.showToast(msg);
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
    public void dealWithUpgradeMsg(Context context, boolean isUpgrade) {
        // Passes straight to startUpgrade with the same arguments.
        startUpgrade(context, isUpgrade);
    }

    /**
     * Type is stored per speaker device id; getType reads it back with "1" as the default.
     */
    private void saveType(String type) {
        SPUtil.saveString(Constant.getSpeakerDeviceId() + "_type", type);
    }

    private String getType() {
        String type = SPUtil.getString(Constant.getSpeakerDeviceId() + "_type");
        if (TextUtils.isEmpty(type)) {
            type = "1";
        }
        return type;
    }

    /**
     * Stores the upgrade start time in milliseconds as a string; "0" means none is recorded.
     */
    private static void saveTime(String time) {
        SPUtil.saveString(Constant.getSpeakerDeviceId() + "_time", time);
    }

    private String getTime() {
        String time = SPUtil.getString(Constant.getSpeakerDeviceId() + "_time");
        if (TextUtils.isEmpty(time)) {
            time = "0";
        }
        return time;
    }

    /**
     * 保存用户是否点击过立即更新
     */
    public static void saveUserHasClick(boolean isClick) {
        Log.e("saveUserHasClick", "saveUserHasClick: " + isClick);
        // The flag is keyed by the current speaker device id; unlike the overload taking
        // speakerId, clearing it here leaves the stored time alone.
        SPUtil.saveBoolean(Constant.getSpeakerDeviceId() + "_has_click", isClick);
    }

    /**
     * 获取用户是否点击过立即更新
     */
    public static boolean getUserHasClick() {
        return SPUtil.getBoolean(Constant.getSpeakerDeviceId() + "_has_click");
    }

    /**
     * 保存用户是否点击过立即更新
     */
    public static void saveUserHasClick(String speakerId, boolean isClick) {
        Log.e("saveUserHasClick", "saveUserHasClick: " + isClick);
        // Keys by the given speakerId rather than the current device id, so a speaker other than
        // the current one can be set.
        SPUtil.saveBoolean(speakerId + "_has_click", isClick);
        // Clearing the flag also resets that speaker's start time to "0", so a later upgrading
        // report starts a new window.
        if (!isClick) {
            SPUtil.saveString(speakerId + "_time", "0");
        }
    }
}
