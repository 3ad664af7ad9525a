/*
 * Draws the hour-range screen inside a fragment's content view and turns taps into presenter
 * calls. init must run first: it binds the switch image, the range row and the two time labels,
 * and it wires the clicks. A tap on the switch, the start time or the end time first checks that
 * the speaker is online and the phone has a network. The switch tap then flips the state through
 * the presenter, and a time tap opens a PickTimeDialog whose confirmed time is sent with turnOn.
 * The presenter calls back into showTurnOnStatus and showTurnOffStatus, which keep isTurnOn and
 * mConfigTime matched to what is drawn.
 */
package com.aldazo.evtaria.speakerclient.ui.SpeakerHour.mvp;

import android.content.DialogInterface;
import android.support.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.SpeakerHour.PickTimeDialog;
import com.aldazo.evtaria.speakerclient.utils.TimeUtils;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;
import com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog;
import com.sdk.orion.ui.baselibrary.widget.dialog.OrionLoadingDialog;
import com.sdk.orion.utils.ParamsUtils.Slots;

public class SpeakerHourView extends SpeakerHourContract.View implements View.OnClickListener{
    /**
     * The presenter also uses these hours in place of a 00:00–00:00 range.
     */
    public static final int DEFAULT_FROM_HOUR = 7;
    public static final int DEFAULT_TO_HOUR = 22;
    private ImageView mHourStatusIv;
    private TextView mStartTime;
    private TextView mEndTime;
    private LinearLayout mTurnOnLl;
    private OrionLoadingDialog mLoadingDialog;
    /**
     * Current range. It starts at 07:00–22:00, is replaced whenever a state with a time is shown,
     * and is edited in place when the presenter defaults it.
     */
    private Slots.NoDotDisturb.Time mConfigTime = new Slots.NoDotDisturb.Time(DEFAULT_FROM_HOUR, 0, DEFAULT_TO_HOUR, 0);
    /**
     * Mirrors the switch as drawn.
     */
    private boolean isTurnOn = false;
    /**
     * The state last loaded from the server, set only through setInitStatus.
     */
    private boolean hadTurnOn = false;

    /**
     * Source of the fragment manager for the picker and of the activity for alert dialogs.
     */
    private BaseFragment mFragment;
    @Override
    public void init(BaseFragment fragment, View contentView) {

        mFragment = fragment;

        mHourStatusIv = (ImageView) contentView.findViewById(R.id.iv_disturb_status);
        mTurnOnLl = (LinearLayout) contentView.findViewById(R.id.ll_turn_on);
        mStartTime = (TextView) contentView.findViewById(R.id.tv_start_time);
        mEndTime = (TextView) contentView.findViewById(R.id.tv_end_time);

        initLoadingHelper(contentView.findViewById(R.id.ll_no_disturb));
        mHourStatusIv.setOnClickListener(this);
        contentView.findViewById(R.id.fl_start_time).setOnClickListener(this);
        contentView.findViewById(R.id.fl_end_time).setOnClickListener(this);
    }

    @Override
    public void showCenterLoading() {
        // Created once, on first use, from the switch image's context, so init must have run
        // before this call.
        if (mLoadingDialog == null) {
            mLoadingDialog = new OrionLoadingDialog.Builder(mHourStatusIv.getContext())
                    .create();
        }
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.show();
    }

    @Override
    public void hideCenterLoading() {
        // Does nothing if the dialog was never created or is already hidden.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showTurnOffStatus(Slots.NoDotDisturb.Time time) {
        isTurnOn = false;
        // Keeps the server's range even while the switch is off, so a later switch-on resends
        // those hours rather than the defaults.
        mConfigTime = time;
        mHourStatusIv.setImageResource(R.mipmap.ic_switch_off_144_90);
        mTurnOnLl.setVisibility(View.GONE);
    }

