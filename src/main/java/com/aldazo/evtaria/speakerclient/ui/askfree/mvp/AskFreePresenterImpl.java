/*
 * Keeps the switch state in switchOn, which both callbacks read and StatusQueryCallback
 * overwrites. start queries the current status through StatusQueryCallback. toggleSwitch checks
 * phone and speaker connectivity, flips switchOn and the UI, reports the click, then sends the new
 * state with SwitchStatusCallback.
 */
package com.aldazo.evtaria.speakerclient.ui.askfree.mvp;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.R;
import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.infoc.ClickReport;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionSpeakerStatusManager;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;

/**
 * Presenter实现
 */
public class AskFreePresenterImpl extends AskFreePresenter {
    //开关状态为true时，免唤醒处于开启状态。为false时，免唤醒处于关闭状态
    boolean switchOn = false;

    public AskFreePresenterImpl(@NonNull AskFreeView view) {
        super(view);
    }

    @Override
    public void start() {
        StatusQueryCallback callback = new StatusQueryCallback(this);
        OrionClient.getInstance().getAskFreeStatus(callback);
    }

    @Override
    protected void stop() {
    }

    @Override
    public void toggleSwitch() {
        // isOpened is the state the tap asks for; switchOn changes only if both checks pass, so a
        // refused tap leaves the UI and server untouched.
        boolean isOpened = !switchOn;
        //断网状态无法开启/关闭免唤醒
        if (!NetUtil.isNetworkConnected()) {
            ToastUtils.showToast(R.string.network_not_good);
            return;
        }
        //音箱断网或离线时无法开启/关闭免唤醒
        SpeakerStatus lastSpeakerStatus = OrionSpeakerStatusManager.getInstance().getLastSpeakerStatus();
        // A null last status counts as offline. The dialog text depends on whether the user was
        // turning the feature on or off.
        boolean isSpeakerOnline = lastSpeakerStatus != null && lastSpeakerStatus.isNetworOk();
        if (!isSpeakerOnline) {
            getView().showConfirmDialog(
                    R.string.askfree_speaker_offline_title,
                    isOpened ? R.string.askfree_speaker_offline_on : R.string.askfree_speaker_offline_off);
            return;
        }

        //修改开关状态，通知View修改UI
        switchOn = isOpened;
        view.setSwitchState(switchOn);
        ClickReport.report("免唤醒模式设置页", "", isOpened ? "打开" : "关闭");

        //向后台请求修改免唤醒状态
        SwitchStatusCallback callback = new SwitchStatusCallback(this);
        // "1" means on and "0" means off, the same encoding StatusQueryCallback reads.
        OrionClient.getInstance().switchAskFreeStatus(switchOn ? "1" : "0", callback);
    }
}
