/*
 * Hosts up to three tabs of ranking lists under a title bar, one VIPEveryoneListenFragment per
 * tab. initUi reads the comma-separated ids and names plus an optional title from the arguments,
 * sets the title, and wires the back button to VipEveryoneListenRootClickListener.
 * buildFragmentList then gives the pre-created tab fragments their titles and ranking ids by
 * position. TabPagerAdapter serves that list to the ViewPager, and PagerSlidingTabStrip draws a
 * tab for each page with getTabWidget. loadData and initListener do nothing.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;


import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.PagerSlidingTabStrip;
import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.base.XYBaseActivityLikeFragment;
import com.aldazo.evtaria.speakerclient.utils.StatusBarUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

/**
 * 大家都在听
 *
 */
public class VIPEveryoneListenRootFragment extends XYBaseActivityLikeFragment {

    /**
     * Created in the constructor as exactly three VIPEveryoneListenFragment instances, which caps
     * the number of tabs at three.
     */
    private PagerFragment[] allFragments;
    /**
     * Comma-separated strings from the arguments; if either one is null, no tabs are built.
     */
    private String rankListIds, rankListNames;//排行Id添加字符串，名称String

    public VIPEveryoneListenRootFragment() {
        AppMethodBeat.i(118676);
        allFragments = new PagerFragment[]{new VIPEveryoneListenFragment(),
                new VIPEveryoneListenFragment(), new VIPEveryoneListenFragment()};
        AppMethodBeat.o(118676);
    }

    @Override
    protected void initUi(Bundle bundle) {
        AppMethodBeat.i(118677);
        // Pads the top bar by the status bar height, so its content sits below the status bar.
        findView(R.id.rl_top).setPadding(0, StatusBarUtil.getStatusBarHeight(), 0, 0);
        TextView tvTitle = (TextView)findView(R.id.tv_title);
        String title = null;
        Bundle arguments = getArguments();
        if(arguments != null) {
            rankListIds = arguments.getString("rank_list_id");
            rankListNames = arguments.getString("rank_list_name");
            title = arguments.getString("title");
        }
        // Falls back to the everyone_listen_title string when the "title" argument is null or
        // empty.
        if(!android.text.TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText(getResources().getString(R.string.everyone_listen_title));
        }
        findViewById(R.id.iv_left).setOnClickListener(new VipEveryoneListenRootClickListener(this));

        PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) findViewById(R.id.tab);
        ViewPager vpViewPager = (ViewPager) findViewById(R.id.pager);
        // The tab list must exist before the adapter and the tab strip are attached, because both
        // read it.
        List<PagerFragment> fragmentList= buildFragmentList();
        TabPagerAdapter adapter = new TabPagerAdapter(fragmentList, getChildFragmentManager());
        vpViewPager.setAdapter(adapter);
        // With at most three tabs, no page is more than two away from another, so a limit of 3
        // keeps every tab fragment alive while swiping.
        vpViewPager.setOffscreenPageLimit(3);
        tabs.setViewPager(vpViewPager);
        vpViewPager.setCurrentItem(0);
        AppMethodBeat.o(118677);
    }

    private List<PagerFragment> buildFragmentList() {
        AppMethodBeat.i(118678);
        List<PagerFragment> resultFragmentList = new ArrayList<>();
        if (rankListIds == null || rankListNames == null) {
            AppMethodBeat.o(118678);
            return resultFragmentList;
        }
        // The comma is escaped for the regex split. Trailing empty entries are dropped, so "A,B,"
        // gives two names, while an empty string gives one empty name and thus one tab with no
        // title.
        String[] rankListIdAry = rankListIds.split("\\,");
        String[] rankListNameAry = rankListNames.split("\\,");
        // The names decide the tab count, limited to three; extra ids beyond the names are
        // ignored. Example: names "A,B,C,D" give three tabs.
        for(int i=0;i<rankListNameAry.length;i++){
            if(i>=allFragments.length){
                break;
            }
            PagerFragment pagerFragment=allFragments[i];
            pagerFragment.setTabTitle(rankListNameAry[i]);
            // Each tab gets the id at its position when one is given. With names "A,B" and ids
            // "1,2,3", the two tabs get ids 1 and 2. With ids "1", only the first tab gets an id.
            if (i < rankListIdAry.length) {
                pagerFragment.setFragmentId(rankListIdAry[i]);
            }
            resultFragmentList.add(pagerFragment);
        }
        AppMethodBeat.o(118678);
        return resultFragmentList;
    }

    @Override
    public int getContainerLayoutId() {
        return R.layout.fra_history_root;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initListener() {
    }


    class TabPagerAdapter extends FragmentPagerAdapter implements PagerSlidingTabStrip.TipTabProvider {

        /**
         * The same fragment instances that buildFragmentList configured; getItem returns them as
         * they are, without creating new ones.
         */
        private List<PagerFragment> tabFragments;

        public TabPagerAdapter(List<PagerFragment> tabFragments, FragmentManager fm) {
            super(fm);
            this.tabFragments = tabFragments;
        }

        @Override
        public int getCount() {
            AppMethodBeat.i(118673);
            // May be 0 when the arguments lacked ids or names, leaving the pager empty.
            int size = tabFragments.size();
            AppMethodBeat.o(118673);
            return size;
        }

        @Override
        public Fragment getItem(int position) {
            AppMethodBeat.i(118672);
            Fragment fragment = tabFragments.get(position);
            AppMethodBeat.o(118672);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            AppMethodBeat.i(118674);
            // The title comes from the fragment's setTabTitle value, so getPageTitle and
            // getTabWidget show the same name.
            String tabTitle = tabFragments.get(position).getTabTitle();
            AppMethodBeat.o(118674);
            return tabTitle;
        }

        @Override
        public View getTabWidget(int position) {
            AppMethodBeat.i(118675);
            // Each call inflates a new tab view, sized to wrap its width and fill the strip's
            // height, with its text set from getPageTitle.
            View tabItem = View.inflate(getHostActivity(), R.layout.main_view_tab_with_tip, null);
            RelativeLayout.LayoutParams lparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            tabItem.setLayoutParams(lparams);
            TextView textView = (TextView) tabItem.findViewById(R.id.main_tab_title);
            textView.setText(getPageTitle(position));

            AppMethodBeat.o(118675);
            return tabItem;
        }
    }
}