    @Override
    public void showTurnOffStatus() {
        // Used when switching off before the server answers; the stored range stays as it was.
        isTurnOn = false;
        mHourStatusIv.setImageResource(R.mipmap.ic_switch_off_144_90);
        mTurnOnLl.setVisibility(View.GONE);
    }

    @Override
    public void showTurnOnStatus(Slots.NoDotDisturb.Time mConfigTime) {
        this.isTurnOn = true;
        this.mConfigTime = mConfigTime;
        mHourStatusIv.setImageResource(R.mipmap.ic_switch_on_144_90);
        // Only the on state fills the labels; the off state hides the row without clearing them.
        mTurnOnLl.setVisibility(View.VISIBLE);
        mStartTime.setText(String.format(mStartTime.getContext().getString(R.string.hour_time), TimeUtils.getNotDisturbDisplayTime(mConfigTime.fromHour), TimeUtils.getNotDisturbDisplayTime(mConfigTime.fromMin)));
        mEndTime.setText(String.format(mEndTime.getContext().getString(R.string.hour_time), TimeUtils.getNotDisturbDisplayTime(mConfigTime.toHour), TimeUtils.getNotDisturbDisplayTime(mConfigTime.toMIn)));
    }

    @Override
    public void showToastMsg(String string) {

        ToastUtils.showToast(string);
    }

    @Override
    public boolean handleExitClick() {

        return false;
    }

    /**
     * True only when the server reported off and the user has switched it on since then.
     */
    private boolean shouldShowExitTips() {
        return !hadTurnOn && isTurnOn;
    }

    @Override
    public void setInitStatus(boolean turnedOn) {

        hadTurnOn = turnedOn;
    }

