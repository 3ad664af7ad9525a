/*
 * Shows the user's favorites as a ViewPager of up to four OrionFavouriteTabFragment pages (music,
 * fm, children songs, children stories) under a row of clickable tab headers. When isAlbumHide is
 * true the fm tab is dropped, the pager holds three pages, and every logical tab after TAB_FM sits
 * one page position lower, so the code converts between tab index and page position in both
 * directions. A header click moves the pager. Each page change makes every tab fragment leave
 * choice mode, wakes the selected one, restyles the headers and reports the page through
 * CollectionPageReporter. The page fragments live in one list shared with the adapter.
 */
package com.sdk.orion.lib.favorite;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sdk.orion.ui.baselibrary.base.AbstractOnSingleClickListener;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.infoc.CollectionPageReporter;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.widget.FixedViewPager;

import java.util.ArrayList;
import java.util.List;

public class OrionFavoritesFragment extends BaseFragment {

    public static final int TAB_MUSIC = 0;
    public static final int TAB_FM = 1;
    public static final int TAB_CHILDREN = 2;
    public static final int TAB_CHILDREN_STORY = 3;
    /**
     * Logical tab count with fm shown; with fm hidden the pager has only 3 pages, so page
     * positions and these constants differ after TAB_FM.
     */
    public static final int TAB_COUNT = 4;

    private FixedViewPager mViewPager;

    private List<Fragment> mFragmentList;
    private View mMusicLineView;
    private View mChildrenLineView;
    private View mChildrenStoryLineView;
    private View mFmLineView;
    private TextView mMusicTv;
    private TextView mFmTv;
    private TextView mChildrenTv;
    private TextView mChildrenStoryTv;

