/*
 * Binds the hourly schedule screen and keeps its state: an on/off flag and the current time range,
 * which defaults to 7:00 to 22:00. A tap on the switch or on either time row first checks that the
 * speaker is online, then that the phone has a network. Only then does it ask the presenter to
 * toggle, or open a time picker whose listener calls enableSchedule. The presenter and its
 * callbacks write state back through showEnabledTime and showDisabledTime, which replace the
 * stored time object. bindViews must run before any click or show call.
 */
package com.aldazo.evtaria.speakerclient.ui.SpeakerHour.presenter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.SpeakerHour.PickTimeDialog;
import com.aldazo.evtaria.speakerclient.utils.DateUtils;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.infoc.ClickReport;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;
import com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog;
import com.sdk.orion.utils.ParamsUtils.Slots;

public class SpeakerHourViewImpl extends SpeakerHourView implements View.OnClickListener {
    /**
     * Package-visible so the dialog listeners can reach its activity and finish it; set by
     * bindViews.
     */
    BaseFragment fragment;

    private ImageView switchIcon;
    private LinearLayout turnOnLayout;
    private TextView startTimeView;
    private TextView endTimeView;

    /**
     * Shared with the picker listeners, which build the new range from its other end. It is
     * replaced by reference, not copied, whenever the view is updated.
     */
    Slots.NoDotDisturb.Time time = new Slots.NoDotDisturb.Time(7, 0, 22, 0);

    /**
     * Picks the toggle direction: true means a tap on the switch disables the schedule.
     */
    private boolean enabled = false;
    private boolean pending = false;
    public boolean isEnabled() {
        return false;
    }



    /**
     * The end picker opens at the stored end time. setCancelable(false) blocks back and
     * outside-touch dismissal, so EndTimeListener closes it once an accepted hour is confirmed.
     */
    private void showEndTimePicker(Slots.NoDotDisturb.Time time) {
        // The speaker check comes before the phone network check, so an offline speaker shows a
        // dialog rather than a toast.
        if (!getPresenter().isNetworkOk()) {
            showWarning(R.string.hour_empty, R.string.hour_warn_speaker_offline_set_time, false);
            return;
        }
        if (!NetUtil.isNetworkConnected()) {
            ToastUtils.showToast(R.string.network_not_good);
            return;
        }
        PickTimeDialog dialog = new PickTimeDialog();
        dialog.show(fragment.getFragmentManager(), "PickTimeDialog");
        dialog.setCancelable(false);
        dialog.setTime(time.toHour, time.toMIn);
        dialog.setListener(new EndTimeListener(this));
    }

    /**
     * Same checks as the end picker; this one opens at the stored start time and uses
     * StartTimeListener.
     */
    private void showStartTimePicker(Slots.NoDotDisturb.Time time) {
        if (!getPresenter().isNetworkOk()) {
            showWarning(R.string.hour_empty, R.string.hour_warn_speaker_offline_set_time, false);
            return;
        }
        if (!NetUtil.isNetworkConnected()) {
            ToastUtils.showToast(R.string.network_not_good);
            return;
        }
        PickTimeDialog dialog = new PickTimeDialog();
        dialog.show(fragment.getFragmentManager(), "PickTimeDialog");
        dialog.setTime(time.fromHour, time.fromMin);
        dialog.setCancelable(false);
        dialog.setListener(new StartTimeListener(this));
    }

    /**
     * The click is reported before any check, so taps blocked by an offline speaker or a missing
     * network are still reported.
     */
    private void toggleDisturb() {
        if (enabled) {
            ClickReport.report("整点报时设置页", "", "关闭");
        } else {
            ClickReport.report("整点报时设置页", "", "打开");
        }
        if (!getPresenter().isNetworkOk()) {
            // The offline message depends on direction, matching whether the tap would close or
            // open the schedule.
            showWarning(R.string.hour_empty, enabled ? R.string.hour_warn_speaker_offline_close : R.string.hour_warn_speaker_offline_open, false);
            return;
        }

        if (!NetUtil.isNetworkConnected()) {
            ToastUtils.showToast(R.string.network_not_good);
            return;
        }

        // Passing the stored time lets disableSchedule and enableSchedule fill in 7 and 22
        // directly on this object when it is all zero.
        if (enabled) {
            getPresenter().disableSchedule(time);
        } else {
            getPresenter().enableSchedule(time);
        }
    }

