/*
 * Keeps the home screen in step with the pager. Selecting a page sets the title, recolours the
 * tabs, triggers a speaker sync check and stores the index in savedTabIndex; scroll callbacks are
 * ignored.
 */
package com.aldazo.evtaria.speakerclient.ui.home;

import androidx.viewpager.widget.ViewPager;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final HomeActivity activity;

    PageChangeListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        AppMethodBeat.i(85796);
        // Pages 0 to 3 each have their own title, any other index falls back to the app name, and
        // only page 2 is reported. Example: selecting 2 sets the skill title, calls
        // reportSkillTab(2), then updateTabColors(2) and sets savedTabIndex to 2.
        switch (position) {
            case 0:
                activity.titleView.setText(R.string.home_content);
                break;
            case 1:
                activity.titleView.setText(R.string.home_vip);
                break;
            case 2:
                activity.titleView.setText(R.string.home_skill);
                activity.reportSkillTab(position);
                break;
            case 3:
                activity.titleView.setText(R.string.home_me);
                break;
            default:
                activity.titleView.setText(R.string.app_name);
                break;
        }
        activity.updateTabColors(position);
        AccountManager.checkSpeakerSync();
        activity.savedTabIndex = position;
        AppMethodBeat.o(85796);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
