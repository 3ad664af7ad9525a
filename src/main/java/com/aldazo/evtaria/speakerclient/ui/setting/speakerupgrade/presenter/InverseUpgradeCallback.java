/*
 * Handles the command path that goes through OrionClient.inverseControlUpgrade in the same way as
 * InverseControlCallback. Success hides loading, shows the upgrading or downloading message, sets
 * the device clicked flag and, for an upgrade, stamps the start time. Failure toasts errorMsg.
 */
package com.aldazo.evtaria.speakerclient.ui.setting.speakerupgrade.presenter;

import com.aldazo.evtaria.speakerclient.R;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class InverseUpgradeCallback extends JsonXYCallback<String> {

    final UpgradePresenterImpl presenter;
    final boolean isUpgrade;

    InverseUpgradeCallback(UpgradePresenterImpl presenter, boolean isUpgrade) {
        this.presenter = presenter;
        this.isUpgrade = isUpgrade;
    }

    public void onSucceed(String result) {
        AppMethodBeat.i(109397);
        if (presenter.view != null) {
            ((UpgradeView)presenter.view).hideLoading();
            ((UpgradeView)presenter.view).showMessage(isUpgrade ? R.string.speaker_upgradeing : R.string.speaker_downloading);
            UpgradePresenterImpl.saveDeviceHasClick(true);
            if (isUpgrade) {
                // The stored time is milliseconds since the epoch as a decimal string, which
                // getUpgradeTime returns and UpgradeDetectCallback parses back with
                // Long.parseLong.
                UpgradePresenterImpl.setUpgradeTime(String.valueOf(System.currentTimeMillis()));
            }
        }
        AppMethodBeat.o(109397);
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        AppMethodBeat.i(109401);
        if (presenter.view != null) {
            ((UpgradeView)presenter.view).hideLoading();
            ToastUtils.showToast(errorMsg);
        }
        AppMethodBeat.o(109401);
    }

}
