/*
 * Binds the child-mode screen's widgets and turns taps on the status switch into open or close
 * requests. The view keeps its own childMode copy, changed only by showChildModeOn and
 * showChildModeOff, and uses it to decide which request a tap sends. bind must run before any show
 * method, because it assigns the widgets and the fragment that the dialog listeners use to finish
 * the activity. Images and tips pick screen or non-screen variants from the speaker mode.
 */
package com.aldazo.evtaria.speakerclient.ui.modechild.mvp;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.aldazo.evtaria.speakerclient.R;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.infoc.ClickReport;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;
import com.sdk.orion.utils.OrionSpeakerMode;

public class ModeChildViewImpl extends ModeChildView implements View.OnClickListener {

    private RelativeLayout modeLayout;
    private ImageView statusImage;
    private ImageView modeImage;

    private TextView contentTips;
    /**
     * Last state shown, 0 for off and 1 for on; it starts as off until the presenter reports
     * otherwise.
     */
    private int childMode = 0;
    BaseFragment fragment;

    private void onStatusClick() {
        // An offline speaker gets a dialog instead of a request. Its text depends on the state a
        // tap would switch to, and false keeps the activity open when the dialog closes.
        if (getPresenter().isSpeakerOnline() == false) {
            showConfirmDialog(R.string.hour_empty, childMode == 0 ?
                    R.string.mode_child_Offline_on : R.string.mode_child_Offline_off, false);
            return;
        }

        // The speaker check runs first, so an offline speaker shows its dialog even when the phone
        // has no network.
        if (!NetUtil.isNetworkConnected()) {
            ToastUtils.showToast(R.string.network_not_good);
            return;
        }

        // The tap toggles: from off it asks to open and from on it asks to close. The displayed
        // state changes only when the request's callback updates the view.
        if (childMode == 0) {
            ClickReport.report("儿童模式设置页", "", "打开");
            getPresenter().openChildMode();
        } else {
            ClickReport.report("儿童模式设置页", "", "关闭");
            getPresenter().closeChildMode();
        }
    }

    public boolean isSwitchLocked() {
        return false;
    }

    @Override
    public void showChildModeOn() {
        childMode = 1;
        statusImage.setImageResource(R.drawable.child_switch_on);
        if(OrionSpeakerMode.isModeScreen()){
            modeImage.setImageResource(R.drawable.child_img_on_screen);
        }else {
            modeImage.setImageResource(R.drawable.child_img_on);
        }

    }

    @Override
    public void showChildModeOff() {
        childMode = 0;
        statusImage.setImageResource(R.drawable.child_switch_off);
        if(OrionSpeakerMode.isModeScreen()){
            modeImage.setImageResource(R.drawable.child_img_off_screen);
        }else {
            modeImage.setImageResource(R.drawable.child_img_off);
        }
    }

    @Override
    public void onClick(View v) {
        // bind registers this listener only on the switch image.
        if (v.getId() == R.id.iv_mode_status) {
            onStatusClick();
        }
    }

    public void bind(BaseFragment fragment, View v) {
        this.fragment = fragment;
        modeLayout = v.findViewById(R.id.ll_mode_child);
        statusImage = v.findViewById(R.id.iv_mode_status);
        modeImage = v.findViewById(R.id.iv_mode_img);
        contentTips = v.findViewById(R.id.tv_content_tips);
        attach(v.findViewById(R.id.ll_mode_child));
        // The listener is registered after every widget is assigned, so a tap never reaches
        // onStatusClick with unbound fields.
        statusImage.setOnClickListener(this);
        if(OrionSpeakerMode.isModeScreen()){
            contentTips.setText(BaseApp.mContext.getString(R.string.mode_child_remarks_screen));
        }else {
            contentTips.setText(BaseApp.mContext.getString(R.string.mode_child_remarks));
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    private void showConfirmDialog(@StringRes int title, @StringRes int content, boolean finishActivity) {
        // Only the OK button gets a listener. Together with the cancel listener, it finishes the
        // activity only when finishActivity is true.
        Dialog dialog = DialogUtil.createAlertDialog(modeLayout.getContext(),
                BaseApp.mContext.getString(title),
                BaseApp.mContext.getString(content),
                "",
                null,
                BaseApp.mContext.getString(R.string.btn_ok),
                new ActivityFinishClickListener(this, finishActivity));
        // A touch outside the dialog does not cancel it. Other cancels, such as the back key,
        // still reach the cancel listener set below.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new ActivityFinishCancelListener(this, finishActivity));
        dialog.show();
    }
}
