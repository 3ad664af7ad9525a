package com.sdk.orion.lib.xb.fragment;

import android.view.View;

import com.sdk.orion.lib.xb.R;
import com.sdk.orion.lib.xb.utils.OrionCommandParamsUtil;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;

import java.util.Map;

/** The xb flavour's step (same layout and logic as the command flavour's OrionCommandBuildThirdStepRadioFragment). */
public class OrionCommandBuildThirdStepRadioFragment extends OrionCommandBuildThirdStepFragment {

    @Override
    protected void setCommandBuildStepUI(int step) {
        // The base setup runs first, so the hides and shows below override its choices.
        super.setCommandBuildStepUI(step);
        setCommandBuildStepRadioUI();
    }

    private void setCommandBuildStepRadioUI() {
        String hint1 = String.format(getResources().getString(R.string.orion_sdk_command_play_radio_hint1), mColorStr, mColorStr);
        String hint2 = String.format(getResources().getString(R.string.orion_sdk_command_play_radio_hint2), mColorStr, mColorStr);
        String hint3 = String.format(getResources().getString(R.string.orion_sdk_command_play_radio_hint3), mColorStr, mColorStr);
        // Three mini hints here; the program step passes four.
        setMiniHintText(hint1, hint2, hint3);
        // The second and third input hints both use the radio_input_hint2 resource.
        setInputHintText(
                getResources().getString(R.string.orion_sdk_command_radio_input_hint1),
                getResources().getString(R.string.orion_sdk_command_radio_input_hint2),
                getResources().getString(R.string.orion_sdk_command_radio_input_hint2));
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
        setChckBoxOnCheckedChangeListener(mCheckBox3, mLine3Input1, null, mLayoutLine3);
    }

    @Override
    protected void initBackFillData() {
        super.initBackFillData();
        initRadioBackFillData();
    }

    private void initRadioBackFillData() {
        // Refills only for the radio intent; for any other command the fields keep what the base
        // refill set.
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