    @Override
    public void onClick(android.view.View v) {
        switch (v.getId()) {
            case R.id.iv_disturb_status:
                switchStatus();
                break;
            case R.id.fl_start_time:
                selectStartTime(mConfigTime);
                break;
            case R.id.fl_end_time:
                selectEndTime(mConfigTime);
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order: an offline speaker gives an alert, a missing phone network gives a
     * toast, and only then does the picker open with the current end time.
     */
    private void selectEndTime(final Slots.NoDotDisturb.Time mConfigTime) {
        if (!getPresenter().isSpekerOnline()) {
            showNoticeOkWithoutDialog(R.string.hour_empty, R.string.hour_warn_speaker_offline_set_time, false);
        } else if (!NetUtil.isNetworkConnected()) {
            ToastUtils.showToast(R.string.network_not_good);
        } else {
            PickTimeDialog dialog = new PickTimeDialog();
            dialog.show(mFragment.getFragmentManager(), "PickTimeDialog");
            dialog.setCancelable(false);
            dialog.setTime(mConfigTime.toHour, mConfigTime.toMIn);
            dialog.setListener(new PickTimeDialog.OnConfirmListener() {
                @Override
                public void onConfirm(int hour, int minute, DialogFragment dialog) {
                    // Only hours are compared, and the start is read from the range held now
                    // rather than when the picker opened. With a start of 07:15, picking 07:45 as
                    // the end is refused and the picker stays open; picking 08:00 closes it and
                    // sends 07:15–08:00.
                    if (hour == SpeakerHourView.this.mConfigTime.fromHour) {
                        showNoticeOkDialog(R.string.hour_warm_tips, R.string.hour_warn_time_can_not_equal, false);
                    }  else {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // Picking a time therefore also switches the setting on.
                        getPresenter().turnOn(new Slots.NoDotDisturb.Time(SpeakerHourView.this.mConfigTime.fromHour, SpeakerHourView.this.mConfigTime.fromMin, hour, minute));
                    }
                }
            });
        }
    }

    /**
     * Same steps as selectEndTime, applied to the start time.
     */
    private void selectStartTime(final Slots.NoDotDisturb.Time mConfigTime) {
        if (!getPresenter().isSpekerOnline()) {
            showNoticeOkWithoutDialog(R.string.hour_empty, R.string.hour_warn_speaker_offline_set_time, false);
        } else if (!NetUtil.isNetworkConnected()) {
            ToastUtils.showToast(R.string.network_not_good);
        } else {
            PickTimeDialog dialog = new PickTimeDialog();
            dialog.show(mFragment.getFragmentManager(), "PickTimeDialog");
            dialog.setTime(mConfigTime.fromHour, mConfigTime.fromMin);
            dialog.setCancelable(false);
            dialog.setListener(new PickTimeDialog.OnConfirmListener() {
                @Override
                public void onConfirm(int hour, int minute, DialogFragment dialog) {
                    // Same whole-hour check against the current end hour; for example an end of
                    // 22:00 rejects any 22:xx start.
                    if (hour == SpeakerHourView.this.mConfigTime.toHour) {
                        showNoticeOkDialog(R.string.hour_warm_tips, R.string.hour_warn_time_can_not_equal, false);
                    }  else {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        getPresenter().turnOn(new Slots.NoDotDisturb.Time(hour, minute, SpeakerHourView.this.mConfigTime.toHour, SpeakerHourView.this.mConfigTime.toMIn));
                    }
                }
            });
        }
    }

    /**
     * Builds an alert in the fragment's activity with an empty-labelled negative button and an OK
     * button. Both buttons dismiss the alert and, when finish is true, close the activity. Back
     * also cancels it and finishes in the same way, while touches outside are ignored.
     */
    private void showNoticeOkDialog(@StringRes int titRes, @StringRes int msgRes, final boolean finish) {
        CommonDialog commonDialog = DialogUtil.createAlertDialog(mFragment.getActivity(), R.layout.cm_common_upgrade_dialog_layout, BaseApp.mContext.getString(titRes), BaseApp.mContext.getString(msgRes),
                "",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (finish) {
                            mFragment.getActivity().finish();
                        }
                    }
                },
                BaseApp.mContext.getString(R.string.hour_ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (finish) {
                            mFragment.getActivity().finish();
                        }
                    }
                });
        commonDialog.setButtonColor(DialogInterface.BUTTON_NEGATIVE, R.color.color_328cfd);
        commonDialog.setButtonColor(DialogInterface.BUTTON_POSITIVE, R.color.color_328cfd);
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setCancelable(true);
        commonDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (finish) {
                    mFragment.getActivity().finish();
                }
            }
        });
        commonDialog.show();
    }

    /**
     * Like showNoticeOkDialog but with only the OK button and built on the range row's context.
     * Its cancel listener still closes the activity when finish is true.
     */
    private void showNoticeOkWithoutDialog(@StringRes int titRes, @StringRes int msgRes, final boolean finish) {
        CommonDialog alertDialog = DialogUtil.createAlertDialog(mTurnOnLl.getContext(),
                BaseApp.mContext.getString(titRes),
                BaseApp.mContext.getString(msgRes),
                "",
                null,
                BaseApp.mContext.getString(R.string.hour_ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (finish) {
                            mFragment.getActivity().finish();
                        }
                    }
                });
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (finish) {
                    mFragment.getActivity().finish();
                }
            }
        });
        alertDialog.show();
    }

    /**
     * The offline message follows the direction of the attempted change. The shared mConfigTime
     * object is passed, so the presenter's replacement of an all-zero range with the defaults
     * lands directly in this view's field.
     */
    private void switchStatus() {
        if (!getPresenter().isSpekerOnline()) {
            showNoticeOkWithoutDialog(R.string.hour_empty, isTurnOn ? R.string.hour_warn_speaker_offline_close : R.string.hour_warn_speaker_offline_open, false);
        } else if (!NetUtil.isNetworkConnected()) {
            ToastUtils.showToast(R.string.network_not_good);
        } else if (isTurnOn) {
            getPresenter().turnOff(mConfigTime);
        } else {
            getPresenter().turnOn(mConfigTime);
        }
    }
}
