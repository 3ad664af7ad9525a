/*
 * Keeps NewSkillFragment in step with its ViewPager. Every page selection switches the tab. Scroll
 * callbacks are ignored.
 */
package com.aldazo.evtaria.speakerclient.ui.menu;

import androidx.viewpager.widget.ViewPager;

import com.cmcm.xiaobao.phone.smarthome.SubSmarthomeFragment;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SkillPageChangeListener implements ViewPager.OnPageChangeListener {

    final NewSkillFragment skillFragment;

    SkillPageChangeListener(NewSkillFragment fragment) {
        this.skillFragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        AppMethodBeat.i(92576);
        skillFragment.switchTab(position);
        // Selecting page 1 for the first time only sets dataLoaded. Every later selection of page
        // 1 calls loadUserEquipList(true), which requires smarthomeFragment to be a
        // SubSmarthomeFragment.
        if (!skillFragment.dataLoaded && 1 == position) {
            skillFragment.dataLoaded = true;
        } else if (skillFragment.dataLoaded && 1 == position) {
            ((SubSmarthomeFragment) skillFragment.smarthomeFragment).loadUserEquipList(true);
        }
        AppMethodBeat.o(92576);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
