/*
 * Shows a skill page with a single toggle button for the ask-free setting, reading its current
 * state from OrionClient and switching it on request. initView hides the button and paints it in
 * the closed style. The status callback from initExtraData reveals and repaints it, and because
 * that callback uses managerButton it relies on initView having run first. Clicking while open
 * asks for confirmation before closing, while clicking while closed opens at once. Each switch
 * holds a blocking loading dialog until its callback. mIsOpen is the state shared by the click
 * handler and both callbacks.
 */
package com.sdk.orion.lib.skill.others.subskill;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sdk.orion.bean.AskFreeBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.skill.others.R;
import com.sdk.orion.lib.skillbase.subskill.OrionSimpleSkill;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.CompatUtils;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.widget.NormalLoadingDialog;

public class OrionAskFreeSkill extends OrionSimpleSkill {
    /**
     * Status values sent to the server and compared with its reply: "1" means open, "0" means
     * closed.
     */
    private final static String ACTION_OPEN = "1";
    private final static String ACTION_CLOSE = "0";
    private NormalLoadingDialog mLoading;
    /**
     * Last known state, updated by the status fetch and by a successful switch but never by a
     * failed one.
     */
    private boolean mIsOpen;
    private TextView managerButton;
    /**
     * Set in onDestroy and checked only by the switch callbacks, so a reply that arrives late does
     * not touch the dialog, toast or button.
     */
    private boolean mDestroyed;

    @Override
    public View getContainerView() {
        return View.inflate(BaseApp.mContext, R.layout.orion_sdk_skill_ximalaya, null);
    }

    @Override
    public void initExtraData() {
        super.initExtraData();
        JsonXYCallback<AskFreeBean> callback = new JsonXYCallback<AskFreeBean>() {

            @Override
            public void onSucceed(AskFreeBean askFreeBean) {
                // A null bean leaves the button hidden, as initView left it.
                if (askFreeBean == null) {
                    return;
                }
                managerButton.setVisibility(View.VISIBLE);
                // Any status other than "1", including null, counts as closed.
                mIsOpen = ACTION_OPEN.equals(askFreeBean.getStatus());
                updateButtonStatus(mIsOpen);
            }

            @Override
            public void onFailed(int errorType, String errorMessage) {
            }
        };
        OrionClient.getInstance().getAskFreeStatus(callback);
    }

    @Override
    public void initView(Activity activity) {
        super.initView(activity);
        managerButton = activity.findViewById(R.id.bt_action);
        // Kept hidden until the server status is known, but already styled as closed so it looks
        // right if revealed.
        managerButton.setVisibility(View.GONE);
        updateButtonStatus(false);
        // Open goes through the confirm dialog before closing; closed switches straight to open
        // with no prompt.
        managerButton.setOnClickListener(view -> {
            if (mIsOpen) {
                showCloseConfirmDialog();
            } else {
                switchAskFreeStatus(ACTION_OPEN);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Set before hiding the loading dialog so that any pending switch callback returns early
        // instead of using the activity.
        mDestroyed = true;
        hideLoading();
        super.onDestroy();
    }

    @Override
    public void onLoadData(Activity activity) {
        super.onLoadData(activity);
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
    }

    private void showCloseConfirmDialog() {
        Dialog confirmDialog = DialogUtil.createRoundAngleAlertDialog(mActivity, R.string.orion_sdk_ask_free_dialog_msg,
                R.string.orion_sdk_dialog_logout_sure, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        switchAskFreeStatus(ACTION_CLOSE);
                    }
                }, R.string.orion_sdk_dialog_logout_cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                });
        // Neither outside touches nor back dismiss it, so the user must pick one of its two
        // buttons.
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    /**
     * Built once on first use and then reused; since the user cannot cancel it, only hideLoading
     * closes it.
     */
    private void showLoading() {
        if (mLoading == null) {
            mLoading = new NormalLoadingDialog(mActivity);
            mLoading.setLoadText("");
            mLoading.setCanceledOnTouchOutside(false);
            mLoading.setCancelable(false);
        }
        mLoading.show();
    }

    private void hideLoading() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    /**
     * Expects ACTION_OPEN or ACTION_CLOSE; the loading dialog blocks further clicks until the
     * callback answers.
     */
    private void switchAskFreeStatus(final String status) {
        showLoading();
        JsonXYCallback<AskFreeBean> callback = new JsonXYCallback<AskFreeBean>() {
            @Override
            public void onSucceed(AskFreeBean askFreeBean) {
                if (mDestroyed) {
                    return;
                }
                hideLoading();
                // The new state comes from the requested status, not from the reply bean:
                // switching with "0" sets mIsOpen false, draws the open-style button and shows the
                // closed toast.
                mIsOpen = ACTION_OPEN.equals(status);
                updateButtonStatus(mIsOpen);
                Toast.makeText(mActivity, mActivity.getString(mIsOpen ? R.string.orion_sdk_toast_ask_free_open
                        : R.string.orion_sdk_toast_ask_free_close), Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onFailed(int errorType, String errorMessage) {
                if (mDestroyed) {
                    return;
                }
                hideLoading();
                // State and button are left unchanged, and the server's error message is shown as
                // is.
                Toast.makeText(mActivity, errorMessage, Toast.LENGTH_SHORT).show();
            }
        };
        OrionClient.getInstance().switchAskFreeStatus(status, callback);
    }

    /**
     * Open shows the close-colour theme background with its themed text colour and the close
     * label; closed shows the selector drawable with white text and the open label.
     */
    private void updateButtonStatus(boolean isOpen) {
        if (isOpen) {
            managerButton.setBackgroundResource(AttrUtils.getAttrId(mActivity, R.attr.orion_sdk_skill_ask_free_close_color));
            managerButton.setTextColor(CompatUtils.getColor(mActivity, AttrUtils.getAttrId(mActivity,
                    R.attr.orion_sdk_skill_ask_free_close_text_color)));
            managerButton.setText(mActivity.getString(R.string.orion_sdk_btn_click_close));

        } else {
            managerButton.setBackgroundResource(AttrUtils.getAttrId(mActivity, R.attr.orion_sdk_btn_selector_drawable));
            managerButton.setTextColor(Color.WHITE);
            managerButton.setText(mActivity.getString(R.string.orion_sdk_btn_click_open));
        }
    }
}
