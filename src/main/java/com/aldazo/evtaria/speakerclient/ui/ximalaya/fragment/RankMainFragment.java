/*
 * Shows two album rankings as swipeable tabs. The constructor fills three parallel arrays of
 * titles, ranking ids and rank types. createPageFragments turns each index into a RankFragment
 * that carries its id and type as arguments. initView wires those pages into a ViewPager and a tab
 * strip, and an optional extra_rank_type argument picks the starting tab.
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
import com.aldazo.evtaria.speakerclient.ui.basefw.BaseFragment;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class RankMainFragment extends BaseFragment {
    /**
     * titles, rankIds and rankTypes are read index by index, so they must keep the same length and
     * order; rankIds.length sets the page count.
     */
    private String[] titles;
    private String[] rankIds;
    private String[] rankTypes;

    public RankMainFragment() {
        AppMethodBeat.i(117876);
        titles = new String[] { "免费榜", "付费榜" };
        rankIds = new String[] { "ranking:album:playedEndUsers:30:0", "ranking:album:paid:1:0" };
        rankTypes = new String[] { "rank_id_free", "rank_id_pay" };
        AppMethodBeat.o(117876);
    }

    private List<PagerFragment> createPageFragments() {
        AppMethodBeat.i(117887);
        List<PagerFragment> fragments = new ArrayList<>();
        for (int i = 0; i < rankIds.length; i++) {
            RankFragment fragment = new RankFragment();
            Bundle arguments = new Bundle();
            // Entry i of all three arrays goes to page i, so page order matches tab order.
            arguments.putString("extra_rank_id", rankIds[i]);
            arguments.putString("extra_rank_type", rankTypes[i]);
            fragment.setArguments(arguments);
            fragment.setTabTitle(titles[i]);
            fragments.add(fragment);
        }
        AppMethodBeat.o(117887);
        return fragments;
    }

    @Override
    protected void initView() {
        int index = 0;
        AppMethodBeat.i(117883);
        Bundle arguments = getArguments();
        // Defaults to empty, so a missing bundle falls through to the first tab; getString may
        // still return null, which the equals check below handles.
        String rankType = "";
        if (arguments != null) {
            rankType = arguments.getString("extra_rank_type");
        }
        PagerSlidingTabStrip tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tab);
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        List<PagerFragment> pagerFragments = createPageFragments();
        pager.setAdapter(new RankPagerAdapter(pagerFragments, getChildFragmentManager()));
        // With two pages, a limit of 3 keeps every page attached while another one is shown.
        pager.setOffscreenPageLimit(3);
        tabStrip.setViewPager(pager);
        // Only the rank_id_pay type moves the pager to index 1; any other value, including null or
        // empty, stays on index 0.
        if ("rank_id_pay".equals(rankType)) {
            index = 1;
        }
        pager.setCurrentItem(index);
        AppMethodBeat.o(117883);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_rank_main;
    }

    /**
     * Serves the prebuilt page list by position and, as a TipTabProvider, supplies each tab's view
     * to the tab strip.
     */
    class RankPagerAdapter extends FragmentPagerAdapter implements PagerSlidingTabStrip.TipTabProvider {
        private List<PagerFragment> fragments;

        public RankPagerAdapter(List<PagerFragment> fragments, FragmentManager fm) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            AppMethodBeat.i(117869);
            // The list is typed as PagerFragment, so each entry must also be a Fragment for this
            // cast to succeed; only RankFragment instances are added.
            Fragment fragment = (Fragment) this.fragments.get(position);
            AppMethodBeat.o(117869);
            return fragment;
        }

        @Override
        public int getCount() {
            AppMethodBeat.i(117870);
            int size = this.fragments.size();
            AppMethodBeat.o(117870);
            return size;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            AppMethodBeat.i(117872);
            String tabTitle = ((PagerFragment) this.fragments.get(position)).getTabTitle();
            AppMethodBeat.o(117872);
            return tabTitle;
        }

        @Override
        public View getTabWidget(int position) {
            AppMethodBeat.i(117874);
            // A fresh tab view is inflated on every call with no parent, which is why its layout
            // params are set by hand below.
            View view = View.inflate(RankMainFragment.this.getHostActivity(), R.layout.main_view_tab_with_tip, null);
            // wrap_content for width and match_parent for height.
            view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            ((TextView) view.findViewById(R.id.main_tab_title)).setText(getPageTitle(position));
            AppMethodBeat.o(117874);
            return view;
        }
    }
}
