/*
 * Runs the speaker upgrade screen: it fills the name and version rows from the selected speaker,
 * then shows the check, new-version, upgrading and failed states that the presenter reports back.
 * One button has two jobs, chosen by mIsCheck: it either asks the presenter for a check or opens
 * the upgrade confirmation dialog, and the presenter callbacks switch between them. init must run
 * first because it binds every view and starts a silent check. The upgrade is handed to the
 * presenter only after the user confirms and both the phone network and the speaker's last known
 * network state pass.
 */
package com.aldazo.evtaria.speakerclient.ui.setting.speakerupgrade.yamiupgrade.mvp;

import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.sdk.orion.utils.OrionSpeakerMode;

public class SpeakerUpgradeView extends SpeakUpgradeContract.View {
    /**
     * Five minutes in milliseconds: 5 * 60 * 1000 = 300000.
     */
    public static final int TIME_UPGRADE_TIME = 5 * 60 * 1000;
    private CommonItemView mUpgradeName;
    private CommonItemView mUpgradeOsversion;
    private CommonItemView mUpgradeSpeakeVersion;
    private LinearLayout mMsgLl;
    private ImageView mIconic;
    private TextView mUpgradeMsgTv;
    private TextView mTipTitleTv;
    private TextView mTipContentTv;
    private TextView mCheckTv;
    /**
     * True means the button runs a user-started check; false means it opens the upgrade warning.
     * It starts true so the first tap checks.
     */
    private boolean mIsCheck = true;
    private OrionLoadingDialog mLoadingDialog;
    /**
     * Set true by showUpgreadFailed and cleared when the upgrading state arrives; it is passed to
     * the presenter when the user confirms an upgrade.
     */
    private boolean isFailed;

    @Override
    public void init(BaseFragment fragment, View contentView) {
        mUpgradeName = contentView.findViewById(R.id.device_upgrade_name);
        mUpgradeOsversion = contentView.findViewById(R.id.device_upgrade_osversion);
        mUpgradeSpeakeVersion = contentView.findViewById(R.id.device_upgrade_speaker_version);
        mMsgLl = contentView.findViewById(R.id.ll_upgrade);
        mIconic = contentView.findViewById(R.id.iv_icon);
        mUpgradeMsgTv = contentView.findViewById(R.id.tv_upgrade_msg);
        mTipTitleTv = contentView.findViewById(R.id.tv_tip_title);
        mTipContentTv = contentView.findViewById(R.id.tv_tip_content);
        mCheckTv = contentView.findViewById(R.id.tv_check);

        // When the speaker is in neither mode, the icon keeps whatever image the layout gives it.
        if (OrionSpeakerMode.isModeYami()) {
            mIconic.setImageResource(R.drawable.upgrade_yami);
        } else if (OrionSpeakerMode.isModeXy()) {
            mIconic.setImageResource(R.drawable.upgrade_evtaria);
        }

        mCheckTv.setOnClickListener(v -> {
            if (mIsCheck) {
                // true marks the check as user-started, so the result callbacks may show the
                // "newest" toast.
                getPresenter().startCheck(true);
            } else {
                showUpgradeWarning();
            }
        });

        mCheckTv.setBackgroundResource(AttrUtils.getAttrId(mCheckTv.getContext(), R.attr.orion_sdk_btn_selector_drawable));

        // The rows are filled before the check starts; the check is passed false so that opening
        // the screen shows no toast.
        upgradeSpeaker();

        getPresenter().startCheck(false);
    }

    @Override
    public void upgradeSpeaker() {
        SpeakerInfo speakerInfo = AccountManager.getSelectedSpeaker();
        if (speakerInfo != null) {
            // A field is written only when it is non-empty, so an empty value keeps the row's
            // current text; a null speaker leaves all three rows unchanged.
            if (!TextUtils.isEmpty(speakerInfo.name)) {
                mUpgradeName.setRightString(speakerInfo.name);
            }
            if (!TextUtils.isEmpty(speakerInfo.osVersion)) {
                mUpgradeOsversion.setRightString(speakerInfo.osVersion);
            }
            if (!TextUtils.isEmpty(speakerInfo.version)) {
                mUpgradeSpeakeVersion.setRightString(speakerInfo.version);
            }
        }
    }

