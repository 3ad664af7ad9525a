/*
 * Shows one wake word and its pinyin from the bean in the intent, and adapts the screen to the
 * mode extra. Mode 1 shows a complete button that leads back to the list. Mode 2 edits an existing
 * word and offers deletion behind a confirm dialog that leads to deleteWakeWord. onCreate sets the
 * layout, then initView binds views and listeners before initData reads the extras, because
 * initData writes into those views. The progress controller's onSuccess and onFailed report the
 * delete outcome and reset the modified flag. In mode 2, that flag makes both back paths open the
 * rollback dialog.
 */
package com.aldazo.sdk.lib.wakeupword.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.resource.ColorRes;
import app.resource.LayoutRes2;
import app.resource.StringIds;
import app.resource.ViewIds;
import ui.dialog.WakeWordConstants;

import com.aldazo.sdk.lib.wakeupword.widget.HorizontalProgressBar;
import com.aldazo.sdk.lib.wakeupword.widget.WakeWordProgressController;
import com.aldazo.sdk.lib.wakeupword.widget.WakeWordRollbackHelper;
import com.sdk.orion.bean.WakeWordBean;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.activity.BaseActivity;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.infoc.WakeWordReport;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;
import com.sdk.orion.ui.baselibrary.widget.LoadingDialog;
import com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class WakeWordPreviewActivity extends BaseActivity implements View.OnClickListener,
        WakeWordProgressController.ProgressResultListener {

    private HorizontalProgressBar progressBar;
    WakeWordProgressController wakeWordHelper;
    LinearLayout shadeLayout;
    private TextView wakeWordText;
    private TextView pinyinText;
    private TextView headHintView;
    private TextView completeButton;
    private ImageView leftIcon;
    private TextView rightButton;
    private TextView titleView;
    /**
     * 0 when the extra is missing, 1 or 2 for the two handled screens; other values get no
     * mode-specific setup.
     */
    private int mode;
    private WakeWordBean wakeWordBean;
    LoadingDialog loadingDialog;
    /**
     * Id of the shown bean, set in loadWakeWordBean; stays 0 when no bean was passed.
     */
    int wakeWordId;
    /**
     * In mode 2, true makes the back icon and onBackPressed open the rollback dialog; both result
     * callbacks reset it.
     */
    boolean modified = false;
    /**
     * Index handed to the rollback dialog, kept apart from wakeWordId.
     */
    int wakeWordIndex;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppMethodBeat.create(this);
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.orion_sdk_fragment_wake_word_preview);
        initView();
        initData();
    }

    private void initData() {
        // A missing extra gives 0, which falls to the default branch and leaves the layout as
        // inflated.
        mode = getIntent().getIntExtra(WakeWordConstants.modeKey, 0);
        switch (mode) {
            case 1: {
                titleView.setText(StringIds.orion_sdk_wake_word_title_add);
                // Hiding the back icon, together with the back key consumed in onKeyDown, leaves
                // the complete button as the way out of mode 1.
                leftIcon.setVisibility(View.GONE);
                headHintView.setText(getResources().getString(StringIds.orion_sdk_wake_word_preview_build_success));
                break;
            }
            case 2:
                // This must run before loadWakeWordBean, because only edit mode looks up
                // progressBar. The controller is built with whatever progressBar holds at that
                // moment, which is null in the other modes.
                initEditMode();
                break;
            default:
                break;
        }
        loadWakeWordBean();
        // The dialog is created after the bean is loaded; deleteWakeWord shows it, so it must
        // exist before any delete.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadText("");
    }

    private void initEditMode() {
        completeButton.setVisibility(View.GONE);
        rightButton.setVisibility(View.VISIBLE);
        shadeLayout = findViewById(ViewIds.layout_shade);
        progressBar = findViewById(ViewIds.pb_progress_bar);
        titleView.setText(StringIds.orion_sdk_wake_word_title_edit);
        rightButton.setText(StringIds.orion_sdk_wake_word_delete);
    }

    private void initTheme() {
        // mHandleStatusBar is inherited from BaseActivity; the title bar is adjusted only when it
        // is set.
        if (mHandleStatusBar) {
            OrionResConfig.handleTitleBar(this, ViewIds.rl_top);
        }
    }

    private void initView() {
        initTheme();
        wakeWordText = findViewById(ViewIds.tv_wake_word);
        pinyinText = findViewById(ViewIds.tv_wake_word_pinyin);
        completeButton = findViewById(ViewIds.tv_complete);
        leftIcon = findViewById(ViewIds.iv_left);
        rightButton = findViewById(ViewIds.tv_right);
        titleView = findViewById(ViewIds.tv_title);
        headHintView = findViewById(ViewIds.tv_wakeup_word_head_hint);
        leftIcon.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        completeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.tv_complete) {
            returnToList();
        } else if (id == ViewIds.iv_left) {
            // This applies the same rule as onBackPressed, so the icon and the system back key
            // behave alike.
            if (mode == 2 && modified) {
                WakeWordRollbackHelper.showRollbackDialog(this, wakeWordIndex);
            } else {
                finish();
            }
        } else if (id == ViewIds.tv_right) {
            // Without a bean, neither the dialog nor the report happens.
            if (wakeWordBean != null) {
                // The enabled state selects hint1 for an enabled word and the plain hint
                // otherwise, and sends "1" or "2" as the report's last value.
                boolean enabled = WakeWordConstants.stateEnabled.equals(wakeWordBean.getStatus());
                showDeleteConfirm(getString(enabled ? StringIds.orion_sdk_wake_word_delete_hint1 :
                        StringIds.orion_sdk_wake_word_delete_hint));
                WakeWordReport.report("3", "4", wakeWordBean.getWake_word(),
                        wakeWordBean.getWake_word_spelling(), enabled ? "1" : "2");
            }
        }
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    private void returnToList() {
        Intent intent = ContainsFragmentActivity.getStartIntent(this, WakeWordFragment.class,
                getString(StringIds.orion_sdk_wake_word_title), false);
        // If the target activity is already in the task, CLEAR_TOP finishes the activities above
        // it instead of stacking another list screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void loadWakeWordBean() {
        wakeWordBean = (WakeWordBean) getIntent().getSerializableExtra(WakeWordConstants.editInfoKey);
        // The controller is built whether or not a bean was passed, so onDestroy and the result
        // callbacks have an instance to use.
        wakeWordHelper = new WakeWordProgressController(this, progressBar);
        wakeWordHelper.setResultListener(this);
        // Without a bean, the text views keep their layout text and wakeWordId stays 0.
        if (wakeWordBean != null) {
            wakeWordText.setText(wakeWordBean.getWake_word());
            pinyinText.setText(wakeWordBean.getWake_word_spelling());
            wakeWordId = wakeWordBean.getId();
        }
    }

    @Override
    public void onSuccess() {
        // Navigates to the list first, then clears modified and shows the delete-success toast.
        returnToList();
        modified = false;
        ToastUtils.showToast(StringIds.orion_sdk_wake_word_delete_success);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onFailed() {
        modified = false;
        ToastUtils.showToast(StringIds.orion_sdk_wake_word_delete_fail);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The controller is stopped only in edit mode, the only mode that looks up a progress bar
        // for it.
        if (mode == 2) {
            if (wakeWordHelper != null) {
                wakeWordHelper.stop();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In mode 1 the back key is consumed here and not passed to super, so the complete button
        // is needed to leave.
        if (keyCode == KeyEvent.KEYCODE_BACK && mode == 1) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        if (mode == 2 && modified) {
            WakeWordRollbackHelper.showRollbackDialog(this, wakeWordIndex);
        } else {
            finish();
        }

    }

    /**
     * The parameter shadows the field, so the caller chooses which id is deleted; loadingDialog
     * comes from initData.
     */
    void deleteWakeWord(int wakeWordId) {
        loadingDialog.show();
        OrionClient.getInstance().deletWakeWord(wakeWordId, new WakeWordDeleteCallback(this));
    }

    private void showDeleteConfirm(String msg) {
        // Confirm goes to ConfirmDeleteListener and cancel to DismissDialogListener, and each
        // receives this activity.
        CommonDialog deleteDialog = DialogUtil.createAlertDialog(this,
                BaseApp.getAppContext().getString(StringIds.orion_sdk_pay_dialog_prompting),
                msg,
                BaseApp.getAppContext().getString(StringIds.orion_sdk_my_voice_update_account_sure_text),
                new ConfirmDeleteListener(this),
                BaseApp.getAppContext().getString(StringIds.orion_sdk_cancel),
                new DismissDialogListener(this));
        // The negative button is colored red, and outside touches and back cannot close the
        // dialog, so the user must pick one of the two buttons.
        deleteDialog.setButtonColor(DialogInterface.BUTTON_NEGATIVE, ColorRes.red);
        deleteDialog.setCanceledOnTouchOutside(false);
        deleteDialog.setCancelable(false);
        deleteDialog.show();
    }
}
