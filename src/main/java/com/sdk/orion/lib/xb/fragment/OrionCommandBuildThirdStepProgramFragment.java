package com.sdk.orion.lib.xb.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sdk.orion.lib.xb.R;
import com.sdk.orion.lib.xb.utils.OrionCommandParamsUtil;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;

import java.util.Map;

/** The xb flavour's step (same layout and logic as the command flavour's OrionCommandBuildThirdStepProgramFragment). */
public class OrionCommandBuildThirdStepProgramFragment extends OrionCommandBuildThirdStepFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void setCommandBuildStepUI(int step) {
        // The base setup runs first, so the program-specific visibility and text changes below
        // override what it chose.
        super.setCommandBuildStepUI(step);
        setCommandBuildStepProgramUI();
    }

    private void setCommandBuildStepProgramUI() {
        // mLine4Input2 is looked up here because the visibility change and the focus listener
        // further down both use it.
        mLine4Input2 = (EditText) mContentView.findViewById(R.id.et_line4_input2);
        String hint1 = String.format(getResources().getString(R.string.orion_sdk_command_play_program_hint1), mColorStr);
        String hint2 = String.format(getResources().getString(R.string.orion_sdk_command_play_program_hint2), mColorStr);
        // hint3 and hint4 put the colour string into two placeholders each, hint1 and hint2 into
        // one.
        String hint3 = String.format(getResources().getString(R.string.orion_sdk_command_play_program_hint3), mColorStr, mColorStr);
        String hint4 = String.format(getResources().getString(R.string.orion_sdk_command_play_program_hint4), mColorStr, mColorStr);
        setMiniHintText(hint1, hint2, hint3, hint4);
        // Six input hints in the order setInputHintText takes them; the fourth is a literal
        // string, not a resource.
        setInputHintText(
                getResources().getString(R.string.orion_sdk_command_album_text),
                getResources().getString(R.string.orion_sdk_command_content_category),
                getResources().getString(R.string.orion_sdk_command_album_text),
                "几",
                getResources().getString(R.string.orion_sdk_command_anchor_text),
                getResources().getString(R.string.orion_sdk_command_album_text));

        mContentView.findViewById(R.id.tv_episode).setVisibility(View.VISIBLE);
        mSoundLayout.setVisibility(View.GONE);
        mMusicLayout.setVisibility(View.VISIBLE);
        mWho = (TextView) mContentView.findViewById(R.id.tv_who);
        // The tv_who label is reused here as fixed connecting text between the two line-4 inputs.
        mWho.setText("的第");
        mLine4Input2.setVisibility(View.VISIBLE);
        mContentView.findViewById(R.id.tv_line1_tv2).setVisibility(View.GONE);
        mLine4Text = (TextView) mContentView.findViewById(R.id.tv_line4_tv2);
        mLine4Text.setText(R.string.orion_sdk_command_commentary_text);
        if (mCommandBuildInterface != null) {
            mCommandBuildInterface.setHeadHintText(OrionResConfig.changeNameInRes(R.string.orion_sdk_command_setting_third_step_program_hint));
        }
        setInputOnFocusChangeListener(mLine4Input2, mCheckBox4, 4, mLayoutLine4);
    }

    @Override
    protected void initBackFillData() {
        // The base refill runs first; the program refill then overwrites only the fields it sets.
        super.initBackFillData();
        initProgramBackFillData();
    }

    private void initProgramBackFillData() {
        // The bean's intent must be non-null here, because equals is called on it.
        if (mActivity.getCommandCreateBean() != null
                && mActivity.getCommandCreateBean().getIntent().equals(OrionCommandParamsUtil.intentData[2])) {

            // A raw Map, so each value is cast to String when it is read.
            Map slots = mActivity.getCommandCreateBean().getSlots();

            if (slots.size() == 1) {
                mLine1Input1.setText(slots.containsKey(OrionCommandParamsUtil.musicData[1])
                        ? (String) slots.get(OrionCommandParamsUtil.musicData[1]) : "");
                mCheckBox1.setChecked(slots.containsKey(OrionCommandParamsUtil.musicData[1]));
                mLine2Input1.setText(slots.containsKey(OrionCommandParamsUtil.musicData[6])
                        ? (String) slots.get(OrionCommandParamsUtil.musicData[6]) : "");
                mCheckBox2.setChecked(slots.containsKey(OrionCommandParamsUtil.musicData[6]));
            } else {
                mLine3Input1.setText(slots.containsKey(OrionCommandParamsUtil.musicData[1])
                        && slots.containsKey(OrionCommandParamsUtil.musicData[3])
                        ? (String) slots.get(OrionCommandParamsUtil.musicData[1]) : "");
                mLine3Input2.setText(slots.containsKey(OrionCommandParamsUtil.musicData[3])
                        ? (String) slots.get(OrionCommandParamsUtil.musicData[3]) : "");
                mCheckBox3.setChecked(slots.containsKey(OrionCommandParamsUtil.musicData[1])
                        && slots.containsKey(OrionCommandParamsUtil.musicData[3]));
                mLine4Input1.setText(slots.containsKey(OrionCommandParamsUtil.musicData[0])
                        ? (String) slots.get(OrionCommandParamsUtil.musicData[0]) : "");
                mLine4Input2.setText(slots.containsKey(OrionCommandParamsUtil.musicData[1])
                        && slots.containsKey(OrionCommandParamsUtil.musicData[0])
                        ? (String) slots.get(OrionCommandParamsUtil.musicData[1]) : "");
                mCheckBox4.setChecked(slots.containsKey(OrionCommandParamsUtil.musicData[0]));
            }
        }
    }

}
