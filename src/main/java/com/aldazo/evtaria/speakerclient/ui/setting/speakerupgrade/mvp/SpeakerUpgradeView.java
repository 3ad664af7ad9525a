/*
 * Drives the speaker upgrade screen: it fills in the selected speaker's name and version rows,
 * then asks the presenter for a background version check. A single button has two roles, chosen by
 * mIsCheck. While it is true, a press requests a user-started check; while false, a press opens a
 * confirmation dialog that passes control to the presenter's upgrade handling, but only once the
 * phone network and the speaker's last known status pass. Presenter callbacks rewrite the header
 * tip, release notes and button label, and set mIsCheck and isFailed, which the next press and the
 * dialog read. A loading dialog is built on first use and reused after that.
 */
package com.aldazo.evtaria.speakerclient.ui.setting.speakerupgrade.mvp;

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

    public static final int TIME_UPGRADE_TIME = 300_000;
    private CommonItemView mUpgradeName;
    private CommonItemView mUpgradeOsversion;
    private CommonItemView mUpgradeSpeakeVersion;
    private LinearLayout mMsgLl;
    private TextView mUpgradeMsgTv;
    private TextView mCheckTv;
    private TextView mTipTitleTv;
    private TextView mTipContentTv;

    /**
     * When true, the button starts a check; when false, it leads to the upgrade warning. It starts
     * true, so a press before any result arrives runs a check.
     */
    private boolean mIsCheck = true;
    /**
     * Set by showUpgreadFailed and cleared when the speaker_upgradeing state is shown; passed to
     * the presenter when the user confirms the upgrade.
     */
    private boolean isFailed;

    private OrionLoadingDialog mLoadingDialog;

    @Override
    public void init(BaseFragment fragment, View contentView) {
        mUpgradeName = contentView.findViewById(R.id.device_upgrade_name);
        mUpgradeOsversion = contentView.findViewById(R.id.device_upgrade_osversion);
        mUpgradeSpeakeVersion = contentView.findViewById(R.id.device_upgrade_speaker_version);
        mMsgLl = contentView.findViewById(R.id.ll_upgrade);
        ImageView mIconic = contentView.findViewById(R.id.iv_icon);
        mUpgradeMsgTv = contentView.findViewById(R.id.tv_upgrade_msg);
        mTipTitleTv = contentView.findViewById(R.id.tv_tip_title);
        mTipContentTv = contentView.findViewById(R.id.tv_tip_content);
        mCheckTv = contentView.findViewById(R.id.tv_check);
        // If neither mode matches, the icon keeps whatever the layout gives it.
        if (OrionSpeakerMode.isModeYami()) {
            mIconic.setImageResource(R.drawable.upgrade_yami);
        } else if (OrionSpeakerMode.isModeXy()) {
            mIconic.setImageResource(R.drawable.upgrade_evtaria);
        }
        mCheckTv.setOnClickListener(v -> {
            if (mIsCheck) {
                getPresenter().startCheck(true);
            } else {
                showUpgradeWarning();
            }
        });
        mCheckTv.setBackgroundResource(AttrUtils.getAttrId(mCheckTv.getContext(), R.attr.orion_sdk_btn_selector_drawable));
        // The static speaker details are filled in before the first check. That check passes
        // false, unlike the button's true.
        upgradeSpeaker();
        getPresenter().startCheck(false);
    }

    @Override
    public void upgradeSpeaker() {
        // A null speaker, or any empty field, leaves the matching row's existing text unchanged.
        SpeakerInfo speakerInfo = AccountManager.getSelectedSpeaker();
        if(speakerInfo!=null){
            if(!TextUtils.isEmpty(speakerInfo.name)){
                mUpgradeName.setRightString(speakerInfo.name);
            }
            if(!TextUtils.isEmpty(speakerInfo.osVersion)){
                mUpgradeOsversion.setRightString(speakerInfo.osVersion);
            }
            if(!TextUtils.isEmpty(speakerInfo.version)){
                mUpgradeSpeakeVersion.setRightString(speakerInfo.version);
            }
        }
    }

    private void showUpgradeWarning() {
        CommonDialog commonDialog = DialogUtil.createAlertDialog(mCheckTv.getContext(), R.layout.cm_common_upgrade_dialog_layout,
                mCheckTv.getContext().getString(R.string.device_upgrade_warn_title),
                mCheckTv.getContext().getString(R.string.device_upgrade_warn_content),
                mCheckTv.getContext().getString(R.string.btn_confirm), (dialog, which) -> {
                    // Confirming does nothing further unless both the phone and the speaker are
                    // reachable; each failure shows its own toast.
                    if (isConnectOrOnline()) {
                        getPresenter().dealWithUpgradeMsg(mCheckTv.getContext(), isFailed);
                    }
                },
                mCheckTv.getContext().getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
        commonDialog.setButtonColor(DialogInterface.BUTTON_NEGATIVE, R.color.color_cancel);
        commonDialog.setButtonColor(DialogInterface.BUTTON_POSITIVE, R.color.color_328cfd);
        // Outside touches and back are both disabled, so the dialog closes only through one of its
        // two buttons.
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setCancelable(false);
        commonDialog.show();
    }

    @Override
    public void showNewVersion(String msg) {
        // Reports an available update: the next press opens the warning instead of checking again,
        // because mIsCheck becomes false.
        mTipContentTv.setVisibility(View.INVISIBLE);
        mTipTitleTv.setTextColor(Color.parseColor("#FFF5A623"));
        mTipTitleTv.setText(mTipTitleTv.getContext().getString(R.string.device_upgrade_new_version));
        mMsgLl.setVisibility(View.VISIBLE);
        // Empty or null notes hide the whole notes row; otherwise the row shows the text.
        if (TextUtils.isEmpty(msg)) {
            mMsgLl.setVisibility(View.GONE);
        } else {
            mMsgLl.setVisibility(View.VISIBLE);
            mUpgradeMsgTv.setText(msg);
        }
        hideLoading();
        mCheckTv.setText(mCheckTv.getContext().getString(R.string.start_check));
        mIsCheck = false;
    }

    @Override
    public void showUpgreading(int msg) {
        mTipContentTv.setVisibility(View.INVISIBLE);
        mTipTitleTv.setTextColor(Color.parseColor("#FFF5A623"));
        mTipTitleTv.setText(mTipTitleTv.getContext().getString(msg));
        // msg is a string resource id. Only speaker_upgradeing shows the extra content line and
        // clears isFailed. Any other id, for example a download phase, relabels the button with
        // speaker_upgrading_down.
        if (msg == R.string.speaker_upgradeing) {
            mTipContentTv.setVisibility(View.VISIBLE);
            mCheckTv.setText(mCheckTv.getContext().getString(R.string.speaker_upgrading));
            mTipContentTv.setText(mTipContentTv.getContext().getString(R.string.speaker_upgradeing_content));
            isFailed = false;
        } else {
            mCheckTv.setText(mCheckTv.getContext().getString(R.string.speaker_upgrading_down));
            mTipContentTv.setVisibility(View.INVISIBLE);
        }
        // The button stays disabled in both branches. In this class, only showUpgreadFailed
        // enables it again.
        mCheckTv.setEnabled(false);
        hideLoading();
    }

    @Override
    public void showUpgreadFailed() {
        // The header turns red with failure tips and the button is enabled again. mIsCheck keeps
        // its last value, so the next press follows whichever branch the last result set.
        mTipContentTv.setVisibility(View.VISIBLE);
        mTipTitleTv.setTextColor(Color.parseColor("#FFFF6363"));
        mTipTitleTv.setText(mTipTitleTv.getContext().getString(R.string.device_upgrade_downloading_failed));
        mTipContentTv.setText(mTipContentTv.getContext().getString(R.string.device_upgrade_downloading_failed_tips));
        mCheckTv.setText(mCheckTv.getContext().getString(R.string.start_check));
        mCheckTv.setEnabled(true);
        isFailed = true;
    }

    /**
     * Grey "newest" header; the tip content line is hidden.
     */
    private void showHeaderNewest() {
        mTipContentTv.setVisibility(View.INVISIBLE);
        mTipTitleTv.setTextColor(Color.parseColor("#b2000000"));
        mTipTitleTv.setText(mTipTitleTv.getContext().getString(R.string.device_upgrade_newest));
    }

    @Override
    public void showVersionMsg(boolean fromUser, boolean needUpgrade, String msg, boolean hasNewVersion) {
        // hasNewVersion alone picks the button mode. For example, fromUser=true with
        // hasNewVersion=false gives the check label, mIsCheck=true, the newest header and a toast;
        // a background check with the same result skips the toast.
        if (TextUtils.isEmpty(msg)) {
            mMsgLl.setVisibility(View.GONE);
        } else {
            mMsgLl.setVisibility(View.VISIBLE);
            mUpgradeMsgTv.setText(msg);
        }
        hideLoading();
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
        // On error the notes row is hidden and the header is left as it was. The button mode is
        // still chosen by hasNewVersion, so a known update can still be installed.
        mMsgLl.setVisibility(View.GONE);
        if(hasNewVersion){
            mCheckTv.setText(mCheckTv.getContext().getString(R.string.start_check));
            mIsCheck = false;
        }else{
            mIsCheck = true;
            mCheckTv.setText(mCheckTv.getContext().getString(R.string.check_upgrading));
        }
        hideLoading();
        // The "newest" toast appears only for a user-started check when no update is known.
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

    private void showLoadingDialog(){
        // Built with the button's context on first show and reused for every later show.
        if(mLoadingDialog==null){
            mLoadingDialog = new OrionLoadingDialog.Builder(mCheckTv.getContext()).create();
        }
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.show();
    }

    private void dismissLoadingDialog(){
        // The guard makes hideLoading harmless before any show, or when called twice.
        if(mLoadingDialog!=null&&mLoadingDialog.isShowing()){
            mLoadingDialog.dismiss();
        }
    }
    /**
     * Returns true only when the phone has a network connection and the speaker is not reported
     * offline.
     */
    private boolean isConnectOrOnline(){
        boolean result = false;
        if(!NetUtil.isNetworkConnected()){
            ToastUtils.showToast(com.sdk.orion.ui.baselibrary.R.string.orion_sdk_network_not_good);
        }else{
            // With no status recorded yet, the speaker is assumed to be online.
            boolean mSpeakerStatus = true;
            SpeakerStatus lastSpeakerStatus = OrionSpeakerStatusManager.getInstance().getLastSpeakerStatus();
            if(lastSpeakerStatus!=null){
                mSpeakerStatus = lastSpeakerStatus.isNetworOk();
            }
            if(!mSpeakerStatus){
                ToastUtils.showToast(mCheckTv.getContext().getString(com.sdk.orion.lib.history.R.string.orion_sdk_speaker_offline));
            }else{
                result = true;
            }
        }
        return result;
    }
}