    @Override
    public void showDisabled() {
        enabled = false;
        switchIcon.setImageResource(R.mipmap.ic_switch_off_144_90);
        turnOnLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.fl_start_time:
                showStartTimePicker(time);
                break;
            case R.id.fl_end_time:
                showEndTimePicker(time);
                break;
            case R.id.iv_disturb_status:
                toggleDisturb();
                break;
        }
    }

    @Override
    public void showEnabledTime(Slots.NoDotDisturb.Time time) {
        enabled = true;
        // Stores the given object itself, so later edits the presenter makes to it are seen here.
        this.time = time;
        switchIcon.setImageResource(R.mipmap.ic_switch_on_144_90);
        turnOnLayout.setVisibility(View.VISIBLE);
        // Both rows use the hour_time format, with each number passed through
        // DateUtils.padTwoDigits.
        startTimeView.setText(String.format(startTimeView.getContext().getString(R.string.hour_time), DateUtils.padTwoDigits(time.fromHour), DateUtils.padTwoDigits(time.fromMin)));
        endTimeView.setText(String.format(endTimeView.getContext().getString(R.string.hour_time), DateUtils.padTwoDigits(time.toHour), DateUtils.padTwoDigits(time.toMIn)));

    }

    /**
     * Must be called before any other method, because the listeners and show methods use fragment
     * and these widgets without null checks.
     */
    public void bindViews(BaseFragment fragment, View view) {
        this.fragment = fragment;
        switchIcon = view.findViewById(R.id.iv_disturb_status);
        turnOnLayout = view.findViewById(R.id.ll_turn_on);
        startTimeView = view.findViewById(R.id.tv_start_time);
        endTimeView = view.findViewById(R.id.tv_end_time);

        attach(view.findViewById(R.id.ll_no_disturb));
        switchIcon.setOnClickListener(this);
        view.findViewById(R.id.fl_start_time).setOnClickListener(this);
        view.findViewById(R.id.fl_end_time).setOnClickListener(this);


    }

    @Override
    public void showDisabledTime(Slots.NoDotDisturb.Time noDotDisturbTime) {
        enabled = false;
        // Keeps the server's hours while the row is hidden, so turning the switch back on sends
        // the same range.
        time = noDotDisturbTime;
        switchIcon.setImageResource(R.mipmap.ic_switch_off_144_90);
        turnOnLayout.setVisibility(View.GONE);
    }


    /**
     * OK runs ActivityFinishOnClickListener and back runs DialogFinishOnCancelListener; both
     * finish the activity only if finishOnOk is true. Every call shown passes false, so the dialog
     * just closes.
     */
    private void showWarning(@StringRes int title, @StringRes int message, boolean finishOnOk) {
        Dialog dialog = DialogUtil.createAlertDialog(turnOnLayout.getContext(), BaseApp.mContext.getString(title), BaseApp.mContext.getString(message), "", null, BaseApp.mContext.getString(R.string.hour_ok), new ActivityFinishOnClickListener(this, finishOnOk));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new DialogFinishOnCancelListener(this, finishOnOk));
        dialog.show();
    }

    @Override
    public void setPending(boolean enable) {
        pending = enable;
    }

    /**
     * Both buttons dismiss the dialog and, like back, finish the activity only when finishOnCancel
     * is true. The picker listeners pass false, so the unclosed picker stays underneath.
     */
    final void showConfirmDialog(@StringRes int titleRes, @StringRes int messageRes, boolean finishOnCancel) {
        CommonDialog dialog = DialogUtil.createAlertDialog(fragment.getActivity(), R.layout.cm_common_upgrade_dialog_layout, BaseApp.mContext.getString(titleRes), BaseApp.mContext.getString(messageRes),
                "", (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                    if (finishOnCancel) {
                        fragment.getActivity().finish();
                    }
                }, BaseApp.mContext.getString(R.string.hour_ok), (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                    if (finishOnCancel) {
                        fragment.getActivity().finish();
                    }
                });

        dialog.setButtonColor(DialogInterface.BUTTON_NEGATIVE, R.color.color_328cfd);
        dialog.setButtonColor(DialogInterface.BUTTON_POSITIVE, R.color.color_328cfd);

        // Outside touches are ignored, but back still cancels and reaches
        // ActivityFinishOnCancelListener.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.setOnCancelListener(new ActivityFinishOnCancelListener(this, finishOnCancel));
        dialog.show();
    }
}
