/*
 * Shows a one-time guide screen before the task H5 page. A boolean in shared preferences records
 * that the guide was seen. On later launches onCreate opens the web page at once and finishes the
 * host activity. Otherwise the start button sets the flag, opens the same page and finishes.
 */
package com.sdk.orion.lib.taskcloud.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.sdk.orion.lib.taskcloud.R;
import com.sdk.orion.lib.taskcloud.utils.TaskCloudParams;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.SpUtils;
import com.sdk.orion.ui.baselibrary.web.OrionWebViewPage;

public class OrionTaskCloudGuideFragment extends BaseFragment {


    /**
     * Preference key for the seen flag. Only the start button writes it, and onCreate reads it
     * with a default of false.
     */
    private static final String TASK_CLOUD_GUIDE_KEY = "task_cloud_guide_key";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 已看过引导页则直接进入任务H5
        boolean isTaskGuide = SpUtils.getBoolean(TASK_CLOUD_GUIDE_KEY, false);
        // When the flag is true the guide layout is never used: the activity closes right after
        // the web page is launched.
        if (isTaskGuide) {
            OrionWebViewPage.startWebViewActivity(mActivity, "", TaskCloudParams.URL_TASK_H5);
            getActivity().finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_fragment_task_cloud_guide;
    }

    @Override
    protected void initView() {
        OrionResConfig.handleTitleBar(this,R.id.rl_top);
        final View start = findViewById(R.id.tv_start_task_cloud);
        start.setBackgroundDrawable(AttrUtils.getDrawableAttr(mActivity, R.attr.orion_sdk_btn_selector_drawable));
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is saved before launching, so any later visit skips the guide.
                SpUtils.saveBoolean(TASK_CLOUD_GUIDE_KEY, true);
                OrionWebViewPage.startWebViewActivity(mActivity, "", TaskCloudParams.URL_TASK_H5);
                mActivity.finish();
            }
        });
    }

}
