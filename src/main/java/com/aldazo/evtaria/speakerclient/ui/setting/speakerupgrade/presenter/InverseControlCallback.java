/*
 * Receives the result of an upgrade command sent through OrionInverseControlManager and updates
 * the presenter's view. Success hides loading and shows an upgrading or downloading message,
 * chosen by isUpgrade. It also marks the current device as clicked and, for an upgrade, saves the
 * current time as the start that UpgradeDetectCallback later compares against. Failure toasts the
 * error text, and an unsupported mode only hides loading.
 */
package com.aldazo.evtaria.speakerclient.ui.setting.speakerupgrade.presenter;

import com.aldazo.evtaria.speakerclient.R;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionInverseControlCallback;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class InverseControlCallback implements OrionInverseControlCallback {

    final UpgradePresenterImpl presenter;
    final boolean isUpgrade;

    InverseControlCallback(UpgradePresenterImpl presenter, boolean isUpgrade) {
        this.presenter = presenter;
        this.isUpgrade = isUpgrade;
    }

    @Override
    public void onSuccess(int mode, String ip) {
        AppMethodBeat.i(109410);
        // Each handler checks the view for null first, so once the view is gone nothing changes,
        // not even the stored flags.
        if (presenter.view != null) {
            ((UpgradeView)presenter.view).hideLoading();
            ((UpgradeView)presenter.view).showMessage(isUpgrade ? R.string.speaker_upgradeing : R.string.speaker_downloading);
            UpgradePresenterImpl.saveDeviceHasClick(true);
            if (isUpgrade) {
                UpgradePresenterImpl.setUpgradeTime(String.valueOf(System.currentTimeMillis()));
            }
        }
        AppMethodBeat.o(109410);
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        AppMethodBeat.i(109413);
        if (presenter.view != null) {
            ((UpgradeView)presenter.view).hideLoading();
            ToastUtils.showToast(errorMsg);
        }
        AppMethodBeat.o(109413);
    }

    @Override
    public void onNotSupport() {
        AppMethodBeat.i(109414);
        if (presenter.view != null) {
            ((UpgradeView)presenter.view).hideLoading();
        }
        AppMethodBeat.o(109414);
    }
}
