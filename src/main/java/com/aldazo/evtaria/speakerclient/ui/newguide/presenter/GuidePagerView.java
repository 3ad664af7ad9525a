/*
 * Drives the new-user guide as a ViewPager of five pages inside NewGuideActivity. attachActivity
 * must run first: it stores the activity, finds the pager, builds the pages, installs the adapter,
 * attaches the presenter to each page and then starts the presenter. Pages are addressed by fixed
 * indices in the order music, singer, FM, child, home, so showPage and getPageViews must agree.
 * exitToHome shows the mini player again and replaces the guide with the home screen.
 */
package com.aldazo.evtaria.speakerclient.ui.newguide.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.support.StatusBar;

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
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;

public class GuidePagerView extends GuideView {

	private GuideHomePage homePage;
	private GuideChildPage childPage;
	private GuideFmPage fmPage;
	private GuideMusicPage musicPage;
	private GuideMusicSingerPage musicSingerPage;
	private ViewPager viewPager;
	private Activity activity;

	/**
	 * The list order sets each page's pager index that showPage relies on: music 0, singer 1, FM
	 * 2, child 3, home 4.
	 */
	private ArrayList<View> getPageViews() {
		AppMethodBeat.i(106529);
		ArrayList<View> pageViews_guide = new ArrayList<>();
		pageViews_guide.add(musicPage);
		pageViews_guide.add(musicSingerPage);
		pageViews_guide.add(fmPage);
		pageViews_guide.add(childPage);
		pageViews_guide.add(homePage);
		AppMethodBeat.o(106529);
		return pageViews_guide;
	}

	public void release() {

	}

	/**
	 * Needs createPages to have run, or attach is called on null fields; the presenter is cast to
	 * GuidePresenterImpl, so any other presenter type throws ClassCastException.
	 */
	private void attachPresenters() {
		AppMethodBeat.i(106533);
		musicPage.attach(this, (GuidePresenterImpl) presenter);
		musicSingerPage.attach(this, (GuidePresenterImpl) presenter);
		fmPage.attach(this, (GuidePresenterImpl) presenter);
		childPage.attach(this, (GuidePresenterImpl) presenter);
		homePage.attach(this, (GuidePresenterImpl) presenter);
		AppMethodBeat.o(106533);
	}

	private void createPages() {
		AppMethodBeat.i(106476);
		musicPage = new GuideMusicPage(activity);
		musicSingerPage = new GuideMusicSingerPage(activity);
		fmPage = new GuideFmPage(activity);
		childPage = new GuideChildPage(activity);

		homePage = new GuideHomePage(activity);
		AppMethodBeat.o(106476);
	}

	private void setupAdapter() {
		AppMethodBeat.i(106525);
		GuidePagerAdapter guidePagerAdapter = new GuidePagerAdapter(getPageViews());
		viewPager.setAdapter(guidePagerAdapter);
		AppMethodBeat.o(106525);
	}

	private void initViews() {
		AppMethodBeat.i(106473);
		createPages();
		// Pages are built before the adapter so getPageViews does not hand null views to the
		// pager.
		setupAdapter();
		attachPresenters();
		AppMethodBeat.o(106473);
	}

	public void attachActivity(NewGuideActivity newGuideActivity){
		AppMethodBeat.i(106468);
		// The mini player stays hidden for the whole guide and is shown again only in exitToHome.
		OrionMiniPlayerUtil.setShowEnabled(false);
		activity = newGuideActivity;
		StatusBar.setStatusBarDarkMode(activity, true);
		viewPager = (ViewPager) newGuideActivity.findViewById(R.id.guide_viewpager);
		initViews();
		// The presenter is started last, once every page has been attached.
		presenter.start();
		AppMethodBeat.o(106468);
	}

	public void exitToHome(){
		AppMethodBeat.i(106538);
		OrionMiniPlayerUtil.setShowEnabled(true);
		Intent intent = HomeActivity.getStartIntent(activity);
		intent.putExtra("from_connect_wifi",true);
		activity.startActivity(intent);
		// Finishing removes the guide from the back stack, so Back from home does not return to
		// it.
		activity.finish();
		AppMethodBeat.o(106538);
	}

	public void showPage(PageId pageId){
		AppMethodBeat.i(106550);
		// Jumps without animation; only the singer, FM and home pages are refreshed on each visit.
		switch (pageId){
			case PAGE_MUSIC:
				viewPager.setCurrentItem(0,false);
				break;
			case PAGE_MUSIC_SINGER:
				viewPager.setCurrentItem(1,false);
				musicSingerPage.refresh();
				break;
			case PAGE_FM:
				// without FM data the FM page is skipped
				if(presenter.getFm()==null){
					// Recurses once into PAGE_CHILD, e.g. showPage(PAGE_FM) with no FM data lands
					// on index 3.
					showPage(PageId.PAGE_CHILD);
					break;
				}
				viewPager.setCurrentItem(2,false);
				fmPage.refresh();
				break;
			case PAGE_CHILD:
				viewPager.setCurrentItem(3,false);
				break;
			case PAGE_HOME_GUIDE:
				viewPager.setCurrentItem(4,false);
				homePage.updatePrompt();
				break;
		}
		AppMethodBeat.o(106550);
	}

	/**
	 * Serves the fixed page views; each view is its own key, which isViewFromObject checks by
	 * identity.
	 */
	private class GuidePagerAdapter extends PagerAdapter {

		public GuidePagerAdapter(ArrayList<View> views) {
			pageViews = views;
		}

		private ArrayList<View> pageViews;

		@Override
		public int getCount() {
			AppMethodBeat.i(106449);
			if (pageViews != null) {
				int size = pageViews.size();
				AppMethodBeat.o(106449);
				return size;
			}
			AppMethodBeat.o(106449);
			return 0;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		/**
		 * Removes the same view instance that instantiateItem added, so pages are reused rather
		 * than rebuilt.
		 */
		@Override
		public void destroyItem(View container, int position, Object object) {
			AppMethodBeat.i(106454);
			((ViewPager) container).removeView(pageViews.get(position));
			AppMethodBeat.o(106454);
		}

		@Override
		public Object instantiateItem(View container, int position) {
			AppMethodBeat.i(106452);
			((ViewPager) container).addView((View) pageViews.get(position), 0);
			Object object = pageViews.get(position);
			AppMethodBeat.o(106452);
			return object;
		}
	}
}
