/*
 * Turns an upgrade check result into screen state. A rom entry with a non-empty OS version wins
 * over an apk entry with a non-empty app version. The winner's description is shown and its type
 * saved; with neither, the upgrade dialog appears and the clicked flag and start time are reset.
 * Progress is evaluated only when an update exists, the device clicked flag is set and the
 * progress data carries a mark, and then the mark and the stored start time pick the message.
 */
package com.aldazo.evtaria.speakerclient.ui.setting.speakerupgrade.presenter;

import android.text.TextUtils;

import com.aldazo.evtaria.speakerclient.R;
import com.sdk.orion.bean.SpeakerUpdateDetectBean;
import com.sdk.orion.bean.SpeakerUpgradeBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class UpgradeDetectCallback  extends JsonXYCallback<SpeakerUpdateDetectBean> {

    final UpgradePresenterImpl presenter;
    final boolean isManual;

    UpgradeDetectCallback(UpgradePresenterImpl presenter, boolean isManual) {
        this.presenter = presenter;
        this.isManual = isManual;
    }

    public void handleDetectResult(SpeakerUpdateDetectBean speakerUpdateDetectBean) {
        AppMethodBeat.i(109381);
        boolean isNeedUpdateOs = false;
        boolean isNeedUpdateApk = false;
        boolean isNeedShowProgress = false;
        SpeakerUpgradeBean romBean = speakerUpdateDetectBean.rom;
        if (romBean != null && !TextUtils.isEmpty(romBean.getOs_version())) {
            isNeedUpdateOs = true;
        }
        SpeakerUpgradeBean apk = speakerUpdateDetectBean.apk;
        if (apk != null && !TextUtils.isEmpty(apk.getApp_version())) {
            isNeedUpdateApk = true;
        }
        // Every link down to the mark is checked for null, so a partial progress object simply
        // skips the state handling.
        if ((isNeedUpdateOs || isNeedUpdateApk)
                && UpgradePresenterImpl.hasDeviceClicked()
                && speakerUpdateDetectBean.progress != null
                && speakerUpdateDetectBean.progress.getData() != null
                && !TextUtils.isEmpty(speakerUpdateDetectBean.progress.getData().getMark())) {
            isNeedShowProgress = true;
        }
        if (isNeedUpdateOs) {
            ((UpgradeView)presenter.view).showUpdateDesc(speakerUpdateDetectBean.rom.getUpdate_desc());
            // "2" is stored when the rom entry wins and "1" when the apk entry wins, keyed by
            // device id.
            presenter.saveUpgradeType("2");
        } else if (isNeedUpdateApk) {
            ((UpgradeView)presenter.view).showUpdateDesc(speakerUpdateDetectBean.apk.getUpdate_desc());
            presenter.saveUpgradeType("1");
        } else {
            String upDesc = "";
            if (speakerUpdateDetectBean.rom != null) {
                upDesc = speakerUpdateDetectBean.rom.getUpdate_desc();
            }
            ((UpgradeView)presenter.view).showUpgradeDialog(isManual, false, upDesc, false);
            UpgradePresenterImpl.saveDeviceHasClick(false);
            UpgradePresenterImpl.setUpgradeTime("");
        }

        //  状态机判断
        if (isNeedShowProgress) {
            long upgradeTime = 0;
            // A missing time reads as "0", and an unparsable one leaves upgradeTime at 0 through
            // the catch, so both count as never started.
            try {
                String upTime = presenter.getUpgradeTime();
                upgradeTime = Long.parseLong(upTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            long now = System.currentTimeMillis();
            if ("downloading".equals(speakerUpdateDetectBean.progress.getData().getMark())
                    || "start_download".equals(speakerUpdateDetectBean.progress.getData().getMark())) {
                ((UpgradeView)presenter.view).showMessage(R.string.speaker_downloading);
            } else if ("upgrading".equals(speakerUpdateDetectBean.progress.getData().getMark())
                    || "download_done".equals(speakerUpdateDetectBean.progress.getData().getMark())) {
                // First sight of an upgrading mark: for example, the stored time is empty and
                // reads as 0, so now is saved as the start and upgrading is shown.
                if (upgradeTime == 0) {
                    UpgradePresenterImpl.setUpgradeTime(String.valueOf(now));
                    ((UpgradeView)presenter.view).showMessage(R.string.speaker_upgradeing);
                } else {
                    long offset = now - upgradeTime;
                    // 300000 ms is five minutes. A start of 1,000,000 checked at 1,400,000 gives
                    // an offset of 400,000, which is reported as failed and resets tracking;
                    // checked at 1,200,000, it still shows upgrading.
                    if (offset > 300000) {
                        ((UpgradeView)presenter.view).showUpgradeFailed();
                        UpgradePresenterImpl.saveDeviceHasClick(false);
                        UpgradePresenterImpl.setUpgradeTime("");
                    } else if (offset > 0) {
                        ((UpgradeView)presenter.view).showMessage(R.string.speaker_upgradeing);
                    } else {
                        // A start at or after now is cleared so that a later check stamps a fresh
                        // one, and upgrading is still shown.
                        UpgradePresenterImpl.setUpgradeTime("");
                        ((UpgradeView)presenter.view).showMessage(R.string.speaker_upgradeing);
                    }
                }
            } else {
                // Other marks apply the same five-minute limit first, then download_failed and
                // upgrade_done, which clear the clicked flag but keep the start time. Unknown
                // marks show downloading.
                if (upgradeTime != 0 && now - upgradeTime > 5 * 60 * 1000L) {
                    ((UpgradeView) presenter.view).showUpgradeFailed();
                    UpgradePresenterImpl.saveDeviceHasClick(false);
                    UpgradePresenterImpl.setUpgradeTime("");
                } else if ("download_failed".equals(speakerUpdateDetectBean.progress.getData().getMark())) {
                    ((UpgradeView) presenter.view).showUpgradeFailed();
                    UpgradePresenterImpl.saveDeviceHasClick(false);
                } else if ("upgrade_done".equals(speakerUpdateDetectBean.progress.getData().getMark())) {
                    ((UpgradeView) presenter.view).showUpgradeDone();
                    UpgradePresenterImpl.saveDeviceHasClick(false);
                } else {
                    ((UpgradeView) presenter.view).showMessage(R.string.speaker_downloading);
                }
            }
        }
        AppMethodBeat.o(109381);
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        AppMethodBeat.i(109385);
        ((UpgradeView)presenter.view).showUpgradeState(isManual, false, false);
        AppMethodBeat.o(109385);
    }

    @Override
    public void onSucceed(SpeakerUpdateDetectBean object) {
        AppMethodBeat.i(109388);
        handleDetectResult((SpeakerUpdateDetectBean)object);
        AppMethodBeat.o(109388);
    }
}
