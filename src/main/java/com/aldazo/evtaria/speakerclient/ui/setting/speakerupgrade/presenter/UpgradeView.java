/*
 * Screen contract that the upgrade presenter and its callbacks drive: the loading indicator,
 * string-resource messages, update descriptions, the upgrade dialog and state, the failed and done
 * results, and a device info refresh.
 */
package com.aldazo.evtaria.speakerclient.ui.setting.speakerupgrade.presenter;

import androidx.annotation.StringRes;

import com.aldazo.evtaria.speakerclient.ui.base.BaseView2;

public abstract class UpgradeView extends BaseView2<UpgradePresenter> {
    public abstract void showLoading();
    public abstract void hideLoading();
    public abstract void showMessage(@StringRes int msgRes);
    public abstract void showUpgradeDialog(boolean isDemand, boolean showTip, String upDesc, boolean isManual);
    public abstract void showUpgradeFailed();
    public abstract void showUpdateDesc(String upDesc);
    public abstract void showUpgradeState(boolean isManual, boolean isForce, boolean showState);
    public abstract void showUpgradeDone();
    public abstract void refreshDeviceInfo();
}