    private void showUpgradeWarning() {
        CommonDialog commonDialog = DialogUtil
                .createAlertDialog(mCheckTv.getContext(), R.layout.cm_common_upgrade_dialog_layout,
                        mCheckTv.getContext().getString(R.string.device_upgrade_warn_title),
                        mCheckTv.getContext().getString(R.string.device_upgrade_warn_content),
                        mCheckTv.getContext().getString(R.string.btn_confirm),
                        (dialog, which) -> {
                            // When a network check fails, isConnectOrOnline has already shown a
                            // toast and nothing is sent to the presenter.
                            if (isConnectOrOnline()) {
                                getPresenter().dealWithUpgradeMsg(mCheckTv.getContext(), isFailed);
                            }
                        },
                        mCheckTv.getContext().getString(R.string.cancel),
                        (dialog, which) -> {
                            dialog.dismiss();
                        });
        // -2 and -1 are the DialogInterface negative and positive button ids, so the cancel and
        // confirm buttons get different colors.
        commonDialog.setButtonColor(-2, R.color.color_cancel);
        commonDialog.setButtonColor(-1, R.color.color_328cfd);
        commonDialog.setCanceledOnTouchOutside(false);
        // The dialog can't be dismissed by back or by an outside tap, so only its two buttons
        // close it.
        commonDialog.setCancelable(false);
        commonDialog.show();

    }

    @Override
    public void showNewVersion(String msg) {
        mTipContentTv.setVisibility(View.INVISIBLE);
        mTipTitleTv.setTextColor(Color.parseColor("#FFF5A623"));
        mTipTitleTv.setText(mTipTitleTv.getContext().getString(R.string.device_upgrade_new_version));
        mMsgLl.setVisibility(View.VISIBLE);
        // This check overrides the VISIBLE set just above, so an empty message hides the panel.
        if (TextUtils.isEmpty(msg)) {
            mMsgLl.setVisibility(View.GONE);
        } else {
            mMsgLl.setVisibility(View.VISIBLE);
            mUpgradeMsgTv.setText(msg);
        }
        hideLoading();
        mCheckTv.setText(mCheckTv.getContext().getString(R.string.start_check));
        // From now on the button opens the upgrade warning instead of checking again.
        mIsCheck = false;
    }

    @Override
    public void showUpgreading(int msg) {
        mTipContentTv.setVisibility(View.INVISIBLE);
        mTipTitleTv.setTextColor(Color.parseColor("#FFF5A623"));
        mTipTitleTv.setText(mTipTitleTv.getContext().getString(msg));
        // The resource id chooses the branch: the upgrading string shows the extra content text
        // and clears isFailed, while any other id hides the content text. Both branches disable
        // the button, so no check or upgrade can start while this state is shown.
        if (msg == R.string.speaker_upgradeing) {
            mTipContentTv.setVisibility(View.VISIBLE);
            mCheckTv.setText(mCheckTv.getContext().getString(R.string.speaker_upgrading));
            mTipContentTv.setText(mTipContentTv.getContext().getString(R.string.speaker_upgradeing_content));
            isFailed = false;
        } else {
            mCheckTv.setText(mCheckTv.getContext().getString(R.string.speaker_upgrading_down));
            mTipContentTv.setVisibility(View.INVISIBLE);
        }
        mCheckTv.setEnabled(false);
        hideLoading();
    }

    @Override
    public void showUpgreadFailed() {
        // mIsCheck is left as it was, so after a failure that follows a found update, the
        // re-enabled button opens the warning again with isFailed set to true.
        mTipContentTv.setVisibility(View.VISIBLE);
        mTipTitleTv.setTextColor(Color.parseColor("#FFFF6363"));
        mTipTitleTv.setText(mTipTitleTv.getContext().getString(R.string.device_upgrade_downloading_failed));
        mTipContentTv.setText(mTipContentTv.getContext().getString(R.string.device_upgrade_downloading_failed_tips));
        mCheckTv.setText(mCheckTv.getContext().getString(R.string.start_check));
        mCheckTv.setEnabled(true);
        isFailed = true;
    }

