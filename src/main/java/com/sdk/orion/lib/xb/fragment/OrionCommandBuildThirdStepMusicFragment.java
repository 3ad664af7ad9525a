/*
 * Music variant of the third step. It reuses the base fragment's layout and flow and overrides two
 * of its hooks. The step-UI hook adds the music hints, shows the music section instead of the
 * sound section, and sets the music header. The back-fill hook puts the slot values of an existing
 * music command back into the input lines and checkboxes, then sets Next to match.
 */
package com.sdk.orion.lib.xb.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.sdk.orion.lib.xb.R;
import com.sdk.orion.lib.xb.utils.OrionCommandParamsUtil;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;

import java.util.Map;

/** The xb flavour's step (same layout and logic as the command flavour's OrionCommandBuildThirdStepMusicFragment). */
public class OrionCommandBuildThirdStepMusicFragment extends OrionCommandBuildThirdStepFragment {

    @Override
    protected void setCommandBuildStepUI(int step) {
        // Super runs first so the base UI is in place. The music part then overrides the header
        // and which section is visible.
        super.setCommandBuildStepUI(step);
        setCommandBuildStepMusicUI();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Only delegates, so the layout and views come from the base class.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void setCommandBuildStepMusicUI() {
        String hint1 = String.format(getResources().getString(R.string.orion_sdk_command_play_music_hint1), mColorStr);
        String hint2 = String.format(getResources().getString(R.string.orion_sdk_command_play_music_hint2), mColorStr);
        // Each template is filled with the base class's mColorStr. hint3 uses it twice, so its
        // string resource needs two placeholders.
        String hint3 = String.format(getResources().getString(R.string.orion_sdk_command_play_music_hint3), mColorStr, mColorStr);
        String hint4 = String.format(getResources().getString(R.string.orion_sdk_command_play_music_hint4), mColorStr);
        setMiniHintText(hint1, hint2, hint3, hint4);

        mSoundLayout.setVisibility(View.GONE);
        mMusicLayout.setVisibility(View.VISIBLE);
        if (mCommandBuildInterface != null) {
            mCommandBuildInterface.setHeadHintText(OrionResConfig.changeNameInRes(R.string.orion_sdk_command_setting_third_step_music_hint));
        }
    }

    @Override
    protected void initBackFillData() {
        // The base back-fill runs first, then the music-specific one.
        super.initBackFillData();
        initMusicBackFillData();
    }

    private void initMusicBackFillData() {
        // This acts only when the saved command's intent equals intentData[1]. Other intents leave
        // the fields as the base class set them.
        if (mActivity.getCommandCreateBean() != null
                && mActivity.getCommandCreateBean().getIntent().equals(OrionCommandParamsUtil.intentData[1])) {

            Map slots = mActivity.getCommandCreateBean().getSlots();

            if (slots.size() == 1) {
                mLine1Input1.setText(slots.containsKey(OrionCommandParamsUtil.musicData[0])
                        ? (String) slots.get(OrionCommandParamsUtil.musicData[0]) : "");
                mCheckBox1.setChecked(slots.containsKey(OrionCommandParamsUtil.musicData[0]));
                mLine2Input1.setText(slots.containsKey("song")
                        ? (String) slots.get("song") : "");
                mCheckBox2.setChecked(slots.containsKey("song"));
                mLine4Input1.setText(slots.containsKey(OrionCommandParamsUtil.musicData[5])
                        ? (String) slots.get(OrionCommandParamsUtil.musicData[5]) : "");
                mCheckBox4.setChecked(slots.containsKey(OrionCommandParamsUtil.musicData[5]));
            } else {
                mLine3Input1.setText(slots.containsKey(OrionCommandParamsUtil.musicData[0])
                        ? (String) slots.get(OrionCommandParamsUtil.musicData[0]) : "");
                mLine3Input2.setText(slots.containsKey("song")
                        ? (String) slots.get("song") : "");
                mCheckBox3.setChecked(slots.containsKey("song"));
            }

            // Next turns on if any of the four checkboxes is ticked, including any the branch
            // above didn't set, which keep their earlier state.
            if (mCheckBox1.isChecked() || mCheckBox2.isChecked() || mCheckBox3.isChecked() || mCheckBox4.isChecked()) {
                mCommandBuildInterface.setNextStatus(true);
            } else {
                mCommandBuildInterface.setNextStatus(false);
            }
        }
    }

}
