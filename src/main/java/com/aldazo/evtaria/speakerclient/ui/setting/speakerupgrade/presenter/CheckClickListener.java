/*
 * Handles taps on the upgrade screen's check button and picks one of three outcomes from the state
 * of the SpeakerUpgradeView it was built with. If the speaker model reports no upgrade support, an
 * alert with a single confirm button is shown and nothing else happens. Otherwise the network and
 * speaker-online check must pass, and then the view's canCheck flag decides between asking the
 * presenter to reload the device list and, unless the battery is low, showing the upgrade warning
 * dialog. The view's static helpers ending in Of are how this listener reaches those
 * package-private checks.
 */
package com.aldazo.evtaria.speakerclient.ui.setting.speakerupgrade.presenter;

import android.app.Dialog;
import android.view.View;

import com.aldazo.evtaria.speakerclient.R;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.utils.SepeakerSupportUtils;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CheckClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_0;

    /**
     * The view whose checkButton, canCheck flag and checks drive every click; set once when
     * bindView creates this listener.
     */
    final SpeakerUpgradeView view;

    static {
        AppMethodBeat.i(109480);
        ajc$preClinit();
        AppMethodBeat.o(109480);
    }

    CheckClickListener(SpeakerUpgradeView view) {
        this.view = view;
    }

    // Join point metadata used by the tracing aspect
    private static void ajc$preClinit() {
        AppMethodBeat.i(109481);
        Factory factory = new Factory("SpeakerUpgradeView.java", CheckClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog", "", "", "", "void"), 82);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.setting.speakerupgrade.mvp.SpeakerUpgradeView$1", "android.view.View", "v", "", "void"), 70);
        AppMethodBeat.o(109481);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(109479);
        // The click is reported to the tracing aspect before any decision, so it is recorded even
        // when no dialog appears.
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_1, this, this, v);
        PluginAgent.aspectOf().onClick(makeJP);
        boolean isSupport = SepeakerSupportUtils.isSpeakerSupportUpgrade();
        if (!isSupport) {
            try {
                // The dialog's Context comes from the button so it belongs to the screen showing
                // it, while the texts are read through the application context.
                Dialog commonDialog = DialogUtil.createAlertDialog(this.view.checkButton.getContext(), BaseApp.mContext.getResources().getString(R.string.upgrade_not_stand), BaseApp.mContext.getString(R.string.upgrade_not_stand_detail), "", null, BaseApp.mContext.getString(R.string.orion_sdk_confirm), new UpgradeEmptyClickListener(this));
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, commonDialog);
                // afterDialogShow runs both when show returns and when it throws, so the aspect
                // hears of every attempt to show the alert.
                try {
                    commonDialog.show();
                } catch (Throwable th) {
                    PluginAgent.aspectOf().afterDialogShow(joinPoint);
                    AppMethodBeat.o(109479);
                    throw th;
                }
                PluginAgent.aspectOf().afterDialogShow(joinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppMethodBeat.o(109479);
            return;
        } else if (SpeakerUpgradeView.checkNetworkAndSpeakerOnlineOf(this.view)) {
            // canCheck true means no new version is pending, so the tap re-queries the presenter,
            // passing true where bindView's first load passes false.
            if (this.view.canCheck) {
                this.view.getPresenter().loadDeviceList(true);
            } else if (!SpeakerUpgradeView.isBatteryLowOf(this.view)) {
                SpeakerUpgradeView.showUpgradeWarningDialogOf(this.view);
            }
        }
        AppMethodBeat.o(109479);
    }
}
