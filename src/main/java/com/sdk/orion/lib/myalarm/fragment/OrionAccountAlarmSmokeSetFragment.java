/*
 * Lets the user pick alarm content and how long it plays, then returns both to the caller as an
 * activity result. The initial album id, tab id, duration and display text arrive as arguments.
 * The content row opens a content picker whose result replaces the album id, text and tab id. The
 * duration row opens a picker dialog whose custom confirm replaces the duration, a string holding
 * either a number of minutes or the no-limit label. On resume the confirm button is enabled only
 * when the content label differs from the placeholder, and confirm packs all current values into
 * the result and finishes the activity.
 */
package com.sdk.orion.lib.myalarm.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.sdk.orion.lib.myalarm.R;
import com.sdk.orion.lib.myalarm.widgets.PickTimeDialogAlarmSmoke;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.activity.FragActivityBuilder;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;

/**
 * 设置闹铃熏听界面
 */
public class OrionAccountAlarmSmokeSetFragment extends BaseFragment implements View.OnClickListener {
    /**
     * These extra keys are shared by the launch arguments, the content picker result and this
     * screen's own result.
     */
    public final static String ALARM_SMOKE_ALARM_RING_DURATION = "alarm_smoke_alarm_ring_duration";
    public final static String ALARM_SMOKE_ALARM_TEXT = "alarm_smoke_alarm_text";
    public final static String ALARM_SMOKE_ALBUMID = "alarm_smoke_albumid";
    /**
     * Duration value meaning no time limit. It is shown without the minutes suffix and is not
     * parsed as a number in onCreate.
     */
    public final static String ALARM_SMOKE_ALARM_DURATION_NO_LIMIT = "不限制";

    private static final int REQUEST_CODE_SELECT_SMOKE_CONTENT = 1004;

    private String mAlbumid = "";
    private int mTabId = 0;
    /**
     * Default duration in minutes, used when no arguments are given or the argument is "0".
     */
    private String mAlarmRingDuration = "30";
    /**
     * Placeholder text; onResume compares the content label against this exact string to decide
     * whether confirm is enabled.
     */
    private String mAlarmSmokeText = "请选择";

    private TextView mTvAlarmSmokeContent;
    private TextView mTvAlarmSmokeDuration;
    private TextView mTvConfirmAlarmSmoke;

