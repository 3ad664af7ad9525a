/*
 * First step of adding a child: the user picks a sex and a birthday, and the Next button stays
 * disabled until both are valid. startIntent is the entry point; it passes the serial number and
 * the isFinish flag, which onCreate reads into fields. Next opens EditChildNameActivity with the
 * chosen sex, the serial number, the birthday and isFinish, so later steps get all data from this
 * screen. Sex selection is held in the two text views' selected state, which both checkNextState
 * and updateUI read.
 */
package com.sylador.ting.android.smartdevice.childrenstorymachine.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sylador.ting.android.framework.opensdk.constants.AppConstants;
import com.sylador.ting.android.framework.smartdevice.activity.base.BaseFragmentActivity2;
import com.sylador.ting.android.framework.smartdevice.util.BaseUtil;
import com.sylador.ting.android.framework.smartdevice.util.OneClickHelper;
import com.sylador.ting.android.framework.smartdevice.util.toast.ToastManager;
import com.sylador.ting.android.smartdevice.R;
import com.sylador.ting.android.smartdevice.view.picker.date.DatePicker;
import com.ximalaya.ting.android.xmutil.Logger;

import com.aldazo.evtaria.xmhybrid.util.HybridHelper;

import java.util.Calendar;

public class AddChildFirstActivity extends BaseFragmentActivity2 implements View.OnClickListener {
    /**
     * onCreate overwrites this default with getStringExtra, which returns null when the extra is
     * absent.
     */
    private String mChildSn = "";
    private boolean isFinish;
    private TextView mTvBoY, mTvGirl;
    private DatePicker mDatePick;
    private Button mBtNext;
    /**
     * Null until a valid date is picked; set back to null when a future date is chosen.
     */
    private String birthDay;

    public static void startIntent(Context context, String sn, boolean isFinish) {
        Intent intent = new Intent(context, AddChildFirstActivity.class);
        intent.putExtra(ChangeChildActivity.CHILD_SN, sn);
        intent.putExtra(ChangeChildActivity.ISFINISH, isFinish);
        // FLAG_ACTIVITY_NEW_TASK lets the caller pass a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getContainerLayoutId() {
        return R.layout.smart_device_activity_add_child_first;
    }

    protected View getFitSystemWindowTarget() {
        return findViewById(R.id.rl_title_layout);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int nStatusBarH = BaseUtil.getStatusBarHeight(this);
        View view = findViewById(R.id.rl_title_layout);
        // Uses the status bar height as top padding so the title bar sits below the status bar;
        // bottom padding is set to zero.
        view.setPadding(view.getPaddingLeft(), nStatusBarH, view.getPaddingRight(), 0);
        Intent intent = getIntent();
        if (intent != null) {
            mChildSn = intent.getStringExtra(ChangeChildActivity.CHILD_SN);
            isFinish = intent.getBooleanExtra(ChangeChildActivity.ISFINISH, false);
        }
        initView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the stored intent is replaced; mChildSn and isFinish keep the values read in
        // onCreate.
        setIntent(intent);
    }

