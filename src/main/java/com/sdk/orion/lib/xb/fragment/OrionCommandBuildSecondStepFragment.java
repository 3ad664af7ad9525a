/*
 * Second step of building a command, where the user picks what it does. Each of four rows tells
 * the build interface which third-step mode to load: 0 speak, 1 music, 2 program, 3 radio. The
 * shared Next button is hidden, since tapping a row moves the flow on. When an existing command is
 * being edited, the setting marker shows on the row whose intentData entry, at the same index as
 * its mode, equals the command's intent.
 */
package com.sdk.orion.lib.xb.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sdk.orion.lib.xb.OrionCommandBuild;
import com.sdk.orion.lib.xb.OrionCommandBuildActivity;
import com.sdk.orion.lib.xb.R;
import com.sdk.orion.lib.xb.utils.OrionCommandParamsUtil;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;

/** The xb flavour's step (same layout and logic as the command flavour's OrionCommandBuildSecondStepFragment). */
public class OrionCommandBuildSecondStepFragment extends Fragment implements View.OnClickListener {

    private OrionCommandBuild mCommandBuildInterface;
    private OrionCommandBuildActivity mActivity;
    private View mContentView;
    private RelativeLayout mLayoutEvtariaSay, mLayoutPlayMusic, mLayoutPlayProgram, mLayoutPlayRaido;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.orion_sdk_layout_command_second_step, container, false);
        initView();
        return mContentView;
    }

    @Nullable
    @Override
    public View getView() {
        return mContentView;
    }

    private void initView() {
        // Picking a row is what advances this step, so Next is hidden.
        getActivity().findViewById(R.id.tv_next).setVisibility(View.GONE);
        mLayoutEvtariaSay = (RelativeLayout) mContentView.findViewById(R.id.layout_evtaria_say);
        mLayoutPlayMusic = (RelativeLayout) mContentView.findViewById(R.id.layout_play_music);
        mLayoutPlayProgram = (RelativeLayout) mContentView.findViewById(R.id.layout_play_program);
        mLayoutPlayRaido = (RelativeLayout) mContentView.findViewById(R.id.layout_play_radio);
        ((TextView) mContentView.findViewById(R.id.tv_speake_say)).setText(OrionResConfig.changeNameInRes(R.string.orion_sdk_command_evtaria_say));

        mLayoutEvtariaSay.setOnClickListener(this);
        mLayoutPlayMusic.setOnClickListener(this);
        mLayoutPlayProgram.setOnClickListener(this);
        mLayoutPlayRaido.setOnClickListener(this);

        // This runs before mActivity is set, which it doesn't need. Without an interface, the
        // header and the step picture stay as they were.
        setCommandBuildStepUI();

        // This is needed here, because the marker check below reads the command being edited.
        mActivity = (OrionCommandBuildActivity) getActivity();
        if (mActivity.getCommandInfo() != null) {
            String commandType = mActivity.getCommandInfo().getIntent();
            // Indices 0 to 3 of intentData line up with the mode numbers sent in onClick. A marker
            // shows only when its entry equals the command's intent, so an unmatched intent shows
            // no marker.
            mContentView.findViewById(R.id.iv_speake_setting).setVisibility(OrionCommandParamsUtil.intentData[0].equals(commandType) ? View.VISIBLE : View.GONE);
            mContentView.findViewById(R.id.iv_music_setting).setVisibility(OrionCommandParamsUtil.intentData[1].equals(commandType) ? View.VISIBLE : View.GONE);
            mContentView.findViewById(R.id.iv_program_setting).setVisibility(OrionCommandParamsUtil.intentData[2].equals(commandType) ? View.VISIBLE : View.GONE);
            mContentView.findViewById(R.id.iv_radio_setting).setVisibility(OrionCommandParamsUtil.intentData[3].equals(commandType) ? View.VISIBLE : View.GONE);
        }
    }

    private void setCommandBuildStepUI() {
        if (mCommandBuildInterface != null) {
            mCommandBuildInterface.setHeadHintText(OrionResConfig.changeNameInRes(R.string.orion_sdk_command_setting_second_step_hint));
            mCommandBuildInterface.setStepNumPick(R.drawable.orion_sdk_command_pic_2_3);
        }
    }

    @Override
    public void onClick(View v) {
        // This uses an if chain rather than a switch, because R ids in a library module aren't
        // compile-time constants.
        int id = v.getId();
        if (id == R.id.layout_evtaria_say) {
            // Each mode number picks which third-step variant the build flow loads next.
            mCommandBuildInterface.setBuildThirdStepLoadMode(0);
        } else if (id == R.id.layout_play_music) {
            mCommandBuildInterface.setBuildThirdStepLoadMode(1);
        } else if (id == R.id.layout_play_program) {
            mCommandBuildInterface.setBuildThirdStepLoadMode(2);
        } else if (id == R.id.layout_play_radio) {
            mCommandBuildInterface.setBuildThirdStepLoadMode(3);
        }
    }

    /**
     * Must be set before any row is clicked, because onClick calls the interface without a null
     * check.
     */
    public void setCommandBuildInterface(OrionCommandBuild commandBuildInterface) {
        this.mCommandBuildInterface = commandBuildInterface;
    }
}
