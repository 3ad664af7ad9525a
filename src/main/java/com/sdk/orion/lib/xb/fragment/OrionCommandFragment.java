/*
 * Hosts the command home screen: a title bar with back and help actions, an add-command button,
 * and a ViewPager whose pages come from a fragment list shared with its adapter. initView wires
 * the views and then calls initData, which creates the list page with this fragment as its
 * OrionCommandListener, so the list can call back into addCommand, onCollectedSuccess and
 * dataEmpty. Page changes are reported and forwarded to the selected page. Adding a command opens
 * OrionCommandBuildActivity in create mode with a computed command number.
 */
package com.sdk.orion.lib.xb.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sdk.orion.bean.CommandBean;
import com.sdk.orion.lib.xb.OrionCommandBuildActivity;
import com.sdk.orion.lib.xb.R;
import com.sdk.orion.lib.xb.utils.OrionCommandParamsUtil;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.infoc.CommandReport;
import com.sdk.orion.ui.baselibrary.infoc.CommandTabReport;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.SpUtils;
import com.sdk.orion.ui.baselibrary.web.OrionWebViewPage;
import com.sdk.orion.ui.baselibrary.web.URLS;
import com.sdk.orion.ui.baselibrary.widget.FixedViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 指令大盘(命令)首页
 */
public class OrionCommandFragment extends BaseFragment implements  View.OnClickListener, OrionCommandListener {

    private LinearLayout mEmptyLayout;

    //Fragments
    private OrionCommandListFragment mListFragment;
    private OrionCommandMarketFragment mMarketFragment;


    /**
     * The PagerAdapter holds this same list instance, so a position means the same fragment here
     * and in the adapter.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private PagerAdapter mAdapter;
    private FixedViewPager mViewPager;

    private TextView mRightTv;

    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_activity_command;
    }

    @Override
    protected void initView() {
        OrionResConfig.handleTitleBar(this, R.id.rl_top);
        // The title bar views are looked up on the host activity, not in this fragment's layout,
        // because the title bar belongs to the containing screen.
        mRightTv = getActivity().findViewById(R.id.tv_right);
        mRightTv.setVisibility(View.VISIBLE);
        mRightTv.setText(getString(R.string.orion_sdk_help_title));
        // The white help text is applied only when OrionResConfig.isXiaobao() is true; otherwise
        // the layout's own color stays.
        if (OrionResConfig.isXiaobao()) {
            mRightTv.setTextColor(getActivity().getResources().getColor(R.color.white));
        }
        mEmptyLayout = (LinearLayout) findViewById(R.id.layout_empty);
        mViewPager = (FixedViewPager) findViewById(R.id.view_pager);
        View addCommandBtn = findViewById(R.id.tv_add_command);
        addCommandBtn.setBackgroundDrawable(AttrUtils.getDrawableAttr(mActivity, R.attr.orion_sdk_btn_selector_drawable));
        addCommandBtn.setOnClickListener(this);
        getActivity().findViewById(R.id.iv_left).setOnClickListener(this);
        getActivity().findViewById(R.id.tv_right).setOnClickListener(this);

        // initData runs last because it uses mViewPager, which is assigned above.
        initData();
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    private void initData() {
        // setCommandListener returns the fragment, so creation and listener registration happen in
        // one expression; the list reports back through this class's OrionCommandListener methods.
        mListFragment = new OrionCommandListFragment().setCommandListener(this);
        mFragments.add(mListFragment);
        mAdapter = new PagerAdapter(getChildFragmentManager(), mFragments);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(mOnPageChangeListener);
        // OrionCommandGuideFragment.toCommandMainPage sets this extra from its own "code" extra;
        // only the value "command_market" changes the starting page.
        String code = getActivity().getIntent().getStringExtra("command_code_key");
        if ("command_market".equals(code)) {
            mViewPager.setCurrentItem(1);
        }
    }

    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The position indexes the shared mFragments list; each branch checks both the index
            // and the fragment type before casting, then tells that page it became visible and
            // reports the tab.
            Fragment fragment = mFragments.get(position);
            if (position == 0&&fragment instanceof OrionCommandListFragment) {
                ((OrionCommandListFragment)fragment).onPageSelected();
                CommandTabReport.report(CommandTabReport.ACTION_COMMAND);
            } else if (position == 1&&fragment instanceof OrionCommandMarketFragment) {
                ((OrionCommandMarketFragment)fragment).onPageSelected();
                CommandTabReport.report(CommandTabReport.ACTION_COMMAND_MARKET);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Serves pages from the shared fragment list, but its page count comes from TITLES, so the
     * number of titles decides how many pages the ViewPager shows.
     */
    private class PagerAdapter extends FragmentPagerAdapter {

        private final String[] TITLES;
        private List<Fragment> fragments;

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = fragments.get(position);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        private PagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
            // Only one title is created here, so getCount returns 1.
            TITLES = new String[]{getString(R.string.orion_sdk_command_my_order)};
        }
    }

    /**
     * Next command number: the item count plus one, minus the int stored under COMMAND_NUM_KEY.
     * For example, 3 items with 1 stored gives 3 + 1 - 1 = 3.
     */
    private int getCommandNum(int itemCount) {
        int commandNum = itemCount + 1;
        return commandNum - SpUtils.getInt(OrionCommandParamsUtil.COMMAND_NUM_KEY);
    }

    @Override
    public void addCommand(int itemCount, CommandBean commandBean) {
        CommandReport.report("0", "", "", "", "1", "1");
        Intent intent = new Intent(mActivity, OrionCommandBuildActivity.class);
        Bundle bundle = new Bundle();
        // The build activity is opened in CREATE_MODE.
        bundle.putInt(OrionCommandParamsUtil.COMMAND_OPERATION_MODE, OrionCommandParamsUtil.CREATE_MODE);
        bundle.putInt(OrionCommandParamsUtil.COMMAND_NUM_KEY, getCommandNum(itemCount));
        // A null bean, as passed by the add button, leaves out COMMAND_INFO_KEY, so the build
        // screen gets only the mode and the number.
        if (commandBean != null) {
            bundle.putSerializable(OrionCommandParamsUtil.COMMAND_INFO_KEY, commandBean);
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onCollectedSuccess() {
        // After a successful collect, the view returns to the list page and the list fragment's
        // notifyToTop is called.
        mViewPager.setCurrentItem(0);
        mListFragment.notifyToTop();
    }

    @Override
    public void dataEmpty() {
        mViewPager.setCurrentItem(1);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_left) {
            mActivity.finish();
        } else if (id == R.id.tv_right) {
            // isXiaobao sets the third argument to startWebViewActivity and its negation sets the
            // fourth.
            boolean isBaoxiao = OrionResConfig.isXiaobao();
            OrionWebViewPage.startWebViewActivity(mActivity, "", URLS.getCommandHelpUrl(), isBaoxiao, !isBaoxiao, false, true);
        } else if (id == R.id.tv_add_command) {
            int accountNum = mListFragment.getItemCount();
            // Both branches of the conditional pass the list fragment's item count, which
            // getCommandNum turns into the next command number.
            addCommand(accountNum <= 2 ? mListFragment.getItemCount() : accountNum, null);
        }
    }
}