    /**
     * Cleared in onCreate when there is saved state; initView reads it, so onCreate must run
     * before initView for the restore path to be taken.
     */
    private boolean isNew = true;

    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_layout_favorite;
    }

    @Override
    protected void initView() {
        // Must come first: it assigns mFmLineView and the other header views used just below,
        // which are still null before it runs.
        initListener();

        mViewPager = (FixedViewPager) findViewById(R.id.view_pager);
        mFmLineView.setVisibility(isAlbumHide() ? View.VISIBLE : View.INVISIBLE);
        mFragmentList = new ArrayList<>(isAlbumHide() ? 3 : TAB_COUNT);

        // The adapter keeps a reference to this same list, so fragments added below are what its
        // getItem returns.
        FragmentPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager(), mFragmentList);
        // First creation builds fresh fragments in page order; fm is only inserted when shown,
        // which is what shifts the later pages down by one.
        if (isNew) {
            // 收藏音乐
            mFragmentList.add(OrionFavouriteTabFragment.newInstance(TAB_MUSIC));
            // 收藏电台
            if (!isAlbumHide()) {
                mFragmentList.add(OrionFavouriteTabFragment.newInstance(TAB_FM));
            }
            // 收藏少儿歌曲
            mFragmentList.add(OrionFavouriteTabFragment.newInstance(TAB_CHILDREN));
            // 收藏少儿故事
            mFragmentList.add(OrionFavouriteTabFragment.newInstance(TAB_CHILDREN_STORY));
        } else {
            // On restore, FragmentPagerAdapter has already re-added its fragments under tags
            // "android:switcher:<pager id>:<item id>". MyPagerAdapter keeps the default getItemId,
            // which is the position, so this finds each restored instance instead of creating
            // duplicates. A tag with no fragment yields null.
            FragmentManager fm = getChildFragmentManager();
            for (int i = 0; i < (isAlbumHide() ? 3 : TAB_COUNT); i++) {
                mFragmentList.add(fm.findFragmentByTag(
                        "android:switcher:" + mViewPager.getId() + ":" + adapter.getItemId(i)));
            }
        }

        // This runs after initListener, so for Xiaobao builds it overrides the rl_fm visibility
        // set there from isAlbumHide.
        if (OrionResConfig.isXiaobao()) {
            findViewById(R.id.rl_fm).setVisibility(View.GONE);
        } else {
            findViewById(R.id.rl_fm).setVisibility(isAlbumHide() ? View.GONE : View.VISIBLE);
        }

        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(mOnPageChangeListener);
        // 设置页之间的margin，这里是4dp
        mViewPager.setPageMargin((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));

        // One less than the page count (2 or 3), so every page stays attached once created.
        mViewPager.setOffscreenPageLimit(
                isAlbumHide() ? 2 : TAB_COUNT - 1);
        // Starts on the music page and reports its code "1" directly, the same code onPageSelected
        // sends for position 0.
        mViewPager.setCurrentItem(TAB_MUSIC);
        CollectionPageReporter.report("1");
    }

    @Override
    public boolean isFragmentRestorable() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null bundle means a first creation rather than a restore.
        isNew = savedInstanceState == null;
    }

    /**
     * Reads the boolean theme attribute through mActivity on every call; nothing is cached.
     */
    private boolean isAlbumHide() {
        return AttrUtils.getBooleanAttr(mActivity, R.attr.orion_sdk_favorite_album_hide);
    }

    /**
     * Maps a logical tab to its page. With fm hidden, TAB_CHILDREN (2) becomes page 1 and
     * TAB_CHILDREN_STORY (3) becomes page 2; music and fm are unchanged.
     */
    private int tabToPosition(int tab) {
        return isAlbumHide() && tab > TAB_FM ? tab - 1 : tab;
    }

    /**
     * Looks up the header views, bolds music as the initial selection, hides the fm header when
     * isAlbumHide is true, and sends all four headers to one click listener.
     */
    private void initListener() {
        mMusicLineView = findViewById(R.id.view_music_tab_line);
        mFmLineView = findViewById(R.id.view_fm_tab_line);
        mChildrenLineView = findViewById(R.id.view_children_tab_line);
        mChildrenStoryLineView = findViewById(R.id.view_children_story_tab_line);
        mMusicTv = (TextView) findViewById(R.id.tv_music_tab);
        mMusicTv.setTypeface(null, Typeface.BOLD);
        mFmTv = (TextView) findViewById(R.id.tv_fm_tab);
        mChildrenTv = (TextView) findViewById(R.id.tv_children_tab);
        mChildrenStoryTv = (TextView) findViewById(R.id.tv_children_story_tab);
        findViewById(R.id.rl_fm).setVisibility(isAlbumHide() ? View.GONE : View.VISIBLE);

        findViewById(R.id.rl_music).setOnClickListener(listener);
        findViewById(R.id.rl_fm).setOnClickListener(listener);
        findViewById(R.id.rl_children).setOnClickListener(listener);
        findViewById(R.id.rl_children_story).setOnClickListener(listener);
    }

    /**
     * Each branch moves the pager only when its page is not already current, then styles headers
     * by logical tab. Music and fm skip tabToPosition because their page equals their tab index
     * whenever their header is visible. The repeat-click branch acts only when no adapter is set.
     */
    View.OnClickListener listener = new AbstractOnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (v.getId() == R.id.rl_music) {
                if (mViewPager.getCurrentItem() != TAB_MUSIC) {
                    mViewPager.setCurrentItem(TAB_MUSIC);
                    setChecked(TAB_MUSIC);
                } else {
                    //点击已经选中的情况
                    if (mViewPager.getAdapter() == null) {
                        mViewPager.setCurrentItem(TAB_MUSIC);
                        setChecked(TAB_MUSIC);
                    }
                }
            } else if (v.getId() == R.id.rl_children) {
                if (mViewPager.getCurrentItem() != tabToPosition(TAB_CHILDREN)) {
                    mViewPager.setCurrentItem(tabToPosition(TAB_CHILDREN));
                    setChecked(TAB_CHILDREN);
                } else {
                    //点击已经选中的情况
                    if (mViewPager.getAdapter() == null) {
                        mViewPager.setCurrentItem(tabToPosition(TAB_CHILDREN));
                        setChecked(TAB_CHILDREN);
                    }
                }
            } else if (v.getId() == R.id.rl_fm) {
                if (mViewPager.getCurrentItem() != TAB_FM) {
                    mViewPager.setCurrentItem(TAB_FM);
                    setChecked(TAB_FM);
                } else {
                    //点击已经选中的情况
                    if (mViewPager.getAdapter() == null) {
                        mViewPager.setCurrentItem(TAB_FM);
                        setChecked(TAB_FM);
                    }
                }
            } else if (v.getId() == R.id.rl_children_story) {
                if (mViewPager.getCurrentItem() != tabToPosition(TAB_CHILDREN_STORY)) {
                    mViewPager.setCurrentItem(tabToPosition(TAB_CHILDREN_STORY));
                    setChecked(TAB_CHILDREN_STORY);
                } else {
                    //点击已经选中的情况
                    if (mViewPager.getAdapter() == null) {
                        mViewPager.setCurrentItem(tabToPosition(TAB_CHILDREN_STORY));
                        setChecked(TAB_CHILDREN_STORY);
                    }
                }
            }
        }
    };

    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Switches on page position, not logical tab. Position 1 reports "3" when fm is hidden
            // and "2" otherwise; position 3 reports nothing.
            switch (position) {
                case TAB_MUSIC:
                    CollectionPageReporter.report("1");
                    break;
                case TAB_FM:
                    CollectionPageReporter.report(isAlbumHide() ? "3" : "2");
                    break;
                case TAB_CHILDREN:
                    CollectionPageReporter.report("3");
                    break;
                default:
                    break;
            }
            changeTabFragment(position);
            // Inverse of tabToPosition for setChecked. With fm hidden, page 1 becomes tab 2 and
            // page 2 becomes tab 3; music stays 0.
            setChecked(isAlbumHide() && position >= TAB_FM ? position + 1 : position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * List index equals page position. Every tab fragment exits choice mode, and only the one at
     * position gets onPageSelected. Null or foreign entries fail instanceof and are skipped.
     */
    private void changeTabFragment(int position) {
        for (int i = 0; i < mFragmentList.size(); i++) {
            Fragment fragment = mFragmentList.get(i);
            if (fragment instanceof OrionFavouriteTabFragment) {
                OrionFavouriteTabFragment tabFragment = (OrionFavouriteTabFragment) fragment;
                // 退出编辑
                tabFragment.exitChoiceMode();
                // 触发当前页面
                if (i == position) {
                    tabFragment.onPageSelected();
                }
            }
        }
    }

    /**
     * Takes a logical tab index, not a page position. Only that tab's underline is shown and its
     * title made bold; the others become GONE and NORMAL.
     */
    private void setChecked(int position) {
        mMusicLineView.setVisibility(position == TAB_MUSIC ? View.VISIBLE : View.GONE);
        mChildrenLineView.setVisibility(position == TAB_CHILDREN ? View.VISIBLE : View.GONE);
        mChildrenStoryLineView.setVisibility(position == TAB_CHILDREN_STORY ? View.VISIBLE : View.GONE);
        mFmLineView.setVisibility(position == TAB_FM ? View.VISIBLE : View.GONE);
        mMusicTv.setTypeface(null, position == TAB_MUSIC ? Typeface.BOLD : Typeface.NORMAL);
        mFmLineView.setVisibility(position == TAB_FM ? View.VISIBLE : View.GONE);
        mChildrenTv.setTypeface(null, position == TAB_CHILDREN ? Typeface.BOLD : Typeface.NORMAL);
        mFmTv.setTypeface(null, position == TAB_FM ? Typeface.BOLD : Typeface.NORMAL);
        mChildrenStoryTv.setTypeface(null, position == TAB_CHILDREN_STORY ? Typeface.BOLD : Typeface.NORMAL);
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {

        /**
         * The field initializer runs before the constructor body, which swaps in the array without
         * fm when isAlbumHide is true.
         */
        private String[] mTabTitles = mActivity.getResources().getStringArray(R.array.favorite_item_list);
        private List<Fragment> mAdapterFragmentsList;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> fragmentsList) {
            super(fm);
            mAdapterFragmentsList = fragmentsList;
            if (isAlbumHide()) {
                mTabTitles = mActivity.getResources().getStringArray(R.array.favorite_item_list_without_fm);
            }
        }

        @Override
        public int getCount() {
            // The page count comes from the title array, so that array's length must match the
            // number of fragments in the shared list.
            return mTabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns null for a position with no entry in the shared list.
            if (mAdapterFragmentsList != null && mAdapterFragmentsList.size() > position) {
                return mAdapterFragmentsList.get(position);
            }
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes the title array directly, so position must be below getCount.
            return mTabTitles[position];
        }
    }
}