    private void showHeaderNewest() {
        mTipContentTv.setVisibility(View.INVISIBLE);
        // This is an ARGB color, a partly transparent black, used for the up-to-date header.
        mTipTitleTv.setTextColor(Color.parseColor("#b2000000"));
        mTipTitleTv.setText(mTipTitleTv.getContext().getString(R.string.device_upgrade_newest));
    }

    @Override
    public void showVersionMsg(boolean fromUser, boolean needUpgrade, String msg, boolean hasNewVersion) {
        if (TextUtils.isEmpty(msg)) {
            mMsgLl.setVisibility(View.GONE);
        } else {
            mMsgLl.setVisibility(View.VISIBLE);
            mUpgradeMsgTv.setText(msg);
        }
        hideLoading();
        // Only hasNewVersion decides the button's role here. With no update, the header switches
        // to "newest", and the toast appears only for a user-started check.
        if (!hasNewVersion) {
            mCheckTv.setText(mCheckTv.getContext().getString(R.string.check_upgrading));
            mIsCheck = true;
            showHeaderNewest();
            if (fromUser) {
                ToastUtils.showToast(mCheckTv.getContext().getString(R.string.tip_newest));
            }
        } else {
            mCheckTv.setText(mCheckTv.getContext().getString(R.string.start_check));
            mIsCheck = false;
        }
    }

    @Override
    public void findVersionInfoError(boolean fromuser, boolean isVersionInfo, boolean hasNewVersion) {
        // Even on error, the button role follows hasNewVersion, so an update that is already known
        // can still be started.
        mMsgLl.setVisibility(View.GONE);
        if (hasNewVersion) {
            mCheckTv.setText(mCheckTv.getContext().getString(R.string.start_check));
            mIsCheck = false;
        } else {
            mIsCheck = true;
            mCheckTv.setText(mCheckTv.getContext().getString(R.string.check_upgrading));
        }
        hideLoading();
        // The "newest" toast is shown only when the user started the check and no update is known.
        if (!hasNewVersion && fromuser) {
            ToastUtils.showToast(mCheckTv.getContext().getString(R.string.tip_newest));
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    private void showLoadingDialog() {
        // The dialog is built once and reused. The cancel flags are applied again on every show.
        if (mLoadingDialog == null) {
            mLoadingDialog = new OrionLoadingDialog.Builder(mCheckTv.getContext()).create();
        }

        mLoadingDialog.setCancelable(false);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.show();
    }

    private void dismissLoadingDialog() {
        // This does nothing when the dialog was never created or is already hidden, which lets
        // every callback call hideLoading without checking first.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    private boolean isConnectOrOnline() {
        boolean isOnline = false;
        // With no phone network, a network toast is shown and false is returned before the speaker
        // status is read.
        if (!NetUtil.isNetworkConnected()) {
            ToastUtils.showToast(com.sdk.orion.ui.baselibrary.R.string.orion_sdk_network_not_good);
        } else {
            // The speaker counts as online when no status has been recorded yet; only a recorded
            // status whose network is not OK blocks the upgrade.
            boolean mSpeakerStatus = true;
            SpeakerStatus lastSpeakerStatus = OrionSpeakerStatusManager.getInstance().getLastSpeakerStatus();
            if (lastSpeakerStatus != null) {
                mSpeakerStatus = lastSpeakerStatus.isNetworOk();
            }
            if (!mSpeakerStatus) {
                ToastUtils.showToast(mCheckTv.getContext()
                        .getString(com.sdk.orion.lib.history.R.string.orion_sdk_speaker_offline));
            } else {
                isOnline = true;
            }
        }
        return isOnline;
    }
}
