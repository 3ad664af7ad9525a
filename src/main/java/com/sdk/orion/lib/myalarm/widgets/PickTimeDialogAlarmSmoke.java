/*
 * Shows a time picker dialog that returns either an hour and minute or one item from a string
 * list. Callers configure it with setTime, setDataArray, setCurrentType and setOnConfirmListener
 * before it is shown, because initView reads the array and the time only once, when the view is
 * created. With an empty array the picker starts at hour:min; otherwise it shows the list. The
 * picker's callbacks keep hour, min and mCustomStr current, and confirm passes one of them to the
 * listener, depending on mCurrentType.
 */
package com.sdk.orion.lib.myalarm.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.sdk.orion.lib.myalarm.R;
import com.sdk.orion.lib.myalarm.utils.TimeUtils;
import com.sdk.orion.ui.baselibrary.utils.DateUtil;
import com.sdk.orion.ui.baselibrary.widget.PickTimeView;

import java.text.SimpleDateFormat;
import java.util.Arrays;

/**
 * Description: 时间选择对话框
 */
public class PickTimeDialogAlarmSmoke extends DialogFragment implements PickTimeView.onSelectedChangeListener {

    public static final String TAG = "PickTimeDialogAlarmSmoke";
    private View mRootView;
    private PickTimeView mPickDate;
    private OnConfirmListener onConfirmListener;
    /**
     * 选择状态
     * mCurrentType = 3 时确认返回自定义数据项
     * <p>
     * Default mCurrentType is 3
     */
    private int mCurrentType = 3;
    private Context mContext;
    private String[] mDataArray;

    private String mCustomStr = "";

    /**
     * Defaults to 0, so without setTime the picker opens at 00:00.
     */
    private int hour;

    private int min;


    public PickTimeDialogAlarmSmoke() {
        mDataArray = new String[0];
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The no-title feature must be requested before super.onActivityCreated puts the content
        // view into the dialog, since the window rejects feature requests after content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int resource = R.layout.dialog_layout_pick_time;
        mRootView = inflater.inflate(resource, container);
        initView();
        return mRootView;
    }

    private void initView() {
        mPickDate = (PickTimeView) mRootView.findViewById(R.id.pickDate);//时间选择控件
        TextView tvCancel = (TextView) mRootView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) mRootView.findViewById(R.id.tv_confirm);

        // Mode 3 is passed to PickTimeView; the left and right columns are then hidden.
        mPickDate.setViewType(3);//设置布局显示格式
        mPickDate.setOnSelectedChangeListener(this);
        mPickDate.setLeftGone();
        mPickDate.setRightGone();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without calling either listener method.
                dismiss();
                onDestroy();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mCurrentType is read when the button is clicked, so any value other than 3
                // returns the time and 3 returns the list item.
                if (null != onConfirmListener) {
                    if (mCurrentType == 3) {//未选择时取 DataArray 中间项
                        if (TextUtils.isEmpty(mCustomStr) && mDataArray.length > 0) {
                            // If nothing was picked, the middle item is used: length 5 gives index
                            // 2, and length 4 also gives index 2, the third item.
                            mCustomStr = mDataArray[mDataArray.length / 2];
                        }
                        onConfirmListener.onConfirmCustom(mCustomStr, PickTimeDialogAlarmSmoke.this);
                    } else {
                        onConfirmListener.onConfirm(hour, min, PickTimeDialogAlarmSmoke.this);
                    }
                }
            }
        });

        // The array is replaced only by a copy in setDataArray, so setting one switches the picker
        // from time mode to list mode.
        if (mDataArray == null || mDataArray.length == 0) {
            // A fixed date of 2000-01-01 is used because only the hour and minute matter.
            String dataStr = DateUtil.makeTime(2000, 1, 1, hour, min);

            long formatTime = getFormatTime(dataStr);
            mPickDate.setTimeMillis(formatTime);
        } else {
            mPickDate.setDataArray(mDataArray);
        }
    }

    private long getFormatTime(String dataStr) {
        // The text must match this pattern; if parsing fails, the current time is used and the
        // picker opens at now.
        SimpleDateFormat mFormat = new SimpleDateFormat("yyyy年MM月dd日HH时mm分");
        long millionSeconds;
        try {
            millionSeconds = mFormat.parse(dataStr).getTime();//毫秒
        } catch (Exception e) {
            e.printStackTrace();
            return System.currentTimeMillis();
        }
        return millionSeconds;
    }


    @Override
    public void onSelected(PickTimeView datePickerWidget, long currentTimeMillis) {
        // The selected millis are formatted as two-digit hour and minute strings and parsed back
        // to ints; if parsing fails, the previous values are kept.
        String mCurrentHour = TimeUtils.getFormattedTime("HH", currentTimeMillis);
        String mCurrentMin = TimeUtils.getFormattedTime("mm", currentTimeMillis);
        try {
            hour = Integer.parseInt(mCurrentHour);
            min = Integer.parseInt(mCurrentMin);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCustomSelected(PickTimeView datePickerWidget, String item) {
        mCustomStr = item;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mPickDate) {
            mPickDate = null;
        }
    }

    public interface OnConfirmListener {

        void onConfirm(int hour, int min, DialogFragment dialog);

        void onConfirmCustom(String item, DialogFragment dialog);

    }



    public void setTime(int hour, int min) {
        this.hour = hour;
        this.min = min;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.onConfirmListener = listener;
    }

    public void setDataArray(String[] array) {
        // The caller's array is copied, so later changes to it don't reach the dialog; a null
        // array throws at array.length.
        mDataArray = Arrays.copyOf(array, array.length);
    }

    public void setCurrentType(int type) {
        this.mCurrentType = type;
    }
}