    private void initView() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_right).setOnClickListener(this);
        mTvBoY = findViewById(R.id.tv_boy);
        mTvGirl = findViewById(R.id.tv_girl);
        mDatePick = findViewById(R.id.datePicker);
        mBtNext = findViewById(R.id.btn_next);
        findViewById(R.id.iv_male).setOnClickListener(this);
        findViewById(R.id.iv_female).setOnClickListener(this);
        mTvBoY.setOnClickListener(this);
        mTvGirl.setOnClickListener(this);
        mBtNext.setOnClickListener(this);
        mDatePick.setHalfVisibleItemCount(1);
        mDatePick.setTextColor(getResources().getColor(R.color.framework_color_999999));
        mDatePick.setSelectedItemTextColor(getResources().getColor(R.color.framework_color_black));
        // Limits the selectable years to 2000 through the current year.
        mDatePick.getYearPicker().setYear(2000, getCurrentYear());
        mDatePick.setOnDateSelectedListener((year, month, day) -> {
            Logger.d("BaseFragmentActivity2", "y: " + year + ", m: " + month + ", d: " + day);
            // Rejects dates after today within the current year: if the current month is 3 and
            // today is day 10, picking month 3 day 11 or any later month is refused, while any
            // date in an earlier year is accepted.
            if ((year == getCurrentYear() && month == getCurrentMonth() && day > getCurrentDay())
                    || (year == getCurrentYear() && month > getCurrentMonth())) {
                ToastManager.showToast(getResources().getString(R.string.smart_hint_select_correct_birthday));
                birthDay = null;
            } else {
                String date = mDatePick.getDate();
                birthDay = date;
            }
            // Runs after every pick so the button follows whether birthDay is now valid or
            // cleared.
            checkNextState();

        });
    }

    /**
     * Next is enabled only when one sex is selected and birthDay is non-empty; everything else
     * disables it.
     */
    private void checkNextState() {
        boolean isSelect = mTvBoY.isSelected() || mTvGirl.isSelected();
        if (!isSelect) {
            mBtNext.setEnabled(false);
            return;
        } else {
            if (TextUtils.isEmpty(birthDay)) {
                mBtNext.setEnabled(false);
                return;
            }
        }
        mBtNext.setEnabled(true);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Returns early when OneClickHelper.onClick reports false, so that click does nothing.
        if (!OneClickHelper.getInstance().onClick(view)) {
            return;
        }
        int id = view.getId();

        if (id == R.id.iv_back) {
            if (!isFinishing()) {
                finish();
            }
        } else if (id == R.id.tv_right) {
            HybridHelper.openUrl(AddChildFirstActivity.this, AppConstants.CHILD_STORY_HELP);
        } else if (id == R.id.tv_boy || id == R.id.iv_male) {
            mTvBoY.setSelected(true);
            mTvGirl.setSelected(false);
            updateUI();
            checkNextState();
        } else if (id == R.id.tv_girl || id == R.id.iv_female) {
            mTvBoY.setSelected(false);
            mTvGirl.setSelected(true);
            updateUI();
            checkNextState();
        } else if (id == R.id.btn_next) {
            Intent intent = new Intent(this, EditChildNameActivity.class);
            // Next is enabled only with a sex selected, so "not boy" here means girl.
            intent.putExtra(EditChildNameActivity.CHILD_SEX,
                    mTvBoY.isSelected() ? EditChildNameActivity.CHILD_SEX_BOY : EditChildNameActivity.CHILD_SEX_GIRL);
            intent.putExtra(ChangeChildActivity.CHILD_SN, mChildSn);
            intent.putExtra(ChangeChildActivity.CHILD_BIRTHDAY, birthDay);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // isFinish is passed on unchanged from the launching intent.
            intent.putExtra(ChangeChildActivity.ISFINISH, isFinish);
            startActivity(intent);
        }

    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void updateUI() {
        // The selected state chosen in onClick sets each option's background and text colour.
        if (mTvBoY.isSelected()) {
            mTvBoY.setBackground(getResources().getDrawable(R.drawable.bg_color_fff86442_17dp_shape));
            mTvBoY.setTextColor(getResources().getColor(R.color.framework_white_ffffff));
        } else {
            mTvBoY.setBackground(getResources().getDrawable(R.drawable.bg_color_fff4f5f6_shape));
            mTvBoY.setTextColor(getResources().getColor(R.color.framework_color_999999));
        }
        if (mTvGirl.isSelected()) {
            mTvGirl.setBackground(getResources().getDrawable(R.drawable.bg_color_fff86442_17dp_shape));
            mTvGirl.setTextColor(getResources().getColor(R.color.framework_white_ffffff));
        } else {
            mTvGirl.setBackground(getResources().getDrawable(R.drawable.bg_color_fff4f5f6_shape));
            mTvGirl.setTextColor(getResources().getColor(R.color.framework_color_999999));
        }
    }

    private int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    private int getCurrentMonth() {
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12 for comparing with the picker's
        // month.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    private int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
