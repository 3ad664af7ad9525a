/*
 * Shows a one-time guide page for commands before the command home screen. onCreate first reads
 * the launching intent's "code" extra, then jumps straight to OrionCommandFragment if the guide
 * flag is already saved. Otherwise the start button saves the flag and makes the same jump. The
 * jump forwards the code as "command_code_key" and finishes the host activity. start() opens this
 * fragment in a container activity with its top bar and divider hidden.
 */
package com.sdk.orion.lib.xb.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sdk.orion.lib.xb.R;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.activity.FragActivityBuilder;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.SpUtils;
import com.sdk.orion.ui.baselibrary.web.OrionWebViewPage;
import com.sdk.orion.ui.baselibrary.web.URLS;

/**
 * 指令大盘(命令)引导页
 */
public class OrionCommandGuideFragment extends BaseFragment {

    /**
     * Key under which SpUtils stores whether the guide has been completed; onCreate reads it with
     * a false default.
     */
    private static final String COMMAND_GUIDE_KEY = "command_guide_key";

    /**
     * Set from the "code" extra in initData and passed on as "command_code_key"; it is null if the
     * intent has no such extra.
     */
    private String mCommandCode;

    private TextView mRightTv;

    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_fragment_command_guide;
    }

    @Override
    protected void initView() {
        OrionResConfig.handleTitleBar(this, R.id.rl_top);
        mRightTv = getActivity().findViewById(R.id.tv_right);
        getActivity().findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });
        mRightTv.setVisibility(View.VISIBLE);
        mRightTv.setText(getString(R.string.orion_sdk_help_title));
        if (OrionResConfig.isXiaobao()) {
            mRightTv.setTextColor(getActivity().getResources().getColor(R.color.white));
        }
        mRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isBaoxiao = OrionResConfig.isXiaobao();
                OrionWebViewPage.startWebViewActivity(mActivity, "", URLS.getCommandHelpUrl(), isBaoxiao, !isBaoxiao, false, true);
            }
        });
        View addCommandBtn = findViewById(R.id.tv_start_command);
        addCommandBtn.setBackgroundDrawable(AttrUtils.getDrawableAttr(mActivity, R.attr.orion_sdk_btn_selector_drawable));
        addCommandBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is saved before leaving, so later launches skip the guide in onCreate.
                SpUtils.saveBoolean(COMMAND_GUIDE_KEY, true);
                toCommandMainPage();
            }
        });
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    private void initData() {
        mCommandCode = getActivity().getIntent().getStringExtra("code");
    }

    public static void start(Context context) {
        FragActivityBuilder.create(context, OrionCommandGuideFragment.class)
                .hideTop(true)
                .hideDivider(true)
                .start();
    }

    private void toCommandMainPage() {
        // Builds an intent that hosts OrionCommandFragment in ContainsFragmentActivity under the
        // command head title.
        Intent intent = ContainsFragmentActivity.getStartIntent(getActivity(), OrionCommandFragment.class, getString(R.string.orion_sdk_command_head_title), false, true, OrionResConfig.isXiaobao());
        intent.putExtra("command_code_key", mCommandCode);
        startActivity(intent);
        // Finishing the host activity takes the guide off the back stack, so pressing back on the
        // command screen does not return here.
        getActivity().finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run before the redirect below; otherwise mCommandCode would still be null
        // when toCommandMainPage forwards it.
        initData();
        if (SpUtils.getBoolean(COMMAND_GUIDE_KEY, false)) {
            toCommandMainPage();
        }
    }
}
