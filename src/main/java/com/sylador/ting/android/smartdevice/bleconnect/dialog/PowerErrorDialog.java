/*
 * Bottom-anchored, non-cancelable dialog shown when the speaker does not power on, with chainable
 * setters for its image, title, step text and device type. The type stored by setType decides
 * whether setNanoStyle numbers the pause-button step 2 or 3 and whether setPowerImage has any
 * effect, so setType must run before those two. Tapping tv_power_error dismisses the dialog and
 * then calls the optional CloseCallBack.
 */
package com.sylador.ting.android.smartdevice.bleconnect.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.sylador.ting.android.smartdevice.R;
import com.sylador.ting.android.smartdevice.bleconnect.callback.CloseCallBack;
import com.sylador.ting.android.smartdevice.bleconnect.style.NanoStyle;

/**
 * 音箱无法开机确认弹窗
 */
public class PowerErrorDialog extends CustomDialog {

    private CloseCallBack mCloseCallBack;
    /**
     * Defaults to the normal type, so the layout's own numbering stands until setType receives
     * TYPE_NANO_BATTERY.
     */
    private int mType = NanoConstants.TYPE_NANO_NORMAL;

    public PowerErrorDialog(Context context) {
        this(context, null);
    }

    public PowerErrorDialog(Context context, CloseCallBack closeCallBack) {
        super(context);
        mCloseCallBack = closeCallBack;
        setGravity(Gravity.BOTTOM);
        setCancelable(false);
    }

    @Override
    protected int getResId() {
        return R.layout.smart_device_dialog_power_error;
    }

    @Override
    protected void initView() {
        findView(R.id.tv_power_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mCloseCallBack != null) {
                    mCloseCallBack.onCloseDialog();
                }
            }
        });
    }

    public PowerErrorDialog setImage(@DrawableRes int drawableResId) {
        ((ImageView) findView(R.id.iv_button_connect)).setImageResource(drawableResId);

        return this;
    }

    public PowerErrorDialog setNanoStyle(NanoStyle nanoStyle) {
        // The light color comes from NanoStyle.getCurrentStyle(), not from the nanoStyle argument,
        // and fills both the title and the step text.
        String color = NanoStyle.getCurrentStyle().getLightColor();
        setTitle(String.format("设备没有亮起「%s」灯？", color));
        //替换流程中的颜色
        if (mType == NanoConstants.TYPE_NANO_BATTERY) {
            TextView tvText2 = (TextView) findView(R.id.tv_text2);
            tvText2.setText(String.format("3. 长按【暂停】按键 3 秒，看到%s指示灯闪烁，表示音箱处于待连接状态。", color));
        } else {
            TextView tvText2 = (TextView) findView(R.id.tv_text2);
            tvText2.setText(String.format("2. 长按【暂停】按键 3 秒，看到%s指示灯闪烁，表示音箱处于待连接状态。", color));
        }

        return this;
    }

    public PowerErrorDialog setPowerImage(@DrawableRes int drawableResId) {
        // Only the battery type makes this image view visible in setType, so for other types the
        // drawable is not applied.
        if (mType == NanoConstants.TYPE_NANO_BATTERY) {
            ((ImageView) findView(R.id.iv_button_connect_power)).setImageResource(drawableResId);
        }

        return this;
    }


    public PowerErrorDialog setTitle(String title) {
        ((TextView) findView(R.id.tv_title)).setText(title);

        return this;
    }

    public PowerErrorDialog setType(int type) {
        mType = type;
        if (type == NanoConstants.TYPE_NANO_BATTERY) {
            findView(R.id.iv_button_connect_power).setVisibility(View.VISIBLE);
            findView(R.id.tv_text4).setVisibility(View.VISIBLE);
            TextView tvView = (TextView) findView(R.id.tv_text3);
            String text = tvView.getText().toString();
            // Every '3' in the text becomes '4', moving this step after the inserted power step,
            // e.g. '3. ...' reads '4. ...'.
            tvView.setText(text.replace("3", "4"));
        }
        return this;
    }
}
