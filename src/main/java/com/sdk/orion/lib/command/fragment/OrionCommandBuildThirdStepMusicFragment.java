/*
 * Configures the third command-building step for the play-music intent on top of
 * OrionCommandBuildThirdStepFragment. When the base class builds the step UI, this subclass then
 * sets its own hints, shows the music layout instead of the sound layout and sets the header hint.
 * When the base class back-fills data, this subclass copies the saved command's slots into the
 * line inputs and checkboxes. It then enables the next button only if at least one checkbox ended
 * up checked.
 */
package com.sdk.orion.lib.command.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.sdk.orion.lib.command.R;
import com.sdk.orion.lib.command.utils.OrionCommandParamsUtil;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;

import java.util.Map;

public class OrionCommandBuildThirdStepMusicFragment extends OrionCommandBuildThirdStepFragment {

    /**
     * -------------------------------------------播放音乐配置内容--------------------------------
     */
    @Override
    protected void setCommandBuildStepUI(int step) {
        // The base setup runs first, so the music-specific hints and visibility set afterwards
        // override anything it set.
        super.setCommandBuildStepUI(step);
        setCommandBuildStepMusicUI();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 设置播放音乐第3步配置内容界面
     */
    private void setCommandBuildStepMusicUI() {
        String hint1 = String.format(getResources().getString(R.string.orion_sdk_command_play_music_hint1), mColorStr);
        String hint2 = String.format(getResources().getString(R.string.orion_sdk_command_play_music_hint2), mColorStr);
        // The third hint template takes the colour string twice; the other three take it once.
        String hint3 = String.format(getResources().getString(R.string.orion_sdk_command_play_music_hint3), mColorStr, mColorStr);
        String hint4 = String.format(getResources().getString(R.string.orion_sdk_command_play_music_hint4), mColorStr);
        //未选中的建议语
        setMiniHintText(hint1, hint2, hint3, hint4);

        //都隐藏, 播放音乐显示内容
        mSoundLayout.setVisibility(View.GONE);
        mMusicLayout.setVisibility(View.VISIBLE);
        // The header hint is skipped while no build interface is attached.
        if (mCommandBuildInterface != null) {
            mCommandBuildInterface.setHeadHintText(OrionResConfig.changeNameInRes(R.string.orion_sdk_command_setting_third_step_music_hint));
        }
    }

    /**
     * 回填数据, 播放音乐回填数据
     */
    @Override
    protected void initBackFillData() {
        super.initBackFillData();
        initMusicBackFillData();
    }

    private void initMusicBackFillData() {
        // Back-fill applies only to a saved command whose intent is intentData[1]; any other
        // intent leaves the inputs and the next button untouched.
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

            // Next is enabled only if at least one of the four checkboxes is checked after
            // back-fill.
            if (mCheckBox1.isChecked() || mCheckBox2.isChecked() || mCheckBox3.isChecked() || mCheckBox4.isChecked()) {
                mCommandBuildInterface.setNextStatus(true);
            } else {
                mCommandBuildInterface.setNextStatus(false);
            }
        }
    }

}
