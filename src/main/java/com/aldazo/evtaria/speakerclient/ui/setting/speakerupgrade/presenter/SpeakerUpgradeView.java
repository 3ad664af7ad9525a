/*
 * Drives the speaker upgrade settings screen: bindView looks up the widgets, wires the check
 * button to CheckClickListener, fills in the device info and asks the presenter for the device
 * list, after which the presenter reports back through the show and refresh callbacks. Two fields
 * carry state between those callbacks and the click path: canCheck, true when no new version is
 * pending so a tap re-checks and false when one is offered so a tap leads to the upgrade warning,
 * and downloadFailed, which is handed to startUpgrade. One loading dialog is created lazily and
 * reused, and each result callback other than refreshDeviceInfo dismisses it. The widget fields
 * are null until bindView runs, so every callback relies on it having run first.
 */
package com.aldazo.evtaria.speakerclient.ui.setting.speakerupgrade.presenter;

import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.widget.commonitem.CommonItemView;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionSpeakerStatusManager;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;
import com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog;
import com.sdk.orion.ui.baselibrary.widget.dialog.OrionLoadingDialog;
import com.sdk.orion.utils.Constant;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SpeakerUpgradeView extends UpgradeView {
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_0;

    /**
     * Negative button of the upgrade warning dialog; it only closes the dialog.
     */
    class UpgradeCancelListener implements DialogInterface.OnClickListener {
        UpgradeCancelListener() {
        }

        public void onClick(DialogInterface dialog, int which) {
            AppMethodBeat.i(109504);
            dialog.dismiss();
            AppMethodBeat.o(109504);
        }
    }

    /**
     * Positive button of the upgrade warning dialog: the network and online check is run again at
     * the moment of confirming, and only when it passes does the presenter start the upgrade, told
     * whether the last download failed.
     */
    class UpgradeConfirmListener implements DialogInterface.OnClickListener {
        UpgradeConfirmListener() {
        }

        public void onClick(DialogInterface dialog, int which) {
            AppMethodBeat.i(109505);
            if (SpeakerUpgradeView.this.checkNetworkAndSpeakerOnline()) {
                ((UpgradePresenter) SpeakerUpgradeView.this.getPresenter()).startUpgrade(SpeakerUpgradeView.this.checkButton.getContext(), SpeakerUpgradeView.this.downloadFailed);
            }
            AppMethodBeat.o(109505);
        }
    }

    private ImageView iconView;
    private OrionLoadingDialog loadingDialog;
    private TextView upgradeMsgView;
    private LinearLayout upgradeLayout;
    private TextView tipTitleView;
    private TextView tipContentView;
    private CommonItemView osVersionItem;
    private CommonItemView speakerVersionItem;
    private TextView speakerNameView;
    /**
     * Set by showUpgradeFailed and cleared when showMessage reports the speaker_upgradeing state;
     * read only when the warning dialog is confirmed.
     */
    private boolean downloadFailed;
    /**
     * Package-private so CheckClickListener can use it; its Context is also what the dialogs,
     * toasts and string lookups here rely on.
     */
    TextView checkButton;
    /**
     * Starts true so the first tap re-checks; each callback that sets it also sets the matching
     * button text.
     */
    boolean canCheck = true;

    static {
        AppMethodBeat.i(109509);
        ajc$preClinit();
        AppMethodBeat.o(109509);
    }

    /**
     * Static bridges that let CheckClickListener reach this view's package-private checks; each
     * one only forwards the call and its result.
     */
    static boolean checkNetworkAndSpeakerOnlineOf(SpeakerUpgradeView view) {
        AppMethodBeat.i(109506);
        boolean checkNetworkAndSpeakerOnline = view.checkNetworkAndSpeakerOnline();
        AppMethodBeat.o(109506);
        return checkNetworkAndSpeakerOnline;
    }

    static boolean isBatteryLowOf(SpeakerUpgradeView view) {
        AppMethodBeat.i(109507);
        boolean isBatteryLow = view.isBatteryLow();
        AppMethodBeat.o(109507);
        return isBatteryLow;
    }

    static void showUpgradeWarningDialogOf(SpeakerUpgradeView view) {
        AppMethodBeat.i(109508);
        view.showUpgradeWarningDialog();
        AppMethodBeat.o(109508);
    }

    // Join point metadata used by the tracing aspect
    private static void ajc$preClinit() {
        AppMethodBeat.i(109510);
        Factory factory = new Factory("SpeakerUpgradeView.java", SpeakerUpgradeView.class);
        ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog", "", "", "", "void"), 148);
        ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.sdk.orion.ui.baselibrary.widget.dialog.OrionLoadingDialog", "", "", "", "void"), 282);
        AppMethodBeat.o(109510);
    }

    /**
     * Does nothing when the dialog was never created or is already hidden, so hideLoading may be
     * called repeatedly.
     */
    private void dismissLoadingDialog() {
        AppMethodBeat.i(109500);
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
        AppMethodBeat.o(109500);
    }

    /**
     * Returns false with a toast when the phone has no network or when the last known speaker
     * status says the speaker's network is down.
     */
    final boolean checkNetworkAndSpeakerOnline() {
        AppMethodBeat.i(109501);
        boolean networkConnected = NetUtil.isNetworkConnected();
        if (!networkConnected) {
            ToastUtils.showToast(R.string.orion_sdk_network_not_good);
            AppMethodBeat.o(109501);
            return false;
        }
        SpeakerStatus speakerStatus = OrionSpeakerStatusManager.getInstance().getLastSpeakerStatus();
        // A null status is treated as online, so with no status yet the check passes on the
        // phone's network alone.
        if (speakerStatus != null ? !speakerStatus.isNetworOk() : false) {
            ToastUtils.showToast(this.checkButton.getContext().getString(R.string.orion_sdk_speaker_offline));
            AppMethodBeat.o(109501);
            return false;
        }
        AppMethodBeat.o(109501);
        return true;
    }

    /**
     * Reports low battery only when battery info exists and its status is exactly 0; missing info
     * or any other status counts as not low. The toast is a side effect of a true result.
     */
    final boolean isBatteryLow() {
        AppMethodBeat.i(109502);
        if (Constant.getBatteryInfo() == null || Constant.getBatteryInfo().getBattery_status() != 0) {
            AppMethodBeat.o(109502);
            return false;
        }
        ToastUtils.showToast(this.checkButton.getContext().getString(R.string.battery_nano_need_power));
        AppMethodBeat.o(109502);
        return true;
    }

    private void showLatestVersion() {
        AppMethodBeat.i(109492);
        // INVISIBLE keeps the view's space; GONE removes it.
        this.tipContentView.setVisibility(View.INVISIBLE);
        this.tipTitleView.setTextColor(Color.parseColor("#b2000000"));
        this.tipTitleView.setText(this.tipTitleView.getContext().getString(R.string.device_upgrade_newest));
        AppMethodBeat.o(109492);
    }

    /**
     * Built on first use and reused afterwards; since back presses and outside touches can't
     * cancel it, it stays up until hideLoading dismisses it.
     */
    private void showLoadingDialog() {
        AppMethodBeat.i(109499);
        if (this.loadingDialog == null) {
            this.loadingDialog = new OrionLoadingDialog.Builder(this.checkButton.getContext()).create();
        }
        this.loadingDialog.setCancelable(false);
        this.loadingDialog.setCanceledOnTouchOutside(false);
        // The join point is made before show and afterDialogShow runs in finally, so the aspect is
        // told even if show throws.
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this.loadingDialog);
        try {
            this.loadingDialog.show();
        } finally {
            PluginAgent.aspectOf().afterDialogShow(makeJP);
            AppMethodBeat.o(109499);
        }
    }

    /**
     * Asks the user to confirm an upgrade; the confirm and cancel listeners above carry the
     * outcome, and confirming re-checks connectivity before anything starts.
     */
    final void showUpgradeWarningDialog() {
        AppMethodBeat.i(109487);
        CommonDialog dialog = DialogUtil.createAlertDialog(this.checkButton.getContext(), R.layout.cm_common_upgrade_dialog_layout, this.checkButton.getContext().getString(R.string.device_upgrade_warn_title), this.checkButton.getContext().getString(R.string.device_upgrade_warn_content), this.checkButton.getContext().getString(R.string.btn_confirm), new UpgradeConfirmListener(), this.checkButton.getContext().getString(R.string.cancel), new UpgradeCancelListener());
        dialog.setButtonColor(DialogInterface.BUTTON_NEGATIVE, R.color.color_cancel);
        dialog.setButtonColor(DialogInterface.BUTTON_POSITIVE, R.color.color_328cfd);
        // With both outside touch and back disabled, the dialog closes only through its two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_1, this, dialog);
        try {
            dialog.show();
        } finally {
            PluginAgent.aspectOf().afterDialogShow(makeJP);
            AppMethodBeat.o(109487);
        }
    }

    @Override
    public void showLoading() {
        AppMethodBeat.i(109497);
        showLoadingDialog();
        AppMethodBeat.o(109497);
    }

    @Override
    public void showUpgradeDone() {
        AppMethodBeat.i(109495);
        hideLoading();
        this.upgradeLayout.setVisibility(View.GONE);
        // Across these callbacks the check_upgrading text always pairs with canCheck true and
        // start_check with canCheck false, matching the two click branches.
        this.checkButton.setText(this.checkButton.getContext().getString(R.string.check_upgrading));
        this.canCheck = true;
        this.checkButton.setEnabled(true);
        showLatestVersion();
        ToastUtils.showToast(this.checkButton.getContext().getString(R.string.tip_newest));
        AppMethodBeat.o(109495);
    }

    @Override
    public void showUpgradeFailed() {
        AppMethodBeat.i(109491);
        this.tipContentView.setVisibility(View.VISIBLE);
        this.tipTitleView.setTextColor(Color.parseColor("#FFFF6363"));
        this.tipTitleView.setText(this.tipTitleView.getContext().getString(R.string.device_upgrade_downloading_failed));
        this.tipContentView.setText(this.tipContentView.getContext().getString(R.string.device_upgrade_downloading_failed_tips));
        this.checkButton.setText(this.checkButton.getContext().getString(R.string.start_check));
        // canCheck false with downloadFailed true means the next tap leads to the warning dialog
        // and a confirmed retry tells startUpgrade the last download failed.
        this.canCheck = false;
        // This re-enables the button after showMessage disables it, as showUpgradeDone also does.
        this.checkButton.setEnabled(true);
        this.downloadFailed = true;
        hideLoading();
        AppMethodBeat.o(109491);
    }

    @Override
    public void refreshDeviceInfo() {
        AppMethodBeat.i(109486);
        SpeakerInfo speakerInfo = AccountManager.getSelectedSpeaker();
        if (speakerInfo == null) {
            AppMethodBeat.o(109486);
            return;
        }
        if (!TextUtils.isEmpty(speakerInfo.name)) {
            this.speakerNameView.setText(speakerInfo.name);
        }
        if (!TextUtils.isEmpty(speakerInfo.romVersion)) {
            this.osVersionItem.setValue(speakerInfo.romVersion);
        }
        if (!(speakerInfo.attr == null || TextUtils.isEmpty(speakerInfo.attr.getAvatar()))) {
            // The placeholder shows until the avatar loads, and Glide ties the request to the icon
            // view's Context.
            Glide.with(this.iconView.getContext()).load(speakerInfo.attr.getAvatar()).placeholder(R.drawable.model_evtaria).into(this.iconView);
        }
        if (!TextUtils.isEmpty(speakerInfo.speakerVersion)) {
            this.speakerVersionItem.setValue(speakerInfo.speakerVersion);
        }
        AppMethodBeat.o(109486);
    }

    /**
     * The lookups must come first: refreshDeviceInfo and any callback the presenter makes during
     * loadDeviceList write to these fields.
     */
    public void bindView(BaseFragment parentFragment, View parentView) {
        AppMethodBeat.i(109485);
        this.speakerNameView = (TextView) parentView.findViewById(R.id.speaker_name);
        this.osVersionItem = (CommonItemView) parentView.findViewById(R.id.device_upgrade_osversion);
        this.speakerVersionItem = (CommonItemView) parentView.findViewById(R.id.device_upgrade_speaker_version);
        this.upgradeLayout = (LinearLayout) parentView.findViewById(R.id.ll_upgrade);
        this.iconView = (ImageView) parentView.findViewById(R.id.iv_icon);
        this.upgradeMsgView = (TextView) parentView.findViewById(R.id.tv_upgrade_msg);
        this.tipTitleView = (TextView) parentView.findViewById(R.id.tv_tip_title);
        this.tipContentView = (TextView) parentView.findViewById(R.id.tv_tip_content);
        this.checkButton = (TextView) parentView.findViewById(R.id.tv_check);
        this.checkButton.setOnClickListener(new CheckClickListener(this));
        // The background drawable is resolved from a theme attribute, so it follows the current
        // theme.
        this.checkButton.setBackgroundResource(AttrUtils.getAttrId(this.checkButton.getContext(), R.attr.orion_sdk_btn_selector_drawable));
        refreshDeviceInfo();
        getPresenter().loadDeviceList(false);
        AppMethodBeat.o(109485);
    }

    @Override
    public void hideLoading() {
        AppMethodBeat.i(109498);
        dismissLoadingDialog();
        AppMethodBeat.o(109498);
    }

    @Override
    public void showMessage(int stringId) {
        AppMethodBeat.i(109490);
        this.tipContentView.setVisibility(View.INVISIBLE);
        this.tipTitleView.setTextColor(Color.parseColor("#FFF5A623"));
        this.tipTitleView.setText(this.tipTitleView.getContext().getString(stringId));
        if (stringId == R.string.speaker_upgradeing) {
            this.tipContentView.setVisibility(View.VISIBLE);
            this.checkButton.setText(this.checkButton.getContext().getString(R.string.speaker_upgrading));
            this.tipContentView.setText(this.tipContentView.getContext().getString(R.string.speaker_upgradeing_content));
            this.downloadFailed = false;
        } else {
            this.checkButton.setText(this.checkButton.getContext().getString(R.string.speaker_upgrading_down));
            this.tipContentView.setVisibility(View.INVISIBLE);
        }
        // Disabled in both branches, so taps are ignored while the speaker reports progress.
        this.checkButton.setEnabled(false);
        hideLoading();
        AppMethodBeat.o(109490);
    }

    @Override
    public void showUpdateDesc(String message) {
        AppMethodBeat.i(109489);
        this.tipContentView.setVisibility(View.INVISIBLE);
        this.tipTitleView.setTextColor(Color.parseColor("#FFF5A623"));
        this.tipTitleView.setText(this.tipTitleView.getContext().getString(R.string.device_upgrade_new_version));
        // Made visible here and then chosen again below, so the final visibility depends only on
        // whether message is empty.
        this.upgradeLayout.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(message)) {
            this.upgradeLayout.setVisibility(View.GONE);
        } else {
            this.upgradeLayout.setVisibility(View.VISIBLE);
            this.upgradeMsgView.setText(message);
        }
        hideLoading();
        this.checkButton.setText(this.checkButton.getContext().getString(R.string.start_check));
        this.canCheck = false;
        // Called for its toast, which warns of a low battery as soon as the new version is
        // offered.
        isBatteryLow();
        AppMethodBeat.o(109489);
    }

    @Override
    public void showUpgradeDialog(boolean silent, boolean force, String description, boolean hasNewVersion) {
        AppMethodBeat.i(109494);
        if (TextUtils.isEmpty(description)) {
            this.upgradeLayout.setVisibility(View.GONE);
        } else {
            this.upgradeLayout.setVisibility(View.VISIBLE);
            this.upgradeMsgView.setText(description);
        }
        hideLoading();
        if (hasNewVersion) {
            this.checkButton.setText(this.checkButton.getContext().getString(R.string.start_check));
            this.canCheck = false;
            isBatteryLow();
        } else {
            this.checkButton.setText(this.checkButton.getContext().getString(R.string.check_upgrading));
            this.canCheck = true;
            showLatestVersion();
            ToastUtils.showToast(this.checkButton.getContext().getString(R.string.tip_newest));
        }
        AppMethodBeat.o(109494);
    }

    @Override
    public void showUpgradeState(boolean silent, boolean force, boolean hasNewVersion) {
        AppMethodBeat.i(109496);
        this.upgradeLayout.setVisibility(View.GONE);
        if (hasNewVersion) {
            this.checkButton.setText(this.checkButton.getContext().getString(R.string.start_check));
            this.canCheck = false;
        } else {
            this.canCheck = true;
            this.checkButton.setText(this.checkButton.getContext().getString(R.string.check_upgrading));
        }
        hideLoading();
        if (!hasNewVersion) {
            ToastUtils.showToast(this.checkButton.getContext().getString(R.string.tip_newest));
        }
        AppMethodBeat.o(109496);
    }
}
