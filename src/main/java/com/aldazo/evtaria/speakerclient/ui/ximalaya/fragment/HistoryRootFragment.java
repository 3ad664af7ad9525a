/*
 * Hosts the play-history screen: a title bar padded below the status bar, and a tab strip bound to
 * a three-page ViewPager. initUi sets the title from the "title" argument or a default string. It
 * then builds the pages with createTabFragments and gives them to TabPagerAdapter. The adapter
 * supplies each page, its title and a custom tab view to the PagerSlidingTabStrip. The first page
 * is a HistoryXmFragment, and the other two are HistoryMusicFragment instances given different
 * music API objects.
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

import app.device.ByteUtil;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.PagerSlidingTabStrip;
import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.base.XYBaseActivityLikeFragment;
import com.aldazo.evtaria.speakerclient.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class HistoryRootFragment extends XYBaseActivityLikeFragment {

    /**
     * Titles pair with the fragment array in createTabFragments by index, so reordering one
     * requires reordering the other.
     */
    private String[] tabTitles = new String[] { "有声内容", "音乐", "儿歌" };

    // Lets the listener classes of this package close the fragment.
    static void finishFragment(HistoryRootFragment fragment) {
        fragment.finishFragment();
    }

    @Override
    public int getContainerLayoutId() {
        return R.layout.fra_history_root;
    }


    @Override
    protected void initUi(Bundle savedInstanceState) {
        // Top padding equal to the status-bar height keeps the title bar's contents out from under
        // the status bar.
        findView(R.id.rl_top).setPadding(0,  StatusBarUtil.getStatusBarHeight(), 0, 0);

        TextView target = (TextView) findView(R.id.tv_title);
        String title = null;
        // Falls back to the history_title string when there are no arguments or when
        // ByteUtil.isEmpty reports the title as empty.
        if (getArguments() != null) {
            title = getArguments().getString("title");
        }
        if (!ByteUtil.isEmpty(title)) {
            target.setText(title);
        } else {
            target.setText(getResources().getString(R.string.history_title));
        }
        // Clicking the left icon runs HistoryRootRefreshListener, which holds this fragment.
        findViewById(R.id.iv_left).setOnClickListener(new HistoryRootRefreshListener(this));

        PagerSlidingTabStrip tab_root = (PagerSlidingTabStrip) findViewById(R.id.tab);
        ViewPager pager_root = (ViewPager) findViewById(R.id.pager);
        List<PagerFragment> fragments = createTabFragments();
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(fragments, getChildFragmentManager());
        pager_root.setAdapter(pagerAdapter);
        // A limit of 3 covers every page, so the pager keeps all three tab fragments alive instead
        // of destroying those off screen.
        pager_root.setOffscreenPageLimit(3);
        tab_root.setViewPager(pager_root);

        pager_root.setCurrentItem(0);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {

    }

    /**
     * Each page gets its tab title here. If tabTitles and the array differ in length, the loop
     * stops at the shorter one and drops the rest; for example, two titles would yield only two
     * pages.
     */
    List<PagerFragment> createTabFragments() {
        PagerFragment[] array = new PagerFragment[3];
        array[0] = new HistoryXmFragment();
        // Both music tabs use the same fragment class and differ only in the API object given to
        // setDependencies, whose return value is stored as the page.
        array[1] = new HistoryMusicFragment().setDependencies(
                new HistoryMusicFragment.MusicApi.HistoryPlaylistApi(), getHostActivity());
        array[2] = new HistoryMusicFragment().setDependencies(
                new HistoryMusicFragment.MusicApi.ChildrenSongApi(), getHostActivity());
        List<PagerFragment> tabFragments = new ArrayList<>();
        for (int i = 0; i < tabTitles.length && i < array.length; ++i) {
            array[i].setTabTitle(tabTitles[i]);
            tabFragments.add(array[i]);
        }
        return tabFragments;
    }

    /**
     * Serves the prepared fragment list to the pager and, as a TipTabProvider, builds the view the
     * tab strip shows for each page.
     */
    class TabPagerAdapter extends FragmentPagerAdapter implements PagerSlidingTabStrip.TipTabProvider {

        private List<PagerFragment> fragments;

        public TabPagerAdapter(List<PagerFragment> fragments, FragmentManager fm) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.fragments.get(position).getTabTitle();
        }

        @Override
        public View getTabWidget(int position) {
            // The tab layout is inflated without a parent, so its layout params are set by hand.
            // Its text is the page title, which is the fragment's tab title.
            View view = View.inflate(getHostActivity(), R.layout.main_view_tab_with_tip, null);
            // WRAP_CONTENT for the width and MATCH_PARENT for the height.
            view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            ((TextView) view.findViewById(R.id.main_tab_title)).setText(getPageTitle(position));
            return view;
        }
    }
}
