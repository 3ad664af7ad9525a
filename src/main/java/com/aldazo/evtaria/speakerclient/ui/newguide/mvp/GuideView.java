/*
 * Drives a five-step first-run guide shown in a ViewPager. initView turns off the floating mini
 * player, builds the five page views, wraps them in an adapter, binds each one to this view and
 * the presenter, and then asks the presenter to load data. Navigation goes through nextPage, which
 * maps a PageId to a fixed pager index and refreshes the pages that show data. The FM step is
 * skipped to the child step when the presenter has no FM data. gotoHome ends the guide by turning
 * the mini player back on and replacing this activity with the home screen.
 */
package com.aldazo.evtaria.speakerclient.ui.newguide.mvp;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cmcm.xiaobao.phone.commons.utils.StatusBarUtil;
import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;
import com.aldazo.evtaria.speakerclient.ui.newguide.NewGuideActivity;
import com.aldazo.evtaria.speakerclient.ui.newguide.page.GuideChildPage;
import com.aldazo.evtaria.speakerclient.ui.newguide.page.GuideFmPage;
import com.aldazo.evtaria.speakerclient.ui.newguide.page.GuideHomePage;
import com.aldazo.evtaria.speakerclient.ui.newguide.page.GuideMusicPage;
import com.aldazo.evtaria.speakerclient.ui.newguide.page.GuideMusicSingerPage;
import com.aldazo.evtaria.speakerclient.ui.newguide.page.PageId;
import com.sdk.orion.ui.baselibrary.miniplayer.utils.OrionMiniPlayerUtil;

import java.util.ArrayList;

public class GuideView extends GuideContract.AbstractView {
    private ViewPager mGuideViewPager;

    /**
     * Set from the activity passed to initView; page construction and gotoHome both rely on it, so
     * nothing here works before initView runs.
     */
    private Activity mActivity;

    /**
     * Created once in initGuideView and reused for the pager's whole life; their order in
     * getViewPagerData fixes the indices that nextPage uses.
     */
    private GuideMusicPage mGuideMusicPage;
    private GuideMusicSingerPage mGuideMusicSingerPage;
    private GuideFmPage mGuideFmPage;
    private GuideChildPage mGuideChildPage;
    private GuideHomePage mGuideHomePage;

    @Override
    public void initView(NewGuideActivity context) {
        // 暂停悬浮窗 不显示悬浮窗
        OrionMiniPlayerUtil.setShowEnabled(false);

        mActivity = context;
        StatusBarUtil.statusBarFontMode(mActivity, true);

        // The pager must be found before initViewPagerViews, which sets its adapter.
        mGuideViewPager = context.findViewById(R.id.guide_viewpager);
        initViewPagerViews();

        // Data is requested only after every page is built and bound to this view and the
        // presenter.
        mPresenter.loadData();
    }

    @Override
    public void onDataChanged() {
    }

    @Override
    public void onVipDataChanged() {
    }

    @Override
    public void nextPage(PageId pageId) {
        // These indices must match the insertion order in getViewPagerData; changing one without
        // the other shows the wrong page.
        final int VP_PAGE_MUSIC = 0;
        final int VP_PAGE_MUSIC_SINGER = 1;
        final int VP_PAGE_FM = 2;
        final int VP_PAGE_CHILD = 3;
        final int VP_PAGE_HOME = 4;
        // PAGE_VIP has no case, so it leaves the pager where it is.
        switch (pageId) {
            case PAGE_MUSIC:
                // Passing false switches pages without the scroll animation.
                mGuideViewPager.setCurrentItem(VP_PAGE_MUSIC, false);
                break;
            case PAGE_MUSIC_SINGER:
                mGuideViewPager.setCurrentItem(VP_PAGE_MUSIC_SINGER, false);
                mGuideMusicSingerPage.onDataChanged();
                break;
            case PAGE_FM:
                // With no FM data the FM step is skipped: the call recurses once into the
                // PAGE_CHILD case, so PAGE_FM with a null bean lands on index 3.
                if(mPresenter.getFmBean() == null){
                    nextPage(PageId.PAGE_CHILD);
                } else {
                    mGuideViewPager.setCurrentItem(VP_PAGE_FM, false);
                    mGuideFmPage.onDataChanged();
                }
                break;
            case PAGE_CHILD:
                mGuideViewPager.setCurrentItem(VP_PAGE_CHILD, false);
                break;
            case PAGE_HOME_GUIDE:
                mGuideViewPager.setCurrentItem(VP_PAGE_HOME, false);
                mGuideHomePage.onDataChanged();
                break;
        }
    }

    @Override
    public void gotoHome() {
        // Reverses the mini-player suppression from initView before leaving the guide.
        OrionMiniPlayerUtil.setShowEnabled(true);
        Intent homeIntent = HomeActivity.getHomeIntent(mActivity);
        homeIntent.putExtra("from_connect_wifi", true);
        mActivity.startActivity(homeIntent);
        // Finishing removes the guide from the back stack, so pressing Back on the home screen
        // does not return here.
        mActivity.finish();
    }

    @Override
    public void onResume() {

    }

    /**
     * Order matters: the pages must exist before the adapter lists them and before they are bound.
     */
    private void initViewPagerViews() {
        initGuideView();
        initViewPagerData();
        handleClickListener();
    }

    private void initGuideView() {
        mGuideMusicPage = new GuideMusicPage(mActivity);
        mGuideMusicSingerPage = new GuideMusicSingerPage(mActivity);
        mGuideFmPage = new GuideFmPage(mActivity);
        mGuideChildPage = new GuideChildPage(mActivity);
        mGuideHomePage = new GuideHomePage(mActivity);
    }

    private void initViewPagerData() {
        final ViewPagerAdapter mGuideAdapter = new ViewPagerAdapter(getViewPagerData());
        mGuideViewPager.setAdapter(mGuideAdapter);
    }

    private ArrayList<View> getViewPagerData() {
        final ArrayList<View> mGuideViewList = new ArrayList<>();
        mGuideViewList.add(mGuideMusicPage);
        mGuideViewList.add(mGuideMusicSingerPage);
        mGuideViewList.add(mGuideFmPage);
        mGuideViewList.add(mGuideChildPage);
        mGuideViewList.add(mGuideHomePage);
        return mGuideViewList;
    }

    private void handleClickListener() {
        // The cast throws ClassCastException if mPresenter is not a GuidePresenter.
        mGuideMusicPage.init(this, (GuidePresenter) mPresenter);
        mGuideMusicSingerPage.init(this, (GuidePresenter) mPresenter);
        mGuideFmPage.init(this, (GuidePresenter) mPresenter);
        mGuideChildPage.init(this, (GuidePresenter) mPresenter);
        mGuideHomePage.init(this, (GuidePresenter) mPresenter);
    }

    /**
     * viewpager container
     */
    private class ViewPagerAdapter extends PagerAdapter {
        /**
         * Holds the same page instances that GuideView keeps in its fields.
         */
        private ArrayList<View> mViews;

        public ViewPagerAdapter(ArrayList<View> list) {
            this.mViews = list;
        }

        @Override
        public int getCount() {
            // A null list gives an empty pager instead of a NullPointerException.
            return mViews != null ? mViews.size() : 0;
        }

        /**
         * Adds the prebuilt page at child index 0 and returns the view itself as the item key.
         */
        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(mViews.get(position), 0);
            return mViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Item keys are the page views themselves, so an identity check is enough.
            return arg0 == arg1;
        }

        /**
         * Only detaches the view; the page stays in mViews and is added again when the pager needs
         * that position.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mViews.get(position));
        }
    }
}
