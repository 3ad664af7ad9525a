package com.sdk.orion.lib.command.fragment;

import android.view.View;

import com.sdk.orion.lib.command.R;
import com.sdk.orion.lib.command.utils.OrionCommandParamsUtil;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;

import java.util.Map;

public class OrionCommandBuildThirdStepRadioFragment extends OrionCommandBuildThirdStepFragment {

    /**
     * -------------------------------------------播放电台配置内容--------------------------------
     */
    @Override
    protected void setCommandBuildStepUI(int step) {
        // Base setup runs first, so the radio-specific visibility changes below override it.
        super.setCommandBuildStepUI(step);
        setCommandBuildStepRadioUI();
    }

    /**
     * 设置播放电台第3步配置内容界面
     */
    private void setCommandBuildStepRadioUI() {
        String hint1 = String.format(getResources().getString(R.string.orion_sdk_command_play_radio_hint1), mColorStr, mColorStr);
        String hint2 = String.format(getResources().getString(R.string.orion_sdk_command_play_radio_hint2), mColorStr, mColorStr);
        String hint3 = String.format(getResources().getString(R.string.orion_sdk_command_play_radio_hint3), mColorStr, mColorStr);
        //未选中的建议语
        setMiniHintText(hint1, hint2, hint3);
        //输入框hint文字
        setInputHintText(
                getResources().getString(R.string.orion_sdk_command_radio_input_hint1),
                getResources().getString(R.string.orion_sdk_command_radio_input_hint2),
                getResources().getString(R.string.orion_sdk_command_radio_input_hint2));
        //都隐藏, 播放电台显示内容
        mSoundLayout.setVisibility(View.GONE);
        mMusicLayout.setVisibility(View.VISIBLE);
        mContentView.findViewById(R.id.tv_line1_tv2).setVisibility(View.GONE);
        mContentView.findViewById(R.id.tv_line2_tv2).setVisibility(View.VISIBLE);
        mContentView.findViewById(R.id.tv_line3_tv2).setVisibility(View.VISIBLE);
        mContentView.findViewById(R.id.tv_who).setVisibility(View.GONE);
        mContentView.findViewById(R.id.et_line3_input2).setVisibility(View.GONE);
        mContentView.findViewById(R.id.layout_line4).setVisibility(View.GONE);
        if (mCommandBuildInterface != null) {
            mCommandBuildInterface.setHeadHintText(OrionResConfig.changeNameInRes(R.string.orion_sdk_command_setting_third_step_radio_hint));
        }
        // Checkbox 3 drives only mLine3Input1; the second input is passed as null because
        // et_line3_input2 was hidden above.
        setChckBoxOnCheckedChangeListener(mCheckBox3, mLine3Input1, null, mLayoutLine3);
    }

    /**
     * 回填数据, 播放电台回填数据
     */
    @Override
    protected void initBackFillData() {
        super.initBackFillData();
        initRadioBackFillData();
    }

    private void initRadioBackFillData() {
        if (mActivity.getCommandCreateBean() != null
                && mActivity.getCommandCreateBean().getIntent().equals(OrionCommandParamsUtil.intentData[3])) {

            Map slots = mActivity.getCommandCreateBean().getSlots();

            if (slots.size() == 1) {
                mLine1Input1.setText(slots.containsKey(OrionCommandParamsUtil.musicData[7])
                        ? (String) slots.get(OrionCommandParamsUtil.musicData[7]) : "");
                mCheckBox1.setChecked(slots.containsKey(OrionCommandParamsUtil.musicData[7]));
                mLine2Input1.setText(slots.containsKey(OrionCommandParamsUtil.musicData[8])
                        ? (String) slots.get(OrionCommandParamsUtil.musicData[8]) : "");
                mCheckBox2.setChecked(slots.containsKey(OrionCommandParamsUtil.musicData[8]));
                mLine3Input1.setText(slots.containsKey(OrionCommandParamsUtil.musicData[9])
                        && slots.containsKey(OrionCommandParamsUtil.musicData[9])
                        ? (String) slots.get(OrionCommandParamsUtil.musicData[9]) : "");
                mCheckBox3.setChecked(slots.containsKey(OrionCommandParamsUtil.musicData[9]));
            }
        }
    }

}
