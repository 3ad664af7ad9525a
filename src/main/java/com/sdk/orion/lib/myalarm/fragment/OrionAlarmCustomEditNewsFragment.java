/*
 * Lets the user configure a news alarm by choosing one of two rows: the first row sets step type
 * 401 with no extra parameter, and the second sets 402 plus one news item picked from a grid. Row
 * clicks and grid selections all go through onNewsViewChecked, which clears both rows, marks the
 * chosen one, records the step type and enables or disables Save. initData restores an existing
 * scene through the same method, and it relies on mAlarmGridAdapter created in initViews, so
 * initViews must run first. buildRequestParams then turns the recorded step type into the request
 * parameters.
 */
package com.sdk.orion.lib.myalarm.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sdk.orion.lib.myalarm.R;
import com.sdk.orion.lib.myalarm.adapter.OrionAlarmGridAdapter;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.sdk.orion.ui.baselibrary.widget.WrapContentGridView;

import java.util.List;

/**
 * <p>自定义闹钟 - 新闻</p>
 */
public class OrionAlarmCustomEditNewsFragment extends BaseOrionAlarmCustomEditFragment {
    /**
     * Check marks for the two rows; they are toggled with selected state rather than visibility.
     */
    private ImageView mIvNewsCheck1;
    private ImageView mIvNewsCheck2;
    private OrionAlarmGridAdapter mAlarmGridAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_fragment_account_alarm_custom_edit_news;
    }

    @Override
    protected String getRequestDomain() {
        return "news";
    }

    @Override
    protected int getEditType() {
        return 1002;
    }

    @Override
    public int getMiniPlayerBottomMargin() {
        // 70 dp converted to pixels for the current screen density.
        return DensityUtil.dip2px(mActivity, 70.0F);
    }

    @Override
    protected void initViews() {
        mLayoutRoot = (RelativeLayout) findViewById(R.id.layout_root);
        mLayoutRoot.setVisibility(View.VISIBLE);
        mIvNewsCheck1 = (ImageView) findViewById(R.id.iv_news_check_1);
        mIvNewsCheck2 = (ImageView) findViewById(R.id.iv_news_check_2);

        //新闻结点
        GridView newsGrid = (WrapContentGridView) findViewById(R.id.news_grid_view);
        // Picking any grid item calls onNewsViewChecked(2), so choosing a news item also switches
        // to the second row and re-evaluates Save.
        mAlarmGridAdapter = new OrionAlarmGridAdapter(mActivity, OrionAlarmGridAdapter.GridComponentData.getNewsList());
        mAlarmGridAdapter.setOnItemSelectedListener(new OrionAlarmGridAdapter.OnItemSelectedListener() {
            @Override
            public void onSelected(int selectedItem) {
                onNewsViewChecked(2);
            }
        });
        newsGrid.setAdapter(mAlarmGridAdapter);
        findViewById(R.id.rl_news_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNewsViewChecked(1);
            }
        });
        findViewById(R.id.rl_news_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNewsViewChecked(2);
            }
        });
        // The left icons of both rows are hidden here and are never shown again in this class.
        hideIcon(R.id.iv_news_left_1);
        hideIcon(R.id.iv_news_left_2);

    }

    @Override
    protected void initData() {
        super.initData();
        // The saved step type decides which row to restore; any value other than 401 or 402 leaves
        // both rows unselected.
        int orionSimpleSceneType = mSimpleScene.getStep_type();
        switch (orionSimpleSceneType) {
            case 401:
                onNewsViewChecked(1);
                break;
            case 402:
                // The first saved parameter is cast to String and re-checked in the grid before
                // the row is selected, so a 402 scene must carry at least one parameter.
                mAlarmGridAdapter.checkItemByContent((String) mSimpleScene.getParams().get(0));
                onNewsViewChecked(2);
                break;
        }
    }

    /**
     * [新闻]选中状态切换
     */
    private void onNewsViewChecked(int type) {
        // Stores 1 or 2; any other value clears both rows and selects nothing.
        mCheckedItemPosition = type;

        // Both rows are cleared first so that only the chosen row ends up selected.
        unCheckAllNews();
        unSelectAllEditView(mLayoutRoot);
        if (type == 1) {
            //最新结点
            findViewById(R.id.rl_news_1).setSelected(true);
            mIvNewsCheck1.setSelected(true);
            mRequestStepType = 401;
            mLayoutRoot.requestFocus();
            mTvSave.setEnabled(true);
            // Clears the grid choice, so a later switch back to the second row starts with no item
            // checked and Save disabled.
            mAlarmGridAdapter.resetItem();
        } else if (type == 2) {
            //新闻结点
            findViewById(R.id.rl_news_2).setSelected(true);
            mIvNewsCheck2.setSelected(true);
            mRequestStepType = 402;
            // A position of -1 means no grid item is checked; for example, tapping the second row
            // before picking an item keeps Save disabled until the grid listener calls back here.
            if (mAlarmGridAdapter.getCheckedItemPosition() != -1) {
                //保存按钮可操作
                mTvSave.setEnabled(true);
            } else {
                mTvSave.setEnabled(false);
            }
        }
    }
    /**
     * [新闻]设置未选中状态
     */
    private void unCheckAllNews() {
        findViewById(R.id.rl_news_1).setSelected(false);
        findViewById(R.id.rl_news_2).setSelected(false);
        mIvNewsCheck1.setSelected(false);
        mIvNewsCheck2.setSelected(false);
    }

    @Override
    protected List<String> buildRequestParams() {
        // Only step type 402 adds the checked grid item's content; 401 returns the list without
        // adding anything.
        if (mRequestStepType == 402) {
            mRequestParams.add(mAlarmGridAdapter.getCheckedItemContent());
        }
        return mRequestParams;
    }
}
