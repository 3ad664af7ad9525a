/*
 * Shows a one-time guide before the command home screen. The first time, the start button saves a
 * flag in SpUtils, opens OrionCommandFragment in a ContainsFragmentActivity with the "code" extra
 * forwarded as "command_code_key", and closes this screen. On later visits, onCreate finds the
 * flag and makes the same jump at once. start() opens this fragment in a container with its top
 * bar and divider hidden.
 */
package com.sdk.orion.lib.command.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.sdk.orion.lib.command.R;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.activity.FragActivityBuilder;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.SpUtils;
import com.sdk.orion.ui.baselibrary.web.HelpWebView;
import com.sdk.orion.ui.baselibrary.web.URLS;
import com.sdk.orion.utils.OrionSpeakerMode;

/**
 * 指令首页引导页
 */
public class OrionCommandGuideFragment extends BaseFragment {

    private static final String COMMAND_GUIDE_KEY = "command_guide_key"; // 是否操作过新功能提示引导指令指南页

    private String mCommandCode;

    public static void start(Context context) {
        FragActivityBuilder.create(context, OrionCommandGuideFragment.class)
                .hideTop(true)
                .hideDivider(true)
                .start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_fragment_command_guide;
    }

    private void initData() {
        // Reads the caller's "code" extra; OrionCommandFragment opens its market tab when the
        // value is "command_market".
        mCommandCode = getActivity().getIntent().getStringExtra("code");
    }

    @Override
    protected void initView() {
        OrionResConfig.handleTitleBar(this, R.id.rl_top);
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });
        findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelpWebView.startWebViewActivity(mActivity, "", URLS.COMMAND_HELP);
            }
        });
        View mAddButton = findViewById(R.id.tv_start_command);
        mAddButton.setBackgroundDrawable(AttrUtils.getDrawableAttr(mActivity, R.attr.orion_sdk_btn_selector_drawable));
        mAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is saved before launching, so every later entry skips the guide through
                // the check in onCreate.
                SpUtils.saveBoolean(COMMAND_GUIDE_KEY, true);
                Intent intent = ContainsFragmentActivity.getStartIntent(getActivity(), OrionCommandFragment.class, "", true, true);
                intent.putExtra("command_code_key", mCommandCode);
                startActivity(intent);
                // Finishing removes the guide activity, so pressing back from the command screen
                // does not return to it.
                getActivity().finish();
            }
        });
        ImageView mGuideIV = (ImageView) findViewById(R.id.iv_guide_bg);
        // Picks one of two guide images by speaker mode; centerCrop makes the image fill the view.
        if (OrionSpeakerMode.isModeYami() || OrionSpeakerMode.isModeTD()) {
            Glide.with(getActivity()).load(R.drawable.orion_sdk_base_pic_ai_education_nano).centerCrop().into(mGuideIV);
        } else {
            Glide.with(getActivity()).load(R.drawable.orion_sdk_base_pic_ai_education_yami).centerCrop().into(mGuideIV);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData runs before the flag check so that the redirect can forward mCommandCode.
        initData();
        // 第二次进入直接跳转到Fragment
        if (SpUtils.getBoolean(COMMAND_GUIDE_KEY, false)) {
            // The same launch as the start button, taken before the user can interact with the
            // guide layout.
            Intent intent = ContainsFragmentActivity.getStartIntent(getActivity(), OrionCommandFragment.class, "", true, true);
            intent.putExtra("command_code_key", mCommandCode);
            startActivity(intent);
            getActivity().finish();
        }
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

}