    /**
     * Duration choices from resources. dealSortArray rotates them in place before each dialog, so
     * their order carries over between openings.
     */
    private String[] mAlarmSmokeDurationArray = null;

    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_fragment_account_alarm_smoke_set;
    }

    /**
     * The tab id uses the content fragment's key, so the same key works for launching, for the
     * picker's result and for this screen's result.
     */
    public static FragActivityBuilder build(Context pContext, String albumid, String alarmRingDuration, String alarmText, int tabId) {
        return FragActivityBuilder.create(pContext, OrionAccountAlarmSmokeSetFragment.class)
                .title(R.string.orion_sdk_alarm_set_alarm_smoke)
                .secondLayoutRes(!OrionResConfig.isEvtaRia())
                .putExtra(ALARM_SMOKE_ALARM_RING_DURATION, alarmRingDuration)
                .putExtra(ALARM_SMOKE_ALARM_TEXT, alarmText)
                .putExtra(ALARM_SMOKE_ALBUMID, albumid)
                .putExtra(AlarmSmokeRootContentFragment.SMOKE_TABID, tabId);
    }

    @Override
    protected void initView() {
        mTvAlarmSmokeContent = (TextView) findViewById(R.id.tv_alarm_smoke_content);
        mTvAlarmSmokeDuration = (TextView) findViewById(R.id.tv_alarm_smoke_duration);
        mTvConfirmAlarmSmoke = (TextView) findViewById(R.id.tv_confirm_alarm_smoke);

        findViewById(R.id.ll_alarm_smoke_content).setOnClickListener(this);
        findViewById(R.id.ll_alarm_smoke_duration).setOnClickListener(this);
        mTvConfirmAlarmSmoke.setOnClickListener(this);

        // The no-limit label is shown as is; a number gets the minutes suffix, e.g. "30" shows
        // "30分钟".
        if (ALARM_SMOKE_ALARM_DURATION_NO_LIMIT.equals(mAlarmRingDuration)) {
            mTvAlarmSmokeDuration.setText(mAlarmRingDuration);
        } else {
            mTvAlarmSmokeDuration.setText(mAlarmRingDuration + "分钟");
        }
        mTvAlarmSmokeContent.setText(mAlarmSmokeText);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_SELECT_SMOKE_CONTENT) {
            // An empty or missing album id is stored as "" rather than null. The text is taken as
            // is and shown immediately, and the tab id defaults to 0.
            mAlbumid = (TextUtils.isEmpty(data.getStringExtra(ALARM_SMOKE_ALBUMID)) ? "" :  data.getStringExtra(ALARM_SMOKE_ALBUMID));
            mAlarmSmokeText = data.getStringExtra(ALARM_SMOKE_ALARM_TEXT);
            mTvAlarmSmokeContent.setText(mAlarmSmokeText);

            mTabId = data.getIntExtra(AlarmSmokeRootContentFragment.SMOKE_TABID, 0);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The array is loaded before the arguments are read, so it exists before any dialog opens.
        mAlarmSmokeDurationArray = mActivity.getResources().getStringArray(R.array.alarm_smoke_set_duration);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mAlbumid = arguments.getString(ALARM_SMOKE_ALBUMID);
            mTabId = arguments.getInt(AlarmSmokeRootContentFragment.SMOKE_TABID);
            mAlarmRingDuration = arguments.getString(ALARM_SMOKE_ALARM_RING_DURATION);
            // The duration argument must be present and must be either the no-limit label or a
            // whole number; a value of "0" is replaced by the default "30".
            if (!mAlarmRingDuration.equals(ALARM_SMOKE_ALARM_DURATION_NO_LIMIT) && Long.parseLong(mAlarmRingDuration) == 0) {
                mAlarmRingDuration = "30";
            }
            mAlarmSmokeText = arguments.getString(ALARM_SMOKE_ALARM_TEXT);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A content label still equal to the placeholder means nothing was picked. The check runs
        // on every resume, so returning with a pick enables confirm.
        if (mTvAlarmSmokeContent.getText().toString().equals("请选择")) {
            setConfirmAlarmStatus(false);
        } else {
            setConfirmAlarmStatus(true);
        }
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_alarm_smoke_content) {
            // Passes the current album id and tab id to the picker. The picker is started through
            // the activity with request code 1004, the code onActivityResult matches.
            Intent intent = ContainsFragmentActivity.getStartIntent(getContext(), AlarmSmokeRootContentFragment.class, "熏听内容", true, true);
            intent.putExtra(AlarmSmokeRootContentFragment.SMOKE_ALBUMID, mAlbumid);
            intent.putExtra(AlarmSmokeRootContentFragment.SMOKE_TABID, mTabId);
            mActivity.startActivityForResult(intent, REQUEST_CODE_SELECT_SMOKE_CONTENT);
        } else if (id == R.id.ll_alarm_smoke_duration) {
            showSelectDurationDialog();
        } else if (id == R.id.tv_confirm_alarm_smoke) {
            confirm();
        }
    }

    // 弹出选择框
    private void showSelectDurationDialog() {
        // Rotates the choices so the current duration sits in the middle before they are handed to
        // the dialog.
        dealSortArray(mAlarmRingDuration);
        PickTimeDialogAlarmSmoke timePicker = new PickTimeDialogAlarmSmoke();
        timePicker.setDataArray(mAlarmSmokeDurationArray);
        timePicker.show(getFragmentManager(), "PickTimeDialogAlarmSmoke");
        timePicker.setCancelable(false);
        timePicker.setOnConfirmListener(new PickTimeDialogAlarmSmoke.OnConfirmListener() {
            @Override
            public void onConfirm(int position, int year, DialogFragment dialog) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onConfirmCustom(String time, DialogFragment dialog) {
                // Stores the chosen string as the new duration: "15" shows "15分钟", while the
                // no-limit label is shown as is.
                mAlarmRingDuration = time;
                if (mAlarmRingDuration.equals(ALARM_SMOKE_ALARM_DURATION_NO_LIMIT)) {
                    mTvAlarmSmokeDuration.setText(time);
                } else {
                    mTvAlarmSmokeDuration.setText(time + "分钟");
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    // 完成确定按钮
    private void confirm() {
        // Returns the current values even if the user changed none of them; "lyout_resource"
        // carries the same flag that build passes to secondLayoutRes.
        Intent intent = new Intent();
        intent.putExtra(ALARM_SMOKE_ALBUMID, mAlbumid);
        intent.putExtra(ALARM_SMOKE_ALARM_RING_DURATION, mAlarmRingDuration);
        intent.putExtra(ALARM_SMOKE_ALARM_TEXT, mAlarmSmokeText);
        intent.putExtra(AlarmSmokeRootContentFragment.SMOKE_TABID, mTabId);
        intent.putExtra("lyout_resource", !OrionResConfig.isEvtaRia());
        mActivity.setResult(Activity.RESULT_OK, intent);
        mActivity.finish();
    }

    // 对数组元素进行重排，使传入的时长位于数组中间
    private void dealSortArray(String duration) {
        // Example with five entries a b c d e, so mid is 2. For duration e, pos is 4 and the
        // offset is -2, taken as 2: reversing [0,1], then [2,4], then the whole array gives c d e
        // a b, a left rotation that puts e at index 2. For duration a, the offset is 2: reversing
        // all, then [0,1], then [2,4] gives d e a b c, a right rotation that puts a at index 2.
        int length = mAlarmSmokeDurationArray.length;
        int mid = length / 2;
        int pos = 0;// 外部传入内容的位置
        for (int i = 0; i < length; i++) {
            // If several entries match, the last one wins; if none matches, pos stays 0.
            if (mAlarmSmokeDurationArray[i].equals(duration)) {
                pos = i;
            }
        }
        // 传入时长不在数组中时按第一个位置处理
        int moveoffset = mid - pos;
        // With an offset of 0, the first reversal is empty and the other two cancel out, so the
        // order is unchanged. An empty array also gives offset 0.
        if (moveoffset <= 0) {
            moveoffset = Math.abs(moveoffset);
            reverseFirstPart(mAlarmSmokeDurationArray, 0, moveoffset - 1);
            reverseFirstPart(mAlarmSmokeDurationArray, moveoffset, length - 1);
            reverseFirstPart(mAlarmSmokeDurationArray, 0, length - 1);
        } else {
            moveoffset = moveoffset % length;
            reverseFirstPart(mAlarmSmokeDurationArray, 0, length - 1);
            reverseFirstPart(mAlarmSmokeDurationArray, 0, moveoffset - 1);
            reverseFirstPart(mAlarmSmokeDurationArray, moveoffset, length - 1);
        }
    }

    // 反转数组中 begin 到 end 的元素
    private void reverseFirstPart(String[] strArr, int begin, int end) {
        // Swaps elements inward over the inclusive range; when begin is not below end, e.g. 0 and
        // -1, nothing changes.
        while (begin < end) {
            String temp = strArr[begin];
            strArr[begin] = strArr[end];
            strArr[end] = temp;
            begin++;
            end--;
        }
    }

    // 数组反转的操作
    public void reverseSecondPart(String[] strArr, int begin, int end) {
        // Performs the same in-place inclusive reversal as reverseFirstPart.
        while (begin < end) {
            String temp = strArr[begin];
            strArr[begin] = strArr[end];
            strArr[end] = temp;
            begin++;
            end--;
        }
    }

    /**
     * Enabled means full opacity and clickable. Disabled means a background alpha of 50 out of
     * 255, a view alpha of 0.5, and not clickable.
     */
    private void setConfirmAlarmStatus(boolean isClick) {
        if (isClick) {
            mTvConfirmAlarmSmoke.getBackground().setAlpha(255);
            mTvConfirmAlarmSmoke.setAlpha(1.0f);
            mTvConfirmAlarmSmoke.setClickable(true);
        } else {
            mTvConfirmAlarmSmoke.setClickable(false);
            mTvConfirmAlarmSmoke.getBackground().setAlpha(50);
            mTvConfirmAlarmSmoke.setAlpha(0.5f);
        }
    }
}
