/*
 * Presenter contract for the upgrade screen, built on BasePresenter2 over UpgradeView. Subclasses
 * send the upgrade command with a context and load the device list ahead of an upgrade check.
 */
package com.aldazo.evtaria.speakerclient.ui.setting.speakerupgrade.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.base.BasePresenter2;

public abstract class UpgradePresenter extends BasePresenter2<UpgradeView> {

    public UpgradePresenter(@NonNull UpgradeView upgradeView) {
        super(upgradeView);
    }

    public abstract void startUpgrade(Context context, boolean isUpgrade);
    public abstract void loadDeviceList(boolean isManual);
}
