/*
 * Hosts the command home screen as two pages in a ViewPager under a sliding tab strip: the user's
 * own commands (OrionCommandListFragment) and the command market (OrionCommandMarketFragment).
 * initView binds the views and click handlers, then initData builds both child fragments,
 * registers this class as their listener, and picks the starting page from the activity's
 * "command_code_key" extra. The child fragments call back through OrionCommandListener to open the
 * create screen or to switch tabs. Creating a command starts OrionCommandBuildActivity in create
 * mode, with a number derived from the list size and a stored count.
 */
package com.sdk.orion.lib.command.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sdk.orion.bean.CommandBean;
import com.sdk.orion.lib.command.OrionCommandBuildActivity;
import com.sdk.orion.lib.command.R;
import com.sdk.orion.lib.command.utils.OrionCommandParamsUtil;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.infoc.CommandReport;
import com.sdk.orion.ui.baselibrary.infoc.CommandTabReport;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.SpUtils;
import com.sdk.orion.ui.baselibrary.web.HelpWebView;
import com.sdk.orion.ui.baselibrary.web.URLS;
import com.sdk.orion.ui.baselibrary.widget.FixedViewPager;
import com.sdk.orion.ui.baselibrary.widget.SlidingTab;

import java.util.ArrayList;
import java.util.List;

/**
 * 指令首页
 */
public class OrionCommandFragment extends BaseFragment implements View.OnClickListener, OrionCommandListener {

    private LinearLayout mEmptyLayout;
    private SlidingTab mSlidingTabs;
    private FixedViewPager mViewPager;

    /**
     * Built once in initData over mFragments, so page positions 0 and 1 map to the list and market
     * fragments in that order.
     */
    private PagerAdapter mAdapter;
    private OrionCommandListFragment mListFragment;
    private OrionCommandMarketFragment mMarketFragment;
    /**
     * Order matters: index 0 must be the list fragment and index 1 the market fragment, because
     * the page listener and the adapter's TITLES both assume it.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    // 如果为true，则左右滑动；如果为false，则只显示“我的口令”。
    private boolean developing = true;

    public OrionCommandFragment() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_activity_command;
    }

    @Override
    protected void initView() {
        OrionResConfig.handleTitleBar(this, R.id.rl_top);

        mEmptyLayout = (LinearLayout) findViewById(R.id.layout_empty);
        mSlidingTabs = (SlidingTab) findViewById(R.id.tabs);
        mViewPager = (FixedViewPager) findViewById(R.id.view_pager);
        View mAddButton = findViewById(R.id.tv_add_command);
        // The background is read from a theme attribute, so the button follows the host theme's
        // selector drawable.
        mAddButton.setBackgroundDrawable(AttrUtils.getDrawableAttr(mActivity, R.attr.orion_sdk_btn_selector_drawable));
        mAddButton.setOnClickListener(this);

        findViewById(R.id.iv_left).setOnClickListener(this);
        findViewById(R.id.tv_right).setOnClickListener(this);
        // initData uses the view pager and tab strip found above, so it must run after them.
        initData();
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    private void initData() {
        mListFragment = new OrionCommandListFragment().setCommandListener(this);
        mMarketFragment = new OrionCommandMarketFragment().setCommandListener(this);
        mFragments.add(mListFragment);
        mFragments.add(mMarketFragment);
        mAdapter = new PagerAdapter(getChildFragmentManager(), mFragments);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(mOnPageChangeListener);

        // 只有“我的口令”
        if (!developing) {
            mSlidingTabs.setVisibility(View.GONE);
        }

        // The guide page forwards its "code" extra under this key; only "command_market" opens the
        // market page, and any other value or null keeps page 0.
        String commandCode = getActivity().getIntent().getStringExtra("command_code_key");
        if ("command_market".equals(commandCode)) {
            mViewPager.setCurrentItem(1);
        }
        // The tab strip is attached last, once the adapter and the starting page are set.
        mSlidingTabs.setViewPager(mViewPager);
    }

    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Both the position and the fragment type must match before the page is told it was
            // selected and the tab switch is reported; any other combination does nothing.
            Fragment fragment = mFragments.get(position);
            if (position == 0 && fragment instanceof OrionCommandListFragment) {
                ((OrionCommandListFragment) fragment).onPageSelected();
                CommandTabReport.report(CommandTabReport.ACTION_COMMAND);
            } else if (position == 1 && fragment instanceof OrionCommandMarketFragment) {
                ((OrionCommandMarketFragment) fragment).onPageSelected();
                CommandTabReport.report(CommandTabReport.ACTION_COMMAND_MARKET);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_left) { // 返回按钮
            mActivity.finish();
        } else if (id == R.id.tv_right) { // 帮助文档
            HelpWebView.startWebViewActivity(mActivity, "", URLS.COMMAND_HELP);
        } else if (id == R.id.tv_add_command) { // 新建口令
            // The new command's index is the current item count of the my-commands list, so a list
            // with 2 items gives index 2.
            int index = mListFragment.getItemCount();
            index = index <= 3 ? mListFragment.getItemCount() : index;
            addCommand(index, null);
        }
    }

    @Override
    public void addCommand(int index, CommandBean bean) {
        // Reported on every create request, whether it comes from the add button or from a child
        // fragment.
        CommandReport.report("0", "", "", "", "1", "1");
        Intent intent = new Intent(mActivity, OrionCommandBuildActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(OrionCommandParamsUtil.COMMAND_OPERATION_MODE, OrionCommandParamsUtil.CREATE_MODE);
        bundle.putInt(OrionCommandParamsUtil.COMMAND_NUM_KEY, getCommandNum(index));
        // A non-null bean from a child fragment is attached as a serializable extra; the add
        // button passes null, so no info key is set.
        if (bean != null) {
            bundle.putSerializable(OrionCommandParamsUtil.COMMAND_INFO_KEY, bean);
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    // 通过index计算指令编号
    private int getCommandNum(int index) {
        int num = 1;
        num = num + index;
        int spCommandNum = SpUtils.getInt(OrionCommandParamsUtil.COMMAND_NUM_KEY);
        // The result is index + 1 minus the count stored under COMMAND_NUM_KEY: index 2 with a
        // stored 0 gives 3, and with a stored 1 gives 2.
        return num - spCommandNum;
    }

    @Override
    public void onCollectedSuccess() {
        // Called once a command is collected: switch back to the my-commands page and scroll its
        // list to the top.
        mViewPager.setCurrentItem(0);
        mListFragment.notifyToTop();
    }

    @Override
    public void dataEmpty() {
        // When the my-commands list reports no data, show the market page instead.
        mViewPager.setCurrentItem(1);
    }

    /**
     * Serves the shared fragment list; page titles come from TITLES by position, so both must stay
     * in the same order.
     */
    private class PagerAdapter extends FragmentPagerAdapter {

        private final String[] TITLES = {"我的口令", "口令市场"};
        private List<Fragment> fragments;

        private PagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public int getCount() {
            // With developing false, only the first page is offered, matching the tab strip hidden
            // in initData.
            return developing ? TITLES.length : 1;
        }
    }

}
