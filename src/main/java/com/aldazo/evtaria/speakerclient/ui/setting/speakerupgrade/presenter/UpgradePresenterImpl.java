/*
 * Drives the speaker upgrade screen. loadDeviceList shows loading and fetches devices, and its
 * callback continues to detectUpgrade and then UpgradeDetectCallback. startUpgrade sends the
 * upgrade command through one of two transports, depending on the speaker mode. State shared
 * between these steps lives in SPUtil under keys built from the current speaker device id: a
 * clicked flag, a start time string and an upgrade type, which the static helpers read and write
 * for the callbacks.
 */
package com.aldazo.evtaria.speakerclient.ui.setting.speakerupgrade.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionInverseControlManager;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.OrionSpeakerMode;
import com.sdk.orion.utils.ParamsUtils.Slots;
import com.sdk.orion.utils.SPUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class UpgradePresenterImpl extends UpgradePresenter {

    public UpgradePresenterImpl(@NonNull UpgradeView upgradeView) {
        super(upgradeView);
    }

    @Override
    public void start() {

    }

    @Override
    protected void stop() {

    }

    void detectUpgrade(boolean isManual) {
        AppMethodBeat.i(109419);
        OrionClient.getInstance().speakerUpdateDetect(new UpgradeDetectCallback(this, isManual));
        AppMethodBeat.o(109419);
    }

    public void sendUpgradeCommand(Context context, boolean isUpgrade) {
        AppMethodBeat.i(109421);
        // Loading is shown before the request, and each callback hides it when its outcome
        // arrives.
        if (view != null) {
            ((UpgradeView) view).showLoading();
        }
        String upgradeInt = "19";
        Slots.InverseControlAction.ActionValue actionValue =
                new Slots.InverseControlAction.ActionValue("general_command", "app_key_update");
        actionValue.domain = "general_command";
        actionValue.intent = "app_key_update";
        String userOpenId = System.currentTimeMillis() + "";
        // These speaker modes send the command through OrionClient with a device id and
        // InverseUpgradeCallback. Every other mode uses OrionInverseControlManager with the
        // context and InverseControlCallback.
        if (OrionSpeakerMode.isModeNanoMobile()
                || OrionSpeakerMode.isMODEXYCostDown()
                || OrionSpeakerMode.isModeHomeMobile()
                || OrionSpeakerMode.isModeNanoUnicom()
                || OrionSpeakerMode.isModeHomeUnicom()
                || OrionSpeakerMode.isModeScreen()) {
            // The device id comes from Constant first, then from the control_speaker_device_id
            // preference; if both are empty, the initial value is passed.
            String deviceId = "";
            if (!TextUtils.isEmpty(Constant.getSpeakerDeviceId())) {
                deviceId = Constant.getSpeakerDeviceId();
            } else if(!TextUtils.isEmpty(SPUtil.getString("control_speaker_device_id"))){
                deviceId = SPUtil.getString("control_speaker_device_id");
            }
            OrionClient.getInstance().inverseControlUpgrade(
                    userOpenId, deviceId, upgradeInt, actionValue, "", new InverseUpgradeCallback(this, isUpgrade));
        } else {
            OrionInverseControlManager.inverseControl(context, userOpenId, upgradeInt, actionValue, new InverseControlCallback(this, isUpgrade));
        }
        AppMethodBeat.o(109421);
    }

    @Override
    public void startUpgrade(Context context, boolean isUpgrade) {
        AppMethodBeat.i(109422);
        sendUpgradeCommand(context, isUpgrade);
        AppMethodBeat.o(109422);
    }

    void saveUpgradeType(String type) {
        AppMethodBeat.i(109423);
        // The key is the device id plus "_type", so each speaker keeps its own type.
        SPUtil.saveString(Constant.getSpeakerDeviceId() + "_type", type);
        AppMethodBeat.o(109423);
    }

    @Override
    public void loadDeviceList(boolean isManual) {
        AppMethodBeat.i(109417);
        view.showLoading();
        OrionClient.getInstance().getDeviceList(new UpgradeDeviceListCallback(this, isManual));
        AppMethodBeat.o(109417);
    }

    /**
     * Keys the clicked flag by the given user id rather than the device id. Passing false also
     * writes "0" as the device start time, which the detect check reads as never started.
     */
    public static void saveUserHasClick(String userId, boolean isUpgrade) {
        AppMethodBeat.i(109430);
        Log.e("saveUserHasClick","saveUserHasClick: " + isUpgrade);
        SPUtil.saveBoolean(userId + "_has_click", isUpgrade);
        if (!isUpgrade) {
            // 清空计时
            saveUpgradeTime("0");
        }
        AppMethodBeat.o(109430);
    }

    private static void saveUpgradeTime(String time) {
        AppMethodBeat.i(109426);
        SPUtil.saveString(Constant.getSpeakerDeviceId() + "_time", time);
        AppMethodBeat.o(109426);
    }

    /**
     * Uses the same "_has_click" suffix as saveUserHasClick but keyed by device id;
     * hasDeviceClicked reads this key.
     */
    public static void saveDeviceHasClick(boolean isUpgrade) {
        AppMethodBeat.i(109428);
        Log.e("saveUserHasClick","saveUserHasClick: " + isUpgrade);
        SPUtil.saveBoolean(Constant.getSpeakerDeviceId() + "_has_click", isUpgrade);
        AppMethodBeat.o(109428);
    }

    /**
     * Maps a missing or empty stored time to "0", so callers that parse it get 0 instead of an
     * exception. Each return is preceded by its AppMethodBeat.o call.
     */
    final String getUpgradeTime() {
        AppMethodBeat.i(109427);
        String upgradeTime = SPUtil.getString(Constant.getSpeakerDeviceId() + "_time");
        if (TextUtils.isEmpty(upgradeTime)) {
            AppMethodBeat.o(109427);
            return "0";
        } else {
            AppMethodBeat.o(109427);
            return upgradeTime;
        }
    }

    public static boolean hasDeviceClicked() {
        AppMethodBeat.i(109429);
        boolean hasClick = SPUtil.getBoolean(Constant.getSpeakerDeviceId() + "_has_click");
        AppMethodBeat.o(109429);
        return hasClick;
    }

    /**
     * Package-level entry to the private saveUpgradeTime, which the callbacks use to stamp or
     * clear the start time.
     */
    static void setUpgradeTime(String time) {
        AppMethodBeat.i(109435);
        UpgradePresenterImpl.saveUpgradeTime(time);
        AppMethodBeat.o(109435);
    }
}
